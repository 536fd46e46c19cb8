package euro.pccw.view.ima;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import euro.pccw.view.R;

/**
 * Manages displaying and playing video content and ads using the IMA SDK.
 */
public class VideoPlayerController implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {
    private ImaSdkFactory mSdkFactory;
    private AdsLoader mAdsLoader;
    /**
     * Null until onAdsManagerLoaded, and set back to null once ALL_ADS_COMPLETED has destroyed it.
     */
    private AdsManager mAdsManager;
    private String mDefaultAdTagUrl = null;

    /**
     * VideoPlayerWithAdPlayback is an extended FrameLayout that handles the playback of content
     * video interrupted by ads.
     */
    private VideoPlayerWithAdPlayback mVideoPlayerWithAdPlayback;
    /**
     * True from CONTENT_PAUSE_REQUESTED or RESUMED until CONTENT_RESUME_REQUESTED, PAUSED or an ad
     * error; callers read it through getIsAdPlaying.
     */
    private boolean mIsAdPlaying;
    private AdDisplayContainer mAdDisplayContainer;

    /**
     * Constructor that handles IMA initialization.
     * 
     * @param mActivity Used to instantiate the IMA SDK and finished once the content is complete.
     * @param videoPlayerWithAdPlayback The video player used to play content and ads.
     * @param progressBar Loading indicator shown when content resumes after ads.
     */
    public VideoPlayerController(Activity mActivity, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback, ProgressBar progressBar) {
        // Assigned first because the listener below and requestAds() both use the player.
        mVideoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
        // mLoader is declared further down; that is legal for a field.
        mLoader = progressBar;
        Log.d("VideoPlayerController", "mVideoPlayerWithAdPlayback:" + mVideoPlayerWithAdPlayback);

        mVideoPlayerWithAdPlayback.setOnContentCompleteListener(new VideoPlayerWithAdPlayback.OnContentCompleteListener() {
            @Override
            public void onContentComplete() {
                // Allow post-roll ads to play.
                Log.i("VideoPlayerController","onContentComplete:");

                // Runs on the UI thread after 500 ms. The loader is told content is done, then the
                // activity is finished straight away. mActivity must stay effectively final for
                // this capture.
                mVideoPlayerWithAdPlayback.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Request post-roll ads.
                        mAdsLoader.contentComplete();
                        mActivity.finish();
                    }
                }, 500);

            }
        });

        mDefaultAdTagUrl =  "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&" +
                            "iu=/NETWORK_CODE/" + mActivity.getString(R.string.pre_roll_video_ad) + "&" +
                            "ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=null&description_url=null&" +
                            "correlator=";

        // Appending the current time in milliseconds gives each constructed tag its own correlator
        // value.
        mDefaultAdTagUrl = mDefaultAdTagUrl + System.currentTimeMillis();

        mIsAdPlaying = false;

        // Listeners are added before requestAds() so the loaded and error callbacks have somewhere
        // to go.
        mSdkFactory = ImaSdkFactory.getInstance();
        mAdsLoader = mSdkFactory.createAdsLoader(mActivity);
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(this);

        // Ads are requested while the constructor runs, so the player must already return its ad
        // player, UI container and progress provider.
        requestAds();
    }

    /**
     * Requests ads from the IMA SDK. The request must contain the ad tag URL, as well as information
     * about the viewport the ads will be displayed in.
     */
    private void requestAds() {
        requestAds(mDefaultAdTagUrl);
    }

    /**
     * Requests ads from the specified URL. The request must contain the ad tag URL, as well as
     * information about the viewport the ads will be displayed in.
     *
     * @param adTagUrl URL to be used for ad request.
     */
    private void requestAds(String adTagUrl) {
        Log.d("VideoPlayerController", "requestAds:"+ adTagUrl);

        // Each request gets a new display container bound to the current player and UI container.
        mAdDisplayContainer = mSdkFactory.createAdDisplayContainer();
        mAdDisplayContainer.setPlayer(mVideoPlayerWithAdPlayback.getVideoAdPlayer());
        mAdDisplayContainer.setAdContainer(mVideoPlayerWithAdPlayback.getAdUiContainer());

        // Create the ads request.
        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        request.setAdDisplayContainer(mAdDisplayContainer);
        // The progress provider lets the SDK time ads against the content position.
        request.setContentProgressProvider(mVideoPlayerWithAdPlayback.getContentProgressProvider());

        // Request the ad. After the ad is loaded, onAdsManagerLoaded() will be called.
        mAdsLoader.requestAds(request);
    }

    /**
     * This event is raised after the IMA SDK is finished parsing the ad tag. The AdsManager
     * passed into this callback contains the ads retrieved from the specified URL.
     * @param adsManagerLoadedEvent Contains the AdsManager used to load and play ads.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Get the ads manager.
        mAdsManager = adsManagerLoadedEvent.getAdsManager();
        // Set up listeners to respond to events of interest and start the ad playback.
        mAdsManager.addAdErrorListener(this);
        mAdsManager.addAdEventListener(this);
        // init() leads to a LOADED event, and onAdEvent starts playback from there.
        mAdsManager.init();
    }

    /**
     * An event raised when there is an error loading or playing ads.
     * @param adErrorEvent AdEvent.AdErrorListener
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Errors during loading and during playback both resume the content, so the viewer is not
        // left on a paused player.
        Log.e("VideoPlayerController", "Ad Error: " + adErrorEvent.getError().getMessage());
        mIsAdPlaying = false;
        mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
    }

    private ProgressBar mLoader;

    /**
     * The IMA SDK calls this method on ad events; content is paused or resumed and the ad
     * playing state is tracked accordingly.
     * @param adEvent Notifies listeners about the status of ad playback.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.i("VideoPlayerController", "Event: " + adEvent.getType());
        switch (adEvent.getType()) {
            case LOADED:
                // AdEventListener.LOADED will be fired when ads are ready to be played.
                // AdsManager.start() begins ad playback.
                mAdsManager.start();
                break;

            case CONTENT_PAUSE_REQUESTED:
                // AdEventListener.CONTENT_PAUSE_REQUESTED will fire when the SDK wants to pause
                // the content video so a perceived ad can be played.
                mVideoPlayerWithAdPlayback.pauseContentForAdPlayback();
                mIsAdPlaying = true;
                break;

            case CONTENT_RESUME_REQUESTED:
                // AdEventListener.CONTENT_RESUME_REQUESTED will fire when the SDK wants to
                // resume the content video because a perceived ad has finished playing.
                mLoader.setVisibility(View.VISIBLE);

                mVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback();
                mIsAdPlaying = false;
                break;

            // PAUSED and RESUMED refer to the ad itself, so they change only the flag and never
            // touch the content.
            case PAUSED:
                mIsAdPlaying = false;
                break;

            case RESUMED:
                mIsAdPlaying = true;
                break;

            case ALL_ADS_COMPLETED:
                // AdEventListener.ALL_ADS_COMPLETED will fire when the all ads are finished playing.
                // AdsManager.destroy() will unload all the ad resources and should be called
                // after the ad is finished.
                if (mAdsManager != null) {
                    // Destroyed once, then cleared, so later events skip it; a new
                    // onAdsManagerLoaded sets it again.
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                break;

            default:
                // Other events are ignored.
        }
    }

    /**
     * This call will tell the VideoPlayerWithAdPlayback what the URL to the content video
     * should be.
     *
     * @param contentVideoPath URL to content video.
     */
    public void setContentVideo(String contentVideoPath) {
        mVideoPlayerWithAdPlayback.setContentVideoPath(contentVideoPath);
    }

    /**
     * Saves the current playback position of the VideoPlayerWithAdPlayback, in milliseconds from
     * the beginning of the content video.
     */
    public void savePosition() {
        // Delegates to the player; pair it with restorePosition so content resumes where it left
        // off.
        mVideoPlayerWithAdPlayback.savePosition();
    }

    /**
     * Restores the previous playback position of the VideoPlayerWithAdPlayback, in milliseconds
     * from the beginning of the content video.
     */
    public void restorePosition() {
        mVideoPlayerWithAdPlayback.restorePosition();
    }

    /**
     * @return Whether an ad is currently playing.
     */
    public boolean getIsAdPlaying() {
        return mIsAdPlaying;
    }

    /**
     * Gets the video player for the controller.
     */
    public VideoPlayerWithAdPlayback getVideoPlayerWithAdPlayback(){
        return mVideoPlayerWithAdPlayback;
    }
}
