// Stand-in for the Google Mobile Ads SDK (not served here): banner ad events. With this stand-in only
// onAdFailedToLoad (no fill) is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
