package avalon.galaxyphoto.galaxyphotoeditor;

class StickerBackClickListener extends BackClickListener {

    StickerBackClickListener(GalaxyStickerActivity activity) {
        super(activity);
    }
}
