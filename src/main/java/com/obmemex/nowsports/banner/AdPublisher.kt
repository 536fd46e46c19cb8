/*
 * Shared ad-request behaviour for views that expose a unit id and optional targeting. adRequest
 * builds the request that AdControlView.load sends. adFailedToLoad turns a failure code into a log
 * line naming the unit. Both default methods read the implementer's properties at call time, so
 * they reflect whatever unitId and customTargeting hold then.
 */
package com.obmemex.nowsports.banner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import timber.log.Timber

interface AdPublisher {
    val unitId: String?
    var customTargeting: String?
    fun adFailedToLoad(code: Int) {
        when (code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> Timber.d(
                "-74 , onAdFailedToLoad : Invalid response was received from the ad server. %s",
                unitId
            )

            AdRequest.ERROR_CODE_INVALID_REQUEST -> Timber.d(
                "-74 , onAdFailedToLoad : The ad unit ID was incorrect. %s",
                unitId
            )

            AdRequest.ERROR_CODE_NETWORK_ERROR -> Timber.d(
                "-74 , onAdFailedToLoad : Network connection failed. %s",
                unitId
            )

            AdRequest.ERROR_CODE_NO_FILL -> Timber.d(
                "-74 , onAdFailedToLoad : No ad was returned due to lack of ad inventory. %s",
                unitId
            )

            else -> Timber.w("-79 , onAdFailedToLoad : %s, error code=%s", unitId, code)
        }
    }

    /**
     * A new request is built on each call. A non-null customTargeting, including an empty string,
     * is sent under the single key "Now_Tags"; null sends no custom targeting.
     */
    fun adRequest(): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        customTargeting?.let {
            Timber.e("-11, AdControlView:%s",it)
            builder.addCustomTargeting("Now_Tags",it)
        }
        return builder.build()
    }
}
