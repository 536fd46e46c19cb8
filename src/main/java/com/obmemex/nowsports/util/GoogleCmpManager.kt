/*
 * Runs the User Messaging Platform consent flow and starts the Mobile Ads SDK once consent allows
 * ad requests. checkAndRequestConsent asks for a consent info update. On success it shows the
 * consent form when one is required. On success or failure it reports canRequestAds() to the
 * caller, initializing ads first when that is allowed. The remaining methods pass straight through
 * to ConsentInformation and the privacy options form.
 */
package com.obmemex.nowsports.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class GoogleCmpManager(
    private val context: Context,
    private val consentInformation: ConsentInformation,
    private val testDeviceIds: List<String>
) {
    /**
     * Guards MobileAds.initialize so that it runs at most once per manager, although a single
     * checkAndRequestConsent call can reach it twice.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    // onConsentCompleted: 共意狀態是否允許請求廣告
    fun checkAndRequestConsent(activity: Activity, isDebug:Boolean = false, onConsentCompleted: (Boolean) -> Unit) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false) // 年齡不受警告限制
        if (isDebug) {
            // Debug runs treat the device as being in the EEA so that the form appears, applied to
            // the listed hashed test device ids.
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            testDeviceIds.forEach { debugSettings.addTestDeviceHashedId(it) }
            params.setConsentDebugSettings(debugSettings.build())
        }

        val finishAndLoadForm = {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                // Any form error is ignored; the outcome is whatever canRequestAds() reports after
                // the form step ends.
                val canRequestAds = consentInformation.canRequestAds()
                if (canRequestAds) {
                    initializeMobileAdsSdk()
                }
                onConsentCompleted(canRequestAds)
            }
        }

        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            { finishAndLoadForm() },
            {
                val canRequestAds = consentInformation.canRequestAds()
                if (canRequestAds) {
                    initializeMobileAdsSdk()
                }
                onConsentCompleted(canRequestAds)
            }
        )

        // Consent stored from an earlier session may already allow ads, so the SDK can start
        // before the update returns.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(context)
    }

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun showPrivacyOptionsForm(activity: Activity, onComplete: (Boolean) -> Unit) {
        // onComplete gets true when the form closed without an error.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onComplete(formError == null)
        }
    }

    fun canRequestAds() : Boolean{
        return consentInformation.canRequestAds()
    }

    fun reset() {
        consentInformation.reset()
    }
}
