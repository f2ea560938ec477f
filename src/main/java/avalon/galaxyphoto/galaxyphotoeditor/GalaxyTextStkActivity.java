package avalon.galaxyphoto.galaxyphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import avalon.gallery.TextStickerRecyclerAdapter;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Text-sticker picker: a three-column grid of the stickers in EditorState.textStickerFolder.
 */
public class GalaxyTextStkActivity extends Activity {

    /**
     * Points at the most recently created instance, assigned in onCreate and cleared when that
     * instance is destroyed.
     */
    public static GalaxyTextStkActivity currentInstance;

    @Override
    protected void onDestroy() {
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galaxy_activity_textstk);
        AdBannerHelper.loadBanner((AdView) findViewById(R.id.adView));

        currentInstance = this;
        findViewById(R.id.imgback).setOnClickListener(new BackClickListener(this));
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));

        ArrayList<String> paths = new ArrayList<>();
        try {
            for (String name : getAssets().list(EditorState.textStickerFolder)) {
                paths.add("file:///android_asset/" + EditorState.textStickerFolder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recycler.setAdapter(new TextStickerRecyclerAdapter(getApplicationContext(), paths));
    }
}
