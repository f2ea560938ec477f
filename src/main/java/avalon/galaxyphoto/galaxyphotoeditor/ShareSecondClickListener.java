package avalon.galaxyphoto.galaxyphotoeditor;

class ShareSecondClickListener extends ShareFirstClickListener {

    ShareSecondClickListener(GalaxySaveActivity activity) {
        super(activity, 1);
    }
}
