/*
 * Embeds a video player with its own controls and Google IMA ad playback in one layout, and
 * reports back to the host through CustomVideoPlayerCallback. The host sets the video and ad tag
 * URLs, calls build() to reset to a play button, then calls requestAd(). requestAd() either asks
 * IMA for ads, which play through the same TrackingVideoView because this class is the
 * VideoAdPlayer, or goes straight to playContent(). An ad error or CONTENT_RESUME_REQUESTED leads
 * to playContent(); once the media is prepared, the controls show, playback starts and a Handler
 * drives seek bar refreshes and a three-second auto hide. mPrepared gates control clicks, mLoading
 * keeps fade animations from overlapping, and fullscreen requests lock the orientation until the
 * device turns to match.
 */
package euro.pccw.view.ima.customplayer;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import euro.pccw.view.R;

import timber.log.Timber;

public class CustomVideoPlayer extends RelativeLayout implements VideoAdPlayer, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "CustomVideoPlayer";
    /**
     * Seek bar scale: progress runs from 0 to 1000 whatever the video length, so positions are
     * converted through the duration in both directions.
     */
    private static final int SEEKBAR_MAX = 1000;

    private ViewGroup adUiContainer;
    private FrameLayout videoFrame;
    private View videoController;
    private ImageButton videoButton;
    private ImageButton videoScreen;
    private TextView videoTime;
    private TextView totalTime;
    private SeekBar videoSeekBar;
    private TrackingVideoView videoView;

    private View backgroundView;

    /**
     * Passed to the IMA SDK settings in init() so ad UI text uses this language.
     */
    private final String LANGUAGE = "zh-tw";
    /**
     * True once onPrepared has run its setup after the last build(); click handlers ignore play,
     * pause and controller taps until then.
     */
    private boolean mPrepared = false;
    /**
     * Created with the constructing thread's looper; it carries the seek bar refresh, the auto
     * hide and the delayed hide after resume.
     */
    private Handler mHandler = new Handler();
    /**
     * Set while a fade animation on videoFrame is running; hideView and showView return early
     * while it is set so a second fade cannot start mid-way.
     */
    private boolean mLoading = false;
    private String adTagUrl = null;
    private String videoUrl = null;

    private AdsManager adsManager;
    private AdsLoader adsLoader;
    private AdDisplayContainer mAdDisplayContainer;
    private ImaSdkFactory sdkFactory;
    private ImaSdkSettings sdkSettings;
    private CustomVideoPlayerCallback customVideoPlayerCallback;
    private OrientationEventListener orientationListener;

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
     * Shared by all three constructors. In the layout editor it stops before inflating so the
     * preview needs no IMA or media setup.
     */
    private void init() {
        Log.d(TAG, "init()");
        if (isInEditMode()) {
            return;
        }
        inflate(getContext(), R.layout.custom_video_player, this);
        videoFrame = findViewById(R.id.videoFrame);
        videoController = findViewById(R.id.videoController);
        videoScreen = findViewById(R.id.videoScreen);
        videoButton = findViewById(R.id.videoButton);
        backgroundView = findViewById(R.id.backgroundView);
        backgroundView.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        videoScreen.setOnClickListener(this);
        videoTime = findViewById(R.id.videoTime);
        totalTime = findViewById(R.id.videoTotalTime);
        videoSeekBar = findViewById(R.id.videoSeekBar);
        videoSeekBar.setOnSeekBarChangeListener(this);
        // The max must match SEEKBAR_MAX because seekBarRunnable and onProgressChanged both scale
        // against that constant.
        videoSeekBar.setMax(SEEKBAR_MAX);
        videoView = findViewById(R.id.videoViewer);
        // Playback errors show a long toast. Returning true marks the error as handled, so
        // VideoView shows no dialog of its own.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getContext(), "連線失敗，未能播放影片。", Toast.LENGTH_LONG).show();
                return true;
            }
        });
        findViewById(R.id.picture_mode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                enterPictureInPicture();
            }
        });

        adUiContainer = findViewById(R.id.videoFrameAd);

        Log.v(TAG, "init ima sdk, set language to " + LANGUAGE);
        // The factory and settings are kept so requestAd and buildAdsRequest can build the loader
        // and the request later.
        sdkFactory = ImaSdkFactory.getInstance();
        sdkSettings = sdkFactory.createImaSdkSettings();
        sdkSettings.setLanguage(LANGUAGE);
    }

    /**
     * Picture-in-picture exists only from API 26, so on older devices the tap does nothing. The
     * window is requested at a fixed 16:9 ratio.
     */
    private void enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= 26) {
            PictureInPictureParams.Builder pip = new PictureInPictureParams.Builder();
            pip.setAspectRatio(new Rational(16, 9));
            PictureInPictureParams params = pip.build();

            getActivity().enterPictureInPictureMode(params);
        }
    }

    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        videoView.addCallback(videoAdPlayerCallback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // A duration of zero or less means the media is not prepared yet, so IMA gets
        // VIDEO_TIME_NOT_READY instead of a bogus 0/0 progress.
        int duration = videoView.getDuration();
        if (duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoView.getCurrentPosition(), duration);
    }

    @Override
    public int getVolume() {
        // IMA is always told the volume is 0, whatever the device volume is.
        return 0;
    }

    @Override
    public void loadAd(String adUrl) {
        Log.v(TAG, "loadAd");
        videoView.setVideoPath(adUrl);
    }

    @Override
    public void pauseAd() {
        Log.v(TAG, "pauseAd");
        videoView.pause();
    }

    @Override
    public void playAd() {
        Log.v(TAG, "playAd");
        videoView.start();
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        videoView.removeCallback(videoAdPlayerCallback);
    }

    @Override
    public void resumeAd() {
        Log.v(TAG, "resumeAd");
        videoView.start();
    }

    @Override
    public void stopAd() {
        Log.v(TAG, "stopAd");
        videoView.stopPlayback();
    }

    /**
     * Starts a session. With an ad tag it shows the ad container and asks IMA for ads; the loaded
     * listener then inits the manager, and LOADED starts it. Without a tag it plays content at
     * once. The play button is hidden in both cases so it cannot be tapped twice.
     */
    public void requestAd() {
        videoButton.setVisibility(GONE);
        if (adTagUrl != null) {
            adUiContainer.setVisibility(VISIBLE);
            // A new loader is created on every call; stopContent detaches the listeners from
            // whichever loader is current.
            adsLoader = sdkFactory.createAdsLoader(getContext(), sdkSettings);
            adsLoader.requestAds(buildAdsRequest(this.adTagUrl));
            adsLoader.addAdErrorListener(adErrorListener);
            adsLoader.addAdsLoadedListener(adsLoadedListener);
        } else {
            playContent();
        }
    }

    /**
     * Initiate the AdsRequest and ad display container.
     */
    private AdsRequest buildAdsRequest(String adUrl) {
        Log.v(TAG, "adUrl: " + adUrl);
        mAdDisplayContainer = sdkFactory.createAdDisplayContainer();
        mAdDisplayContainer.setAdContainer(adUiContainer);
        AdsRequest adsRequest = sdkFactory.createAdsRequest();
        adsRequest.setAdTagUrl(adUrl);
        adsRequest.setAdDisplayContainer(mAdDisplayContainer);
        return adsRequest;
    }

    /**
     * The hasVideo() guard tests the stored videoUrl field, not the argument. Stopping first
     * releases any ad media in the shared view before the new URI is set. Removing and then adding
     * videoAdPlayerCallback keeps it registered once, so onEnded fires stopContent only once
     * however many times this runs. The host progress bar shows until onPrepared hides it.
     */
    public void playContent(String videoUrl) {
        adUiContainer.setVisibility(GONE);
        if (hasVideo()) {
            try {
                Uri video = Uri.parse(videoUrl);
                videoView.stopPlayback();
                videoView.setVideoURI(video);
                videoView.setMediaController(mController);
                videoView.setOnPreparedListener(onPreparedListener);
                videoView.removeCallback(videoAdPlayerCallback);
                videoView.addCallback(videoAdPlayerCallback);
                videoButton.setVisibility(View.GONE);

                if (customVideoPlayerCallback != null) {
                    customVideoPlayerCallback.setProgressBarVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // Any exception while parsing or setting the URI is logged and reported to the
                // host as a connection failure; playback is not retried.
                Timber.d(e, "-392 , playContent : %s", 1);
                if (customVideoPlayerCallback != null) {
                    customVideoPlayerCallback.showPlayerCallbackConnectionFailAlert();
                }
            }
        } else {
            Log.e(TAG, "videoURL is empty");
        }
    }

    public void playContent() {
        playContent(this.videoUrl);
    }

    /**
     * Refreshes the seek bar and elapsed time, then reposts itself until its callbacks are
     * removed. Example: position 30500 ms, duration 120000 ms gives pos = 1000*30500/120000 = 254,
     * text "0:30" and a next run after 1000 - 254 = 746 ms.
     */
    private Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            int position = videoView.getCurrentPosition();
            // Clamped to at least 1 so the division below cannot divide by zero before the
            // duration is known.
            final int duration = Math.max(videoView.getDuration(), 1);
            final int buffering = videoView.getBufferPercentage();

            // The product is taken in long so 1000 times a long position cannot overflow int.
            final long pos = (long) SEEKBAR_MAX * position / duration;
            final int posSec = position / 1000;
            videoSeekBar.setProgress((int) pos);
            // The buffer percentage, 0 to 100, times 10 fits the 0 to 1000 seek bar range.
            videoSeekBar.setSecondaryProgress(buffering * 10);
            videoTime.setText(String.format("%s:%02d", posSec / 60, posSec % 60));
            mHandler.postDelayed(seekBarRunnable, 1000 - (pos % 1000));
        }
    };

    private Runnable hideMediaControllerRunnable = new Runnable() {
        @Override
        public void run() {
            hideView();
        }
    };

    /**
     * Passed to VideoView as its controller, but it draws no controller of its own. show() and
     * hide() fade this layout's videoFrame instead. Built in a field initializer, which runs after
     * the super constructor, so getContext() is already set.
     */
    private MediaController mController = new MediaController(getContext()) {
        @Override
        public void show() {
            // The button icon shows the action a tap will take: pause while playing, play
            // otherwise.
            showView();
            if (videoView.isPlaying()) {
                videoButton.setImageResource(R.drawable.btn_video_pause);
            } else {
                videoButton.setImageResource(R.drawable.btn_video);
            }
            // Removing first keeps only one seek bar refresh loop running. The refresh starts
            // after 10 ms, and the controls hide after three seconds.
            mHandler.removeCallbacks(seekBarRunnable);
            mHandler.postDelayed(seekBarRunnable, 10);
            mHandler.postDelayed(hideMediaControllerRunnable, 3000);
        }

        @Override
        public void hide() {
            // Controls stay on screen while the video is paused, so a paused player never fades
            // its own play button out.
            if (videoView.isPlaying()) {
                hideView();
            }
        }

        // Empty so VideoView cannot attach the controller to an anchor view, since this layout
        // draws all the controls.
        @Override
        public void setAnchorView(View view) {
            // ignore
        }
    };

    /**
     * Resets to the idle state: controller hidden, old playback stopped, prepare handling detached
     * and mPrepared cleared so the next onPrepared runs its setup again. With no video URL the
     * whole view is gone.
     */
    public void build() {
        videoController.setVisibility(GONE);
        if (hasVideo()) {
            setVisibility(VISIBLE);
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.setMediaController(null);
                videoView.setOnPreparedListener(null);
                mPrepared = false;
            }

            if (hasVideo()) {
                videoFrame.setVisibility(VISIBLE);
                videoButton.setVisibility(VISIBLE);
                videoButton.setImageResource(R.drawable.btn_video);
            } else {
                videoFrame.setVisibility(GONE);
            }

        } else {
            setVisibility(GONE);
        }
    }

    private void setOrientation(int requestedOrientation) {
        setOrientation(requestedOrientation, true);
    }

    /**
     * Locks the activity to the requested orientation. When setSensor is true, a listener waits
     * for the device to turn near that orientation and then hands rotation back to the sensor. Any
     * earlier listener is disabled first, so only one is active.
     */
    private void setOrientation(final int requestedOrientation, boolean setSensor) {
        if (getActivity() == null) {
            return;
        }
        getActivity().setRequestedOrientation(requestedOrientation);

        if (setSensor) {
            if (orientationListener != null) {
                orientationListener.disable();
            }
            // Hand rotation back to the sensor once the device reaches the requested orientation.
            orientationListener = new OrientationEventListener(getActivity()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    int targetPortrait;
                    int targetLandscape;
                    // Device angles that count as a match: 0 or 180 degrees for a portrait
                    // request, and 90 or 270 for any other request.
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        targetPortrait = 0;
                        targetLandscape = 180;
                    } else {
                        targetPortrait = 90;
                        targetLandscape = 270;
                    }
                    // The match must be within 10 degrees. Example: a reading of 85 against a
                    // target of 90 passes, and 80 does not.
                    if (epsilonCheck(orientation, targetPortrait, 10) || epsilonCheck(orientation, targetLandscape, 10)) {
                        if (getActivity() != null) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        // The listener switches itself off after the first match, so later turns
                        // are left to the sensor setting.
                        disable();
                        orientationListener = null;
                    }
                }

                private boolean epsilonCheck(int a, int b, int epsilon) {
                    // Both bounds are strict, so for a target of 0 only readings from 0 to 9 pass;
                    // 355 fails because angles do not wrap here.
                    return a > b - epsilon && a < b + epsilon;
                }
            };
            orientationListener.enable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending refresh, hide and delayed hide, so none of them touch the views
        // after detach.
        mHandler.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDetachedFromWindow();
    }

    private Activity getActivity() {
        // The context is cast straight to Activity, so the view must be inflated with an Activity
        // context.
        return (Activity) getContext();
    }

    private AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            Log.e(TAG, "onAdError:" + adErrorEvent.getError().getMessage());
            playContent();
        }
    };

    private AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent event) {
            // IMA drives playback: LOADED starts the ads, STARTED hides the host progress bar,
            // CONTENT_RESUME_REQUESTED plays the content, and ALL_ADS_COMPLETED frees the manager.
            switch (event.getType()) {
                case LOADED:
                    Log.v(TAG, "LOADED");
                    adsManager.start();
                    break;
                case STARTED:
                    Log.v(TAG, "STARTED");
                    if (customVideoPlayerCallback != null) {
                        customVideoPlayerCallback.setProgressBarVisibility(View.GONE);
                    }
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    Log.v(TAG, "CONTENT_PAUSE_REQUESTED");
                    break;
                case CONTENT_RESUME_REQUESTED:
                    Log.v(TAG, "CONTENT_RESUME_REQUESTED");
                    playContent();
                    break;
                case ALL_ADS_COMPLETED:
                    Log.v(TAG, "ALL_ADS_COMPLETED");
                    if (adsManager != null) {
                        adsManager.destroy();
                        adsManager = null;
                    }
                    break;
                default:
                    Log.v(TAG, "event.getType():" + event.getType());
                    break;
            }
        }
    };

    /**
     * Runs the first-prepare setup: play button showing pause, host progress bar hidden,
     * controller shown, playback started and total time filled in. Any later prepare returns at
     * once until build() clears mPrepared.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mPrepared) {
                Log.v(TAG, "prepared, break!!");
                return;
            }
            videoButton.setVisibility(VISIBLE);
            videoButton.setImageResource(R.drawable.btn_video_pause);
            if (customVideoPlayerCallback != null) {
                customVideoPlayerCallback.setProgressBarVisibility(View.GONE);
            }
            videoController.setVisibility(VISIBLE);

            mPrepared = true;
            Log.d(TAG, "onPrepared()");
            resumeContent();
            // Example: a duration of 125000 ms gives 125 s, shown as "2:05".
            totalTime.setText(String.format("%s:%02d", videoView.getDuration() / 1000 / 60, videoView.getDuration() / 1000 % 60));
        }
    };

    /**
     * Clears any leftover ad UI, starts playback and asks the controller to hide after one second.
     * The hide takes effect only if the video is playing by then.
     */
    private void resumeContent() {
        if (adUiContainer != null) adUiContainer.removeAllViews();

        resumeVideo();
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

    /**
     * Ends the session: the loader stops calling back and is told content is complete, the manager
     * is detached and destroyed, the ad views are cleared, and the host gets onVideoEnded. It runs
     * when the shared view reports onEnded.
     */
    public void stopContent() {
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

    /**
     * A null or empty URL counts as no video. build() and playContent() check it before touching
     * playback.
     */
    public boolean hasVideo() {
        Log.d(TAG, "hasVideo : " + this.videoUrl);
        return videoUrl != null && !videoUrl.equals("");
    }

    /**
     * Unlike pauseContent, this only pauses when playing and leaves the controls visible. mLoading
     * is cleared so a fade cut short by going to the background cannot block later show or hide
     * calls.
     */
    public void pauseContentInBackground() {
        if (videoView.isPlaying()) {
            Log.d(TAG, "pauseContentInBackground");
            videoView.pause();
            videoButton.setImageResource(R.drawable.btn_video);
            videoFrame.setVisibility(View.VISIBLE);
            mLoading = false;
        }
    }

    /**
     * Showing the controller after pausing brings back the play button and restarts the seek bar
     * refresh.
     */
    public void pauseContent() {
        if (videoView.isPlaying()) {
            videoView.pause();
            mController.show();
        }
        Log.v(TAG, "pauseContent()");
    }

    /**
     * Gets the manager once ads load and attaches both listeners before init(), so the LOADED
     * event that calls start() is not missed.
     */
    private AdsLoader.AdsLoadedListener adsLoadedListener = new AdsLoader.AdsLoadedListener() {
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            adsManager = adsManagerLoadedEvent.getAdsManager();
            // Attach event and error event listeners.
            adsManager.addAdErrorListener(adErrorListener);
            adsManager.addAdEventListener(adEventListener);
            Log.v(TAG, "adsManager.init()");
            adsManager.init();
        }
    };

    /**
     * Registered on the shared view by playContent; only onEnded acts, and ending playback there
     * runs stopContent.
     */
    private VideoAdPlayerCallback videoAdPlayerCallback = new VideoAdPlayerCallback() {
        @Override
        public void onEnded() {
            Log.v(TAG, "onEnded()");
            stopContent();
        }

        @Override
        public void onError() {
            Log.e(TAG, "onError()");
        }

        @Override
        public void onPause() {
            Log.v(TAG, "onPause()");
        }

        @Override
        public void onPlay() {
            Log.v(TAG, "onPlay()");
        }

        @Override
        public void onResume() {
            Log.v(TAG, "onResume()");
        }

        @Override
        public void onVolumeChanged(int a) {
            Log.v(TAG, "onVolumeChanged()");
        }

        @Override
        public void onBuffering() {
        }

        @Override
        public void onLoaded() {
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backgroundView:
                Log.d(TAG, "onClick backgroundView");
                // Taps on the video area toggle the controls, but only after the content is
                // prepared; during ads or loading they are ignored.
                if (mPrepared) {
                    triggerController();
                }
                break;
            case R.id.videoScreen:
                Log.d(TAG, "onClick videoScreen");
                toggleScreen();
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
                    // A play or pause tap restarts the three-second hide timer so the controls
                    // stay up right after the tap.
                    mHandler.removeCallbacks(hideMediaControllerRunnable);
                    mHandler.postDelayed(hideMediaControllerRunnable, 3000);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (videoView == null) return;
        if (!fromUser) return;
        int duration = videoView.getDuration();
        int newPosition = (int) ((long) duration * progress / SEEKBAR_MAX);
        int newPositionSec = newPosition / 1000;

        videoView.seekTo(newPosition);

        videoTime.setText(String.format("%s:%02d", newPositionSec / 60, newPositionSec % 60));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStartTrackingTouch");
        // Cancels the auto hide so the controls stay up while the user drags.
        mHandler.removeCallbacks(hideMediaControllerRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStopTrackingTouch");
        mHandler.postDelayed(hideMediaControllerRunnable, 3000);
        // Playback always restarts on release, even if the video was paused before the drag, and
        // the three-second hide is rescheduled.
        resumeVideo();
    }

    private void toggleScreen() {
        // The next state is chosen from the current screen orientation: in landscape the view
        // leaves fullscreen, otherwise it enters it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(false);
        } else {
            setFullScreen(true);
        }
    }

    /**
     * Swaps the fullscreen icon and locks the orientation. setOrientation then unlocks it once the
     * device turns to match.
     */
    public void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            videoScreen.setImageResource(R.drawable.ic_fullscreen_exit_24);
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            videoScreen.setImageResource(R.drawable.ic_fullscreen_24);
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void triggerController() {

        // videoFrame visibility stands for whether the controls are showing. A hide here still
        // does nothing while the video is paused.
        if (videoFrame.getVisibility() == VISIBLE) {
            mController.hide();
        } else {
            mController.show();
        }
    }

    public void hideView() {
        Log.v(TAG, "hide()");
        // A fade in progress wins; this call is dropped rather than queued.
        if (mLoading) {
            Log.v(TAG, "hide mLoading......");
            return;
        }

        if (videoFrame.getVisibility() == GONE) {
            Log.v(TAG, "already gone");
            return;
        }
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(400);
        // No fill after, so the frame returns to full alpha when the animation ends, and the GONE
        // set in onAnimationEnd is what keeps it hidden.
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLoading = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.v(TAG, "videoFrame gone");
                videoFrame.setVisibility(View.GONE);
                mLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Clearing first stops any previous animation from ending later and changing visibility
        // after this one.
        videoFrame.clearAnimation();
        videoFrame.startAnimation(anim);
    }

    private void showView() {
        Log.v(TAG, "show()");
        if (mLoading) {
            Log.v(TAG, "mLoading......");
            return;
        }

        if (videoFrame.getVisibility() == VISIBLE) {
            Log.v(TAG, "already VISIBLE");
            return;
        }

        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(400);
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.v(TAG, "videoFrame visible");
                // The frame is made visible when the fade starts, so it can show while its alpha
                // rises from 0.
                videoFrame.setVisibility(View.VISIBLE);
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
        videoFrame.startAnimation(anim);
    }

    public CustomVideoPlayerCallback getCustomVideoPlayerCallback() {
        return customVideoPlayerCallback;
    }

    public void setCustomVideoPlayerCallback(CustomVideoPlayerCallback customVideoPlayerCallback) {
        this.customVideoPlayerCallback = customVideoPlayerCallback;
    }

    /**
     * Host hooks: a URI setup failure shows an alert, the end of playback reports the video ended,
     * and the progress bar goes VISIBLE while loading and GONE once an ad starts or content is
     * prepared. The parameter is a View visibility constant.
     */
    public interface CustomVideoPlayerCallback {
        void showPlayerCallbackConnectionFailAlert();

        void onVideoEnded();

        void setProgressBarVisibility(int gone);
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    /**
     * Read only when requestAd() runs, so set it before that call; null skips ads.
     */
    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Read by hasVideo(), build() and the no-argument playContent(), so set it before build().
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
