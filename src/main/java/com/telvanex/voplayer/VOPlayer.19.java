package com.telvanex.voplayer;

import android.content.Context;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLContext;

public class VOPlayer implements PlayerInterface {

    private int selectedIndex = -1;
    private VOTIFVideoOverlayView tifVideoOverlayView = null;
    private VOSurfaceView surfaceView = null;
    private boolean enabledFlag = false;
    private DrmAgentFactory drmAgentFactory;
    private DrmEngine drmEngine;
    private BufferThread playbackThread;
    private CancellableThread eventDispatcher;
    private MediaDrmAgentListener drmListener;
    private boolean stateFlag;
    private String configValue;
    private String logTag;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;

    /**
     * Display flags are computed once, in the constructor. Nothing else here calls
     * detectDisplays(), so a later change of displays is seen only by a new instance.
     */
    private class DisplayState {
        Context context = null;
        DisplayHelper mDisplayHelper = null;

        boolean internalScreen;
        boolean multipleDisplays;
        boolean desktopOrWireless;
        boolean sameAsDefaultDisplay;
        boolean internalDisplayUsable;
        boolean hdmiOutput;              // indicates that HDMI output is present
        boolean wirelessOutput;

        public DisplayState(Context context) {
            this.context = context;
            // The helper must exist before detectDisplays() runs, because detection queries its
            // display list, ids and labels.
            this.mDisplayHelper = new DisplayHelper(context, logTag);

            // Detect the displays right away
            detectDisplays();
        }

        /**
         * Detect the different type of displays
         */
        private void detectDisplays() {
            // Any exception is swallowed. The flags then keep whatever was assigned before the
            // failure, which is why the defaults are set first.
            try {
                // Initializations
                sameAsDefaultDisplay = false;
                desktopOrWireless = false;
                hdmiOutput = false;
                wirelessOutput = false;
                // Default to a usable internal screen. Only a positive HDMI, desktop or wireless
                // detection clears this.
                internalDisplayUsable = true;
                internalScreen = true;
                multipleDisplays = false;

                // Version of Android
                int sdkVersion = Build.VERSION.SDK_INT;

                DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                Display[] displays = dm.getDisplays();

                // Check whether the primary screen is an "internal screen"
                internalScreen = dm.getDisplay(0).getName().contains("Built-in") || dm.getDisplay(0).getName().contains("Phone");
                // This calls getDisplays() a second time rather than reading the array above. True
                // only when more than one display is reported.
                multipleDisplays = dm.getDisplays().length > 1;

                // Android 12 and later read the product info of the display this context is
                // attached to. Context.getDisplay() throws on a context with no display; the catch
                // below then leaves the defaults.
                if (sdkVersion >= Build.VERSION_CODES.S) {
                    // android 12+
                    // check for hdmi vs android beam on external display
                    DeviceProductInfo deviceInfo = context.getDisplay().getDeviceProductInfo();
                    // Without product info the internal display is marked unusable only when the
                    // HDMI or the wireless pattern below matches.
                    if (deviceInfo == null) {
                        // if hdmi, or android beam but only a single display
                        if ((mDisplayHelper.getDisplayList().size() == 1) && (mDisplayHelper.getDisplayId(0) == -1) &&
                                mDisplayHelper.getDisplayName(0).contains("HDMI") && displays.length == 2 && displays[0].getName().contains("Built-in") && displays[1].getName().contains("HDMI")) {
                            // desktop mode and HDMI screen (remote display)
                            desktopOrWireless = true;
                            // This branch needs an exact layout: one helper entry with id -1 named
                            // HDMI, and exactly two system displays, Built-in then HDMI.
                            internalDisplayUsable = false;
                            hdmiOutput = true;
                        } else if ((mDisplayHelper.getDisplayList().size() >= 2) && (mDisplayHelper.getDisplayId(0) == -1) &&
                                mDisplayHelper.getDisplayLabel(1).contains("Wireless") && (displays.length == 2) && displays[0].getName().contains("Built-in")) {
                            // desktop mode and Android Beam screen (remote display)
                            desktopOrWireless = true;
                            // The wireless case instead needs at least two helper entries, with
                            // the second labelled Wireless, and two system displays whose first is
                            // Built-in.
                            internalDisplayUsable = false;
                            wirelessOutput = true;
                        }

                    } else {
                        int connectionType = deviceInfo.getConnectionToSinkType();
                        // Only sink type 2 sets HDMI output here. Any other value leaves the
                        // internal display usable and desktopOrWireless false.
                        if (connectionType == 2) {
                            internalDisplayUsable = false;
                            hdmiOutput = true;
                        }
                    }
                } else {
                    // Before Android 12 the decision rests only on the name of the default
                    // display.
                    String displayName = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getName();

                    // Desktop is tested before HDMI. A name containing both sets desktopOrWireless
                    // as well as hdmiOutput.
                    if (displayName.contains("Desktop")) {
                        internalDisplayUsable = false;
                        hdmiOutput = true;
                        desktopOrWireless = true;
                    } else if (displayName.contains("HDMI")) {
                        internalDisplayUsable = false;
                        hdmiOutput = true;
                    }

                }

                // We check if we playback on only one display (dual display)
                if ((!desktopOrWireless) && (multipleDisplays)) {
                    // Only when not in desktop or wireless mode and with several displays.
                    // Otherwise sameAsDefaultDisplay stays false. A null label for the current
                    // display also leaves it false.
                    if ((mDisplayHelper.getDisplayLabel(mDisplayHelper.getCurrentDisplayIndex()) != null)) {
                        sameAsDefaultDisplay = mDisplayHelper.getDisplayLabel(mDisplayHelper.getCurrentDisplayIndex()).equals(mDisplayHelper.getDisplayLabel(mDisplayHelper.getDefaultDisplayIndex()));
                    }
                }
            } catch (Exception ignored) {
            }
        }


