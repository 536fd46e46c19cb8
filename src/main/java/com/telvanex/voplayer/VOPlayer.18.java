/*
 * Defines a media player façade and the nested types it exposes: listener interfaces, enums,
 * configuration holders and mode constants. Calls such as stop, vastClickThrough and
 * switchToNextContentInPlaybackList first forward to delegatePlayer when a child player is active,
 * and otherwise act on this instance. Switching content hands this player's listeners, views,
 * display mode and a computed resume position to the prepared delegate, then resets this player.
 * Teardown in stop cancels the pending task, flushes queued handler messages, waits briefly for an
 * open in progress, and returns the lifecycle to CREATED. A shared Choreographer helper posts a
 * periodic tick message to each subscribed handler.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Surface;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {

    /**
     * Static, so every VOPlayer instance shares it; stop runs its two cleanup calls only when it
     * is non-null.
     */
    private static String benchmarkKey;
    private static int instanceCount;

    private Surface outputSurface;

    private VOSurfaceView surfaceView = null;

    private VOTIFVideoOverlayView overlayView = null;

    private VOSurfaceView surfaceView2 = null;

    private boolean surfaceAttached = false;

    private float playbackSpeed = 1.0f;

    private int codecsType = -1;

    private boolean autoPlay3 = true;

    private String dataSourceUrl = "";

    private VOTunerHandler tunerHandler = null;

    private VOTunerHandler secondaryTunerHandler = null;

    private VOPlayer delegatePlayer = null;

    private VOPlayer nextPlayer = null;

    private playbackListContent playbackList = null;

    private int displayMode = 0;

    /**
     * The -1 initial value matches the -1 that switchToNextContentInPlaybackList writes when no
     * previous position is kept.
     */
    private int lastPosition = -1;

    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;

    private String pendingUrl = null;

    private String cacheDirPath = null;

    private boolean drmEnabled = false;

    /**
     * Starts at -1; stop reloads both cached dimensions from the engine after teardown.
     */
    private int cachedWidth = -1;

    private int cachedHeight = -1;

    private Context appContext = null;

    /**
     * Internal lifecycle, separate from the public PlayerState; stop polls it for PREOPENING and
     * leaves it at CREATED.
     */
    private LifecycleState state = LifecycleState.CREATED;

    /**
     * True only while stop tears down, from just before the pending task is cancelled until the
     * subtitle clear.
     */
    private boolean released = false;

    private CancelableTask pendingTask = null;

    private VOFingerprintData fingerprintData = null;

    private long startTimeMs = 0L;

    /**
     * Subtracted from the first element of the position array when the resume position for the
     * next content is computed.
     */
    private int previousOffset = 0;

    private double playbackRate;

    private String clickThroughUrl;

    private DrmEngine drmAgent;

    private int retryCount;

    private boolean adBreakActive;

    private BufferThread playbackThread;

    private DrmAgentListener drmListener;

    private boolean isCasActive;

    private VOSmartLibManager smartLibManager;

    /**
     * Read and written on the delegate by switchToNextContentInPlaybackList; a negative value
     * there selects the array's third element instead of adding an offset.
     */
    private int resumePosition;

    private String logTag;

    protected PlayerHandler eventHandler2;

    /**
     * Copy-on-write sets ignore duplicate registrations, and their iterators run over a snapshot,
     * so the sets can change while they are being iterated without throwing.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

    public interface OnInformationListener {
        boolean onInformation(VOPlayer player, int what, int extra, Object obj);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer player, int what, int extra);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer player);
    }

    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer player, int percent);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer player, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(VOPlayer player);
    }

    public interface OnPreparedListener {
        void onPrepared(VOPlayer player);
    }

    private interface ConfigurationProvider {
        AgentConfiguration getConfiguration();
    }

    /**
     * Inner class, so each agent keeps a reference to the VOPlayer that created it.
     */
    private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration() {
            // Copies the four URL fields inherited from the Widevine agent at call time, so later
            // changes to those fields don't alter a configuration already returned.
            return new AgentConfiguration(this.mProvisioningUrl, this.mRightUrl, this.mLoginUrl, this.mLicenserUrl);
        }

    }

    /**
     * Immutable bundle of the four agent URLs; the constructor takes them in provisioning, right,
     * login, licenser order.
     */
    private class AgentConfiguration {
        final String licenserUrl;
        final String loginUrl;
        final String provisioningUrl;
        final String rightUrl;

        private AgentConfiguration(String provisioningUrl, String rightUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }

    }

    protected int getDecoderCapability() {
        return RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();
    }


    protected VOPlaybackSessionStatistics.IPTVStatistics getIptvStatistics() {
        return (VOPlaybackSessionStatistics.IPTVStatistics) GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();
    }

    /**
     * Public mutable holder whose index starts at -1 until something assigns it.
     */
    public static class IndexHolder {
        public int index = -1;
    }

    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET;

    }

    @Override
    public void stop() {
        // When a child player is active, the whole stop goes to it and this instance's own state
        // is left untouched.
        if (isChildPlayerActive()) {
            delegatePlayer.stop();
            return;
        }
        if (VOSmartLibManager.isAvailable()) {
            smartLibManager.release();
        }
        resetTunerHandlers();
        released = true;
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        // If any of the messages 11001, 11002 or 1 is still queued, the state goes back to
        // CREATED, because removeCallbacksAndMessages(null) then drops every queued message and
        // callback, so those steps never run.
        if (eventHandler2 != null) {
            if (eventHandler2.hasMessages(11001)) {
                state = LifecycleState.CREATED;
            }
            if (eventHandler2.hasMessages(11002)) {
                state = LifecycleState.CREATED;
            }
            if (eventHandler2.hasMessages(1)) {
                state = LifecycleState.CREATED;
            }
            eventHandler2.removeCallbacksAndMessages((Object) null);
        }
        // Wait up to one second for a pending open to leave the pre-opening state
        for (int i = 0; LifecycleState.PREOPENING == state && i < 1000; i += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        clearSubtitles2();
        // Cleared only after the wait and the first subtitle clear, so the flag covers the task
        // cancel, the message flush and the wait.
        released = false;
        cachedWidth = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
        cachedHeight = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        setKeepAwake(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        cancelPendingTasks();
        // Detaches any video view before the conditional cleanups that follow.
        setSurfaceView((VOSurfaceView) null, 0);
        if (pendingUrl != null) {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(pendingUrl);
        }
        if (cacheDirPath != null) {
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cacheDirPath);
        }
        if (benchmarkKey != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(benchmarkKey);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(appContext, benchmarkKey, DrmAgent.useAndroidXDependency());
        }
        // appContext starts as null and is dereferenced here with no check, so it must be set
        // before stop is called.
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(drmEnabled);
        isCasActive = true;
        state = LifecycleState.CREATED;
    }


    /**
     * Moves playback to the next playlist item once the delegate player is ready; if the delegate
     * isn't ready, the call is passed down to it, so a chain of players is walked until a ready
     * one is found.
     */
    public void switchToNextContentInPlaybackList() {
        if (isChildPlayerActive()) {
            delegatePlayer.switchToNextContentInPlaybackList();
            return;
        }
        VOPlayer nextPlayer2 = delegatePlayer;
        if (nextPlayer2 == null) {
            return;
        }
        if (nextPlayer2.isReady()) {
            applyPendingPlayback();
            // Passes each listener registered here to the matching setter on the delegate, one set
            // at a time, before this instance's sets are emptied below.
            Iterator<OnCompletionListener> it = completionListeners.iterator();
            while (it.hasNext()) {
                delegatePlayer.setOnCompletionListener(it.next());
            }
            Iterator<OnInformationListener> it2 = informationListeners.iterator();
            while (it2.hasNext()) {
                delegatePlayer.setOnInformationListener(it2.next());
            }
            Iterator<OnErrorListener> it3 = errorListeners.iterator();
            while (it3.hasNext()) {
                delegatePlayer.setOnErrorListener(it3.next());
            }
            Iterator<OnPreparedListener> it4 = preparedListeners.iterator();
            while (it4.hasNext()) {
                delegatePlayer.setOnPreparedListener(it4.next());
            }
            Iterator<OnBufferingUpdateListener> it5 = bufferingListeners.iterator();
            while (it5.hasNext()) {
                delegatePlayer.setOnBufferingUpdateListener(it5.next());
            }
            Iterator<OnSeekCompleteListener> it6 = seekListeners.iterator();
            while (it6.hasNext()) {
                delegatePlayer.setOnSeekCompleteListener(it6.next());
            }
            Iterator<OnDownloadUpdateListener> it7 = downloadListeners.iterator();
            while (it7.hasNext()) {
                delegatePlayer.setOnDownloadUpdateListener(it7.next());
            }
            Iterator<OnVideoSizeChangedListener> it8 = videoSizeListeners.iterator();
            while (it8.hasNext()) {
                delegatePlayer.setOnVideoSizeChangedListener(it8.next());
            }
            // Seek-pending is set on this player before the hand-over and cleared on the delegate
            // after the resume position and parent link are set up.
            setSeekPending(true);
            seekListeners.clear();
            bufferingListeners.clear();
            preparedListeners.clear();
            completionListeners.clear();
            informationListeners.clear();
            errorListeners.clear();
            downloadListeners.clear();
            videoSizeListeners.clear();
            delegatePlayer.setVideoView(surfaceView);
            if (overlayView != null) {
                delegatePlayer.setTIFVideoOverlayView(overlayView);
            }
            // The TIF surface is passed on only when one exists and is marked attached.
            if (!(outputSurface == null || !surfaceAttached)) {
                delegatePlayer.setTIFVideoSurface(outputSurface);
            }
            delegatePlayer.changeDisplayMode(displayMode);
            // With no playlist, or a playlist that doesn't start at the previous position, the
            // delegate's resume position becomes -1.
            if (playbackList == null || !playbackList.startAtPreviousPosition) {
                delegatePlayer.resumePosition = -1;
            } else {
                int[] is = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
                // Worked example: if the array's first element is 9000 and previousOffset is 3000,
                // it becomes 6000; a delegate resumePosition of 1000 then becomes 7000. If the
                // delegate's value is negative, it takes the array's third element instead, and a
                // null array leaves it unchanged.
                if (previousOffset > 0 && is != null) {
                    if (is[0] > previousOffset) {
                        is[0] = is[0] - previousOffset;
                    }
                }
                if (is == null || delegatePlayer.resumePosition < 0) {
                    if (is != null) {
                        delegatePlayer.resumePosition = is[2];
                    }
                } else {
                    delegatePlayer.resumePosition += is[0];
                }
            }
            // The delegate becomes the parent of the queued next player before the links on this
            // instance are dropped.
            if (nextPlayer != null) {
                nextPlayer.setParentPlayer(delegatePlayer);
            }
            delegatePlayer.setSeekPending(false);
            // Both links are cleared only when a next player was queued; otherwise delegatePlayer
            // keeps pointing at the player that now plays.
            if (nextPlayer != null) {
                nextPlayer = null;
                delegatePlayer = null;
            }
            resetPlayback(false);
            return;
        }
        delegatePlayer.switchToNextContentInPlaybackList();
    }

    @Override
    public String vastClickThrough() {
        if (isChildPlayerActive()) {
            return delegatePlayer.vastClickThrough();
        }
        // The value returned is whatever clickThroughUrl holds after this call has run.
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
    }

    protected VOSafeTVManager.SecondaryContent[] getSecondaryContents() {
        return (VOSafeTVManager.SecondaryContent[]) RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();
    }

    protected VOSection[] getSections() {
        return (VOSection[]) NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();
    }

    protected float getPixelAspectRatio() {
        return NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();
    }

    /**
     * StateInfo's int constructor indexes values() by ordinal, so reordering these constants
     * changes how numeric states map.
     */
    public enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED;

    }

    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL;

    }

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL;

    }

    private enum WmkFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT;

    }

    public static class StateInfo {
        public PlayerState oldState = PlayerState.IDLE;
        public PlayerState newState = PlayerState.IDLE;

        /**
         * Integers are ordinals of PlayerState: for example 3 and 4 give PREPARED and PLAYING, and
         * a value outside 0 to 9 throws ArrayIndexOutOfBoundsException.
         */
        public StateInfo(int oldState2, int newState2) {
            this.oldState = PlayerState.values()[oldState2];
            this.newState = PlayerState.values()[newState2];
        }

        public StateInfo(PlayerState oldState2, PlayerState newState2) {
            this.oldState = oldState2;
            this.newState = newState2;
        }
    }

    private enum LifecycleState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING;

    }

    /**
     * Holds the player through a WeakReference so queued messages don't keep a released player
     * alive; once the player has been collected, messages are dropped.
     */
    private static final class EventHandler2 extends Handler {
        WeakReference<VOPlayer> playerRef;

        public EventHandler2(VOPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            VOPlayer player = this.playerRef.get();
            if (player != null) {
                try {
                    // Any Throwable from dispatch is swallowed, so one failing message doesn't
                    // stop the looper from handling the ones after it.
                    player.dispatchSubtitleMessage(msg);
                } catch (Throwable th) {
                }
            }
        }
    }

    public static class VOPlayerInitParameters {
        public Context mApplicationContext;
        public String mApplicationName;
        public String mApplicationVersion;
        public String mDeviceCategory;
        public String mDeviceID;
        public String mFirmwareVersion;
        public VOFmaParameters mFmaParameters;
        public String mPlayerId;
        public String mSerialNumber;
        public String mTerminalId;

    }

    public static class VOFmaParameters {
        public String mConfigurationUrl;

    }

    public interface VOPlayerInitListener {
        void onInitStatus(ModuleId moduleId, VOStatusCode vOStatusCode);
    }

    public enum ModuleId {
        MODULE_FMA;

    }

    private static class DecoderLimits {
        public int maxCodecs = 0;
        public int errorCount = 0;
        public boolean allowFallback = true;

        public DecoderLimits() {
        }

    }

    public static class VOMultiViewPlayerConfig {
        public int synchroDelay = 0;
        public int maximumBitrateForFollower = 0;
        public boolean isAudioEnabled = false;

    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN;

    }

    /**
     * Process-wide singleton that owns a Choreographer on its own HandlerThread; the registration
     * count is changed only by handler messages, so it is always updated on that one thread.
     */
    private static class FrameCallbackHandler implements Choreographer.FrameCallback, Handler.Callback {
        private static final FrameCallbackHandler instance = new FrameCallbackHandler();
        /**
         * Static copy-on-write set, so doFrame can iterate it while unregisterHandler removes
         * entries from another thread.
         */
        private static CopyOnWriteArraySet<PlayerHandler> subscribers = new CopyOnWriteArraySet<>();
        public volatile long lastFrameTime = 0;
        private final Handler handler;
        private final HandlerThread handlerThread;
        private Choreographer choreographer = null;
        private int registrations = 0;

        private FrameCallbackHandler() {
            // Below API 16, no thread or handler is created, and unregisterHandler then does
            // nothing.
            if (16 <= VOUtils.SDK_INT) {
                this.handlerThread = new HandlerThread("ChoreographerOwner:Handler");
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper(), this);
                // Message 0 makes the Choreographer be fetched on the handler thread, because
                // Choreographer.getInstance returns the instance bound to the calling thread's
                // Looper.
                this.handler.sendEmptyMessage(0);
                return;
            }
            this.handler = null;
            this.handlerThread = null;
        }

        private void retainFrameCallback() {
            this.registrations++;
            // Only the move from 0 to 1 posts the frame callback; later registrations just
            // increase the count, so at most one callback chain runs.
            if (this.registrations == 1) {
                this.choreographer.postFrameCallback(this);
            }
        }

        private void initChoreographer() {
            this.choreographer = Choreographer.getInstance();
        }

        private void removeSubscriber() {
            this.registrations--;
            // The last removal stops the callback chain and resets lastFrameTime to 0, so a zero
            // value means no tick is running.
            if (this.registrations == 0) {
                this.choreographer.removeFrameCallback(this);
                lastFrameTime = 0;
            }
        }

        /**
         * Removes the handler from the tick list at once, but the registration count only drops
         * when message 2 is processed on the owner thread.
         */
        protected void unregisterHandler(PlayerHandler i) {
            if (16 <= VOUtils.SDK_INT) {
                subscribers.remove(i);
                this.handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // Stores the frame time, then sends message 11003 to each subscriber.
            this.lastFrameTime = frameTimeNanos;
            Iterator<PlayerHandler> it = subscribers.iterator();
            while (it.hasNext()) {
                Handler i = it.next();
                if (i != null) {
                    i.sendMessage(i.obtainMessage(11003));
                }
            }
            // Replaces the per-vsync callback with one delayed 500 ms, so subscribers are ticked
            // about twice a second instead of on every frame.
            this.choreographer.removeFrameCallback(this);
            this.choreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Message codes: 0 binds the Choreographer, 1 adds a registration, 2 removes one; any
            // other code is reported as unhandled.
            switch (msg.what) {
                case 0:
                    initChoreographer();
                    return true;
                case 1:
                    retainFrameCallback();
                    return true;
                case 2:
                    removeSubscriber();
                    return true;
                default:
                    return false;
            }
        }

    }

    private static class ContentPlaybackInfo {
        int lengthInSeconds;
        boolean primaryEnabled;
        boolean secondaryEnabled;
        int startOffset;
        int endOffset;
        int interval;
        boolean locationBased;
        boolean cacheEnabled;
        boolean prefetchEnabled;
        int maxCount;
        double minLatitude;
        double maxLatitude;
        double minLongitude;
        double maxLongitude;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

    }

    public static class IptvLocalTimeshiftConfiguration {
        public int m_iMaxSeekableRange = -1;
        public int m_iLocalStorageMaxSize = -1;
        public boolean m_bRestartVideoDecoderOnFirstResume = true;
        public String m_storagePathForLocalTimeshift = null;

    }

    /**
     * Holds a single listener slot: setting a new listener replaces the previous one.
     */
    public static class AdBannerParameters {
        public boolean visibility = false;
        public boolean closable = false;
        public int duration = -1;
        public String requestURL = null;
        OnAdBannerEventListener eventListener = null;

        public void setOnAdBannerEventListener(OnAdBannerEventListener l) {
            this.eventListener = l;
        }

        public void removeOnAdBannerEventListener(OnAdBannerEventListener l) {
            this.eventListener = null;
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED;

        }

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerEventType adBannerEventType, Object obj);
        }
    }

    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK;

    }

    /**
     * String keys and int values sit side by side here; several values share a number (DEFAULT and
     * AUTOMATIC are 0, while ENABLE, FORCED, ALTERNATE, LOW and IPV4 are 1), so a value only has
     * meaning together with the key it is set for.
     */
    public static class CustomMode {
        public static final String ADAPTIVE_BITRATE_SENSITIVITY = "AdaptiveBitrateSensitivity";
        public static final String AD_BANNER_MODE = "AdBanner";
        public static final int ALTERNATE = 1;
        public static final String ALTERNATIVE_MEDIACODEC_MODE = "AlternativeMediaCodecTime";
        public static final String AUDIO_PREFETCH = "AudioPrefetch";
        public static final int AUTOMATIC = 0;
        public static final String AUTO_PAUSE_IF_HDMI_UNPLUGGED = "AutoPauseIfHdmiUnplugged";
        public static final String CODEC_TYPE = "CodecType";
        public static final String CUSTOM_DNS_SERVERS = "CustomDNSServers";
        public static final int DEFAULT = 0;
        public static final int DISABLED = 2;
        public static final String DISABLE_MAX_PLAYABLE_HEIGHT_MODE = "DisableMaxPlayableHeight";
        public static final String DOLBY_AUDIO = "DolbyAudio";
        public static final int ENABLE = 1;
        public static final String FAAS_FORCE_ASYNCHRONOUS_REQUEST = "FaasForceAsynchronousRequest";
        public static final String FAAS_OFFLINE_MODE = "FaasOfflineMode";
        public static final int FORCED = 1;
        public static final String FORCE_KEEP_LATENCY = "ForceKeepLatency";
        public static final String FORCE_MSS_UPDATE_MANIFEST_MODE = "SmoothStreamingUpdateManifest";
        public static final String FORCE_TEMPORARY_REDIRECT_AS_PERMANENT = "TemporaryRedirectAsPermanent";
        public static final int HIGH = 2;
        public static final String IPTV_DISABLE_FAST_ZAPPING = "IptvDisableFastZapping";
        public static final String IPTV_DISABLE_FORCE_LATENCY = "IptvDisableForceLatency";
        public static final String LIVE_LATENCY = "LiveLatency";
        public static final int LOW = 1;
        public static final String LOW_LATENCY_CMAF = "LowLatencyCMAF";
        public static final String MANIFEST_DOWNLOAD_TIMEOUT = "ManifestDownloadTimeout";
        public static final String OPENSL_PRESENTER_GAIN_DB = "OpenSLPresenterGainDb";
        public static final String OPENSL_PRESENTER_PERFORMANCE_MODE = "OpenSLPresenterPerformanceMode";
        public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
        public static final int IPV4 = 1;
        public static final int IPV6 = 2;

    }

    private static class LocalTimeshiftSettings {
        public int maxSeekableRange = -1;
        public int localStorageMaxSize = -1;
        public boolean restartDecoderOnFirstResume = true;
        public String storagePath = null;

    }

    public static class AbrControls {
        /**
         * Bounds for a maximum buffer level, from 20 to 300; m_iMaxBufferValue starts at -1, which
         * lies outside that range.
         */
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN = 20;
        /**
         * The live discontinuity policy codes are 0 for none, 1 for edge and 2 for queue;
         * m_uiLiveTimelineDiscontinuityPolicy defaults to 0.
         */
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE = 1;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE = 0;
        public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE = 2;
        public int m_iMaxBufferValue = -1;
        public int m_iLatencyValue = -1;
        public boolean m_bDisableHlsv4AudioOnly = false;
        public boolean m_bDisableDashAudioOnly = true;
        public boolean m_bUseHlsAverageBandwidth = false;
        public int m_iMaxRebufferingTime = -1;
        public int m_iMaxOpeningTime = -1;
        /**
         * Unlike the other time fields, which start at -1, the infinite-rebuffering recovery time
         * has a concrete default of 60000.
         */
        public int m_iInfiniteRebufferingMaxRecoveryTime = 60000;
        public int m_uiLiveTimelineDiscontinuityPolicy = 0;

    }

}
