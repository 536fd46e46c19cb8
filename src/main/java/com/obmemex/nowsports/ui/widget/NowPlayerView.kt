/*
 * A PlayerView that owns one SimpleExoPlayer, attaches it to itself when constructed, and turns a
 * URL string into a media source of the matching streaming type. prepare infers the type from the
 * URI, builds the source through a shared data source factory and starts playback once it is
 * ready. Callers can add their own analytics listeners and must call release to free the player.
 * The view also listens to its own player and only logs state, seek, position and timeline events.
 */
package com.obmemex.nowsports.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

class NowPlayerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlayerView(context, attr, defStyleAttr), AnalyticsListener {

    /**
     * Built on the first buildMediaSource call; this one factory, carrying the "nowSports" user
     * agent, feeds every source type below.
     */
    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        val userAgent = Util.getUserAgent(context, "nowSports")
        DefaultDataSourceFactory(context, userAgent)
    }

    /**
     * init reads this property, so the player is in fact built during construction; after release
     * this property still holds the released instance.
     */
    private val simpleExoPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(context).build()
    }

    init {
        // Attaching the player lets the view render its video and controls; RESIZE_MODE_FIT scales
        // the video to fit inside the view while keeping its aspect ratio, and keeping the screen
        // on stops the display from sleeping while the view is shown.
        this.player = simpleExoPlayer
        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        this.setKeepScreenOn(true)
        simpleExoPlayer.addAnalyticsListener(this)
    }

    private fun buildMediaSource(uri: Uri, overrideExtension: String? = null): MediaSource {
        // For example, a path ending in .m3u8 gives C.TYPE_HLS, .mpd gives C.TYPE_DASH, and a path
        // with no recognised streaming extension gives C.TYPE_OTHER, so a progressive source;
        // overrideExtension, when given, is checked in place of the path.
        val type = Util.inferContentType(uri, overrideExtension)

        return when (type) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }
            else -> {
                // Reached only if inferContentType returns a value other than the four types
                // handled above.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun prepare(url: String) {
        val uri = Uri.parse(url)
        // Setting playWhenReady before preparing makes playback start by itself once enough is
        // buffered; an unsupported type throws from buildMediaSource before the player is
        // prepared.
        this.simpleExoPlayer.playWhenReady = true
        this.simpleExoPlayer.prepare(buildMediaSource(uri))
    }

    fun addAnalyticsListener(analyticsListener: AnalyticsListener) {
        simpleExoPlayer.addAnalyticsListener(analyticsListener)
    }

    fun release() {
        // The lazy property is not reset, so this view keeps the released instance.
        simpleExoPlayer.release()
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // Logging only; NowPlayerFragment reacts to the same callbacks through
        // addAnalyticsListener.
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                Timber.d("-86, onPlayerStateChanged:BUFFERING=%s", 3)
            }
            ExoPlayer.STATE_READY -> {
                if (playWhenReady) {
                    Timber.d("-80, onPlayerStateChanged:PLAYING=%s", 1)
                } else {
                    Timber.d("-82, onPlayerStateChanged:PAUSED=%s", Player.STATE_BUFFERING)
                }
            }
            Player.STATE_ENDED -> {
                Timber.d("-89, onPlayerStateChanged:ENDED%s", Player.STATE_ENDED)
            }
            else -> {
                Timber.e("-151 , onPlayerStateChanged : %s", playbackState)
            }
        }
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        Timber.d("-96, onSeekStarted:%s", 5)
    }

    override fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
        Timber.d("-97, onSeekProcessed:%s", 6)
    }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // Logs the playback position carried in the event.
        Timber.d("-104, onPositionDiscontinuity:%s", eventTime.currentPlaybackPositionMs)
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        Timber.d("-108, onTimelineChanged:%s", eventTime.currentPlaybackPositionMs)
    }

    companion object {
        const val VIDEO_URL = "https://bitdash-a.akamaihd.net/content/MI201109210084_1/m3u8s/f08e80da-bf1d-4e3d-8899-f0f6155f6efa.m3u8"
    }
}
