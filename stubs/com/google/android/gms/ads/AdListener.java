// Stand-in for the Google Mobile Ads SDK: it is not served at all here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
