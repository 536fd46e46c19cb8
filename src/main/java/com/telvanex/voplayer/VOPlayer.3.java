/*
 * Java side of a media player that implements PlayerInterface. It keeps playback settings such as
 * bitrate limits, audio track choice and display mode in fields, and it links this player to other
 * VOPlayer instances as a parent, as children and as a next player. It also holds the view that
 * video is drawn into. Private helpers check whether that view offers a usable output, whether as
 * a render surface, a SurfaceHolder surface or a TextureView, and whether the stream URI uses rtp
 * or udp. Most other work is declared as native methods, so the native library that implements
 * them must be loaded before any of them runs, or the call fails with UnsatisfiedLinkError.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.TextureView;
import com.telvanex.common.VOUtils;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

public class VOPlayer implements PlayerInterface
{
    /**
     * These three bitrate limits start at -1, as do the audio track index and the fallback buffer.
     * This keeps an unassigned value apart from a real setting of zero, which Java's default of 0
     * would not.
     */
    private int typicalBitrate  = -1;
    private int maximumBitrate  = -1;
    private int minimumBitrate = -1;
    private int audioStreamType;
    private int audioTrackIndex = -1;
    private double playbackRate;
    private int fallbackBuffer = -1;

    /**
     * Every surface check below reads only surfaceView. surfaceView2 is a second slot of the same
     * type that none of them consults.
     */
    private VOSurfaceView surfaceView = null;
    private VOSurfaceView surfaceView2 = null;

    /**
     * Package-private, so other classes in com.telvanex.voplayer can reach this list directly as
     * well as through addChildPlayer.
     */
    ArrayList <VOPlayer> childPlayers = new ArrayList<VOPlayer>();

    /**
     * setParentPlayer writes here, so this field holds the parent even though it is named
     * delegatePlayer. Each call replaces the previous link, and null clears it.
     */
    private VOPlayer delegatePlayer = null;

    /**
     * Only setNextPlayer writes this field. A later call replaces the earlier player, and passing
     * null removes the link.
     */
    private VOPlayer nextPlayer     = null;

    private int displayMode         = 0;

    /**
     * Starts null. isContextReady forwards whatever is stored here as it is, null included.
     */
    private Context appContext = null;

    private VOPlaybackSessionStatistics sessionStatistics;

    private VOSectionManager sectionManager;


    /**
     * Check if the stream URI uses the rtp:// or udp:// scheme
     *
     * @return TRUE if the stream URI starts with rtp:// or udp://, FALSE otherwise
     */
    private Boolean isRtpOrUdpStream()
    {
        if (getStreamUri() != null && (getStreamUri().toLowerCase().startsWith("rtp://")
                || getStreamUri().toLowerCase().startsWith("udp://")))
        {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();

    /**
     * Set the next player to use
     *
     * @param player the VOPlayer instance to use as nextPlayer
     */
    private void setNextPlayer(VOPlayer player)
    {
        // No check against this player itself or against cycles. A player can be set as its own
        // next player.
        this.nextPlayer = player;
    }

    /**
     * Check if the surface view provides a render surface
     *
     * @return true if a render surface is available, false otherwise
     */
    private boolean hasRenderSurface()
    {
        VOSurfaceView view = this.surfaceView;
        // The ternary turns a missing view into null, so both a null surfaceView and a null render
        // surface give false. Neither case throws.
        return (view != null ? view.getRenderSurface() : null) != null;
    }

    /**
     * Check if the player has a surface holder with a valid surface
     *
     * @return true if the player has a valid surface, false otherwise
     */
    private boolean hasSurfaceHolder()
    {
        // Each link of the chain is checked for null before the next call, and && stops at the
        // first failure, so no step can throw NullPointerException. The final isValid call is what
        // tells a created surface from one Android has already released; the comparison with true
        // adds nothing to it.
        return (this.surfaceView!=null
                && this.surfaceView.getSurfaceView()!=null
                && this.surfaceView.getSurfaceView().getHolder()!=null
                && this.surfaceView.getSurfaceView().getHolder().getSurface()!=null
                && true==this.surfaceView.getSurfaceView().getHolder().getSurface().isValid());
    }

    /**
     *  Set the parent player for this one
     *
     * @param player the VOPlayer instance to use as parent
     */
    private void setParentPlayer(VOPlayer player)
    {
        // Only a single parent is kept. A second call overwrites the first, and this player is not
        // added to the parent's childPlayers.
        this.delegatePlayer = player;
    }

    /**
     * UnsupportedOperationException is unchecked, so this throws clause only documents the native
     * side's behaviour. Callers are not forced to catch it.
     */
    private native void I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(int mode) throws UnsupportedOperationException;

    /**
     * Add a child player
     *
     * @param childPlayer the VOPlayer instance to add as a child player
     */
    private void addChildPlayer(VOPlayer childPlayer)
    {
        // The new player is appended without any check for null or duplicates, so the same child
        // can be added twice. The child's parent link is not set here.
        this.childPlayers.add(childPlayer);
    }

    private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090708();

    /**
     * Several natives take a java.nio.Buffer plus an index and a length. How many bytes are read,
     * and whether the buffer must be direct, is decided in the native implementation.
     */
    private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer queueId, int streamIndex, int length);

    private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int token);

    /**
     * Check if the player has a texture surface
     *
     * @return true if the player has a texture surface, false otherwise
     */
    private boolean hasTextureSurface()
    {
        if (this.surfaceView!=null)
        {
            // Casting null succeeds in Java, so a missing texture view passes this cast and is
            // caught by the null check that follows.
            TextureView textureView = (TextureView) this.surfaceView.getTextureView();
            // TextureView.isAvailable is true only while the view's SurfaceTexture exists. A view
            // that is attached but not yet laid out therefore still yields false.
            if (textureView!=null)
                return textureView.isAvailable();
        }
        return false;
    }

    private boolean isContextReady()
    {
        // The result depends entirely on the static isOptionEnabled for the context currently
        // stored.
        return VOPlayer.isOptionEnabled(this.appContext);
    }

    private native int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();

    private native void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String channelName);

    private native void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int optionIndex);

    private native void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer payloadData, int itemCount);

    /**
     * Takes no arguments and returns an int. It shares its name with the Buffer-taking method
     * above apart from the Size suffix.
     */
    private native int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();

    /**
     * Declares two unchecked exceptions, so a caller that wants to recover from a rejected
     * argument or an unsupported operation must catch them explicitly.
     */
    private native void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int signalId, boolean isAbsolute) throws IllegalArgumentException, UnsupportedOperationException;

    private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();

    private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();

    /**
     * IOException is checked, so every Java caller of this method must catch it or declare it.
     */
    private native void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String deviceId, int pixelWidth) throws IOException, UnsupportedOperationException;

    /**
     * Declares IllegalStateException, so the native side can reject this call when the player is
     * in the wrong state.
     */
    private native void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean swapOnVSync) throws IllegalStateException;

    private native void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer payloadData);

    private native void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String playbackTimeMs);

    private native int MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();

    private native void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int streamId);

    private native void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean audioChannelCount) throws UnsupportedOperationException;

    private native void MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(String playbackSpeed);

    private native void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String playbackSpeed);

    private native void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();

    private native boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();

    private native int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int signalId) throws UnsupportedOperationException;

    private native void MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(int timeBaseDen, Object[] encodingPrefs);

    /**
     * Accepts any Object, so the type check on the argument happens only in native code.
     */
    private native boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object propertyName);

    private native int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();

    private native int MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(boolean maxAmp);

    private native int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();

    private native void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int streamIndex);

    private native void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int searchHandle, boolean timeout, int playbackSpeed);

    private native boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();

    private native void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean isEnabled) throws UnsupportedOperationException;

    private native void MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();

    private native int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ();

    private native void MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(String audioSampleRate);

    private native int MjQ2NTAyQzU0NzNCNDg1N0FFMUM3NTQ5M0EwMzM3OEU(boolean maxAmp) throws UnsupportedOperationException;

    private native void MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(int streamIndex, int seekableStream);

    private native void MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(String httpUrl);

    private native void MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(int streamIndex, String codecName);

    private native void MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(Buffer queueId, int streamIndex, int length);

    /**
     * Same shape as the other Buffer-taking natives, with one extra int argument after the length.
     */
    private native void MkI0Nzc4NDA3ODZFNDgzQUIyQjY1NzM1N0QzRTkyNTI(Buffer queueId, int streamIndex, int length, int buffer);

    private native void MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(Object property);

    private native int MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK() throws UnsupportedOperationException;

    private native void MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(boolean forceMuted);

    private native void MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(String httpUrl);

    private native void MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(int duration, int isAlreadyPlaying, int extentType);

    private native void MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(String message, int messageLength);

    private native void MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(float left, float right, float rotation);

    private native void MzY3QkUxRkE2RDc3NDFDMTg3RDdBNUIzQ0U3QzIyQzA(int audioBitrate);

    private native void MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(Buffer queueId);

    private native void MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(String cursorChromeDataUri);

    private native void MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(Buffer queueId, int streamIndex, int length);

    /**
     * The guard compares the current clock to exactly 8888 ms after the epoch, a moment already in
     * the past. The guarded body still gives this class a code reference to VOUtils.getSHA256Hash
     * and to VODownloadedFragment's five-argument constructor.
     */
    private static void touchDependencies()
    {
        // Practically never true
        if (8888L == System.currentTimeMillis())
        {
            // Any exception from building the fragment or hashing it is discarded, so this method
            // never throws, and the hash result is not kept.
            try
            {
                VOUtils.getSHA256Hash(new VODownloadedFragment("", 0, 0, 0, 0).toString());
            }
            catch (Exception ignored) {}
        }
    }

    private native void N0I3ODcxNjA5NUNFNEVGRTgwQThCNkZBNjU4RDBBM0E(boolean isAudioSample);

    private native void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int audioSampleRate);

    /**
     * Returns an Object array whose element types are fixed only by the native code, so callers
     * must cast each element.
     */
    private native Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();

    private native void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean isHighWatermark);

    /**
     * Static, so it can be called with no VOPlayer instance. It takes two strings, two ints and a
     * boolean and returns a boolean.
     */
    private static native boolean N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY(String mNativeDebugInfoString, String buffer, int isMetered, int isEnabled, boolean isInitialCheck);

    private native void N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(Buffer queueId, int length);

    private native int N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();

    private native void N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(Buffer queueId, int length);

    private native int N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();

    private native void N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(boolean muted, int gain);

    private native int NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM() throws UnsupportedOperationException;

    private native void NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(String kid, int bitRate, String mNativeDebugInfoString, int streamUnderMouse);

    private native boolean NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();

    private native void NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(String partition);

    private native void NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(String realmAndPartition);

    /**
     * Static and final with no arguments or result, so it can run before any player exists.
     */
    private static final native void NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();

    private native void NDZEQTU2RTQxQkEyNDYzQzkyMTY4MjJEQjQ2N0IzMjY(String value);

    private native void NDZEQjJGODhEMDgwNEQ0NkI5NTQzND9yzqp0RjBDRDIK(int realmAndPartition);

    private native boolean NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();

    private native void NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(String cookieStr, String password, String agentStr, String refString);

    private native void NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(float percent);

    private native void NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(int muted);

    private native void NTBCNjY1QzlDQ0VFNDU5MDgxQjI3RTc5NjU2Mzg2QkUK(double streamStartX, double seekRangeLength);

    /**
     * Converts a String argument into an int result on the native side and may throw
     * UnsupportedOperationException.
     */
    private native int NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(String value) throws UnsupportedOperationException;

    private native void NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(int index);

    private native boolean NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(String cookie, String key);

    private native Object[] NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();

    private native void NTlCRDk3MDUxNEU3NDk0QUJFQTA2NUU0MUZFQzc1QjIK();

    private native void NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();

    private native void NUQwODJBOEQxREZDNEU3MjhCOUU0MTk4OTdGMjVGOTA(int isFullScreen);

    private native void NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(String audioStreamType);

    private native void NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(int maxBitrate, int streamUnderMouse) throws IllegalArgumentException, UnsupportedOperationException;

    /**
     * Returns a float, unlike the int-returning natives around it.
     */
    private native float NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();

    private native void NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(String surfaceCreated);

    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(int streamUnderMouse, int masterStream);

    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(int streamUnderMouse, int left, boolean masterStream);

    private native void NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(boolean isEncrypted);

    private native void NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(boolean propertyName, Object formatInfo);

    /**
     * Returns a String built in native code, which may be null.
     */
    private native String NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();

    private native void Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(Object sessionId);

    private native String NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();

    private native void NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(int httpUrl);

    private native void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String sessionId);

    private native void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object audioSampleBuffer) throws IllegalArgumentException, UnsupportedOperationException;

    private native void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String cookie);

    private native void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String scheme);

    private native void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int bufOffset, int length);

    private native int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();

    private native int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE();

    private native int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK();

    private native int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int selectionThreshold);

    private native int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();

    private native void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();

    /**
     * Static and takes a single int, so like the other static natives it does not depend on any
     * player's fields.
     */
    private static native boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int fileName);

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();

    /**
     * Takes a double followed by an int. Its name extends the no-argument native declared just
     * above it.
     */
    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double seekableStreamStart, int bufferOffset);

    private native int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int signalId);

    private native int NzlDNDBFMDI2RTAyNEI3RjkwNDQ5MUFEQkU2MDVERTA(String options, int absoluteIndex) throws UnsupportedOperationException;

    private native void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String stringValue);

    /**
     * Declared final as well as native, so subclasses cannot replace this surface-handling entry
     * point. It receives the surface as a plain Object.
     */
    private final native void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object surface, String creationIdentifier);

    private native void ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(boolean isColor, Object spawnPoint) throws IllegalArgumentException, UnsupportedOperationException;

    private native int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();

    private native void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();

    private native void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String userAgent);

    private native void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();

    /**
     * The only native in this class that returns a long, so a value beyond the int range can come
     * back without truncation.
     */
    private native long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();

    private native int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM();

    private native void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean timeStamp);

    private final native void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();

    /**
     * Takes a single Object whose expected type is enforced only on the native side.
     */
    private native void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object timelineObject);

    private native int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY();

    private native void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();

    private native void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String bitRate);

    private native void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int leftMargin) throws IllegalStateException;

    private native void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int isMuted);

    private native void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int gain) throws UnsupportedOperationException;

    /**
     * Takes an Object and an int flag value. Any interpretation of the bits in that int is done
     * natively.
     */
    private native void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object msgStr, int billingTypeFlags);

    private native void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();

    private native void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0alef40sd(int dataItem);

    private native String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();

    /**
     * Returns a boolean and may throw UnsupportedOperationException instead of returning when the
     * native side does not support the query.
     */
    private native boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() throws UnsupportedOperationException;

    private native void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean bufferWatermark);

    private native void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean job);

}
