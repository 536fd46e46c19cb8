/*
 * VOPlayer is a player front end whose setters follow one pattern: if isChildPlayerActive()
 * reports true, the call goes unchanged to delegatePlayer; otherwise the value is usually recorded
 * in a field and pushed down through a matching apply or add method. Enum arguments mostly travel
 * as ordinals, so the declaration order of the nested enums matters. Bitrate setters share
 * typicalBitrate, minimumBitrate and maximumBitrate, and the limit setters pull the typical value
 * inside the new limit. Timeshift setters resolve a storage path, falling back to appContext's
 * files directory, and also store it in dataSourceUrl. Performance points are copied, sorted by
 * decoding load and filed into systemInfo by codec and secure flag.
 */
package com.telvanex.voplayer;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/** Media player API. While a child player is active, each setter is forwarded to it. */
public class VOPlayer implements PlayerInterface
{
    /** Network policy used for IPTV playback */
    public static class IndexHolder {
        /**
         * Read as a whole by setIPTVNetworkPolicy, which passes the holder itself rather than this
         * value.
         */
        public int index;
        /** Constructor for IndexHolder class. */
        public IndexHolder()  {
            // -1 is the starting value until a caller assigns an index.
            index = -1;
        }
    }

    // Local timeshift settings handed over to the native side
    private static class LocalTimeshiftSettings {
        /**
         * Built by setIPTVLocalTimeShiftEnabled(boolean, IptvLocalTimeshiftConfiguration) from the
         * public configuration, with storagePath already resolved to a concrete directory.
         */
        public int maxSeekableRange;
        public int localStorageMaxSize;
        public boolean restartDecoderOnFirstResume;
        public String storagePath;
        public LocalTimeshiftSettings()
        {
            // Defaults match IptvLocalTimeshiftConfiguration, so a field copied from an untouched
            // configuration keeps the same value.
            maxSeekableRange = -1;
            localStorageMaxSize = -1;
            restartDecoderOnFirstResume = true;
            storagePath = null;
        }
    };

    /**
     * This class represents the various parameters that can be set in order to tweak local timeshift
     * It is used by setIPTVLocalTimeShiftEnabled(boolean, IptvLocalTimeshiftConfiguration).
     */
    public static class IptvLocalTimeshiftConfiguration {
        /** Maximum seekable range, -1 when not set. */
        public int m_iMaxSeekableRange;
        /** Maximum size of the local storage, -1 when not set. */
        public int m_iLocalStorageMaxSize;
        // Defines if the video decoder shall be restarted on the first resume.
        public boolean m_bRestartVideoDecoderOnFirstResume;
        /**
         * Define local folder storage path for the local media file.
         * When null or empty, the application files directory is used.
         */
        public String m_storagePathForLocalTimeshift;

        /**
         * Constructor for IptvLocalTimeshiftConfiguration class.
         */
        public IptvLocalTimeshiftConfiguration()
        {
            // These values are copied field by field into LocalTimeshiftSettings, so a caller who
            // sets only the storage path still passes -1 limits and a decoder restart on first
            // resume.
            m_iMaxSeekableRange = -1;
            m_iLocalStorageMaxSize = -1;
            m_bRestartVideoDecoderOnFirstResume = true;
            // Unlike the String overload, an empty string here also triggers the files-directory
            // fallback, and it becomes an empty path when getFilesDir returns null.
            m_storagePathForLocalTimeshift = null;
        }
    };

    /** Enumeration of constraints on the network connection */
    public enum NetworkConstraint {
        /**
         * setHttpStreamingNetworkConstraint passes ordinal(), so reordering or inserting constants
         * changes the number sent down.
         */
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET,
        }

    /** Enumeration of audio codecs */
    public enum PreferredAudioCodecType
    {
        /**
         * Sent as ordinal() by setHttpStreamingPreferredAudioCodecType, so the constant order is
         * part of the contract.
         */
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL,
        }

