package avalon.galaxyphoto.galaxyphotoeditor;

class SaveBackClickListener extends BackClickListener {

    SaveBackClickListener(GalaxySaveActivity activity) {
        super(activity);
    }
}
