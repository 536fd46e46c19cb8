/*
 * Plays one video whose URL comes from the fragment arguments, and passes the player's
 * progress-bar requests on to the hosting MediaPlayerActivity. newInstance stores the URL under a
 * key that onViewCreated reads back once the layout is inflated. onViewCreated then registers the
 * player callback, sets the URL, builds the player and requests an ad, in that order. If no URL
 * argument is present, the player is left unconfigured and only a debug line is logged.
 */
package com.obmemex.nowsports.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.ui.widget.customplayer.CustomVideoPlayer
import euro.pccw.view.R
import timber.log.Timber

class VodPlayerFragment : Fragment() {

    private lateinit var videoPlayer: CustomVideoPlayer
    /**
     * Resolved on first use and then cached, including a null result if no activity was attached
     * at that moment; a host of any other type makes the cast throw.
     */
    private val mainActivity: MediaPlayerActivity? by lazy {
        activity as MediaPlayerActivity?
    }

    companion object {
        fun newInstance(videoUrl: String): VodPlayerFragment {
            val fragment = VodPlayerFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated, or the player is never set up.
            args.putString("com.obmemex.nowsports.URL", videoUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_vod_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoPlayer = view.findViewById(R.id.videoPlayer)

        // The elvis branch at the end runs only when the URL argument is missing or null.
        arguments?.getString("com.obmemex.nowsports.URL")?.let{
            videoPlayer.setCustomVideoPlayerCallback(object: CustomVideoPlayer.CustomVideoPlayerCallback {
                override fun setProgressBarVisibility(v: Int) {
                    Timber.d("-29, setProgressBarVisibility:%s", v)
                    // Any value other than View.VISIBLE, including INVISIBLE and GONE, hides the
                    // progress bar.
                    if (v == View.VISIBLE) {
                        showProgressBar()
                    } else {
                        hideProgressBar()
                    }
                }

                // Connection failure and end of video are only logged here, with no change to the
                // UI.
                override fun showPlayerCallbackConnectionFailAlert() {
                    Timber.e("-33, showPlayerCallbackConnectionFailAlert:%s", 2)
                }

                override fun onVideoEnded() {
                    Timber.d("-37, onVideoEnded:%s", 3)
                }

            })
            // The URL is set before build(), and the ad request is made with a null ad tag.
            videoPlayer.apply {
                setVideoUrl(it)
                build()
                requestFocus()

                setAdTagUrl(null)
                requestAd()
            }
        } ?: Timber.d("-43, onViewCreated:%s", 111)
    }

    private fun showProgressBar() {
        mainActivity?.showProgressBar()
    }

    private fun hideProgressBar() {
        mainActivity?.hideProgressBar()
    }
}
