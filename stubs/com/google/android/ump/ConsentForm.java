// Stand-in for Google's UMP consent SDK (not served here): the form's dismissal listener type only.
// This stand-in has no consent form; see UserMessagingPlatform.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed (or was not needed) without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
