/*
 * Places a new AdView in the frame and loads an ad request into it. The outer layout is made
 * visible only when the load succeeds, so a failed load leaves it as it was.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts an ad into the placeholder and shows its frame only once the ad has loaded.
 */
public class NativeAd {

    public static void ShowAds(Activity activity, FrameLayout frameLayout, LinearLayout linearLayout) {
        AdView adView = new AdView(activity);
        // Clearing the frame first means repeated calls replace the previous AdView instead of
        // stacking several.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // This runs only on a successful load, and it never hides the layout again.
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
