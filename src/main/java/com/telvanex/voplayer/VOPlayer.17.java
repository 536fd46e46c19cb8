/*
 * Wraps a media player behind PlayerInterface. Each public VOPlayer method first checks
 * isChildPlayerActive; if it is true, the method forwards the same arguments to delegatePlayer and
 * returns, so only the innermost active player changes its own state. Ad-request settings collect
 * in one AdRequestOptions instance, and thumbnail scrubbing goes through a FrameProvider made on
 * first use. Messages, such as the one PreopenThread posts, reach dispatchSubtitleMessage through
 * an EventHandler2 that holds the player only weakly. Fields declared static, such as audioManager
 * and certificateName, are shared by every instance.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import com.telvanex.drm.impl.WidevineDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

public class VOPlayer implements PlayerInterface {
    /**
     * Paired by index with infoMessages: setSubtitleTrack looks up a name here and takes the
     * infoMessages entry at the same position, so the two arrays must stay the same length and
     * order.
     */
    private static final String[] errorMessages = new String[0];
    private static final String[] infoMessages = new String[0];

    /**
     * These four statics are the values setSubtitleTrack copies into certificateName, chosen by
     * track index.
     */
    private static String defaultSubtitleEncoding;
    private static String alternateSubtitleLanguage;
    private static String thirdSubtitleLanguage;
    private static String licenseServerUrl;
    private static boolean audioBoosterEnabled;
    private static WeakReference[] playerRefs;
    private static AudioManager audioManager;
    private static String certificateName;

    private boolean activitySecureAllowed;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private boolean surfaceAttached = false;
    private PowerManager.WakeLock wakeLock = null;
    private boolean screenOnWhilePlaying;
    private float playbackSpeed = 1.0F;
    private VOSystemInfo systemInfo = null;
    private int codecTypeForce = 0;
    private int codecsType = -1;
    /**
     * When isChildPlayerActive reports true, every public call is forwarded here instead of acting
     * on this instance's fields.
     */
    private VOPlayer delegatePlayer = null;
    private int displayMode = 0;
    private int audioTrackIndex = -1;
    private boolean benchmarkEnabled = false;
    /**
     * Read by setThumbnailUrl and startThumbnailProcessing to decide whether thumbnail work may
     * run, and reset by PreopenThread after a failed surface wait.
     */
    private PlayerState state = PlayerState.CREATED;
    private CancelableTask pendingTask = null;
    private EventHandler2 eventHandler = null;
    private boolean autoPlay = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private VOFingerprintData fingerprintData = null;
    /**
     * Consumed once by start: a positive value triggers a start from an offset, and start then
     * sets it to -1 so a later start begins normally.
     */
    private int resumePosition;
    private String codecType = null;
    private String logTag;
    private Surface outputSurface;
    private int drmLevel = 0;
    private WidevineDrmAgent widevineAgent;
    private BufferThread playbackThread;
    private DrmAgentListener drmListener;
    private String proxyHost;
    private int proxyPort;
    private int proxyType;
    private String proxyUser;
    private String proxyPassword;
    private String userAgent;
    private VOAdBannerManager adBannerManager;

    private VOPlayer.AdRequestOptions adRequestOptions;
    FrameProvider thumbnailProcessor;

    /**
     * Defaults for ad requests. The setters below write into the instance only when
     * adRequestOptions is non-null; otherwise they do nothing. A value of -1 marks an unset period
     * or skip override, as setVmapAutoRefresh and setVmapSkipOffsetOverride show.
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

    public static class ScrubbingConfiguration {
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
        public boolean isRedirectAsPermanent;
        public long liveStartPosition;
        public HashMap<ThreadPriority, Integer> threadPriority;
    }

    public static class ScrubbingSpriteInfo {
        public int mInterval;
        public int mSpriteColums;
        public int mSpriteLines;
    }

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public enum VOVolumeType {
        VOVolumeTypePlayer,
        VOVolumeTypeDevice
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
    }

    /**
     * Runs off the caller's thread so that waiting for the surface does not block it.
     */
    private class PreopenThread extends Thread {
        @Override
        public void run() {
            // On success with a handler present, message 11002 is posted and the thread ends. If
            // the wait fails, or the handler is still null, control falls through to the state
            // reset below.
            if (VOPlayer.this.waitForSurface()) {
                final Handler handler = VOPlayer.this.eventHandler;
                if (handler != null) {
                    final Message msg = handler.obtainMessage(11002);
                    handler.sendMessage(msg);
                    return;
                }
            }
            // Resets only if the state is still PREOPENING, so a state set meanwhile by another
            // call, such as RELEASING, is not overwritten.
            if (PlayerState.PREOPENING == VOPlayer.this.state) {
                VOPlayer.this.state = PlayerState.CREATED;
            }
        }
    }

    private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineCasAgent(final Context context) {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration() {
            // Builds a fresh AgentConfiguration on every call from the four inherited URL fields,
            // so it reflects their values at call time.
            return new AgentConfiguration(this.mProvisioningUrl, this.mRightUrl, this.mLoginUrl, this.mLicenserUrl);
        }
    }

    private static class BufferInfo {
        int videoHeight;
        int videoWidth;
        long startTime;
        long endTime;
        String label;
    }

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

    /**
     * Holds the player through a WeakReference so that queued messages do not keep a dropped
     * player alive. Messages that arrive after the player has been collected are discarded.
     */
    private static final class EventHandler2 extends Handler {
        WeakReference<VOPlayer> playerRef;

        public EventHandler2(final VOPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(final Message msg) {
            final VOPlayer player;
            if ((player = this.playerRef.get()) != null) {
                try {
                    // Exceptions are swallowed so that one bad message does not break delivery of
                    // the ones queued after it.
                    player.dispatchSubtitleMessage(msg);
                } catch (Throwable t) {
                    // ignored: a failing message must not stop the handler
                }
            }
        }
    }

    public void setProxyParameters(final String proxyHost, final int proxyPort, final ProxyType proxyType, final String proxyUser, final String proxyPassword) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setProxyParameters(proxyHost, proxyPort, proxyType, proxyUser, proxyPassword);
            return;
        }

        // All five values are stored even when the host is null, but they are passed on only when
        // a host is present.
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        // Stored as the enum position, e.g. PROXY_TYPE_SOCKS_V5 gives 3. A null proxyType throws
        // NullPointerException here, after the host and port have already been stored.
        this.proxyType = proxyType.ordinal();
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        if (this.proxyHost != null) {
            this.QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(this.proxyHost, this.proxyPort, this.proxyType, proxyUser, proxyPassword);
        }
    }

    public void setQuarterDisplay(final VOQuarterInfo quarterInfo) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setQuarterDisplay(quarterInfo);
            return;
        }

        // Without a surface view the quarter settings are dropped, not kept for a later view.
        if (this.surfaceView != null) {
            this.surfaceView.setQuarterInfo(quarterInfo);
        }
    }

    public void setRealtimeEventReportBackendURL(final String s) {
        if (isChildPlayerActive()) {
            this.delegatePlayer.setRealtimeEventReportBackendURL(s);
            return;
        }

        this.nativeMP_setRealtimeEventReportBackendURL(s);
    }

    public void setSSLCACert(final String caCertificatePath, final int certificateType) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setSSLCACert(caCertificatePath, certificateType);
            return;
        }

        this.MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(caCertificatePath, certificateType);
    }

    public void setSSLClientCert(final String clientCertificatePath, final int certificateType, final String privateKeyPath, final int privateKeyType) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setSSLClientCert(clientCertificatePath, certificateType, privateKeyPath, privateKeyType);
            return;
        }

        this.NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(clientCertificatePath, certificateType, privateKeyPath, privateKeyType);
    }

    public void setScreenOnWhilePlaying(final boolean screenOnWhilePlaying) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setScreenOnWhilePlaying(screenOnWhilePlaying);
            return;
        }

        // Acts only on a real change, so repeated calls with the same value skip
        // updateKeepScreenOn.
        if (this.screenOnWhilePlaying != screenOnWhilePlaying) {
            this.screenOnWhilePlaying = screenOnWhilePlaying;
            updateKeepScreenOn();
        }
    }

    @Override
    public int setSubtitleTrack(final String s, final int index) throws UnsupportedOperationException {
        if (this.isChildPlayerActive()) {
            return this.delegatePlayer.setSubtitleTrack(s, index);
        }

        // The second subtitle layer is always cleared. The first is cleared too unless track index
        // 1 is being selected.
        this.clearSubtitles2();
        if (1 != index) {
            this.clearSubtitles();
        }

        // A result of 0 means success. Any other result is returned as is and leaves autoPlay and
        // certificateName untouched.
        final int res = this.RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(s, index);
        if (res == 0) {
            this.autoPlay = true;
            this.postProgressUpdate();
            if (index == 1) {
                // For index 1 the default is used unless s matches an errorMessages entry
                // case-insensitively. For example, if entry 2 matched, infoMessages[2] would be
                // taken instead.
                certificateName = defaultSubtitleEncoding;
                if (s != null) {
                    for (int i = 0; i < VOPlayer.errorMessages.length; ++i) {
                        if (VOPlayer.errorMessages[i].toLowerCase(Locale.getDefault()).equals(s.toLowerCase(Locale.getDefault()))) {
                            certificateName = VOPlayer.infoMessages[i];
                            break;
                        }
                    }
                }
            } else if (index == 2) {
                certificateName = alternateSubtitleLanguage;
            } else if (index == 3 || index == 7) {
                certificateName = thirdSubtitleLanguage;
            } else if (index == 6) {
                certificateName = licenseServerUrl;
            } else {
                certificateName = defaultSubtitleEncoding;
            }

        }
        return res;
    }

    @Override
    public void setSubtitleVisibility(final boolean b) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setSubtitleVisibility(b);
            return;
        }

        // Hiding clears the second subtitle layer first. Showing does not redraw it; the flag
        // alone is passed on with -1 as the second argument.
        if (false == b) {
            this.clearSubtitles2();
        }
        this.setPlaybackFlag(b, -1);
    }

    @Override
    public void setTIFVideoOverlayView(final VOTIFVideoOverlayView overlayView) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setTIFVideoOverlayView(overlayView);
            return;
        }

        // Created on first use so that a handler exists for message delivery once a view is
        // attached.
        if (this.eventHandler == null) {
            this.eventHandler = new EventHandler2(this);
        }
        this.overlayView = overlayView;
    }

    @Override
    public void setTIFVideoSurface(final Surface outputSurface) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setTIFVideoSurface(outputSurface);
            return;
        }

        this.surfaceAttached = true;
        this.outputSurface = outputSurface;
        // Forces codec type 7 unless drmLevel is 9. In that case codecTypeForce keeps whatever
        // value it already had, which may be 7 from an earlier call.
        if (this.drmLevel != 9) {
            this.codecTypeForce = 7;
        }
        this.OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.codecTypeForce);
        this.RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();
    }

    public void setThumbnailUrl(final String url, final ScrubbingConfiguration parameters) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setThumbnailUrl(url, parameters);
            return;
        }

        // Same as the three-argument form with no sprite information.
        setThumbnailUrl(url, null, parameters);
    }

    public void setThumbnailUrl(final String url, final ScrubbingSpriteInfo spriteInfo, final ScrubbingConfiguration parameters) {

        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setThumbnailUrl(url, spriteInfo, parameters);
            return;
        }

        // Returns silently when the context is not ready, so no FrameProvider is made and the URL
        // is lost.
        if (!isContextReady()) return;

        // The FrameProvider is made only once, with its running flag set by whether the player has
        // reached PREPARED or a later playback state. Later calls reuse it, so their parameters
        // are ignored and only setSource sees the new URL and sprite info.
        if (this.thumbnailProcessor == null)
            this.thumbnailProcessor = (state == PlayerState.PREPARED || state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.BUFFERING || state == PlayerState.STOPPED) ? new FrameProvider(this, parameters, true) : new FrameProvider(this, parameters, false);
        this.thumbnailProcessor.setSource(url, spriteInfo);
    }

    public void setTunnelingMode() {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setTunnelingMode();
            return;
        }

        this.NTlCRDk3MDUxNEU3NDk0QUJFQTA2NUU0MUZFQzc1QjIK();
    }

    public void setUserAgent(final String s) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setUserAgent(s);
            return;
        }

        // userAgent is always stored and always given to the Widevine agent, even when null. Only
        // a non-null value is passed to the other call.
        this.userAgent = s;
        if (s != null) {
            this.MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(s);
        }
        if (this.widevineAgent != null) {
            this.widevineAgent.setUserAgent(s);
        }
    }

    public void setVastDefineUrlOnly(final boolean vastDefineUrlOnly) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVastDefineUrlOnly(vastDefineUrlOnly);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastDefineUrlOnly = vastDefineUrlOnly;
        }
    }

    public void setVastMaxBitrateAllowed(final int vastMaxBitrateAllowed) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVastMaxBitrateAllowed(vastMaxBitrateAllowed);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastMaxBitrateAllowed = vastMaxBitrateAllowed;
        }
    }

    public void setVastReportLastProgressEvent(final boolean vastReportLastProgressEvent) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVastReportLastProgressEvent(vastReportLastProgressEvent);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastReportLastProgressEvent = vastReportLastProgressEvent;
        }
    }

    public void setVastV20SkipAllowed(final boolean vastV20SkipAllowed) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVastV20SkipAllowed(vastV20SkipAllowed);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vastV20SkipAllowed = vastV20SkipAllowed;
        }
    }

    public void setVideoExperienceBenchmarkEnabled(final boolean benchmarkEnabled) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVideoExperienceBenchmarkEnabled(benchmarkEnabled);
            return;
        }

        this.benchmarkEnabled = benchmarkEnabled;
    }

    @Override
    public void setVideoExperienceConfig(final int mode, final int degree) throws UnsupportedOperationException {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVideoExperienceConfig(mode, degree);
            return;
        }

        // Out-of-range input is dropped silently. For example, mode 2 with degree 40 packs to
        // 2<<8|40 = 552, while degree 101 or mode 3 sends nothing.
        if ((mode == 0 || mode == 1 || mode == 2) && degree >= 0 && degree <= 100) {
            // mode in the high byte, degree in the low byte
            this.RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(mode << 8 | degree);
        }
    }

    public void setVideoExperienceMode(final int n) throws UnsupportedOperationException {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVideoExperienceMode(n);
            return;
        }

        // Only modes 0 to 2 are passed on; other values are ignored without an exception.
        if (n == 0 || n == 1 || n == 2) {
            this.QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(n);
        }
    }

    @Override
    public int setVideoSuspended(final boolean b) throws UnsupportedOperationException {
        if (this.isChildPlayerActive()) {
            return this.delegatePlayer.setVideoSuspended(b);
        }

        return this.MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(b);
    }

    public void setVideoView(final VOSurfaceView vosurfaceView) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVideoView(vosurfaceView);
            return;
        }
        // A non-null view gets the stored secure-activity setting before it is attached. A null
        // view means detaching, so subtitles are cleared first.
        if (vosurfaceView != null) {
            vosurfaceView.setActivitySecureAllowed(this.activitySecureAllowed);
        } else {
            clearSubtitles2();
        }
        // The handler is created before setSurfaceView runs.
        if (this.eventHandler == null) {
            this.eventHandler = new EventHandler2(this);
        }
        this.setSurfaceView(vosurfaceView, 0);
        // Detaching also clears fingerprint data by passing null. Re-attaching the view already
        // held in surfaceView2 clears the second subtitle layer instead.
        if (vosurfaceView == null) {
            this.applyFingerprint((VOFingerprintData) null);
        } else if (vosurfaceView == this.surfaceView2) {
            this.clearSubtitles2();
        }

        // The ad banner manager follows the same view, including null on detach.
        if (this.adBannerManager != null) {
            this.adBannerManager.setVideoView(vosurfaceView);
        }
        postProgressUpdate();
    }

    public void setVmapAutoRefresh(final boolean vmapAutoRefresh, final int vmapAutoRefreshPeriod) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVmapAutoRefresh(vmapAutoRefresh, vmapAutoRefreshPeriod);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapAutoRefresh = vmapAutoRefresh;
            // The period is kept only while auto-refresh is on. Turning it off resets the period
            // to -1, so a stale period never survives a disable.
            if (true == vmapAutoRefresh) {
                this.adRequestOptions.vmapAutoRefreshPeriod = vmapAutoRefreshPeriod;
            } else {
                this.adRequestOptions.vmapAutoRefreshPeriod = -1;
            }
        }
    }

    public void setVmapSeekBackwardPlayUpTo(final int vmapSeekBackwardPlayUpTo) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVmapSeekBackwardPlayUpTo(vmapSeekBackwardPlayUpTo);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapSeekBackwardPlayUpTo = vmapSeekBackwardPlayUpTo;
        }
    }

    public void setVmapSeekForwardPlayUpTo(final int vmapSeekForwardPlayUpTo) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVmapSeekForwardPlayUpTo(vmapSeekForwardPlayUpTo);
            return;
        }

        if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapSeekForwardPlayUpTo = vmapSeekForwardPlayUpTo;
        }
    }

    public void setVmapSkipOffsetOverride(final int statusAllowed, final String absoluteTimeCode) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVmapSkipOffsetOverride(statusAllowed, absoluteTimeCode);
            return;
        }

        if (this.adRequestOptions != null) {
            // The status must be 0 to 2 and the time code non-null. Otherwise both fields reset
            // together, so status and value never disagree, e.g. status 1 with a null value clears
            // both.
            if (statusAllowed < 0 || statusAllowed > 2 || absoluteTimeCode == null) {
                this.adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
                this.adRequestOptions.vmapSkipOffsetOverrideValue = null;
            } else {
                this.adRequestOptions.vmapSkipOffsetOverrideStatus = statusAllowed;
                this.adRequestOptions.vmapSkipOffsetOverrideValue = absoluteTimeCode;
            }
        }
    }

    @Override
    public void setVolume(float n, final VOVolumeType e) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setVolume(n, e);
            return;
        }

        // clamp to [0, 1]
        if (n < 0.0f) {
            n = 0.0f;
        } else if (n > 1.0f) {
            n = 1.0f;
        }

        // Volume in [0, 1] is scaled to the device's music-stream range and truncated. For
        // example, 0.5 with a maximum of 15 gives (int) 7.5 = 7. Nothing happens when the static
        // audioManager is null.
        if (VOVolumeType.VOVolumeTypeDevice == e) {
            if (this.audioManager != null) {
                // stream 3 is the music stream
                final int streamVolume = (int) (n * this.audioManager.getStreamMaxVolume(3));
                this.audioManager.setStreamVolume(3, streamVolume, 0);
            }
        } else if (VOVolumeType.VOVolumeTypePlayer == e) {
            // Player volume is stored in playbackSpeed and passed on as a percentage, e.g. 0.5
            // becomes 50 and 1.0 becomes 100.
            this.playbackSpeed = n;
            this.RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK((int) (n * 100.0f));
        }
    }

    public void setWakeMode(final Context context, final int n) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setWakeMode(context, n);
            return;
        }

        // Records whether the old lock was held so the new lock can take over that state; an
        // unheld old lock leaves the new one unheld.
        boolean b = false;
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                b = true;
                this.wakeLock.release();
            }
            this.wakeLock = null;
        }
        // 0x20000000 is ON_AFTER_RELEASE
        this.wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(0x20000000 | n, VOPlayer.class.getName());
        // Not reference-counted, so a single release frees the lock however many times acquire was
        // called.
        this.wakeLock.setReferenceCounted(false);
        if (b) {
            this.wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(final String s) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.setWatermarkingProvisionningUrl(s);
            return;
        }

        this.YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(s);
    }

    @Override
    public void signalFullScreen(final boolean b) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.signalFullScreen(b);
            return;
        }

        this.QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(b);
    }

    public void skipAdTunnel(final boolean b, final int n) throws IllegalStateException, IOException {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.skipAdTunnel(b, n);
            return;
        }

        this.RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(b, n);
    }

    @Override
    public void skipMedia() {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.skipMedia();
            return;
        }

        this.ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    }

    @Override
    public void start() {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.start();
            return;
        }

        // Logs the event and sets the backend URL to the same "java1" value before playback
        // begins.
        VOCrashReporter.logEvent(this.logTag, "java1");
        this.setBackendUrl("java1");
        this.setKeepAwake(true);
        // With a pending resume position, the other value is divided by 1000 and compared with it.
        // For example, 30000 gives 30; resumePosition 90 then starts at (90 - 30) * 1000 = 60000
        // with mode 0. If resumePosition is 30 or less, it starts normally.
        if (this.resumePosition > 0) {
            final long n = this.ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK() / 1000L;
            final long n2 = this.resumePosition;
            this.showOverlay();
            if (n2 > n) {
                this.NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt((this.resumePosition - n) * 1000L, 0);
            } else {
                this.NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            }
            this.resumePosition = -1;
        } else {
            this.showOverlay();
            this.NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            // After a normal start, only RTP or UDP streams go on. For those, the first branch
            // seeks to the width of the seekable range, e.g. range [100, 700] gives seekTo(600),
            // unless codecType is null or "HW/TUNER_HAL".
            if (!this.isRtpOrUdpStream()) return;

            if (codecType != null && !codecType.equalsIgnoreCase("HW/TUNER_HAL")) {
                final int[] httpStreamingSeekableRange = this.getHttpStreamingSeekableRange();
                if (httpStreamingSeekableRange != null && httpStreamingSeekableRange.length == 2) this.seekTo(httpStreamingSeekableRange[1] - httpStreamingSeekableRange[0]);
            } 
        }
    } 

    public void startAt(final double n) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.startAt(n);
            return;
        }

        // Mode 0 is used when no mode is given.
        this.startAt(n, 0);
    }

    @Override
    public void startAt(double n, int i) {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.startAt(n, i);
            return;
        }

        this.setKeepAwake(true);
        // Mode 2 is treated as mode 0; every other mode is passed on unchanged.
        if (2 == i) {
            i = 0;
        }
        this.showOverlay();
        this.NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(n, i);
    }

    public void startThumbnailProcessing() {
        if (this.isChildPlayerActive()) {
            this.delegatePlayer.startThumbnailProcessing();
            return;
        }

        if (!isContextReady()) return;
        if (this.thumbnailProcessor != null) {
            // Running is switched on only from PREPARED onward (PREPARED, PLAYING, PAUSED,
            // BUFFERING or STOPPED) and off in CREATED, PREOPENING, OPENING or RELEASING. Without
            // an earlier setThumbnailUrl there is no FrameProvider and nothing happens.
            this.thumbnailProcessor.setRunning(state == PlayerState.PREPARED || state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.BUFFERING || state == PlayerState.STOPPED);
        }
    }

}
