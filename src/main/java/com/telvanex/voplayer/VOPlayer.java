/*
 * Defines the numeric codes a media player uses for its info events, errors and settings, and
 * holds the fields that describe one player's state. Most members are public int constants grouped
 * into numeric blocks: DRM near 3100, network near 4000, ads near 11000, CAS near 22000 and
 * recording near 23000. Smaller ranges cover codec types, display modes, seek modes, audio booster
 * levels and certificate formats. Instance fields track a single player, such as its state,
 * surfaces, indexes, timestamps and linked players, while static fields are shared by every
 * instance in the process. The class declares no methods, and each constant with a constant
 * initializer is a compile-time constant that Java inlines into the classes that read it, so
 * changing a value means recompiling those classes.
 */
package com.telvanex.voplayer;

import android.media.AudioManager;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * Instance fields belong to one player; static fields such as paused, seeking and drmAgentVersion
 * are shared by every VOPlayer, so a write through one instance is seen by all.
 */
public class VOPlayer implements PlayerInterface {

    /**
     * A new instance starts in PlayerState.CREATED before any other state is assigned.
     */
    private PlayerState state = PlayerState.CREATED;


    // DRM constants
    public static final int MEDIA_ERROR_DRM_FAIL = 3102;
    public static final int MEDIA_ERROR_DRM_NOT_SUPPORTED = 3101;
    /**
     * Unlike the other MEDIA_ERROR codes this value is negative, so code that groups errors by
     * positive numeric range will not place it in the 31xx DRM block.
     */
    public static final int MEDIA_ERROR_BAD_LICENSE = -2113929212;

    // Playback events
    public static final int MEDIA_PLAYBACK_READY = 8010;
    /**
     * 8009 and 8010 share the 80xx block with error codes such as 8002 and 8015–8020, so in this
     * block a number alone does not tell an info code from an error; the constant name does.
     */
    public static final int MEDIA_SEEK_POSITION_READY = 8009;

    private static AudioManager audioManager;
    /**
     * Because these fields are static, all players share one AudioManager reference and one
     * booster flag, which defaults to false.
     */
    private static boolean audioBoosterEnabled;

    /**
     * These three codes are protected, so only the package and subclasses can see them, while the
     * rest of the same 110xx block (11013–11020) is public.
     */
    protected static final int MEDIA_INFO_VAST_SSAI_VMAP_URL = 11010;
    protected static final int MEDIA_INFO_VAST_CSAI_VMAP_USED = 11011;
    protected static final int MEDIA_ERROR_FAILED_TO_PARSE_VMAP = 11012;
    public static final int MEDIA_INFO_VAST_ADS_PRELOADED = 11013;
    public static final int MEDIA_INFO_VAST_TUNNEL_PRELOADED = 11014;
    public static final int MEDIA_INFO_VAST_TUNNEL_START = 11015;
    public static final int MEDIA_INFO_VAST_ADS_START = 11016;
    public static final int MEDIA_INFO_VAST_ADS_END = 11017;
    public static final int MEDIA_INFO_VAST_TUNNEL_END = 11018;
    public static final int MEDIA_ERROR_FAILED_TO_PARSE_VAST = 11019;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT_IN_PREFETCH = 11020;

    /**
     * OFF is -1, below GENTLE 0, MEDIUM 1 and EXTREME 2, so any booster level of 0 or more is one
     * of the active settings.
     */
    public static final int AUDIO_BOOSTER_OFF = -1;

    /**
     * Declared final, so each array reference is assigned exactly once during class
     * initialization; it cannot be replaced afterwards.
     */
    private static final String[] errorMessages = new String[0];
    /**
     * Both message arrays have length zero, so any index, including 0, throws
     * ArrayIndexOutOfBoundsException; final fixes the reference but not the length, so check
     * length before any lookup.
     */
    private static final String[] infoMessages = new String[0];


    private int failBuffer = -1;

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    /**
     * Both VOSurfaceView fields start null and stay null until assigned, so each use needs a null
     * check.
     */
    private VOSurfaceView secondarySurfaceView = null;
    /**
     * Synchronizing on this field while it is still null throws NullPointerException, so it must
     * be assigned before it is used as a monitor.
     */
    private Object lock = null;
    private boolean autoPlay2 = true;

    // Video experience modes
    public static final int VIDEO_EXPERIENCE_OFF = 0;
    public static final int VIDEO_EXPERIENCE_HD = 1;
    public static final int VIDEO_EXPERIENCE_SIDE_BY_SIDE = 2;

