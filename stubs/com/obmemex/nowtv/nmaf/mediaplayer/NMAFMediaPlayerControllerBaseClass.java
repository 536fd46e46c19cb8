// Stand-in for the NMAF library's media player (not in this repository). A plain player that renders
// nothing: it keeps a playback clock (position, duration, playing or paused), takes play/pause/seek
// and the activity life-cycle calls, and reports through the registered status listener, on the main
// thread, the events a real player reports: status changes, ready, streaming 100%, bitrate and
// dimension information, and the end of the item and of playback. No DRM, no decoding, no ads.
package com.obmemex.nowtv.nmaf.mediaplayer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class NMAFMediaPlayerControllerBaseClass {

    public enum StatusType { Idle, Preparing, Ready, Playing, Paused, Stopped, Error }

    public enum FinishType { Completed, Error }

    public enum InfoType { BitrateChanged }

    public enum ScalingMode { Fit, Crop }

    /** An item of the play list: the stream URL the player plays. */
    public static class PlaylistItem {
        public final String url;

        public PlaylistItem(String url) {
            this.url = url;
        }
    }

    public interface NMAFMediaPlayerStatusListener {
        void onPlaybackStatusChanged(StatusType statusType, StatusType previousStatus, PlaylistItem playlistItem);

        void onItemPlaybackFinished(PlaylistItem playlistItem, FinishType finishType, Throwable throwable);

        void onPlaybackFinished(FinishType finishType, Throwable throwable);

        void onPlaybackSwitchToNext(PlaylistItem playlistItem);

        void onExternalDisplayDetected();

        void onBeforePrepare(NMAFMediaPlayerControllerBaseClass player);

        void onPlaybackStreamDimensionChanged(int width, int height);

        void onPlaybackReady(PlaylistItem playlistItem);

        void onPlaybackStreamingStatusChanged(int percent);

        void onPlaybackInformation(InfoType infoType, int value);
    }

    /** The playback clock. Duration 0 means unknown length (a live stream): it never ends. */
    public static class NMAFMediaPlayer {
        private boolean playing;
        private long positionMs;
        private long startedAt;
        private int durationMs;

        public boolean isPlaying() {
            return playing;
        }

        public int getCurrentPosition() {
            long position = playing ? positionMs + SystemClock.elapsedRealtime() - startedAt : positionMs;
            return (int) (durationMs > 0 ? Math.min(position, durationMs) : position);
        }

        public int getDuration() {
            return durationMs;
        }

        void setDuration(int durationMs) {
            this.durationMs = durationMs;
        }

        void start() {
            if (!playing) {
                startedAt = SystemClock.elapsedRealtime();
                playing = true;
            }
        }

        void pause() {
            positionMs = getCurrentPosition();
            playing = false;
        }

        void seekTo(int ms) {
            positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final NMAFMediaPlayer player = new NMAFMediaPlayer();
    protected final NMAFMediaPlayerStatusListener listener;
    protected PlaylistItem currentItem;
    protected boolean released;
    private StatusType status = StatusType.Idle;
    private boolean shouldAutoPlay;
    private boolean allowExternalPlayback;
    private boolean resumeOnActivityResume;
    private ScalingMode scalingMode = ScalingMode.Fit;
    private final Runnable completion = this::onItemCompleted;

    protected NMAFMediaPlayerControllerBaseClass(NMAFMediaPlayerStatusListener listener) {
        this.listener = listener;
    }

    public NMAFMediaPlayer getMediaPlayer() {
        return player;
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        this.shouldAutoPlay = shouldAutoPlay;
    }

    /** Kept for the app; this player never finds an external display. */
    public void setAllowExternalPlayback(boolean allowExternalPlayback) {
        this.allowExternalPlayback = allowExternalPlayback;
    }

    public ScalingMode getScalingMode() {
        return scalingMode;
    }

    /** Kept for the app; nothing is rendered to scale. */
    public void setScalingMode(ScalingMode scalingMode) {
        this.scalingMode = scalingMode;
    }

    /** Starts or resumes playback once the item is ready. */
    public void play() {
        if (released || (status != StatusType.Ready && status != StatusType.Paused && status != StatusType.Stopped)) {
            return;
        }
        if (status == StatusType.Stopped) {
            player.seekTo(0);
        }
        player.start();
        scheduleCompletion();
        setStatus(StatusType.Playing);
    }

    public void pause() {
        if (released || status != StatusType.Playing) {
            return;
        }
        player.pause();
        mainHandler.removeCallbacks(completion);
        setStatus(StatusType.Paused);
    }

    /** Moves the position to ms (bounded by the duration, when known). */
    public void seek(int ms) {
        if (released) {
            return;
        }
        player.seekTo(ms);
        if (player.isPlaying()) {
            scheduleCompletion();
        }
    }

    public void onActivityResumed(Activity activity) {
        if (resumeOnActivityResume) {
            resumeOnActivityResume = false;
            play();
        }
    }

    public void onActivityPaused(Activity activity) {
        if (player.isPlaying()) {
            resumeOnActivityResume = true;
            pause();
        }
    }

    public void onActivityStopped(Activity activity) {
        onActivityPaused(activity);
    }

    /** Releases the player: the clock stops and nothing more is reported. */
    public void onActivityDestroyed(Activity activity) {
        released = true;
        player.pause();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Called by the controller once the item's stream is known: reports it ready, then autoplays. */
    protected void onItemPrepared(int durationMs) {
        player.setDuration(durationMs);
        setStatus(StatusType.Ready);
        listener.onPlaybackReady(currentItem);
        listener.onPlaybackStreamingStatusChanged(100);
        if (shouldAutoPlay) {
            play();
        }
    }

    /** Called by the controller when the item cannot be played. */
    protected void onItemFailed(Throwable error) {
        setStatus(StatusType.Error);
        listener.onItemPlaybackFinished(currentItem, FinishType.Error, error);
        listener.onPlaybackFinished(FinishType.Error, error);
    }

    protected void setStatus(StatusType newStatus) {
        StatusType previous = status;
        status = newStatus;
        listener.onPlaybackStatusChanged(newStatus, previous, currentItem);
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        int duration = player.getDuration();
        if (duration > 0) {
            mainHandler.postDelayed(completion, Math.max(0, duration - player.getCurrentPosition()));
        }
    }

    private void onItemCompleted() {
        player.pause();
        setStatus(StatusType.Stopped);
        listener.onItemPlaybackFinished(currentItem, FinishType.Completed, null);
        listener.onPlaybackFinished(FinishType.Completed, null);
    }
}
