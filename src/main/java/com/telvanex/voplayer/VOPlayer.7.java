/*
 * Holds a media player's rendering views, playback state and helpers that route drawing commands
 * and setup work to those views. Most view-related paths prefer the surface view and fall back to
 * the overlay view; a failed watermark or drawing check calls notifyOpenFailure. Static state
 * shared by all instances covers the recorded license file path, the active count that gates the
 * platform benchmark, the debug level map and the app version code. Other helpers copy bundled
 * assets into the app's private files directory, keep benchmark result files current, store buffer
 * dimensions in default shared preferences and decide codec support per stream type.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmSessionState;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VOPlayer implements PlayerInterface 
{
    /**
     * ensurePlatformBenchmark refuses to run the benchmark while this is above zero, unless the
     * caller forces it.
     */
    private static int activeCount;
    /**
     * Path of the license file copied by copyLicenseFile; while this is set and the file exists,
     * the copy is skipped.
     */
    private static String benchmarkKey;
    private static WeakReference[] playerRefs;
    
    /**
     * Set by readVersionCode only when the package lookup succeeds; stays 0 otherwise.
     */
    private static int appVersionCode = 0;
    /**
     * Replaced wholesale by loadDebugLevels each time it is called.
     */
    private static Map<DebugModule, DebugLevel> debugLevels = null;

    private static int instanceCount;

    private String _name;
    private Surface _surface;

    /**
     * Waits for a surface off the calling thread, then either posts message 11002 to eventHandler2
     * or, if the wait fails or there is no handler, rolls the player back from PREOPENING.
     */
    private class PreopenThread extends Thread
    {
        @Override
    	public void run()
    	{
            boolean go = waitForSurface();
            if (go && null != eventHandler2)
            {
                Message msg = eventHandler2.obtainMessage(11002);
                eventHandler2.sendMessage(msg);
            }
            else
            {
                // The rollback happens only while the state is still PREOPENING, so a state set by
                // another path during the wait is not overwritten.
                if (PlayerState.PREOPENING == _currentState)
                    _currentState = PlayerState.CREATED;
            }
        }
    }
	
	private int _currentIndex = -1;
	
    /**
     * Filled by saveBufferSettings with the stored "FAIL_BUFFER" value as it was before any write,
     * or -2 if none was stored.
     */
    private int _failBuffer = -1;
    /**
     * Filled by saveBufferSettings with the stored "SUCCESS_BUFFER" value as it was before any
     * write, or -2 if none was stored.
     */
    private int _pendingIndex = -1;

    private VOSurfaceView _surfaceView = null;
    private VOTIFVideoOverlayView _overlayView = null;
    private VOSurfaceView _surfaceView2 = null;
    private boolean _attached = false;
    private VOSystemInfo _systemInfo = null;
    private boolean _disabled = false;

    private VOTunerHandler _secondaryTunerHandler = null;

    private int _displayMode = 0;
    private int _fallbackBuffer = -1;
    /**
     * Fallback width for saveBufferSettings when the width getter returns -1 or throws.
     */
    private int _bufferWidth = -1;
    /**
     * Fallback height for saveBufferSettings when the height getter returns -1.
     */
    private int _bufferHeight = -1;
    
    private Context _context = null;

    private PlayerState _currentState = PlayerState.CREATED;

    private boolean _released = false;

    private VOSubtitleFile[] _subtitleFiles = null;

    private String[] _cookiesString;

    private DrmEngine _drmAgent;

    private DrmSessionState _widevineAgent;
    private int _retryCount;
    private BufferThread _playbackThread;

    private String _authUser;
    private boolean _disableLive;

    private String _authPass;

    /**
     * Ordered from no output to the most verbose; parseDebugLevel maps configuration strings onto
     * these values.
     */
    public enum DebugLevel
    {
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    private static class BufferInfo
    {
        int videoWidth;
        int videoHeight;
        long startTime;
        long endTime;
        String label;
    }
    
    /**
     * Flags passed to setWmkFlag; checkWatermarkSurface sets WMK_SURFACE_CHECKED only after every
     * check passes.
     */
    private static enum WmkFlag
    {
        WMK_SURFACE_CHECKED
        , ENABLE_WMK_FOR_CLEAR_CONTENT
    };

    private interface ConfigurationProvider
    {
        AgentConfiguration getConfiguration();
    }

    // Checks that exactly one visible watermark view is present, that the watermark and
    // video views match in size closely enough and that the last update is recent enough;
    // reports a failure otherwise.
    private void checkWatermarkSurface(Object content)
    {
        // When attached, both an overlay view and a surface must exist before any layout checks
        // run.
        boolean attached = _attached;
        if (attached && _overlayView == null || attached && _surface == null)
        {
            notifyOpenFailure();
            return;
        }

        // A surface that is present but no longer valid fails the check, even when not attached.
        Surface surface = _surface;
        if (surface != null && !surface.isValid())
        {
            notifyOpenFailure();
            return;
        }

        VOSurfaceView surfaceView = _surfaceView;
        boolean watermarkFound = false;
        VOTIFVideoOverlayView overlayView;
        // The overlay path is taken only when there is no surface view; the else branch handles
        // the surface view and also fails when both views are missing.
        if (surfaceView == null && (overlayView = _overlayView) != null)
        {
            // content must be an int array whose first element is the current time; both times are
            // masked to their low 28 bits before comparing. Example: now 10000 and last update
            // 5000 differ by 5000, which is above 4150 and fails; a last update equal to or later
            // than now never fails here.
            int now = ((int[]) content)[0] & 0xfffffff;
            int lastUpdate = overlayView.getLastUpdateTime() & 0xfffffff;
            if (lastUpdate < now && 4150 < now - lastUpdate)
            {
                notifyOpenFailure();
                return;
            }

            if (_overlayView.getVisibility() != View.VISIBLE)
            {
                notifyOpenFailure();
                return;
            }

            View videoView = _overlayView.getVideoView();
            // Integer math sets the 70% threshold. Example: an overlay 1920 wide gives 1920*70/100
            // = 1344, so a video view narrower than 1344 fails.
            if (videoView.getWidth() < _overlayView.getWidth() * 70 / 100)
            {
                notifyOpenFailure();
                return;
            }
            if (videoView.getHeight() < _overlayView.getHeight() * 70 / 100)
            {
                notifyOpenFailure();
                return;
            }

            // Children are scanned from the highest index down; exactly one visible watermark
            // child is allowed, and a second one fails at once.
            for (int i = _overlayView.getChildCount() - 1; i >= 0; i--)
            {
                View child = _overlayView.getChildAt(i);
                if (child.getClass() == WatermarkView.class
                        || child.getClass() == WatermarkOverlayView.class
                        || child.getClass() == WatermarkLayerView.class)
                {
                    if (watermarkFound)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    if (child.getVisibility() != View.VISIBLE)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    watermarkFound = true;
                }
            }

            if (!watermarkFound)
            {
                notifyOpenFailure();
                return;
            }
        }
        else
        {
            if (surfaceView == null)
            {
                notifyOpenFailure();
                return;
            }

            // Same 28-bit staleness rule as the overlay branch, applied to the surface view's last
            // update time.
            int now = ((int[]) content)[0] & 0xfffffff;
            int lastUpdate = surfaceView.getLastUpdateTime() & 0xfffffff;
            if (lastUpdate < now && 4150 < now - lastUpdate)
            {
                notifyOpenFailure();
                return;
            }

            // The view right below a watermark view must be a video surface of similar size
            View watermarkView = null;
            for (int i = _surfaceView.getContainer().getChildCount() - 1; i >= 0; i--)
            {
                View child = _surfaceView.getContainer().getChildAt(i);
                // After a watermark is seen, the next child in the scan (one index lower) is
                // checked against it before watermarkView is reset. That child must be one of the
                // four surface view classes, and the watermark must be at least 70% of its width
                // and height.
                if (watermarkView != null)
                {
                    if (child.getClass() != VOSurfaceViewAmlogic.class
                            && child.getClass() != VOSurfaceViewOpenGL.class
                            && child.getClass() != VOSurfaceViewDefault.class
                            && child.getClass() != VOSurfaceViewCompat.class)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    if (watermarkView.getWidth() < child.getWidth() * 70 / 100)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    if (watermarkView.getHeight() < child.getHeight() * 70 / 100)
                    {
                        notifyOpenFailure();
                        return;
                    }
                }

                // Any non-watermark child clears watermarkView, so only the child directly next to
                // the watermark is compared; a watermark at index 0 has no child checked after it.
                if (child.getClass() != WatermarkView.class
                        && child.getClass() != WatermarkOverlayView.class
                        && child.getClass() != WatermarkLayerView.class)
                {
                    watermarkView = null;
                }
                else
                {
                    if (watermarkFound)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    if (child.getVisibility() != View.VISIBLE)
                    {
                        notifyOpenFailure();
                        return;
                    }
                    watermarkFound = true;
                    watermarkView = child;
                }
            }

            if (!watermarkFound)
            {
                notifyOpenFailure();
                return;
            }
        }

        // Reached only when no check above returned early.
        setWmkFlag(WmkFlag.WMK_SURFACE_CHECKED);
    }

    /**
     * Each array element needs string keys "module" and "level", or getString throws a
     * JSONException. Because the map is replaced before parsing starts, a throw leaves it holding
     * only the earlier entries. Unknown modules are skipped, and a module listed twice keeps its
     * last level.
     */
    private void loadDebugLevels(JSONArray debugDataArray) throws JSONException
    {
        debugLevels = new HashMap<DebugModule, DebugLevel>();
        for (int i = 0; i < debugDataArray.length(); i++)
        {
            String module = debugDataArray.getJSONObject(i).getString("module");
            String level = debugDataArray.getJSONObject(i).getString("level");

            DebugModule m = toDebugModule(module);
            DebugLevel l = parseDebugLevel(level);

            if (m != null)
            {
                debugLevels.put(m, l);
            }
        }
    }

    /**
     * Matching is exact and case-sensitive; any string not listed, such as "info", yields
     * DBG_LVL_NO, the same result as "NONE".
     */
    private DebugLevel parseDebugLevel(String level)
    {

        switch (level)
        {
        case "NONE":
            return DebugLevel.DBG_LVL_NO;
        case "ERROR":
            return DebugLevel.DBG_LVL_ERROR;
        case "WARNING":
            return DebugLevel.DBG_LVL_WARNING;
        case "INFO":
            return DebugLevel.DBG_LVL_INFO;
        case "ENTRY":
            return DebugLevel.DBG_LVL_ENTRY;
        case "DEV":
            return DebugLevel.DBG_LVL_DEV;
        default:
            return DebugLevel.DBG_LVL_NO;
        }
    }
    
    /**
     * Handles only namespace 20000. It returns true for every method it knows, even when nothing
     * is drawn because no view exists or the player is disabled, and false otherwise so other
     * handlers can take the command. The surface view wins over the overlay view, and a view that
     * rejects a command triggers notifyOpenFailure.
     */
    private static boolean dispatchCommand(VOPlayer player, int commandNS, int commandMethod, Object content)
    {
        boolean used = false;
        if (20000 == commandNS)
        {
            switch (commandMethod)
            {
            case 20001:
            {
                if (null != content)
                {
                    VOTIFVideoOverlayView ov = player._overlayView;
                    if ((ov != null || player._surfaceView != null) && !player._disabled)
                    {
                        // Layout expected for 20001: params[0] is an int array holding the command
                        // type, params[1] is an int array of width, height, depth and row stride,
                        // and params[2] is the pixel bytes.
                        Object[] params = (Object[]) content;
                        int commandType = ((int[]) params[0])[0];
                        int[] params2 = (int[]) params[1];

                        int width = params2[0];
                        int height = params2[1];
                        int depth = params2[2];
                        int rowStride = params2[3];

                        VOSurfaceView sv = player._surfaceView;
                        if (sv != null)
                        {
                            used = sv.onAllocatedBuffer(commandType,
                                                        (byte[]) params[2],
                                                        width,
                                                        height,
                                                        depth,
                                                        rowStride);
                        }
                        else if (ov != null)
                        {
                            used = ov.onAllocatedBuffer(commandType,
                                                        (byte[]) params[2],
                                                        width,
                                                        height,
                                                        depth,
                                                        rowStride);
                        }

                        if (!used)
                            player.notifyOpenFailure();
                    }
                }
                return true;
            }
            case 20002:
            case 20003:
            case 20004:
            case 20008:
            {
                VOTIFVideoOverlayView ov = player._overlayView;
                if ((ov != null || player._surfaceView != null) && !player._disabled)
                {
                    // Methods 20002, 20003, 20004 and 20008 carry only an int array whose first
                    // element is the command type; the method number is passed on to the view.
                    int commandType = ((int[]) content)[0];

                    VOSurfaceView sv = player._surfaceView;
                    if (sv != null)
                    {
                        used = sv.handleCanvasCommand(commandType,
                                                      commandMethod);
                    }
                    else if (ov != null)
                    {
                        used = ov.handleCanvasCommand(commandType,
                                                      commandMethod);
                    }

                    if (!used)
                        player.notifyOpenFailure();
                }
                return true;
            }
            case 20007:
            {
                if (null != content)
                {
                    VOTIFVideoOverlayView ov = player._overlayView;
                    if ((ov != null || player._surfaceView != null) && !player._disabled)
                    {
                        // Layout expected for 20007: params[0] is an int array holding the command
                        // type and params[1] is the bitmap bytes.
                        Object[] params = (Object[]) content;
                        int commandType = ((int[]) params[0])[0];

                        VOSurfaceView sv = player._surfaceView;
                        if (sv != null)
                        {
                            used = sv.setBitmapData((byte[]) params[1], commandType);
                        }
                        else if (ov != null)
                        {
                            used = ov.setBitmapData((byte[]) params[1], commandType);
                        }

                        if (!used)
                            player.notifyOpenFailure();
                    }
                }
                return true;
            }
            default:
                return false;
            }
        }
        return false;
    }

    /**
     * Uses a plain substring test, returns true on the first tag found and false for an empty tag
     * array.
     */
    private static boolean containsAny(String s, String[] tags)
    {
        for (int i = 0; i < tags.length; ++i)
        {
            if (s.contains(tags[i])) return true;
        }
        return false;
    }

    /**
     * Returns the same array when it is null or the index is out of range; otherwise returns a new
     * array one element shorter with order kept. Example: [a, b, c] with index 1 gives [a, c].
     */
    private static WeakReference[] removeReference(WeakReference[] currentArray, int index)
    {
        WeakReference[] nullReturn = currentArray;

        if ( (currentArray == null) || (index < 0) || (index >= currentArray.length) )
            return nullReturn;

        WeakReference [] newArray = new WeakReference[currentArray.length - 1];
        int currentNewIndex = 0;
        for (int i = 0; i < currentArray.length; i++)
        {
            if (i != index)
            {
                newArray[currentNewIndex] = currentArray[i];
                currentNewIndex++;
            }
        }
        return newArray;
    }

    private void clearSubtitles()
    {
        _subtitleFiles = null;
    }

    /**
     * Only URLs containing "/android_asset/" are copied; anything else, including null, is
     * returned unchanged.
     */
    private String resolveAssetPath(String playlistUrl)
    {
        if (playlistUrl != null && playlistUrl.contains("/android_asset/"))
        {
            String subtitlePath = playlistUrl.replaceAll("file:///android_asset/","");
            subtitlePath = subtitlePath.replaceAll("/android_asset/","");

            AssetManager assetManager = _context.getAssets();
            InputStream streamIn = null;
            OutputStream streamOut = null;

            File privateFiles = _context.getFilesDir();

            try
            {
                streamIn = assetManager.open(subtitlePath);

                // Every call writes to this one fixed file name, so each copy overwrites the
                // previous one.
                String newPath = privateFiles.getAbsolutePath() + "/FaasDbOfflineCopy.zip";
                File streamOutFile = new File(newPath);
                streamOut = new FileOutputStream(streamOutFile);

                int read = -1;
                byte[] buffer = new byte[1024];

                // Copies in 1 KB chunks until read returns no more bytes.
                while ( (read = streamIn.read(buffer)) > 0)
                    streamOut.write(buffer, 0, read);

                streamOut.close();
                streamIn.close();

                return newPath;
            }
            catch (IOException e)
            {
                // Keep the original path when the asset cannot be copied
                try { if (streamOut != null) streamOut.close(); } catch (IOException ce) { }
                try { if (streamIn != null) streamIn.close(); } catch (IOException ce) { }
            }

        }

        return playlistUrl;

    }
    
    /**
     * Acts only on the transition from state 1002 to 1000. The surface view path swallows
     * IllegalArgumentException and NullPointerException from setting the aspect ratio so that the
     * layout update still runs; the overlay path has no such guard.
     */
    private void applyVideoSize(int state, int old_state)
    {
        if (1000 == state && 1002 == old_state)
        {
            if (null != _surfaceView)
            {
                try
                {
                    _surfaceView.setVideoPixelAspectRatio(getPixelAspectRatio());
                }
                catch (IllegalArgumentException i_e)
                {
                }
                catch (NullPointerException n_e)
                {
                }
                _surfaceView.updateLayout(_displayMode,
                                                     getVideoWidth(),
                                                     getVideoHeight());
            }
            else if (null != _overlayView)
            {
                _overlayView
                                             .setVideoPixelAspectRatio(getPixelAspectRatio());
                _overlayView.updateLayout(_displayMode,
                                                     getVideoWidth(),
                                                     getVideoHeight());
                
            }
        }
    }
    
    /**
     * verifyBuildStamp runs on every call. The copy then runs for a non-null context when no path
     * is recorded or the recorded file no longer exists.
     */
    private static void copyLicenseFile(Context context)
    {
        verifyBuildStamp();
        if (context != null && ( null != benchmarkKey ? !(new File(benchmarkKey).exists()) : true || null == benchmarkKey))
        {
            AssetManager assetManager = context.getAssets();
            InputStream streamIn = null;
            OutputStream streamOut = null;

            File privateFiles = context.getFilesDir();

            try
            {
                streamIn = assetManager.open("quickplayer.lic");
                String newPath = privateFiles.getAbsolutePath() + "/quickplayer.lic";
                File streamOutFile = new File(newPath);
                streamOut = new FileOutputStream(streamOutFile);

                int read = -1;
                byte[] buffer = new byte[1024];

                while ( (read = streamIn.read(buffer)) > 0)
                    streamOut.write(buffer, 0, read);

                streamOut.close();
                streamIn.close();

                // The path is recorded only after a full copy, so a failed copy is retried on the
                // next call.
                benchmarkKey = newPath;
            }
            catch (IOException e)
            {
                // Unable to copy license file
            }
        }
    }
    
    /**
     * The cookies are always stored, but a header is built and passed on only when a DRM engine
     * exists and the cookies are non-null.
     */
    private void setCookies(String[] cookies)
    {
        _cookiesString = cookies;
        if (null != _drmAgent && null != cookies)
        {
            String cookieString = null;
            if (null != _drmAgent)
            {
				cookieString = _drmAgent.generateCookiesHeader(cookies);
			}
			MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(cookieString);
        }
    }
    
    /**
     * Types not listed are supported. Types 3 and 4 are never supported, and 6 needs the native
     * library loaded. Type 9 is refused only below SDK 29 on a TV; example: SDK 28 with isTV true
     * gives false, while SDK 29 gives true. With no system info, type 9 counts as supported.
     */
    private boolean isCodecSupported(int threeLetSourceStreamType)
    {
        boolean codecSupported = true;
        switch(threeLetSourceStreamType)
        {
        case 3:
        case 4:
            codecSupported = false;
            break;
        case 6:
            if (!VOLibraryLoader.isLoaded())
                codecSupported = false;
            break;
        case 9:
            if (Build.VERSION.SDK_INT < 29)
            {
                if (null != _systemInfo && _systemInfo.isTV)
                    codecSupported = false;
            }
            break;
        default:
            break;
        }
        
        return codecSupported;
    }
    
    /**
     * Synchronized on the class so only one benchmark check runs at a time. benchmark_old holds
     * true when the benchmark is up to date. The method returns true when it is up to date and not
     * forced, or after a successful run whose info is saved. It returns false when players are
     * active and the last flag is unset, when the files directory is null, or when the run fails.
     */
    private static synchronized boolean ensurePlatformBenchmark(Context ctx, boolean forceCheck, boolean force_check_beyond_noactive_tif, boolean first_try)
    {
        boolean benchmark_old = VOPlayer.isPlatformBenchmarkUpToDate(ctx);
        if (!benchmark_old)
        {
            // When out of date, the four cached result files are deleted so results from before
            // the check cannot be reused.
            File file = ctx.getFilesDir();
            if (null != file)
            {
                File bench = new File(file.getAbsolutePath() + "/" + "ExperienceHwH264.txt");
                if (bench.exists())
                    bench.delete();
                bench = new File(file.getAbsolutePath() + "/" + "ExperienceHwHevc.txt");
                if (bench.exists())
                    bench.delete();
                bench = new File(file.getAbsolutePath() + "/" + "ExperienceSwH264.txt");
                if (bench.exists())
                    bench.delete();
                bench = new File(file.getAbsolutePath() + "/" + "ExperienceSwHevc.txt");
                if (bench.exists())
                    bench.delete();
            }
        }
        
        if (!benchmark_old || forceCheck)
        {
            // Runs only when the caller forces it past the activity check or no players are
            // active.
            if (!(force_check_beyond_noactive_tif || activeCount <= 0))
                return false;
            
            File dir = ctx.getFilesDir();
            if (null != dir)
            {
                VOSystemInfo systemInfo = VOSystemInfoRetriever
                                                                        .getSystemInfo(ctx);

                VOPlayer.retrieveSdkInternalVersion(ctx);

                // Gets the files directory path with a trailing slash, the screen size from the
                // system info and the first-try flag.
                boolean benchmarkResult = VOPlayer.N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY("lib.so", dir.getAbsolutePath()
                                + "/",
                        systemInfo.screenWidth,
                        systemInfo.screenHeight,
                        first_try);

                if (!benchmarkResult)
                    return false;
                // Benchmark info is saved only after a successful run.
                saveBenchmarkInfo(ctx);
                return true;
            }
        }
        else
            return true;
        return false;
    }
    
    private void saveBufferSettings()
    {
        // Save buffer value
        int wid = -1, hei = -1;

        // If the width getter throws, the height call is skipped and both stay -1; if the height
        // getter throws, width is also reset to -1.
        try
        {
            wid = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
            hei = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        }
        catch (Exception ex)
        {
            wid = -1;
        }

        if (-1 == wid)
            wid = _bufferWidth;
        if (-1 == hei)
            hei = _bufferHeight;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        // These fields take the values stored before this call, not the ones written below.
        _pendingIndex = prefs.getInt("SUCCESS_BUFFER", -2);
        _failBuffer = prefs.getInt("FAIL_BUFFER", -2);

        // Writes only when the pair is neither both -1 nor both 0, and differs from what is
        // stored. Example: 1920 by 1080 against stored -2 and -2 is written; 0 by 0 is not.
        if ( (-1 != wid || -1 != hei) && (0 != wid || 0 != hei))
        {
            if (_pendingIndex != wid || _failBuffer != hei)
            {
                editor.putInt("SUCCESS_BUFFER", wid);
                editor.putInt("FAIL_BUFFER", hei);
                // commit writes synchronously and its boolean result is ignored.
                editor.commit();
            }
        }
    }
    
    /**
     * Returns 0 when the package lookup fails, leaving appVersionCode unchanged.
     */
    private static int readVersionCode(Context ctx)
    {
        int vc = 0;
        try
        {
            String packageName = ctx.getPackageName();
            PackageManager pm = ctx.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            vc = packageInfo.versionCode;
            appVersionCode = vc;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return vc;
    }
    
    /**
     * Only the surface view receives the scale mode; with only an overlay view the call does
     * nothing, and exceptions from the view are ignored.
     */
    private void applyScaleMode(int scale_mode)
    {
        if (null != _surfaceView)
        {
            try
            {
                _surfaceView.setScaleMode(scale_mode);
            }
            catch (Exception ex)
            {
            }
        }
    }
}
