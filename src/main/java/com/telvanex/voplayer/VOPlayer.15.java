/*
 * Exposes a media player's controls: seeking, audio, ads, cookies, analytics, custom modes and
 * choice of data source. Most public methods first call isChildPlayerActive(); when it returns
 * true they forward the same call to delegatePlayer and return. Otherwise they store a value in a
 * field and pass it to an internal call on this instance. setCustomMode turns each map key into a
 * numbered setting or a plain key-value call, and recomputes bitrate limits when the max-height
 * flag changes. setDataSource goes through smartLibManager when that is enabled, recording adUrl,
 * and otherwise opens the URI directly.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.os.PowerManager;
import com.telvanex.common.VOUtils;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Each forwarding branch returns before any field of this instance is touched, so while a child
 * player is active this instance's own settings stay as they were.
 */
public class VOPlayer implements PlayerInterface {

    /**
     * Options to select which type of audio presenter to use.
     */
    public enum AudioPresenter {
        /**
         * Use OpenSL ES for sound management.
         */
        OPENSL,
        /**
         * Use the Android AudioTrack API for sound management.
         */
        AUDIOTRACK
    }

    /**
     * Interface definition for a callback to be invoked when the video size is known or updated.
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Called when one or both the dimensions for the video are known or changed.
         *
         * @param vo     the VO player for which the video size has changed
         * @param width  the width of the video
         * @param height the height of the video
         */
        void onVideoSizeChanged(VOPlayer vo, int width, int height);
    }

    private static int instanceCount = 0;
    /**
     * The outer player's seekTo(int, int) writes this field on delegatePlayer, so the delegate
     * holds the last seek target even while it is not the active player.
     */
    private int resumePosition;
    private String logTag;
    private String cookie;
    private String adCookie;
    private String adUserAgent;
    private String adHttpCustomHeader;
    private VOSurfaceView surfaceView = null;
    private VOSurfaceView surfaceView2 = null;
    private CancellableTask playbackThread;
    /**
     * Written only by setApplicationInBackground, which also hands the same flag to
     * setPlaybackStarted.
     */
    private boolean applicationInBackground;
    private boolean activitySecureAllowed;
    /**
     * Holds the flag given to setClearVideoViewAtReset; it starts as true until that method is
     * called.
     */
    private boolean autoPlay2 = true;
    private int audioStreamType;
    private PowerManager.WakeLock wakeLock = null;
    private VOSystemInfo systemInfo = null;
    private VOAdBannerManager adBannerManager;
    /**
     * The child player that receives forwarded calls whenever isChildPlayerActive() is true; when
     * it is set but inactive, seekTo(int, int) still records the seek position on it.
     */
    private VOPlayer delegatePlayer = null;
    private Context appContext = null;
    private VOFingerprintData fingerprintData = null;
    /**
     * Set from the "CodecType" custom-mode key, and only to values from 0 to 9 inclusive; a value
     * outside that range leaves the earlier value in place.
     */
    private int drmLevel = 0;
    /**
     * Set back to false at the start of every setCustomMode call, so it stays true only while each
     * call includes "DisableMaxPlayableHeight" with value 1.
     */
    private boolean disableMaxPlayableHeight = false;
    /**
     * True after setAlternateByIndex(-1) and false after any other index, whatever the internal
     * call returned.
     */
    private boolean abrAutomatic = true;
    /**
     * Assigned only on the smartLibManager path of setDataSource: the raw string for the String
     * overload, or a path or full URI string for the Uri overload.
     */
    private String adUrl;
    private boolean eventPlaylistEnabled2;
    private VOSmartLibManager smartLibManager;

    /**
     * As a set, it holds a listener only once however often it is added, and removing one that is
     * absent has no effect.
     */
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

    /**
     * Read by seekTo(int, int) in mode 2, which uses its state and index to pick the seek
     * position.
     */
    FrameProvider thumbnailProcessor;

    private int currentIndex = -1;
    protected EventHandler eventHandler2;
    private DisplayHelper eventDispatcher;


    /**
     * Public mutable holder for one int index, which starts at -1 until a caller writes it.
     */
    public static class IndexHolder {
        public int index = -1;
    }

    /**
     * Plain bundle of fields with no behaviour; each field keeps Java's default (0, false or 0.0)
     * until assigned.
     */
    private static class PlayerSettings {
        int lengthInSeconds;
        boolean enabled;
        boolean active;
        int mode;
        int minValue;
        int maxValue;
        boolean visible;
        boolean paused;
        boolean muted;
        int level;
        double startX;
        double startY;
        double endX;
        double endY;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;
    }

    /**
     * Plain record of one event: an id and type, a start and end time held as long, and a string
     * payload.
     */
    private static class EventInfo {
        int id;
        int type;
        long startTime;
        long endTime;
        String data;
    }


    /**
     * Waits for a surface, then posts message 11002 to eventHandler2; if the wait fails or no
     * handler exists, it moves the state from PREOPENING back to CREATED instead.
     */
    private class PreopenThread extends Thread {
        @Override
        public void run() {
            // waitForSurface() runs first, and the handler null check runs only once a surface is
            // ready; if either fails, control goes to the rollback branch.
            if (waitForSurface() && null != eventHandler2) {
                Message msg = eventHandler2.obtainMessage(11002);
                eventHandler2.sendMessage(msg);
            } else {
                // The state is reset only if it is still PREOPENING, so a state that another path
                // changed in the meantime is not overwritten.
                if (PlayerState.PREOPENING == state) {
                    state = PlayerState.CREATED;
                }
            }
        }
    }

    /**
     * Ad request options with public fields; the constructor sets every default, so a new instance
     * is usable without further setup.
     */
    public static class AdRequestOptions {
        public boolean nonLinearClosable;
        public int nonLinearDurationOverride;
        public boolean vmapAutoRefresh;
        public int vmapAutoRefreshPeriod;
        public int vmapSkipOffsetOverrideStatus;
        public String vmapSkipOffsetOverrideValue;
        public int vmapSeekBackwardPlayUpTo;
        public int vmapSeekForwardPlayUpTo;
        public boolean vmapEnableUpToPoliciesForStartAt;
        public boolean vastReportLastProgressEvent;
        public boolean vastDefineUrlOnly;
        public boolean vastV20SkipAllowed;
        public int vastMaxBitrateAllowed;
        /**
         * Changed at run time by setAdCallbackForTunnelSkipping, as long as the options object
         * exists.
         */
        public boolean waitCallback;
        public boolean disableTunnelIfAdUnavailable;
        public boolean disableTunnelIfAdRedirect;

        /**
         * Uses -1 for the override, period, status and seek-forward values, 0 for seek-backward
         * and the bitrate cap, and null for the skip-offset string; vastV20SkipAllowed is the only
         * flag that starts as true.
         */
        public AdRequestOptions() {
            nonLinearClosable = false;
            nonLinearDurationOverride = -1;
            vmapAutoRefresh = false;
            vmapAutoRefreshPeriod = -1;
            vmapSkipOffsetOverrideStatus = -1;
            vmapSkipOffsetOverrideValue = null;
            vmapSeekBackwardPlayUpTo = 0;
            vmapSeekForwardPlayUpTo = -1;
            vmapEnableUpToPoliciesForStartAt = false;
            vastReportLastProgressEvent = false;
            vastDefineUrlOnly = false;
            waitCallback = false;
            disableTunnelIfAdUnavailable = false;
            disableTunnelIfAdRedirect = false;
            vastMaxBitrateAllowed = 0;
            vastV20SkipAllowed = true;
        }
    }

    /**
     * May be null; setAdCallbackForTunnelSkipping checks for null and drops its flag when no
     * options object is present.
     */
    private AdRequestOptions adRequestOptions;

    private enum WmkFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT;
    }

    /**
     * Class providing the configuration for the {@link VOAdBannerManager} class.

     */
    public static class AdBannerParameters {
        /**
         * AdBanner event types reported to {@link com.telvanex.voplayer.VOPlayer.AdBannerParameters.OnAdBannerEventListener}. 值类型: 枚举值
         */
        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED;
        }

        /**
         * Interface definition for a callback to be invoked when there is an AdBanner event.

         */
        public interface OnAdBannerEventListener {
            /**
             * Called to notify an AdBanner event.
             *
             * @param adBannerEventType event type
             * @param eventData         event related data
             */
            void onAdBannerEvent(AdBannerEventType adBannerEventType, Object eventData);
        }

        /**
         * Defines visibility status of the AdBanner image, default is false. 值类型: 布尔
         */
        public boolean visibility = false;
        /**
         * Defines if the AdBanner is closable, default is false. 值类型: 布尔
         */
        public boolean closable = false;
        /**
         * Defines the AdBanner visibility time (duration), default is -1. 值类型: 整型
         */
        public int duration = -1;
        /**
         * Defines the AdBanner HTTP URL request, default is NULL. 值类型: 字符串
         */
        public String requestURL = null;

        /**
         * Removes registered listener.
         *
         * @param listener A valid AdBanner event listener.
         * @see VOPlayer.AdBannerParameters.OnAdBannerEventListener
         */
        public void removeOnAdBannerEventListener(OnAdBannerEventListener listener) {
            // Only one listener slot exists, so this clears it whatever listener is passed in.
            this.eventListener = null;
        }

        /**
         * Registers A VOAdBanner Listener.
         *
         * @see VOPlayer.AdBannerParameters.OnAdBannerEventListener
         */
        public void setOnAdBannerEventListener(OnAdBannerEventListener listener) {
            // Replaces any earlier listener, because the class keeps a single slot and not a list.
            this.eventListener = listener;
        }

        /**
         * Package-private single slot shared by the set and remove methods above.
         */
        OnAdBannerEventListener eventListener = null;
    }

    public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if(isChildPlayerActive()) {
            delegatePlayer.removeOnVideoSizeChangedListener(listener);
            return;
        }

        // Runs only when no child player is active.
        videoSizeListeners.remove(listener);
    }

    @Override
    public void reset() {
        // No isChildPlayerActive() check here, so reset always acts on this instance even when a
        // child player is active.
        resetPlayback(true);
    }

    protected int getPlaybackMode() {
        // Like reset, this does not forward to delegatePlayer and always returns this instance's
        // own value.
        return this.MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();
    }

    @Override
    public void seekTo(int timeMs) {
        if(isChildPlayerActive()) {
            delegatePlayer.seekTo(timeMs);
            return;
        }

        // The seek target is logged with the crash reporter and the backend marker is set before
        // the seek itself runs.
        VOCrashReporter.logEvent(logTag, "java3: " + timeMs);
        setBackendUrl("java3");
        // Passes mode 0, so a seek through this overload never takes the thumbnail branch.
        this.seekTo(timeMs, 0);
    }

    @Override
    public void seekTo(int timeMs, int seekMode){
        if(isChildPlayerActive()) {
            delegatePlayer.seekTo(timeMs, seekMode);
            return;
        }
        // A delegate that exists but is not active still has the requested time stored as its
        // resumePosition.
        if(delegatePlayer != null)
            delegatePlayer.resumePosition = timeMs;

        // Mode 2 uses an available thumbnail frame position when there is one
        if (null != thumbnailProcessor &&
                2 == seekMode &&
                ((FrameProvider.ThumbnailState.AVAILABLE == thumbnailProcessor.getState()) ||
                        FrameProvider.ThumbnailState.COMPLETE == thumbnailProcessor.getState())
                ) {
            // Example: seekTo(5000, 2) with the thumbnail state AVAILABLE and getIndex() returning
            // 4800 seeks to 4800 in mode 1; if getIndex() returns 0, the time stays 5000 but the
            // mode still becomes 1.
            int index = thumbnailProcessor.getIndex();
            if(0 != index)
                timeMs = index;
            seekMode = 1;

        } else if (2 == seekMode) {
            // Without a usable thumbnail, mode 2 falls back to 0, so the internal seek never
            // receives mode 2; any mode other than 0, 1 or 2 is passed on unchanged.
            seekMode = 0;
        }

        // Receives the time and mode after the mode-2 adjustment above.
        this.NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(timeMs, seekMode);
    }

    public void setAdCallbackForTunnelSkipping(boolean flag) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdCallbackForTunnelSkipping(flag);
            return;
        }

        // With no options object, the flag is not stored anywhere.
        if(null != adRequestOptions)
            adRequestOptions.waitCallback = flag;
    }

    public void setAdCookie(String cookie2) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdCookie(cookie2);
            return;
        }

        // A null cookie is still stored in the field, but only a non-null one is passed to the
        // internal call.
        this.adCookie = cookie2;
        if(null != adCookie) {
            this.MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(adCookie);
        }
    }

    public void setAdHttpCustomHeader(String customHeader) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdHttpCustomHeader(customHeader);
            return;
        }

        // Same pattern as the cookie setters: the field always takes the value, and only a
        // non-null header is passed on.
        this.adHttpCustomHeader = customHeader;
        if(null != this.adHttpCustomHeader) {
            this.NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(this.adHttpCustomHeader);
        }
    }

    @Override
    public void setAdSeekToAllowed(boolean flag) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdSeekToAllowed(flag);
            return;
        }

        // Passed straight to the internal call, with no local field kept.
        this.OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(flag);
    }

    public void setAdSkipPrevention(boolean flag) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdSkipPrevention(flag);
            return;
        }

        // Passed straight to the internal call, with no local field kept.
        this.RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(flag);
    }

    public void setAdUserAgent(String userAgent2) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAdUserAgent(userAgent2);
            return;
        }

        // A null user agent clears the field but is not passed on.
        this.adUserAgent = userAgent2;
        if(null != this.adUserAgent) {
            this.MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(this.adUserAgent);
        }
    }

    @Override
    public int setAlternateByIndex(int index) throws UnsupportedOperationException {
        if(isChildPlayerActive()) {
            return delegatePlayer.setAlternateByIndex(index);
        }

        // The internal call runs first and its return value is passed back unchanged; abrAutomatic
        // is updated afterwards either way.
        int ret = this.Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(index);
        abrAutomatic = (-1 == index);

        return ret;
    }

    public void setAnalyticsMetadata(String key, String value) throws IllegalArgumentException, IllegalStateException {
        if(isChildPlayerActive()) {
            delegatePlayer.setAnalyticsMetadata(key, value);
            return;
        }

        // Both the length check and the empty-value check throw IllegalStateException; for
        // example, "CDN_ID" has exactly 6 characters and passes, while a 5-character key does not.
        if (null == key || key.length() < 6) {
            throw new IllegalStateException();
        }
        if (null == value || value.length() < 1) {
            throw new IllegalStateException();
        }

        boolean isAllowed = true;
        String[] allowedeKey1 = {"CHANNEL_ID", "CHANNEL_NAME", "CONTENT_ID", "CONTENT_NAME", "OPERATOR_NAME", "ACCOUNT_ID", "PROFILE_ID", "APPLICATION_NAME", "APPLICATION_VERSION",
                "CDN_ID", "SERIAL_NUMBER_ID", "PROGRAM_NAME"};
        // When containsAny matches against the first list, the key is renamed by exact comparison,
        // e.g. both CHANNEL_ID and CONTENT_ID become "SES_CONTENT_ID#", and ACCOUNT_ID becomes
        // "SES_SESSION_ACCOUNT-ID#".
        if (this.containsAny(key,allowedeKey1)) {
            key = (key.equals("CONTENT_ID") || key.equals("CHANNEL_ID")) ? "SES_CONTENT_ID#" : (
                    (key.equals("CONTENT_NAME") || key.equals("CHANNEL_NAME")) ? "SES_CONTENT_NAME#" : (
                            key.equals("OPERATOR_NAME") ? "MDA_DEVICE_OPERATOR#" : (
                                    key.equals("ACCOUNT_ID") ? "SES_SESSION_ACCOUNT-ID#" : (
                                            key.equals("PROFILE_ID") ? "SES_SESSION_USER-ID#" : (
                                                    key.equals("APPLICATION_NAME") ? "MDA_APPLICATION_NAME#" : (
                                                            key.equals("APPLICATION_VERSION") ? "MDA_APPLICATION_VERSION#" : (
                                                                    key.equals("CDN_ID") ? "SES_CDN_SESSION-ID#" : (
                                                                            key.equals("SERIAL_NUMBER_ID") ? "SES_SESSION_SERIAL-ID#" : (
                                                                                    key.equals("PROGRAM_NAME") ? "SES_CONTENT_PROGRAM_NAME#" : ""
                                                                            )
                                                                    )
                                                            )
                                                    )
                                            )
                                    )
                            )
                    )
            );
        } else {
            String[] allowedKey2 = {"APP_PAUSE_NB_USER#", "SES_SESSION_TYPE#", "SES_CONTENT_GENRE#", "SES_CONTENT_SEASON_NB#", "SES_CONTENT_EPISODE_NB#",
                    "SES_CONTENT_LANGUAGE#", "SES_CONTENT_PARENTAL_RATING#", "SES_CONTENT_TYPE#", "SES_CONTENT_PROVIDER#",
                    "SES_CONTENT_PROGRAM_ID#", "APP_RETRY_NUMBER#", "APP_PLAYBACK_SESSION_ID#", "MDA_APPLICATION_LANGUAGE#",
                    "SES_SESSION_SUBSCRIPTION_TYPE#", "SES_PLAYBACK_STARTUP_TIME#"};
            // Keys outside the first list must exactly match one of these names, which already
            // carry the trailing "#", so they are passed on without renaming.
            isAllowed = Arrays.asList(allowedKey2).contains(key);
        }
        // A key that is not allowed and an internal call that returns false both end in
        // IllegalArgumentException.
        if (isAllowed) {
            if(!this.NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(key, value)) {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void setApplicationInBackground(boolean isApplicationInBackground) {
        if(isChildPlayerActive()) {
            delegatePlayer.setApplicationInBackground(isApplicationInBackground);
            return;
        }

        applicationInBackground = isApplicationInBackground;
        setPlaybackStarted(isApplicationInBackground);
    }

    @Override
    public void setAudioBoosterMode(int loudness) throws UnsupportedOperationException {
        if(isChildPlayerActive()) {
            delegatePlayer.setAudioBoosterMode(loudness);
            return;
        }

        // Example: -1 turns the booster off and sends loudness 0, while 3 turns it on with
        // loudness 3; the first argument is 1 in both cases.
        if(-1 == loudness) {
            this.MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1, false, 0);
        }
        else {
            this.MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1,  true, loudness);
        }
    }

    @Override
    public int setAudioLatency(int latencyMs) {
        if(isChildPlayerActive()) {
            return delegatePlayer.setAudioLatency(latencyMs);
        }

        // The internal call's result is returned unchanged.
        return this.MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(latencyMs);
    }

    @Override
    public void setAudioPresenter(VOPlayer.AudioPresenter presenterType) throws UnsupportedOperationException, IllegalStateException {
        if(isChildPlayerActive()) {
            delegatePlayer.setAudioPresenter(presenterType);
            return;
        }

        // Sends the enum ordinal (OPENSL is 0, AUDIOTRACK is 1), so reordering the enum constants
        // changes the value sent.
        this.QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(presenterType.ordinal());
    }

    public void setAudioStreamType(int streamType) {
        if(isChildPlayerActive()) {
            delegatePlayer.setAudioStreamType(streamType);
            return;
        }

        // The stream type is kept locally and then passed to the internal call.
        this.audioStreamType = streamType;
        this.NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(streamType);
    }

    @Override
    public int setAudioTrack(String langPref) throws UnsupportedOperationException {
        if(isChildPlayerActive()) {
            return delegatePlayer.setAudioTrack(langPref);
        }

        // A null preference returns -1 without making the internal call.
        return ((null != langPref) ? this.NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(langPref) : -1);
    }

    public void setClearVideoViewAtReset(boolean status) {
        if(isChildPlayerActive()) {
            delegatePlayer.setClearVideoViewAtReset(status);
            return;
        }

        // Only stored here; nothing is passed to an internal call.
        this.autoPlay2 = status;
    }

    public void setCookie(String cookie2) {
        if(isChildPlayerActive()) {
            delegatePlayer.setCookie(cookie2);
            return;
        }

        // As with the ad cookie, null is stored but not passed on.
        this.cookie = cookie2;
        if(null != cookie) {
            this.M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(cookie);
        }
    }

    public void setCustomMode(Map<String, Object> customParams) throws IllegalArgumentException, UnsupportedOperationException {
        if(isChildPlayerActive()) {
            delegatePlayer.setCustomMode(customParams);
            return;
        }

        // The old value is saved and the flag cleared before the loop, so a call without the
        // "DisableMaxPlayableHeight" key turns the limit back on; e.g. previously true and the key
        // absent now means false, which triggers initBitrateLimits.
        boolean previousDisableMaxHeight = disableMaxPlayableHeight;
        disableMaxPlayableHeight = false;

        // A null map applies no keys but still clears the max-height flag above.
        if (null != customParams) {
            Set<String> set = customParams.keySet();
            for (String key : set) {
                int value = 0;
                if (key.equals("AdaptiveBitrateSensitivity")) {
                    // Integer-valued keys are cast and unboxed, so a null or non-Integer value
                    // throws from the cast or the unboxing.
                    value = (Integer) customParams.get(key);
                    // Value 1 sends setting 1 with 0, value 2 sends setting 3 with -1, and any
                    // other value is ignored.
                    if (1 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(1, 0);
                    } else if (2 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(3, -1);
                    }
                } else if (key.equals("LiveLatency")) {
                    value = (Integer) customParams.get(key);
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(4, value);
                } else if (key.equals("ZeroLagAlternateSwicthDemo")) {
                    // Only the key's presence matters; its value is never read and setting 2 is
                    // always sent with 0.
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(2, 0);
                } else if (key.equals("FaasOfflineMode")) {
                    // The string value is resolved with resolveAssetPath and handed to a static
                    // VOFragmentationManager call, which is not tied to this player instance.
                    VOFragmentationManager.setOfflineMode(this.resolveAssetPath((String) customParams.get(key)));
                } else if (key.equals("FaasForceAsynchronousRequest")) {
                    value = (Integer) customParams.get(key);
                    if (1 == value) {
                        // Only 1 turns forced asynchronous requests on; any other Integer turns
                        // them off.
                        VOFragmentationManager.setForceAsynchronousRequest(true);
                    } else {
                        VOFragmentationManager.setForceAsynchronousRequest(false);
                    }
                } else if (key.equals("ScrubbingMode")) {
                    // Passed on unchanged through the same key-value call as the default branch.
                    RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(key, customParams.get(key));
                } else if(key.equals("CodecType")) {
                    value = (Integer)customParams.get(key);
                    // Example: 4 is stored in drmLevel, while 12 or -1 is ignored.
                    if(0 <= value && 9 >= value) {
                        this.drmLevel = value;
                    }
                } else if (key.equals("AlternativeMediaCodecTime")) {
                    RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(key , customParams.get(key));
                } else if (key.equals("DisableMaxPlayableHeight")) {
                    value = (Integer)customParams.get(key);
                    // Only 1 sets the flag; any other Integer leaves it false.
                    if (1 == value) {
                        disableMaxPlayableHeight = true;
                    } else {
                        disableMaxPlayableHeight = false;
                    }
                } else if (key.equals("SmoothStreamingUpdateManifest")) {
                    value = (Integer)customParams.get(key);
                    // Unlike TemporaryRedirectAsPermanent, values other than 0 or 1 send nothing
                    // here.
                    if (1 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 1);
                    } else if (0 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 0);
                    }
                } else if (key.equals("PreferredIPResolveType")) {
                    value = (Integer)customParams.get(key);
                    // The value is passed as is under setting 6, with no range check.
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(6, value);
                } else if (key.equals("TemporaryRedirectAsPermanent")) {
                    value = (Integer)customParams.get(key);
                    // Any value other than 1 sends 0 under setting 7.
                    if (1 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 1);
                    } else {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 0);
                    }
                } else if (key.equals("DolbyAudio")) {
                    // The value in the map is ignored; the code sent comes from systemInfo through
                    // VOUtils.getDolbySupportCode.
                    value = VOUtils.getDolbySupportCode(systemInfo);
                    this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(value));
                } else if(key.equals("AdBanner")) {
                    AdBannerParameters abParameters = (AdBannerParameters)customParams.get(key);
                    // A new manager is built on each call that includes this key, replacing any
                    // earlier adBannerManager.
                    adBannerManager = new VOAdBannerManager(abParameters);
                } else if(key.equals("LowLatencyCMAF")) {
                    value = (Integer)customParams.get(key);
                    // Value passed as is under setting 8; the next key uses setting 9 the same
                    // way.
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(8, value);
                } else if(key.equals("ForceKeepLatency")) {
                    value = (Integer)customParams.get(key);
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(9, value);
                } else if (key.equals("AutoPauseIfHdmiUnplugged")) {
                    // Applied only when systemInfo reports a TV device; elsewhere the key is
                    // dropped.
                    if(systemInfo.isTV) {
                        RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(key, customParams.get(key));
                    }
                } else if(key.equals("ManifestDownloadTimeout")) {
                    value = (Integer) customParams.get(key);
                    // Value passed as is under setting 11.
                    this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(11, value);
                } else if(key.equals("AudioPrefetch")) {
                    value = (Integer) customParams.get(key);
                } else if (key.equals("OpenSLPresenterGainDb") ||
                        key.equals("OpenSLPresenterPerformanceMode")) {

                    // Both presenter keys are passed on by name with their values unchanged.
                    RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(key, customParams.get(key));
                } else if (key.equals("ActivitySecureAllowed")) {
                    // The Boolean cast means this key needs a Boolean value, and an existing
                    // surfaceView is updated at once.
                    activitySecureAllowed = (Boolean) customParams.get(key);
                    if(null != surfaceView) {
                        surfaceView.setActivitySecureAllowed(activitySecureAllowed);
                    }
                }else if(key.equals("IptvDisableFastZapping")) {
                    value = (Integer)customParams.get(key);
                    // Setting 12 is sent only for values 0 and 1; any other value sends nothing.
                    if (1 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 1);
                    } else if (0 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 0);
                    }
                } else if(key.equals("IptvDisableForceLatency")) {
                    value = (Integer)customParams.get(key);
                    // Setting 13 gets 1 for value 1 and 0 for anything else.
                    if (1 == value) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 1);
                    } else {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 0);
                    }
               } else {
                    // Any other key is passed on unchanged
                    RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(key, customParams.get(key));
               }
            }
        }

        // disableMaxPlayableHeight changed: update bitrate limits
        if(previousDisableMaxHeight != disableMaxPlayableHeight) {
            // The limits are rebuilt with appContext only when the flag's final value differs from
            // its value before the call.
            initBitrateLimits(this.appContext);
        }
    }


    public void setDataSource(Context context, Uri url) throws IOException, IllegalArgumentException, SecurityException {
        if(isChildPlayerActive()) {
            delegatePlayer.setDataSource(context, url);
            return;
        }

        // When enabled, attach(this) runs before the source reaches smartLibManager, and adUrl is
        // recorded along the way.
        if(smartLibManager.isEnabled()) {
            smartLibManager.attach(this);
            if(null != url) {
                String scheme = url.getScheme();
                adUrl = (null == scheme || scheme.equals("file") ? url.getPath() : url.toString());
            }
            smartLibManager.setDataSource(context, url);
        }
        else {
            // Without smartLibManager, the URI is opened directly and adUrl is not changed.
            setDataSourceUri(context, url);
        }
    }

    public void setDataSource(String url) throws IOException, IllegalArgumentException {
        if(isChildPlayerActive()) {
            delegatePlayer.setDataSource(url);
            return;
        }

        if(smartLibManager.isEnabled()) {
            smartLibManager.attach(this);
            // The String overload stores the URL exactly as given, with no scheme or path
            // handling.
            adUrl = url;
            smartLibManager.setDataSource(url);
        }
        else {
            // Without smartLibManager, the string goes to setStreamUri and adUrl keeps its earlier
            // value.
            setStreamUri(url);
        }
    }

}
