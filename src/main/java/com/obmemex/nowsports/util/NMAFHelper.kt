/*
 * Starts the NMAF framework unless a shared flag shows that an earlier start has completed, and
 * tells the caller through block which case applied. The constructor calls block with "second"
 * when the flag is already set. Otherwise it passes the config map and module classes to the
 * framework and calls block with "first" from the completion callback.
 */
package com.obmemex.nowsports.util

import android.content.Context
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.core.NMAFFramework
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils
import timber.log.Timber

class NMAFHelper {

    val block: (String) -> Unit
    val context: Context

    constructor(context: Context, block: (String) -> Unit) {
        this.context = context
        this.block = block

        if (initialized) {
            block("second")
        } else {
            initializeFramework()
        }
    }

    private fun initializeFramework() {
        Timber.d("-121 , initializeFramework : %s", 1)

        val nmafFramework = NMAFFramework.getSharedInstance()
        val map = HashMap<String, String>()

        map.put("NMAFAVDUInitParam_AppId", CLIENT_ID)
        map.put("NMAFAVDUInitParam_BypassMode", BYPASS_MODE_PROD)
        map.put("NMAFMPCPARAM_WIDEVINE_LICENSE_URL", PROXY_WV)
        map.put("NMAFNInitParam_ApiPrefix", API_PREFIX)
        map.put("NMAFInitParam_BuildType", "SIT")

        nmafFramework.initializeFramework(
            context, map,
            arrayOf(
                NMAFLanguageUtils::class.java,
                NMAFBasicCheckout::class.java,
            )
        ) { code: Int ->
            initialized = true
            // The flag is set only when the framework reports completion; the reported code is
            // logged, not checked.
            block("first")
            Timber.d("-84 , operationComplete : %s", code)
        }
    }

    companion object {
        private const val CLIENT_ID = "<APP_ID>"
        private const val API_PREFIX = "https://api.media.example"
        private const val PROXY_WV = "https://license.media.example/proxyWV"
        private const val BYPASS_MODE_PROD = "PROD"

        /**
         * Shared by all helpers; true once an initialization has completed.
         */
        var initialized = false
    }

}
