/*
 * Answers the player's status, capability and statistics queries. Most public getters first ask
 * isChildPlayerActive() and, when it is true, pass the same call to delegatePlayer; otherwise they
 * answer from this instance's fields, systemInfo or the read helpers. An OpenThread runs
 * openInternal off the caller's thread and either posts a message to eventHandler or moves state
 * from PREOPENING back to CREATED. The position and seekable-range getters share one
 * previousOffset adjustment for RTP/UDP streams when no ad is playing. The report and statistics
 * getters check or wrap the session data and return null when it is missing or fails those checks.
 */
package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * A call to a public getter here can be passed on to delegatePlayer, and the delegate runs the
 * same isChildPlayerActive() check on its own delegate, so the forwarding can nest.
 */
public class VOPlayer implements PlayerInterface {
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private VOSystemInfo systemInfo = null;

    /**
     * Passed as the override argument to resolveCodecType in getCodecsType and returned unchanged
     * by getCodecTypeForce; it starts at 0.
     */
    private int codecTypeForce = 0;

    /**
     * The target of forwarding whenever isChildPlayerActive() returns true; the getters here do
     * not touch it otherwise.
     */
    private VOPlayer delegatePlayer = null;


    private int displayMode = 0;

    private int audioTrackIndex = -1;


    /**
     * Holds the last value that getHttpStreamingNetworkConstraint read, overwritten on every call;
     * it starts at NONE.
     */
    private VOPlayer.NetworkConstraint networkConstraint = VOPlayer.NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;


    /**
     * getCodecName reads this right after calling selectTrackByType and replaces a null or empty
     * value with a fallback string.
     */
    private String codecName = null;

    private Context appContext = null;

