/*
 * Holds the Java side of a media player whose work is mostly done in native methods. Most setters
 * store a value in a field and then pass it to a native call. Native code calls back through a
 * static entry point that takes a weak reference to the player, and events reach the application
 * through the mEventHandler2 handler. Overlays, the wake lock and the screen-on flag follow the
 * player's state. After network errors a background thread retries at most once every ten seconds.
 * Benchmark preferences record the app version, OS signature and SDK suffix, and later runs
 * compare against them to detect a change.
 */
package com.telvanex.voplayer;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Each instance keeps its own surfaces, DRM settings and reconnect thread, while the license key,
 * platform tag and remote-log flag are static and shared by every player in the process.
 */
public class VOPlayer implements PlayerInterface {

    private static String mLicenseKey;
    private static WeakReference[] mPlayerList;
    /**
     * Shared platform tag, null until initPlatformTag has the native call fill it in; once it is
     * non-null, later initPlatformTag calls skip all of their work.
     */
    private static String m329t7p6390828478410 = null;
    /**
     * When true, the debug overlay text starts with a warning line, except for a follower in
     * dual-player mode.
     */
    private static boolean remoteLogConfigUsed = false;
    /**
     * The surface is kept on only while both this flag and mScreenOnEnabled are true;
     * setKeepScreenOn combines them.
     */
    private boolean mScreenOnAllowed;
    private boolean mScreenOnEnabled;
    private int playerIndex = -1;
    /**
     * For the info overlay, mSurfaceEx takes precedence and mSurface2 is used only when mSurfaceEx
     * is null; debug info and registration text go to both.
     */
    private VOSurfaceView mSurfaceEx = null;
    private VOTIFVideoOverlayView mSurface2 = null;
    private VOSurfaceView mSurface = null;
    private FrameCallbackHandler mFrameHandler = null;
    private PowerManager.WakeLock mWakeLock = null;
    private float mPlaySpeed = 1f;
    private VOSystemInfo mSystemInfo = null;
    private boolean mDisabled = false;
    private VOTunerHandler mTunerHandler = null;
    private VOTunerHandler mTunerHandler2 = null;
    private VOPlayer mChildPlayer = null;
    protected boolean mInitialized = false;
    private int mDisplayMode = 0;
    /**
     * A negative value means not yet set; initBitrateLimits fills in only negative limits, so
     * values set earlier are kept.
     */
    private int mMaxSwBrKbps = -1;
    private int mMaxHwBrKbps = -1;
    private int mMaxPlayableHeight = -1;
    private String mTmpDir = null;
    private String mCachepath = null;
    /**
     * Context used for the package name in the registration message and for the Wi-Fi service in
     * getWifiInfo; getWifiInfo dereferences it without a null check.
     */
    private Context m329t7p639082847841 = null;
    private InternalState mState = InternalState.CREATED;
    private EventHandler2 mEventHandler = null;
    private boolean mAutoPlay = false;
    private VOSubtitleFile[] mExtSubtitles = null;
    private boolean mActive = true;
    private VOFingerprintData mFingerprintData = null;
    private String mH264decoderType = null;
    private long mStartTime = 0;

    private int mTargetAlternateBitrateIndex = 0;   //!< target alternate bitrate index
    private int mStreamsCount = 0;                  //!< total bitrate streams count
    private boolean mDemoLimited = false;           //!< true if this demo is limited
    private boolean mDebugNotified = false;
    private boolean mRecordingInProgress = false;   //!< true while an IPTV recording is running
    private int mNetworkErrorCount = 0;             //!< count network errors
    private long mNetworkErrorTimeout = 0;          //!< earliest time of the next reconnection attempt