        public boolean hasInternalScreen() {
            return internalScreen;
        }

        public boolean hasMultipleDisplays() {
            return multipleDisplays;
        }

        /**
         * True as soon as any one of the three conditions holds.
         */
        public boolean isExternalScreenRendering() {
            return ((!internalDisplayUsable) || desktopOrWireless || sameAsDefaultDisplay);
        }

        public boolean isNotInternalScreen() {
            // Requires all three: an internal primary screen, more than one display, and external
            // rendering. For example, a phone with an HDMI sink on Android 12+ and two displays
            // gives true.
            return ((internalScreen) && (multipleDisplays) && (isExternalScreenRendering()));
        }
    }


    /**
     ******************************************************************************************************************
     ****************** public interfaces
     ******************************************************************************************************************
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
        /**
         * Default DRM engine selection.
         */
        DefaultEngine,

        /**
         * DRM engine embedded into the library.
         */
        Embedded,

        /**
         * DRM engine based on the system MediaDrm.
         */
        MediaDrm
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    public enum DebugLevel {
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    public enum DebugModule {
        DBG_MODULE_LVMC_AUDIO,
        DBG_MODULE_LVMC_JNI,
        DBG_MODULE_LVMC_VIDEO,
        DBG_MODULE_NET_ENG,
        DBG_MODULE_NET_ENG_AUCB,
        DBG_MODULE_VIDEO_SINK,
        DBG_MODULE_VPS,
        DBG_MODULE_VPS_API,
        DBG_MODULE_VPS_SUB,
        DBG_MODULE_VPSIL,
        DBG_MODULE_VPSIL_CB,
        DBG_MODULE_VPSIL_OTHERS,
        DBG_MODULE_VPSIL_UTILS,
        DBG_MODULE_VIDEO_DECODER,
        DBG_MODULE_VIDEO_PRESENTER,
        DBG_MODULE_VIDEO_RENDERER,
        DBG_MODULE_DRM,
        DBG_MODULE_LVVTB_VIDEO,
        DBG_MODULE_AUDIO_PRESENTER,
        DBG_MODULE_QPPROXY,
        DBG_MODULE_AUDIO_SERVICE,
        DBG_MODULE_PLAYER_GENERIC,
        DBG_MODULE_OFFLINE_VIEWING,
        DBG_MODULE_SUBTITLE_DECODER,
        DBG_MODULE_SSM,
        DBG_MODULE_VAST,
        DBG_MODULE_VMAP,
        DBG_MODULE_DRM_AGENT,
        DBG_MODULE_PGDL_ENG,
        DBG_MODULE_HTTP_STACK,
        DBG_MODULE_M4TOOL_URI,
        DBG_MODULE_AUDIO_DECODER,
        DBG_MODULE_MSH,
        DBG_MODULE_VMX,
        DBG_MODULE_DEPACK,
        DBG_MODULE_DEMUX,
        DBG_MODULE_SUBTITLE_READER,
        DBG_MODULE_HTTPSTR_READER,
        DBG_MODULE_HSDM,
        DBG_MODULE_M4TOOL_CIRCBUF,
        DBG_MODULE_3GP_READER,
        DBG_MODULE_AUTHENTEC,
        DBG_MODULE_WAO,
        DBG_MODULE_MULTIVIEW_CONTROLLER,
        DBG_MODULE_IPTV_STACK,
        DBG_MODULE_NET_ENG_CACHE,
        DBG_MODULE_CRASH_REPORT,
        DBG_MODULE_PLAYBACK_SESSION_REPORT,
        DBG_MODULE_REALTIME_EVENT_REPORT,
        DBG_MODULE_BITSTREAM_PARSER,
        DBG_MODULE_SCTE35_PARSER,
        DBG_MODULE_AD_MANAGER,
        DBG_MODULE_JSON_PARSER,
        DBG_MODULE_VOTP,
        DBG_MODULE_TUNER,
        DBG_MODULE_MEDIATV_JNI,
        DBG_MODULE_MEDIA_CAS_JNI,
        DBG_MODULE_COMMON_JNI,
        DBG_MODULE_TUNER_BFM,
        DBG_MODULE_VOTP_ENGINE,
        DBG_MODULE_PSI_PARSER
    }

    /**
     * Describes one item to play. Every field is optional: DRM defaults to none with the default
     * engine and temporary license acquisition, and the URLs default to null.
     */
    public static class playbackListContent {
        public String url = null;
        public EDrmType drmType = EDrmType.NONE;
        public VOPlayer.EDrmEngineType drmEngine = VOPlayer.EDrmEngineType.DefaultEngine;

        /* DRM specific data */
        public String drmLicenseAcquisitionUrl = null;
        public VOMediaDrmAgent.EDrmLicenseAcquisitionType drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
        public String drmPersonalizationUrl = null;
        public String verimatrixBootAddress = null;
        public String verimatrixCompanyName = null;

        public String vastUrl = null;
        public String vmapUrl = null;

        public String thumbnailUrl = null;
        public ScrubbingConfiguration scrubbingConfiguration = null;

        public VOSection[] sections = null;

        public Map<VOSmartLibManager.SmartLibStreamingSessionOptions, VOSmartLibManager.SmartLibStreamingSessionValues> smartLibStreamingSessionOptions = null;
        public boolean startAtPreviousPosition = false;

        public boolean eventPlaylist = false;

        public SSLContext drmLicenseAcquisitionSSLContext = null;

        public String drmLicenseAcquisitionCustomData = null;
    }

    private static class BufferInfo {
        int videoWidth;
        int videoHeight;
        long startTime;
        long endTime;
        String label;
    }

    private static class AdInsertionRuleData {
        long startTime;
        int width;
        int height;
        int bitrate;
        long duration;
        boolean encrypted;
        String contentType;
        String codec;
        boolean flagB;
    }

    public static class DolbyLevel {
        public boolean isDolby = false;
        public boolean isAC3 = false;
        public boolean isEC3 = false;
        public boolean isAC4 = false;
    }

    public static class ThumbnailContext {
        public int nbThumbnailTracks;
        public ThumbnailTrackInfo[] thumbnailTrackInfo = null;

        public long duration = -1;

        public int startNumber = 0;

        /**
         * The array is stored as passed, not copied. nbThumbnailTracks is kept separately and is
         * not checked against the array length.
         */
        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }

    }