    // Smooth seek modes
    public static final int SEEKTO_CHUNK_ACCURATE = 0;
    public static final int SEEKTO_IFRAME_ACCURATE = 1;
    public static final int SEEKTO_THUMBNAIL_ACCURATE = 2;


    // DRM agent version codes
    public enum DRMAgentVersion {
        /**
         * Ordinals follow declaration order (UNKNOWN 0, VERSION_1 1, VERSION_2 2), so reordering
         * the constants changes ordinal() and any value stored from it.
         */
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }
    /**
     * Static, so the process records one agent version for all players, starting at UNKNOWN.
     */
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;

    /**
     * A raw WeakReference array that stays null until assigned; its references do not keep players
     * alive, so get() can return null after garbage collection and each read must check.
     */
    private static WeakReference[] playerReferences;

    private VOSurfaceViewOpenGL glSurfaceView = null;

    private String adUrl;

    private long duration = 0;

    private long lastPositionTime = 0L;
    private long lastSeekTime = 0L;
    private long lastBufferingTime = 0L;

    /**
     * Choreographer frame callback
     */
    private FrameCallbackHandler frameCallback = null;

    private VOSystemInfo systemInfo = null;

    /**
     * codecTypeForce starts at 0, the value of CODECS_TYPE_DEFAULT.
     */
    private int codecTypeForce = 0;

    /**
     * Starts at -1, the value of CODECS_TYPE_UNKNOWN.
     */
    private int codecsType = -1;
    private boolean disabled = false;
    private boolean autoPlay3 = true;

    /**
     * Starts as an empty string rather than null, so String methods can be called on it before any
     * URL is set.
     */
    private String dataSourceUrl = "";

    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;

    /**
     * Package-private and empty at first; ArrayList is not synchronized, so access from more than
     * one thread needs external locking.
     */
    ArrayList<VOPlayer> childPlayers = new ArrayList<>();
    private VOPlayer delegatePlayer = null;
    private VOPlayer nextPlayer = null;

    /**
     * Protected, so subclasses and the package can read and set it; it starts false.
     */
    protected boolean initialized = false;

    private Message pendingMessage = null;

    private playbackListContent playbackList = null;

    // Debug severity levels
    public static enum DebugLevel {
        /**
         * Ordinals rise from DBG_LVL_NO at 0 to DBG_LVL_DEV at 5 in declaration order, so
         * comparing ordinals orders the levels, and inserting a constant shifts every ordinal
         * after it.
         */
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    // Internal flags and configuration
    private float playbackSpeed = 1.0f;
    /**
     * currentIndex and pendingIndex both start at -1, which lies outside any zero-based list
     * index.
     */
    private int currentIndex = -1;
    private boolean overlayReady = false;
    private boolean buffering = false;
    private boolean surfaceAttached = false;
    private boolean screenOnWhilePlaying;
    private PowerManager.WakeLock wakeLock = null;
    private long lastUpdateTime = 0;
    private int pendingIndex = -1;

    private static boolean debugConfigLoaded = false;
    private static boolean debugDisabled = false;
    private boolean needsSurfaceSetup;

    // Codec types as defined in the SDK
    public static final int CODECS_TYPE_UNKNOWN = -1;
    public static final int CODECS_TYPE_DEFAULT = 0;
    /**
     * The private int copies for 0 to 8 repeat the public values but are not final, so they can be
     * reassigned at runtime while the public constants cannot.
     */
    private static int codecTypeZero = 0;
    public static final int CODECS_TYPE_HW_MC_TU = 1;
    public static final int CODECS_TYPE_HW_MC_NT = 2;
    private static int codecTypeOne = 1;
    private static int codecTypeTwo = 2;
    public static final int CODECS_TYPE_HW_SF_TU = 3;
    private static int codecTypeThree = 3;
    public static final int CODECS_TYPE_HW_SF_NT = 4;
    private static int codecTypeFour = 4;
    public static final int CODECS_TYPE_SW = 5;
    private static int codecTypeFive = 5;
    public static final int CODECS_TYPE_AML = 6;
    private static int codecTypeSix = 6;
    public static final int CODECS_TYPE_HW_MC_TU_TV = 7;
    private static int codecTypeSeven = 7;
    public static final int CODECS_TYPE_HW_MC_TU_GL = 8;
    private static int codecTypeEight = 8;
    /**
     * 9 is the highest public codec type, so the public set runs from -1 (UNKNOWN) to 9.
     */
    public static final int CODECS_TYPE_HW_TUNER_HAL = 9;
    /**
     * codecTypeTen holds 10, a value that no public CODECS_TYPE constant has, and no private copy
     * holds 9.
     */
    private static int codecTypeTen = 10;

