/*
 * Holds the state of one media player: surfaces, codec and network preferences, DRM, ad and
 * subtitle settings, and eight sets of event listeners. The central path is the reset. It first
 * resets and releases a delegate player, can move every listener onto a following player, and
 * drains queued messages from the event handler. It then waits briefly for an in-flight open and
 * restores defaults before marking the player CREATED again. Smaller helpers post a progress
 * message, pick a target video height from the screen size, map debug-module name strings to enum
 * values, and send error codes as hex text to the crash reporter.
 */
package com.telvanex.voplayer;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {
    /**
     * Static, so one value is shared by every player instance; each reset re-applies it when
     * non-null and always passes it, possibly null, to the setup call that follows.
     */
    private static String benchmarkKey;
    /**
     * Passed as the argument of the check that decides whether the player-info debug option is
     * switched off or on during reset.
     */
    private static int codecTypeThree = 3;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private boolean autoPlay2 = true;
    /**
     * Reset unregisters eventHandler2 from this callback source before dropping the reference, so
     * no frame callbacks reach the handler afterwards.
     */
    private FrameCallbackHandler frameCallback = null;
    private PowerManager.WakeLock wakeLock = null;
    private float playbackSpeed = 1.0f;
    private boolean needsSurfaceSetup = false;
    private int codecsType = -1;
    ArrayList<VOPlayer> childPlayers = new ArrayList<>();
    /**
     * A full reset resets this player with the full flag and then releases it, so nested delegates
     * are torn down depth-first.
     */
    private VOPlayer delegatePlayer = null;
    /**
     * Receives this player's listeners during a full reset; it is set to null on every reset, full
     * or partial.
     */
    private VOPlayer nextPlayer = null;
    protected boolean initialized = false;
    private boolean prepared = false;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String streamUrl = null;
    private String cacheDirPath = null;
    private boolean prepared2 = false;
    /**
     * Stays -1 until the first reset, which reloads both cached dimensions from the calls made
     * there.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    private boolean flagZ = false;
    private Context appContext = null;
    /**
     * Reset forces this back to CREATED as its very last step; while it reads PREOPENING, reset
     * waits for it to change.
     */
    private PlayerState state = PlayerState.CREATED;
    /**
     * True only for the stretch of reset between cancelling pending work and clearing subtitles;
     * it is false again before reset returns.
     */
    private boolean released = false;
    /**
     * Cancelled and dropped during reset, so a prepare that is still queued cannot finish against
     * the cleared state.
     */
    private PrepareThread pendingTask = null;
    private boolean hasSubtitleTracks = false;
    private boolean active = true;
    private VOFingerprintData fingerprintData = null;
    private String codecType = null;
    private long startTimeMs = 0L;
    private int altBitrateIndex = 0;
    private int altBitrateCount = 0;
    VOAlternateInfo[] alternateInfos = null;
    private int drmLevel = 0;
    private boolean adPlaying = false;
    private int errorCount = 0;
    private long lastPosition2 = 0L;
    private String audioLanguage;
    private String contentKey;
    private String[] audioLanguages;
    private String[] debugFlags;
    private DrmEngine drmAgent;
    private int retryCount;
    private boolean adBreakActive;
    private BufferThread playbackThread;
    private boolean audioPlugPending;
    private boolean ready;
    private String httpAuthUsername;
    private boolean activitySecureAllowed;
    private String contentId;
    private String drmCredentials;
    private VOAdBannerManager adBannerManager;
    private AdRequestOptions adRequestOptions;
    private VOMediaCasAgent mediaCasAgent;
    FrameProvider thumbnailProcessor;
    private Handler workerHandler;
    private VOSmartLibManager smartLibManager;
    private boolean resetCompleted;
    private boolean cleanupPending;
    private String playerName;
    protected PlayerHandler eventHandler2;
    /**
     * Copy-on-write sets let reset iterate a stable snapshot while listeners are copied to the
     * next player, and a set holds each listener at most once.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

    /**
     * index starts at -1 until a caller stores a value.
     */
    public static class IndexHolder {
        public int index = -1;
    }

    /**
     * Reset restores NONE, so a constraint set for one session never carries into the next.
     */
    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    /**
     * Reset restores DEFAULT for both the audio and video preference.
     */
    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL
    }

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer vOPlayer, int i, int i2);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer vOPlayer, int i, int i2, Object obj);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer vOPlayer);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer vOPlayer, int i, int i2);
    }

    /**
     * z selects a full reset. When true it also tears down the delegate, moves listeners to
     * nextPlayer, clears initialized and detaches the surface view. When false, listeners, the
     * surface and the prepared flags survive. Per-session state such as codecs, DRM, ad options,
     * handlers and subtitles is cleared in both cases.
     */
    private void resetPlayback(boolean z) {
        VOPlayer vOPlayer;
        if (z && (vOPlayer = this.delegatePlayer) != null) {
            vOPlayer.resetPlayback(true);
            this.delegatePlayer.release();
            this.delegatePlayer = null;
        }
        // Hand all registered listeners over to the next player
        if (z && this.nextPlayer != null) {
            // Listener migration is gated on preparedListeners alone. If no prepared listener is
            // registered, none of the eight sets is copied or cleared, even if the others hold
            // listeners.
            CopyOnWriteArraySet<OnPreparedListener> copyOnWriteArraySet = this.preparedListeners;
            if (copyOnWriteArraySet != null && copyOnWriteArraySet.size() > 0) {
                Iterator<OnCompletionListener> it = this.completionListeners.iterator();
                while (it.hasNext()) {
                    this.nextPlayer.addCompletionListener(it.next());
                }
                Iterator<OnInformationListener> it2 = this.informationListeners.iterator();
                while (it2.hasNext()) {
                    this.nextPlayer.addInformationListener(it2.next());
                }
                Iterator<OnErrorListener> it3 = this.errorListeners.iterator();
                while (it3.hasNext()) {
                    this.nextPlayer.addErrorListener(it3.next());
                }
                Iterator<OnPreparedListener> it4 = this.preparedListeners.iterator();
                while (it4.hasNext()) {
                    this.nextPlayer.addPreparedListener(it4.next());
                }
                Iterator<OnBufferingUpdateListener> it5 = this.bufferingListeners.iterator();
                while (it5.hasNext()) {
                    this.nextPlayer.addBufferingUpdateListener(it5.next());
                }
                Iterator<OnSeekCompleteListener> it6 = this.seekListeners.iterator();
                while (it6.hasNext()) {
                    this.nextPlayer.addSeekCompleteListener(it6.next());
                }
                Iterator<OnDownloadUpdateListener> it7 = this.downloadListeners.iterator();
                while (it7.hasNext()) {
                    this.nextPlayer.addDownloadUpdateListener(it7.next());
                }
                Iterator<OnVideoSizeChangedListener> it8 = this.videoSizeListeners.iterator();
                while (it8.hasNext()) {
                    this.nextPlayer.addVideoSizeChangedListener(it8.next());
                }
                // The sets are cleared only after every copy, so this player stops dispatching to
                // listeners that now belong to nextPlayer.
                this.seekListeners.clear();
                this.bufferingListeners.clear();
                this.preparedListeners.clear();
                this.completionListeners.clear();
                this.informationListeners.clear();
                this.errorListeners.clear();
                this.downloadListeners.clear();
                this.videoSizeListeners.clear();
            }
        }
        if (z) {
            this.initialized = false;
        }
        // Cleared even on a partial reset, so a stale follower is never used again by this
        // instance.
        this.nextPlayer = null;
        if (VOSmartLibManager.isAvailable()) {
            this.smartLibManager.reset();
        }
        resetTunerHandlers();
        this.startTimeMs = 0L;
        updateDebugInfo(false);
        this.adPlaying = false;
        this.released = true;
        if (this.pendingTask != null) {
            this.pendingTask.cancel();
            this.pendingTask = null;
        }
        // Passing null stops this player from observing any lifecycle.
        observeLifecycle((Lifecycle) null);
        if (this.adBannerManager != null) {
            this.adBannerManager.reset();
            this.adBannerManager = null;
        }
        // The handler is unregistered before the reference is dropped; afterwards the field is
        // null, so a second reset skips this block.
        if (this.frameCallback != null) {
            this.frameCallback.unregisterHandler(this.eventHandler2);
            this.frameCallback = null;
        }
        // Each of messages 11001, 11002 and 1 still queued forces state to CREATED, because
        // removeCallbacksAndMessages below discards them and they will never be handled.
        if (this.eventHandler2 != null) {
            if (this.eventHandler2.hasMessages(11001)) {
                this.state = PlayerState.CREATED;
            }
            if (this.eventHandler2.hasMessages(11002)) {
                this.state = PlayerState.CREATED;
            }
            if (this.eventHandler2.hasMessages(1)) {
                this.state = PlayerState.CREATED;
            }
            this.eventHandler2.removeCallbacksAndMessages(null);
        }
        // Wait up to one second for a pending open to leave the PREOPENING state
        int i = 0;
        // Each pass sleeps 50 ms and adds 50 to i, so at most 20 sleeps (about one second) happen.
        // An interrupt is swallowed and still counts toward the limit. After the limit, reset
        // carries on even if state is still PREOPENING.
        while (PlayerState.PREOPENING == this.state && i < 1000) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException unused) {
            }
            i += 50;
        }
        clearSubtitles2();
        this.hasSubtitleTracks = false;
        this.released = false;
        this.needsSurfaceSetup = true;
        setKeepAwake(false);
        this.alternateInfos = null;
        // The cached dimensions are reloaded from these calls rather than reset to -1.
        this.cachedWidth = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
        this.cachedHeight = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        resetInternalState();
        // Surface layouts are hidden only when autoPlay2 is true.
        if (this.autoPlay2) {
            hideSurfaceLayouts();
        }
        // Only a full reset detaches the surface view and clears both prepared flags, so a partial
        // reset keeps the current surface for the next session.
        if (z) {
            setSurfaceView((VOSurfaceView) null, 0);
            this.prepared2 = false;
            this.surfaceView2 = null;
            this.prepared = false;
        }
        this.codecsType = -1;
        this.codecType = null;
        this.altBitrateIndex = 0;
        this.altBitrateCount = 0;
        this.alternateInfos = null;
        this.errorCount = 0;
        // This second drain removes anything queued by the calls made since the first drain.
        if (this.eventHandler2 != null) {
            this.eventHandler2.removeCallbacksAndMessages(null);
        }
        if (this.workerHandler != null) {
            this.workerHandler.removeCallbacksAndMessages(null);
        }
        this.active = true;
        this.drmLevel = 0;
        this.cleanupPending = false;
        this.preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
        this.preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
        this.networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
        this.audioPlugPending = false;
        // Pending tasks are cancelled before DRM is released, and the CAS agent is reset
        // afterwards; the cast means the stored agent must be a VOMediaCasAgentVRMGeneric, or a
        // ClassCastException is thrown.
        cancelPendingTasks();
        releaseDrm();
        if (this.mediaCasAgent != null) {
            ((VOMediaCasAgentVRMGeneric) this.mediaCasAgent).reset();
        }
        this.contentKey = null;
        this.audioLanguages = null;
        this.debugFlags = null;
        this.contentId = null;
        this.drmCredentials = null;
        this.audioLanguage = null;
        this.httpAuthUsername = null;
        this.adBreakActive = false;
        this.retryCount = 0;
        // Ad request options go back to fixed defaults field by field, so adRequestOptions must
        // already be non-null when reset runs.
        this.adRequestOptions.nonLinearClosable = false;
        this.adRequestOptions.nonLinearDurationOverride = -1;
        this.adRequestOptions.vmapAutoRefresh = false;
        this.adRequestOptions.vmapAutoRefreshPeriod = -1;
        this.adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
        this.adRequestOptions.vmapSkipOffsetOverrideValue = null;
        this.adRequestOptions.vmapSeekBackwardPlayUpTo = 0;
        this.adRequestOptions.vmapSeekForwardPlayUpTo = -1;
        this.adRequestOptions.vastReportLastProgressEvent = false;
        this.adRequestOptions.vastDefineUrlOnly = false;
        this.adRequestOptions.vastMaxBitrateAllowed = 0;
        this.adRequestOptions.vastV20SkipAllowed = true;
        this.lastPosition2 = 0L;
        cancelReconnect();
        this.ready = true;
        // streamUrl, cacheDirPath and benchmarkKey are not cleared by reset, so each one is
        // re-applied here for the next session.
        if (this.streamUrl != null) {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.streamUrl);
        }
        if (this.cacheDirPath != null) {
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(this.cacheDirPath);
        }
        if (benchmarkKey != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(benchmarkKey);
        }
        // appContext must be non-null here, since its package name is read on the next line.
        QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(this.appContext, benchmarkKey, DrmAgent.useAndroidXDependency());
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        // Multithread decoding is forced off whenever the platform analyzer reports no support,
        // whatever was set before.
        if (!VOPlatformAnalyzer.isMultithreadDecodingSupported()) {
            forceMultithreadDecoding(false);
        }
        initBitrateLimits(this.appContext);
        VOLogger.setForceMinPriority(false);
        DebugOption option;
        Boolean showPlayerInfo;
        // When this check returns true for codecTypeThree, the player-info option is set to false;
        // otherwise it is set to true. Either way the option is written on every reset.
        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeThree)) {
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            showPlayerInfo = Boolean.FALSE;
        } else {
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            showPlayerInfo = Boolean.TRUE;
        }
        setDebugOption2(option, showPlayerInfo);
        this.fingerprintData.update(null, 0);
        // A running thumbnail processor is stopped before its reference is dropped, so it cannot
        // keep producing frames after the reset.
        if (this.thumbnailProcessor != null) {
            this.thumbnailProcessor.stop();
            this.thumbnailProcessor = null;
        }
        // resetCompleted and the CREATED state are set last, so code that reads the state sees
        // CREATED only after every other step has run.
        this.resetCompleted = true;
        this.state = PlayerState.CREATED;
    }

    /**
     * Stores the array in debugFlags as given, null included. Each non-null entry is forwarded
     * only when drmAgent is set. Example: {"en", null, "fr"} with an agent present makes two
     * calls, for "en" and "fr"; with no agent it makes none.
     */
    private void setPreferredLanguages(String[] strArr) {
        this.debugFlags = strArr;
        if (this.drmAgent != null && strArr != null) {
            int i = 0;
            while (i < strArr.length) {
                String str = strArr[i];
                if (str != null) {
                    RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(str);
                }
                i++;
            }
        }
    }

    /**
     * Any queued 11004 message is removed before a new one is sent, so at most one progress update
     * is ever pending. Nothing is posted when the handler is null or autoPlay is false.
     */
    private void postProgressUpdate() {
        Handler handler = this.eventHandler2;
        if (handler != null && true == this.autoPlay) {
            handler.removeMessages(11004);
            Message message = this.eventHandler2.obtainMessage(11004);
            this.eventHandler2.sendMessage(message);
        }
    }

    /**
     * Returns maxPlayableHeight when the codecTypeTwo check passes or disableMaxPlayableHeight is
     * set. Otherwise it returns the screen height, raised to 640 when the screen is under 720
     * rows. Examples: 600 gives 640, 720 gives 720, 1080 gives 1080.
     */
    private int getTargetVideoHeight(Context context) {
        int maxHeight = this.maxPlayableHeight;
        if (true == Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeTwo) || true == disableMaxPlayableHeight) {
            return maxHeight;
        }
        int i = VOSystemInfoRetriever.getSystemInfo(context).screenHeight;
        return 720 > i ? 640 : i;
    }

    /**
     * Exact, case-sensitive match on the full name. Any unlisted string returns null, and a null
     * argument throws NullPointerException, because a switch on a String dereferences it.
     */
    private DebugModule toDebugModule(String str) {
        switch (str) {
            case "M4OSA_DBG_ID_3GP_READER":
                return DebugModule.DBG_MODULE_3GP_READER;
            case "M4OSA_DBG_ID_AD_MANAGER":
                return DebugModule.DBG_MODULE_AD_MANAGER;
            case "M4OSA_DBG_ID_AUDIO_DECODER":
                return DebugModule.DBG_MODULE_AUDIO_DECODER;
            case "M4OSA_DBG_ID_AUDIO_PRESENTER":
                return DebugModule.DBG_MODULE_AUDIO_PRESENTER;
            case "M4OSA_DBG_ID_AUDIO_SERVICE":
                return DebugModule.DBG_MODULE_AUDIO_SERVICE;
            case "M4OSA_DBG_ID_AUTHENTEC":
                return DebugModule.DBG_MODULE_AUTHENTEC;
            case "M4OSA_DBG_ID_BITSTREAM_PARSER":
                return DebugModule.DBG_MODULE_BITSTREAM_PARSER;
            case "M4OSA_DBG_ID_COMMON_JNI":
                return DebugModule.DBG_MODULE_COMMON_JNI;
            case "M4OSA_DBG_ID_CRASH_REPORT":
                return DebugModule.DBG_MODULE_CRASH_REPORT;
            case "M4OSA_DBG_ID_DEMUX":
                return DebugModule.DBG_MODULE_DEMUX;
            case "M4OSA_DBG_ID_DEPACK":
                return DebugModule.DBG_MODULE_DEPACK;
            case "M4OSA_DBG_ID_DRM":
                return DebugModule.DBG_MODULE_DRM;
            case "M4OSA_DBG_ID_DRM_AGENT":
                return DebugModule.DBG_MODULE_DRM_AGENT;
            case "M4OSA_DBG_ID_HSDM":
                return DebugModule.DBG_MODULE_HSDM;
            case "M4OSA_DBG_ID_HTTPSTR_READER":
                return DebugModule.DBG_MODULE_HTTPSTR_READER;
            case "M4OSA_DBG_ID_HTTP_STACK":
                return DebugModule.DBG_MODULE_HTTP_STACK;
            case "M4OSA_DBG_ID_IPTV_STACK":
                return DebugModule.DBG_MODULE_IPTV_STACK;
            case "M4OSA_DBG_ID_JSON_PARSER":
                return DebugModule.DBG_MODULE_JSON_PARSER;
            case "M4OSA_DBG_ID_LVMC_AUDIO":
                return DebugModule.DBG_MODULE_LVMC_AUDIO;
            case "M4OSA_DBG_ID_LVMC_JNI":
                return DebugModule.DBG_MODULE_LVMC_JNI;
            case "M4OSA_DBG_ID_LVMC_VIDEO":
                return DebugModule.DBG_MODULE_LVMC_VIDEO;
            case "M4OSA_DBG_ID_LVVTB_VIDEO":
                return DebugModule.DBG_MODULE_LVVTB_VIDEO;
            case "M4OSA_DBG_ID_MEDIATV_JNI":
                return DebugModule.DBG_MODULE_MEDIATV_JNI;
            case "M4OSA_DBG_ID_MEDIA_CAS_JNI":
                return DebugModule.DBG_MODULE_MEDIA_CAS_JNI;
            case "M4OSA_DBG_ID_MSH":
                return DebugModule.DBG_MODULE_MSH;
            case "M4OSA_DBG_ID_MULTIVIEW_CONTROLLER":
                return DebugModule.DBG_MODULE_MULTIVIEW_CONTROLLER;
            case "M4OSA_DBG_ID_M4TOOL_CIRCBUF":
                return DebugModule.DBG_MODULE_M4TOOL_CIRCBUF;
            case "M4OSA_DBG_ID_M4TOOL_URI":
                return DebugModule.DBG_MODULE_M4TOOL_URI;
            case "M4OSA_DBG_ID_NET_ENG":
                return DebugModule.DBG_MODULE_NET_ENG;
            case "M4OSA_DBG_ID_NET_ENG_AUCB":
                return DebugModule.DBG_MODULE_NET_ENG_AUCB;
            case "M4OSA_DBG_ID_NET_ENG_CACHE":
                return DebugModule.DBG_MODULE_NET_ENG_CACHE;
            case "M4OSA_DBG_ID_OFFLINE_VIEWING":
                return DebugModule.DBG_MODULE_OFFLINE_VIEWING;
            case "M4OSA_DBG_ID_PGDL_ENG":
                return DebugModule.DBG_MODULE_PGDL_ENG;
            case "M4OSA_DBG_ID_PLAYBACK_SESSION_REPORT":
                return DebugModule.DBG_MODULE_PLAYBACK_SESSION_REPORT;
            case "M4OSA_DBG_ID_PLAYER_GENERIC":
                return DebugModule.DBG_MODULE_PLAYER_GENERIC;
            case "M4OSA_DBG_ID_PSI_PARSER":
                return DebugModule.DBG_MODULE_PSI_PARSER;
            case "M4OSA_DBG_ID_QPPROXY":
                return DebugModule.DBG_MODULE_QPPROXY;
            case "M4OSA_DBG_ID_REALTIME_EVENT_REPORT":
                return DebugModule.DBG_MODULE_REALTIME_EVENT_REPORT;
            case "M4OSA_DBG_ID_SCTE35_PARSER":
                return DebugModule.DBG_MODULE_SCTE35_PARSER;
            case "M4OSA_DBG_ID_SSM":
                return DebugModule.DBG_MODULE_SSM;
            case "M4OSA_DBG_ID_SUBTITLE_DECODER":
                return DebugModule.DBG_MODULE_SUBTITLE_DECODER;
            case "M4OSA_DBG_ID_SUBTITLE_READER":
                return DebugModule.DBG_MODULE_SUBTITLE_READER;
            case "M4OSA_DBG_ID_TUNER":
                return DebugModule.DBG_MODULE_TUNER;
            case "M4OSA_DBG_ID_TUNER_BFM":
                return DebugModule.DBG_MODULE_TUNER_BFM;
            case "M4OSA_DBG_ID_VAST":
                return DebugModule.DBG_MODULE_VAST;
            case "M4OSA_DBG_ID_VIDEO_DECODER":
                return DebugModule.DBG_MODULE_VIDEO_DECODER;
            case "M4OSA_DBG_ID_VIDEO_PRESENTER":
                return DebugModule.DBG_MODULE_VIDEO_PRESENTER;
            case "M4OSA_DBG_ID_VIDEO_RENDERER":
                return DebugModule.DBG_MODULE_VIDEO_RENDERER;
            case "M4OSA_DBG_ID_VIDEO_SINK":
                return DebugModule.DBG_MODULE_VIDEO_SINK;
            case "M4OSA_DBG_ID_VMAP":
                return DebugModule.DBG_MODULE_VMAP;
            case "M4OSA_DBG_ID_VMX":
                return DebugModule.DBG_MODULE_VMX;
            case "M4OSA_DBG_ID_VOTP":
                return DebugModule.DBG_MODULE_VOTP;
            case "M4OSA_DBG_ID_VOTP_ENGINE":
                return DebugModule.DBG_MODULE_VOTP_ENGINE;
            case "M4OSA_DBG_ID_VPS":
                return DebugModule.DBG_MODULE_VPS;
            case "M4OSA_DBG_ID_VPSIL":
                return DebugModule.DBG_MODULE_VPSIL;
            case "M4OSA_DBG_ID_VPSIL_CB":
                return DebugModule.DBG_MODULE_VPSIL_CB;
            case "M4OSA_DBG_ID_VPSIL_OTHERS":
                return DebugModule.DBG_MODULE_VPSIL_OTHERS;
            case "M4OSA_DBG_ID_VPSIL_UTILS":
                return DebugModule.DBG_MODULE_VPSIL_UTILS;
            case "M4OSA_DBG_ID_VPS_API":
                return DebugModule.DBG_MODULE_VPS_API;
            case "M4OSA_DBG_ID_VPS_SUB":
                return DebugModule.DBG_MODULE_VPS_SUB;
            // The module name here differs from the key's suffix, so a search by the key text
            // alone will not find this enum value.
            case "M4OSA_DBG_ID_WAOTT":
                return DebugModule.DBG_MODULE_WAO;
            default:
                return null;
        }
    }

    /**
     * The index is handed on first, then retryCount is zeroed, so the retry count restarts for
     * every new index.
     */
    private void setAdIndexAndClear(int i) {
        M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(i);
        this.retryCount = 0;
    }

    /**
     * A null player is silently ignored. Codes are written as lowercase hex without padding: codes
     * 32769 and 16 give "0x8001 & 0x10", and a negative code such as -1 appears in two's
     * complement as "0xffffffff".
     */
    private void reportErrorCode(VOPlayer vOPlayer, int i, int i2) {
        if (vOPlayer == null) {
            return;
        }
        VOCrashReporter.sendErrorReport(vOPlayer, "0x" + Integer.toHexString(i) + " & 0x" + Integer.toHexString(i2), false);
    }

    /**
     * The flag is passed on unchanged; nothing is stored on this instance.
     */
    private void setSuppressed(boolean z) {
        OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(z);
    }
}
