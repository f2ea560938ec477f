/*
 * Sticker picker that shows the folders under the "Sticker" asset directory as a horizontal
 * category strip and the stickers of one folder in a three-column grid. onCreate builds the
 * category list from the asset listing and then loads the grid from the folder named in
 * EditorState.stickerCategory. loadStickersFrom records the folder in EditorState.stickerFolder
 * and replaces the grid adapter with asset URIs for that folder. A static field holds the most
 * recently created instance.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import avalon.gallery.ImageListAdapter;
import avalon.gallery.StickerRecyclerAdapter;

import com.google.android.gms.ads.AdView;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.io.IOException;
import java.util.ArrayList;

public class GalaxyStickerActivity extends Activity {
    ImageView backButton;
    HorizontalListView stickerList;

    RecyclerView stickerRecycler;
    ArrayList<String> stickerPaths;

    public void loadStickersFrom(String path) {
        // The folder shown is the folder a tap reads from.
        EditorState.stickerFolder = path;
        // Each call builds a new list and adapter, so the previous category's stickers are
        // replaced, not appended.
        stickerPaths = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            String[] files = assetManager.list(path);
            for (String name : files) {
                stickerPaths.add("file:///android_asset/" + path + "/" + name);
            }
        } catch (IOException e) {
            // On a failed listing the adapter is still set, showing whatever was collected, which
            // may be nothing.
            e.printStackTrace();
        }
        StickerRecyclerAdapter stickerRecyclerAdapter = new StickerRecyclerAdapter(getApplicationContext(), stickerPaths);
        stickerRecycler.setAdapter(stickerRecyclerAdapter);
    }


    /**
     * Points at the most recently created instance, assigned in onCreate and cleared when that
     * instance is destroyed.
     */
    public static GalaxyStickerActivity currentInstance;

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one's onCreate leaves the newer reference in
        // place.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galaxy_activity_sticker);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdBannerHelper.loadBanner(mAdView);


        // Assigned before the views are set up, so currentInstance already points here while the
        // category list and grid are being filled.
        currentInstance = this;
        backButton = (ImageView) findViewById(R.id.imgback);
        stickerRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        // The grid needs a layout manager before loadStickersFrom gives it an adapter, or
        // RecyclerView shows nothing.
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        stickerList = (HorizontalListView)findViewById(R.id.hlv);

        try{
            String stickerPath="Sticker";
            AssetManager assetManager = getAssets();
            String[] files = assetManager.list(stickerPath);
            // Category names are the entry names directly under "Sticker". A listing that names
            // the files below them ("Circles/a.png") gives each category once.
            ArrayList<String> fileList = new ArrayList<>();
            for (String name : files) {
                String category = name.split("/")[0];
                if (!fileList.contains(category)) {
                    fileList.add(category);
                }
            }
            // When the asset listing throws, this line is skipped and the strip is left with no
            // adapter.
            stickerList.setAdapter(new ImageListAdapter(getApplicationContext(), fileList));

        }catch(IOException e){

            e.printStackTrace();
        }
        backButton.setOnClickListener(new StickerBackClickListener(this));
        // This must run after stickerRecycler is found above, because loadStickersFrom sets the
        // adapter on it.
        loadStickersFrom(EditorState.stickerCategory);
        stickerList.setOnItemClickListener(new StickerCategoryClickListener(this));
    }
}
