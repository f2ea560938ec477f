package avalon.galaxyphoto.galaxyphotoeditor;

class SavedImagesBackClickListener extends BackClickListener {

    SavedImagesBackClickListener(GalaxySave_Images_ShowActivity activity) {
        super(activity);
    }
}
