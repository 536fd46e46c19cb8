/*
 * Wraps a VideoView so that play, pause, resume, end and error events reach one
 * VideoAdPlayerCallback and an optional completion callback. A private three-value state records
 * whether playback is stopped, paused or playing. start() reads the state it replaces to choose
 * between onPlay and onResume. Both constructors register the view as its own completion and error
 * listener and refuse outside completion listeners, so end of playback always runs through
 * onCompletion.
 */
package com.obmemex.nowsports.ui.widget.customplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * VideoView that notifies 3rd party callbacks of playback events (eg IMA SDK callback)
 */
public class TrackingVideoView extends VideoView
    implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

  /**
   * The state is kept here rather than read back from VideoView, so start() can tell a first play
   * from a resume.
   */
  private enum PlaybackState {
    STOPPED,
    PAUSED,
    PLAYING
  }

  /**
   * Only one ad callback is held; addCallback replaces any earlier one.
   */
  private VideoAdPlayer.VideoAdPlayerCallback adCallbacks;
  private PlaybackState state = PlaybackState.STOPPED;

  public TrackingVideoView(Context context) {
    super(context);
    // Registering through super bypasses the overridden setOnCompletionListener below, which
    // throws.
    super.setOnCompletionListener(this);
    super.setOnErrorListener(this);
  }

  public TrackingVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setOnCompletionListener(this);
    super.setOnErrorListener(this);
  }

  public interface CompleteCallback {
    void onComplete();
  }

  private CompleteCallback completeCallback;

  public void setCompleteCallback(CompleteCallback callback) {
    this.completeCallback = callback;
  }

  /**
   * Pauses playback if it is playing, otherwise starts or resumes it.
   */
  public void togglePlayback() {
    // Example: from PAUSED the call goes to start(), which reports onResume; from PLAYING it goes
    // to pause(), which reports onPause.
    switch (state) {
      case PLAYING:
        pause();
        break;
      case STOPPED:
      case PAUSED:
        start();
        break;
    }
  }

  @Override
  public void start() {
    super.start();
    // The previous state must be captured before it is overwritten, since it decides which
    // callback fires.
    PlaybackState stateBefore = state;
    state = PlaybackState.PLAYING;

    // notify callbacks of changed play state
    switch (stateBefore) {
      case STOPPED:
        if (adCallbacks != null) {
          adCallbacks.onPlay(new AdMediaInfo(""));
        }
        break;
      case PAUSED:
        if (adCallbacks != null) {
          adCallbacks.onResume(new AdMediaInfo(""));
        }
        break;
      // From PLAYING no callback fires, so repeated start() calls report nothing extra.
      default:
    }
  }

  @Override
  public void pause() {
    super.pause();
    // pause() reports onPause on every call, even when playback was already paused or stopped.
    state = PlaybackState.PAUSED;

    // notify callbacks
    if (adCallbacks != null) {
      adCallbacks.onPause(new AdMediaInfo(""));
    }
  }

  @Override
  public void stopPlayback() {
    super.stopPlayback();
    // No ad callback is sent here; only the state is reset, so the next start() reports onPlay.
    onStop();
  }

  private void onStop() {
    if (state == PlaybackState.STOPPED) {
      return;
    }

    state = PlaybackState.STOPPED;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // The state becomes STOPPED before any listener runs, so a start() made from onComplete
    // reports onPlay.
    onStop();
    if (adCallbacks != null) {
      adCallbacks.onEnded(new AdMediaInfo(""));
    }
    if (completeCallback != null) {
      completeCallback.onComplete();
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    if (adCallbacks != null) {
      adCallbacks.onError(new AdMediaInfo(""));
    }
    onStop();
    Log.e("VideoPlayer", "-125 what:" + what);
    // Returning true marks the error as handled by this listener, so VideoView's own error
    // handling is skipped.
    return true;
  }

  @Override
  public void setOnCompletionListener(OnCompletionListener listener) {
    // Outside completion listeners are refused to keep onCompletion as the only one; use
    // setCompleteCallback instead.
    throw new UnsupportedOperationException();
  }

  // IMA Video Player

  /**
   * Add a callback to be notified of playback events (eg IMA sdk)
   */
  public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
    this.adCallbacks = callback;
  }

  public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {

  }
}
