package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.view.View;

public interface ColorClickListener {
    void onItemClick(View view, String color);
}
