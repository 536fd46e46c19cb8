/*
 * Gathers player-side support around the playback core: device, SDK and DRM capability queries,
 * network and error reporting, subtitle clearing and seek-state signalling. Each static getter
 * first calls initPlatformTag and then returns a cached static field such as customerName,
 * nativeSdkVersion or optionEnabled. Instance methods mostly turn conditions into Message objects
 * posted through eventHandler2, with a what code plus arg1/arg2 pairs, or hand flags straight to
 * the player's own calls. decodeLock and cryptoBusy let cancelPendingTasks wait for an in-flight
 * checkSecureDecoders before it cancels the playback thread. DRM availability and version are
 * found by probing the DRM agent classes and feature checks keyed by the static feature numbers.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VodrmNativeAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {
    /**
     * Mutable index holder; index starts at -1 until a caller writes a real position.
     */
    public static class IndexHolder {
        public int index = -1;
    }

    /**
     * getAvaliableDrmAgents walks these values in declaration order, and only PLAYREADY, WIDEVINE,
     * VODRM and VERIMATRIX have probes, so NONE and FAIRPLAY are never listed there.
     */
    public enum EDrmType {
        /** No DRM. */
        NONE,

        /** PlayReady DRM agent. */
        PLAYREADY,

        /** Widevine DRM agent. */
        WIDEVINE,

        /** VO_DRM DRM agent. */
        VODRM,

        /** FairPlay DRM agent. */
        FAIRPLAY,

        /** Verimatrix DRM agent. */
        VERIMATRIX
    }

    public enum EUniqueIdentifierType {
        VOPLAYER_ID,

        LEGACY_CSP_ID,
        LEGACY_QUICKPLAYER_ID,

        /**
         * The type used by the single-argument getUniqueIdentifier overload.
         */
        DEFAULT_ID,

        VOPLAYER_EXTENDED_ID,

        VOPLAYER_LONG_ID,
    }

    public static class VOPlayerInitParameters {
        /** The VO System unique identifier */
        public String mPlayerId;

        /** The fma parameters */
        public VOFmaParameters mFmaParameters;

        /** the Device ID */
        public String mDeviceID;

        /** the device category */
        public String mDeviceCategory;

        /** the device Serial Number */
        public String mSerialNumber;

        /** the device firmware version */
        public String mFirmwareVersion;

        /** the user terminal ID */
        public String mTerminalId;

        /** the application name */
        public String mApplicationName;

        /** the application version */
        public String mApplicationVersion;

        /** The application context */
        public Context mApplicationContext;
    }

    public interface VOPlayerInitListener {
        void onInitStatus(ModuleId moduleId, VOStatusCode statusCode);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer player, int what, int extra);
    }

    private static class StreamStats {
        long startTime;
        int width;
        int height;
        int bitrate;
        long duration;
        boolean live;
        String url;
        String mimeType;
        boolean secure;
    }

    /**
     * Builds a new CasConfiguration from the four URL fields on each call, so later changes to
     * those fields show up in the next configuration requested.
     */
    private class MediaCasAgent extends VOMediaCasAgentVRMVODRM implements CasConfigurationProvider {
        private MediaCasAgent(Context context) {
            super(context);
        }

        @Override
        public CasConfiguration getConfiguration() {
            return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * setSeekPending compares InternalState ordinals against PREPARED's ordinal here (3), so
     * moving constants ahead of PREPARED changes that check.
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
        RELEASED
    }

    private static AudioManager audioManager;
    private static String customerName = null;
    /**
     * Returned by getSDKExpirationTime; holds -1 until something assigns it.
     */
    private static int pendingSeekPosition = -1;
    private static boolean optionEnabled = false;
    private static String nativeSdkVersion = null;
    /**
     * Feature numbers passed to the feature check: releaseFeature picks the _Release or _Debug
     * suffix, legacyDrmFeature picks the DRM agent version, nandFeature and sdFeature enable
     * PlayReady and verimatrixFeature enables Verimatrix.
     */
    private static int releaseFeature = 3;
    private static int legacyDrmFeature = 5;
    private static int nandFeature = 6;
    private static int sdFeature = 7;
    private static int verimatrixFeature = 8;
    private static int instanceCount = 0;
    private String dataSourceUrl;
    private int playerIndex = -1;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private FrameCallbackHandler frameScheduler = null;
    private float playbackRate = 1.0F;
    private boolean disabled = false;
    private VOPlayer nextPlayer = null;
    protected boolean initialized = false;
    private Message pendingMessage = null;
    private Context appContext = null;
    /**
     * Internal lifecycle state; dispatchError, reportNetworkState and setSeekPending branch on it.
     */
    private InternalState state = InternalState.CREATED;
    private boolean released = false;
    private VOPlaybackSessionReport sessionReport = null;
    private TimedEventHandler eventHandler = null;
    private boolean autoPlay = false;
    private boolean active = true;
    private boolean debugNotified = false;
    private long lastPosition2 = 0L;
    /**
     * Monitor for cryptoBusy and for cancelling playbackThread, so cancellation can wait for a
     * running secure-decoder check.
     */
    private final Object decodeLock = new Object();
    private boolean cryptoBusy;
    private MediaCrypto videoCrypto;
    private MediaCrypto audioCrypto;
    private DrmAgent.EDrmType drmType;
    private DrmEngine drmAgent;
    private DrmSessionState widevineAgent;
    private PlaybackWorker playbackThread;
    private CancellableThread eventDispatcher;
    private boolean surfaceAttached;
    private boolean secureSurface;
    private String logTag;
    protected EventHandler eventHandler2;
    private WeakReference contextRef;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;


    /**
     * getVOPlayerInstance reads only the last element of this array.
     */
    private static WeakReference playerRefs[];

    /**
     * Ordinals are compared with PlayerState ordinals in setSeekPending, so CREATED, PREOPENING
     * and OPENING (0 to 2) count as not yet prepared.
     */
    private enum InternalState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
    }


	private void reportFragmentationIfRequired() {

        // System info retrieval is switched off before the report check runs.
        VOSystemInfoRetriever.setEnabled(false);

        // The tag is the SDK version suffix with dots turned into underscores, and is used both to
        // decide whether a report is due and to send it.
        String tagName = getSdkVersionSuffix(appContext);

        if (true == VOFragmentationManager.isFragmentationReportRequired(appContext, tagName))
        {
            VOFragmentationManager.sendFragmentationReport(appContext, tagName);
        }
	}

	// Measures the apparent round-trip time to a remote host with a single ping.
    private int measurePingLatency(String url) {
        // A null host returns 0, the same value used for any failure.
        if (null == url)
            return 0;

        Process p = null;
        int rtt = 0;
        try {
            Runtime r = Runtime.getRuntime();
            // Both timestamps are reduced modulo 100000 ms; when the end wraps below the start,
            // 100000 is added back, e.g. begin 99950 and end 30 become 100030 - 99950 = 80 ms.
            int begin = (int) System.currentTimeMillis() % 100000;
            String[] cmd = {"/system/bin/ping", "-c", "1", url};
            p = r.exec(cmd);
            // Blocks the calling thread until the ping process exits, so the measured time
            // includes starting the process as well as the round trip.
            p.waitFor();
            int end = (int) System.currentTimeMillis() % 100000;

            if (end <= begin) {
                end += 100000;
            }
            rtt = end - begin;
        } catch (Exception ex) {
            ex.printStackTrace();
            rtt = 0;
        } finally {
            if (null != p) {
                // The process is destroyed on every path so no ping child is left behind after a
                // timeout or exception.
                p.destroy();
            }
        }
        return rtt;
    }

    protected static String getPluginSdkVersion (Context context) {
        initPlatformTag (context);
        return customerName;
    }

    private void cancelPendingTasks() {

        // The event dispatcher is cancelled outside the lock because it does not take part in the
        // crypto handshake.
        if (null != eventDispatcher) {
            eventDispatcher.cancel();
            eventDispatcher = null;
        }

        // Block until available
        synchronized (decodeLock) {
        // wait releases decodeLock, so checkSecureDecoders can finish and notifyAll wakes this
        // early; after 2 s, or if interrupted, cancellation goes ahead anyway.
        if (cryptoBusy == true) {
            try {
                // Wait 2 seconds, then just release it.
                decodeLock.wait (2000);
            } catch (InterruptedException e) {
            }
        }

        // Cancelling inside the lock keeps playbackThread from being cleared while another thread
        // is also cancelling under the lock.
        if (null != playbackThread) {
            playbackThread.cancel();
            playbackThread = null;
        }
        }
    }

    /**
     * Posts a what=100 message whose arg1 is a category (4000 or 8000) and arg2 the detail code;
     * e.g. 8002 gives 8000/8002 and any unlisted code n gives 8000/n.
     */
    private void sendErrorMessage (int what) {
        if (eventHandler2 != null) {
            boolean send = true;
            Message msg = eventHandler2.obtainMessage (100);
            switch (what) {
                case -2121990136:
                    msg.arg1 = 4000;
                    msg.arg2 = 4002;
                    break;
                case -2121989880:
                    msg.arg1 = 4000;
                    msg.arg2 = 4004;
                    break;
                case -2113929212:
                case -2113929211:
                    // These codes are not reported.
                    send = false;
                    break;
                case 8002:
                    msg.arg1 = 8000;
                    msg.arg2 = 8002;
                    break;
                case 8017:
                    msg.arg1 = 8000;
                    msg.arg2 = 8017;
                    break;
                default:
                    msg.arg1 = 8000;
                    msg.arg2 = what;
                    break;
            }
            if (send) {
                eventHandler2.sendMessage (msg);
            }
        }
    }

    private void setPlaybackStarted (boolean _started) {
        // disabled mirrors the started flag, and the overlay is hidden only when playback starts.
        if (_started) {
            disabled = true;
            MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(true);
            hideOverlay ();
        } else {
            disabled = false;
            MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(false);
        }
    }

    private void notifyOpenFailure () {
        // Goes through the same call that dispatchError uses outside the CREATED state, with the
        // fixed code 20006.
        M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(20006);
    }

    protected static String getNativeSdkVersion (Context context) {
        initPlatformTag (context);
        return nativeSdkVersion;
    }

    // Build the plugin info string: Drm Plugin agent and security level.
    private String buildPluginInfo (String nativeInfo) {
        String pluginInfo = null;
        VOBaseMediaDrmAgent drmAgentTmp = null;

        // A temporary DrmSession is created only to read its maximum security level.
        drmAgentTmp = new DrmSession (appContext, this);


        if (drmAgentTmp.isSupported()) {
            pluginInfo = drmAgentTmp.getMaxSecurityLevelString ();
        } else {
            pluginInfo = "NA";
        }

        // Native DRM agent security level
        nativeInfo = classifyModel (nativeInfo);

        // Prepend native info
        pluginInfo = "Plugin:" + pluginInfo + " " +
            "Native:" + nativeInfo;

        return pluginInfo;
    }

    private void dispatchError (int extra) {
        // Errors are reported on behalf of the next player when one is chained, otherwise on
        // behalf of this player.
        VOPlayer player = nextPlayer != null ? nextPlayer : this;
        try {
            // Before opening, each listener gets what=22100 with the given extra; in any later
            // state the code goes to the call below instead of to the listeners.
            if (InternalState.CREATED == state) {
                // The copy-on-write set lets listeners be added or removed while this loop
                // iterates, but an exception from one listener ends the loop and the rest are
                // skipped.
                for (OnErrorListener l : errorListeners) {
                    l.onError (player, 22100, extra);
                }
            } else {
                M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg (extra);
            }
        } catch (Exception e) {
        }
    }

    // Checks whether secure decoders are required for video and audio and
    // passes the result to the native layer.
    private void checkSecureDecoders () {
        boolean requiresSecureDecoder;
        boolean requiresEncryptedBufferDecoder;
        // cryptoBusy is set under the lock, but the queries below run outside it, so
        // cancelPendingTasks can take the lock and wait on it.
        synchronized (decodeLock) { cryptoBusy = true; }
        // A missing crypto object counts as not needing a secure decoder; video is checked against
        // AVC and audio against AAC.
        requiresSecureDecoder = videoCrypto != null ? videoCrypto.requiresSecureDecoderComponent (MediaFormat.MIMETYPE_VIDEO_AVC) : false;
        requiresEncryptedBufferDecoder = audioCrypto != null ? audioCrypto.requiresSecureDecoderComponent (MediaFormat.MIMETYPE_AUDIO_AAC) : false;
        QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg (videoCrypto, audioCrypto, requiresSecureDecoder, requiresEncryptedBufferDecoder);
        // Clearing the flag and calling notifyAll together wakes a waiting cancelPendingTasks at
        // once rather than after its 2 s timeout.
        synchronized (decodeLock) {cryptoBusy = false; decodeLock.notifyAll ();}
    }

    // Get the default sdk version suffix
    protected static String getSdkVersionSuffix(Context context){
        String tagName;
        String sdkVersion;
        sdkVersion = retrieveSdkInternalVersion (context);
        // With the marker present the text after it is used, otherwise the whole version string;
        // e.g. "x VOPlayer-1.2.3" gives "1.2.3", then "1_2_3".
        int index =  sdkVersion.contains ("VOPlayer-") ? 1 : 0;
        tagName = sdkVersion.split ("VOPlayer-") [index];
        tagName = tagName.replace (".", "_");
        return tagName;
    }

    private void clearSubtitles2 () {
        if (eventHandler != null) {
            // Pending what=0 messages are dropped first so no queued subtitle work runs after the
            // clear.
            eventHandler.removeMessages (0);
            // Views are touched directly only on the main looper; other threads post what=11005
            // instead, removing any queued copy first so only one clear is pending.
            if (Looper.myLooper () == Looper.getMainLooper ()) {
                clearSubtitles3 ();
            } else {
                eventHandler2.removeMessages (11005);
                Message msg = eventHandler2.obtainMessage (11005);
                eventHandler2.sendMessage (msg);
            }
        }
        // autoPlay is reset whether or not a handler exists.
        autoPlay = false;
    }

    private String buildNativeDrmInfo (String nativeInfo) {
        String vrmPluginInfo = null;
        VOBaseMediaDrmAgent drmfactory = null;
        // A temporary rights manager is created only to read its maximum security level, or "NA"
        // when unsupported.
        drmfactory = new DrmRightsManager (appContext, this);

        if (drmfactory.isSupported()) {
            vrmPluginInfo = drmfactory.getMaxSecurityLevelString();
        } else {
            vrmPluginInfo = "NA";
        }

        // Instantiate native DRM agent
        if (nativeInfo.contains ("vodrm")) {
            VodrmNativeAgent drmAgentTmp = new VodrmNativeAgent (appContext, this);
            String myVodrmPluginInfo = drmAgentTmp.getMaxSecurityLevelString();
            nativeInfo = "Plugin:" + vrmPluginInfo + " " +
                    "Native:" + myVodrmPluginInfo;
        } else {
            nativeInfo = "Plugin:" + vrmPluginInfo + " " +
                    "Native:" + "NA";
        }

        return nativeInfo;
    }


    private void clearSubtitles3 () {
        if (surfaceView != null) {
            surfaceView.clearAllSubtitles ();
        }
        if (overlayView != null) {
            overlayView.clearAllSubtitles ();
        }
    }

    private void setSeekPending (boolean value) {
        // The initialized field serves as the seek-pending flag here; setting it true, or clearing
        // it when it was already false, only stores the value.
        if (value || false == initialized) {
            initialized = value;
        } else {
            initialized = value;
            // Clearing a pending seek posts what=200 with 11400/11404, then either replays the
            // message held back during the seek or reports readiness.
            if (eventHandler2 != null) {
                Message msg = eventHandler2.obtainMessage (200, 11400, 11404, null);
                eventHandler2.sendMessage (msg);
            }

            // Resend pending message that fired during seek.
            if (null != pendingMessage) {
                eventHandler2.sendMessage (pendingMessage);
                pendingMessage = null;
            } else {
                // Otherwise report whether the player had already reached the prepared state.
                if (state.ordinal() < PlayerState.PREPARED.ordinal()) {
                    Message msg = eventHandler2.obtainMessage(200, 11400, 11401, null);
                    eventHandler2.sendMessage(msg);
                } else {
                    Message msg = eventHandler2.obtainMessage(200, 11400, 11402, null);
                    eventHandler2.sendMessage(msg);
                }
            }
        }

        // The flag reaches the call below on every path, whichever branch ran.
        MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(value);
    }

    // Copy test provisioning file to local area.
    private void copyProvisioningFile () {
        InputStream in = null;
        OutputStream out = null;
        String localFile = null;
        String assetFile = "PlayReady/provisioning.dat";
        // A copy is wanted only when the DRM personalization URL contains the local debug marker
        // and a context exists.
        if (drmAgent != null && appContext != null &&
                drmAgent.getPersonalizationServerUrl () != null &&
                drmAgent.getPersonalizationServerUrl ().contains ("debug://localpersonalization")) {
            localFile = appContext.getFilesDir () + "/provisioning.dat";

            // An existing file is kept, so the asset is copied at most once per install data.
            if (new File (localFile).exists ()) {
                localFile = null;
            }
        }

        // Copy test certificate to provisioning file (if needed).
        if (localFile != null) {
            AssetManager assetManager = appContext.getAssets ();
            if (assetManager != null) {
                try {
                    in = assetManager.open (assetFile);
                    File outFile = new File (localFile);
                    outFile.getParentFile ().mkdir ();
                    out = new FileOutputStream (outFile);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1 KB chunks until read returns a non-positive count.
                    while ((read = in.read (buffer)) > 0) {
                        out.write (buffer, 0, read);
                    }
                    out.close ();
                    in.close ();
                } catch (IOException e) {
                    // Nothing to do as files are not found.
                } finally {
                    if (out != null) {
                        try { out.close (); } catch (IOException ignored) { }
                    }
                    if (in != null) {
                        try { in.close (); } catch (IOException ignored) { }
                    }
                }
            }
        }
    }

    // Passes the resolved asset path to the native layer.
    private void applyProvisioningPath (String path) {
        // The asset-relative path is resolved against the app context before the call below
        // receives it.
        String certPath = resolveAssetPath (appContext, path);
        NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg (certPath);
    }

    private void setStateFlag (boolean on) {
        RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK (on);
    }

    // Return the option flag read by the platform tag initialization.
    private static boolean isOptionEnabled (Context context) {
        initPlatformTag (context);
        return optionEnabled;
    }

    // Reports the active network type, Wi-Fi SSID, IPv4 address and operator name to the native layer.
    private void reportNetworkState () {
        String networkType = null;
        String networkSSID = null;
        String networkAddress = null;

        try {
            String netAddress = null;
            ConnectivityManager connectivityManager;
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

            NetworkInfo ethernetInfo, wifiInfo, mobileInfo;
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            ethernetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);

            // netAddress ends as the last IPv4 address seen across all networks, not necessarily
            // one on the type chosen below.
            Network[] networkArray = connectivityManager.getAllNetworks();
            for (Network nArray: networkArray) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(nArray);

                List<LinkAddress> linkAddress = linkProperties.getLinkAddresses();
                for (LinkAddress lAddress : linkAddress) {
                    if (lAddress.getAddress() instanceof Inet4Address) {
                        netAddress = lAddress.toString();
                    }
                }
            }


            // The type is chosen by priority: Ethernet, then Wi-Fi, then cellular, each needing to
            // be both available and connected.
            if((ethernetInfo != null) && ethernetInfo.isAvailable() && ethernetInfo.isConnected()) {
                networkAddress = netAddress;
                networkType = "ETHERNET";
            } else if ((wifiInfo != null) && wifiInfo.isAvailable() && wifiInfo.isConnected()) {
                networkAddress = netAddress;
                networkType = "WIFI";
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo ();
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getType () == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext ().getSystemService (Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            WifiInfo ssid = wifiManager.getConnectionInfo ();
                            wifiManager.getDhcpInfo ();

                            // The SSID is read only for a Wi-Fi entry whose state is CONNECTED;
                            // otherwise it stays null.
                            if (networkInfo.getState () == NetworkInfo.State.CONNECTED) {
                                networkSSID = ssid.getSSID ();
                            }
                        }
                    }

                }
            } else if ((mobileInfo != null) && mobileInfo.isAvailable() && mobileInfo.isConnected()) {
                networkAddress = netAddress;
                networkType = "CELLULAR";
            }


            if (null != networkType) {
                // Reports only when a network type was found, lastPosition2 is non-zero and the
                // player is not releasing.
                if (0 != lastPosition2 && InternalState.RELEASING != state) {
                    String operatorName = telephonyManager.getNetworkOperatorName();
                    NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK (networkType, networkSSID, networkAddress, operatorName);
                }
            }
        } catch (Exception e) {
            // Failures are swallowed unless debugNotified is set, in which case they are rethrown
            // to the caller.
            if (debugNotified) {
                throw e;
            }
        }
    }

    /**
     * Synchronized on the class so concurrent init calls run one at a time.
     */
    public static synchronized void init (VOPlayerInitParameters parameters, VOPlayerInitListener listener) throws VOException {
        PlayerInitializer.initialize (parameters, listener);
    }

    /**
     *
     * Returns true if OS tampering is detected
     *
     * @return  true if OS tampering is detected.
     */
    public static boolean isOsTampered(Context context) throws VOException {
        initPlatformTag (context);

        // Only version 2 agents are asked; version 1 always returns false.
        return (DRMAgentVersion.VERSION_2 == getDRMAgentVersion()) ? DrmAgent.isOsTampered(context) : false;
    }

    public static boolean isPlatformBenchmarkUpToDate (Context context) {
        // All three change checks run before the result is combined; it is true only when none
        // changed.
        boolean appVersionChanged = isAppVersionChanged (context);
        boolean osChanged = isOsChanged (context);
        boolean sdkChanged = isSdkChanged (context);

        return !appVersionChanged && !osChanged && !sdkChanged;
    }


    public enum DRMAgentVersion {
        UNKNOWN, VERSION_1, VERSION_2
    }

    private enum WmkFlag {
        WMK_SURFACE_CHECKED, ENABLE_WMK_FOR_CLEAR_CONTENT,
    }


    /**
     * Cached after the first getDRMAgentVersion call; UNKNOWN means not yet resolved.
     */
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;

    /**
     * Get the sdk expiration time.
     *
     * @param context
     * The application context.
     *
     * @return               The sdk expiration time.
     */

    public static int getSDKExpirationTime (Context context) {
        initPlatformTag (context);
        // Also sets up crash reporting before returning the stored value.
        VOCrashReporter.init (context);
        return pendingSeekPosition;
    }

    /**
     * Get the sdk license option.
     * @param context
     * The application context.
     * @return               The sdk license option
     */
    public static String getSDKLicenseOption (Context context) {
        return buildLicenseOption (context);
    }

    /**
     * Return the SDK version string.
     *
     * @param context
     * The application context.
     * @return the SDK version
     * @throws VOException
     */
    public static String getSdkVersion(Context context) throws VOException {

        String sdkVersion;

        // Version 1 returns the internal version string as is; version 2 builds, e.g., "<drm
        // version>_SmartLib_Release" from the DRM version and the checks below.
        if (DRMAgentVersion.VERSION_1 == getDRMAgentVersion()) {
            sdkVersion = retrieveSdkInternalVersion(context);
        } else {

            initPlatformTag (context);

            sdkVersion = com.telvanex.drm.impl.DrmAgent.getDrmVersion (context);

            if(VOSmartLibManager.isAvailable()) {
                sdkVersion += "_SmartLib";
            }

            if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI (releaseFeature) == true) {
                sdkVersion +=  "_Release";
            } else {
                sdkVersion +=  "_Debug";
            }
        }
        // Access is recorded in both branches.
        SessionHelper.recordAccess (context);

        return sdkVersion;
    }

    /**
     * Get the default unique identifier of this device.
     *
     * @param context
     * The application context.
     * @return  Player's Unique Identifier.
     */

    public static String getUniqueIdentifier(Context context) throws VOException {

        String UUID = getUniqueIdentifier (context, EUniqueIdentifierType.DEFAULT_ID);
        SessionHelper.recordAccess (context);
        return UUID ;
    }

    /**
     * Get a unique identifier for this device.
     * see{@link EUniqueIdentifierType} about possible types of uniques identifiers.
     *
     * @param context,
     * the application context.
     * @param type
     * the type of the unique identifier.
     * @return The device unique identifier.
     * @throws VOException
     * with VOStatusCode.ERROR_NOT_INITIALIZED if the native library is not available.
     */
    public static String getUniqueIdentifier (Context context, EUniqueIdentifierType type) throws VOException {

        String UUID = "";
        try {
            // The license file is copied before the device ID is requested from the DRM agent.
            copyLicenseFile (context);
            UUID = com.telvanex.drm.impl.DrmAgent.getDeviceID (context, type);
        }
        catch(UnsatisfiedLinkError e) {
            throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, e.getMessage());
        }
        SessionHelper.recordAccess (context);
        return UUID;
    }


    /**
     * Return the last instantiated VOPlayer instance.
     *
     */
    public static VOPlayer getVOPlayerInstance() {
        // Returns the referent of the last array element, which is null once that player is
        // garbage collected; a null array also gives null.
        if (playerRefs != null) {return (VOPlayer)playerRefs[playerRefs.length-1].get ();}
        else {return null;}
    }

    /**
     * Return the available DRMs.
     *
     */
    public static ArrayList<EDrmType> getAvaliableDrmAgents() {
        ArrayList<EDrmType> drms = new ArrayList<> ();
        for (EDrmType drm: EDrmType.values ()) {
            // A probe that throws skips only that DRM type, and the loop continues with the next.
            try {
                switch (drm) {
                    case WIDEVINE:
                        if (VOBaseMediaDrmAgent.isCryptoSchemeSupported (DrmSessionState.WV_VERSION_AVALAIBLE)) {drms.add (drm);}
                        break;
                    case VERIMATRIX:
                        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI (verimatrixFeature)) {drms.add (drm);}
                        break;
                    case VODRM:
                        if (VOBaseMediaDrmAgent.isCryptoSchemeSupported (DrmRightsManager.VODRM_VERSION_AVALAIBLE)) {drms.add (drm);}
                        break;
                    case PLAYREADY:
                        // PlayReady is listed when either storage feature check passes or the
                        // platform crypto scheme is supported.
                        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI (nandFeature) || Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI (sdFeature) || VOBaseMediaDrmAgent.isCryptoSchemeSupported (DrmSession.PR_VERSION_AVALAIBLE)) {drms.add (drm);}
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
        return drms;
    }

    /**
     * Returns the version of the DRM agent available on the device.
     *
     * @return the DRM agent version
     * see {@link DRMAgentVersion} about possible versions.
     */
    public static DRMAgentVersion getDRMAgentVersion () {

        // Resolved once: a passing legacy feature check gives VERSION_1, anything else gives
        // VERSION_2, and later calls return the cached value.
        if (DRMAgentVersion.UNKNOWN == drmAgentVersion) {
            drmAgentVersion = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI (legacyDrmFeature) ? DRMAgentVersion.VERSION_1 : DRMAgentVersion.VERSION_2;
        }

        return drmAgentVersion;
    }

    private static String buildLicenseOption (Context context) {

        String sdkVersion;
        sdkVersion = retrieveSdkInternalVersion(context);
        String contentToFind;
        String option = sdkVersion;

        if (sdkVersion.contains ("VOPlayer-")) {
            contentToFind = "VOPlayer-";
            option = sdkVersion.split (contentToFind) [1];

            if (sdkVersion.contains ("plr_")) {
                option = "plr_" + option;
            }

            if (sdkVersion.contains ("wv_")) {
                option = "wv_" + option;
            }

            if (sdkVersion.contains ("vsc_")) {
                option = "vsc_" + option;
            }

            if (sdkVersion.contains ("vmx_")) {
                option = "vmx_" + option;
            }

            if (sdkVersion.contains ("vo_")) {
            }

            if (sdkVersion.contains ("mrl_")) {
            }
        }

        // The returned value is the whole internal version string with every dot replaced by an
        // underscore, e.g. "1.2.3" gives "1_2_3".
        return  sdkVersion.replace (".", "_");
    }

    private void setPersistentFlag (boolean persistent) {
        try {
            // active is updated before the call, so it keeps the new value even when the call
            // throws one of the two ignored exceptions.
            active = persistent;
            MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U (persistent);
        } catch (IllegalStateException e) {
        } catch (UnsupportedOperationException e) {
        }
    }

    private void updateDrmType() {
        int securityLevel = getDrmSecurityLevel (drmType);
        // The ordinal of DrmAgent.EDrmType is passed, so reordering that enum changes the value
        // sent along with the security level.
        Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK (drmType.ordinal(), securityLevel);
    }

}
