/*
 * Plays a content video inside a custom overlay, optionally preceded by IMA ads, with ads and
 * content sharing one videoView. requestAd is the entry point: with an ad tag URL it creates an
 * AdsLoader, and adsLoadedListener then initialises the AdsManager, whose LOADED event starts ad
 * playback through the VideoAdPlayer methods; an ad error or CONTENT_RESUME_REQUESTED switches to
 * playContent. Content playback starts in onPreparedListener, which sets mPrepared, the flag that
 * gates the tap handlers and that build resets. The controls overlay (videoFrame) fades in and out
 * through mController, hideView and showView, while mHandler drives the 3-second auto-hide and the
 * seek bar refresh loop. The host is told about the spinner, connection failures and the end of
 * the video through CustomVideoPlayerCallback.
 */
package com.obmemex.nowsports.ui.widget.customplayer;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Rational;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import euro.pccw.view.R;

import timber.log.Timber;

/*
 * Custom video player working together with IMA SDK
 */
public class CustomVideoPlayer extends RelativeLayout
        implements VideoAdPlayer, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "CustomVideoPlayer";

    /**
     * Seek bar resolution: progress counts thousandths of the duration, so progress 500 means the
     * middle of the video. seekBarRunnable also uses the value as its refresh period in
     * milliseconds.
     */
    private static final int SEEKBAR_MAX = 1000;

    /**
     * Language tag passed to the IMA settings in init and used by every AdsLoader that requestAd
     * creates.
     */
    private final String LANGUAGE = "zh-tw";

    /**
     * Root view for the IMA display container. It is shown while ads are requested, hidden when
     * content starts, and emptied by resumeContent and stopContent.
     */
    private ViewGroup adUiContainer;

    /**
     * Controls overlay. Its visibility is the shown/hidden state that triggerController, hideView
     * and showView read.
     */
    private FrameLayout videoFrame;

    private View videoController;

    private TrackingVideoView videoView;

    private ImageButton videoButton;

    private SeekBar videoSeekBar;

    private ImageButton videoScreen;

    private TextView videoTime;

    private TextView totalTime;

    private View backgroundView;

    private CustomVideoPlayerCallback customVideoPlayerCallback;

    private AdsLoader adsLoader;

    private AdsManager adsManager;

    private AdDisplayContainer mAdDisplayContainer;

    private ImaSdkSettings sdkSettings;

    private ImaSdkFactory sdkFactory;

    /**
     * True once onPrepared has run for the current source. It gates the background and play-button
     * taps, makes later prepares return early, and is cleared by build.
     */
    private boolean mPrepared = false;

    /**
     * Created on the thread that constructs the view and bound to that thread's Looper. It holds
     * the hide timers and the seek bar loop, all of which onDetachedFromWindow removes.
     */
    private Handler mHandler = new Handler();

    private OrientationEventListener orientationEventListener;

    /**
     * True while a fade animation runs. hideView and showView return early while it is set, so two
     * fades never overlap.
     */
    private boolean mLoading = false;

    /**
     * A null value makes requestAd skip the ad request and play the content directly.
     */
    private String adTagUrl = null;

    /**
     * Content URL. hasVideo treats null or empty as no video, which makes build hide the whole
     * player and playContent log an error.
     */
    private String videoUrl = null;


    public CustomVideoPlayer(Context context) {
        super(context);
        init();
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * In edit mode this returns before inflating, so every view field stays null there. Otherwise
     * it binds the views and listeners, then prepares the IMA factory and settings that requestAd
     * later uses.
     */
    private void init() {

        Log.d(TAG, "init()");
        if (isInEditMode()) {
            return;
        }

        // inflate layout
        inflate(getContext(), R.layout.custom_video_player, this);

        // videoFrame
        videoFrame = findViewById(R.id.videoFrame);

        // controller
        videoController = findViewById(R.id.videoController);
        videoScreen = findViewById(R.id.videoScreen);
        videoButton = findViewById(R.id.videoButton);
        backgroundView = findViewById(R.id.backgroundView);
        backgroundView.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        videoScreen.setOnClickListener(this);
        videoTime = findViewById(R.id.videoTime);
        totalTime = findViewById(R.id.totalTime);
        videoSeekBar = findViewById(R.id.videoSeekBar);
        videoSeekBar.setOnSeekBarChangeListener(this);
        videoSeekBar.setMax(SEEKBAR_MAX);

        // video view
        videoView = findViewById(R.id.videoSurface);
        // Returning true marks the error as handled, which under the MediaPlayer.OnErrorListener
        // contract keeps the completion listener from being called; the user only sees the toast.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Toast.makeText(getContext(), "連線失敗，未能播放影片。", Toast.LENGTH_LONG).show();
                return true;
            }
        });

        // setup pip mode controller
        findViewById(R.id.picture_mode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                enterPictureInPicture();
            }
        });

        // ad ui container
        adUiContainer = findViewById(R.id.adUiContainer);

        Log.v(TAG, "init ima sdk, set language to " + LANGUAGE);
        sdkFactory = ImaSdkFactory.getInstance();
        sdkSettings = sdkFactory.createImaSdkSettings();
        sdkSettings.setLanguage(LANGUAGE);
    }

    /**
     * Requests picture-in-picture with a fixed 16:9 ratio. getActivity casts the context, so this
     * needs the view to live in an Activity.
     */
    private void enterPictureInPicture() {
        PictureInPictureParams.Builder pictureInPicParams = new PictureInPictureParams.Builder();
        pictureInPicParams.setAspectRatio(new Rational(16, 9));
        PictureInPictureParams params = pictureInPicParams.build();
        getActivity().enterPictureInPictureMode(params);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Polled by the IMA SDK during ads. While the duration is not yet positive (before
        // prepare), it reports VIDEO_TIME_NOT_READY instead of a bogus position.
        int duration = videoView.getDuration();
        if (duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoView.getCurrentPosition(), duration);
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public void release() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (videoView == null) {
            return;
        }
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }
        // Maps the thumb back to milliseconds. For example, a duration of 90,000 ms at progress
        // 250 gives 22,500 ms. The long cast keeps duration * progress from overflowing int once
        // durations pass about 2,147,483 ms.
        int duration = videoView.getDuration();
        long newPosition = (long) duration * progress / SEEKBAR_MAX;
        int newPos = (int) newPosition;
        int seconds = newPos / 1000;
        videoView.seekTo(newPos);
        // Minutes are unpadded and seconds are two digits, so 22,500 ms shows as 0:22.
        videoTime.setText(String.format("%s:%02d", seconds / 60, seconds % 60));
    }

    // SeekBar.OnSeekBarChangeListener
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStartTrackingTouch");
        // Cancels the pending auto-hide so the controls stay up while the user drags.
        mHandler.removeCallbacks(hideMediaControllerRunnable);
    }

    // SeekBar.OnSeekBarChangeListener
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStopTrackingTouch");
        // Re-arms the 3-second hide and restarts playback, so releasing the thumb always resumes,
        // even from a paused state.
        mHandler.postDelayed(hideMediaControllerRunnable, 3000);
        resumeVideo();
    }

    // View.OnClickListener
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backgroundView:
                Log.d(TAG, "onClick backgroundView");
                // Taps before the first prepare are ignored, so the overlay cannot be toggled
                // while loading.
                if (mPrepared) {
                    triggerController();
                }
                break;
            case R.id.videoButton:
                Log.d(TAG, "onClick videoButton");
                if (mPrepared) {
                    if (videoView.isPlaying()) {
                        Log.d(TAG, "Click to pause");
                        pauseContent();
                    } else {
                        Log.d(TAG, "Click to resume");
                        resumeContent();
                    }
                    // Removing before posting leaves one pending hide, and the 3-second countdown
                    // restarts from this tap.
                    mHandler.removeCallbacks(hideMediaControllerRunnable);
                    mHandler.postDelayed(hideMediaControllerRunnable, 3000);
                }
                break;
            case R.id.videoScreen:
                Log.d(TAG, "onClick videoScreen");
                toggleScreen();
                break;
        }
    }

    // VideoAdPlayer
    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        // Callbacks the SDK registers are kept by the shared videoView, the same view on which
        // playContent registers videoAdPlayerCallback.
        videoView.addCallback(videoAdPlayerCallback);
    }

    // VideoAdPlayer
    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        Log.v(TAG, "loadAd");
        // Ad media loads into the same videoView used for content, and playContent later replaces
        // this source with the content URI.
        videoView.setVideoPath(adMediaInfo.getUrl());
    }

    // VideoAdPlayer
    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        Log.v(TAG, "pauseAd");
        videoView.pause();
    }

    // VideoAdPlayer
    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        Log.v(TAG, "playAd");
        videoView.start();
    }

    // VideoAdPlayer
    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        videoView.removeCallback(videoAdPlayerCallback);
    }

    // VideoAdPlayer
    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        Log.v(TAG, "stopAd");
        videoView.stopPlayback();
    }

    /*
     * request ads (if any, if not, play video directly)
     */
    public void requestAd() {

        // The play button stays hidden while ads or content load; onPrepared or build shows it
        // again.
        videoButton.setVisibility(GONE);
        if (adTagUrl != null) {
            adUiContainer.setVisibility(VISIBLE);
            // create display container (for VideoAdPlayer)
            mAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, this);
            // create ads loader
            adsLoader = sdkFactory.createAdsLoader(getContext(), sdkSettings, mAdDisplayContainer);
            // request ads
            adsLoader.requestAds(buildAdsRequest(adTagUrl));
            // Errors route to adErrorListener, which falls back to content, and a loaded manager
            // routes to adsLoadedListener.
            adsLoader.addAdErrorListener(adErrorListener);
            adsLoader.addAdsLoadedListener(adsLoadedListener);
        } else {
            playContent();
        }
    }

    /*
     * build adsRequest
     */
    private AdsRequest buildAdsRequest(String adUrl) {
        Log.v(TAG, "adUrl: " + adUrl);
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(adUrl);
        return request;
    }

    /**
     * Registers both listeners on the manager before init, so the LOADED event that starts the ads
     * reaches adEventListener.
     */
    private AdsLoader.AdsLoadedListener adsLoadedListener = new AdsLoader.AdsLoadedListener() {
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            adsManager = adsManagerLoadedEvent.getAdsManager();
            adsManager.addAdErrorListener(adErrorListener);
            adsManager.addAdEventListener(adEventListener);
            // prepare the ad
            Log.v(TAG, "adsManager.init()");
            adsManager.init();
        }
    };

    /*
     * play video with url
     */
    public void playContent(String videoUrl) {

        adUiContainer.setVisibility(GONE);

        // The check reads the videoUrl field; the only caller in this class passes that same field
        // as the argument.
        if (hasVideo()) {
            try {
                Uri uri = Uri.parse(videoUrl);
                // Stopping first releases whatever ad or earlier media the shared view was playing
                // before the new URI is set.
                videoView.stopPlayback();
                videoView.setVideoURI(uri);
                // With mController attached, the videoView invokes the overridden show/hide, and
                // onPreparedListener starts playback once the media is ready.
                videoView.setMediaController(mController);
                videoView.setOnPreparedListener(onPreparedListener);

                // playContent can run more than once (after an ad error and on
                // CONTENT_RESUME_REQUESTED). Removing first aims to leave a single registration of
                // the callback whose onEnded calls stopContent.
                videoView.removeCallback(videoAdPlayerCallback);
                videoView.addCallback(videoAdPlayerCallback);

                videoButton.setVisibility(GONE);

                // The host's spinner stays visible until onPrepared or the ad STARTED event hides
                // it.
                if (customVideoPlayerCallback != null) {
                    customVideoPlayerCallback.setProgressBarVisibility(VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while setting up the source is swallowed here and reported to the
                // host as a connection failure.
                Timber.d(e, "-392 , playContent : %s", 1);
                if (customVideoPlayerCallback != null) {
                    customVideoPlayerCallback.showPlayerCallbackConnectionFailAlert();
                }
            }
        } else {
            Log.e(TAG, "videoURL is empty");
        }
    }

    /*
     * play current content when ads completed
     */
    public void playContent() {
        playContent(videoUrl);
    }

    /*
     * build custom player, hide control view and reset imagebutton
     */
    public void build() {

        // Resets the player for a new source. It hides the controller bar, stops and detaches the
        // current playback, and either shows the frame with a play button or hides the whole view
        // when there is no URL.
        videoController.setVisibility(View.GONE);

        if (hasVideo()) {
            setVisibility(View.VISIBLE);
            if (videoView != null) {
                // clear video view
                videoView.stopPlayback();
                videoView.setMediaController(null);
                videoView.setOnPreparedListener(null);
                // Cleared so that the next onPrepared runs its full setup again.
                mPrepared = false;
            }

            // reset UI if has video
            if (hasVideo()) {
                videoFrame.setVisibility(View.VISIBLE);
                videoButton.setVisibility(View.VISIBLE);
                videoButton.setImageResource(R.drawable.btn_video);
            } else {
                videoFrame.setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * The default variant also installs the listener that returns control to the sensor.
     */
    private void setOrientation(final int requestedOrientation) {
        setOrientation(requestedOrientation, true);
    }

    /**
     * Locks the activity to the requested orientation. With restrictOrientation, it replaces any
     * earlier listener with one that, once the device physically reaches that orientation within
     * 10 degrees, switches back to SCREEN_ORIENTATION_SENSOR and disables itself. For example, a
     * landscape request is released when the device reads 265.
     */
    private void setOrientation(final int requestedOrientation, boolean restrictOrientation) {
        if (getActivity() == null) {
            return;
        }

        getActivity().setRequestedOrientation(requestedOrientation);
        if (restrictOrientation) {
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            orientationEventListener = new OrientationEventListener(getActivity()) {
                @Override
                public void onOrientationChanged(int i) {
                    if (i == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // Screens are checked at 0, 90, 180 and 270 rotation
                    int degree1, degree2;
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        degree1 = 0;
                        degree2 = 180;
                    } else {
                        degree1 = 90;
                        degree2 = 270;
                    }
                    // Once the device reaches the requested orientation, hand control back to the sensor
                    if (epsilonCheck(i, degree1, 10) || epsilonCheck(i, degree2, 10)) {
                        if (getActivity() != null) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        disable();
                    }
                }

                private boolean epsilonCheck(int a, int b, int epsilon) {
                    return a > b - epsilon && a < b + epsilon;
                }
            };

            orientationEventListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every pending runnable, including the self-reposting seek bar loop and the hide
        // timers, so none runs after the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    private Activity getActivity() {
        // Plain cast: any context that is not an Activity throws here rather than returning null.
        return (Activity) getContext();
    }

    public boolean hasVideo() {
        Log.d(TAG, "hasVideo : " + videoUrl);
        return videoUrl != null && !videoUrl.equals("");
    }

    /*
     * prepareListener
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Only the first prepare after build runs this setup; later prepares while mPrepared
            // is set stop here.
            if (mPrepared) {
                Log.v(TAG, "prepared, break!!");
                return;
            }
            videoButton.setVisibility(VISIBLE);
            videoButton.setImageResource(R.drawable.btn_video_pause);
            if (customVideoPlayerCallback != null) {
                customVideoPlayerCallback.setProgressBarVisibility(GONE);
            }
            // show media controller
            videoController.setVisibility(VISIBLE);

            mPrepared = true;
            Log.d(TAG, "onPrepared()");
            // Starts playback and schedules the 1-second controller hide.
            resumeContent();

            // Shows the total duration as m:ss, so 125,000 ms becomes 2:05.
            totalTime.setText(String.format("%s:%02d", videoView.getDuration() / 1000 / 60, videoView.getDuration() / 1000 % 60));
        }
    };

    /*
     * resume current player, and hide media controller
     */
    private void resumeContent() {
        if (adUiContainer != null) {
            // Removes any ad views still in the container before content plays.
            adUiContainer.removeAllViews();
        }
        resumeVideo();

        // hide controller
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mController.hide();
            }
        }, 1000);
        Log.v(TAG, "resumeContent()");
    }

    private void resumeVideo() {
        videoView.start();
        videoButton.setImageResource(R.drawable.btn_video_pause);
    }

    /*
     * stop current player and release the ad objects
     */
    public void stopContent() {
        // Tears down the ad objects. It tells the loader the content is complete, destroys the
        // manager and clears the ad views, each guarded by a null check, then reports the end to
        // the host. videoAdPlayerCallback.onEnded reaches it.
        if (adsLoader != null) {
            Log.v(TAG, "contentComplete()");
            adsLoader.removeAdErrorListener(adErrorListener);
            adsLoader.removeAdsLoadedListener(adsLoadedListener);
            adsLoader.contentComplete();
        }

        if (adsManager != null) {
            Log.v(TAG, "adsManager.destroy()");
            adsManager.removeAdErrorListener(adErrorListener);
            adsManager.removeAdEventListener(adEventListener);
            adsManager.destroy();
        }

        if (adUiContainer != null) {
            Log.v(TAG, "removeAllViews()");
            adUiContainer.removeAllViews();
        }

        if (customVideoPlayerCallback != null) {
            customVideoPlayerCallback.onVideoEnded();
        }

    }

    /*
     * pause content
     */
    public void pauseContentInBackground() {
        // Acts only while playing. It leaves the controls frame visible and clears mLoading, so an
        // interrupted fade cannot block later show or hide calls.
        if (videoView.isPlaying()) {
            Log.d(TAG, "pauseContentInBackground");
            videoView.pause();
            videoButton.setImageResource(R.drawable.btn_video);
            videoFrame.setVisibility(VISIBLE);
            mLoading = false;
        }
    }

    /*
     * pause content
     */
    public void pauseContent() {

        if (videoView.isPlaying()) {
            videoView.pause();
            // show sets the play icon, restarts the seek bar loop and posts the 3-second hide,
            // which calls hideView directly and so fades the controls even while paused.
            mController.show();
        }
        Log.v(TAG, "pauseContent()");
    }

    /*
     * AdErrorListener
     */
    private AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            Log.e(TAG, "onAdError:" + adErrorEvent.getError().getMessage());
            // Any ad error, from the loader or the manager, falls back to playing the content.
            playContent();
        }
    };

    /*
     * AdEventListener
     */
    private AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        public void onAdEvent(AdEvent event) {
            switch (event.getType()) {
                case LOADED:
                    // ads are ready, start ad playback
                    Log.v(TAG, "LOADED");
                    // adsManager is set here, because this listener is registered only after the
                    // manager is assigned in onAdsManagerLoaded.
                    adsManager.start();
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    Log.v(TAG, "CONTENT_PAUSE_REQUESTED");
                    break;
                case CONTENT_RESUME_REQUESTED:
                    // the ad is completed, start playing the content
                    Log.v(TAG, "CONTENT_RESUME_REQUESTED");
                    playContent();
                    break;
                case ALL_ADS_COMPLETED:
                    Log.v(TAG, "ALL_ADS_COMPLETED");
                    if (adsManager != null) {
                        adsManager.destroy();
                        // Nulled so that stopContent skips destroying it a second time.
                        adsManager = null;
                    }
                    break;
                case STARTED:
                    Log.v(TAG, "STARTED");
                    if (customVideoPlayerCallback != null) {
                        customVideoPlayerCallback.setProgressBarVisibility(GONE);
                    }
                    break;
                default:
                    Log.v(TAG, "event.getType():" + event.getType());
                    break;
            }
        }
    };

    /*
     * VideoAdPlayerCallback
     */
    private VideoAdPlayerCallback videoAdPlayerCallback = new VideoAdPlayerCallback() {
        @Override
        public void onLoaded(AdMediaInfo adMediaInfo) {
        }

        @Override
        public void onContentComplete() {
        }

        @Override
        public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {
        }

        @Override
        public void onBuffering(AdMediaInfo adMediaInfo) {
        }

        @Override
        public void onPlay(AdMediaInfo adMediaInfo) {
            Log.v(TAG, "onPlay()");
        }

        @Override
        public void onVolumeChanged(AdMediaInfo adMediaInfo, int i) {
            Log.v(TAG, "onVolumeChanged()");
        }

        @Override
        public void onPause(AdMediaInfo adMediaInfo) {
            Log.v(TAG, "onPause()");
        }

        @Override
        public void onResume(AdMediaInfo adMediaInfo) {
            Log.v(TAG, "onResume()");
        }

        @Override
        public void onEnded(AdMediaInfo adMediaInfo) {
            Log.v(TAG, "onEnded()");
            stopContent();
        }

        @Override
        public void onError(AdMediaInfo adMediaInfo) {
            Log.e(TAG, "onError()");
        }
    };
    /*
     * toggle fullscreen function
     */
    private void toggleScreen() {
        // Decides from the current configuration orientation, not the requested one: in landscape
        // it leaves full screen, otherwise it enters it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(false);
        } else {
            setFullScreen(true);
        }
    }

    /**
     * Swaps the icon and locks the orientation through setOrientation, which later hands control
     * back to the sensor once the device matches.
     */
    public void setFullScreen(boolean setFullScreen) {
        if (setFullScreen) {
            videoScreen.setImageResource(R.drawable.ic_fullscreen_exit_24);
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            videoScreen.setImageResource(R.drawable.ic_fullscreen_24);
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Built in a field initializer, which runs after the superclass constructor, so getContext is
     * valid. setAnchorView is empty, so the stock controller UI is never attached, and the
     * videoView's show/hide calls are redirected to the custom videoFrame overlay.
     */
    private MediaController mController = new MediaController(getContext()) {

        @Override
        public void hide() {
            // Hides only while playing, so a paused video keeps its controls when the 1-second
            // resume hide or a toggle arrives.
            if (videoView.isPlaying()) {
                hideView();
            }
        }

        @Override
        public void show() {
            showView();

            if (videoView.isPlaying()) {
                videoButton.setImageResource(R.drawable.btn_video_pause);
            } else {
                videoButton.setImageResource(R.drawable.btn_video);
            }
            // Restarts the seek bar loop after 10 ms, removing any pending run first so only one
            // loop is active.
            mHandler.removeCallbacks(seekBarRunnable);
            mHandler.postDelayed(seekBarRunnable, 10);
            mHandler.postDelayed(hideMediaControllerRunnable, 3000);
        }

        @Override
        public void setAnchorView(View view) {
        }
    };

    /*
     * update seekbar
     */
    private Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            int currentPosition = videoView.getCurrentPosition();

            int total = videoView.getDuration();
            // Clamped to 1 to avoid dividing by zero before the duration is known, which leaves
            // pos at 0.
            if (total < 1) {
                total = 1;
            }
            int bufferPercent = videoView.getBufferPercentage();
            // Converts the position to thousandths, so 30,000 of 120,000 ms gives 250. The long
            // math avoids overflowing SEEKBAR_MAX * currentPosition.
            long pos = (long) SEEKBAR_MAX * currentPosition / total;
            int seconds = currentPosition / 1000;

            videoSeekBar.setProgress((int) pos);
            // The buffer percentage (0 to 100) times 10 maps onto the 0 to 1000 range.
            videoSeekBar.setSecondaryProgress(bufferPercent * 10);

            videoTime.setText(String.format("%s:%02d", seconds / 60, seconds % 60));

            // Reposts itself with a delay of 1000 minus pos ms (pos 250 waits 750 ms, pos 1000
            // waits 1000 ms). The loop runs until show removes it or the view detaches.
            mHandler.postDelayed(seekBarRunnable, SEEKBAR_MAX - (pos % SEEKBAR_MAX));
        }
    };
    /*
     * hide media controller
     */
    private Runnable hideMediaControllerRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls hideView directly, without mController.hide's playing check, so the controls
            // fade 3 seconds after the last interaction whatever the playback state.
            hideView();
        }
    };

    public void triggerController() {
        // The overlay's visibility is the toggle state: visible means hide, anything else means
        // show.
        if (videoFrame.getVisibility() == VISIBLE) {
            mController.hide();
        } else {
            mController.show();
        }
    }

    public void hideView() {
        Log.v(TAG, "hide()");

        if (mLoading) {
            Log.v(TAG, "hide mLoading......");
            return;
        }

        if (videoFrame.getVisibility() == GONE) {
            Log.v(TAG, "already gone");
            return;
        }
        // A 400 ms fade-out. fillAfter is false, so the view returns to full alpha after the
        // animation and the GONE set in onAnimationEnd is what actually hides it.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                mLoading = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Log.v(TAG, "videoFrame gone");
                videoFrame.setVisibility(GONE);

                mLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        videoFrame.clearAnimation();
        videoFrame.startAnimation(alphaAnimation);
    }

    private void showView() {
        Log.v(TAG, "show()");

        if (mLoading) {
            Log.v(TAG, "mLoading......");
            return;
        }

        if ((videoFrame.getVisibility() == VISIBLE)) {
            Log.v(TAG, "already VISIBLE");
            return;
        }

        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                Log.v(TAG, "videoFrame visible");
                // Made visible at the start so the fade-in is drawn from alpha 0.
                videoFrame.setVisibility(VISIBLE);

                mLoading = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        videoFrame.clearAnimation();
        videoFrame.startAnimation(alphaAnimation);
    }


    public CustomVideoPlayerCallback getCustomVideoPlayerCallback() {
        return customVideoPlayerCallback;
    }

    public void setCustomVideoPlayerCallback(CustomVideoPlayerCallback customVideoPlayerCallback) {
        this.customVideoPlayerCallback = customVideoPlayerCallback;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Hooks the host implements. The spinner is shown when content setup starts and hidden on
     * prepare or ad STARTED, the alert follows a setup exception, and onVideoEnded comes from
     * stopContent.
     */
    public interface CustomVideoPlayerCallback {
        void setProgressBarVisibility(int visibility);

        void showPlayerCallbackConnectionFailAlert();

        void onVideoEnded();
    }
}
