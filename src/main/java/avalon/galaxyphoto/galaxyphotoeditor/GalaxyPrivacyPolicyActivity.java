/*
 * Shows the privacy policy in a WebView with JavaScript enabled. It loads a remote page when
 * NetworkUtils reports a connection and the bundled Privacypolicy.html asset otherwise, with a
 * long toast asking the user to connect. A progress dialog is shown before either load and is
 * dismissed here only if loadUrl throws. Page events go to a PrivacyWebViewClient built with this
 * activity, and the back image view gets a BackClickListener.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class GalaxyPrivacyPolicyActivity extends Activity {
    ImageView backButton;

    ProgressDialog progressDialog;
    WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.galaxy_activity_privacy_policy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        // Back or a touch outside dismisses the dialog, so it can be cleared even if loading never
        // reports completion.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);


        backButton = (ImageView) findViewById(R.id.fback);
        webView = (WebView) findViewById(R.id.webView1);

        backButton.setOnClickListener(new BackClickListener(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        PrivacyWebViewClient webViewClient = new PrivacyWebViewClient(this, this);
        webView.setWebViewClient(webViewClient);


        if (NetworkUtils.getInstance(getApplicationContext()).isConnected(getApplicationContext())) {


            progressDialog.show();

            try {
                webView.loadUrl("http://studio.example/privacy.html");
            } catch (Exception e1) {
                // A failed loadUrl call closes the dialog at once instead of leaving it over an
                // empty view.
                progressDialog.dismiss();
            }

        } else {

            progressDialog.show();

            try {
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e1) {
                progressDialog.dismiss();
            }

            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();

        }
    }


}
