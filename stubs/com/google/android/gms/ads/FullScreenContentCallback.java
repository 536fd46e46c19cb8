// Stand-in for the Google Mobile Ads SDK (not served here): full-screen ad events. No full-screen ad
// is ever loaded by this stand-in, so these are never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