    public static class ThumbnailSegmentTimeline {
        public long startTime;

        public long normalizedTime;
        public long duration;

        public ThumbnailSegmentTimeline(long startTime, long normalizedTime, long duration) {
            this.startTime = startTime;
            this.normalizedTime = normalizedTime;
            this.duration = duration;
        }

        /**
         * Get a readable string representing the content of the ThumbnailSegmentTimeline
         */
        @Override
        public String toString() {
            return "ThumbnailSegmentTimeline{" +
                    "startTime=" + startTime +
                    ", normalizedTime=" + normalizedTime +
                    ", duration=" + duration +
                    '}';
        }
    }

    public static class ThumbnailTrackInfo {
        public String thumbnailURL;
        public String value;
        public String name;
        public int height;
        public int width;
        public double frameRate;

        public int nbSegmentsTimeline;
        public ThumbnailSegmentTimeline thumbnailSegmentTimeline[] = null;

        /**
         * As with ThumbnailContext, the timeline array is kept by reference, and
         * nbSegmentsTimeline is not checked against its length.
         */
        public ThumbnailTrackInfo(String thumbnailURL, String value, String name, int height, int width, double frameRate, int nbSegmentsTimeline, ThumbnailSegmentTimeline thumbnailSegmentTimeline[]) {
            this.thumbnailURL = thumbnailURL;
            this.value = value;
            this.name = name;
            this.height = height;
            this.width = width;
            this.frameRate = frameRate;
            this.nbSegmentsTimeline = nbSegmentsTimeline;
            this.thumbnailSegmentTimeline = thumbnailSegmentTimeline;
        }
    }

