/*
 * Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt): no ad ever
 * loads, so the app keeps to its "ad not loaded" path.
 */
package com.facebook.ads;

public interface Ad {
}
