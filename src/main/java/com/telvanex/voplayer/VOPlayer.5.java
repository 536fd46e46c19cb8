/*
 * Drives a media player instance: it holds playback limits, the surface or overlay views, DRM
 * agents and the lifecycle state, and passes work to native calls. Opening starts in
 * PreopenThread, which blocks in waitForSurface until a drawing surface exists and then posts
 * message 11002 to eventHandler2. beginOpen then attaches the surface, sets OPENING and runs the
 * native open steps, and it turns any failure into an error code for sendErrorMessage. The debug
 * configuration loads once per process through static flags. releaseDrm and getDrmSecurityLevel
 * both choose their DRM agent from drmType.
 */
package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VOPlayer implements PlayerInterface {

    private static boolean audioBoosterEnabled;
    /**
     * Players are held through weak references so that this array alone does not keep a released
     * player reachable.
     */
    private static WeakReference[] playerRefs;

    /*
     * Debug configuration state, set once voplayer_debuglogs.cfg has been read
     */
    private static boolean debugConfigLoaded = false;
    /**
     * Set to true only after a config file was read and its levels passed to setDebugLevel.
     */
    private static boolean debugDisabled = false;

    /**
     * Passed to the native check at the start of loadDebugConfig; when that check returns true,
     * the file is not read and debugConfigLoaded stays false.
     */
    private static int codecTypeThree = 3;
    private static int instanceCount;
    static Boolean autoStartEnabled;

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private boolean autoPlay2 = true;
    private boolean surfaceAttached = false;
    private VOSystemInfo systemInfo = null;
    /**
     * Passed with systemInfo to the native check in waitForSurface's third branch, which decides
     * whether to wait for hasSurface.
     */
    private int codecTypeForce = 0;
    private boolean needsSurfaceSetup = false;
    private VOTunerHandler secondaryTunerHandler = null;
    ArrayList<VOPlayer> childPlayers = new ArrayList<>();
    private int displayMode = 0;
    private int typicalBitrate = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    /**
     * These three limits go into the crash-report header that updateReportHeader builds, labelled
     * kbps there; they stay -1 until something else assigns them.
     */
    private int swBitrateLimit = -1;
    private int hwBitrateLimit = -1;
    private int playerHeightLimit = -1;
    private String audioLanguage = null;
    private boolean autoPlay = false;
    private boolean benchmarkEnabled = false;
    private boolean drmEnabled = false;
    private int cachedWidth = -1;
    private boolean disableProguardCheck = false;
    private boolean flagZ = false;
    private Context appContext = null;
    /**
     * Written by both PreopenThread and beginOpen; each of them moves PREOPENING back to CREATED
     * only when opening did not proceed.
     */
    private InternalState state = InternalState.CREATED;
    private boolean released = false;
    private boolean mediaPrepared = false;
    private String codecType = null;
    private int altBitrateIndex = 0;
    private int altBitrateCount = 0;
    private boolean demoLimited = false;
    private boolean debugNotified = false;
    private String verimatrixCompanyName;
    /**
     * waitForSurface waits on this lock both for the TextureView surface and for the hasSurface
     * case, so a notify on it ends either wait before its 5 ms slice is up.
     */
    private final Object stopLock = new Object();
    /**
     * Guards the wait for a SurfaceView holder in waitForSurface; a notify here wakes that wait
     * early.
     */
    private final Object overlayLock = new Object();
    private boolean surfaceWaiting;
    /**
     * surfaceWaiting and overlayWaiting are true only while waitForSurface sits in the matching
     * wait loop, which lets other code know a wait is in progress.
     */
    private boolean overlayWaiting;
    private String licenseUrl;
    private DrmAgent.EDrmType drmType;
    private String drmAttachment;
    /**
     * releaseDrm sets this back to -1.
     */
    private long drmHandle;
    private EDrmEngineType drmEngineType;
    private DrmEngine drmAgent;
    private DrmAgentFactory defaultAgent;
    private DrmSession drmSession;
    private DrmRightsManager vodrmAgent;
    private DrmSessionState widevineAgent;
    private int retryCount;
    private BufferThread playbackThread;
    private VODrmAgentListener drmListener;
    private boolean isCasActive;
    private String verimatrixBootAddress;
    private boolean eventPlaylistEnabled;
    private String licenseCustomData;
    private String drmCredentials;
    private boolean pauseRequested;
    private String logTag;
    /**
     * When this set is non-null, updateReportHeader adds the audio and video codec names to the
     * header.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;

    /**
     * COPIED FROM JNIEXPORT
     * DBG_LVL_NO			no debug
     * DBG_LVL_ERROR		in case of error
     * DBG_LVL_WARNING		warning situations
     * DBG_LVL_INFO			informational
     * DBG_LVL_ENTRY		official VO layer debug info
     * DBG_LVL_DEV			developmental-time debug info
     */
    public enum DebugLevel {
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    private interface ConfigurationProvider {
        PlayerConfiguration getConfiguration();
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    /**
     * The type of media to determine the codec for
     * - Generic type for now with video and audio
     * - Possible extension later with subtitle or other...
     */
    public enum VOMediaType {
        VOMediaTypeUnkwown, VOMediaTypeVideo, VOMediaTypeAudio
    }

    private enum WatermarkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    /**
     * The code shown here sets only OPENING and moves PREOPENING back to CREATED; the other states
     * are handled outside these methods.
     */
    private enum InternalState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING,
        STOPPED, RELEASING
    }

    /**
     * Runs the blocking surface wait off the caller's thread, so the caller does not stall for up
     * to about five seconds.
     */
    private class PreopenThread extends Thread {

        @Override
        public void run() {

            //wait until surface is available
            boolean foregroundAvailable = waitForSurface();

            // On success the thread only posts 11002 and returns, leaving state unchanged, so
            // state is not reset to CREATED on that path.
            if (foregroundAvailable) {
                if (eventHandler2 != null) {
                    Message msg = eventHandler2.obtainMessage(11002);
                    eventHandler2.sendMessage(msg);
                    return;
                }
            }

            // This is reached when the player was released during the wait or eventHandler2 is
            // null; it undoes PREOPENING so that opening can be requested again.
            if (InternalState.PREOPENING == state) {
                state = InternalState.CREATED;
            }

        }
    }

    private native void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enable);

    private native void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String name, int valueId, Object value) throws IOException,
            IllegalArgumentException;

    private native void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String value);

    private native void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int w, int h, int mode);

    private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int mode) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(boolean enable);

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String path);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int playPosition, float updateInterval, int enable3dCc,
                                                                       int lostPadding, int padding);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String tag);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String pair, String name);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int level);

    private native Object[] RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object object);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String name, int type)
            throws UnsupportedOperationException;

    /**
     * beginOpen calls this last, passing pauseRequested.
     */
    private native void Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(boolean pause);

    /**
     * Everything in the try block is skipped once released is true, but the PREOPENING reset at
     * the end still runs.
     */
    private void beginOpen() {
        if (!released)
            try {
                // Attaches the stored surfaceView in mode 0 only when no surface has been attached
                // yet.
                if (!surfaceAttached)
                    setSurfaceView(surfaceView, 0);

                // Layouts are hidden only when both needsSurfaceSetup and autoPlay2 are true.
                if (needsSurfaceSetup && true == autoPlay2) {
                    hideSurfaceLayouts();
                }
                // Set before any native call, so the PREOPENING check at the end of the method
                // does not undo an open that has started, even if that open fails.
                state = InternalState.OPENING;
                // autoStartEnabled is unboxed here, so it must be set before opening. Otherwise
                // the generic catch below reports an error and nothing is opened.
                if (autoStartEnabled) {
                    updateReportHeader();
                }
                // When the native check returns true, event 20004 goes to surfaceView, or to
                // overlayView when there is no surfaceView; a failure to notify is ignored so that
                // opening goes on.
                if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
                    try {
                        if (surfaceView != null) {
                            surfaceView.notifyEvent(-1, 20004);
                        } else if (overlayView != null) {
                            overlayView.notifyEvent(-1, 20004);
                        }
                    } catch (Exception eProc) {
                    }
                }
                ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();
                Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(pauseRequested);
            } catch (IllegalStateException ex) {
                // the native error code follows "status=0x" in the exception message
                int iError;
                try {
                    // Example: the message "open failed status=0x1F4A" splits into the text after
                    // the marker, "1F4A", which parses as hex to 8010. With no marker, es[1]
                    // throws and the code falls back to 8002; a null message or trailing non-hex
                    // text does the same.
                    String es[] = ex.getMessage().split("status=0x");
                    if (es != null) {
                        BigInteger bi = new BigInteger(es[1], 16);
                        iError = bi.intValue();
                    } else {
                        iError = 8002;
                    }
                } catch (Exception e) {
                    iError = 8002;
                }
                sendErrorMessage(iError);
            } catch (Exception ex) {
                // Any other failure, including the unboxing of a null autoStartEnabled, is
                // reported as the generic code 8002.
                sendErrorMessage(8002);

            }
        // After the try block has run, state is OPENING, so this resets only when released skipped
        // the whole open.
        if (InternalState.PREOPENING == state) {
            state = InternalState.CREATED;
        }

    }

    // Polls every 5 ms, at most 1000 times, until the expected surface exists or the player is released
    private boolean waitForSurface() {
        if (released) {
            return false;
        }

        // The branch depends on what the view offers: a TextureView waits for hasTextureSurface, a
        // SurfaceView waits for hasSurfaceHolder, and otherwise the code waits for hasSurface only
        // when the native check returns 8. In any other case it does not wait at all.
        if (this.surfaceView != null) {
            if ((TextureView) this.surfaceView.getTextureView() != null) {
                synchronized (stopLock) {
                    int waitingTime = 0;
                    try {
                        // 1000 waits of 5 ms give a ceiling of roughly 5 seconds; a notify on
                        // stopLock or a release ends the loop sooner.
                        while (!hasTextureSurface() && waitingTime < 1000) {
                            stopLock.wait(5);
                            waitingTime++;

                            if (released) {
                                break;
                            }

                        }
                    } catch (InterruptedException e) {


                    }
                }

            } else if (this.surfaceView.getSurfaceView() != null) {
                // This flag is set outside overlayLock, while overlayWaiting is set inside
                // stopLock.
                surfaceWaiting = true;
                synchronized (overlayLock) {
                    int waitingTime = 0;
                    try {
                        while (!hasSurfaceHolder() && waitingTime < 1000) {
                            overlayLock.wait(5);
                            waitingTime++;

                            if (released) {
                                break;
                            }

                        }
                    } catch (InterruptedException e) {


                    }
                }
                surfaceWaiting = false;
            } else if (8 == RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo,
                    codecTypeForce, false)) {
                synchronized (stopLock) {
                    overlayWaiting = true;
                    int waitingTime = 0;
                    try {
                        while (!hasSurface() && waitingTime < 1000) {
                            stopLock.wait(5);
                            waitingTime++;

                            if (released) {
                                break;
                            }

                        }
                    } catch (InterruptedException e) {


                    }
                    overlayWaiting = false;
                }
            }
        }

        // The result shows only whether the player was released. A timeout or an
        // InterruptedException still returns true, so callers must not take true to mean the
        // surface exists.
        return !released;
    }

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    /**
     * Sets the audio stream index.
     *
     * @param index Audio stream index
     */
    private native void TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(int index);

    /**
     * Reads per-module debug levels from voplayer_debuglogs.cfg and hands them to setDebugLevel.
     */
    private void loadDebugConfig() {

        // This return does not set debugConfigLoaded, so the native check runs again on every call
        // until it returns false.
        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecTypeThree)) {
            return;
        }
        if (!debugConfigLoaded) {
            BufferedReader br = null;

            try {
                // The public Downloads folder is tried first; the app's private files directory is
                // used only when that open fails.
                br = new BufferedReader(new FileReader(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/voplayer_debuglogs.cfg"));
            } catch (Exception e) {
            }
            if (br == null) {
                try {
                    br = new BufferedReader(new FileReader(appContext.getFilesDir() + "/voplayer_debuglogs.cfg"));
                } catch (Exception e) {
                }
            }
            if (br != null) {
                try {

                    Map<DebugModule, DebugLevel> dbgLvls = new HashMap<DebugModule, VOPlayer.DebugLevel>(0);

                    String cfgLine;
                    // each line is "<module index>;<level index>"
                    Pattern p = Pattern.compile("(\\d+);(\\d+)");
                    // Example: the line "2;3" maps DebugModule.values()[2] to
                    // DebugLevel.values()[3], which is DBG_LVL_INFO. A line with no match makes
                    // group() throw, and an index out of range throws too; both lines are skipped.
                    // When a module appears twice, the later line replaces the earlier one.
                    while (((cfgLine = br.readLine()) != null)) {
                        try {
                            Matcher m = p.matcher(cfgLine);
                            if (m != null) {
                                m.find();
                                int valModule = Integer.valueOf(m.group(1));
                                int valDebugLevel = Integer.valueOf(m.group(2));
                                dbgLvls.put(DebugModule.values()[valModule], DebugLevel.values()[valDebugLevel]);
                            }
                        } catch (Exception e) {
                        }
                    }
                    br.close();

                    // The map may be empty if no line parsed; it is still applied.
                    setDebugLevel(dbgLvls);

                    debugDisabled = true;
                } catch (Exception e) {
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Set even when neither file could be opened, so a config file added later is not read
            // in this process.
            debugConfigLoaded = true;
        }
    }

    /**
     * Pushes the native video dimensions to the view, preferring surfaceView. overlayView is used
     * only when surfaceView is null, and neither is touched before mediaPrepared is true.
     */
    private void applyNativeVideoSize() {
        VOSurfaceView surface = this.surfaceView;
        int[] dimensions = null;
        if (surface != null && true == mediaPrepared) {
            surface.refreshLayout();
            try {
                // An IllegalStateException here leaves dimensions null, so the view keeps its
                // current size.
                dimensions = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
            } catch (IllegalStateException e) {
            }
            // The size is applied only for a two-element result whose width and height are both
            // non-zero; for example [1920, 0] is ignored.
            if (dimensions != null && dimensions.length == 2) {
                int width = dimensions[0];
                if (width != 0) {
                    int height = dimensions[1];
                    if (height != 0) {
                        this.surfaceView.setVideoSize(width, height);
                    }
                }
            }
        } else {
            VOTIFVideoOverlayView overlay = overlayView;
            if (overlay != null && true == mediaPrepared) {
                overlay.refreshLayout();
                try {
                    dimensions = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
                } catch (IllegalStateException e) {
                }
                if (dimensions != null && dimensions.length == 2) {
                    int width = dimensions[0];
                    if (width != 0) {
                        int height = dimensions[1];
                        if (height != 0) {
                            overlayView.setVideoSize(width, height);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike applyNativeVideoSize, this updates both views when both exist. Only the surfaceView
     * aspect-ratio call is guarded against exceptions.
     */
    private void updateVideoLayout() {
        VOSurfaceView surface = this.surfaceView;
        if (surface != null) {
            try {
                surface.setPixelAspectRatio(getPixelAspectRatio());
            } catch (IllegalArgumentException | NullPointerException e) {
            }
            this.surfaceView.updateDisplay(displayMode, getVideoWidth(), getVideoHeight());
        }
        VOTIFVideoOverlayView overlay = overlayView;
        if (overlay != null) {
            overlay.setVideoPixelAspectRatio(getPixelAspectRatio());
            overlayView.updateDisplay(displayMode, getVideoWidth(), getVideoHeight());
        }
    }

    /**
     * Builds a multi-line diagnostic header for VOCrashReporter. If any getter throws, the whole
     * header is dropped and the previous one stays.
     */
    private void updateReportHeader() {
        try {
            String nativeInfo = NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
            // Bitrates are divided by 1024 for display; for example an alternate bitrate of
            // 2048000 shows as 2000 kbps.
            String header = "INFO [ url: " + getStreamURL() + "\nmSwBr: " + swBitrateLimit + "kbps, mHwBr: "
                    + hwBitrateLimit + "kbps, mPlH: " + playerHeightLimit
                    + "\nr: " + getVideoWidth() + "x" + getVideoHeight() + ", alt: "
                    + getHttpStreamingAlternateBitrate() / 1024 + " kbps (" + altBitrateIndex + "/" + altBitrateCount
                    + "), bw:" + getHttpStreamingCurrentBitrate() / 1024 + "kbps, buf: " + getCurrentBufferLevel()
                    + "ms, sp: " + getPlaybackSpeed() + "\ndM: " + displayMode + ", St: " + getState() + ", cT: "
                    + codecType + "\ndL: " + demoLimited + ", dN: " + debugNotified + nativeInfo;
            if (preparedListeners != null) {
                String withAudio = header + "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio);
                header = withAudio + ", vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
            }
            // The DRM lines are appended only when drmAttachment is non-null, and the two
            // Verimatrix lines are added only for that DRM type.
            String attachment = drmAttachment;
            if (attachment != null) {
                String withAttachment = header + attachment;
                String withCredentials = withAttachment + "\nDCr: " + drmCredentials;
                String withLicenseUrl = withCredentials + "\nLUrl: " + licenseUrl;
                header = withLicenseUrl + "\nLCdt: " + licenseCustomData;
                if (drmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX) {
                    String withCompany = header + "\nVCn: " + verimatrixCompanyName;
                    header = withCompany + "\nVBa: " + verimatrixBootAddress;
                }
            }
            VOCrashReporter.setReportHeader(header + " ]\n");
        } catch (Exception e) {
        }
    }

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int ic);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float mSH1BH1, float mSH6BH6, float mFltApr);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    /**
     * Cleans up the media DRM agent first, then releases the agent matching drmType, and finally
     * returns all DRM fields to their defaults.
     */
    private void releaseDrm() {
        VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
        if (mediaDrmAgent != null) {
            mediaDrmAgent.cleanup();
        }
        DrmAgent agentToRelease;
        // PLAYREADY releases drmAgent, WIDEVINE widevineAgent and VODRM vodrmAgent; any other type
        // releases nothing. defaultAgent and drmSession are cleared below but are not released.
        switch (drmType) {
            case DRM_TYPE_PLAYREADY:
                agentToRelease = this.drmAgent;
                break;
            case DRM_TYPE_WIDEVINE:
                agentToRelease = widevineAgent;
                break;
            case DRM_TYPE_VODRM:
                agentToRelease = vodrmAgent;
                break;
            default:
                agentToRelease = null;
                break;
        }
        if (agentToRelease != null) {
            agentToRelease.release();
        }

        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        drmEngineType = EDrmEngineType.DefaultEngine;
        this.drmAgent = null;
        defaultAgent = null;
        drmSession = null;
        vodrmAgent = null;
        widevineAgent = null;

        drmAttachment = null;
        drmHandle = -1L;
    }

    /**
     * Returns the agent's current security level when it is non-zero, and otherwise that agent's
     * maximum level. It returns 0 for Verimatrix, unknown types, or a type that has no agent set.
     */
    private int getDrmSecurityLevel(DrmAgent.EDrmType type) {
        DrmAgent.EDrmType playReadyType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
        int level = 0;
        VOMediaDrmAgent agent;
        if (playReadyType == type) {
            // PlayReady counts as present when either drmSession or drmAgent is set; the agent
            // itself then comes from getPlayReadyAgent for the current engine type.
            if (drmSession == null && drmAgent == null) {
                return level;
            }
            level = getPlayReadyAgent(drmEngineType).getSecurityLevel();
            if (level != 0) {
                return level;
            }
            agent = getPlayReadyAgent(drmEngineType);
        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == type && widevineAgent != null) {
            level = getAgentWidevine().getSecurityLevel();
            if (level != 0) {
                return level;
            }
            agent = getAgentWidevine();
        } else {
            if (DrmAgent.EDrmType.DRM_TYPE_VODRM != type || vodrmAgent == null) {
                DrmAgent.EDrmType verimatrixType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
                return level;
            }
            level = getAgentVodrm().getSecurityLevel();
            if (level != 0) {
                return level;
            }
            agent = getAgentVodrm();
        }
        level = agent.getMaxSecurityLevel();
        return level;
    }

    /**
     * Collects device facts for a session report, each with a fallback: osTampered false on
     * VOException, uniqueId "Unknown", and memory 0 when the memory lookup fails.
     */
    private VOPlaybackSessionReport createPlaybackSessionReport(Context context, boolean active) {
        String versionCode = String.valueOf(readVersionCode(context));
        int totalMemoryMb = 0;
        boolean osTampered;
        try {
            osTampered = isOsTampered(context);
        } catch (VOException e) {
            e.printStackTrace();
            osTampered = false;
        }
        String uniqueId = "Unknown";
        try {
            uniqueId = getUniqueIdentifier(context);
        } catch (VOException e) {
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Converts bytes to MiB; for example 3221225472 bytes gives 3072.
                totalMemoryMb = (int) (memoryInfo.totalMem / 1048576L);
            }
        } catch (Exception e) {
        }
        return new VOPlaybackSessionReport(context, active, osTampered, uniqueId, versionCode, totalMemoryMb);
    }

    // Returns FALSE when the class names are intact and the check is requested
    private Boolean look(Boolean b) {
        // Unboxing a null argument throws NullPointerException here.
        boolean requested = b;
        // Example: with b false and both names intact, requested stays false and the method
        // returns TRUE; with b true it returns FALSE. If VOSubtitle's name lacks "ubtitl",
        // requested is forced to true.
        if (!(VOSubtitle.class.getName().contains("ubtitl"))) {
            requested = true;
        }
        if (requested && VOPlayer.class.getName().contains("layer")) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
