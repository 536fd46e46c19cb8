// Stand-in for the Google Mobile Ads SDK (Ad Manager API), which the Maven registry here does not
// serve. initialize() only records and logs the call: this stand-in serves no ads, and every ad
// load ends in a "no fill" failure (see AdManagerAdView, AdManagerInterstitialAd).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("MobileAds", "initialize: ads stand-in, no ads are served");
        }
    }
}
