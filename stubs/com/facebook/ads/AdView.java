/*
 * Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt): no ad ever
 * loads, so the app keeps to its "ad not loaded" path.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd() {
    }
}
