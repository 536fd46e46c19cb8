// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which the Maven registry here does
// not serve. It keeps the consent state for real, in SharedPreferences, but there is no consent server
// and no consent form: an info update always succeeds and records "consent not required" and
// "privacy options not required". It does not contact Google and shows no UI.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentInformation {

    private static final String TAG = "UMP";
    private static final String PREFS = "ump_consent";
    private static final String KEY_CONSENT_STATUS = "consent_status";
    private static final String KEY_PRIVACY_OPTIONS = "privacy_options_requirement_status";

    /** Consent status values as the SDK numbers them. */
    static final int CONSENT_STATUS_UNKNOWN = 0;
    static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    static final int CONSENT_STATUS_OBTAINED = 3;

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * With no consent server to ask, the update records that consent and privacy options are not
     * required. The success listener runs later on the main thread, as the SDK's does.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        Log.d(TAG, "requestConsentInfoUpdate " + params + ": no consent server, consent not required");
        prefs.edit()
                .putInt(KEY_CONSENT_STATUS, CONSENT_STATUS_NOT_REQUIRED)
                .putString(KEY_PRIVACY_OPTIONS, PrivacyOptionsRequirementStatus.NOT_REQUIRED.name())
                .apply();
        mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    /** True once the stored status says consent is not required or was obtained. */
    public boolean canRequestAds() {
        int status = prefs.getInt(KEY_CONSENT_STATUS, CONSENT_STATUS_UNKNOWN);
        return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.valueOf(
                prefs.getString(KEY_PRIVACY_OPTIONS, PrivacyOptionsRequirementStatus.UNKNOWN.name()));
    }

    /** Forgets the stored consent state. */
    public void reset() {
        prefs.edit().clear().apply();
    }
}
