/*
 * Gates interstitial ads with per-key call counters kept in the companion object, so every
 * SplashAd instance shares them. Each call to show bumps the key's counter until it reaches the
 * threshold minus one; the next call resets it and loads an Ad Manager interstitial, which is
 * shown once loaded. The shared ad_showing flag makes calls return early while a load or display
 * is in progress. It is cleared on load failure, dismissal or show failure. The static helpers
 * build a new SplashAd for each call.
 */
package com.obmemex.nowsports.banner

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.obmemex.nowsports.getAppConfig
import com.obmemex.nowsports.util.Settings
import timber.log.Timber
import java.util.LinkedHashMap

class SplashAd(val activity: FragmentActivity) : AdPublisher {

    var adManagerInterstitialAd: AdManagerInterstitialAd? = null

    private var loadingUnitId: String? = null

    private val defaultMaxCount = 3

    override var customTargeting: String? = null

    /**
     * Reports the unit id being loaded until an ad arrives, then the loaded ad's own id.
     */
    override val unitId: String?
        get() = if (adManagerInterstitialAd == null) loadingUnitId else adManagerInterstitialAd!!.adUnitId

    /**
     * Returns how many calls make up one cycle that ends in an ad; WORLD_CUP gives 3, so every
     * third call loads one.
     */
    private fun getMaxCount(key: String): Int {
        return when (key) {
            /** WorldCup */
            KEY_WORLD_CUP -> {
                2 + 1
            }

            KEY_INSTANT_SHOW -> {
                1
            }

            /** Asian Game */
            KEY_ASIAN_GAME, KEY_DEFAULT -> {
                5
            }

            else -> {
                defaultMaxCount
            }
        }
    }

    fun show(adUnitId: String) {
        show(adUnitId, KEY_DEFAULT)
    }

    fun show(adUnitId: String, key: String) {
        // First-time users return here, so their counters never advance.
        if (Settings.getInstance(activity).firstTime()) {
            return
        }

        val maxCount = getMaxCount(key)
        val counter = counters.getOrDefault(key, 0)
        if (ad_showing) {
            return
        }

        // Only the default key reads its threshold from config; if that read throws, it falls back
        // to 5.
        val number = if (key == KEY_DEFAULT) try {
            getAppConfig().splash_swipe_count
        } catch (ignored: Exception) {
            maxCount
        } else maxCount

        // With a threshold of 3, counters 0 and 1 just increment, and counter 2 loads an ad and
        // resets to 0. A threshold of 1 or less loads on every call.
        if (counter < number - 1) {
            Timber.i("-63 , splash_count=%s key=%s", counter, key)
            counters.put(key, counter + 1)
            // no ad
        } else {
            // ads
            Timber.i("-64 , splash_count=%s key=%s, load interstitialAd", counter, key)
            counters.put(key, 0)
            // Set before the async load so overlapping calls stop at the ad_showing check until a
            // callback clears it.
            ad_showing = true
            loadingUnitId = adUnitId
            AdManagerInterstitialAd.load(this.activity, adUnitId, adRequest(), object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.i("-66 %s", "SplashAd failed to show.")
                    adFailedToLoad(adError.code)
                    // Clearing the flag lets the next eligible call try again.
                    ad_showing = false
                }

                override fun onAdLoaded(mInterstitialAd: AdManagerInterstitialAd) {
                    loadingUnitId = null
                    adManagerInterstitialAd = mInterstitialAd
                    if (adManagerInterstitialAd != null) {
                        showInterstitial()
                    } else {
                        ad_showing = false
                        Timber.i("-67 %s", "SplashAd : The interstitial ad wasn't ready yet.")
                    }
                    // Re-enters show with the same key; while ad_showing is still true this
                    // returns at the flag check.
                    if (!activity.isFinishing) {
                        show(adUnitId, key)
                    }
                }
            })
        }
    }

    private fun showInterstitial() {
        if (adManagerInterstitialAd != null) {
            // The callback is attached before show() so that dismissal or a failure to show clears
            // ad_showing.
            adManagerInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    ad_showing = false
                    Timber.i("-65 %s", "Ad was dismissed.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    ad_showing = false
                    Timber.i("-65 %s", "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Timber.i("-65 %s", "Ad showed fullscreen content.")
                    ad_showing = true
                    // Dropping the reference means unitId now falls back to loadingUnitId, which
                    // was set to null on load.
                    adManagerInterstitialAd = null
                }
            }
        }
        if (adManagerInterstitialAd != null) {
            adManagerInterstitialAd!!.show(activity)
        }
    }

    companion object {
        const val KEY_INSTANT_SHOW: String = "INSTANT_SHOW"
        const val KEY_WORLD_CUP: String = "WORLD_CUP"
        const val KEY_ASIAN_GAME: String = "ASIAN_GAME"
        const val KEY_DEFAULT: String = "DEFAULT"
        /**
         * Process-wide flag read and written by every instance and callback.
         */
        var ad_showing: Boolean = false
        /**
         * Kept in insertion order and shared by all instances; destroy() clears it so every key
         * restarts its cycle at zero.
         */
        private val counters = LinkedHashMap<String, Int>()

        @JvmStatic
        fun destroy() {
            counters.clear()
        }

        @JvmStatic
        fun instantShow(activity: FragmentActivity?, adUnitId: String) {
            show(activity, adUnitId, KEY_INSTANT_SHOW)
        }

        @JvmStatic
        fun show(activity: FragmentActivity?) {
            if (activity == null) {
                return
            }
            val splash = SplashAd(activity)
            // Uses the CRAZY_AD unit under the default key, so the config threshold applies.
            splash.show(AdItem.CRAZY_AD.unitId)
        }

        @JvmStatic
        fun show(activity: FragmentActivity?, adUnitId: String) {
            show(activity, adUnitId, KEY_DEFAULT)
        }

        @JvmStatic
        fun show(activity: FragmentActivity?, adUnitId: String, key: String) {
            if (activity == null) {
                return
            }
            val splash = SplashAd(activity)
            splash.show(adUnitId, key)
        }
    }
}
