package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final String name;

    ImageItemClickListener(ImageAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, name);
    }
}