    /**
     * An internal lifecycle, separate from the public PlayerState that getState() returns;
     * getCodecsType checks it for RELEASING and OpenThread checks it for PREOPENING.
     */
    private enum PlaybackState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
    }

    /**
     * Starts at CREATED, the state that OpenThread goes back to when an open from PREOPENING does
     * not complete.
     */
    private PlaybackState state = PlaybackState.CREATED;
    private boolean active = true;

    /**
     * getCurrentPosition and getCurrentPositionAbsolute call onPositionQueried on this after every
     * query, even a failed read, so it must be non-null before either is used.
     */
    private SessionTracker displayManager;

    private VOFingerprintData fingerprintData = null;

    private String codecType = null;


    /**
     * Together with previousOffset, this decides whether RTP/UDP positions are shifted; while it
     * is true, positions and ranges are returned unshifted.
     */
    private boolean adPlaying = false;
    /**
     * For RTP/UDP streams with no ad playing, this is added to the read position and subtracted
     * from the seekable start. For example, a raw position of 5000 with an offset of 2000 is
     * reported as 7000.
     */
    private int previousOffset = 0;

    /**
     * Created on first use by getPlaybackSessionStatistics and then reused, refreshed by
     * update(this) on each call.
     */
    private VOPlaybackSessionStatistics sessionStatistics;
    private double playbackRate;

    /**
     * Used by getFrameAt, which asks it for a frame only when isContextReady() is true and this
     * field is non-null.
     */
    FrameProvider thumbnailProcessor;
    private CancellableTask playbackThread;

    private String adCookie;
    private String httpAuthUsername;

    private static WeakReference<VOPlayer>[] playerRefs;
    private static int instanceCount;

    private VOMediaCasAgent mediaCasAgent;

    public enum VOMediaType {
        VOMediaTypeUnkwown, VOMediaTypeVideo, VOMediaTypeAudio
    }

    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
    }

    private static class MediaEntry {
        long timestamp;
        int type;
        int index;
        int flags;
        long duration;
        boolean enabled;
        String name;
        String language;
        boolean selected;
    }

    /**
     * An output holder filled by getDolbyCapabilities, which only ever sets isAC3 and isEC3 to
     * true and recomputes isDolby from all three format flags, so a reused instance keeps earlier
     * true values.
     */
    public static class DolbyLevel {
        public boolean isDolby = false;
        public boolean isAC3 = false;
        public boolean isEC3 = false;
        public boolean isAC4 = false;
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

    /**
     * Opens the stream off the calling thread and posts message 11002 when it succeeded.
     */
    private class OpenThread extends Thread {
        @Override
        public void run() {
            // Both a successful open and a non-null handler are needed to post the message; that
            // path returns early and skips the state rollback below.
            if (VOPlayer.this.openInternal()) {
                Handler handler = VOPlayer.this.eventHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11002);
                    VOPlayer.this.eventHandler.sendMessage(message);
                    return;
                }
            }
            // Not opened or nobody to notify: leave the pre-opening state
            if (PlaybackState.PREOPENING == VOPlayer.this.state) {
                VOPlayer.this.state = PlaybackState.CREATED;
            }
        }
    }

    @Override
    public String getCodecName(VOMediaType type) {
        // Once the delegate check fails, the video and audio cases select a track type (0 for
        // video, 1 for audio) before reading codecName.
        if (isChildPlayerActive())
            return delegatePlayer.getCodecName(type);

        String out = "";

        switch (type) {
            case VOMediaTypeVideo:
                selectTrackByType(0);
                out = codecName;
                break;
            case VOMediaTypeAudio:
                selectTrackByType(1);
                out = codecName;
                break;
            case VOMediaTypeUnkwown:
            default:
                // This literal is non-empty, so an unknown type returns it rather than the
                // fallback below.
                out = "Media type Unknow";
                break;
        }

        // Both null and "" become the fallback, so callers never receive null or an empty string.
        if (null == out || out.equals(""))
            out = "voplayer.sw.unknow";

        return out;
    }

    protected int getCodecTypeForce() {
        return codecTypeForce;
    }

    @Override
    public int getCodecsType() {
        if (isChildPlayerActive())
            return delegatePlayer.getCodecsType();

        // During RELEASING this returns -1 at once, without calling resolveCodecType or changing
        // the cached codecType label.
        if (PlaybackState.RELEASING == state)
            return -1;

        // The switch turns the resolved number into the cached codecType label; for example, 5
        // becomes "SW" and 9 becomes "HW/TUNER_HAL". Any unlisted value, such as 0, sets the label
        // to null, and the raw number is returned either way.
        int type = resolveCodecType(systemInfo, codecTypeForce, true);
        switch (type) {
            case 1:
                codecType = "HW/MC_TU";
                break;
            case 2:
                codecType = "HW/MC_NT";
                break;
            case 3:
                codecType = "HW/SF_TU";
                break;
            case 4:
                codecType = "HW/SF_NT";
                break;
            case 5:
                codecType = "SW";
                break;
            case 6:
                codecType = "HW/AML";
                break;
            case 7:
                codecType = "HW/MC_TU_TV";
                break;
            case 8:
                codecType = "HW/MC_TU_GL";
                break;
            case 9:
                codecType = "HW/TUNER_HAL";
                break;
            default:
                codecType = null;
                break;
        }
        return type;
    }

    @Override
    public int getCurrentBufferLevel() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentBufferLevel();
        return readBufferLevel();
    }

    @Override
    public int getCurrentLiveLatency() {
        // Reads this instance directly; unlike the getters around it, there is no delegate check.
        return readLiveLatency();
    }

    public VOMediaCasAgent getCurrentMediaCasAgent() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentMediaCasAgent();
        return mediaCasAgent;
    }

    public VOBaseMediaDrmAgent getCurrentMediaDrmAgent() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentMediaDrmAgent();
        return internalGetCurrentMediaDrmAgent();
    }

    @Override
    public long getCurrentPTS() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentPTS();
        return readCurrentPts();
    }

    /**
     * Gets the current playing position.
     *
     * @return the current position, or 0 if it could not be read
     */
    @Override
    public int getCurrentPosition() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentPosition();
        int position;
        try {
            // An IllegalStateException from readPosition or scheduleReconnect goes to the catch
            // and gives 0; the shift and scheduleReconnect run only after a successful read.
            position = readPosition();
            if (isRtpOrUdpStream() && !adPlaying) {
                position += previousOffset;
            }
            scheduleReconnect();
        } catch (IllegalStateException e) {
            position = 0;
        }
        displayManager.onPositionQueried();
        return position;
    }

    /**
     * Gets the current absolute playing position.
     *
     * @return the current absolute position, or 0 if it could not be read
     * @see #getCurrentPosition()
     */
    @Override
    public int getCurrentPositionAbsolute() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentPositionAbsolute();
        int abs = 0;
        try {
            // An IllegalStateException is swallowed and leaves abs at 0.
            abs = readAbsolutePosition();
        } catch (IllegalStateException e) {
        }
        displayManager.onPositionQueried();
        return abs;
    }

    /**
     * Retrieve the UTC time associated with the current playing position.
     */
    @Override
    public int getCurrentUTCTime() {
        if (isChildPlayerActive())
            return delegatePlayer.getCurrentUTCTime();
        return readUtcTime();
    }

    public ArrayList<Map.Entry<EDrmType, String>> getDRMAgentCapabilities(Context applicationContext) throws VOException {
        if (isChildPlayerActive())
            return delegatePlayer.getDRMAgentCapabilities(applicationContext);
        ArrayList<Map.Entry<EDrmType, String>> capabilityList = new ArrayList<>();

        // The FAIRPLAY and WIDEVINE entries come before the try, so an exception while getting the
        // Widevine agent or its level leaves the method instead of being turned into "Unknown".
        capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.FAIRPLAY, "None"));
        VOBaseMediaDrmAgent widevineAgent = getAgentWidevine();
        String level = widevineAgent.getMaxSecurityLevelString();
        capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.WIDEVINE, level));

        try {
            // The version is lowercased once, so the later "_vmx" test also matches, for example,
            // "abc_VMX".
            String sdkVersion = getSdkVersion(applicationContext).toLowerCase();

            String url = buildNativeDrmInfo(sdkVersion);
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.VODRM, url));


            url = buildPluginInfo(sdkVersion);
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.PLAYREADY, url));

            String vmxvalue = "None";
            if (sdkVersion.contains("_vmx")) {
                vmxvalue = "Software";
            }
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.VERIMATRIX, vmxvalue));


        } catch (Exception e) {
            // Entries added before the failure stay in the list, so a failure in buildPluginInfo
            // leaves VODRM listed twice: once with its value and once as "Unknown".
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.VODRM, "Unknown"));
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.PLAYREADY, "Unknown"));
            capabilityList.add(new AbstractMap.SimpleEntry<>(EDrmType.VERIMATRIX, "Unknown"));
        }

        return capabilityList;
    }


    public VOPerformancePoint[] getDefaultPerformancePoints(String mimeType, boolean secure) {
        if (isChildPlayerActive())
            return delegatePlayer.getDefaultPerformancePoints(mimeType, secure);

        // The MIME test ignores case, so "VIDEO/AVC" matches. The secure flag picks the secure
        // array, and any other MIME type throws IllegalArgumentException.
        if ("video/avc".equalsIgnoreCase(mimeType)) {
            return (secure) ? systemInfo.performancePointsForSecureH264 : systemInfo.performancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(mimeType)) {
            return (secure) ? systemInfo.performancePointsForSecureHEVC : systemInfo.performancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void getDolbyCapabilities(DolbyLevel out) {
        if (isChildPlayerActive()) {
            delegatePlayer.getDolbyCapabilities(out);
            return;
        }
        // The null check comes after the delegate check, so a delegate still receives a null
        // holder; here it just returns.
        if (out == null)
            return;

        if (systemInfo.codecNameAC3 != null)
            out.isAC3 = true;
        if (systemInfo.codecNameEC3 != null)
            out.isEC3 = true;

        out.isDolby = out.isAC3 || out.isEC3 || out.isAC4;
    }

    /**
     * Gets the information on a downloaded fragment.
     */
    @Override
    public VODownloadedFragment getDownloadedFragment(int index) {
        if (isChildPlayerActive())
            return delegatePlayer.getDownloadedFragment(index);

        Object obj = fetchDownloadedFragment(index);
        if (null == obj) return null;
        // The helper returns Object; null passes through, and any other type fails this cast with
        // ClassCastException.
        VODownloadedFragment frag = (VODownloadedFragment) obj;
        return frag;
    }

    /**
     * Gets the duration of the media.
     */
    @Override
    public int getDuration() {
        if (isChildPlayerActive())
            return delegatePlayer.getDuration();
        return readDuration();
    }

    public int getExperienceMetricsFail() throws UnsupportedOperationException {
        if (isChildPlayerActive())
            return delegatePlayer.getExperienceMetricsFail();

        return readMetricsFail();
    }

    public int getExperienceMetricsSuccess() throws UnsupportedOperationException {
        if (isChildPlayerActive())
            return delegatePlayer.getExperienceMetricsSuccess();

        return readMetricsSuccess();
    }

    public Bitmap getFrameAt(int milliseconds) {
        if (isChildPlayerActive())
            return delegatePlayer.getFrameAt(milliseconds);

        if (isContextReady() && null != thumbnailProcessor) {
            return thumbnailProcessor.frameAt(milliseconds);
        }
        return null;
    }

    @Override
    public int getHttpStreamingAlternateBitrate() {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingAlternateBitrate();

        return readAlternateBitrate();
    }

    @Override
    public int getHttpStreamingCurrentBitrate() {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingCurrentBitrate();
        return readCurrentBitrate();
    }

    @Override
    public int getHttpStreamingEdgePosition() {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingEdgePosition();
        int[] edgePosition = getHttpStreamingSeekableRangeExtended();
        // The edge is index 2 of the extended range; a null array or one shorter than 3 gives 0.
        return (edgePosition == null || 3 > edgePosition.length) ? 0 : edgePosition[2];
    }

    public ByteBuffer getHttpStreamingMetadataId3() {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingMetadataId3();
        int id3Size = readId3Size();
        // A size of zero or less means there is no ID3 data, and null is returned; otherwise a
        // direct buffer of exactly that size is handed to fillId3Buffer.
        if (id3Size <= 0) return null;

        ByteBuffer b = ByteBuffer.allocateDirect(id3Size);

        if (null != b) {
            fillId3Buffer(b, id3Size);
        }
        return b;
    }

    /**
     * Gets the network constraint.
     *
     * @return a NetworkConstraint object
     * @see NetworkConstraint
     */
    @Override
    public NetworkConstraint getHttpStreamingNetworkConstraint() throws UnsupportedOperationException {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingNetworkConstraint();

        int index = readNetworkConstraintIndex();
        // The index selects an enum constant by position: 0 NONE, 1 WIFI, 2 ETHERNET, 3
        // WIFI_ETHERNET. Any other index throws ArrayIndexOutOfBoundsException before the field is
        // updated.
        networkConstraint = NetworkConstraint.values()[index];
        return networkConstraint;
    }

    @Override
    public int[] getHttpStreamingSeekableRange() {
        if (isChildPlayerActive())
            return delegatePlayer.getHttpStreamingSeekableRange();
        int[] wholeRange = getHttpStreamingSeekableRangeExtended();
        // Keeps only [start, end]; copyOfRange pads with zeros if the extended array is shorter
        // than 2.
        return Arrays.copyOfRange(wholeRange, 0, 2);
    }

    /**
     * Note: [2] is the "current edge" position.
     *
     * @return seek range extended
     */
    protected int[] getHttpStreamingSeekableRangeExtended() {
        int[] position = readSeekableRange();
        // A null result or a start of -1 gives {0, duration, duration}; for example, a duration of
        // 60000 gives {0, 60000, 60000}.
        if (null == position || -1 == position[0]) {
            position = new int[]{0, 0, 0};
            position[1] = position[2] = getDuration();
        } else if (isRtpOrUdpStream() && !adPlaying && previousOffset > 0 && position[0] > previousOffset) {
            position[0] -= previousOffset;
        }
        return position;
    }

    public IPTVStatistics getIPTVStatistics() {
        if (isChildPlayerActive())
            return delegatePlayer.getIPTVStatistics();

        IPTVStatistics statistics = null;

        try {
            // If getting the statistics fails, including when getPlaybackSessionStatistics returns
            // null, the method returns null; if setCounters fails, the object already created is
            // still returned.
            VOPlaybackSessionStatistics.IPTVStatistics jniStats = getPlaybackSessionStatistics().getIPTVStatistics();
            statistics = new IPTVStatistics();
            // Copy the session counters into the public statistics object.
            statistics.setCounters(jniStats.nbRTPPacketReceived, jniStats.nbRTPPacketLost, jniStats.nbRTPDiscontinuity,
                    jniStats.nbRTPReconstuctedPacket, jniStats.nbRTPDiscontinuityWithFec);
        } catch (Exception e) {

        }
        return statistics;
    }

    /**
     * Gets the MainContentProtocol type of the media.
     *
     * @return the MainContentProtocol
     */
    public VoContentProtocolType getMainContentProtocol() {
        if (isChildPlayerActive())
            return delegatePlayer.getMainContentProtocol();

        // The checks run in order: the RTP/UDP test first, then substring tests on the lowercased
        // URI. A URI containing both ".mpd" and "/manifest" is therefore reported as DASH.
        if (isRtpOrUdpStream())
            return VoContentProtocolType.VOCONTENT_IPTV_RTP;
        else if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".mpd"))
            return VoContentProtocolType.VOCONTENT_HTTP_DASH;
        else if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".m3u8"))
            return VoContentProtocolType.VOCONTENT_HTTP_HLS;
        else if (getStreamUri() != null && getStreamUri().toLowerCase().contains("/manifest"))
            return VoContentProtocolType.VOCONTENT_HTTP_SMOOTHSTREAMING;
        else return VoContentProtocolType.VOCONTENT_UNKNOWN;
    }

    protected VOPlaybackSessionReport getNonFilteredPlaybackSessionReport() {
        VOPlaybackSessionReport sessionReport = new VOPlaybackSessionReport();
        // Returns null when hasSessionReport() is false; otherwise keys and values are copied from
        // the read helpers unchecked, and getPlaybackSessionReport does the filtering.
        if (!hasSessionReport()) {
            return null;
        }
        sessionReport.keys = readReportKeys();
        sessionReport.values = readReportValues();
        return sessionReport;
    }

    public VOPerformancePoint[] getPerformancePoints(String mimeType, boolean secure) {
        if (isChildPlayerActive())
            return delegatePlayer.getPerformancePoints(mimeType, secure);
        if ("video/avc".equalsIgnoreCase(mimeType)) {
            // Measured points are preferred; if the chosen array is null, the default points from
            // getDefaultPerformancePoints are returned instead.
            VOPerformancePoint[] points = (secure) ? systemInfo.securePointsH264 : systemInfo.pointsH264;
            return points == null ? getDefaultPerformancePoints(mimeType, secure) : points;
        } else if ("video/hevc".equalsIgnoreCase(mimeType)) {
            VOPerformancePoint[] points = (secure) ? systemInfo.securePointsHevc : systemInfo.pointsHevc;
            return points == null ? getDefaultPerformancePoints(mimeType, secure) : points;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the playback session report, or null when it is missing or holds invalid values.
     *
     * @return the session report
     */
    public VOPlaybackSessionReport getPlaybackSessionReport() {
        if (isChildPlayerActive())
            return delegatePlayer.getPlaybackSessionReport();

        if (!hasSessionReport())
            return null;

        VOPlaybackSessionReport report = getNonFilteredPlaybackSessionReport();
        if (null == report) return null;

        // Don't return a report without a session id
        String sessionId = (String) report.getValue("SES_SESSION_ID");
        if (null == sessionId || sessionId.length() == 0) return null;

        try {
            // Each check casts the float to int, which truncates toward zero: a session duration
            // of -0.5f becomes 0 and passes. Content duration may go down to -2, so -2.9f passes
            // and -3.0f rejects.
            if ((int) ((Float) report.getValue("SES_SESSION_DURATION")).floatValue() < 0)
                return null;

            if ((int) ((Float) report.getValue("SES_CONTENT_DURATION")).floatValue() < -2)
                return null;

            // These unbox the value as an Integer, so a missing key or a value of another type
            // throws, and the catch below turns that into null.
            if (((int) report.getValue("STR_BANDWIDTH_AVG")) < 0)
                return null;

            if (((int) report.getValue("STR_BANDWIDTH_AVG")) < 0)
                return null;

            if (((int) report.getValue("STR_ALTERNATE_SWITCH-DN")) < 0)
                return null;

            if (((int) report.getValue("STR_ALTERNATE_SWITCH-UP")) < 0)
                return null;

            if (((int) report.getValue("STR_REBUFFERING_NB")) < 0)
                return null;

            if ((int) ((Float) report.getValue("STR_REBUFFERING_TIME_AVG")).floatValue() < 0)
                return null;
        } catch (Exception e) {
            return null;
        }

        return report;
    }

    /**
     * Returns the statistics about current playback session.
     */
    public VOPlaybackSessionStatistics getPlaybackSessionStatistics() {
        if (isChildPlayerActive())
            return delegatePlayer.getPlaybackSessionStatistics();

        // The object is kept even when update fails, so the next call refreshes the same instance
        // and returns it again.
        if (null == sessionStatistics)
            sessionStatistics = new VOPlaybackSessionStatistics();
        try {
            sessionStatistics.update(this);
            return sessionStatistics;
        } catch (Exception e) {
        }
        return null;
    }

    public double getPlaybackSpeed() {
        if (isChildPlayerActive())
            return delegatePlayer.getPlaybackSpeed();
        return playbackRate;
    }

    /**
     * Gets the current player type from the native player.
     * Returns TYPE_UNKNOWN unless the state is PREPARED, PLAYING or PAUSED.
     *
     * @return the type the current player
     * @see VOPlayerType
     */
    public VOPlayerType getPlayerType() {
        if (isChildPlayerActive())
            return delegatePlayer.getPlayerType();

        // The type is read only in PREPARED, PLAYING or PAUSED. The index maps 0 to FOLLOWER, 1 to
        // LEADER and 2 to UNKNOWN, and any other index throws ArrayIndexOutOfBoundsException.
        PlayerState s = getState();
        if ((PlayerState.PREPARED == s) || (PlayerState.PLAYING == s) || (PlayerState.PAUSED == s))
            return VOPlayerType.values()[readPlayerTypeIndex()];
        else
            return VOPlayerType.TYPE_UNKNOWN;
    }

    /**
     * Gets the current playing position from the primary player.
     *
     * @see #getPrimaryDuration()
     */
    public int getPrimaryCurrentPosition() {
        if (isChildPlayerActive())
            return delegatePlayer.getPrimaryCurrentPosition();

        return readPrimaryPosition();
    }

    /**
     * Gets the duration of the media from the primary player.
     *
     * @see #getPrimaryCurrentPosition()
     */
    public int getPrimaryDuration() {
        if (isChildPlayerActive())
            return delegatePlayer.getPrimaryDuration();

        return readPrimaryDuration();
    }

    protected int getPsrId() {
        // Reads this instance directly; there is no delegate check.
        return readPsrId();
    }

    /**
     * Event report generated in realtime during the playback.
     *
     * @return eventReportJsonString
     */
    public String getRealtimeEventReport() {
        if (isChildPlayerActive())
            return delegatePlayer.getRealtimeEventReport();

        // The native string is returned unchanged, with no check for null or empty.
        String string = nativeMP_getRealtimeEventReport();
        return string;
    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }
}
