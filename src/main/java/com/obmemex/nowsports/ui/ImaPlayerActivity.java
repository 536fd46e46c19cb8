/*
 * Plays a video ad with the IMA SDK inside the container layout and hides the progress view once
 * the ad starts, completes or fails. setupViewPager builds the SDK settings, display container and
 * loader, then requests ads from SAMPLE_URL2. When the loader delivers an AdsManager, this
 * activity becomes its event and error listener and initialises it. The LOADED event starts
 * playback. ALL_ADS_COMPLETED or a manager error destroys the manager, and onDestroy destroys any
 * manager still held.
 */
package com.obmemex.nowsports.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.obmemex.nowsports.base.VideoActivity;

import euro.pccw.view.R;

import timber.log.Timber;

public class ImaPlayerActivity extends VideoActivity implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    private static final String SAMPLE_URL1 = "http://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=/94348418/Test_Preroll_Video&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=null&description_url=null&correlator=";
    private static final String SAMPLE_URL2 = "http://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=";
    private AdsManager mAdsManager;
    private View progressBar;


    public static void start(Context context) {
        Intent i = new Intent(context, ImaPlayerActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ima_player);
        // The progress view is looked up by an ID from the Facebook SDK's R class, so it is found
        // only if the layout declares that ID.
        progressBar = findViewById(com.facebook.R.id.progress_bar);
        setupViewPager();

    }

    private void setupViewPager() {
        ViewGroup containerLayout = findViewById(R.id.container);
        containerLayout.setVisibility(View.VISIBLE);
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings sdkSettings = sdkFactory.createImaSdkSettings();
        // Requests the ad UI strings in the zh-tw locale.
        sdkSettings.setLanguage("zh-tw");

        AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(containerLayout);
        AdsLoader adsLoader = sdkFactory.createAdsLoader(this, sdkSettings, adDisplayContainer);

        // Add listeners for when ads are loaded and for errors.
        adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                // The manager is kept so the LOADED event can start it and destroyAdsManager can
                // release it; init() leads the SDK to report LOADED to onAdEvent.
                mAdsManager = adsManagerLoadedEvent.getAdsManager();
                mAdsManager.addAdEventListener(ImaPlayerActivity.this);
                mAdsManager.addAdErrorListener(ImaPlayerActivity.this);
                mAdsManager.init();
            }
        });
        adsLoader.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
            @Override
            public void onAdError(AdErrorEvent event) {
                // This path only hides the progress view; it does not touch mAdsManager.
                Timber.d(event.getError(), "-364 , onAdError : %s", 1);
                onAdCompleted();
            }
        });
        AdsRequest adsRequest = sdkFactory.createAdsRequest();
        adsRequest.setAdTagUrl(SAMPLE_URL2);
        adsLoader.requestAds(adsRequest);


    }


    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            // Starts the ad only while a manager is held, since a completion or error may already
            // have destroyed it.
            case LOADED:
                Timber.d("-341 , onAdEvent : %s", "LOADED");
                if (mAdsManager != null) {
                    mAdsManager.start();
                }
                break;
            case STARTED:
                progressBar.setVisibility(View.GONE);
                Timber.d("-341 , onAdEvent : %s", "STARTED");
                break;
            case AD_PROGRESS:
                break;
            case CONTENT_PAUSE_REQUESTED:
                Timber.d("-354 , onAdEvent : %s", "CONTENT_PAUSE_REQUESTED");
                break;
            case CONTENT_RESUME_REQUESTED:
                Timber.d("-368 , onAdEvent : %s", "CONTENT_RESUME_REQUESTED");
                break;
            // Completion releases the manager before hiding the progress view, leaving the
            // container with no ad running.
            case ALL_ADS_COMPLETED:
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED");
                destroyAdsManager();
                onAdCompleted();
                break;
            default:
                Timber.d("-372 , onAdEvent : %s", adEvent.getType());
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Timber.e(adErrorEvent.getError(), "-336 , onAdError : %s", adErrorEvent);
        destroyAdsManager();
        onAdCompleted();
    }

    @Override
    protected void onDestroy() {
        destroyAdsManager();
        super.onDestroy();
    }

    /**
     * Checks for null and clears the field, so repeated calls from completion, an error and
     * onDestroy destroy the manager at most once.
     */
    private void destroyAdsManager() {
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }
    }

    private void onAdCompleted() {
        Timber.d("-135 , onAdCompleted : %s", 1);
        progressBar.setVisibility(View.GONE);

    }
}
