/*
 * Plays a pre-roll ad with the IMA SDK before handing control back through a callback. When the
 * view is created, it builds an ad tag URL from the ad unit and tags, requests ads, and arms a
 * six-second timeout. A loaded AdsManager is started on LOADED, and the callback runs on
 * ALL_ADS_COMPLETED. An ad error or the timeout runs the callback through
 * destroyAdsManagerAndCallback. The adPhaseEnded flag and the nulled binding make a late-arriving
 * AdsManager get destroyed instead of played. Lifecycle pause, resume and destroy are forwarded to
 * the AdsManager.
 */
package com.obmemex.nowsports.fragment.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.obmemex.nowsports.banner.AdItem
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentImaPlayerBinding
import timber.log.Timber

/**
 * Fragment already provides getActivity and getResources, so the VideoPlayer defaults, such as the
 * progress bar calls, reach MediaPlayerActivity with no extra code.
 */
class ImaPlayerFragment() : Fragment(R.layout.fragment_ima_player), VideoPlayer, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    private var nowTags: String = ""
    private var adUintId: String = ""

    private var callback: () -> Unit = { }
    private var mAdsManager: AdsManager? = null
    /**
     * Set once the timeout or an error has run the callback, and cleared again in onViewCreated.
     */
    private var adPhaseEnded = false

    /**
     * Fallback when no ad event arrives within the delay: it ends the ad phase and runs the
     * callback.
     */
    private val runnableTimeOut = Runnable {
        Timber.d("-24 , run : %s", 1)
        destroyAdsManagerAndCallback()
    }

    private val handler = Handler()

    private var _binding: FragmentImaPlayerBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The arguments are kept only in fields, so an instance built with the no-argument constructor
     * has empty tags, an empty ad unit and a no-op callback.
     */
    constructor(
        nowTags: String?,
        callback: () -> Unit,
        adUintId: String? = AdItem.VOD_PREROLL.unitId
    ) : this() {
        // A null tag list becomes empty, and a null ad unit falls back to the VOD pre-roll unit.
        this.nowTags = nowTags ?: ""
        this.adUintId = adUintId ?: AdItem.VOD_PREROLL.unitId
        this.callback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound before requestAds, which reads the video player and ad container from the binding.
        _binding = FragmentImaPlayerBinding.bind(view)
        adPhaseEnded = false

        requestAds(adTagUrl)
        Timber.d("-41, onViewCreated:%s", nowTags)

        //避免廣告卡住，時間到了就播放影片
        handler.postDelayed(runnableTimeOut, 6000)
    }

    override fun onResume() {
        super.onResume()

        mAdsManager?.resume()
        Timber.d("-40 , onResume : %s", 1)
    }

    override fun onPause() {
        // Both calls do nothing until an AdsManager has loaded.
        mAdsManager?.pause()

        super.onPause()
        Timber.d("-46 , onPause : %s", 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timeout so the callback cannot fire after the view is gone, and nulling
        // _binding lets the loaded listener discard a late AdsManager.
        handler.removeCallbacks(runnableTimeOut)
        mAdsManager?.destroy()
        mAdsManager = null
        _binding = null
    }

    private fun requestAds(adUrl: String) {
        Timber.d("-54 , requestAds jordan: %s", adUrl)
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val imaVideoAdPlayer = VideoAdPlayerAdapter(this@ImaPlayerFragment.binding.videoPlayer, audioManager)
        val videoPlayerWithAdPlayback = imaVideoAdPlayer

        // Create an AdDisplayContainer. Use the same instance of VideoAdPlayer to which the SDK sends
        // track events.

        val sdkFactory = ImaSdkFactory.getInstance()
        val setting = sdkFactory.createImaSdkSettings()
        // Settings must be complete before createAdsLoader, which receives them.
        setting.setLanguage("zh-tw")

        val displayContainer = ImaSdkFactory.createAdDisplayContainer(
            this@ImaPlayerFragment.binding.adUiContainer as ViewGroup, videoPlayerWithAdPlayback
        )

        val adsLoader = sdkFactory.createAdsLoader(requireContext(), setting, displayContainer)

        adsLoader.addAdErrorListener(this@ImaPlayerFragment)
        adsLoader.addAdsLoadedListener { adsManagerLoadedEvent ->
            if (adPhaseEnded || _binding == null) {
                adsManagerLoadedEvent.adsManager.destroy()
                return@addAdsLoadedListener
            }
            // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
            // events for ad playback and errors.
            mAdsManager = adsManagerLoadedEvent.adsManager

            // Attach event and error event listeners.
            mAdsManager!!.addAdEventListener(this@ImaPlayerFragment)
            mAdsManager!!.addAdErrorListener(this@ImaPlayerFragment)
            mAdsManager!!.init()
            Timber.d("-62 , requestAds : %s", 3)
        }
        Timber.d("-66 , requestAds : %s", binding.adUiContainer)
        val request = sdkFactory.createAdsRequest()
        request.adTagUrl = adUrl
        // The URL is rebuilt here by the adTagUrl getter from the current adUintId and nowTags.
        adsLoader.requestAds(request)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Any ad event cancels the timeout, so after the first event the phase ends only on
        // ALL_ADS_COMPLETED or an error.
        handler.removeCallbacks(runnableTimeOut)

        when (adEvent.type) {
            AdEvent.AdEventType.LOADED ->         // AdEventType.LOADED will be fired when ads are ready to be played.
                // AdsManager.start() begins ad playback. This method is ignored for VMAP or
                // ad rules playlists, as the SDK will automatically start executing the
                // playlist.
            {
                Timber.d("-341 , onAdEvent : %s", "LOADED")
                mAdsManager?.start()
            }
            AdEvent.AdEventType.STARTED -> {
                Timber.d("-341 , onAdEvent : %s",  "STARTED")
                // Goes through the VideoPlayer default to the host activity's progress bar. adText
                // is nullable in the binding, so it is shown only when present.
                hideProgressBar()
                binding.adText?.setVisibility(View.VISIBLE)
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED")
                mAdsManager?.destroy()
                // The progress bar is shown again while the callback starts the main video.
                this@ImaPlayerFragment.showProgressBar()
                callback()
            }
            else -> Timber.d("-372 , onAdEvent : %s", adEvent.type)
        }
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Timber.e("-68 , onAdError : %s", adErrorEvent.error)
        destroyAdsManagerAndCallback()
    }

    private fun destroyAdsManagerAndCallback() {
        // Used by both the timeout and onAdError, so the callback can run at most once on these
        // paths: the timer is removed and the flag is set before calling it.
        handler.removeCallbacks(runnableTimeOut)
        adPhaseEnded = true
        if (mAdsManager != null) {
            mAdsManager!!.destroy()
        }
        callback()
    }

    /**
     * Rebuilt on every access. With nowTags "abc", cust_params holds Now_Tags=abc, which
     * Uri.Builder percent-encodes as Now_Tags%3Dabc, just as it encodes the bracketed placeholder
     * values.
     */
    private val adTagUrl: String
        get() {
            val builder = Uri.Builder()
            builder.scheme("https")
            builder.authority("pubads.g.doubleclick.net")
            builder.appendPath("gampad")
            builder.appendPath("ads")
            builder.appendQueryParameter("sz", "1280x720")
            builder.appendQueryParameter("iu", adUintId)
            builder.appendQueryParameter("ciu_sze", null)
            builder.appendQueryParameter("impl", "s")
            builder.appendQueryParameter("gdfp_req", "1")
            builder.appendQueryParameter("env", "vp")
            builder.appendQueryParameter("output", "xml_vast3")
            builder.appendQueryParameter("unviewed_position_start", "1")
            builder.appendQueryParameter("url", "[referrer_url]")
            builder.appendQueryParameter("description_url", "[description_url]")
            builder.appendQueryParameter("correlator", "[timestamp]")
            builder.appendQueryParameter("cust_params", "Now_Tags=$nowTags")

            val adTagUrl = builder.build().toString()
            return adTagUrl
        }

    companion object {
        private const val ADTAG_EVENT =
            "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/NETWORK_CODE/Android_iPhone_nowSoccer_SEvent_VOD_Preroll&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator="
        private const val ADTAG_VOD =
            "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/NETWORK_CODE/android_nowsports_vod_preroll&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator="
        private const val SAMPLE_URL1 =
            "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/NETWORK_CODE/Test_Preroll_Video&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator="

        // URL of a single-ad sample tag.
        private const val SAMPLE_URL2 =
            "http://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
    }
}
