/*
 * Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt): no ad ever
 * loads, so the app keeps to its "ad not loaded" path.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener adListener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
