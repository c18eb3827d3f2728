// Stand-in for the Google Mobile Ads SDK: it is not served at all here.
// Only used as a field type by the app.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