    public static class AdTunnelInformation {
        public String tunnelType;
        public int totalDuration;
        public int numberAds;
        public int numberVideoAds;
        public int startPosition;
        public int contentId;
        public String mimeType;
        public int duration;

        public AdTunnelInformation(String tunnelType, int totalDuration, int numberAds, int numberVideoAds, int startPosition, int contentId, String mimeType, int duration) {
            this.tunnelType = tunnelType;
            this.totalDuration = totalDuration;
            this.numberAds = numberAds;
            this.numberVideoAds = numberVideoAds;
            this.startPosition = startPosition;
            this.contentId = contentId;
            this.mimeType = mimeType;
            this.duration = duration;
        }
    }

    public static class AdInformation {
        public int adId;
        public String mimeType;
        public String mediaUri;
        public int width;
        public int height;
        public int expandedWidth;
        public int expandedHeight;
        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;

        public AdInformation(String mimeType, String mediaUri, int adId, int width, int height, int expandedWidth, int expandedHeight, boolean maintainAspectRatio, boolean scalable, boolean closable) {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
        }
    }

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

    public enum AdRequestType {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER,
        AD_REQUEST_AUTO
    }

    public static class ScrubbingConfiguration {
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold = null;
        public HashMap<ThreadPriority, Integer> threadPriority = null;
        public boolean isRedirectAsPermanent = false;
        public long liveStartPosition;
    }

    public enum BandwidthThreshold {
        SCRUBBING_BANDWIDTH_LOW,
        SCRUBBING_BANDWIDTH_MEDIUM,
        SCRUBBING_BANDWIDTH_HIGH
    }

    public enum ThreadPriority {
        SCRUBBING_THREAD_LOW,
        SCRUBBING_THREAD_MEDIUM_LOW,
        SCRUBBING_THREAD_MEDIUM,
        SCRUBBING_THREAD_HIGH
    }

