/*
 * Shows a just-saved image with a title and buttons that share it to other apps. onCreate reads
 * the title from intent extras (falling back to a string resource) and decodes the file named by
 * the intent's data URI into the preview. It then asks the PackageManager which activities accept
 * the send intent built by ShareFirstClickListener.sendIntent. The first, second and third share
 * buttons get click listeners only when at least one, two or three such activities exist. Each
 * listener, like the back and "more" listeners, is given this activity.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.galaxyphoto.galaxyphotoeditor.bitmap.BitmapLoader;

import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalaxySaveActivity extends AppCompatActivity {
    /**
     * Label and target lists that onCreate only creates empty; nothing in this class fills them.
     */
    private List<String> shareLabels;
    private List<ResolveInfo> pendingShareTargets;
    /**
     * Activities the PackageManager reports for the send intent, in the order it returns them; the
     * share buttons are enabled by this list's size.
     */
    List<ResolveInfo> shareActivities;
    /**
     * Set in onCreate to the second target when there are two, and to the third when there are
     * three or more, since the later assignment replaces the earlier one.
     */
    private ResolveInfo selectedShareTarget;
    String imagePath;
    private int toolbarColor;
    private int toolbarWidgetColor;
    private String toolbarTitle;

    @SuppressLint("PrivateResource")
    private void applyIntentSettings(Intent intent) {
        this.toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        this.toolbarWidgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        this.toolbarTitle = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        // A missing or empty title extra both fall back to the savephoto string, so the title view
        // never shows blank text.
        this.toolbarTitle = !TextUtils.isEmpty(this.toolbarTitle) ? this.toolbarTitle : this.getResources().getString(R.string.savephoto);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galaxy_activity_save);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdBannerHelper.loadBanner(mAdView);
        Intent intent = getIntent();
        applyIntentSettings(intent);

        ImageView iv = (ImageView) findViewById(R.id.ivsharephoto);
        // getData() must be non-null here; the URI path is turned into an absolute file path that
        // the preview decode and the listeners can use.
        imagePath = new File(intent.getData().getPath()).getAbsolutePath();

        // The 720 by 720 pair is passed to BitmapLoader as the decode bounds, which keeps the
        // preview bitmap small instead of loading the image at full size.
        iv.setImageBitmap(BitmapLoader.decodeSampledFile(this, new int[]{720, 720}, imagePath));

        TextView t = (TextView) findViewById(R.id.tvshare);
        t.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        t.setText(toolbarTitle);

        // Activities able to receive the saved image
        PackageManager pm = getPackageManager();
        Intent sendIntent = ShareFirstClickListener.sendIntent(this);
        // With flags 0 the query returns every matching activity, and the list may be empty, in
        // which case no numbered share button gets a listener.
        shareActivities = pm.queryIntentActivities(sendIntent, 0);
        shareLabels = new ArrayList<>();
        pendingShareTargets = new ArrayList<>();
        ((ImageView) findViewById(R.id.ivback)).setOnClickListener(new SaveBackClickListener(this));

        if (this.shareActivities.size() > 0) {
            ImageView ibShare = (ImageView) findViewById(R.id.ivshare1);
            ibShare.setOnClickListener(new ShareFirstClickListener(this));
        }

        if (this.shareActivities.size() > 1) {
            ImageView ibShare = (ImageView) findViewById(R.id.ivshare2);
            this.selectedShareTarget = this.shareActivities.get(1);
            ibShare.setOnClickListener(new ShareSecondClickListener(this));
        }

        if (this.shareActivities.size() > 2) {
            ImageView ibShare = (ImageView) findViewById(R.id.ivshare3);
            this.selectedShareTarget = this.shareActivities.get(2);
            ibShare.setOnClickListener(new ShareThirdClickListener(this));
        }

        ((ImageView) findViewById(R.id.ivsharemore)).setOnClickListener(new ShareMoreClickListener(this));

    }
}
