package avalon.galaxyphoto.galaxyphotoeditor;

class ShareThirdClickListener extends ShareFirstClickListener {

    ShareThirdClickListener(GalaxySaveActivity activity) {
        super(activity, 2);
    }
}
