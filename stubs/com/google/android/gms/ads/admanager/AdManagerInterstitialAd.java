// Stand-in for the Google Mobile Ads SDK (not served here): Ad Manager interstitials. It serves no
// ads: load() always ends, later on the main looper, in onAdFailedToLoad with
// AdRequest.ERROR_CODE_NO_FILL, so no instance ever exists and the instance methods are abstract.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        Log.d("AdManagerInterstitialAd", "load " + adUnitId + " " + request + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