    // Display modes
    public static final int DISPLAY_MODE_FIT = 0;
    public static final int DISPLAY_MODE_STRETCH = 1;
    /**
     * FIT 0, STRETCH 1 and CROP 2 form a contiguous range starting at 0.
     */
    public static final int DISPLAY_MODE_CROP = 2;

    // Debug log enable/disable flags
    private static boolean logConfigLoaded = false;
    /**
     * Stays null until assigned, so reading a level through it before then throws
     * NullPointerException.
     */
    private static Map<DebugModule, DebugLevel> debugLevels = null;
    private static boolean debugEnabled = false;

    private Surface outputSurface = null;

    // Certificate format constants
    public static final int CERTIFICATE_TYPE_PEM = 0;
    public static final int CERTIFICATE_TYPE_DER = 1;
    /**
     * PEM 0, DER 1 and ENG 2 form a contiguous range starting at 0.
     */
    public static final int CERTIFICATE_TYPE_ENG = 2;

    public static final int MEDIA_INFO_SUBTITLE = 2000;
    public static final int MEDIA_INFO_SUBTITLE_BEGIN = 2100;
    public static final int MEDIA_INFO_SUBTITLE_END = 2200;
    public static final int MEDIA_INFO_SUBTITLE_TRACK_CHANGED = 2007;
    public static final int MEDIA_INFO_NEW_SUBTITLE_TRACK = 2003;
    public static final int MEDIA_INFO_OPEN_SUBTITLE_FILE_FAILURE = 2006;

    public static final int MEDIA_INFO_UNKNOWN = 1;

    public static final int MEDIA_ERROR_DRM = 3100;
    /**
     * Offsets from the 3100 base give 3106 here and run up to 3115 for NETWORK_SSL_ERROR; together
     * with the explicit 3101–3105 codes, the DRM errors cover 3101–3115 with no gap.
     */
    public static final int MEDIA_ERROR_DRM_TRUSTED_TIME_NOT_SET = MEDIA_ERROR_DRM + 6;
    public static final int MEDIA_ERROR_DRM_INIT_PARAMS_NOT_SET = MEDIA_ERROR_DRM + 7;
    public static final int MEDIA_ERROR_DRM_NOT_AUTHORIZED = MEDIA_ERROR_DRM + 8;
    public static final int MEDIA_ERROR_DRM_SERVER_NOT_REACHABLE =MEDIA_ERROR_DRM + 9;
    public static final int MEDIA_ERROR_DRM_NOT_INITIALIZED = MEDIA_ERROR_DRM + 10;
    public static final int MEDIA_ERROR_DRM_LICENSE_EXPIRED = MEDIA_ERROR_DRM + 11;
    public static final int MEDIA_ERROR_DRM_LICENSE_NOT_FOUND = MEDIA_ERROR_DRM + 12;
    public static final int MEDIA_ERROR_DRM_DEVICE_REVOKED = MEDIA_ERROR_DRM + 13;
    public static final int MEDIA_ERROR_DRM_PROVISIONING_FAILED = MEDIA_ERROR_DRM + 14;
    public static final int MEDIA_ERROR_DRM_NETWORK_SSL_ERROR = MEDIA_ERROR_DRM + 15;

    public static final int MEDIA_ERROR_SECURITY = 13000;
    /**
     * The base 13000 plus 1 and 2 gives 13001 for recording and 13002 for casting.
     */
    public static final int MEDIA_ERROR_SECURITY_RECORDING = MEDIA_ERROR_SECURITY + 1;
    public static final int MEDIA_ERROR_SECURITY_CASTING = MEDIA_ERROR_SECURITY + 2;

