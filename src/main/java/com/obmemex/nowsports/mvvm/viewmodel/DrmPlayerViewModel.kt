/*
 * Reads the playback arguments from SavedStateHandle when the view model is built, logs the ad tag
 * and the first stream URL, and turns them into checkout data for the DRM player. A missing key
 * falls back to an empty value, and the ad unit falls back to the VOD preroll unit.
 * getCheckoutData picks live or VOD from the product id and rebuilds the ad tag URL each time it
 * is called.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout

import timber.log.Timber

class DrmPlayerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Each argument below falls back to an empty value, so later code never sees null here but may
     * see an empty id, token or list.
     */
    val pId = savedStateHandle.get<String>("com.obmemex.nowsports.PID") ?: ""
    val token = savedStateHandle.get<String>("com.obmemex.nowsports.TOKEN") ?: ""
    val adaptive = savedStateHandle.get<ArrayList<String>>("com.obmemex.nowsports.ADAPTIVE_URL") ?: ArrayList()
    val videoTitle = savedStateHandle.get<String>("com.obmemex.nowsports.TITLE") ?: ""
    val adUintId = savedStateHandle.get<String>("com.obmemex.nowsports.AD_UNIT_ID") ?: AdItem.VOD_PREROLL.unitId

    val nowTags = savedStateHandle.get<String>("com.obmemex.nowsports.AD_TAGS") ?: ""

    /**
     * adTagUrl is a getter with no backing field. Reading it here, before its declaration, works
     * because adUintId and nowTags are already set above.
     */
    init {
        Timber.w("adTagUrl: %s", adTagUrl)
        Timber.w("adaptiveUrl: %s", adaptive.firstOrNull())
    }

    private val single_preroll_skippable = "https://pubads.g.doubleclick.net/gampad/ads?iu=/21775744923/external/single_preroll_skippable&sz=640x480&ciu_szs=300x250%2C728x90&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&correlator="

    private val vmap_ad_samples = "https://pubads.g.doubleclick.net/gampad/ads?iu=/21775744923/external/vmap_ad_samples&sz=640x480&cust_params=sample_ar%3Dpremidpost&ciu_szs=300x250&gdfp_req=1&ad_rule=1&output=vmap&unviewed_position_start=1&env=vp&cmsid=496&vid=short_onecue&correlator="

    /**
     * Check url is valid.
     */
    fun isValidUrl(): Boolean =
        adaptive.firstOrNull()?.startsWith("http", ignoreCase = true) == true

    // Preroll ad tag URL built from the ad unit id and the Now tags
    private val adTagUrl: String
        get() {
            val builder = Uri.Builder()
            // Uri.Builder percent-encodes each query value, so placeholders such as [timestamp]
            // and the Now_Tags value are sent encoded. A new string is built on every read.
            return builder.scheme("https")
                .authority("pubads.g.doubleclick.net")
                .appendPath("gampad")
                .appendPath("ads")
                .appendQueryParameter("sz", "1280x720")
                .appendQueryParameter("iu", adUintId)
                .appendQueryParameter("ciu_sze", null)
                .appendQueryParameter("impl", "s")
                .appendQueryParameter("gdfp_req", "1")
                .appendQueryParameter("env", "vp")
                .appendQueryParameter("output", "xml_vast3")
                .appendQueryParameter("unviewed_position_start", "1")
                .appendQueryParameter("url", "[referrer_url]")
                .appendQueryParameter("description_url", "[description_url]")
                .appendQueryParameter("correlator", "[timestamp]")
                .appendQueryParameter("cust_params", "Now_Tags=$nowTags")
                .build().toString()
        }

    fun getCheckoutData(): BasicCheckoutModels.NMAFCheckoutDataImpl {
        val checkoutData = BasicCheckoutModels.NMAFCheckoutDataImpl()
        // Only product id "630" is treated as live. Any other id, including an empty one from a
        // missing argument, checks out as VOD.
        checkoutData.checkoutType = if (pId == "630") NMAFBasicCheckout.ItemType.Live else NMAFBasicCheckout.ItemType.Vod
        checkoutData.productId = pId

        // The checkout response nests the stream URL list under asset.hls and carries the DRM
        // token and the VAST tag beside it.
        checkoutData.checkoutResponse = BasicCheckoutModels.GetVideoURLBaseOutputModel().apply {
            this.asset = BasicCheckoutModels.GetLiveURLAssetModel().apply {
                this.hls = BasicCheckoutModels.GetLiveURLHLSModel().apply {
                    // The label this@DrmPlayerViewModel is needed because a bare adaptive inside
                    // the HLS model's apply block would refer to that model's own field.
                    this.adaptive = this@DrmPlayerViewModel.adaptive.toTypedArray()
                }
            }
            this.drmToken = token
            // This is the same URL that init logged, since adUintId and nowTags never change after
            // construction.
            this.vast = adTagUrl
        }
        return checkoutData
    }
}
