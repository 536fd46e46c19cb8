// Stand-in for Google's UMP consent SDK (not served here). Hands out the one ConsentInformation
// (state kept in SharedPreferences). There is no consent form: loadAndShowConsentFormIfRequired
// completes with no error (consent is never required here) and showPrivacyOptionsForm reports that
// no privacy options form is available. Listeners run later on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(context);
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        mainHandler.post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = new FormError(1, "Privacy options form is not required: this consent stand-in has no form");
        mainHandler.post(() -> listener.onConsentFormDismissed(error));
    }
}