    public static class ScrubbingSpriteInfo {
        public int mSpriteColums;
        public int mSpriteLines;
        public int mInterval;
    }

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public class IPTVStatistics {
        public int nbRTPPacketReceived = 0;
        public int nbRTPPacketLost = 0;
        public int nbRTPDiscontinuity = 0;
        public int nbRTPReconstuctedPacket = 0;
        public int nbRTPDiscontinuityWithFec = 0;

        /**
         * Same result as getAveragePacketLoss(false): counts without FEC.
         */
        public int getAvaragePacketLoss() {
            return getAveragePacketLoss(false);
        }

        /**
         * Integer division truncates. Example: 10 lost packets over 3 discontinuities gives 3.
         * With no discontinuities it returns 0 rather than dividing by zero.
         */
        public int getAveragePacketLoss(boolean withFec) {
            int discontinuityNumber = getDiscontinuityNumber(withFec);
            if (discontinuityNumber > 0) {
                return getLostPacketNumber(withFec) / discontinuityNumber;
            }
            return 0;
        }

        public int getDiscontinuityNumber(boolean withFec) {
            if (withFec) {
                return nbRTPDiscontinuityWithFec;
            }
            return nbRTPDiscontinuity;
        }

        /**
         * A negative FEC discontinuity count is taken as unavailable, and then the raw total is
         * returned. Example: 12 discontinuities with 9 left after FEC gives 3 solved by FEC.
         */
        public int getFecSolvedDiscontinuityNumber() {
            int nbRTPDiscontinuityWithFec = this.nbRTPDiscontinuityWithFec;
            if (nbRTPDiscontinuityWithFec >= 0) {
                return nbRTPDiscontinuity - nbRTPDiscontinuityWithFec;
            }
            return nbRTPDiscontinuity;
        }

        /**
         * With FEC both terms change: lost minus reconstructed, over received plus reconstructed.
         * Example: 190 received, 10 lost, 4 reconstructed gives 6 * 100 / 194, about 3.09. It
         * returns -1 when nothing was received, so 0 still means no loss.
         */
        public float getLossPercentage(boolean withFec) {
            int packetReceivedNumber = getPacketReceivedNumber(withFec);
            if (packetReceivedNumber > 0) {
                return getLostPacketNumber(withFec) * 100.0F / packetReceivedNumber;
            }
            return -1.0F;
        }

        /**
         * Same result as getLossPercentage(false).
         */
        public float getLossPurcentage() {
            return getLossPercentage(false);
        }

        /**
         * With FEC, reconstructed packets are subtracted only when they do not exceed the lost
         * count. Example: 8 lost, 3 reconstructed gives 5. With 4 lost and 6 reconstructed the raw
         * 4 is returned.
         */
        public int getLostPacketNumber(boolean withFec) {
            if (withFec) {
                int nbRTPReconstuctedPacket = this.nbRTPReconstuctedPacket;
                int nbRTPPacketLost = this.nbRTPPacketLost;
                if (nbRTPReconstuctedPacket <= nbRTPPacketLost) {
                    return nbRTPPacketLost - nbRTPReconstuctedPacket;
                }
            }
            return this.nbRTPPacketLost;
        }

        /**
         * Reconstructed packets count as received when FEC is included. Example: 190 + 4 gives
         * 194.
         */
        public int getPacketReceivedNumber(boolean withFec) {
            if (withFec) {
                return nbRTPPacketReceived + nbRTPReconstuctedPacket;
            }
            return nbRTPPacketReceived;
        }

        /**
         * All five counters are replaced together, so the derived getters always read values from
         * the same update.
         */
        protected void setStatistics(int nbRTPPacketReceived, int nbRTPPacketLost, int nbRTPDiscontinuity,
                int nbRTPReconstuctedPacket, int nbRTPDiscontinuityWithFec) {
            this.nbRTPPacketReceived = nbRTPPacketReceived;
            this.nbRTPPacketLost = nbRTPPacketLost;
            this.nbRTPDiscontinuity = nbRTPDiscontinuity;
            this.nbRTPReconstuctedPacket = nbRTPReconstuctedPacket;
            this.nbRTPDiscontinuityWithFec = nbRTPDiscontinuityWithFec;
        }
    }

