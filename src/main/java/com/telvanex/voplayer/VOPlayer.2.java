/*
 * Builds a media player front end that sets up a native playback library, shares some process-wide
 * state across every player instance, and exposes listener interfaces, configuration enums and ad
 * options to callers. A static initializer loads the native libraries once and fills two parallel
 * tables that map a language tag to a text encoding. Each constructor then gives the instance a
 * numbered tag, binds an event handler to the main looper, and appends a weak reference to itself
 * to a shared array. It then runs a fixed chain of configuration and native setup calls,
 * initializes DRM, and creates the connectivity, DRM, CAS and audio-focus helpers. Listener sets
 * use CopyOnWriteArraySet, so a listener added twice is stored once and iteration tolerates
 * changes made during a callback.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Player entry point whose instances share the static fields below and otherwise keep all session,
 * DRM, ad, network and surface settings as per-instance fields with defaults set at declaration.
 */
public class VOPlayer implements PlayerInterface {
    // Static state shared across all VOPlayer instances.
    private static AudioManager audioManager;
    /**
     * Read by the constructor to pick the "#SWP" tag suffix and cleared straight after, so a true
     * value affects only the next instance created.
     */
    private static boolean sessionFlag;
    private static String platformTag;
    private static boolean libraryLoaded;
    /**
     * Incremented once per public constructor call and embedded in the tag, so the first player is
     * tagged "VOPlayer#0", the second "VOPlayer#1", and so on.
     */
    private static int instanceCount;
    /**
     * Starts as FALSE and is overwritten by every constructor with the result of
     * VOCrashReporter.init, so it reflects the most recently created player.
     */
    static Boolean crashReporterReady;
    private static boolean globalOptionEnabled;
    private static String ccChannelName;
    private static String cp1252Encoding;
    private static String utf16LeEncoding;
    private static String utf8Encoding;
    private static String defaultEncoding;
    private static String fallbackEncoding;
    /**
     * Parallel to languageEncodings: both hold 58 entries, and the same index gives a language tag
     * and its encoding, e.g. index 43 is "ja-JP" with "MS932" and index 0 is "Default - Unknown"
     * with "UTF-8".
     */
    private static final String[] languageCodes;
    private static final String[] languageEncodings;
    /**
     * Grows by one slot per constructed player; weak references let a player be garbage-collected
     * even though it is listed here.
     */
    private static WeakReference[] playerReferences;

    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView = null;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Float rate where 1.0f is normal speed; playbackRate further down is a separate double that
     * also starts at 1.0.
     */
    private float playbackSpeed = 1.0f;
    private int codecsType = -1;
    private boolean disabled = false;

    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
    }

    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL
    };

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL
    };

    /**
     * Plain holder of public mutable ad settings with defaults; the constructor gives each player
     * one instance. Several int fields default to -1, while vmapSeekBackwardPlayUpTo and
     * vastMaxBitrateAllowed default to 0.
     */
    public static class AdRequestOptions {
        public boolean nonLinearClosable = false;
        public int nonLinearDurationOverride = -1;
        public boolean vmapAutoRefresh = false;
        public int vmapAutoRefreshPeriod = -1;
        public int vmapSkipOffsetOverrideStatus = -1;
        public String vmapSkipOffsetOverrideValue = null;
        public int vmapSeekBackwardPlayUpTo = 0;
        public int vmapSeekForwardPlayUpTo = -1;
        public boolean vmapEnableUpToPoliciesForStartAt = false;
        public boolean vastReportLastProgressEvent = false;
        public boolean vastDefineUrlOnly = false;
        public boolean waitCallback = false;
        public boolean disableTunnelIfAdUnavailable = false;
        public boolean disableTunnelIfAdRedirect = false;
        public int vastMaxBitrateAllowed = 0;
        public boolean vastV20SkipAllowed = true;
    }

    /**
     * Returns a boolean, as onError does, while the remaining listener callbacks return void.
     */
    public interface OnInformationListener {
        boolean onInformation(VOPlayer mp, int what, int extra, Object obj);
    }
    public interface OnErrorListener {
        boolean onError(VOPlayer mp, int what, int extra);
    }
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer mp, int width, int height);
    }
    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer mp);
    }
    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer mp, int percent);
    }
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer mp, int percent);
    }
    public interface OnCompletionListener {
        void onCompletion(VOPlayer mp);
    }
    public interface OnPreparedListener {
        void onPrepared(VOPlayer mp);
    }

    /**
     * Inner (non-static) class, so each observer calls setPlaybackStarted on the player that
     * created it: ON_STOP passes true, ON_START passes false, and every other lifecycle event is
     * ignored.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner lifecycleOwner,
                                   Lifecycle.Event event) {
            if (Lifecycle.Event.ON_STOP == event) {
                setPlaybackStarted(true);
            }
            else if (Lifecycle.Event.ON_START == event) {
                setPlaybackStarted(false);
            }
        }
    }

    /**
     * Separate from DrmAgent.EDrmType, which is the type of the drmType field declared further
     * down.
     */
    public enum EDrmType {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    // Internal player state.
    private enum PlayerState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    // Forwards messages to the player while it is still alive.
    private static final class EventHandler2 extends Handler {
        WeakReference<VOPlayer> playerRef;
        /**
         * The no-argument Handler constructor binds this handler to the Looper of the thread that
         * creates it.
         */
        public EventHandler2(VOPlayer vo) {
            playerRef = new WeakReference<VOPlayer>(vo);
        }
        @Override
        public void handleMessage(Message msg) {
            VOPlayer vop = this.playerRef.get();
            // If the player has already been collected, the message is dropped; any Throwable from
            // dispatching is caught and discarded, so it never reaches the Looper.
            if (vop != null) try {
                vop.dispatchSubtitleMessage(msg);
            } catch (Throwable e) {; }
        }
    }

    private int displayMode = 0;
    private boolean looping = false;
    private int typicalBitrate = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    private int fallbackBuffer = -1;
    private PreferredVideoCodecType preferredVideoCodec =
            PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec =
            PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String playbackSource = null;
    private String cacheDirPath = null;
    private String streamUrl = null;
    private String codecName = null;
    private boolean hasSubtitleTracks = false;
    private boolean autoPlay = false;
    private boolean disableMaxPlayableHeight = false;
    private int resumePosition = -1;
    private int pendingSeekPosition = -1;
    private boolean prepared = false;
    private boolean demoLimited = false;
    private Context appContext = null;
    private PlayerState state = PlayerState.CREATED;
    private boolean released = false;
    /**
     * Holds at most one PrepareThread at a time; null means no preparation is pending.
     */
    private PrepareThread pendingTask = null;
    private VOPlaybackSessionReport sessionReport = null;
    private EventHandler2 eventHandler = null;
    private boolean secureMode = false;
    private boolean activitySecureAllowed = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private boolean abrAutomatic = true;

    // Fingerprint handling.
    private VOFingerprintData fingerprintData = null;
    private String codecType = null;
    private long startTimeMs = 0L;

    // Bitrate and playback settings.
    private int altBitrateIndex = 0;
    private int altBitrateCount = 0;
    VOAlternateInfo[] alternateInfos = null;

    private int drmLevel = 0;
    private boolean debugNotified = false;
    private boolean drmEnabled = false;
    private boolean showPlayerInfo = false;
    private boolean eventsPending = true;
    private boolean adPlaying = false;
    private int previousOffset = 0;
    private int seekOffset = 0;
    private long lastPositionMs = 0L;
    private SubtitleSelector subtitleSelection = null;
    /**
     * Final constant of 10000 ms, i.e. 10 seconds.
     */
    private final int timeoutMs = 10000;
    private String contentId = null;
    private VOVRManager vrManager = null;
    private VOSafeTVManager safeTVManager = null;
    private VOAdInsertionManager adInsertionManager = null;
    private VOSectionManager sectionManager = null;
    private VOPlaybackSessionStatistics playbackStatistics = null;
    private double playbackRate = 1.0;

    // Locks for threading.
    private final Object pausePoint = new Object();
    private final Object bufferLock = new Object();
    private final Object prepareLock = new Object();
    private final Object stopLock = new Object();
    private final Object decodeLock = new Object();

    // Cryptographic and surface state.
    private boolean cryptoBusy = false;
    private boolean overlayWaiting = false;
    private boolean overlayAttached = false;
    private String clickThroughUrl = null;
    private MediaCrypto videoCrypto = null;
    private MediaCrypto audioCrypto = null;
    private String contentKey = null;

    // Available language and track info.
    private String[] audioLanguages = null;
    private String[] subtitleLanguages = null;

    // DRM agents and types.
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    private String drmInfo = null;
    private long drmHandle = -1L;
    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;

    // DRM agent objects.
    private com.telvanex.drm.impl.DrmAgentController drmAgent = null;
    private com.telvanex.drm.impl.DefaultDrmAgent defaultAgent = null;
    private com.telvanex.drm.impl.DrmSessionHandler drmSession = null;
    private com.telvanex.drm.impl.VODrmAgent vodrmAgent = null;
    private com.telvanex.drm.impl.WidevineDrmAgent widevineAgent = null;
    private VerimatrixAgent verimatrixAgent = null;

    private int retryCount = 0;
    private boolean benchmarkEnabled = false;
    private BufferThread bufferThread = null;
    private NetworkInfoThread reconnectThread = null;
    private boolean reconnecting = false;
    private MediaDrmListener drmListener = null;
    private MediaCasEventListener mediaCasListener = null;
    private boolean casPending = false;
    private boolean isCasActive = false;
    private int audioStreamType = 0;
    private boolean httpAuthEnabled = false;
    private String httpAuthUsername = null;
    private boolean proxyEnabled = false;
    private String proxyHost = null;
    private int proxyPort = 0;
    private int proxyType = 0;
    private String proxyUser = null;
    private String proxyPassword = null;
    private String cookie = null;
    private String adCookie = null;
    private String userAgent = null;
    private String adHttpCustomHeader = null;
    private String adUserAgent = null;
    private String drmCredentials = null;
    private String httpCustomHeader = null;
    private String audioLanguage = null;
    private VOAdBannerManager adBannerManager = null;
    private boolean adOnly = false;
    private AdRequestOptions adRequestOptions = null;
    private boolean eventPlaylistEnabled = false;
    private VOMediaCasAgent mediaCasAgent = null;
    private VOMediaCasAgent.MediaCasType mediaCasType =
            VOMediaCasAgent.MediaCasType.NONE;
    /**
     * Package-private rather than private, so other classes in com.telvanex.voplayer can reach it
     * directly.
     */
    com.telvanex.voplayer.PlayerSessionHelper sessionHelper = null;
    /**
     * Created on the main looper by the constructor, next to playerEventHandler; it stays null
     * only on the path where the constructor then throws.
     */
    private Handler workerHandler = null;
    private ConnectivityReceiver connectivityReceiver = null;
    /**
     * The constructor creates connectivityReceiver but does not register it, so this flag keeps
     * its false default after construction.
     */
    private boolean receiverRegistered = false;
    private AutoCloseable closeable = null;
    private VOSmartLibManager smartLibManager = null;
    private boolean cleanupPending = false;
    private boolean overlayEnabled = true;
    private DisplayState displayManager = null;
    private VOLifecycleObserver lifecycleObserver = null;
    private Lifecycle lifecycle = null;
    private boolean applicationInBackground = false;
    private int pendingBitrate = -1;
    private boolean pauseRequested = false;
    private String tag;
    /**
     * Built in the constructor on the main looper and named tag + "$EventHandler"; a player is
     * never returned from the constructor with this left null.
     */
    protected EventHandler playerEventHandler;
    /**
     * Weak reference to this player, appended to the shared playerReferences array and passed to
     * native setup instead of a strong reference.
     */
    private WeakReference selfReference;
    private CopyOnWriteArraySet<OnPreparedListener> onPreparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> onBufferingUpdateListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> onDownloadUpdateListeners;
    private CopyOnWriteArraySet<OnCompletionListener> onCompletionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> onSeekCompleteListeners;
    private CopyOnWriteArraySet<OnErrorListener> onErrorListeners;
    private CopyOnWriteArraySet<OnInformationListener> onInformationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> onVideoSizeChangedListeners;

    static {
        // Reset first so libraryLoaded stays false when the loader reports failure.
        libraryLoaded = false;
        instanceCount = 0;
        // Initialize the native side once the library is loaded.
        if (true == (libraryLoaded = VOLibraryLoader.loadLibraries())) {
            // Runs only when VOLibraryLoader.loadLibraries returned true; otherwise this native
            // call is skipped and libraryLoaded remains false.
            NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
        }
        crashReporterReady = Boolean.FALSE;
        globalOptionEnabled = false;
        // The default and fallback encodings repeat the UTF-8 and Cp1252 names held in the fields
        // above.
        ccChannelName = "CC_Chan";
        cp1252Encoding = "Cp1252";
        utf16LeEncoding = "UTF-16LE";
        utf8Encoding = "UTF-8";
        defaultEncoding = "UTF-8";
        fallbackEncoding = "Cp1252";

        languageCodes = new String[]{
                "Default - Unknown", "cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE", "de-LI", "de-LU",
                "el-GR", "en-AU", "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN", "en-JM",
                "en-MH","en-MT", "en-NA", "en-NZ", "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI",
                "en-ZA","en-ZW", "es-ES", "es-US", "fr-BE", "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC", "it-CH",
                "it-IT","ja-JP", "ko-KR", "nb-NO", "nl-BE", "nl-NL", "pl-PL", "pt-BR", "pt-PT", "ru-RU", "sv-SE",
                "tr-TR","zh-CN", "zh-HANS", "zh-HANT", "zh-TW"
        };

        // Text encoding for each entry of languageCodes, by index.
        languageEncodings = new String[]{
                "UTF-8", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "MS932", "MS949", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "gb2312", "gb2312", "big5", "big5"
        };
    }

    /**
     * Private no-argument constructor, so code outside the class must supply a Context; it skips
     * tagging, handler setup and registration in playerReferences.
     */
    private VOPlayer() {
    }

    /**
     * Setup order matters: the tag comes first because crash logging uses it, the main-looper
     * handler must exist before registration, and DRM initialization plus helper creation come
     * after all context and native configuration.
     */
    public VOPlayer(Context context) throws SecurityException {
        // With sessionFlag false and instanceCount at 3, the tag becomes "VOPlayer#3" and the
        // counter moves to 4; with the flag true it becomes "VOPlayer#3#SWP".
        tag = sessionFlag ? new String("VOPlayer#" + instanceCount++ + "#SWP")
                : new String("VOPlayer#" + instanceCount++);
        sessionFlag = false;
        // The assignment inside the condition stores the init result in the shared static; the
        // start-event logging and pending crash report upload happen only when it is true.
        if (crashReporterReady = VOCrashReporter.init(context)) {
            VOCrashReporter.logEvent(tag, "java5");
            traceEvent("java5");
            VOCrashReporter.sendPendingCrashReport();
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            playerEventHandler = new EventHandler(this, mainLooper, tag + "$EventHandler");
            workerHandler = new Handler(mainLooper);
        } else {
            playerEventHandler = null;
        }
        // Without a main looper no handler exists, so construction stops here before the instance
        // is added to playerReferences.
        if (playerEventHandler == null) {
            throw new IllegalStateException();
        }
        // Register this instance in the shared list of player references.
        WeakReference reference = selfReference = new WeakReference<>(this);
        WeakReference[] references = VOPlayer.playerReferences;
        if (references != null) {
            // Arrays.copyOf pads the new slot with null, which the next line fills; e.g. a
            // length-2 array becomes length 3 with this player at index 2.
            WeakReference[] grown = Arrays.copyOf(references, references.length + 1);
            VOPlayer.playerReferences = grown;
            grown[grown.length - 1] = selfReference;
        } else {
            // First player in the process: the shared array is created holding just this
            // reference.
            VOPlayer.playerReferences = new WeakReference[]{reference};
        }
        VOLogger.setForceMinPriority(false);
        DebugOption option;
        Boolean enabled;
        // Both branches pass the same debug option, and only the value differs: a true result from
        // the native check turns player info off, otherwise on. The same value goes to
        // showPlayerInfo, setDebugOption and createSessionReport.
        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(playerInfoFeature)) {
            showPlayerInfo = false;
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            enabled = Boolean.FALSE;
        } else {
            showPlayerInfo = true;
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            enabled = Boolean.TRUE;
        }
        setDebugOption(option, enabled);
        sessionReport = createSessionReport(context, showPlayerInfo);
        ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(selfReference, context.getApplicationInfo().dataDir);
        // "audio" is the value of Context.AUDIO_SERVICE; because audioManager is static, each new
        // player replaces the manager stored by the previous one.
        audioManager = (AudioManager) context.getSystemService("audio");
        onPreparedListeners = new CopyOnWriteArraySet<>();
        onBufferingUpdateListeners = new CopyOnWriteArraySet<>();
        onDownloadUpdateListeners = new CopyOnWriteArraySet<>();
        onCompletionListeners = new CopyOnWriteArraySet<>();
        onSeekCompleteListeners = new CopyOnWriteArraySet<>();
        onErrorListeners = new CopyOnWriteArraySet<>();
        onInformationListeners = new CopyOnWriteArraySet<>();
        onVideoSizeChangedListeners = new CopyOnWriteArraySet<>();
        fingerprintData = new VOFingerprintData();
        autoPlay = false;
        (systemInfo = VOSystemInfoRetriever.getSystemInfo(context)).codecTypeException = -1;
        adRequestOptions = new AdRequestOptions();
        displayManager = new DisplayState(context);
        // Multithread decoding is forced off only when the platform analyzer reports no support;
        // otherwise the existing setting is left alone.
        if (!VOPlatformAnalyzer.supportsMultithreadDecoding()) {
            forceMultithreadDecoding(false);
        }
        // appContext and ApplicationContextHolder are set before initDefaults and the
        // context-based configuration calls that follow run.
        this.appContext = context;
        com.telvanex.voplayer.ApplicationContextHolder.init(context);
        initDefaults();
        loadStaticConfig(context);
        initStaticState(context);
        applyContextConfig(context);
        checkContextCapabilities(context);
        MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(platformTag);
        setupNativeContext(context);
        QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, platformTag, DrmAgent.useAndroidXDependency());
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(context.getPackageName());
        QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(System.getProperty("http.agent"));
        try {
            DrmAgent.initialize(context);
        } catch (VOException e) {
            // Only missing-permission and aborted statuses are passed to
            // reportInitializationError; any other VOException status is ignored, and construction
            // carries on in every case.
            if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == e.getStatus()
                    || VOStatusCode.ERROR_OPERATION_ABORTED == e.getStatus()) {
                reportInitializationError(e);
            }
        }
        // These helpers are created after DRM initialization, whatever its outcome, so every
        // constructed player has them.
        connectivityReceiver = new ConnectivityReceiver(this);
        drmListener = new MediaDrmListener();
        mediaCasListener = new MediaCasEventListener();
        smartLibManager = new VOSmartLibManager(context);
        try {
            // If the audio-focus handler throws anything while being built, closeable stays null
            // and the player is still returned.
            closeable = new com.telvanex.voplayer.AudioFocusHandler(this, audioManager);
        } catch (Throwable e) {}
        // The "java9" event closes the "java5" event logged at the start of construction and is
        // logged whether or not crash reporting is ready.
        VOCrashReporter.logEvent(tag, "java9");
        traceEvent("java9");
    }

    private void hideLayouts() {
        // The field is copied to a local so the null check and the call use the same reference;
        // with no surface view this method does nothing, and exceptions thrown by the view are
        // discarded.
        VOSurfaceView view = this.surfaceView;
        if (view != null) {
            try {
                view.hidePlayerLayouts();
            } catch (Exception e) {}
        }
    }

    /**
     * Implemented in the native library loaded by the static initializer; as with any JNI method,
     * calling it when that library did not load throws UnsatisfiedLinkError.
     */
    private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer p0, int p1, int p2);

    private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int p0);

    private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int p0);

    private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

    /**
     * Both declared exceptions are unchecked, so callers are not forced to catch them; the throws
     * clause only documents them.
     */
    private native void ATdmpQjM1MkVFMkQwNEI0dep1OpmQnvszMpzvnvxpfg2(Object p0) throws IllegalArgumentException,
            UnsupportedOperationException;

    /**
     * Empty body, so a call to it has no effect.
     */
    private void doNothing() {}
}
