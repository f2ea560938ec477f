// Stand-in for the ad service's banner view, which no registry serves: a plain View that layouts
// can hold. It shows no ad and only counts the requests it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public int requests;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        requests++;
    }
}
