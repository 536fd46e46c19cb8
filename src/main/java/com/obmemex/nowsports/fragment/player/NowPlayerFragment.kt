/*
 * Hosts a NowPlayerView that plays a video whose URL and title come from the fragment's arguments,
 * and drives the UI around it from the player's state. newInstance stores both strings under fixed
 * keys, onViewCreated reads them back to prepare the stream and show the title, and
 * onActivityCreated then wires the analytics, controller-visibility and fullscreen callbacks.
 * Player state changes toggle the progress bar and the player list, onStart and onStop switch
 * playWhenReady so playback follows visibility, and onDestroyView releases the player.
 */
package com.obmemex.nowsports.fragment.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.obmemex.nowsports.ui.widget.NowPlayerView
import euro.pccw.view.R
import timber.log.Timber

class NowPlayerFragment : Fragment(R.layout.fragment_now_player), AnalyticsListener, VideoPlayer {

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated; the fragment is
         * returned from inside the let block.
         */
        fun newInstance(videoUrl: String, videoTitle: String): NowPlayerFragment {
            NowPlayerFragment().let {
                it.arguments = Bundle().apply {
                    putString("com.obmemex.nowsports.URL", videoUrl)
                    putString("com.obmemex.nowsports.TITLE", videoTitle)
                }
                return it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no URL the player is never prepared and only a debug line is
        // logged; the title is read on its own, so it can still appear.
        arguments?.getString("com.obmemex.nowsports.URL")?.let {
            requireView().findViewById<NowPlayerView>(R.id.playerView).prepare(it)
        } ?: kotlin.run {
            Timber.d("-43, onViewCreated:%s", 111)
        }

        arguments?.let {
            it.getString("com.obmemex.nowsports.TITLE")?.let { title ->
                requireView().findViewById<TextView>(R.id.videoTitle).text = title
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the player view exists; registering here sends this
        // player's state changes to onPlayerStateChanged below.
        requireView().findViewById<NowPlayerView>(R.id.playerView)
            .addAnalyticsListener(this)

        requireView().findViewById<NowPlayerView>(R.id.playerView)
            .setControllerVisibilityListener(::showActionBar)

        requireView().findViewById<ImageView>(R.id.screenButton).setOnClickListener {
            setFullscreen()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The icon is asked for again on every configuration change so the button can match the
        // new configuration.
        requireView().findViewById<ImageView>(R.id.screenButton).setImageResource(getDrawable())
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // Buffering shows the progress bar, ready hides it and calls showPlayerList with false,
        // ended calls it with true, and any other state, such as idle, is only logged as an error.
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                Timber.d("-86, onPlayerStateChanged:BUFFERING=%s", 3)

                showProgressBar()
            }
            ExoPlayer.STATE_READY -> {
                hideProgressBar()
                showPlayerList(false)

                if (playWhenReady) {
                    Timber.d("-80, onPlayerStateChanged:PLAYING=%s", 1)
                } else {
                    Timber.d("-82, onPlayerStateChanged:PAUSED=%s", Player.STATE_BUFFERING)
                }
            }
            Player.STATE_ENDED -> {
                Timber.d("-89, onPlayerStateChanged:ENDED%s", Player.STATE_ENDED)

                showPlayerList(true)
            }
            else -> {
                Timber.e("-151 , onPlayerStateChanged : %s", playbackState)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The ?. chain skips this when the view or its player is absent.
        view?.findViewById<NowPlayerView>(R.id.playerView)?.player?.playWhenReady = true
    }

    /**
     * Pausing here stops the player while the fragment is not visible; onStart plays on and
     * onDestroyView releases it.
     */
    override fun onStop() {
        Timber.d("-70 , onStop : %s", requireView().findViewById<NowPlayerView>(R.id.playerView))
        requireView().findViewById<NowPlayerView>(R.id.playerView)?.player?.playWhenReady = false
        super.onStop()
    }

    override fun onDestroyView() {
        // Must run before super.onDestroyView so the view can still be found; a recreated view
        // builds its own player.
        view?.findViewById<NowPlayerView>(R.id.playerView)?.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view is already destroyed by now, so it may be absent
        Timber.d("-70 , onDestroy : %s", view?.findViewById<NowPlayerView>(R.id.playerView))
        super.onDestroy()
    }

}
