/*
 * Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt): no ad ever
 * loads, so the app keeps to its "ad not loaded" path.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