    private NetworkInfoThread mNetworkCheckThread = null;      //!< Network recovery thread
    private String mAuthUser;
    private String mDrmUrl;
    private String mDrmStatusText;
    /**
     * Absolute time in milliseconds; 0 is shown as an infinite expiration and a positive value as
     * seconds remaining.
     */
    private long mDrmExpirationTime;
    private DrmSession mDrmSession;
    private int mDrmSessionState;
    private boolean mDrmReady;
    private String mAuthPassword;
    private boolean mDrmInitialized;
    private String mContentId;
    private String mServerUrl;
    private VOMediaCasAgent mMediaCasAgent;
    /**
     * Only in this mode does updateDebugOverlay ask for the player type; otherwise the type is
     * treated as TYPE_UNKNOWN.
     */
    private boolean mDualPlayerMode;
    private String mDemoMessage;
    protected PlayerEventHandler mEventHandler2;
    /**
     * Its being non-null is what makes the debug overlay append the audio and video codec names.
     */
    private CopyOnWriteArraySet<OnPreparedListener> mOnPreparedListeners;

    public static class IndexHolder {
        public int index = -1;
    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN,
    }

    private static class TimedEventInfo {
        int m329t7p6390828478508;
        int m329t7p6390828478509;
        long m329t7p6390828478510;
        long m329t7p6390828478511;
        String m329t7p6390828478512;
    }

    /**
     * Builds a new VrmConfiguration on each call, so the four URLs are read when the configuration
     * is requested rather than when the agent is created.
     */
    private class WidevineVrmAgent extends VOMediaCasAgentVRMWidevine implements VrmConfigurationProvider {
        private WidevineVrmAgent(Context context) {
            super(context);
        }

