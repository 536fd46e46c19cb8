/*
 * Plays a DRM-protected stream through NMAFMediaPlayerController on a video surface, with a
 * tap-to-show control overlay, a seek bar and a live/VOD time panel. onViewCreated binds the
 * views, wires listeners and builds the controller only when the view model accepts the URL; the
 * controller's status callbacks then drive the play button, spinner, total time and seek bar. One
 * main-thread handler runs two runnables: an overlay auto-hide after 2000 ms and a debounced seek
 * after 100 ms. Lifecycle events are forwarded to the controller, and pending runnables are
 * cancelled when the view or fragment goes away.
 */
package com.obmemex.nowsports.fragment.player

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.makeText
import com.obmemex.nowsports.mvvm.viewmodel.DrmPlayerViewModel
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import euro.pccw.view.NowSports
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentDrmPlayerBinding
import timber.log.Timber

class DrmPlayerFragment : Fragment(R.layout.fragment_drm_player), View.OnClickListener, VideoPlayer,
    ActivityCompat.OnRequestPermissionsResultCallback,
    NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener {
    /**
     * Non-null only between onViewCreated and onDestroyView; player callbacks can arrive outside
     * that window, so they test _binding before touching views.
     */
    private var _binding: FragmentDrmPlayerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: DrmPlayerViewModel by viewModels()

    /**
     * Target position in milliseconds, written by the seek bar listener and read later by
     * seekToRunnable.
     */
    private var toSeek: Int = 0
    private var playerController: NMAFMediaPlayerController? = null
    private lateinit var mMediaPlayerActivity: MediaPlayerActivity
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Dereferences binding, so it must not run after onDestroyView; that is why onDestroyView
     * cancels it before clearing _binding.
     */
    private val videoFrameRunnable = Runnable {
        binding.videoFrame.visibility = GONE
        binding.videoTitle.visibility = GONE
        mMediaPlayerActivity.showToolbar(true)
        binding.videoSurface.foreground =
            ContextCompat.getDrawable(NowSports.getAppContext(), R.drawable.shape_tran_mask)
    }

    private val seekToRunnable = Runnable {
        // Seeking is followed by play, so dragging the bar also resumes a paused video.
        playerController?.seek(toSeek)
        playerController?.play()
    }
    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (playerController != null && fromUser) {
                // Maps the 0..SEEK_BAR_MAX bar onto milliseconds, e.g. duration 90000 and progress
                // 250 give 22500. The Long product avoids Int overflow once duration exceeds about
                // 2.1 million ms.
                toSeek = (duration.toLong() * progress / SEEK_BAR_MAX).toInt()
                // Debounce seeking while the user drags the seek bar
                handler.removeCallbacks(seekToRunnable)
                // Only the last position within 100 ms of dragging is actually seeked.
                handler.postDelayed(seekToRunnable, 100)
                Timber.d("-213 , onProgressChanged : %s", toSeek)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Keeps the overlay visible while the finger is on the bar; onStopTrackingTouch
            // restarts the 2 s hide timer.
            handler.removeCallbacks(videoFrameRunnable)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            handler.postDelayed(videoFrameRunnable, 2000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDrmPlayerBinding.bind(view)
        binding.videoTitle.text = viewModel.videoTitle
        // Throws ClassCastException if the host activity is not a MediaPlayerActivity.
        mMediaPlayerActivity = (activity as MediaPlayerActivity)
        setupEventListener()
        setupPlayer()
        binding.videoScreen.setImageResource(getDrawable())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Null-safe because a configuration change can reach the fragment while it has no view.
        _binding?.videoScreen?.setImageResource(getDrawable())
        Timber.d("-54, onConfigurationChanged:%s", newConfig)
    }


    private fun setupPlayer() {
        showProgressBar()
        // When the URL is rejected, playerController stays null, so every ?. call is a no-op,
        // isPlaying reads false and duration reads 0.
        if (viewModel.isValidUrl()) {
            playerController =
                NMAFMediaPlayerController(activity, binding.videoSurface, viewModel.getCheckoutData(), false, this).apply {
                    setShouldAutoPlay(true)
                    setAllowExternalPlayback(false)
                    scalingMode = NMAFMediaPlayerControllerBaseClass.ScalingMode.Crop
                }
        } else {
            context?.makeText(R.string.connection_fail_message)
        }
    }

    override fun onPlaybackStatusChanged(
        statusType: NMAFMediaPlayerControllerBaseClass.StatusType?,
        previousStatus: NMAFMediaPlayerControllerBaseClass.StatusType?,
        playlistItem: NMAFMediaPlayerControllerBaseClass.PlaylistItem?
    ) {
        Timber.d("-65, onPlaybackStatusChanged:%s", statusType)
        if (statusType === NMAFMediaPlayerControllerBaseClass.StatusType.Error) {
            // The button state is refreshed below whether or not the status is an error.
            requireActivity().makeText(R.string.connection_fail_message)
        }
        updateVideoStatus()
    }

    override fun onItemPlaybackFinished(
        playlistItem: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
        finishType: NMAFMediaPlayerControllerBaseClass.FinishType?,
        throwable: Throwable?
    ) {
        Timber.d("-92, onItemPlaybackFinished:%s", 1)
    }

    override fun onPlaybackFinished(
        finishType: NMAFMediaPlayerControllerBaseClass.FinishType?,
        throwable: Throwable?
    ) {
        Timber.d("-96, onPlaybackFinished:%s", 2)
        showPlayerList(true)
    }

    override fun onPlaybackSwitchToNext(playlistItem: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
        Timber.d("-100, onPlaybackSwitchToNext:%s", 3)
    }

    override fun onExternalDisplayDetected() {
        Timber.d("-104, onExternalDisplayDetected:%s", 3)
    }

    override fun onBeforePrepare(player: NMAFMediaPlayerControllerBaseClass?) {
        Timber.d("-105, onBeforePrepare:%s", 3)
    }

    override fun onPlaybackStreamDimensionChanged(width: Int, height: Int) {
        Timber.d("-108, onPlaybackStreamDimensionChanged:%s/%s", width, height)
    }

    override fun onPlaybackReady(playlistItem: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
        Timber.d("-95, onPlaybackReady:%s", 1)
        hideProgressBar()
        // Duration is only known once the stream is ready, so the live/VOD panel choice is made
        // here.
        if (_binding != null) updateTotalTime()
    }

    override fun onPlaybackStreamingStatusChanged(percent: Int) {
        // Only a full 100 percent clears the spinner; lower buffering values leave it as it is.
        if (percent == 100) {
            hideProgressBar()
        }
    }

    override fun onPlaybackInformation(infoType: NMAFMediaPlayerControllerBaseClass.InfoType?, value: Int) {
        when (infoType) {
            NMAFMediaPlayerControllerBaseClass.InfoType.BitrateChanged -> {
                // The seek bar and elapsed time refresh only on bitrate-change events, not on a
                // timer.
                if (_binding != null) updateVideoTime()
            }
            else -> {
                Timber.d("-124, onPlaybackInformation:%s == %s == %s", currentPosition, infoType, value)
            }
        }
    }


    private fun setupEventListener() {
        binding.videoSurface.setOnClickListener(this)
        binding.videoFrame.setOnClickListener(this)
        // The controller is registered but falls to the else branch, so its taps are consumed
        // without any action.
        binding.videoController.setOnClickListener(this)
        binding.videoScreen.setOnClickListener { setFullscreen() }
        binding.videoButton.setOnClickListener(this)
        binding.videoSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.videoSeekBar.max = SEEK_BAR_MAX
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.videoButton -> {
                if (isPlaying) {
                    pauseVideo()
                } else {
                    playVideo()
                }
                Timber.d("-167 , onClick : %s", 3)
            }
            R.id.videoSurface, R.id.videoFrame -> {
                showVideoFrame()
            }
            else -> {
                Timber.d("-153 , onClick : %s", view.id)
            }
        }
    }

    /**
     * With no controller the position reads 1 and the duration 0, which updateVideoTime's clamp
     * tolerates.
     */
    private val currentPosition: Int get() = playerController?.currentPosition ?: 1
    private val duration: Int get() = playerController?.duration ?: 0
    private val isPlaying: Boolean get() = playerController?.mediaPlayer?.isPlaying ?: false

    private fun playVideo() {
        try {
            playerController?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updateVideoStatus()
            hideVideoFrame()
            Timber.d("-191 , videoPlay : %s", 1)
        }
    }

    private fun pauseVideo() {
        playerController?.pause()
        updateVideoStatus()
        // Cancelling the hide timer keeps the overlay on screen for as long as playback is paused.
        handler.removeCallbacks(videoFrameRunnable)
        Timber.d("-195 , videoPause : %s", 2)
    }

    private fun showVideoFrame() {
        mMediaPlayerActivity.showToolbar(false)
        binding.videoTitle.visibility = VISIBLE
        binding.videoSurface.foreground =
            ContextCompat.getDrawable(NowSports.getAppContext(), R.drawable.shape_grey_mask)
        binding.videoFrame.visibility = VISIBLE
        // Schedules the overlay to disappear 2 s after it was shown.
        hideVideoFrame()
    }

    private fun hideVideoFrame() {
        handler.removeCallbacks(videoFrameRunnable)
        handler.postDelayed(videoFrameRunnable, 2000)
    }

    private fun updateVideoStatus() {
        if (_binding != null) {
            if (isPlaying) {
                binding.videoButton.setImageResource(R.drawable.btn_video_pause)
            } else {
                binding.videoButton.setImageResource(R.drawable.btn_video)
            }
        }
    }

    private fun updateVideoTime() {
        val progress =
            ((currentPosition.toLong() * SEEK_BAR_MAX / duration.let { if (it < 1) 1 else it })).toInt()
        val currentSeconds = currentPosition / 1000
        binding.videoSeekBar.progress = progress
        // Minutes are not padded or wrapped into hours: 3725 seconds prints as 62:05.
        binding.videoTime.text = "%s:%02d".format(currentSeconds / 60, currentSeconds % 60)
    }

    private fun updateTotalTime() {
        // A zero duration is taken to mean a live stream, which shows the live panel instead of
        // the seek controls.
        if (duration == 0) {
            binding.livePanel.visibility = VISIBLE
            binding.videoPanel.visibility = GONE
        } else {
            binding.livePanel.visibility = GONE
            binding.videoPanel.visibility = VISIBLE
        }
        binding.totalTime.text = "%s:%02d".format(duration / 1000 / 60, duration / 1000 % 60)
    }

    override fun onResume() {
        super.onResume()
        playerController?.onActivityResumed(requireActivity())
    }

    override fun onPause() {
        // The controller is told before super runs, while the activity is still in its current
        // state.
        playerController?.onActivityPaused(requireActivity())
        super.onPause()
    }

    override fun onStop() {
        playerController?.onActivityStopped(requireActivity())
        super.onStop()
    }

    override fun onDestroy() {
        playerController?.onActivityDestroyed(requireActivity())
        handler.removeCallbacks(videoFrameRunnable)
        // Only cancelled here, since this runnable touches the controller rather than the views.
        handler.removeCallbacks(seekToRunnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(videoFrameRunnable)
        _binding = null
    }

    // Hands a ready checkout to the player: the view model reads its product id, token and URLs
    // from the arguments.
    fun setCheckoutData(checkoutData: NMAFBasicCheckout.NMAFCheckoutData) {
        // The cast throws for any other NMAFCheckoutData implementation. This replaces all
        // arguments, so any title set by newInstance is dropped; a null adaptive array becomes an
        // empty list.
        val data = checkoutData as BasicCheckoutModels.NMAFCheckoutDataImpl
        val bundle = Bundle()
        bundle.putString("com.obmemex.nowsports.PID", data.productId)
        bundle.putStringArrayList("com.obmemex.nowsports.ADAPTIVE_URL", ArrayList(data.checkoutResponse.asset.hls.adaptive.orEmpty().asList()))
        bundle.putString("com.obmemex.nowsports.TOKEN", data.checkoutResponse.drmToken)
        arguments = bundle
    }

    companion object {
        /**
         * The seek bar's resolution: 1000 steps regardless of video length.
         */
        private const val SEEK_BAR_MAX = 1000
        fun newInstance(
            adaptive: Array<String>,
            token: String,
            pId: String = "630",
            videoTitle: String,
            extras: Bundle? = null
        ): DrmPlayerFragment {
            val fragment = DrmPlayerFragment()
            val bundle = Bundle()
            bundle.putString("com.obmemex.nowsports.PID", pId)
            bundle.putStringArrayList("com.obmemex.nowsports.ADAPTIVE_URL", ArrayList(adaptive.asList()))
            bundle.putString("com.obmemex.nowsports.TOKEN", token)
            bundle.putString("com.obmemex.nowsports.TITLE", videoTitle)
            // Extras are added last, so any extra key matching one of the keys above overrides it.
            extras?.let { bundle.putAll(it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
