// Stand-in for the Google Mobile Ads SDK (not served here): interstitial load result. With this
// stand-in only onAdFailedToLoad (no fill) is ever called.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