        @Override
        public VrmConfiguration getConfiguration() {
            return new VrmConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    private class VodrmVrmAgent extends VOMediaCasAgentVRMVODRM implements VrmConfigurationProvider {
        private VodrmVrmAgent(Context context) {
            super(context);
        }

        @Override
        public VrmConfiguration getConfiguration() {
            return new VrmConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    private interface VrmConfigurationProvider {
        VrmConfiguration getConfiguration();
    }

    /**
     * Immutable holder for the four URLs handed out by the VRM agents.
     */
    private class VrmConfiguration {
        final String provisioningUrl;
        final String rightUrl;
        final String loginUrl;
        final String licenserUrl;

        private VrmConfiguration(String provisioningUrl, String rightUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio
    }

    public enum VOPlayerSeverity {
        SEVERITY_INFO,
        SEVERITY_WARNING,
        SEVERITY_ERROR
    }

    /**
     * Internal player states
     */
    private enum InternalState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
    }

    /**
     * Waits for the surface off the calling thread. On success it posts message 11002 and leaves
     * the state alone; if the wait fails or no handler exists, a player still in PREOPENING is
     * reset to CREATED.
     */
    private class PreopenThread extends Thread {

        @Override
        public void run() {
            if (waitForSurface()) {
                Handler handler = mEventHandler2;
                if (handler != null) {
                    Message msg = handler.obtainMessage(11002);
                    mEventHandler2.sendMessage(msg);
                    return;
                }
            }
            // Only PREOPENING is reverted, so a state that moved on during the wait, such as
            // RELEASING, is not overwritten.
            if (InternalState.PREOPENING == mState) {
                mState = InternalState.CREATED;
            }
        }
    }

    /**
     * Shows nothing unless the native check returns true.
     */
    private void showOverlay() {
        if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            if (mSurfaceEx != null) {
                mSurfaceEx.showInfoOverlay();
            } else if (mSurface2 != null) {
                mSurface2.showInfoOverlay();
            }
        }
    }

    /**
     * Writes the three keys read by isAppVersionChanged, isOsChanged and isSdkChanged; commit
     * writes synchronously before returning.
     */
    private static void saveBenchmarkInfo(Context ctx) {
        final String preferenceFile = "VOPlayerBenchmarkPrefs";
        SharedPreferences.Editor editor = ctx.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).edit();

        final int appVersion = readVersionCode(ctx);
        final String osSignature = buildOsSignature();

        editor.putInt("lastAppVersionCode", appVersion);
        editor.putString("lastOSSignature", osSignature);
        editor.putString("lastSDKVersion", getSdkVersionSuffix(ctx));
        editor.commit();
    }

    /**
     * A null id is stored in the field but no native call is made.
     */
    private void setContentId(String contentId) {
        mContentId = contentId;
        if (contentId != null) {
            RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(contentId);
        }
    }

    /**
     * Only mSurfaceEx is updated; mSurface2 keeps its own screen-on setting.
     */
    private void setKeepScreenOn() {
        View view = mSurfaceEx;
        if (view != null) {
            view.setKeepScreenOn(mScreenOnAllowed && mScreenOnEnabled);
        }
    }

    /**
     * Synchronized so that cancelling and clearing the field happen together. cancel() signals the
     * thread and interrupt() wakes it if it is blocked; clearing the field lets scheduleReconnect
     * start a new thread.
     */
    private synchronized void cancelReconnect() {
        NetworkInfoThread thread = mNetworkCheckThread;
        if (thread != null) {
            thread.cancel();
            mNetworkCheckThread.interrupt();
            mNetworkCheckThread = null;
        }
    }

    /**
     * The license file is copied before the native call that receives mLicenseKey. If the call
     * leaves the tag null, nothing is set and the next call tries again.
     */
    private static void initPlatformTag(Context ctx) {
        if (m329t7p6390828478410 == null) {
            copyLicenseFile(ctx);
            // the native call is expected to fill in m329t7p6390828478410
            QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(mLicenseKey);
            String platformTag = m329t7p6390828478410;
            if (platformTag != null) {
                m329t7p6390828478410 = platformTag.trim();
                if (VOSmartLibManager.isAvailable()) {
                    // The suffix is added only on the call that sets the tag, so it is never
                    // appended twice.
                    m329t7p6390828478410 += "_SmartLib";
                }
            }
        }
    }

    private void setServerUrl(String nativeproperty) {
        mServerUrl = nativeproperty;
        if (nativeproperty != null) {
            MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(nativeproperty);
        }
    }

    /**
     * Does nothing without a surface. A true flag with a known context shows "<package> IS NOT
     * REGISTERED" on both surfaces; otherwise the message is cleared. Any exception is swallowed.
     */
    private void reportRegistration(boolean notRegistered) {
        if (mSurfaceEx != null || mSurface2 != null) {
            try {
                String msg = null;
                if (notRegistered && m329t7p639082847841 != null) {
                    msg = m329t7p639082847841.getPackageName() + " IS NOT REGISTERED";
                    if (mSurfaceEx != null) {
                        mSurfaceEx.setRegistrationMessage(msg);
                    }
                    if (mSurface2 != null) {
                        mSurface2.setRegistrationMessage(msg);
                    }
                } else {
                    // clear the registration message
                    if (mSurfaceEx != null) {
                        mSurfaceEx.setRegistrationMessage((String) null);
                    }
                    if (mSurface2 != null) {
                        mSurface2.setRegistrationMessage(msg);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Throttles retries: an error at t=1000 ms sets the next allowed time to 11000, so errors
     * before then start no thread. No retry is started while releasing, and any running thread is
     * cancelled first so only one runs.
     */
    private void scheduleReconnect() {
        if (System.currentTimeMillis() >= mNetworkErrorTimeout && InternalState.RELEASING != mState) {
            mNetworkErrorTimeout = System.currentTimeMillis() + 10000L;
            cancelReconnect();
            mNetworkCheckThread = new NetworkInfoThread();
            mNetworkCheckThread.start();
        }
    }

    private void hideOverlay() {
        if (mSurfaceEx != null) {
            mSurfaceEx.hideInfoOverlay();
        } else if (mSurface2 != null) {
            mSurface2.hideInfoOverlay();
        }
    }

    /**
     * Stores and forwards the app's files directory; if the directory is null, neither happens.
     */
    private void setFilesDir(Context ctx) {
        File dir = ctx.getFilesDir();
        if (dir != null) {
            String path = dir.getAbsolutePath();
            mTmpDir = path;
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(path);
        }
    }

    /**
     * Same pattern as setContentId: a null URL clears the field but is not forwarded.
     */
    private void setDrmUrl(String nativeproperty) {
        mDrmUrl = nativeproperty;
        if (nativeproperty != null) {
            NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(nativeproperty);
        }
    }

    /**
     * Builds the debug text from the current playback values and shows it on both surfaces, or
     * clears them when show is false. It does nothing without a surface, and any exception in
     * building or setting the text is swallowed.
     */
    private void updateDebugOverlay(boolean show) {
        String drmStatus = mDrmStatusText;
        long expiration = mDrmExpirationTime;
        if (drmStatus != null && 0L == expiration) {
            drmStatus = drmStatus + ",Expiration:inf";
        } else if (drmStatus != null && 0L < expiration) {
            // Example: an expiration 90500 ms after now gives ",Expiration:90", because integer
            // division truncates; a negative expiration adds no expiration part.
            drmStatus = drmStatus + ",Expiration:" + (mDrmExpirationTime - System.currentTimeMillis()) / 1000L;
        }
        VOSurfaceView surfaceView = mSurfaceEx;
        if (surfaceView != null || mSurface2 != null) {
            VOPlaybackSessionStatistics.IPTVStatistics statistics = null;
            try {
                if (show) {
                    VOPlayerType playerType = mDualPlayerMode ? getPlayerType() : VOPlayerType.TYPE_UNKNOWN;
                    String info;
                    // A follower shows only its demo message; the leader and unknown types get the
                    // full statistics.
                    if (VOPlayerType.TYPE_FOLLOWER == playerType) {
                        info = "DEMO:" + mDemoMessage;
                    } else {
                        info = (remoteLogConfigUsed ? "WARNING: REMOTE LOG CONFIGURATION IS USED\n" : "") + "url:"
                                + getStreamURL() + "\nmaxSwBr:" + mMaxSwBrKbps + "kbps,maxHwBr:" + mMaxHwBrKbps
                                + "kbps,maxPlayableHeight:" + mMaxPlayableHeight + getWifiInfo() + "\nr:"
                                + getVideoWidth() + "x" + getVideoHeight() + ",alt:"
                                + getHttpStreamingAlternateBitrate() / 1024 + "kbps(" + mTargetAlternateBitrateIndex
                                + "/" + mStreamsCount + "),bw:" + getHttpStreamingCurrentBitrate() / 1024
                                + "kbps,buf:" + getCurrentBufferLevel() + "ms,speed:" + getPlaybackSpeed() + ",pts:"
                                + getCurrentPTS() + ",latency:" + getCurrentLiveLatency() + "ms\ndispMode:"
                                + mDisplayMode + " State : " + getState() + ",codecType:" + mH264decoderType
                                + "\ndemoL:" + mDemoLimited + ",debugN:" + mDebugNotified + ",error network:"
                                + mNetworkErrorCount + ",frameDrop:" + getPlaybackSessionStatistics().getFrameDrop()
                                + NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
                        if (mOnPreparedListeners != null) {
                            info = info + "\nacodec : " + getCodecName(VOMediaType.VOMediaTypeAudio);
                            info = info + ", vcodec : " + getCodecName(VOMediaType.VOMediaTypeVideo);
                        }
                        if (drmStatus != null) {
                            info = info + drmStatus;
                        }
                        VOMediaCasAgent agent = mMediaCasAgent;
                        if (agent != null) {
                            if (VOMediaCasAgent.MediaCasType.NONE != agent.getMediaTypeSessionInUse()) {
                                info = info + "\nIPTV CAS: " + mMediaCasAgent.getDescription();
                            } else {
                                info = info + "\nIPTV CAS: Clear";
                            }
                        }
                        String decoderType = mH264decoderType;
                        // IPTV packet statistics and the recording line are added only for the
                        // "HW/TUNER_HAL" decoder type, compared ignoring case; a failure reading
                        // the statistics leaves them out.
                        if (decoderType != null && decoderType.equalsIgnoreCase("HW/TUNER_HAL")) {
                            try {
                                statistics = getPlaybackSessionStatistics().getIPTVStatistics();
                            } catch (Exception e) {
                            }
                            if (statistics != null) {
                                info = info + "\nIPTV stat:rcpt:" + statistics.getPacketReceivedNumber(false)
                                        + ",loss:" + statistics.getLostPacketNumber(false) + ",%:"
                                        + statistics.getLossPercentage(false) + ",fec:"
                                        + statistics.nbRTPReconstuctedPacket;
                            }
                            if (mRecordingInProgress) {
                                info = info + "\nIPTV recording in progress";
                            }
                        }
                    }
                    // mSystemInfo is dereferenced here; if it is null, the exception is caught
                    // below and nothing is shown.
                    String text = info + "\nDevice family: " + mSystemInfo.deviceFamily;
                    if (mSurfaceEx != null) {
                        mSurfaceEx.setDebugInfo(text);
                    }
                    if (mSurface2 != null) {
                        mSurface2.setDebugInfo(text);
                    }
                } else {
                    if (surfaceView != null) {
                        surfaceView.setDebugInfo((String) null);
                    }
                    if (mSurface2 != null) {
                        mSurface2.setDebugInfo(null);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * True only when a child player exists and this player is initialized while the child is not.
     */
    private boolean isChildPlayerActive() {
        VOPlayer player = mChildPlayer;
        return player != null && mInitialized && !player.mInitialized;
    }

    public static void logEvent(VOPlayerSeverity severity, String s1, String s2) {
        VOCrashReporter.logEvent(severity, s1, s2);
    }

    private void setCacheDir(Context ctx) {
        File dir = ctx.getCacheDir();
        if (dir != null) {
            String path = dir.getAbsolutePath();
            mCachepath = path;
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(path);
        }
    }

    private void setAuthPassword(String password) {
        mAuthPassword = password;
        if (password != null) {
            ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(password);
        }
        if (mAuthUser != null) {
            applyCredentials();
        }
    }

    /**
     * Acquires only when not held and releases only when held, so acquire and release calls on the
     * wake lock stay paired. The flag is then recorded and the screen-on state updated, even
     * without a wake lock.
     */
    private void setKeepAwake(boolean keep) {
        if (mWakeLock != null) {
            if ((keep == true) && (mWakeLock.isHeld() == false)) {
                mWakeLock.acquire();
            } else if ((keep == false) && (mWakeLock.isHeld() == true)) {
                mWakeLock.release();
            }
        }
        mScreenOnEnabled = keep;
        setKeepScreenOn();
    }

    /**
     * Example result: "\nWIFI: SSID:x RSSI:-60(dbm) LinkSpeed:72Mbps"; the SSID part is left out
     * when it reads "<unknown ssid>". Returns null when there is no Wi-Fi manager or connection
     * info.
     */
    private String getWifiInfo() {
        WifiManager wifiManager = (WifiManager) m329t7p639082847841.getApplicationContext().getSystemService("wifi");
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            refreshConnectivity();
            if (connectionInfo != null) {
                return (!"<unknown ssid>".equals(connectionInfo.getSSID())
                        ? new StringBuilder("\nWIFI: SSID:").append(connectionInfo.getSSID()).append(" RSSI:")
                        : new StringBuilder("\nWIFI: RSSI:")).append(connectionInfo.getRssi())
                        .append("(dbm) LinkSpeed:").append(connectionInfo.getLinkSpeed()).append("Mbps").toString();
            }
        }
        return null;
    }

    // Called from native code to post an event to the player held by the weak reference.
    private static void m2yugdva7tpoe4A1(Object this_ref, int state, int substate, int msgType_of_globalEvent, Object objInfo) {
        if (this_ref == null) {
            return;
        }
        // The weak reference lets a player that has been collected drop the event instead of being
        // kept alive by native code.
        VOPlayer player = (VOPlayer) ((WeakReference) this_ref).get();
        if (player == null) {
            return;
        }

        // When dispatchCommand returns true the event is consumed; otherwise it is posted with
        // state as what, substate and the event type as arg1 and arg2, and objInfo as obj.
        if (!dispatchCommand(player, substate, msgType_of_globalEvent, objInfo)) {
            Handler handler = player.mEventHandler2;
            if (handler != null) {
                Message msg = handler.obtainMessage(state, substate, msgType_of_globalEvent, objInfo);
                player.mEventHandler2.sendMessage(msg);
            }
        }
    }

    /**
     * A direct 16-byte buffer that the native call fills; native code can reach the memory of a
     * direct buffer directly.
     */
    private ByteBuffer allocStatusBuffer() {
        ByteBuffer buf = ByteBuffer.allocateDirect(16);
        if (buf != null)
            MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buf);
        return buf;
    }

    /**
     * A recommended value of -1 falls back to 49999 kbps for software and 99999 kbps for hardware.
     * The playable height is recomputed on every call, and all three values are then passed to
     * native code together.
     */
    private void initBitrateLimits(Context ctx) {
        if (mMaxSwBrKbps < 0) {
            mMaxSwBrKbps = VODeviceAdaptation.getRecommendedMaxBitrate(ctx, false);
            if (mMaxSwBrKbps == -1) {
                mMaxSwBrKbps = 49999;
            }
        }
        if (mMaxHwBrKbps < 0) {
            mMaxHwBrKbps = VODeviceAdaptation.getRecommendedMaxBitrate(ctx, true);
            if (mMaxHwBrKbps == -1) {
                mMaxHwBrKbps = 99999;
            }
        }
        mMaxPlayableHeight = getTargetVideoHeight(ctx);
        RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(mMaxSwBrKbps, mMaxHwBrKbps, mMaxPlayableHeight);
    }

    /**
     * Credentials are applied once both user and password are non-null, by whichever setter runs
     * second; setting either again re-applies them.
     */
    private void setAuthUser(String user) {
        mAuthUser = user;
        if (user != null) {
            ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(user);
        }
        if (mAuthPassword != null) {
            applyCredentials();
        }
    }

    /**
     * Notifies both tuner handlers, if present, before a reset.
     */
    private void resetTunerHandlers() {
        if (mTunerHandler != null) {
            mTunerHandler.willReset();
        }
        if (mTunerHandler2 != null) {
            mTunerHandler2.willReset();
        }
    }

    private native String nativeMP_getRealtimeEventReport();

    private native void nativeMP_setContentProtectionKeyIdStatus(byte[] p0, int p1);

    private native void nativeMP_setRealtimeEventReportBackendURL(String p0);

    private native void nativeMP_setTunerHandler(Object p0, Object p1);

    private native void nativeMP_setUpdateRightsMode(int p0);

    private native void nativeMP_setVRMConfiguration(String p0, String p1, String p2, String p3);

    /**
     * Asks native code for the size first; a size of 0 or less returns null, otherwise a buffer of
     * exactly that size is filled.
     */
    private ByteBuffer readNativeData() {
        int size = MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();
        if (size <= 0) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.allocateDirect(size);
        if (buf != null) {
            MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(buf, size);
        }
        return buf;
    }

    private void applyNativeSetting(String value) {
        NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(value);
    }

    /**
     * The -1 default makes a missing entry count as a change, unless the current version code is
     * itself -1.
     */
    private static boolean isAppVersionChanged(Context ctx) {
        final String preferenceFile = "VOPlayerBenchmarkPrefs";
        final int lastAppVersion = ctx.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).getInt("lastAppVersionCode", -1);

        return lastAppVersion != readVersionCode(ctx);
    }

    private native void oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(boolean p0);

    private ByteBuffer allocTokenBuffer() {
        ByteBuffer buf = ByteBuffer.allocateDirect(16);
        if (buf != null) {
            MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(buf);
        }
        return buf;
    }

    /**
     * A missing entry reads as an empty string, and the comparison ignores case.
     */
    private static boolean isOsChanged(Context ctx) {
        final String preferenceFile = "VOPlayerBenchmarkPrefs";
        final String osSignature = ctx.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).getString("lastOSSignature", "");

        return !osSignature.equalsIgnoreCase(buildOsSignature());
    }

    private ByteBuffer readNativeInfo() {
        int size = N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();
        if (size <= 0) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.allocateDirect(size);
        if (buf != null) {
            N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(buf, size);
        }
        return buf;
    }

    /**
     * Runs initPlatformTag, which sets the shared platform tag on its first successful call,
     * before comparing; unlike isOsChanged, this comparison is case-sensitive.
     */
    private static boolean isSdkChanged(Context ctx) {
        final String preferenceFile = "VOPlayerBenchmarkPrefs";
        final String lastSdkVersion = ctx.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).getString("lastSDKVersion", "");

        initPlatformTag(ctx);

        return !lastSdkVersion.equals(getSdkVersionSuffix(ctx));
    }
}