    public static final int MEDIA_ERROR_LICENSE_DEVICE_BLOCKED = 8019;
    public static final int MEDIA_ERROR_LICENSE_CABUNDLE = 8020;
    public static final int MEDIA_ERROR_OPENING_TIMEOUT = 8016;
    public static final int MEDIA_ERROR_REBUFFERING_TIMEOUT = 8015;
    public static final int MEDIA_ERROR_CERTIFICATE_INVALID = 8017;
    public static final int MEDIA_INFO_BAD_INTERLEAVING  = 800;
    public static final int MEDIA_INFO_NOT_SEEKABLE 	  = 801;
    public static final int MEDIA_INFO_METADATA_UPDATE= 802;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int MEDIA_INFO_CURRENT_BITRATE = 1001;
    public static final int MEDIA_INFO_HD_DECODING_NOT_SUPPORTED = 1008;
    public static final int MEDIA_INFO_AES_KEYS_NOT_VALID = 1011;
    public static final int MEDIA_INFO_NEW_METADATA_ID3 = 1007;
    public static final int MEDIA_INFO_SEEKABLE_RANGE_CHANGED = 1013;
    public static final int MEDIA_INFO_START_REBUFFERING = 1019;
    /**
     * MEDIA_ERROR_UNKNOWN and MEDIA_INFO_UNKNOWN are both 1, so the channel a code arrives on, not
     * its value, tells an error from an info event.
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_INFO_DASH_EVENT = 1018;
    public static final int MEDIA_INFO_AUDIO_TRACK_CHANGED = 1025;
    public static final int MEDIA_INFO_PERIOD_SWITCH_DETECTED = 1016;
    public static final int MEDIA_INFO_PERIOD_SWITCH_CHANGED = 1017;
    public static final int MEDIA_INFO_RECOVERY_START = 1021;
    public static final int MEDIA_INFO_RECOVERY_END = 1022;
    public static final int MEDIA_INFO_LOCAL_CONTENT_END_REACHED = 1023;
    public static final int MEDIA_INFO_LOCAL_CONTENT_AUTO_RESUMING = 1024;
    public static final int MEDIA_INFO_GENERIC = 8000;
    public static final int MEDIA_INFO_FIRST_FRAME_DISPLAYED = 8003;
    public static final int MEDIA_INFO_HTTP_STREAMING = 1000;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_START = 1004;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_STOP = 1005;
    public static final int MEDIA_INFO_ALTERNATE_CHANGE = 1002;
    public static final int MEDIA_INFO_GENERIC_HACKING_DETECTED = 8001;

    /**
     * The base 17000 is followed by 17001–17004, one code for each scrubbing outcome.
     */
    public static final int MEDIA_INFO_SCRUBBING = 17000;
    public static final int MEDIA_INFO_SCRUBBING_AVAILABLE = 17001;
    public static final int MEDIA_INFO_SCRUBBING_COMPLETE = 17002;
    public static final int MEDIA_INFO_SCRUBBING_NOT_AVAILABLE = 17003;
    public static final int MEDIA_INFO_SCRUBBING_FOUND = 17004;

    public static final int MEDIA_INFO_BENCHMARK = 6000;
    public static final int MEDIA_INFO_BENCHMARK_STARTED = 6001;
    public static final int MEDIA_INFO_BENCHMARK_DONE = 6002;
    public static final int MEDIA_INFO_BENCHMARK_FAIL = 6003;

    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD = 7000;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_ENABLE = 7001;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_DISABLE = 7002;

    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOADED = 1100;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_START = 1500;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_UPDATE = 1600;
    public static final int MEDIA_INFO_NEW_HEADER_AVAILABLE = 1200;
    public static final int MEDIA_INFO_NEW_DRM_HEADER_DETECTED = 1400;

    public static final int MEDIA_INFO_SECTION = 11300;
    /**
     * The base 11300 plus 1 and 2 gives 11301 for reached and 11302 for finished.
     */
    public static final int MEDIA_INFO_SECTION_REACHED = MEDIA_INFO_SECTION +1;
    public static final int MEDIA_INFO_SECTION_FINISHED = MEDIA_INFO_SECTION +2;
    public static final int MEDIA_PLAYBACK_SPEED_CHANGED = 1300;
    public static final int MEDIA_PLAYER_STATE_CHANGE = 8008;
    public static final int MEDIA_INFO_AD_SEEK_FORBIDDEN = 8007;

    /**
     * UNKNOWN is -1, and the known fragment types run contiguously from 0 to 3.
     */
    public static final int MEDIA_INFO_FRAGMENT_TYPE_UNKNOWN = -1;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_VIDEO = 0;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_AUDIO = 1;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_TEXT = 2;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_DATA = 3;
    private static boolean debugFlag = false;
    private static String defaultSubtitleEncoding;
    private static String alternateSubtitleLanguage;
    private static String thirdSubtitleLanguage;
    private static String licenseServerUrl;
    private static String certificateName;
    private static boolean libraryLoaded;
    private static int instanceCount;
    /**
     * The boxed Boolean has three values (null, TRUE, FALSE) and starts null; unboxing it into a
     * boolean while null throws NullPointerException.
     */
    static Boolean featureSupported;

