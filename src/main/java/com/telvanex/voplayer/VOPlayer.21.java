/*
 * Defines a media player class, mostly nested types plus background workers and listeners that
 * share the player's fields. CancellableThread gathers DRM header and key-id buffers for each
 * index into DrmRequest objects, rewrites the license header strings in debugFlags, then registers
 * drmListener and starts the current media DRM agent. DrmAgentListener and MediaCasEventListener
 * turn DRM and CAS callbacks into messages on eventHandler2, or into error and crypto actions.
 * BufferThread runs PlayReady personalization, PreopenThread waits for a surface, and
 * NetworkInfoThread reports memory and Wi-Fi figures. audioPlugPending is set before the listener
 * is registered, and the listener reads it to decide which events to forward.
 */
package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCrypto;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * The inner classes below are non-static, so the worker threads and listeners read and write this
 * instance's fields directly. That is how DRM handles, crypto objects and state reach the player.
 */
public class VOPlayer implements PlayerInterface {

     /***************************************************************************
     *
     * Type definition for video quarter display
     *
     ***************************************************************************/
    public enum VOPlayerQuarterDisplay {
        /** Video is displayed in full screen */
            FULL,
        /** Video is displayed in the top-left quarter */
            TOP_LEFT,
        /** Video is displayed in the top-right quarter */
            TOP_RIGHT,
        /** Video is displayed in the bottom-left quarter */
            BOTTOM_LEFT,
        /** Video is displayed in the bottom-right quarter */
            BOTTOM_RIGHT,
    };

    /***************************************************************************
    *
    * Type definition for event severity.
    *
    ***************************************************************************/
    public enum VOPlayerSeverity {
        /** Information only */
            SEVERITY_INFO   ,
        /** Warning */
            SEVERITY_WARNING,
        /** Error */
            SEVERITY_ERROR  ,
    };

    /***************************************************************************
    *
    * Type definition for quarter display info.
    */
    public static class VOQuarterInfo {
        /**
         * Quarter display status.
         */
        public VOPlayerQuarterDisplay quarter;

        public boolean isAnimationEnable;

        public int animationDuration;

    }


    /**
     * Mutable box around one int, so a value can be passed back through a parameter.
     */
    public static class IndexHolder {
        public IndexHolder() {
            // Starts at -1 rather than Java's default 0, so an untouched holder can be told apart
            // from one set to index 0.
            index = -1;
        }

        public int index;
    };

    public enum VOPlayerEnabledReports {
        /***************************************************************************
         * Disable all report from player
         **************************************************************************/
        REPORT_NONE,

        REPORT_CRASHES,

        REPORT_ERRORS,

        REPORT_ALL
    }

    public enum VoContentProtocolType {
        VOCONTENT_UNKNOWN,
        VOCONTENT_HTTP_HLS,
        VOCONTENT_HTTP_DASH,
        VOCONTENT_HTTP_SMOOTHSTREAMING,
        VOCONTENT_IPTV_RTP
    }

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

