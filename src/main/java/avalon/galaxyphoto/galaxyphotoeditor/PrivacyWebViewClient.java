package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {
    final GalaxyPrivacyPolicyActivity activity;

    PrivacyWebViewClient(GalaxyPrivacyPolicyActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog shown before loading closes once the page is there.
        activity.progressDialog.dismiss();
    }
}
