package com.obmemex.nowsports.fragment.player

import android.media.AudioManager
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import timber.log.Timber

/**
 * Plays IMA's ads in a plain VideoView and reports their playback back to the SDK: play, pause,
 * resume, end and error, and the progress every 250 ms while an ad plays.
 */
class VideoAdPlayerAdapter(
    private val videoView: VideoView,
    private val audioManager: AudioManager?
) : VideoAdPlayer {

    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    private var loadedAdMediaInfo: AdMediaInfo? = null
    private var adDuration = 0
    /** Where a paused ad stopped, so playAd can tell a resume from a first play. */
    private var savedAdPosition = 0

    private val progressTicker = object : Runnable {
        override fun run() {
            val info = loadedAdMediaInfo ?: return
            val progress = getAdProgress()
            callbacks.forEach { it.onAdProgress(info, progress) }
            videoView.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        Timber.d("-40, loadAd:%s", adMediaInfo.url)
        loadedAdMediaInfo = adMediaInfo
        savedAdPosition = 0
        adDuration = 0
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        Timber.d("-50, playAd:%s", savedAdPosition)
        // The view is set up for each ad here, since ImaPlayerFragment plays nothing else in it.
        videoView.setOnPreparedListener { mediaPlayer -> adDuration = mediaPlayer.duration }
        videoView.setOnCompletionListener {
            stopTracking()
            savedAdPosition = 0
            callbacks.forEach { callback -> callback.onEnded(adMediaInfo) }
        }
        videoView.setOnErrorListener { _, what, extra ->
            Timber.w("-60, playAd error:%s, %s", what, extra)
            stopTracking()
            callbacks.forEach { callback -> callback.onError(adMediaInfo) }
            // Handled here, so VideoView shows no error dialog of its own.
            true
        }

        if (savedAdPosition > 0) {
            videoView.seekTo(savedAdPosition)
            videoView.start()
            callbacks.forEach { it.onResume(adMediaInfo) }
        } else {
            videoView.setVideoPath(adMediaInfo.url)
            videoView.start()
            callbacks.forEach { it.onPlay(adMediaInfo) }
        }
        startTracking()
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        Timber.d("-70, pauseAd")
        stopTracking()
        savedAdPosition = videoView.currentPosition
        videoView.pause()
        callbacks.forEach { it.onPause(adMediaInfo) }
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        Timber.d("-80, stopAd")
        stopTracking()
        savedAdPosition = 0
        videoView.stopPlayback()
    }

    override fun release() {
        stopTracking()
        loadedAdMediaInfo = null
    }

    /**
     * The media volume in percent, which is what IMA expects; 0 without an AudioManager.
     */
    override fun getVolume(): Int {
        val manager = audioManager ?: return 0
        val max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (max <= 0) return 0
        return manager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    /**
     * Not ready until the ad has been prepared and its duration is known.
     */
    override fun getAdProgress(): VideoProgressUpdate {
        if (adDuration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
        return VideoProgressUpdate(videoView.currentPosition.toLong(), adDuration.toLong())
    }

    private fun startTracking() {
        stopTracking()
        videoView.postDelayed(progressTicker, PROGRESS_INTERVAL_MS)
    }

    private fun stopTracking() {
        videoView.removeCallbacks(progressTicker)
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 250L
    }
}