    /** Enumeration of video codecs */
    public enum PreferredVideoCodecType
    {
        /**
         * Sent as ordinal() by setHttpStreamingPreferredVideoCodecType, so the constant order is
         * part of the contract.
         */
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL,
        }

    /** Enumeration of debug options */
    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION,
        }

    /** Enumeration of debug logging levels */
    public enum DebugLevel {
        /**
         * setDebugLevel sends ordinal(), so DBG_LVL_NO is 0 and each later level is one higher.
         */
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV,
        }

    /** Options applied to advertisement requests */
    public static class AdRequestOptions {
        /**
         * Ad setters write into the adRequestOptions instance only when that field is non-null;
         * otherwise the value is silently dropped.
         */
        public boolean nonLinearClosable;
        public int nonLinearDurationOverride;
        public boolean vmapAutoRefresh;
        public int vmapAutoRefreshPeriod;
        public int vmapSkipOffsetOverrideStatus;
        public String vmapSkipOffsetOverrideValue;
        public int vmapSeekBackwardPlayUpTo;
        public int vmapSeekForwardPlayUpTo;
        public boolean vmapEnableUpToPoliciesForStartAt;
        public boolean vastReportLastProgressEvent;
        public boolean vastDefineUrlOnly;
        public boolean waitCallback;
        public boolean disableTunnelIfAdUnavailable;
        public boolean disableTunnelIfAdRedirect;
        public int vastMaxBitrateAllowed;
        public boolean vastV20SkipAllowed;

        /** Constructor for AdRequestOptions class. */
        public AdRequestOptions()
        {
            nonLinearClosable = false;
            // Integer options start at -1, except vmapSeekBackwardPlayUpTo and
            // vastMaxBitrateAllowed, which start at 0.
            nonLinearDurationOverride = -1;
            vmapAutoRefresh = false;
            vmapAutoRefreshPeriod = -1;
            vmapSkipOffsetOverrideStatus = -1;
            vmapSkipOffsetOverrideValue = null;
            vmapSeekBackwardPlayUpTo = 0;
            vmapSeekForwardPlayUpTo = -1;
            vmapEnableUpToPoliciesForStartAt = false;
            vastReportLastProgressEvent = false;
            vastDefineUrlOnly = false;
            waitCallback = false;
            disableTunnelIfAdUnavailable = false;
            disableTunnelIfAdRedirect = false;
            vastMaxBitrateAllowed = 0;
            vastV20SkipAllowed = true;
        }
    }

    /** Enumeration of output options when logging HTTP server communication headers */
    public enum HttpHeaderFileType {
        /**
         * setHttpStreamingOutputHttpHeaderFiltering sends ordinal(), so NONE is 0 and ALL is 3.
         */
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL,
        }

    /** Define the listener for the DOWNLOAD event */
    public interface OnDownloadUpdateListener {
        /**
         * Registered through setOnDownloadUpdateListener, on the child player instead when one is
         * active.
         */
        void onDownloadUpdate(VOPlayer mp, int percent);
    }


    /** Define the listener for the BUFFERING event */
    public interface OnBufferingUpdateListener {
        /**
         * Registered through setOnBufferingUpdateListener, on the child player instead when one is
         * active.
         */
        void onBufferingUpdate(VOPlayer mp, int percent);
    }

    /** Define the listener for the COMPLETION event */
    public interface OnCompletionListener {
        /**
         * Registered through setOnCompletionListener, on the child player instead when one is
         * active.
         */
        void onCompletion(VOPlayer mp);
    }

    /**
     * Static, so one flag covers every instance; when true, setDebugLevel does nothing on a player
     * that is not delegating.
     */
    private static boolean debugDisabled = false;

    private VOSurfaceView  surfaceView2 = null;

    /**
     * Overwritten with the resolved timeshift storage path by both setIPTVLocalTimeShiftEnabled
     * overloads that do local work.
     */
    private String dataSourceUrl = "";
    /**
     * Target of every forwarded call while isChildPlayerActive() is true; the local fields below
     * are then left untouched.
     */
    private VOPlayer delegatePlayer = null;

    /**
     * -1 means unset; the limit setters clamp typicalBitrate only when both it and the new limit
     * are non-negative.
     */
    private int typicalBitrate = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;

    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;

    private Context appContext = null;
    private VOFingerprintData fingerprintData = null;

    /**
     * Records the last value given to setIPTVTimeShiftMaxSeekableRange on this player.
     */
    private int previousOffset = 0;

    private boolean looping;
    private String httpAuthUsername;
    private boolean eventPlaylistEnabled;
    private String httpCustomHeader;

    private AdRequestOptions adRequestOptions;

    private String logTag;

    protected PlayerInterface playerInterface;

    /**
     * A null map is ignored; otherwise each entry sends the module's ordinal and its level's
     * ordinal, so a map of two modules makes two applyDebugModuleLevel calls.
     */
    public void setDebugLevel(Map<DebugModule, DebugLevel> debugMap) throws IllegalArgumentException, UnsupportedOperationException {
        if (isChildPlayerActive()) {
            delegatePlayer.setDebugLevel(debugMap);
        } else {
            // The static flag is checked only on the local path, so a forwarded call is still
            // handled by the child.
            if (debugDisabled) return;
            if (debugMap != null){
                for (DebugModule module : debugMap.keySet()) {
                    applyDebugModuleLevel(module.ordinal(), debugMap.get(module).ordinal());
                }
            }
        }
    }

    public void setDebugOption(DebugOption debugOption, Boolean enable) throws IllegalArgumentException, UnsupportedOperationException {
        if (isChildPlayerActive()) {
            delegatePlayer.setDebugOption(debugOption, enable);
        } else {
            applyDebugOption(debugOption, enable);
        }
    }

    public void setDisableTunnelIfAdRedirect(boolean disableTunnelIfAdRedirect) {
        if (isChildPlayerActive()) {
            delegatePlayer.setDisableTunnelIfAdRedirect(disableTunnelIfAdRedirect);
        } else {
            // The ad setters share this shape: they change only adRequestOptions and call no apply
            // method.
            if (adRequestOptions != null) {
                adRequestOptions.disableTunnelIfAdRedirect = disableTunnelIfAdRedirect;
            }
        }
    }

    public void setDisableTunnelIfAdUnavailable(boolean disableTunnelIfAdUnavailable) {
        if (isChildPlayerActive()) {
            delegatePlayer.setDisableTunnelIfAdUnavailable(disableTunnelIfAdUnavailable);
        } else {
            if (adRequestOptions != null) {
                adRequestOptions.disableTunnelIfAdUnavailable = disableTunnelIfAdUnavailable;
            }
        }
    }

    public void setHttpAuthentication(String username, String password) {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpAuthentication(username, password);
        } else {
            applyHttpAuthentication(username, password);
        }
    }

    public void setHttpCustomHeader(String header) {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpCustomHeader(header);
        } else {
            // Stored before being applied, so the field keeps the header even if applying it
            // throws.
            httpCustomHeader = header;
            applyHttpCustomHeader(header);
        }
    }

    public void setHttpStreamingAbrControlSettings(AbrControls abrControls) throws IllegalArgumentException, UnsupportedOperationException {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingAbrControlSettings(abrControls);
        } else {
            // A null settings object is ignored instead of reaching applyAbrControls.
            if (abrControls != null) {
                applyAbrControls(abrControls);
            }
        }
    }

    public void setHttpStreamingEventPlaylistEnabled(boolean enableEventPlaylist) throws UnsupportedOperationException {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingEventPlaylistEnabled(enableEventPlaylist);
        } else {
            eventPlaylistEnabled = enableEventPlaylist;
            applyEventPlaylistEnabled(enableEventPlaylist);
        }
    }

    // Sets the HTTP streaming maximum bitrate.
    @Override
    public void setHttpStreamingMaximumBitrate(int bitRate) throws UnsupportedOperationException
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingMaximumBitrate(bitRate);
        } else {
            // The new maximum is stored even when negative, but only values of 0 or more are
            // pushed down.
            maximumBitrate = bitRate;
            // Lower the typical bitrate if it is above the new maximum
            if ((typicalBitrate > bitRate) && (bitRate >= 0) && (typicalBitrate >= 0)) {
                typicalBitrate = bitRate;
                applyCurrentBitrate(typicalBitrate);
            }
            // Applied after any typical change, so the lower-level side sees the adjusted typical
            // rate before the new limit.
            if (maximumBitrate >= 0) applyMaximumBitrate(maximumBitrate);
        }
    }

    public void setHttpStreamingMetadataId3Enabled(boolean enableID3) {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingMetadataId3Enabled(enableID3);
        } else {
            applyMetaDataID3Enabled(enableID3);
        }
    }

    // Sets the HTTP streaming minimum bitrate.
    @Override
    public void setHttpStreamingMinimumBitrate(int bitRate) throws UnsupportedOperationException
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingMinimumBitrate(bitRate);
        } else {
            // Stored even when negative; only values of 0 or more reach applyMinimumBitrate.
            minimumBitrate = bitRate;
            // Raise the typical bitrate if it is below the new minimum
            if ((typicalBitrate < bitRate) && (bitRate >= 0) && (typicalBitrate >= 0)) {
                typicalBitrate = bitRate;
                applyCurrentBitrate(typicalBitrate);
            }
            if (minimumBitrate >= 0) applyMinimumBitrate(minimumBitrate);
        }
    }

    // Sets the constraint on the network connection.
    @Override
    public void setHttpStreamingNetworkConstraint(NetworkConstraint networkConstraint) throws UnsupportedOperationException
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingNetworkConstraint(networkConstraint);
        } else {
            this.networkConstraint = networkConstraint;
            // The enum's position is passed, not the enum, so NONE sends 0 and WIFI_ETHERNET sends
            // 3.
            applyNetworkConstraint(networkConstraint.ordinal());
        }
    }

    public void setHttpStreamingOutputHttpHeaderFiltering(HttpHeaderFileType fileType, String filter) {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingOutputHttpHeaderFiltering(fileType, filter);
        } else {
            // filter passes through unchanged; only the file type is turned into its ordinal.
            applyHttpHeaderFiltering(fileType.ordinal(), filter);
        }
    }

    // Set the prefered audio codec type to handle.
    @Override
    public void setHttpStreamingPreferredAudioCodecType(PreferredAudioCodecType preferredAudioCodecType)
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingPreferredAudioCodecType(preferredAudioCodecType);
        } else {
            preferredAudioCodec = preferredAudioCodecType;
            applyPreferredAudioCodec(preferredAudioCodecType.ordinal());
        }
    }

    // Set the prefered video codec type to handle.
    @Override
    public void setHttpStreamingPreferredVideoCodecType(PreferredVideoCodecType preferredVideoCodecType)
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingPreferredVideoCodecType(preferredVideoCodecType);
        } else {
            preferredVideoCodec = preferredVideoCodecType;
            applyPreferredVideoCodec(preferredVideoCodecType.ordinal());
        }
    }

    // Set HTTP streaming typical bitrate.
    @Override
    public void setHttpStreamingTypicalBitrate(int bitRate)
    {
        if (isChildPlayerActive()) {
            delegatePlayer.setHttpStreamingTypicalBitrate(bitRate);
        } else {
            // Applied as given, with no clamping against the stored minimum or maximum.
            typicalBitrate = bitRate;
            applyCurrentBitrate(typicalBitrate);
        }
    }

    public void setIPTVLocalStorageThreshold(int localStorageThreshold) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVLocalStorageThreshold(localStorageThreshold);
        } else {
            applyLocalStorageThreshold(localStorageThreshold);
        }
    }

    public void setIPTVLocalTimeShiftEnabled(boolean enable) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVLocalTimeShiftEnabled(enable);
        } else {
            // Reuses the String overload with a null path, which picks the files directory.
            setIPTVLocalTimeShiftEnabled(enable, (String) null);
        }
    }

    /**
     * configuration is dereferenced without a null check, so callers must pass an instance.
     */
    public void setIPTVLocalTimeShiftEnabled(boolean enable, IptvLocalTimeshiftConfiguration configuration) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVLocalTimeShiftEnabled(enable, configuration);
        } else {
            String storagePath;
            // Null and empty paths both fall back; any other string is used as given.
            if (configuration.m_storagePathForLocalTimeshift != null && !configuration.m_storagePathForLocalTimeshift.isEmpty()) {
                storagePath = configuration.m_storagePathForLocalTimeshift;
            } else {
                // Fall back to the application files directory
                File filesDir = appContext.getFilesDir();
                storagePath = filesDir != null ? filesDir.getAbsolutePath() : "";
            }
            // The resolved path is kept in dataSourceUrl as well as passed down in the settings.
            dataSourceUrl = storagePath;
            LocalTimeshiftSettings settings = new LocalTimeshiftSettings();
            settings.maxSeekableRange = configuration.m_iMaxSeekableRange;
            settings.localStorageMaxSize = configuration.m_iLocalStorageMaxSize;
            settings.restartDecoderOnFirstResume = configuration.m_bRestartVideoDecoderOnFirstResume;
            settings.storagePath = storagePath;
            applyLocalTimeshift(enable, settings);
        }
    }

    public void setIPTVLocalTimeShiftEnabled(boolean enable, String storagePath) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVLocalTimeShiftEnabled(enable, storagePath);
        } else {
            // Only null falls back here; an empty string is kept as given and passed down.
            if (storagePath == null) {
                // Fall back to the application files directory
                File filesDir = appContext.getFilesDir();
                if (filesDir != null) {
                    storagePath = filesDir.getAbsolutePath();
                } else {
                    storagePath = "";
                }
            }
            // Same bookkeeping as the configuration overload: the path used is also kept in
            // dataSourceUrl.
            dataSourceUrl = storagePath;
            applyLocalTimeshiftWithPath(enable, storagePath);
        }
    }

    public void setIPTVNetworkPolicy(IndexHolder networkPolicy) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVNetworkPolicy(networkPolicy);
        } else {
            // A null holder is ignored rather than passed down.
            if (networkPolicy != null) {
                applyNetworkPolicy(networkPolicy);
            }
        }
    }

    public void setIPTVTimeShiftMaxSeekableRange(int maxSeekableRange) {
        if (isChildPlayerActive()) {
            delegatePlayer.setIPTVTimeShiftMaxSeekableRange(maxSeekableRange);
        } else {
            // Stored before applying, so previousOffset holds the last requested range even if
            // applying it throws.
            previousOffset = maxSeekableRange;
            applyTimeShiftMaxSeekableRange(maxSeekableRange);
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (isChildPlayerActive()) {
            delegatePlayer.setLifecycle(lifecycle);
        } else {
            // The lifecycle goes to observeLifecycle only on this player; a child, if active,
            // takes it instead.
            observeLifecycle(lifecycle);
        }
    }

    public void setLooping(boolean looping) {
        if (isChildPlayerActive()) {
            delegatePlayer.setLooping(looping);
        } else {
            // Kept in the looping field and applied right away.
            this.looping = looping;
            applyLooping(looping);
        }
    }

    // Enables or disables the mute state.
    @Override
    public int setMuted(boolean mute) {
        // Returns the status from whichever player handles the call: the child's result or
        // applySetMuted's.
        if (isChildPlayerActive())
            return delegatePlayer.setMuted(mute);
        else
            return applySetMuted(mute);
    }

	protected void setNetworkEmulator(int param)
	{
        // Unlike the public setters, this does not check for a child player and always applies to
        // this instance.
        applyNetworkEmulator(param);
	}

    public void setNonLinearClosable(boolean nonLinearClosable) {
        if (isChildPlayerActive()) {
            delegatePlayer.setNonLinearClosable(nonLinearClosable);
        } else {
            if (adRequestOptions != null) {
                adRequestOptions.nonLinearClosable = nonLinearClosable;
            }
        }
    }

    public void setNonLinearDurationOverride(int nonLinearDurationOverride) {
        if (isChildPlayerActive()) {
            delegatePlayer.setNonLinearDurationOverride(nonLinearDurationOverride);
        } else {
            if (adRequestOptions != null) {
                adRequestOptions.nonLinearDurationOverride = nonLinearDurationOverride;
            }
        }
    }

    /**
     * The listener setters share this shape: while a child is active the listener is registered
     * only there, not on this player.
     */
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnBufferingUpdateListener(listener);
        } else {
            addBufferingUpdateListener(listener);
        }
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnCompletionListener(listener);
        } else {
            addCompletionListener(listener);
        }
    }

    public void setOnDownloadUpdateListener(final OnDownloadUpdateListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnDownloadUpdateListener(listener);
        } else {
            addDownloadUpdateListener(listener);
        }
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnErrorListener(listener);
        } else {
            addErrorListener(listener);
        }
    }

    public void setOnInformationListener(final OnInformationListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnInformationListener(listener);
        } else {
            addInformationListener(listener);
        }
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnPreparedListener(listener);
        } else {
            addPreparedListener(listener);
        }
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnSeekCompleteListener(listener);
        } else {
            addSeekCompleteListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        if (isChildPlayerActive()) {
            delegatePlayer.setOnVideoSizeChangedListener(listener);
        } else {
            addVideoSizeChangedListener(listener);
        }
    }

    public void setPerformancePoints(String mimeType, boolean secureDecoder, VOPerformancePoint[] points) {
        if (isChildPlayerActive()) {
            delegatePlayer.setPerformancePoints(mimeType, secureDecoder, points);
        } else {
            VOPerformancePoint[] sortedPoints;
            if (points != null) {
                // Copied so that sorting never reorders the caller's array.
                sortedPoints = Arrays.copyOf(points, points.length);
                // Sort by decoding load: 16x16 macroblocks per frame times frame rate
                Arrays.sort(sortedPoints, new Comparator<VOPerformancePoint>() {
                    @Override
                    public int compare(VOPerformancePoint first, VOPerformancePoint second) {
                        // Null entries make the sort throw NullPointerException, so the array must
                        // not contain nulls when it has two or more entries.
                        if (first == null || second == null) {
                            throw new NullPointerException();
                        }
                        // Load is 16-pixel blocks across times blocks down times frame rate,
                        // ascending. Example: 1920x1080 at 30 gives 120*68*30 = 244800, and
                        // 1280x720 at 60 gives 80*45*60 = 216000, so 720p60 sorts first.
                        return (first.getWidth() + 15) / 16 * ((first.getHeight() + 15) / 16) * first.getFrameRate()
                                - (second.getWidth() + 15) / 16 * ((second.getHeight() + 15) / 16) * second.getFrameRate();
                    }
                });
            } else {
                sortedPoints = null;
            }
            // The MIME type matches without regard to case; a null or any other type throws
            // IllegalArgumentException after the copy and sort have run.
            if ("video/avc".equalsIgnoreCase(mimeType)) {
                if (secureDecoder) {
                    // Four separate slots, one per codec and secure flag, each replaced whole; a
                    // null points array clears that slot.
                    systemInfo.avcSecurePerformancePoints = sortedPoints;
                } else {
                    systemInfo.avcPerformancePoints = sortedPoints;
                }
            } else if ("video/hevc".equalsIgnoreCase(mimeType)) {
                if (secureDecoder) {
                    systemInfo.hevcSecurePerformancePoints = sortedPoints;
                } else {
                    systemInfo.hevcPerformancePoints = sortedPoints;
                }
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public void setPlatformAudioDecodingEnabled(boolean isPlatformAudio) throws UnsupportedOperationException {
        if (isChildPlayerActive()) {
            delegatePlayer.setPlatformAudioDecodingEnabled(isPlatformAudio);
        } else {
            // The field is set after applying, so if applyPlatformAudioDecoding throws,
            // platformAudioDecodingEnabled keeps its old value.
            applyPlatformAudioDecoding(isPlatformAudio);
            platformAudioDecodingEnabled = isPlatformAudio;
        }
    }

    @Override
    public void setPlaybackSpeed(double speedRatio) {
        if (isChildPlayerActive()) {
            delegatePlayer.setPlaybackSpeed(speedRatio);
        } else {
            // The ratio is stored as given, with no range check, and then applied.
            playbackRate = speedRatio;
            applyPlaybackSpeed(speedRatio);
        }
    }

    public void setPlayerType(VOPlayerType playerType, VOMultiViewPlayerConfig config) throws IllegalArgumentException {
        if (isChildPlayerActive()) {
            delegatePlayer.setPlayerType(playerType, config);
        } else {
            // Any type other than TYPE_LEADER, null included, is treated as not leader.
            boolean isLeader = VOPlayerType.TYPE_LEADER == playerType;
            // Marked as set even when config is null and no limits are sent.
            playerTypeSet = true;
            DecoderLimits decoderLimits;
            if (config != null) {
                decoderLimits = new DecoderLimits();
                decoderLimits.synchroDelay = config.synchroDelay;
                decoderLimits.maximumBitrateForFollower = config.maximumBitrateForFollower;
                // The config holds an enabled flag, while the limits hold a disabled flag, hence
                // the negation.
                decoderLimits.audioDisabled = !config.isAudioEnabled;
            } else {
                decoderLimits = null;
            }
            applyPlayerType(isLeader, decoderLimits);
        }
    }

    @Override
    public int setPreferredAudioLanguage(String audioLanguage) throws UnsupportedOperationException {
        if (isChildPlayerActive()) {
            return delegatePlayer.setPreferredAudioLanguage(audioLanguage);
        } else {
            // A null language returns -1 and applies nothing.
            return (audioLanguage != null )? applyPreferredAudioLanguage(audioLanguage) : -1;
        }
    }

    @Override
    public int setPreferredSubtitleLanguage(String subtitleLanguage, int subtitleType) throws UnsupportedOperationException {
        if (isChildPlayerActive()) {
            return delegatePlayer.setPreferredSubtitleLanguage(subtitleLanguage, subtitleType);
        } else {
            // Subtitles are reset for every type, but clearSubtitles is skipped for type 1.
            resetSubtitles();

            if (1 != subtitleType)
                clearSubtitles();
            int ret = applyPreferredSubtitleLanguage(subtitleLanguage, subtitleType);
            // All state below changes only when the lower level returns 0; any other code is
            // returned with certificateName untouched.
            if (ret == 0) {
                subtitleLanguageSet = true;
                postProgressUpdate();
                if (subtitleType == 1) {
                    certificateName = defaultSubtitleEncoding;
                    if (subtitleLanguage != null) {
                        // Type 1 compares subtitleLanguage to errorMessages entries in the default
                        // locale, ignoring case, and takes infoMessages at the same index, so the
                        // two arrays must line up; with no match or a null language, the default
                        // set just above stays.
                        for (int i = 0; i < errorMessages.length; i++) {
                            if (errorMessages[i].toLowerCase(Locale.getDefault()).equals(subtitleLanguage.toLowerCase(Locale.getDefault()))) {
                                // Example: if errorMessages[2] matches the language ignoring case,
                                // certificateName becomes infoMessages[2] and the search stops at
                                // the first match.
                                certificateName = infoMessages[i];
                                break;
                            }
                        }
                    }
                } else if ((subtitleType == 2)) {
                    certificateName = alternateSubtitleLanguage;
                } else if ((subtitleType == 3) || (subtitleType == 7)) {
                    // Types 3 and 7 share the same value.
                    certificateName = thirdSubtitleLanguage;
                } else if ((subtitleType == 6)) {
                    certificateName = licenseServerUrl;
                }else {
                    // Every type without its own branch, such as 0, 4 or 5, ends here.
                    certificateName = defaultSubtitleEncoding;
                }
            }
            return ret;
        }
    }

}
