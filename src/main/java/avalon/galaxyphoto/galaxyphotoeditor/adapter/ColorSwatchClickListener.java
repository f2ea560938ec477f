package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.view.View;

class ColorSwatchClickListener implements View.OnClickListener {
    final ColorAdapter adapter;
    final String color;

    ColorSwatchClickListener(ColorAdapter adapter, String color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, color);
    }
}