    public enum VOVolumeType {
        VOVolumeTypePlayer,
        VOVolumeTypeDevice
    }

    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio
    }

    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }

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

    private enum WatermarkFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    private enum PlaybackState {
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

    /**
     * Static, so one count is shared by every VOPlayer in the process.
     */
    private static int instanceCount = 0;
    /**
     * Passed to Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI by BufferThread; PlayReady
     * personalization stops early when that call returns false.
     */
    private static int codecTypeSix = 6;

    private int currentIndex = -1;

	/**
	 * Starts at CREATED; PreopenThread moves it back from PREOPENING to CREATED when the surface
	 * wait fails.
	 */
	private PlaybackState state = PlaybackState.CREATED;
    private boolean released = false;
    private boolean disabled = false;


    private boolean drmEnabled = false;

   // TIF Overlay Variables
   private VOTIFVideoOverlayView overlayView = null;

    private PlayerComponent playerComponent = null;

    private PlaybackMonitor playbackMonitor = null;

    private boolean autoPlay = false;


    private static class AdInsertionRuleData {
        long     duration;
        int      width;
        int      height;
        int      bitrate;
        long     startTime;
        boolean  encrypted;
        String   contentType;
        String   codec;

        boolean  flagB;
    };

    /***************************************************************************
     *
     * Type Definitions
     *
     ***************************************************************************/

        public class VOLifecycleObserver implements LifecycleEventObserver {

            /**
             * ON_STOP passes true and ON_START passes false to setPlaybackStarted; every other
             * lifecycle event is ignored.
             */
            @Override
            public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

                if (Lifecycle.Event.ON_STOP == event) {
                    setPlaybackStarted(true);
                }
                else if (Lifecycle.Event.ON_START == event) {
                    setPlaybackStarted(false);
                }

            }
    }



        /***************************************************************************
         *
         * Type definition for unique id type
         *
         ***************************************************************************/
        public enum EUniqueIdentifierType{

            VOPLAYER_ID ,
            LEGACY_CSP_ID ,
            LEGACY_QUICKPLAYER_ID ,
            DEFAULT_ID ,
            VOPLAYER_EXTENDED_ID ,
            VOPLAYER_LONG_ID ,
        };

        /**
         * Maps each CAS event either to a message on eventHandler2 (what 200, arg1 22000, an
         * event-specific arg2) or to dispatchError with a code. Events missing from the switch
         * produce nothing.
         */
        private class MediaCasEventListener implements VOMediaCasAgent.OnMediaCasEventListener{

        @Override
        public void onMediaCasEvent(VOMediaCasAgent.MediaCasEvent event, Object param) {

            Message msg = null;

            switch(event){
                case CAS_INITIALIZED:
                    msg = eventHandler2.obtainMessage(200, //player event
                        22000,
                        22008,
                        null);
                    break;
                case INDIVIDUALIZATION_COMPLETE:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22004,
                            null);
                    break;
                case INDIVIDUALIZATION_FAILED:
                    dispatchError(22102);
                    break;
                case CAS_ERROR:
                    dispatchError(22101);
                    break;
                case CAS_NOT_PROVISIONED:
                    dispatchError(22103);
                    break;
                case USER_AGE_SETUP_ERROR:
                    dispatchError(22104);
                    break;
                case WAITING_FOR_LICENSE:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22001,
                            null);
                    break;
                case DESCRAMBLING_OK:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22002,
                            null);
                    break;
                case REFRESH_STARTED:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22009,
                            null);
                    break;
                case ACCESS_DENIED_BY_PARENTAL_CONTROL:
                    // Only the parental-control, age-restriction and network-error cases forward
                    // the callback's param as the message object; the others send null.
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22006,
                            param);
                    break;
                case AGE_RESTRICTION_UPDATED:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22007,
                            param);
                    break;
                // REFRESH_FAILED and REFRESH_OK fall through to the same message, so a receiver
                // cannot tell them apart by arg2.
                case REFRESH_FAILED:
                case REFRESH_OK:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22005,
                            null);
                    break;
                case CAS_NETWORK_ERROR:
                    msg = eventHandler2.obtainMessage(200, //player event
                            22000,
                            22010,
                            param);
                    break;
                default:
                    break;
            }

            // Error cases go through dispatchError and leave msg null, so nothing extra is posted
            // for them.
            if(msg!=null) {
                eventHandler2.sendMessage(msg);
            }
        }
    }

    private DrmAgent.EDrmType drmType;
    private String drmInfo;
    /**
     * Written only by DRM event 18 in DrmAgentListener; a null param there keeps the previous
     * value.
     */
    private long drmHandle;
    private EDrmEngineType drmEngineType;
    private DrmEngine drmAgent;
    private DrmAgentFactory defaultAgent;
    private DrmSession drmSession;
    private DrmRightsManager vodrmAgent;
    private DrmSessionState drmSessionState;
    /**
     * Set by CancellableThread before it registers drmListener. While true, DRM events 0, 3 and 8
     * are handled differently.
     */
    private boolean audioPlugPending;

    private boolean isCasActive;

    private float playbackSpeed = 1.0f;
    private boolean eventPlaylistEnabled2;
    private String logTag;

    /**
     * Each isCancelled check is a point where the work can stop. cancel() does not interrupt a
     * call already running, so the thread stops only at the next check.
     */
    private class CancellableThread extends Thread {

        private boolean cancelled = false;

        @Override
        public void run() {

            if (isCancelled()) {
                return;
            }

            VOBaseMediaDrmAgent drmAgent = internalGetCurrentMediaDrmAgent();

            if (isCancelled()) {
                return;
            }

            // resolveLicenseHeaders runs before the null check because of the && order. The
            // headers are therefore rewritten even without an agent, but are handed to the agent
            // only when some rewrite happened.
            if (resolveLicenseHeaders() && drmAgent != null) {

                drmAgent.setLicenseAcquisitionCustomHeaders(debugFlags);
            }

            if (isCancelled()) {
                return;
            }

            // Each index from 0 to count-1 yields one DrmRequest; a count of zero or less adds no
            // requests.
            int count = ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

            for (int i = 0; i < count; ++i) {

                if (isCancelled()) {
                    return;
                }

                int len, maxBufferLen;
                ByteBuffer buffer;
                DrmRequest request = new DrmRequest();

                // Each of the four lengths is clamped to DrmRequest.MAX_BUFFER_LEN, so a reported
                // length of MAX_BUFFER_LEN+100 fills only MAX_BUFFER_LEN bytes.
                len = ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(i);
                maxBufferLen = DrmRequest.MAX_BUFFER_LEN;

                if (maxBufferLen < len) {
                    len = maxBufferLen;
                }

                // A length of zero or less leaves that header or key id unset on the request
                // instead of attaching an empty buffer.
                if (len > 0) {

                    // A direct buffer of exactly len bytes is allocated, and the following call
                    // receives the same len and index to fill it.
                    buffer = ByteBuffer.allocateDirect(len);

                    if (buffer != null) {

                        AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(buffer, len, i);

                        request.setAudioHeader(buffer);
                    }
                }

                len = AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(i);
                maxBufferLen = DrmRequest.MAX_BUFFER_LEN;

                if (maxBufferLen < len) {
                    len = maxBufferLen;
                }

                if (len > 0) {

                    buffer = ByteBuffer.allocateDirect(len);

                    if (buffer != null) {

                        JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(buffer, len, i);

                        request.setVideoHeader(buffer);
                    }
                }

                len = Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(i);
                maxBufferLen = DrmRequest.MAX_BUFFER_LEN;

                if (maxBufferLen < len) {
                    len = maxBufferLen;
                }

                if (len > 0) {

                    buffer = ByteBuffer.allocateDirect(len);

                    if (buffer != null) {

                        MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, len, i);

                        request.setAudioKID(buffer);
                    }
                }

                len = Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(i);
                maxBufferLen = DrmRequest.MAX_BUFFER_LEN;

                if (maxBufferLen < len) {
                    len = maxBufferLen;
                }

                if (len > 0) {

                    buffer = ByteBuffer.allocateDirect(len);

                    if (buffer != null) {

                        MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(buffer, len, i);

                        request.setVideoKID(buffer);
                    }
                }

                if (isCancelled()) {
                    return;
                }

                // The request is added only after all four fields are attempted, so a cancel here
                // drops the partially built request.
                drmAgent.addDrmRequest(request);
            }

            if (drmAgent != null) {

                // True whenever the agent reports a known mode. It is written before the listener
                // is attached and before start(), so events from start() already see it.
                audioPlugPending = drmAgent.getAgentMode()
                    != VOBaseMediaDrmAgent.AgentMode.UNKNOWN;

                drmAgent.setOnMediaDrmAgentListener(drmListener);

                try {

                    if (isCancelled()) {
                        return;
                    }

                    // A VOException from start() is swallowed; no event or error is produced here
                    // for a failed start.
                    drmAgent.start();

                } catch (VOException e) {
                }
            }
        }

        /**
         * cancel and isCancelled are synchronized on the thread object, so a flag set from another
         * thread is seen by run().
         */
        public synchronized void cancel() {

            cancelled = true;
        }

        public CancellableThread() {
            super();
        }

        private synchronized boolean isCancelled() {

            return cancelled;
        }

        /*
         * Replaces "${KEYID}" in the license headers with the key id and
         * base64-encodes every "#b64{...}#b64" block.
         */
        private boolean resolveLicenseHeaders() {

            if (isCancelled()) {
                return false;
            }

            // The key buffer is tried first, then the status buffer; if both are null the headers
            // are left untouched and false is returned.
            ByteBuffer keyBuffer = allocKeyBuffer();

            if (keyBuffer == null) {
                keyBuffer = allocStatusBuffer();
            }

            if (keyBuffer == null) {
                return false;
            }

            // Copies the remaining bytes so they can be turned into a UUID string for the ${KEYID}
            // substitution.
            byte[] buffer = new byte[keyBuffer.remaining()];

            keyBuffer.get(buffer);

            // Declared outside the loop, so once any entry changes, every later entry is also
            // written back, changed or not.
            boolean ok = false;

            if (debugFlags != null) {

                for (int i = 0; i < debugFlags.length; ++i) {

                    String flags = debugFlags[i];

                    if (flags.contains("${KEYID}")) {

                        flags = flags.replace("${KEYID}", VOUtils.bytesToUUID(buffer).toString().
                            toUpperCase());

                        ok = true;
                    }

                    // Blocks are found from the end of the string backwards; after each
                    // replacement the string is searched again because its length changed.
                    int endIndex = flags.lastIndexOf("}#b64");

                    while (endIndex > 0) {

                        // For "H: #b64{abc}#b64", endIndex points at the '}' and startIndex at
                        // '#'. Adding 5 skips "#b64{", so the substring is "abc", whose Base64 is
                        // "YWJj". The whole block becomes "YWJj", giving "H: YWJj".
                        int startIndex = flags.lastIndexOf("#b64{", endIndex);

                        // A start marker at index 0 or none at all ends the loop for this entry.
                        if (startIndex <= 0) {
                            break;
                        }

                        startIndex += 5;

                        byte[] encoded = Base64.encode(
                            flags.substring(startIndex, endIndex).getBytes(), Base64.NO_WRAP);

                        endIndex += 5;

                        // String.replace swaps every occurrence of that exact block text, so
                        // identical blocks elsewhere in the entry are encoded in the same pass.
                        flags = flags.replace(flags.substring(startIndex - 5, endIndex),
                            new String(encoded));

                        endIndex = flags.lastIndexOf("}#b64");

                        ok = true;
                    }

                    if (ok) {
                        debugFlags[i] = flags;
                    }
                }
            }

            return ok;
        }
    };

    /**
     * onDrmEvent is synchronized on the listener, as are the mediaCryptoPending accessors, so
     * events are handled one at a time and the flag is read and cleared consistently.
     */
    private class DrmAgentListener implements
        VOBaseMediaDrmAgent.OnMediaDrmAgentListener {

        private boolean mediaCryptoPending = false;

        public synchronized boolean isMediaCryptoPending() {

            return mediaCryptoPending;
        }

        public synchronized void setMediaCryptoPending(boolean mcp) {

            mediaCryptoPending = mcp;
        }

        @Override
        public synchronized void onDrmEvent(int eventId, Object param) {

            Message msg = null;

            switch (eventId) {

                // Event 0 with audioPlugPending false refreshes drmInfo and, if media crypto is
                // awaited, clears the flag and takes both MediaCrypto objects before
                // checkSecureDecoders. With audioPlugPending true it posts 3000/3002 at once
                // instead. updateDrmType runs in both paths.
                case 0: {

                    if(!audioPlugPending) {

                        try {
                            // An exception from describeDrmSecurity is only printed, leaving
                            // drmInfo at its previous value.
                            drmInfo = describeDrmSecurity();

                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }

                        if (isMediaCryptoPending() == true) {
                            setMediaCryptoPending(false);
                            VOBaseMediaDrmAgent mda =
                                    internalGetCurrentMediaDrmAgent();
                            if (mda != null) {
                                videoCrypto = mda.getMediaCrypto(
                                        VOMediaDrmAgent.EContentType.VIDEO);
                                audioCrypto = mda.getMediaCrypto(
                                        VOMediaDrmAgent.EContentType.AUDIO);
                                checkSecureDecoders();
                            }
                        }
                    }
                    else {
                        Message casMsg = eventHandler2.obtainMessage(200,
                                3000,
                                3002,
                                null);
                        eventHandler2.sendMessage(casMsg);
                    }

                    updateDrmType();

                } break;

                // This and the other setAdIndexAndClear cases act only while media crypto is still
                // awaited; once crypto has been taken, the events are ignored.
                case 1:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3102);
                    }
                    break;

                case 2: {

                    msg = eventHandler2.obtainMessage(200,
                            3000,
                            3001,
                            null);

                } break;

                // Events 3 and 8 are forwarded only when audioPlugPending is false; otherwise they
                // are dropped.
                case 3: {

                    if(!audioPlugPending) {
                        msg = eventHandler2.obtainMessage(200,
                                3000,
                                3002,
                                null);
                    }

                } break;

                case 4:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3109);
                    }
                    break;

                case 5:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3105);
                    }
                    break;

                case 6:
                {
                    msg = eventHandler2.obtainMessage(200,
                            3000,
                            3007,
                            null);

                } break;

                case 7:
                {
                    msg = eventHandler2.obtainMessage(200,
                            3000,
                            3008,
                            null);

                } break;

                case 8:
                {
                    if(!audioPlugPending) {
                        msg = eventHandler2.obtainMessage(200,
                                3000,
                                3009,
                                null);
                    }

                } break;

                case 9:
                {
                    msg = eventHandler2.obtainMessage(200,
                            3000,
                            3010,
                            null);

                } break;

                case 16:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3113);
                    }
                    break;

                case 17:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3114);
                    }
                    break;

                case 18:

                    if (param != null) {
                        // The param must be a Long here; null keeps the old handle.
                        drmHandle = (Long) param;
                    }
                    break;

                case 19:
                    if (isMediaCryptoPending() == true) {
                        setAdIndexAndClear(3103);
                    }
                    break;

                default:
                    break;
            }

            if (msg != null) {
                eventHandler2.sendMessage(msg);
            }

        }
    };

    private DrmAgentListener drmListener;

    /**
     * Holds the license header strings; resolveLicenseHeaders rewrites entries in place before
     * they are passed to the agent.
     */
    private String[] debugFlags;

    /**
     * Works only for the MediaDrm engine with PlayReady. It checks personalization and performs it
     * when missing; every other engine or DRM type ends the thread without work.
     */
    private class BufferThread extends Thread {

        protected VOPlayer player;

        private boolean cancelled = false;

        public synchronized void cancel() {

            cancelled = true;
        }

        public BufferThread(VOPlayer player) {
            super();
            this.player = player;
        }

        private synchronized boolean isCancelled() {

            return cancelled;
        }

        @Override
        public void run() {

            if (isCancelled()) {
                return;
            }

            switch (drmEngineType) {

                case MediaDrm: {
                    switch (drmType) {

                        case DRM_TYPE_PLAYREADY:
                        {
                            if (!Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeSix)) {
                                return;
                            }

                            if (isCancelled()) {
                                return;
                            }

                            // The engine gets the application context and the owning player passed
                            // to the thread's constructor.
                            DrmEngine drmEngine =
                                new DrmEngine(appContext, this.player);

                            try {

                                // Personalization runs only when verification fails, so an already
                                // personalized device makes no request. A VOException from either
                                // step is swallowed.
                                if (!drmEngine.verifyPersonalization()) {

                                    drmEngine.setPersonalizationURL(
                                        "https://perso.drmvendor.example/PersoServer/Personalization");

                                    if (isCancelled()) {
                                        return;
                                    }

                                    drmEngine.performPersonalization();
                                }

                            } catch (VOException e) {
                            }

                        } return;

                        default:
                            break;
                    }

                } break;

                default:
                    break;
            }
        }

    };

    private BufferThread playbackThread;

