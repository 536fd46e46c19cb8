// Stand-in for the Google Mobile Ads SDK (not served here): the error an ad load ends with. This
// stand-in only ever reports AdRequest.ERROR_CODE_NO_FILL (see noFill()).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load of this stand-in ends in: there is no ad inventory. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
