// Stand-in for the ad service's full-screen ad, which no registry serves: it never loads an ad, so
// nothing is ever shown; it only counts the calls it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public int requests;
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        requests++;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        shows++;
    }
}