/**
 * If waitForSurface succeeds and a handler exists, message 11002 is posted. Otherwise a state
 * still at PREOPENING goes back to CREATED; any other state set meanwhile is kept.
 */
private class PreopenThread extends Thread 
    {
        @Override
        public void run() {

            if (waitForSurface() && eventHandler2 !=null) {
                Message msg = eventHandler2.obtainMessage(11002);
                eventHandler2.sendMessage(msg);
            } else {
                if (PlaybackState.PREOPENING == state) {
                    state = PlaybackState.CREATED;
                }
            }
        }
    }
	
/**
 * The cancel flag is volatile because cancel() is not synchronized. It is checked only before each
 * report, so the memory and Wi-Fi queries themselves still run.
 */
private class NetworkInfoThread extends Thread {

        volatile boolean cancelled = false;

        public void cancel() {

            cancelled = true;
        }

        @Override
        public void run() {

            ActivityManager activityManager = (ActivityManager)appContext.
                getSystemService(android.content.Context.ACTIVITY_SERVICE);

            if (activityManager != null) {

                ActivityManager.MemoryInfo info =
                    new ActivityManager.MemoryInfo();

                activityManager.getMemoryInfo(info);

                if (!cancelled) {
                    try {
                        // Shifting right by 20 turns bytes into MiB, e.g. 2147483648 >> 20 = 2048;
                        // the cast to int follows the shift.
                        MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK((int)(info.totalMem >> 20),
                            (int)(info.availMem >> 20));
                    } catch (Exception e) {
                    }
                }
            }

            int rssi = 0;
            int speed = 0;
            int frequency = 0;
            int ping = 0;

            String bssid = null;

            WifiManager wifiManager =
                    (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            // Without a WifiManager the thread returns here, so reportNetworkState is skipped as
            // well.
            if (wifiManager == null) {
                return;
            }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

                // Wi-Fi figures are read only when the supplicant state is COMPLETED; otherwise
                // the report call is skipped and only reportNetworkState runs.
                if(wifiInfo != null && wifiInfo.getSupplicantState() ==
                        SupplicantState.COMPLETED) {

                        rssi = wifiInfo.getRssi();
                        bssid = wifiInfo.getBSSID();
                        speed = wifiInfo.getLinkSpeed();
                        frequency = wifiInfo.getFrequency();

                    if (dhcpInfo != null) {

                        String gateway = String.
                            format("%d.%d.%d.%d", (dhcpInfo.gateway & 0xff),
                                (dhcpInfo.gateway >> 8 & 0xff),
                                (dhcpInfo.gateway >> 16 & 0xff),
                                (dhcpInfo.gateway >> 24 & 0xff));

                            ping = measurePingLatency(gateway);

                        }

                        if (!cancelled) {
                            try {
                                // A BSSID equal to the fixed value 02:00:00:00:00:00 is passed as
                                // null, like a missing one.
                                QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(rssi,
                                        bssid != null && !bssid.equals(
                                                "02:00:00:00:00:00") ?
                                                bssid : null, speed, frequency,
                                ping);

                            } catch (Exception e) {
                            }
                        }
                }

            // Runs after the Wi-Fi step whether or not Wi-Fi was connected, unless cancelled.
            if (!cancelled) {
                reportNetworkState();
            }
        }

    }

