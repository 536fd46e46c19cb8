/*
 * Holds a media player's settings and DRM agents, and starts playback preparation from them.
 * loadLogConfig fetches a per-customer JSON file on a background thread and can apply debug
 * levels, a proxy and a stream redirect. It caches the result in static fields, so later calls and
 * other player instances reapply it without a new request. The DRM factory methods lazily build
 * agents and record drmType and drmEngineType, which describeDrmSecurity later reads.
 * prepareForPlayback checks the state, replays stored settings when isCasActive is set, builds the
 * tuner handlers and hands off to a PrepareThread when eventHandler2 is set.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOPlayer implements PlayerInterface {
    /**
     * Shared by all instances; prepareForPlayback increments it once per player, the first time
     * that player's buffering flag is set.
     */
    private static int activeCount;
    private static boolean audioBoosterEnabled;

    /**
     * Lazily filled cache for retrieveSdkInternalVersion; null means it has not been computed yet,
     * and a non-null value is reused by every player afterwards.
     */
    private static String pendingLicenseUrl = null;
    /**
     * Passed as the argument to Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI: codecTypeFive in
     * describeDrmSecurity, and codecTypeThree in loadLogConfig and prepareForPlayback.
     */
    private static int codecTypeFive = 5;
    private static int codecTypeThree = 3;
    private static int codecTypeSix = 6;

    /**
     * Set only after an enabled configuration for the matching customer and package has been
     * applied; once true, loadLogConfig skips the network and reapplies the cached debugLevels.
     */
    private static boolean logConfigLoaded = false;
    /**
     * Becomes true once a remote proxy has been applied, and gates reapplying proxySettings on
     * later loadLogConfig calls.
     */
    private static boolean debugFlag = false;
    private PowerManager.WakeLock wakeLock = null;
    private String adUrl;
    private boolean isCasActive;

    private String userAgent;
    private String contentKey;
    private String contentId;
    private boolean disableProguardCheck = false;

    private static class BufferInfo {
        int videoWidth;
        int videoHeight;
        long startTime;
        long endTime;
        String label;
    }

    /**
     * prepareForPlayback turns the stored int proxyType into a constant with
     * ProxyType.values()[proxyType], so this declaration order is the meaning of that int; a value
     * outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    /**
     * The first call, or any call before a successful load, starts a request thread and returns at
     * once without waiting, so this instance keeps its current settings until the thread finishes.
     * Later calls take the else branch and reapply the static results to this instance.
     */
    private void loadLogConfig() {
        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeThree)) {
            return;
        } else {
            if (!logConfigLoaded) {

                // Android does not allow network calls on the main thread, so the request runs
                // here; nothing joins this thread, and its effects arrive after loadLogConfig has
                // returned.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        // The file name is built from the static customerName; for example,
                        // customerName "abc" requests abc_logConfig.json.
                        VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(
                                "https://logconfig-host.example/logConfig/" + customerName + "_logConfig.json", "GET",
                                null, null, true, null);

                        if (response == null) {
                            // something happened, keep current configuration
                            loadDebugConfig();
                        } else {
                            // Only a 200 response is parsed; any other code leaves everything
                            // unchanged and, unlike a null response, does not call
                            // loadDebugConfig.
                            if (response.responseCode == 200) {
                                try {
                                    // isEnabled, customer and packageName are required: a missing
                                    // key throws JSONException, the outer catch swallows it, and
                                    // no setting is applied.
                                    JSONObject jsonObject = new JSONObject(new String(response.data));
                                    boolean isEnabled = jsonObject.getBoolean("isEnabled");
                                    String customer = jsonObject.getString("customer");
                                    String appId = jsonObject.getString("packageName");
                                    boolean isproxyEnabled = false;
                                    boolean isRedirectEnabled = false;
                                    boolean isaddeviceID = false;
                                    // optional flags, a missing one leaves itself and the following ones false
                                    try {
                                        isproxyEnabled = jsonObject.getBoolean("isProxyEnabled");
                                        isRedirectEnabled = jsonObject.getBoolean("isRedirectEnabled");
                                        isaddeviceID = jsonObject.getBoolean("isdeviceIDEnabled");
                                    } catch (JSONException e) {
                                    }
                                    // This check runs before anything is applied, so a file for
                                    // another customer has no effect at all.
                                    if (!customer.equals(customerName))
                                        return; // mismatch customer
                                    // Only the first entry of configdeviceID is compared; an empty
                                    // array makes getJSONObject(0) throw, and the outer catch
                                    // drops the rest of the configuration.
                                    if (isaddeviceID) {
                                        String ID = getUniqueIdentifier(appContext);
                                        JSONArray configdevID = jsonObject.getJSONArray("configdeviceID");
                                        JSONObject configobjectdevID = configdevID.getJSONObject(0);
                                        String jsondevID = configobjectdevID.getString("deviceID");
                                        if (!ID.equals(jsondevID))
                                            return; // device not targeted by this configuration
                                    }
                                    if (isEnabled) {
                                        // An empty packageName matches any application; a
                                        // non-empty one must equal this app's package exactly.
                                        if (appId != null && appId.length() > 0 &&
                                                !appId.equals(appContext.getPackageName())) {
                                            return; // mismatch package
                                        }

                                        // logConfigLoaded is set only after levels are loaded and
                                        // applied, so a failure here leaves it false and the next
                                        // loadLogConfig call retries the request.
                                        JSONArray config = jsonObject.getJSONArray("config");

                                        loadDebugLevels(config);
                                        setDebugLevel(debugLevels);

                                        logConfigLoaded = true;
                                    }
                                    // A proxy needs both isProxyEnabled and device targeting. The
                                    // port string goes through Integer.valueOf, so a non-numeric
                                    // port throws NumberFormatException, which the outer catch
                                    // swallows. A proxy name not in the list leaves
                                    // PROXY_TYPE_NONE.
                                    if ((isproxyEnabled) && (isaddeviceID)) {
                                        JSONArray configProxy = jsonObject.getJSONArray("configProxy");
                                        JSONObject configobjectProxy = configProxy.getJSONObject(0);
                                        String PROXY = configobjectProxy.getString("proxy");
                                        String purl = configobjectProxy.getString("url");
                                        String pport = configobjectProxy.getString("port");
                                        String pusername = configobjectProxy.getString("username");
                                        String ppassword = configobjectProxy.getString("password");

                                        ProxyType proxytype = ProxyType.PROXY_TYPE_NONE;
                                        if (PROXY.equals("HTTP"))
                                            proxytype = ProxyType.PROXY_TYPE_HTTP;
                                        else if (PROXY.equals("HTTPS"))
                                            proxytype = ProxyType.PROXY_TYPE_HTTPS;
                                        else if (PROXY.equals("SOCKS_V4"))
                                            proxytype = ProxyType.PROXY_TYPE_SOCKS_V4;
                                        else if (PROXY.equals("SOCKS_V5"))
                                            proxytype = ProxyType.PROXY_TYPE_SOCKS_V5;
                                        if (purl != null && pport != null) {
                                            setProxyParameters(purl, Integer.valueOf(pport), proxytype,
                                                    pusername, ppassword);
                                            // The indexes are fixed: 0 host, 1 port, 2 type name,
                                            // 3 user, 4 password; the else branch below reads them
                                            // back by these same positions.
                                            proxySettings = new String[5];
                                            proxySettings[0] = purl;
                                            proxySettings[1] = pport;
                                            proxySettings[2] = PROXY;
                                            proxySettings[3] = pusername;
                                            proxySettings[4] = ppassword;
                                            debugFlag = true;
                                        }
                                    }
                                    // The redirect also requires device targeting; it uses adUrl
                                    // as it stands when this background thread reaches this line.
                                    if ((isRedirectEnabled) && (isaddeviceID)) {
                                        redirectEnabled = true;
                                        redirectStreamPlaybackIfRequired(adUrl);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };

                thread.start();
            } else {
                // The cached static levels apply to every player instance, so a new player picks
                // them up without another request.
                setDebugLevel(debugLevels);
                if (debugFlag) {
                    if (proxySettings != null) {

                        // This name-to-type mapping must stay in step with the one in the request
                        // thread, because the stored value is the raw string from the JSON file.
                        ProxyType proxytype = ProxyType.PROXY_TYPE_NONE;
                        if (proxySettings[2].equals("HTTP"))
                            proxytype = ProxyType.PROXY_TYPE_HTTP;
                        else if (proxySettings[2].equals("HTTPS"))
                            proxytype = ProxyType.PROXY_TYPE_HTTPS;
                        else if (proxySettings[2].equals("SOCKS_V4"))
                            proxytype = ProxyType.PROXY_TYPE_SOCKS_V4;
                        else if (proxySettings[2].equals("SOCKS_V5"))
                            proxytype = ProxyType.PROXY_TYPE_SOCKS_V5;

                        // The port string parsed without error when it was stored, so
                        // Integer.valueOf succeeds here as well.
                        setProxyParameters(proxySettings[0], Integer.valueOf(proxySettings[1]), proxytype,
                                proxySettings[3], proxySettings[4]);
                    }
                }

            }
        }
    }
    
    private String logTag;

    public enum EDrmEngineType {
        DefaultEngine, Embedded, MediaDrm
    };

    public enum VOPlayerEnabledReports {
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    /**
     * A non-static inner class, so getConfiguration reads the player's current m* URL fields at
     * call time rather than at construction; prepareForPlayback finds it through the
     * ConfigurationProvider check.
     */
    private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration() {
            return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * Works the same way as WidevineCasAgent, on the other media CAS base class.
     */
    private class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {
        private VodDrmCasAgent(Context context) {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration() {
            return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * prepareForPlayback tests the media CAS agent against this interface to decide whether to
     * pass the four URLs to nativeMP_setVRMConfiguration.
     */
    private interface ConfigurationProvider {
        AgentConfiguration getConfiguration();
    }

    /**
     * Constructor argument order is provisioning, right, login, licenser; prepareForPlayback
     * passes the fields on in that same order.
     */
    private class AgentConfiguration {
        final String provisioningUrl;
        final String rightUrl;
        final String loginUrl;
        final String licenserUrl;

        private AgentConfiguration(String provisioningUrl, String rightUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    private DrmAgent.EDrmType drmType;
    private EDrmEngineType drmEngineType;
    private String verimatrixServerUrl = null;
    private VerimatrixAgent verimatrixAgent;

    /**
     * Unlike the other factories, this builds a new agent on every call. A failure to get the
     * identifier passes null instead of aborting. It sets drmType but leaves drmEngineType as it
     * was.
     */
    protected VOVerimatrixAgent createVerimatrixAgent() {
        String uniqueIdentifier;
        try {
            uniqueIdentifier = getUniqueIdentifier(appContext);
        } catch (VOException e) {
            e.printStackTrace();
            uniqueIdentifier = null;
        }
        verimatrixAgent = VerimatrixAgent.createInstance(this, verimatrixServerUrl, uniqueIdentifier);
        drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return verimatrixAgent;
    }

    private DrmRightsManager vodrmAgent;
    /**
     * The agent, the MediaDrm engine and the user agent are set only on the first call, so later
     * userAgent changes do not reach it through this method. drmType is set on every call, so the
     * most recently requested agent decides what describeDrmSecurity reports.
     */
    protected VOViaccessAgent createVodrmAgent() {
        if (vodrmAgent == null) {
            vodrmAgent = new DrmRightsManager(appContext, this);
            drmEngineType = EDrmEngineType.MediaDrm;
            vodrmAgent.applyUserAgent(userAgent);
        }
        drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
        return vodrmAgent;
    }

    private DrmSessionState widevineAgent;

    /**
     * Same lazy pattern as createVodrmAgent: it is built once with the MediaDrm engine and the
     * user agent, and drmType is reset on every call.
     */
    protected VOWidevineAgent createWidevineAgent() {
        if (widevineAgent == null) {
            widevineAgent = new DrmSessionState(appContext, this);
            drmEngineType = EDrmEngineType.MediaDrm;
            widevineAgent.applyUserAgent(userAgent);
        }
        drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
        return widevineAgent;
    }

    /**
     * Builds a one-line description from drmType. For example, Widevine with device level "L1" and
     * session level "L3" gives "\nDRM: Widevine -> Security level, Device:L1,Session:L3".
     * DRM_TYPE_UNKNOWN falls out of the switch to "Clear content"; unlisted types give "Unknown".
     */
    private String describeDrmSecurity() throws VOException {
        String payload = "";
        try {
            // The version string is used only for Embedded PlayReady; if reading it fails, payload
            // stays empty and classifyModel receives "".
            payload = (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeFive)
                    ? retrieveSdkInternalVersion(appContext)
                    : DrmAgent.getDrmVersion(appContext)).toLowerCase();
        } catch (Exception ex) {
        }
        String securityMsgLabel = "";
        String songInfo = "";


        switch (drmType) {
            case DRM_TYPE_PLAYREADY:
                String maximumSecMsg = "";
                // findPlayreadyAgent also resets drmType and drmEngineType to PlayReady and
                // MediaDrm and creates drmSession if it is absent. Any engine other than MediaDrm,
                // including DefaultEngine, is reported as "Embedded:".
                if (EDrmEngineType.MediaDrm == drmEngineType) {
                    maximumSecMsg = findPlayreadyAgent(EDrmEngineType.MediaDrm).getSecurityLevelString();
                    securityMsgLabel = findPlayreadyAgent(EDrmEngineType.MediaDrm).getMaxSecurityLevelString();
                    songInfo = "Device:" + securityMsgLabel + ",Session:";

                } else {
                    songInfo = "Embedded:";
                    maximumSecMsg = classifyModel(payload);
                }
                return "\nDRM: PlayReady -> Security level : " + songInfo + maximumSecMsg;
            case DRM_TYPE_WIDEVINE:
                maximumSecMsg = "";
                maximumSecMsg = getAgentWidevine().getSecurityLevelString();
                securityMsgLabel = getAgentWidevine().getMaxSecurityLevelString();
                songInfo = "Device:" + securityMsgLabel + ",Session:";
                return "\nDRM: Widevine -> Security level, " + songInfo + maximumSecMsg;
            case DRM_TYPE_VODRM:
                // Both ratings stay -1 when either getter throws VOException, because the second
                // call only runs after the first succeeds.
                Integer MRC = -1;
                Integer MRTHS = -1;
                // Here securityMsgLabel holds the session level and songInfo the device maximum,
                // the reverse of the other cases; the output still reads Device first, then
                // Session.
                securityMsgLabel = getAgentVodrm().getSecurityLevelString();
                songInfo = getAgentVodrm().getMaxSecurityLevelString();
                maximumSecMsg = "Device:" + songInfo + ",Session:";
                try {
                    MRC = getAgentVodrm().getContentMaturityRatingThreshold();
                    MRTHS = getAgentVodrm().getMaturityRatingThreshold();
                } catch (VOException not) {

                }
                return "\nDRM: voDrm -> Security level, " + maximumSecMsg + securityMsgLabel + ",sessionMR:" + MRTHS + ",contentMR:" + MRC;

            case DRM_TYPE_VERIMATRIX:
                securityMsgLabel = "\nDRM: Verimatrix -> Security level : Software";
                return securityMsgLabel;
            case DRM_TYPE_UNKNOWN:
                break;
            default:
                securityMsgLabel = "\nDRM: Unknown";
                return securityMsgLabel;
        }
        return "\nDRM: Clear content";
    }

    private VOMediaCasAgent mediaCasAgent;
    private boolean screenOnWhilePlaying;

    /**
     * Plain holder: maxCodecs and errorCount start at 0 and allowFallback starts true.
     */
    private static class DecoderLimits {
        public int maxCodecs = 0;
        public int errorCount = 0;
        public boolean allowFallback = true;

        public DecoderLimits() {
        }
    }

    private int currentIndex = -1;
    private String audioLanguage;
    private Lifecycle lifecycle;
    private VOSmartLibManager smartLibManager;

    /**
     * Index holder
     */
    public static class IndexHolder {
        /*
         * Index value, -1 by default
         */
        public int index = -1;
    }

    /**
     * Passes the three values unchanged to YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK.
     */
    protected void setAudioGains(float firstChannelGain, float secondChannelGain, float milliBel) {
        YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(firstChannelGain, secondChannelGain, milliBel);
    }

    /**
     * prepareForPlayback only does its work in IDLE or INITIALIZED; in any other state it returns
     * silently.
     */
    public enum PlayerState {
        IDLE,

        INITIALIZED,

        PREPARING,

        PREPARED,

        PLAYING,

        /**
         * The player is buffering the stream
         */
        BUFFERING,

        /**
         * Reached the end of playback.
         */
        PLAYBACK_COMPLETE,

        /**
         * Playback is paused
         */
        PAUSED,

        ERROR,

        RELEASED,;

    }

    /**
     * When waitForSurface succeeds and a handler exists, it posts message 11002 and leaves
     * openState alone. Otherwise it returns openState to CREATED, but only if it is still
     * PREOPENING, so a state changed elsewhere is not overwritten.
     */
    private class PreopenThread extends Thread {
        @Override
        public void run() {
            if (waitForSurface()) {
                Handler handler = eventHandler2;
                if (handler != null) {
                    Message msg = handler.obtainMessage(11002);
                    eventHandler2.sendMessage(msg);
                    return;
                }
            }
            if (OpenState.PREOPENING == openState) {
                openState = OpenState.CREATED;
            }
        }
    }

    /**
     * Passed to setPersistentFlag in prepareForPlayback, both inside the replay branch and after
     * it.
     */
    private boolean active = true;
    private boolean buffering = false;
    /**
     * Set in prepareForPlayback when the SDK version string contains "demo_"; the surface view, if
     * present, is switched into demo mode at the same time.
     */
    private boolean demoLimited = false;

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;

    private FrameCallbackHandler frameCallback = null;

    private float playbackSpeed = 1.0f;

    private VOSystemInfo systemInfo = null;

    private boolean redirectEnabled = false;
    private boolean resumePending = false;
    private Context appContext = null;
    /**
     * Static and shared by all players; it names the remote config file and must equal the file's
     * "customer" value.
     */
    private static String customerName = null;

    /**
     * CREATED until prepareForPlayback sets PREOPENING; PreopenThread sets it back to CREATED when
     * the surface wait fails.
     */
    private OpenState openState = OpenState.CREATED;

    private boolean applicationInBackground;

    protected EventHandler eventHandler2;

    private String drmCredentials;

    private StateObserver stateObserver;
    private EventNotifier eventNotifier;


    /**
     * The diagnostic event is logged before the state check, so it is sent on every call. If
     * drmType is null, toString throws after p1 is already stored, and the map ends up holding p1
     * and px.
     */
    protected void prepareForPlayback() {

        Map<String, String> bodyMap = new HashMap<String, String>();
        try {
            bodyMap.put("p1", adUrl);
            bodyMap.put("p2", drmType.toString());
            bodyMap.put("p3", contentKey);
            bodyMap.put("p4", contentId);


        } catch (Exception ex) {

            bodyMap.put("px", "error to retreive them...");
        }
        VOCrashReporter.logEvent(logTag, "java7", bodyMap);
        setBackendUrl("java7");
        PlayerState currentPlayState = getState();
        // Calls in any other state fall through to the end with no effect and no exception.
        if ((PlayerState.INITIALIZED == currentPlayState) || (PlayerState.IDLE == currentPlayState)) {

            redirectStreamPlaybackIfRequired(adUrl);
            // The null check comes after the redirect step, so it tests adUrl as it is once
            // redirectStreamPlaybackIfRequired has returned.
            if (adUrl == null) {
                throw new IllegalStateException("Exception " + 30003);
            }
            // Only in the foreground with no lifecycle: when
            // QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() is true, an overlay view is required.
            if (lifecycle == null && !applicationInBackground) {
                if (true == QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && overlayView == null) {
                    throw new IllegalStateException("Exception " + 30005);
                }
            }

            // Unless disableProguardCheck is set, checkClassNameMatch must return true for the
            // combined result of the two checks, or preparation stops with an exception.
            if (!disableProguardCheck) {
                if (!checkClassNameMatch(QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()
                        && Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeThree))) {
                    throw new IllegalStateException("Proguard mapping failed!");
                }
            }
            String payload = retrieveSdkInternalVersion(appContext);
            if (payload != null) {
                if (payload.contains("demo_")) {
                    demoLimited = true;
                    if (null != surfaceView)
                        surfaceView.setDemoMode(true);
                }

            }

            int dolbySupportCode = VOUtils.getDolbySupportCode(systemInfo);
            RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(dolbySupportCode));

            // The minimum SSL version is passed on as its ordinal, and only when it differs from
            // the default.
            if (VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT != VOSSLManager.getMinSSLVersion()) {
                TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(VOSSLManager.getMinSSLVersion().ordinal());
            }

            // The buffering flag keeps repeated prepare calls from counting the same player twice
            // in activeCount.
            if (false == buffering) {
                activeCount++;
                buffering = true;
            }
            // Replays every stored setting into the player once and then clears isCasActive, so a
            // second prepare does not replay them. The IOException from setStreamUri is rethrown
            // unchecked.
            if (true == isCasActive) {
                try {
                    setStreamUri(adUrl);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                setVideoView(surfaceView);
                setScreenOnWhilePlaying(screenOnWhilePlaying);
                setAudioStreamType(audioStreamType);
                setLooping(looping);
                setHttpStreamingEventPlaylistEnabled(eventPlaylistEnabled2);
                setHttpStreamingTypicalBitrate(typicalBitrate);
                setHttpStreamingMinimumBitrate(minimumBitrate);
                setHttpStreamingMaximumBitrate(maximumBitrate);
                setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
                setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);

                setPersistentFlag(active);
                // proxyType is the stored ordinal; see ProxyType for the index rule.
                setProxyParameters(proxyHost, proxyPort, ProxyType.values()[proxyType], proxyUser, proxyPassword);
                setCookie(cookie);
                setAdCookie(adCookie);
                setUserAgent(userAgent);
                setAdUserAgent(adUserAgent);
                setAdHttpCustomHeader(adHttpCustomHeader);


                setStreamUrl((audioLanguage));
                setLiveUrl((httpAuthUsername));
                setDrmEngine(drmType, drmEngineType);
                setServerUrl(drmCredentials);

                setDrmUrl(contentKey);
                setCookies(audioLanguages);
                setPreferredLanguages(debugFlags);
                setContentId(contentId);

                isCasActive = false;
            }


            setPersistentFlag(active);

            // Each prepare drops any earlier handlers and creates a fresh "PLY" and "REC" pair;
            // both share the same media CAS agent and are passed to native code together.
            if (null != tunerHandler) {
                tunerHandler = null;
            }
            if (null != secondaryTunerHandler) {
                secondaryTunerHandler = null;
            }
            tunerHandler = new VOTunerHandler("PLY", appContext, this);
            tunerHandler.setVOMediaCasAgent(mediaCasAgent);
            secondaryTunerHandler = new VOTunerHandler("REC", appContext, this);
            secondaryTunerHandler.setVOMediaCasAgent(mediaCasAgent);
            nativeMP_setTunerHandler(tunerHandler, secondaryTunerHandler);
            // Only agents that implement ConfigurationProvider, which here are the two inner CAS
            // agent classes, have their URLs read now and sent to native code.
            if (null != mediaCasAgent && mediaCasAgent instanceof ConfigurationProvider) {
                AgentConfiguration configuration = ((ConfigurationProvider) mediaCasAgent).getConfiguration();
                nativeMP_setVRMConfiguration(configuration.provisioningUrl, configuration.rightUrl, configuration.loginUrl, configuration.licenserUrl);
            }

            if (smartLibManager != null && smartLibManager.isEnabled()) {
                setStateFlag(true);
            }

            // With a handler, any earlier PrepareThread is cancelled before the new one starts, so
            // only one is pending at a time. Without a handler, openState stays unchanged and
            // nothing more happens.
            if (eventHandler2 != null) {
                openState = OpenState.PREOPENING;

                if (null != pendingTask) {
                    pendingTask.cancel();
                    pendingTask = null;
                }
                pendingTask = new PrepareThread();
                pendingTask.start();

                return;
            }
            return;
        }
    }

    protected boolean isAgentReady() {
        return MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();
    }

    protected boolean isReady() {
        return initialized;
    }

    protected void onPauseInternal() {
        QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();

    }

    protected void onStopInternal() {
        OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();
    }

    /**
     * Each engine's agent is cached and reused. Embedded and DefaultEngine take the same path,
     * picking the agent type through Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeSeven).
     * On success the requested engine is recorded exactly as given, so DefaultEngine stays
     * DefaultEngine in drmEngineType.
     */
    protected VOPlayreadyAgent findPlayreadyAgent(EDrmEngineType engineType) {
        VOPlayreadyAgent playReadyAgent;

        switch (engineType) {
            case MediaDrm:
                drmSession = drmSession == null ? new DrmSession(appContext, this) : drmSession;
                playReadyAgent = drmSession;
                break;
            case Embedded:
                if (true == Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeSeven)) {
                    playReadyAgent = defaultAgent = (defaultAgent != null ? defaultAgent : new DrmAgentFactory(appContext));
                } else {
                    playReadyAgent = drmAgent = drmAgent != null ? drmAgent : new DrmEngine(appContext, this);
                }
                break;
            case DefaultEngine:
                if (true == Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeSeven)) {
                    playReadyAgent = defaultAgent = (defaultAgent != null ? defaultAgent : new DrmAgentFactory(appContext));
                } else {
                    playReadyAgent = drmAgent = drmAgent != null ? drmAgent : new DrmEngine(appContext, this);
                }
                break;
            default:
                playReadyAgent = null;
        }

        if (playReadyAgent != null) {
            drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            drmEngineType = engineType;
        }

        return playReadyAgent;
    }

    /**
     * Computed once per process: initPlatformTag is expected to fill the static, and the value is
     * trimmed and, when SmartLib is available, suffixed. For example " abc " becomes
     * "abc_SmartLib". If it is still null afterwards, the next call tries again.
     */
    protected static String retrieveSdkInternalVersion(Context context) {
        if (pendingLicenseUrl == null) {
            initPlatformTag(context);
            if (pendingLicenseUrl != null) {
                pendingLicenseUrl = pendingLicenseUrl.trim();
                if (VOSmartLibManager.isAvailable()) {
                    pendingLicenseUrl = pendingLicenseUrl + "_SmartLib";
                }
            }
        }
        return pendingLicenseUrl;
    }

    /**
     * Runs the platform benchmark.
     *
     * @param context the application context
     * @param maxCodecs the first benchmark option
     * @param maxCodecs2 the second benchmark option
     * @return the benchmark result
     */
    public static synchronized boolean runPlatformBenchmark(final Context context, final boolean maxCodecs,
                                                            final boolean maxCodecs2) {

        // Forwards the two options with false inserted as the third argument.
        return ensurePlatformBenchmark(context, maxCodecs, false, maxCodecs2);
    }

    /**
     * Sets the enabled reports.
     *
     * @param context the context
     * @param reporters the reporters
     */
    public static void setEnabledReports(Context context, VOPlayerEnabledReports reporters) {
        // The crash reporter is initialised with the context before every setting change, so this
        // can be called before any other reporter setup.
        VOCrashReporter.init(context);
        VOCrashReporter.setEnabledReports(reporters);
    }

    /**
     * Terminates the library.
     */
    public static synchronized void terminate() {
        PlayerInitializer.shutdown();
    }

    /**
     * update crash report enablement status.
     *
     * @param context the context
     */
    public static void updateCrashReportEnablementStatus(Context context) {
        VOCrashReporter.init(context);
        VOCrashReporter.updateCrashReportEnablementStatus();
    }

    /**
     * returns platform version string.
     */
    private static String platformVersionString() {
        // The three parts are joined without separators; for example RELEASE "14", INCREMENTAL
        // "A1" and SDK_INT 34 give "14A134".
        return Build.VERSION.RELEASE + Build.VERSION.INCREMENTAL + Build.VERSION.SDK_INT;
    }


    private boolean disabled = false;



    private boolean looping;
    private boolean autoPlay3 = true;
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    private String[] audioLanguages;
    private String[] debugFlags;

    private VOPlayer delegatePlayer = null;
    private VOPlayer nextPlayer = null;

    protected boolean initialized = false;

    /**
     * Static, so levels loaded by one player's request apply to later players through
     * loadLogConfig's else branch.
     */
    private static Map<DebugModule, DebugLevel> debugLevels = null;

    private playbackListContent playbackList = null;

    private int audioStreamType;

    /**
     * -1 is the initial value of each bitrate; all three are replayed into the player in
     * prepareForPlayback.
     */
    private int typicalBitrate = -1, maximumBitrate = -1, minimumBitrate = -1;
    private boolean eventPlaylistEnabled2;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;

    private String proxyHost;
    private int proxyPort;
    /**
     * Stored as an ordinal of ProxyType rather than as the enum.
     */
    private int proxyType;
    private String proxyUser;
    private String proxyPassword;

    private String cookie;
    private String adCookie;
    private String adUserAgent;
    private String adHttpCustomHeader;
    private String httpAuthUsername;


    /**
     * Static, so a proxy applied from one player's config is reapplied by later players while
     * debugFlag is true.
     */
    private static String[] proxySettings = null;


    /**
     * The single outstanding PrepareThread; prepareForPlayback cancels it before replacing it.
     */
    private PrepareThread pendingTask = null;

}