    public enum HttpHeaderFileType {
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL
    }


// =========================================================
//      Asynchronous API interface (Listeners)
// =========================================================

    /**
     * Interface definition of a callback to be invoked when the
     * media source is ready for playback.
     */
    public interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         *
         * @param player the player that is ready for playback
         */
        void onPrepared(VOPlayer player);
    }

    /**
     * Interface definition of a callback to be invoked when playback of
     * a media source has completed.
     */
    public interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached
         * during playback.
         *
         * @param player the player that reached the end of the file
         */
        void onCompletion(VOPlayer player);
    }

    /**
     * Interface definition of a callback to be invoked indicating buffering
     * status of a media resource being streamed over the network.
     */
    public interface OnBufferingUpdateListener {
        /**
         * Called to update status in buffering a media stream.
         *
         * @param player  the player the update pertains to
         * @param percent the buffering percentage
         */
        void onBufferingUpdate(VOPlayer player, int percent);
    }


    /**
     * Interface definition of a callback to be invoked indicating download
     * status of stream received through progressive HTTP download.
     */
    public interface OnDownloadUpdateListener {
        /**
         * Called when advancement in downloading content
         *
         * @param player   the player the update pertains to
         * @param kiloByte the kilo byte that has been downloaded thus far
         */
        void onDownloadUpdate(VOPlayer player, int kiloByte);
    }


    /**
     * Interface definition of a callback to be invoked indicating
     * the completion of a seek operation.
     */
    public interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param player the player that issued the seek operation
         */
        void onSeekComplete(VOPlayer player);
    }

    /**
     * Interface definition of a callback to be invoked when the
     * video size is first known or updated
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size
         *
         * @param player the player associated with this callback
         * @param width  the width of the video
         * @param height the height of the video
         */
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    /**
     * Interface definition of a callback to be invoked when an error
     * occurs during playback
     */
    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param player the player the error pertains to
         * @param what   the type of error that has occurred
         * @param extra  an extra code, specific to the error type
         * @return true if the method handled the error, false if it didn't.
         */
        boolean onError(VOPlayer player, int what, int extra);
    }

    /**
     * Interface definition of a callback to be invoked to process an information
     */
    public interface OnInformationListener {
        /**
         * Called to indicate an information.
         *
         * @param player the player the information pertains to
         * @param what   the type of information
         * @param extra  an extra code, specific to the info type
         * @param data   data, may be info message, may be null
         * @return true if the method handled the information, false if it didn't.
         */
        boolean onInformation(VOPlayer player, int what, int extra, Object data);
    }

    /// \cond internal
    // -------------------------------------------------------------------------------------------------------------------------
    protected class EventHandler extends Handler {

        private VOPlayer player = null;
        private String name = "";

        /**
         * The player given here is the one handed to the buffer thread, not the enclosing
         * instance.
         */
        protected EventHandler(VOPlayer player, Looper looper, String name) {
            super(looper);
            this.player = player;
            this.name = name;
        }

        /**
         * Synchronized on this handler, so calls through one handler cannot interleave the checks
         * and thread creation below.
         */
        private synchronized void startDrmThreads() {
            VOBaseMediaDrmAgent drmAgent = internalGetCurrentMediaDrmAgent();
            // An agent that reports itself unsupported stops the start here. No pending flag is
            // set and no thread is created. A null agent does not stop it.
            if (drmAgent != null && !drmAgent.isSupported()) {
                setAdIndexAndClear(3101);
                return;
            }
            // Crypto is marked pending before either thread starts, so the threads see the pending
            // state from their first run.
            drmListener.setMediaCryptoPending(true);

            // Threads are created lazily and only while their field is null. A repeated call
            // reuses the running ones instead of starting duplicates.
            if (eventDispatcher == null) {
                eventDispatcher = new CancellableThread();
                eventDispatcher.start();
            }
            if (playbackThread == null) {
                playbackThread = new BufferThread(player);
                playbackThread.start();
            }
        }
    }

}
