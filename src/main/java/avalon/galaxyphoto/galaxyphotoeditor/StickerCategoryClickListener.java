package avalon.galaxyphoto.galaxyphotoeditor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class StickerCategoryClickListener implements AdapterView.OnItemClickListener {
    final GalaxyStickerActivity activity;

    StickerCategoryClickListener(GalaxyStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row shows the category's folder name under "Sticker".
        activity.loadStickersFrom("Sticker/" + ((TextView) view.findViewById(R.id.tv)).getText());
    }
}
