package avalon.galaxyphoto.galaxyphotoeditor.adapter;

import android.view.View;

public interface ImageClickListener {
    void onItemClick(View view, String resource);
}
