/*
 * Binds the player's video output to a surface view or an overlay view, and sends watermark data,
 * subtitle messages and error notices to whichever view is attached. It also turns exceptions into
 * numeric error codes, applies debug and DRM settings by passing enum ordinals on, and tracks an
 * Android Lifecycle to mark playback started or stopped. Asset files and the CA bundle are copied
 * into app storage, guarded by static flags so each copy normally runs once per process.
 * setSurfaceView is the central path: before the player is prepared it only stores the view, and
 * afterwards it picks a surface source by output target and surface type. The fields surfaceView,
 * surfaceView2, lock and outputSurface hold the shared surface state.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {
    private static boolean cacheReady;
    /**
     * Process-wide flag; once resolveAssetPath sets it, later calls from any instance skip
     * extraction and only return the directory path.
     */
    private static boolean assetsExtracted;
    private static WeakReference[] playerRefs;
    /**
     * Process-wide; copyCaBundle rewrites the bundle on its first successful run in each process,
     * even if the file already exists, and after that only when the file is missing.
     */
    private static boolean cabundleCopied = false;
    private static int instanceCount;
    /**
     * Process-wide; while true, setSurfaceView skips the GL path and uses initSurface, and a
     * successful initSurface sets it back to false.
     */
    private static boolean glRendererDisabled;

    private int currentIndex = -1;

    public static class IndexHolder {
        public int index = -1;
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    /**
     * Updated only when setSurfaceView actually attaches an output surface; if a different view is
     * attached later, this one is detached first.
     */
    private VOSurfaceView surfaceView2 = null; // keep the older surfaceview
    private VOSurfaceViewOpenGL glSurfaceView = null;
    /**
     * Holds the texture that outputSurface was built from: a TextureView SurfaceTexture or the GL
     * renderer texture. setSurfaceView reuses it for surface type 1 and clears it for types 7 and
     * 9.
     */
    private Object lock = null;
    private FrameCallbackHandler frameCallback = null;
    /**
     * Built by setSurfaceView from a SurfaceView holder or from the texture in lock, and set to
     * null when the view is removed.
     */
    private Surface outputSurface;
    private VOSystemInfo systemInfo = null;
    private int codecTypeForce = 0;
    private int codecsType = -1;
    private int displayMode = 0;
    /**
     * Until this is true, setSurfaceView only stores a non-null view and binds no surface.
     */
    private boolean prepared = false;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    /**
     * Set when a replaced view is detached for output target 0 or 1; while it is false, a GL
     * renderer deletion triggers the call in the listener.
     */
    private boolean prepared2 = false;
    private boolean disableProguardCheck = false;
    private boolean forceAppRedirection = false;
    private boolean hasSubtitleTracks = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private long startTimeMs = 0;
    private boolean demoLimited = false;
    private boolean eventPlaylistEnabled;

    /**
     * Only the ordinals are sent, so reordering EDrmType or EDrmEngineType constants changes the
     * values passed. The security level is looked up for the same type.
     */
    private void setDrmEngine(DrmAgent.EDrmType type, EDrmEngineType engine)
    {
        drmType = type;
        int sl = getDrmSecurityLevel(type);
        MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(type.ordinal(), engine.ordinal(), sl);
    }

    private DrmAgent.EDrmType drmType;

    private DrmAgentFactory defaultAgent;
    private DrmSession drmSession;

    private DrmRightsManager vodrmAgent;

    private DrmSessionState widevineAgent;

    public enum EDrmEngineType {
        DefaultEngine, Embedded, MediaDrm
    }

    private int retryCount;
    private boolean adBreakActive;

    // WMK (Watermarking) API:
    private enum WmkFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    /**
     * Only the ordinal is sent, so WMK_SURFACE_CHECKED is 0 and ENABLE_WMK_FOR_CLEAR_CONTENT is 1;
     * reordering the constants changes them.
     */
    private void setWmkFlag(WmkFlag flag) { N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(flag.ordinal()); }

    private String httpAuthUsername;

    /**
     * The fingerprint goes to surfaceView if one is set, otherwise to overlayView, never to both.
     * A null wmfp sends null data with width, height, stride and watermark width all 0. Exceptions
     * from the surface view are swallowed, but exceptions from the overlay view propagate.
     */
    private void applyFingerprint(final VOFingerprintData wmfp) {
        if (surfaceView != null) {
            try {
                ByteBuffer wmdata = wmfp != null ? wmfp.getData() : null;
                int videoWidth = wmfp != null ? wmfp.getVideoWidth() : 0;
                int videoHeight = wmfp != null ? wmfp.getVideoHeight() : 0;
                int stride = wmfp != null ? wmfp.getStride() : 0;
                int wmWidth = wmfp != null ? wmfp.getWatermarkWidth() : 0;
                surfaceView.setFingerprint(wmdata, videoWidth, videoHeight, stride, wmWidth);
            } catch (Exception e) {
            }
        } else if (overlayView != null) {
            ByteBuffer wmdata = wmfp != null ? wmfp.getData() : null;
            int videoWidth = wmfp != null ? wmfp.getVideoWidth() : 0;
            int videoHeight = wmfp != null ? wmfp.getVideoHeight() : 0;
            int stride = wmfp != null ? wmfp.getStride() : 0;
            int wmWidth = wmfp != null ? wmfp.getWatermarkWidth() : 0;
            overlayView.setFingerprint(wmdata, videoWidth, videoHeight, stride, wmWidth);
        }
    }

    /**
     * The result depends on substrings only. "x_pr_general_y" contains "_pr_" and "_general_", so
     * it gives "SL150". "x_wvpr_y" gives "SL2000". "x_general_y" alone gives "NA", because
     * "_general_" counts only when a processor marker is also present.
     */
    private String classifyModel(String managerInput) {
        boolean processorFound = false;
        boolean generalFound = false;
        if (managerInput.contains("_pr_") || managerInput.contains("_wvpr_") ||
                managerInput.contains("_prwv_") || managerInput.contains("_plr_")) {
            processorFound = true;
        }
        if (managerInput.contains("_general_")) {
            generalFound = true;
        }
        return !processorFound ? "NA" : (generalFound) ? "SL150" : "SL2000";
    }

    /**
     * The mapping runs only when the stored value is 0. For example, ERROR_FILE_ACCESS gives 3103,
     * and any status not listed gives 3102. Since the result is stored, the next call keeps that
     * code whatever status the exception carries.
     */
    private void mapErrorStatus(final VOException ex) {
        // A previously stored error code takes precedence over the exception status
        int errornum = retryCount;

        if (errornum == 0) {
            switch (ex.getStatus()) {
                case ERROR_BAD_ARGUMENTS:
                case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
                case ERROR_FILE_ACCESS:
                case ERROR_INVALID_FORMAT:
                    errornum = 3103;
                    break;

                case ERROR_SECURITY_MISSING_PERMISSION:
                    errornum = 3104;
                    break;

                case ERROR_SECURITY_OS_TAMPERED:
                    errornum = 8001;
                    break;

                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    errornum = 3105;
                    break;

                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    errornum = 3106;
                    break;

                case ERROR_NOT_SUPPORTED:
                    errornum = 3101;
                    break;

                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    errornum = 3107;
                    break;

                default:
                    errornum = 3102;
                    break;
            }
        }

        // During an ad break the code goes to setAdIndexAndClear and retryCount stays as it was;
        // otherwise the code is stored there.
        if (true == adBreakActive) {
            setAdIndexAndClear(errornum);
        } else {
            retryCount = errornum;
        }
    }

    /**
     * value is unboxed, so it must not be null. Three options are handled here. The others are
     * forwarded by ordinal, and FORCE_MIN_INFO also sets the logger's minimum priority before it
     * is forwarded.
     */
    private void applyDebugOption(final DebugOption option, final Boolean value) {
        if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option) {
            if (value) {
                // Turning info on records the start time. Turning it off resets the time to 0 and
                // calls updateDebugInfo(false).
                startTimeMs = System.currentTimeMillis();
            }
            else {
                startTimeMs = 0;
                updateDebugInfo(false);
            }
        }
        else if (DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option) {
            disableProguardCheck = value;
        }
        else if (DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option) {
            forceAppRedirection = value;
        }
        else {
            if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option) {
                VOLogger.setForceMinPriority(value);
            }
            MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(option.ordinal(), value);
        }
    }

    /**
     * A CopyOnWriteArraySet ignores a listener added twice and lets iteration go on while
     * listeners are added or removed.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

    private void addPreparedListener(OnPreparedListener listener)
    {
        preparedListeners.add(listener);
    }

    private void addBufferingUpdateListener(OnBufferingUpdateListener listener)
    {
        bufferingListeners.add(listener);
    }

    private void addDownloadUpdateListener(OnDownloadUpdateListener listener)
    {
        downloadListeners.add(listener);
    }

    private void addCompletionListener(OnCompletionListener listener)
    {
        completionListeners.add(listener);
    }

    private void addSeekCompleteListener(OnSeekCompleteListener listener)
    {
        seekListeners.add(listener);
    }

    private void addVideoSizeChangedListener(OnVideoSizeChangedListener listener)
    {
        videoSizeListeners.add(listener);
    }

    private void addErrorListener(OnErrorListener listener)
    {
        errorListeners.add(listener);
    }

    private void addInformationListener(OnInformationListener listener)
    {
        informationListeners.add(listener);
    }

    public interface OnPreparedListener
    {
        void onPrepared(VOPlayer mp);
    }

    public interface OnBufferingUpdateListener
    {
        void onBufferingUpdate(VOPlayer mp, int percent);
    }

    public interface OnDownloadUpdateListener
    {
        void onDownloadUpdate(VOPlayer mp, int percent);
    }

    public interface OnCompletionListener
    {
        void onCompletion(VOPlayer mp);
    }

    public interface OnSeekCompleteListener
    {
        void onSeekComplete(VOPlayer mp);
    }

    public interface OnVideoSizeChangedListener
    {
        void onVideoSizeChanged(VOPlayer mp, int width, int height);
    }

    public interface OnErrorListener
    {
        boolean onError(VOPlayer mp, int what, int extra);
    }

    public interface OnInformationListener
    {
        boolean onInformation(VOPlayer mp, int what, int extra, Object mediaData);
    }

    private static class BufferInfo {
        int videoWidth;
        int videoHeight;
        long startTime;
        long endTime;
        String label;
    }

    /**
     * ON_STOP calls setPlaybackStarted(true) and ON_START calls setPlaybackStarted(false); every
     * other event is ignored.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (Lifecycle.Event.ON_STOP == event) {
                setPlaybackStarted(true);
            }
            else if (Lifecycle.Event.ON_START == event) {
                setPlaybackStarted(false);
            }
        }
    }

    private String logTag;
    private Lifecycle lifecycle;
    private VOLifecycleObserver lifecycleObserver;
    private boolean reportFlag;
    protected EventHandler handler;

    /**
     * The observer is removed from the old lifecycle only when a different one is passed, and
     * passing null leaves nothing observed. A single observer instance is created lazily and
     * reused across calls.
     */
    private void observeLifecycle(Lifecycle lifecycle) {
        if (null != this.lifecycle && null != this.lifecycleObserver) {
            if (lifecycle != this.lifecycle) {
                this.lifecycle.removeObserver(this.lifecycleObserver);
            }
        }
        this.lifecycle = lifecycle;
        if (null != this.lifecycle) {
            if (null == this.lifecycleObserver) {
                this.lifecycleObserver = new VOLifecycleObserver();
            }
            this.lifecycle.addObserver(this.lifecycleObserver);
        }
    }

    /**
     * Exposes the four inherited URLs as an AgentConfiguration, built fresh on each
     * getConfiguration call.
     */
    private class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM
                                 implements ConfigurationProvider {

        private VodDrmCasAgent(Context context) {
            super(context);
        }

        @Override
        public AgentConfiguration getConfiguration() {
            return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    private DrmAgentListener drmListener;

    private static class AdInsertionRuleData {
        long startTime;
        int bitrate;
        int width;
        int height;
        long duration;
        boolean encrypted;
        String contentType;
        String codec;
        boolean active;
    }

    /**
     * A null argument is ignored, and an IOException from close is discarded.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    private String resolveAssetPath(Context context, String id) {
        if (id != null && id.contains("/android_asset/") && context != null) {
            File filesDir = context.getFilesDir();
            if (!assetsExtracted) {
                String f = id.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");
                AssetManager assetManager = null;
                String[] files;
                try {
                    assetManager = context.getAssets();
                    files = assetManager.list(
                        (f.length() > 0 && '/' == f.charAt(f.length() - 1)) ? f.substring(0, f.length()-1) : f);
                } catch (IOException e) {
                    // Returning null here leaves assetsExtracted false, so the next call tries the
                    // listing again.
                    return null;
                }
                if (files.length > 0) {
                    for (final String file : files) {
                        if (null != file && file.startsWith("dc=")) {
                            InputStream in = null;
                            OutputStream out = null;

                            try {
                                in = assetManager.open(f + file);
                                final File outFile = new File(filesDir.getAbsolutePath() + "/tmpforqp/" + file);

                                // mkdir creates only the tmpforqp directory itself, so filesDir
                                // must already exist.
                                outFile.getParentFile().mkdir();

                                out = new FileOutputStream(outFile);

                                byte[] buffer = new byte[1024];
                                int read;
                                while (true) {
                                    read = in.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    out.write(buffer, 0, read);
                                }
                                out.close();
                                in.close();
                            } catch (IOException ioe) {
                            } finally {
                                closeQuietly(in);
                                closeQuietly(out);
                            }
                        }
                    }
                }
                // Set even when some copies failed, so those files are not retried in this
                // process.
                assetsExtracted = true;
            }
            // The result is the extraction directory, not the asset path that was passed in.
            id = filesDir.getAbsolutePath() + "/tmpforqp";
        }
        return id;
    }

    /**
     * When the check returns true, the fixed pair -1 and 20004 goes to surfaceView, or to
     * overlayView if there is no surface view.
     */
    private void notifyError(final int error, final int extra) {
        if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            if (null != surfaceView) {
                surfaceView.notifyError(-1, 20004);
            }
            else if (null != overlayView) {
                overlayView.notifyError(-1, 20004);
            }
        }
    }

    /**
     * Copies the "cabundle" asset to filesDir/cabundle. try-with-resources closes both streams on
     * every path.
     */
    private static void copyCaBundle(final Context context) {
        if (null != context) {
            String caFile = context.getFilesDir().getAbsolutePath() + "/cabundle";
            final File f = new File(caFile);
            boolean exists = f.exists();
            if ((false == exists) || (false == cabundleCopied)) {

                AssetManager assetManager = context.getAssets();
                try (InputStream in = assetManager.open("cabundle");
                     OutputStream out = new FileOutputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while (true) {
                        read = in.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    in.close();
                    // Set only after the full copy, so a failed open or write leaves it false and
                    // the copy is retried on the next call.
                    cabundleCopied = true;
                }
                catch (final IOException ioe) {
                }
            }
        }
    }

    /**
     * message.arg1 is the event code and message.arg2 its argument.
     */
    private void handleSubtitleMessage(Message message) {
        int what = message.arg1;
        // Code 2201 clears subtitles on both views and is handled even when hasSubtitleTracks is
        // false.
        if (2201 == what) {
            if (surfaceView != null) {
                surfaceView.clearAllSubtitles();
            }
            if (overlayView != null) {
                overlayView.clearAllSubtitles();
            }
            return;
        }
        if (!hasSubtitleTracks) {
            return;
        }
        VOSubtitle subtitle = null;
        // Only code 2100 loads a subtitle, using arg2 as its index. Other codes and encoding
        // failures pass a null subtitle on.
        if (2100 == what) {
            try {
                subtitle = getSubtitle(message.arg2);
            } catch (UnsupportedEncodingException e) {
                subtitle = null;
            }
        }
        // Unlike the fingerprint, both views get the update when both are set.
        if (surfaceView != null) {
            surfaceView.updateSubtitle(message.arg1, message.arg2, subtitle);
        }
        if (overlayView != null) {
            overlayView.updateSubtitle(message.arg1, message.arg2, subtitle);
        }
    }

    /**
     * configOutputTarget 0 or 1 picks between the GL view and initSurface, and only target 0
     * builds outputSurface from a surface source chosen by surface type. A null view goes to the
     * removal branch, whether or not the player is prepared.
     */
    private void setSurfaceView(final VOSurfaceView surfaceView, final int configOutputTarget) {
        if (!this.prepared && surfaceView != null) {
            this.surfaceView = surfaceView;
            return;
        }
        if (surfaceView != null) {
            final int surfaceType = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.codecTypeForce, false);
            surfaceView.isSurfaceValid();
            this.surfaceView = surfaceView;
            if (this.demoLimited) {
                surfaceView.setDemoLimited(true);
            }
            if (this.surfaceView != null) {
                this.reportRegistration(this.reportFlag);
            }
            if (this.surfaceView.isKeepScreenOn()) {
                this.updateKeepScreenOn();
            }

            boolean updateCodecsType = false;
            boolean glAttached = false;
            // Uses the GL view when the surface is valid, the view has a GL child and the GL
            // renderer is not disabled; otherwise initSurface runs, and a codecs-type update is
            // always requested after it.
            if (configOutputTarget == 0 || 1 == configOutputTarget) {
                if (surfaceView.isSurfaceValid() && surfaceView.getGLSurfaceView() != null && true != glRendererDisabled) {
                    this.glSurfaceView = this.surfaceView.getGLSurfaceView();
                    this.glSurfaceView.setOnRendererDeletedListener(new VOSurfaceViewOpenGL.OnRendererDeletedListener() {
                        @Override
                        public void onRendererDeleted() {
                            try {
                                if (!VOPlayer.this.prepared2) {
                                    VOPlayer.this.NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    // The codecs type is re-sent only when a different view had been bound before.
                    updateCodecsType = this.surfaceView2 != null && this.surfaceView2 != this.surfaceView;
                    // On the GL path the view counts as attached unless the surface type is 8,
                    // which needs the renderer texture checked further down.
                    glAttached = 8 != surfaceType;
                } else {
                    try {
                        surfaceView.initSurface(this.handler);
                        glRendererDisabled = false;
                        this.glSurfaceView = null;
                        updateCodecsType = true;
                    } catch (IllegalArgumentException e) {
                    }
                }
            }

            boolean surfaceAttached = glAttached;
            if (configOutputTarget == 0) {
                final VOSystemInfo systemInfo = this.systemInfo;
                // On Android 16 or later, when the check passes, surfaceAttached starts again at
                // false and the surface type decides where outputSurface comes from.
                if (16 <= systemInfo.androidVersion
                        && QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(systemInfo, this.codecTypeForce)) {
                    surfaceAttached = false;
                    // Types 7 and 9 use the SurfaceView holder's Surface, creating the SurfaceView
                    // if needed. lock is cleared because no texture backs this surface.
                    if (7 == surfaceType || 9 == surfaceType) {
                        this.lock = null;
                        if (surfaceView.getSurfaceView() == null) {
                            surfaceView.createSurfaceView(this.handler);
                        }
                        if (this.hasSurfaceHolder()) {
                            this.outputSurface = surfaceView.getSurfaceView().getHolder().getSurface();
                            surfaceAttached = true;
                        }
                    } else if (1 == surfaceType) {
                        // Type 1 uses the TextureView's SurfaceTexture: an existing lock is
                        // attached again, otherwise the texture is read and cached. A missing view
                        // or null texture returns early, which skips the display-mode and
                        // keep-screen-on updates.
                        if (this.lock != null) {
                            try {
                                surfaceView.attachSurfaceTexture(this.handler, this.lock);
                            } catch (IllegalArgumentException | NullPointerException e) {
                            }
                        } else {
                            SurfaceTexture texture;
                            try {
                                texture = ((TextureView) surfaceView.getTextureView()).getSurfaceTexture();
                                this.lock = texture;
                            } catch (NullPointerException e) {
                                return;
                            }
                            if (texture == null) {
                                return;
                            }
                        }
                        if (this.hasTextureSurface()) {
                            this.outputSurface = new Surface((SurfaceTexture) this.lock);
                            surfaceAttached = true;
                        }
                    } else {
                        // Any type other than 1, 7, 8 and 9 returns here, so none of the later
                        // steps run.
                        if (8 != surfaceType) {
                            return;
                        }
                        if (this.glSurfaceView != null) {
                            final VOSurfaceViewOpenGL.RendererSurfaceTexture texture = this.glSurfaceView.getRendererSurfaceTexture();
                            // With no renderer texture yet, only the GL surface is created and
                            // nothing is attached on this call.
                            if (texture == null) {
                                try {
                                    surfaceView.createGLSurface(this.handler);
                                } catch (IllegalArgumentException | NullPointerException e) {
                                }
                            } else {
                                this.lock = texture;
                                this.outputSurface = new Surface((SurfaceTexture) this.lock);
                                surfaceAttached = true;
                            }
                        }
                    }
                }
            }

            if (updateCodecsType) {
                try {
                    this.surfaceView.setCodecsType(this.codecsType);
                } catch (IllegalArgumentException e) {
                }
            }
            // When a surface was attached, the previously bound view is detached if it is a
            // different view. A failed detach is ignored, and the new view still becomes
            // surfaceView2.
            if (surfaceAttached) {
                OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.codecTypeForce);
                final VOSurfaceView previous = this.surfaceView2;
                if (previous != null && previous != this.surfaceView) {
                    try {
                        previous.detach();
                        if (configOutputTarget == 0 || 1 == configOutputTarget) {
                            this.prepared2 = true;
                        }
                    } catch (Exception e) {
                    }
                }
                this.surfaceView2 = this.surfaceView;
            }
            this.changeDisplayMode(this.displayMode);
        } else {
            // Removal path: clears the view and outputSurface, and clears the GL view only for
            // targets 0 and 1. Nothing happens if no view was set.
            if (this.surfaceView != null) {
                if (this.surfaceView.isKeepScreenOn()) {
                    this.updateKeepScreenOn();
                    this.surfaceView = null;
                }
                this.surfaceView = null;
                if (configOutputTarget == 0 || 1 == configOutputTarget) {
                    this.glSurfaceView = null;
                }
                this.outputSurface = null;
                OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.codecTypeForce);
            }
        }
        // Runs on every path except the early returns in the target 0 branch.
        this.updateKeepScreenOn();
    }
}