    public static final int MEDIA_INFO_CONTENT_INSERTION = 10000;
    public static final int MEDIA_INFO_PRIMARY_CONTENT_STARTED = 10001;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_STARTED = 10002;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_FINISHED = 10003;

    public static final int MEDIA_INFO_SAFETV = 11100;
    public static final int MEDIA_INFO_SAFETV_PRIMARY_CONTENT_AVAILABLE = 11101;
    public static final int MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED = 11102;
    public static final int MEDIA_INFO_SAFETV_DEFAULT_LATENCY_AVAILABLE = 11103;

    public static final int MEDIA_INFO_AD = 11200;
    public static final int MEDIA_INFO_AD_MARKER_UPDATE = 11201;
    public static final int MEDIA_INFO_AD_MARKER_REACHED = 11202;
    public static final int MEDIA_INFO_AD_MARKER_FINISHED = 11203;

    public static final int MEDIA_INFO_AD_SWITCH_POINT_TRIGGERED = 11005;
    public static final int MEDIA_INFO_AD_SWITCH_POINT_DETECTED = 11004;

    public static final int MEDIA_INFO_PLAYBACK_LIST = 11400;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING = 11401;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED = 11402;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_COMPLETED = 11403;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH = 11404;

    /**
     * An error code whose value, 1009, lies among the 10xx MEDIA_INFO codes such as 1008 and 1011.
     */
    public static final int MEDIA_ERROR_NO_ATERNATE_SUPPORTED = 1009;

    public static final int MEDIA_ERROR_ILLEGAL_STATE		  = 8002;
    public static final int MEDIA_ERROR_NETWORK_BAD_URL       = 4004;

    public static final int MEDIA_ERROR_NETWORK_HTTP_UNAUTHORIZED = 4005;
    public static final int MEDIA_ERROR_NETWORK_HTTP_FORBIDDEN = 4006;
    public static final int MEDIA_ERROR_NETWORK_HTTP_REQUEST_TIMEOUT = 4007;
    public static final int MEDIA_ERROR_NETWORK_HTTP_CONFLICT = 4008;
    public static final int MEDIA_ERROR_NETWORK_HTTP_GONE = 4009;
    public static final int MEDIA_ERROR_NETWORK_HTTP_INTERNAL_SERVER_ERROR = 4010;
    public static final int MEDIA_ERROR_NETWORK_HTTP_NOT_IMPLEMENTED = 4011;
    public static final int MEDIA_ERROR_NETWORK_HTTP_BAD_GATEWAY = 4012;
    public static final int MEDIA_ERROR_NETWORK_HTTP_SERVICE_UNAVAILABLE=4013;
    public static final int MEDIA_ERROR_NETWORK_HTTP_GATEWAY_TIMEOUT=4014;
    public static final int MEDIA_ERROR_NETWORK_HTTP_VERSION_NOT_SUPPORTED=4015;
    public static final int MEDIA_ERROR_NETWORK_LOCAL_SERVER_NOT_STARTED=4016;
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_EXPIRED = 4017;
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_INVALID = 4018;
    public static final int MEDIA_ERROR_NETWORK_SSL_ERROR = 4019;
    public static final int MEDIA_ERROR_NETWORK_CONSTRAINT_ERROR = 4020;

    public static final int MEDIA_INFO_NETWORK = 4000;
    public static final int MEDIA_INFO_NETWORK_DOWN = 4001;
    public static final int MEDIA_INFO_NETWORK_NO_FILE = 4002;
    public static final int MEDIA_INFO_NETWORK_UP = 4003;

    /**
     * Static, so the seeking flag is one value shared by every player instance.
     */
    private static boolean seeking;


    public static final int MEDIA_INFO_VAST = 11000;
    /**
     * Offsets from 11000 give 11001, 11002 and 11003 here and 11006, 11007 and 11008 below; 11004
     * and 11005 are the AD_SWITCH_POINT codes, and 11010–11020 are declared near the top.
     */
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT = MEDIA_INFO_VAST + 1;
    public static final int MEDIA_INFO_VAST_NOT_ADVERTISEMENT = MEDIA_INFO_VAST + 2;
    public static final int MEDIA_INFO_VAST_SKIPPABLE_IN_SEC = MEDIA_INFO_VAST + 3;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_BEGIN = MEDIA_INFO_VAST + 7;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_END = MEDIA_INFO_VAST + 8;
    public static final int MEDIA_INFO_VAST_SERVER_COOKIES = MEDIA_INFO_VAST + 6;

