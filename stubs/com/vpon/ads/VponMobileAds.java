// Stand-in for the Vpon ads SDK, which the Maven registry here does not serve. initialize() only
// logs the call; no Vpon ads are served.
package com.vpon.ads;

import android.content.Context;
import android.util.Log;

public final class VponMobileAds {

    private VponMobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("VponMobileAds", "initialize: ads stand-in, no ads are served");
    }
}