	private VOSurfaceView surfaceView2 = null;
	
	private PowerManager.WakeLock wakeLock = null;
	
    private Context appContext = null;



		private WeakReference contextRef = null;



    private String adCookie;

    private VOSystemInfo systemInfo = null;

    
	// DRM media crypto
	
	private MediaCrypto videoCrypto = null;
    /**
     * Filled together with videoCrypto by DRM event 0 when media crypto was pending.
     */
    private MediaCrypto audioCrypto = null;

    /**
     * Immutable set of four URLs taken from a CAS agent at the moment getConfiguration is called.
     */
    private class AgentConfiguration
    {
        final String provisioningUrl;
        final String rightUrl;
        final String loginUrl;
        final String licenserUrl;

        private AgentConfiguration(String provUrl, String rightUrl, String loginUrl, String licenserUrl)
        {
            this.provisioningUrl = provUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    private interface ConfigurationProvider
    {
        AgentConfiguration getConfiguration();
    }

    /**
     * getConfiguration builds a new snapshot from the inherited URL fields on each call, so later
     * changes to those fields are not reflected in earlier snapshots.
     */
    private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider
    {
        private WidevineCasAgent(Context context)
        {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration()
        {
            return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * Same snapshot behaviour as WidevineCasAgent, built on the VODRM base agent.
     */
    private class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider
    {
        private VodDrmCasAgent(Context context)
        {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration()
        {
            return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;

    /**
     * Receives every message posted by the DRM and CAS listeners and by PreopenThread.
     */
    protected EventHandler eventHandler2;

}