    public static final int MEDIA_INFO_DRM = 3000;
    /**
     * DRM info codes use the 3000 block, while DRM errors use 3100 and up, so the hundreds digit
     * separates info from error within DRM.
     */
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_BEGIN= 3001;
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END= 3002;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_BEGIN = 3004;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_END = 3005;
    public static final int MEDIA_INFO_DRM_SESSION_LOCKED = 3007;
    public static final int MEDIA_INFO_DRM_SESSION_UNLOCKED = 3008;
    public static final int MEDIA_INFO_DRM_SESSION_WILL_EXPIRE = 3009;
    public static final int MEDIA_INFO_DRM_KEY_REQUIRED = 3010;


    public static final int MEDIA_ERROR_MISSING_LICENSE_TIMEOUT = 8006;

    public static final int MEDIA_ERROR_DRM_BAD_ARGUMENTS = 3103;
    public static final int MEDIA_ERROR_DRM_MISSING_PERMISSION = 3104;
    public static final int MEDIA_ERROR_DRM_NETWORK_COMMUNICATION_FAILURE = 3105;

    public static final int MEDIA_INFO_WAO = 20000;

    public static final int MEDIA_INFO_WATERMARKING = 21000;
    public static final int MEDIA_INFO_WATERMARKING_PROVISIONNING_URL_NEEDED = 21001;

    public static final int MEDIA_INFO_CAS = 22000;
    /**
     * CAS info codes run 22001–22010 and CAS errors (below) run 22101–22104; the hundreds digit
     * tells which kind a CAS code is.
     */
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_BEGIN = 22001;
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_END = 22002;
    public static final int MEDIA_INFO_CAS_PROVISIONING_BEGIN = 22003;
    public static final int MEDIA_INFO_CAS_PROVISIONING_END = 22004;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_UPDATED = 22005;
    public static final int MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL = 22006;
    public static final int MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED = 22007;
    public static final int MEDIA_INFO_CAS_READY = 22008;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_IN_PROGRESS = 22009;
    public static final int MEDIA_INFO_CAS_NETWORK_ISSUE = 22010;

    public static final int MEDIA_ERROR_CAS = 22100;
    public static final int MEDIA_ERROR_CAS_FAIL = 22101;
    public static final int MEDIA_ERROR_CAS_INDIVIDUALIZATION_FAILED = 22102;
    public static final int MEDIA_ERROR_CAS_NOT_PROVISIONED = 22103;
    public static final int MEDIA_ERROR_CAS_USER_AGE_SETUP_ERROR = 22104;

    public static final int MEDIA_ERROR_RECORD = 23100;
    /**
     * Recording errors use 23101–23103 and recording info uses 23001–23002, the same base-plus-100
     * split as CAS.
     */
    public static final int MEDIA_ERROR_RECORD_FAIL = 23101;
    public static final int MEDIA_ERROR_RECORD_MAX_LOCAL_DISK_SIZE_REACH = 23102;
    public static final int MEDIA_ERROR_RECORD_MAX_SEEKABLE_RANGE_REACH = 23103;
    public static final int MEDIA_INFO_RECORD= 23000;
    public static final int MEDIA_INFO_RECORD_BEGIN = 23001;
    public static final int MEDIA_INFO_RECORD_NOT_AVAILABLE = 23002;

    public static final int MEDIA_INFO_SMARTLIB = 25000;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_ERROR = 25001;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_DONE = 25002;


    private static String nativeSdkVersion;

    private static int appVersionCode;

    /**
     * Static, so one paused flag is shared across all instances rather than kept per player.
     */
    private static boolean paused;

    private static String appVersion;

    private static String benchmarkKey = null;

    private static String pendingLicenseUrl = null;

    /**
     * Starts at -1, a value below any position of zero or more.
     */
    private static int pendingSeekPosition = -1;

    private static boolean optionEnabled = false;

    private static String customerName = null;

    public static final int AUDIO_BOOSTER_GENTLE = 0;
    public static final int AUDIO_BOOSTER_MEDIUM = 1;
    public static final int AUDIO_BOOSTER_EXTREME = 2;
    /**
     * A static array that stays null until assigned, so reading it first requires a null check.
     */
    private static String[] proxySettings = null;

}
