/*
 * A media player front end: most public calls first check isChildPlayerActive and, when it holds,
 * forward to delegatePlayer, and otherwise answer from this object's fields or its private
 * helpers. Managers are created on first request and re-bound to this player, DRM agents are
 * picked by drmType, and listeners live in copy-on-write sets. prepare wraps prepareAsync and
 * blocks on prepareLock until prepareDone is set. release tears everything down in a fixed order,
 * including removing this player's weak reference from the static playerRefs array. Subtitle text
 * is decoded according to the format reported by loadSubtitle.
 */
package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmRightsManager;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Once isChildPlayerActive is true, forwarding methods answer from delegatePlayer, so this
 * instance's own fields are not read for those calls.
 */
public class VOPlayer implements PlayerInterface {
	protected EventHandler eventHandler;

	// Audio management
	private static AudioManager audioManager = null;

	private enum WmkFlag {
		WMK_SURFACE_CHECKED, ENABLE_WMK_FOR_CLEAR_CONTENT
	};

	// Player states
	public enum PlayerState {
		/**
		 * getState picks a constant with values()[getStateIndex()], so the order of these
		 * constants is part of the mapping, and reordering them changes which state is reported.
		 */
		IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, BUFFERING, PLAYBACK_COMPLETE, PAUSED, 
		ERROR, RELEASED
	}

	/**
	 * In getVolume, the device type reads the system music stream and the player type returns
	 * playbackSpeed.
	 */
	public enum VOVolumeType {
		VOVolumeTypePlayer, VOVolumeTypeDevice
	}


	private boolean released = false;
	private static String certificateName;

	/**
	 * Caps the length of subtitleFiles; openSubtitleFile throws IllegalStateException once this
	 * many files are held.
	 */
	private static int MAX_SUBTITLES = 10;

	private int currentIndex = -1;
	private boolean buffering = false;
	/**
	 * Shared across instances; release decrements it only when this player was buffering and the
	 * count is above zero, so it never drops below zero there.
	 */
	private static int playerCount = 0;
	/**
	 * Static registry of weak player references; release finds its own slot by identity with
	 * contextRef and removes it with removeReference.
	 */
	private static WeakReference[] playerRefs;


	// Surface and UI components
	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSurfaceView surfaceView2 = null;
	private VOSurfaceViewOpenGL glSurfaceView = null;

	// Listener references
	private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
	/**
	 * Copy-on-write sets let listeners be added or removed while another thread iterates a
	 * snapshot; release empties them but keeps the set objects.
	 */
	private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
	private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
	private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
	private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
	private CopyOnWriteArraySet<OnErrorListener> errorListeners;
	private CopyOnWriteArraySet<OnInformationListener> informationListeners;
	private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

	private Object lock = null;
	private FrameCallbackHandler frameCallback = null;


	private int displayMode = 0;
	private PowerManager.WakeLock wakeLock = null;
	private float playbackSpeed = 1.0f;


	// System capabilities and managers
	private VOSystemInfo systemInfo = null;
	private VOTunerHandler tunerHandler = null;
	private VOTunerHandler secondaryTunerHandler = null;
	/**
	 * Emptied in release together with nextPlayer.
	 */
	ArrayList<VOPlayer> childPlayers = new ArrayList<VOPlayer>();
	/**
	 * Forwarding target while isChildPlayerActive holds; release releases it first and then drops
	 * it.
	 */
	private VOPlayer delegatePlayer = null;

	// Player instances
	private VOPlayer nextPlayer = null;
	private playbackListContent playbackList = null;
	private boolean eventPlaylistEnabled2;
	private boolean preopen = false;
	private boolean closeOnEnd = false;
	private String streamUrl = null;
	private String adUrl;
	private boolean prepared2 = false;
	/**
	 * PreopenThread moves PREOPENING back to CREATED when the surface wait fails, and release sets
	 * RELEASING.
	 */
	private LifecycleState state = LifecycleState.CREATED;
	private PrepareThread pendingTask = null;
	private VOPlaybackSessionReport sessionReport = null;
	private boolean hasSubtitleTracks = false;
	private boolean autoPlay = false;
	/**
	 * Boxed; release unboxes it in a plain if, so it has to be non-null by the time release runs.
	 */
	static Boolean autoStartEnabled;

	/**
	 * Null until the first subtitle file is opened, then replaced by a copy one element longer on
	 * each openSubtitleFile.
	 */
	private VOSubtitleFile[] subtitleFiles = null;

	private VOFingerprintData fingerprintData = null;

	private boolean abrAutomatic = true;
	private long lastPosition2 = 0;
	private static String defaultSubtitleEncoding;

	// Manager instances
	private VOVRManager vrManager;
	private VOSafeTVManager safeTVManager;
	private VOAdInsertionManager adInsertionManager;
	private VOSectionManager sectionManager;
	private VOPlaybackSessionStatistics sessionStatistics;
	private final Object prepareLock = new Object();
	// Set under prepareLock when a prepare ends, so a notify that comes before the wait is not lost.
	private boolean prepareDone;
	/**
	 * Selects which of the three agent fields internalGetCurrentMediaDrmAgent returns.
	 */
	private DrmAgent.EDrmType drmType;

	private DrmSession drmSession;

	private DrmRightsManager vodrmAgent;
	private DrmSessionState widevineAgent;
	private int retryCount;

	private boolean audioPlugPending;

	private MediaCasEventListener mediaCasListener;

	private boolean eventPlaylistEnabled;

	private VOAdBannerManager adBannerManager;

	private VOMediaCasAgent mediaCasAgent;

	FrameProvider thumbnailProcessor;


	private ConnectivityReceiver disposable;

	/**
	 * Closed in release; any exception from close is caught there so the rest of the teardown
	 * still runs.
	 */
	private AutoCloseable closeable;
	private VOSmartLibManager smartLibManager;

	private DisplayState displayManager;
	private String logTag;
	/**
	 * getState reports RELEASED when this is null or its referent is gone; release matches it
	 * against playerRefs before nulling it.
	 */
	private WeakReference contextRef;

	public static class IndexHolder {
		public int index = -1;
	}

	private static class Entry {
		int type;
		int index;
		long start;
		long end;
		String value;
	}

	
	/**
	 * Created lazily, and setPlayer(this) runs on every call, so the returned manager is always
	 * bound to this player.
	 */
	public VOSafeTVManager getSafeTVManager() {
		if (isChildPlayerActive()) {
			return delegatePlayer.getSafeTVManager();
		}
		if (this.safeTVManager == null) {
			this.safeTVManager = new VOSafeTVManager();
		}
		this.safeTVManager.setPlayer(this);
		return this.safeTVManager;
	}

	public VOSectionManager getSectionManager() {
		if (isChildPlayerActive()) {
			return delegatePlayer.getSectionManager();
		}
		if (this.sectionManager == null) {
			this.sectionManager = new VOSectionManager();
		}
		this.sectionManager.setPlayer(this);
		return this.sectionManager;
	}

	/**
	 * Unlike the other manager getters, nothing is created here, so this can return null;
	 * prepareAsync dereferences the same field directly.
	 */
	public VOSmartLibManager getSmartLibManager() {
		if (isChildPlayerActive()) {
			return delegatePlayer.getSmartLibManager();
		}
		return this.smartLibManager;
	}

	/**
	 * Runs the surface wait off the calling thread and reports the outcome through eventHandler or
	 * the lifecycle state.
	 */
	private class PreopenThread extends Thread {
		@Override
		public void run() {

			// On success message 11002 is posted and the thread returns without touching state.
			if (waitForSurface()) {
				Handler handler = eventHandler;
				if (handler != null) {
					Message message = handler.obtainMessage(11002);
					eventHandler.sendMessage(message);
					return;
				}
			}
			// Reached when the surface wait fails or there is no handler; only a player still in
			// PREOPENING is put back to CREATED, so a state changed meanwhile is left alone.
			if (LifecycleState.PREOPENING == state) {
				state = LifecycleState.CREATED;
			}

		}
	}




	@Override
	public PlayerState getState() {
		if (isChildPlayerActive()){
			return delegatePlayer.getState();
		}
		// A cleared weak referent is treated the same as a null contextRef.
		if (contextRef != null) {
			VOPlayer player = (VOPlayer) contextRef.get();
			if (player == null) {
				return PlayerState.RELEASED;
			}
			return PlayerState.values()[getStateIndex()];
		} else {
			return PlayerState.RELEASED;
		}
	}

	public String getStreamURL() {
		if (isChildPlayerActive()){
			return delegatePlayer.getStreamURL();
		}
		// refreshStreamUrl runs first so the returned streamUrl is current.
		refreshStreamUrl();
		return streamUrl;
	}

	public String getStreamUri() {
		if (isChildPlayerActive()){
			return delegatePlayer.getStreamUri();
		}
		// Returns the value stored by setStreamUri.
		return adUrl;
	}
	

	@Override
	public VOSubtitle getSubtitle(int index)
			throws UnsupportedEncodingException {
		if (isChildPlayerActive()){
			return delegatePlayer.getSubtitle(index);
		}
		VOSubtitle os = new VOSubtitle("emptySub");
		// loadSubtitle fills os; when it returns false the method returns null instead of an empty
		// subtitle.
		if(loadSubtitle(os,index)) {
			switch (os.getFormat()) {

			// No break, so format 0 falls through and is handled exactly like format 1.
			case 0:

			case 1:
				// Use the configured encoding unless UTF-8 decoding does not round-trip, then fall back to Cp1252
				boolean flag;
				// certificateName is static and is set from defaultSubtitleEncoding when a
				// subtitle file is opened. When it is null, UTF-8 is used.
				String encG = certificateName != null ? certificateName : "UTF-8";

				// The check re-encodes with getBytes() and compares lengths. On Android the
				// default charset is UTF-8, so a lone 0xE9 byte decodes to U+FFFD, re-encodes as 3
				// bytes instead of 1, sets flag false and selects Cp1252.
				if (encG.equals("UTF-8")) {
					String str;

					str = new String(os.getRAWText(), "UTF-8");

					if (str.getBytes().length != os.getRAWText().length) {
						flag = false;
					} else {
						flag = true;
					}
				} else {
					// A non-UTF-8 configured encoding is applied without any round-trip check.
					flag = true;
				}

				byte[] dataG = os.getRAWText();
				if (flag) {
					os.setText(dataG, encG);
				} else {
					os.setText(dataG, "Cp1252");
				}
				break;
			// Formats 2 and 3 use fixed charsets whatever certificateName holds.
			case 2:
				os.setText(os.getRAWText(), "UTF-8");
				break;
			case 3:
				os.setText(os.getRAWText(), "UTF-16LE");
				break;
			default:
				os.setText(os.getRAWText(), "unicode");
				break;
			}
		} else {
			return null;
		}
		return os;
	}

	@Override
	public VOSubtitleFile[] getSubtitleFiles()  {
		if (isChildPlayerActive()){
			return delegatePlayer.getSubtitleFiles();
		}
		return subtitleFiles;
	}

	@Override
	public VOSubtitleTrack[] getSubtitleTracks() {
		if (isChildPlayerActive()){
			return delegatePlayer.getSubtitleTracks();
		}
		return (VOSubtitleTrack[]) loadSubtitleTracks();
	}

	/**
	 * 
	 * Get useful size to display TIF overlay.
	 * 
	 * @param aspectRatioWidth
	 *            width of customer player.
	 * @param aspectRatioHeight
	 *            height of customer player.
	 * @return size in customer referential.
	 */
	@Override
	public Rect getTIFLayoutSurface(int aspectRatioWidth, int aspectRatioHeight) {
		if (isChildPlayerActive()){
			return delegatePlayer.getTIFLayoutSurface(aspectRatioWidth, aspectRatioHeight);
		}
		// RTP and UDP streams pass -1 instead of displayMode; the video size and pixel aspect
		// ratio come from this player's own getters.
		return VOUtils.getMediaCodecSurfacePosition(
				(isRtpOrUdpStream2() ? -1 : displayMode), getVideoWidth(),
				getVideoHeight(), getPixelAspectRatio(), aspectRatioWidth,
				aspectRatioHeight);

	}

	public VOVRManager getVRManager() {
		if (isChildPlayerActive()){
			return delegatePlayer.getVRManager();
		}

		if (this.vrManager == null) {
			this.vrManager = new VOVRManager(this);
		}
		this.vrManager.setPlayer(this);
		return this.vrManager;
	}

	/**
	 * 
	 * Used to know if we are in video experiences mode
	 * 
	 * @return state of video experience mode
	 * @throws UnsupportedOperationException
	 */
	public int getVideoExperienceMode() throws UnsupportedOperationException {
		if (isChildPlayerActive()){
			return delegatePlayer.getVideoExperienceMode();
		}
		return readVideoExperienceMode();
	}



	@Override
	public int getVideoHeight() {
		if (isChildPlayerActive()){
			return delegatePlayer.getVideoHeight();
		}
		return readVideoHeight();
	}

	@Override
	public int getVideoWidth() {
		if (isChildPlayerActive()){
			return delegatePlayer.getVideoWidth();
		}
		return readVideoWidth();
	}

	@Override
	public float getVolume(VOVolumeType oVType) {
		if (isChildPlayerActive()){
			return delegatePlayer.getVolume(oVType);
		}

		// Ratio of current to maximum music-stream volume, for example 7 of 15 gives about 0.467.
		// The cast happens before the division, so the division is in float and a zero maximum
		// gives NaN or Infinity rather than an exception.
		if (VOVolumeType.VOVolumeTypeDevice == oVType && audioManager != null) {
			int maxVolume = audioManager
					 	.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ maxVolume;
		}
		// The player type reports playbackSpeed, which starts at 1.0. The device type with no
		// AudioManager also ends at the final 1.0.
		if (VOVolumeType.VOVolumeTypePlayer == oVType) {
			return playbackSpeed;
		}
		return 1.0f;
	}


	protected void setAudioIndex(final int index) {
		applyAudioIndex(index);
	}


	protected void setStreamUri(String uri)
			throws IOException, IllegalArgumentException {
		// The log and the backend marker are written before validation, so a rejected URI is still
		// recorded.
		VOCrashReporter.logEvent(logTag,"java6: " + uri);
		setBackendUrl("java6");
		// Null and empty URIs are rejected before adUrl or the stored URI change, so a failed call
		// leaves the previous value.
		if (uri == null)
			throw new IllegalArgumentException("Exception 30000");
		if (uri.isEmpty())
			throw new IllegalArgumentException("Exception 30001");
		if (uri.contains(" "))
			;

		adUrl = uri;
		storeStreamUri(uri);
	}



	protected void clearPendingState() {
		clearPendingFlags();
	}

	public boolean hasInternalScreen() {
		if (isChildPlayerActive()){
			return delegatePlayer.hasInternalScreen();
		}

		return displayManager.hasInternalScreen();

	}



	protected void setVideoDelay(final int delayMs) {
		applyVideoDelay(delayMs);
	}


	/**
	 * Does not forward to delegatePlayer. A switch on a null drmType throws NullPointerException,
	 * and any other type returns null.
	 */
	public VOBaseMediaDrmAgent internalGetCurrentMediaDrmAgent() {

		VOBaseMediaDrmAgent agent = null;

		switch (drmType) {
			case DRM_TYPE_PLAYREADY:
				agent = drmSession;
				break;
			case DRM_TYPE_WIDEVINE:
				agent = widevineAgent;
				break;
			case DRM_TYPE_VODRM:
				agent = vodrmAgent;
				break;
			default:
				break;
		}

		return agent;
	}

	public void internalSetUpdateRightsMode(int updateRightsMode) {

		nativeMP_setUpdateRightsMode(updateRightsMode);
	}

	public boolean isABRAutomaticMode() {
		if (isChildPlayerActive()){
			return delegatePlayer.isABRAutomaticMode();
		}
		return abrAutomatic;
	}

	public boolean isExternalScreenRendering() {
		if (isChildPlayerActive()){
			return delegatePlayer.isExternalScreenRendering();
		}

		return displayManager.isExternalScreenRendering();
	}



	@Override
	public boolean isHttpStreamingAlternateAudioOnly() {
		if (isChildPlayerActive()){
			return delegatePlayer.isHttpStreamingAlternateAudioOnly();
		}

		return isAlternateAudioOnly(); 
	}

	public boolean isHttpStreamingEventPlaylistEnabled() {
		if (isChildPlayerActive()){
			return delegatePlayer.isHttpStreamingEventPlaylistEnabled();
		}
		// Either of the two flags enables the event playlist.
		return (eventPlaylistEnabled2 || eventPlaylistEnabled);
	}

	public boolean isLooping() {
		if (isChildPlayerActive()){
			return delegatePlayer.isLooping();
		}
		return isLoopEnabled();
	}

	public boolean isMuted() {
		if (isChildPlayerActive()){
			return delegatePlayer.isMuted();
		}
		return isMutedFlag();
	}

	public boolean isNotInternalScreen() {
		if (isChildPlayerActive()){
			return delegatePlayer.isNotInternalScreen();
		}

		return displayManager.isNotInternalScreen();
	}

	@Override
	public boolean isPlaying() {
		if (isChildPlayerActive()){
			return delegatePlayer.isPlaying();
		}

		return isAgentReady();
	}

	@Override
	public boolean isPrimaryContentPlaying() {
		if (isChildPlayerActive()){
			return delegatePlayer.isPrimaryContentPlaying();
		}
		return isPrimaryContentActive();
	}


	public boolean isTunnelingSupported() {
		if (isChildPlayerActive()){
			return delegatePlayer.isTunnelingSupported();
		}

		// Reads the systemInfo field directly, so systemInfo must be set before this is called.
		return systemInfo.isTunnelingSupported;
	}

	protected void setDisplayState(boolean state) {
		applyDisplayState(state);
	}




	protected VOCachedRange[] getCachedRanges() {
		return (VOCachedRange[]) loadCachedRanges();
	}



	@Override
	public VOSubtitleFile openSubtitleFile(final String path)
			throws IOException, UnsupportedOperationException {
		if (isChildPlayerActive()){
			return delegatePlayer.openSubtitleFile(path);
		}
		// The short form passes empty strings for the other two arguments.
		return openSubtitleFile(path, "", "");
	}

	public VOSubtitleFile openSubtitleFile(final String paramString1,
			final String paramString2, final String paramString3)
			throws IOException, UnsupportedOperationException {
		if (isChildPlayerActive()){
			return delegatePlayer.openSubtitleFile(paramString1, paramString2, paramString3);
		}

		// i becomes both the new array length and the number given to VOSubtitleFile. For example,
		// 3 files held gives i = 4, and 10 held gives -1 and the exception below.
		int i = 0;
		clearSubtitles2();
		
		// Determine the next available slot
		if (subtitleFiles == null) {
			i = 1;
		} else {
			if (subtitleFiles.length < MAX_SUBTITLES) {
				i = subtitleFiles.length + 1;
			} else {
				i = -1;
			}
		}
		if (i < 0) {
			throw new IllegalStateException("Exception 30004");
		}

		// Create and store the new subtitle file
		VOSubtitleFile localb = new VOSubtitleFile(paramString1, i,
				paramString2, paramString3, new WeakReference<VOPlayer>(this));
		registerSubtitleFile(paramString1, localb.getFileId());
		// The static certificateName is set from defaultSubtitleEncoding, so getSubtitle on every
		// player decodes with the encoding current at the last open.
		certificateName = defaultSubtitleEncoding;

		hasSubtitleTracks = true;
		// hasSubtitleTracks is set and the update posted before the new file is added to
		// subtitleFiles.
		postProgressUpdate();

		// Create a new array with the additional file
		VOSubtitleFile[] newFiles = new VOSubtitleFile[i];
		// Copies the i - 1 existing entries and puts the new file last; with i = 1 the loop body
		// never runs, so a null subtitleFiles is not read.
		for (int j = 0; j < i - 1; j++) {
			newFiles[j] = subtitleFiles[j];
		}
		newFiles[i - 1] = localb;
		subtitleFiles = newFiles;

		return localb;
	}




	@Override
	public void pause() {
		if (isChildPlayerActive()){
			delegatePlayer.pause();
			return;
		}
		// pause() is pause(false).
		pause(false);
	}


	public void pause(boolean paramBoolean) {
		if (isChildPlayerActive()){
			delegatePlayer.pause(paramBoolean);
			return;
		}
		VOCrashReporter.logEvent(logTag,"java2");

		setBackendUrl("java2");

		// The keep-awake hold is dropped before the pause request is passed on.
		setKeepAwake(false);
		setPauseRequested(paramBoolean);
	}

	
	@Override
	public void prepare() throws IOException {
		if (isChildPlayerActive()){
			delegatePlayer.prepare();
			return;
		}
		// This call blocks, so it is rejected on the main looper. It waits on prepareLock until
		// prepareDone is set, and an interrupt ends the wait with an InterruptedIOException.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException();
		}

		// prepareDone is reset before prepareAsync, so a flag left from an earlier prepare cannot
		// end this wait at once.
		synchronized (prepareLock) {
			prepareDone = false;
		}
		// Called without holding prepareLock, so code that ends the prepare can take the lock and
		// set prepareDone.
		prepareAsync();
		try {
			synchronized (prepareLock) {
				// The loop re-checks the flag, so a spurious wakeup does not end the wait early.
				while (!prepareDone) {
					prepareLock.wait();
				}
			}
		} catch (InterruptedException e) {
			// The interrupt flag is restored before converting to the IOException subtype that
			// prepare is declared to throw.
			Thread.currentThread().interrupt();
			throw new InterruptedIOException();
		}
	}

	
	@Override
	public void prepareAsync() {
		if (isChildPlayerActive()){
			delegatePlayer.prepareAsync();
			return;
		}

		// smartLibManager must be non-null here; when enabled it runs the prepare instead of
		// prepareForPlayback.
		if (smartLibManager.isEnabled()) {
			smartLibManager.prepareAsync();
		} else {
			prepareForPlayback();
		}
	}

	protected void redirectStreamPlaybackIfRequired(final String paramString) {
	}

	
	@Override
	public void release() {
		VOCrashReporter.logEvent(logTag,"java4");

		setBackendUrl("java4");

		// The delegate is released and dropped first, so later forwarding checks stop reaching it.
		if (delegatePlayer != null) {
			delegatePlayer.release();
			delegatePlayer = null;
		}

		if (VOSmartLibManager.isAvailable() && this.smartLibManager != null) {
			this.smartLibManager.release();
		}
		this.nextPlayer = null;
		this.childPlayers.clear();
		setLifecycle(null);

		if (disposable != null) {
			disposable.dispose();
		}

		try {
			if (closeable != null) {
				closeable.close();
				closeable = null;
			}
		} catch (Exception e) {
		}

		if (adBannerManager != null) {
			adBannerManager.reset();
		}

		if (frameCallback != null) {
			frameCallback.unregisterHandler(eventHandler);
			frameCallback = null;
		}

		// Only one view is notified: the surface view if present, otherwise the overlay view.
		if (hasSurfaceOverlay()) {
			if (surfaceView != null) {
				surfaceView.notifyEvent(-1, 20004);
			} else if (overlayView != null) {
				overlayView.notifyEvent(-1, 20004);
			}
		}
		setKeepAwake(false);
		updateKeepScreenOn();

		// Clear listeners
		preparedListeners.clear();
		bufferingListeners.clear();
		downloadListeners.clear();
		completionListeners.clear();
		seekListeners.clear();
		errorListeners.clear();
		informationListeners.clear();
		videoSizeListeners.clear();

		surfaceView = null;
		glSurfaceView = null;
		// The released flag is set before pendingTask is cancelled and before the lifecycle moves
		// to RELEASING.
		released = true;

		if (pendingTask != null) {
			pendingTask.cancel();
			pendingTask = null;
		}

		state = LifecycleState.RELEASING;
		// buffering is cleared together with the decrement, so the count is lowered at most once
		// per buffering period.
		if (buffering && playerCount > 0) {
			playerCount--;
			buffering = false;
		}

		sessionReport = null;
		lastPosition2 = 0;

		cancelReconnect();
		int index = -1;
		// The slot is found while contextRef still holds the reference, so contextRef is cleared
		// only after removeReference. If no slot matches, index stays -1 and nothing is removed.
		for (int i = 0; i < playerRefs.length; i++) {
			if (playerRefs[i] == contextRef) {
				index = i;
			}
		}
		if (index >= 0) {
			playerRefs = removeReference(playerRefs, index);
		}
		contextRef = null;

		fingerprintData.setData(null, 0);
		prepared2 = false;

		saveBufferSettings();
		clearSubtitles2();
		clearStreamState();
		clearSubtitles();

		audioPlugPending = false;
		cancelPendingTasks();

		releaseDrm();

		// The CAS listener is removed before closeVrm. The cast requires the agent to be a
		// VOMediaCasAgentVRMGeneric, otherwise ClassCastException is thrown.
		if (mediaCasAgent != null) {
			mediaCasAgent.removeMediaCasEventsListener(this.mediaCasListener);
			((VOMediaCasAgentVRMGeneric)mediaCasAgent).closeVrm();
			mediaCasAgent = null;
		}

		if (lock != null) {
			lock = null;
		}

		eventPlaylistEnabled = false;
		sessionStatistics = null;

		if (thumbnailProcessor != null) {
			thumbnailProcessor.release();
			thumbnailProcessor = null;
		}

		adInsertionManager = null;
		sectionManager = null;
		if (tunerHandler != null) {
			tunerHandler = null;
		}

		if (secondaryTunerHandler != null) {
			secondaryTunerHandler = null;
		}

		VOCrashReporter.logEvent(logTag,"java8");
		setBackendUrl("java8");

		// The report header is set only when autoStartEnabled is true, after the final log marker.
		if(autoStartEnabled) {
			VOCrashReporter.setReportHeader("[]\n");
		}
	}


	/**
	 * Each remove forwards when a child player is active. Removing a listener not in the set
	 * leaves it unchanged.
	 */
	public void removeOnBufferingUpdateListener(
			final OnBufferingUpdateListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnBufferingUpdateListener(listener);
			return;
		}

		bufferingListeners.remove(listener);
	}

	public void removeOnCompletionListener(final OnCompletionListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnCompletionListener(listener);
			return;
		}

		completionListeners.remove(listener);
	}

	public void removeOnDownloadUpdateListener(
			final OnDownloadUpdateListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnDownloadUpdateListener(listener);
			return;
		}

		downloadListeners.remove(listener);
	}
	
	public void removeOnErrorListener(final OnErrorListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnErrorListener(listener);
			return;
		}

		errorListeners.remove(listener);
	}

	public void removeOnInformationListener(
			final OnInformationListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnInformationListener(listener);
			return;
		}

		informationListeners.remove(listener);
	}

	public void removeOnPreparedListener(final OnPreparedListener onPreparedListener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnPreparedListener(onPreparedListener);
			return;
		}

		preparedListeners.remove(onPreparedListener);
	}

	public void removeOnSeekCompleteListener(
			final OnSeekCompleteListener listener) {
		if (isChildPlayerActive()){
			delegatePlayer.removeOnSeekCompleteListener(listener);
			return;
		}

		seekListeners.remove(listener);
	}




	/**
	 * getConfiguration copies the four URL fields inherited from the Widevine CAS agent into an
	 * AgentConfiguration at the moment of the call.
	 */
	private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
		private WidevineCasAgent(Context context) {
			super(context);
		}

		@Override
		public AgentConfiguration getConfiguration() {
			return new AgentConfiguration(this.mProvisioningUrl, this.mRightUrl, this.mLoginUrl, this.mLicenserUrl);
		}
	}


	/**
	 * Same snapshot as WidevineCasAgent, taken from the VODRM agent's inherited URL fields.
	 */
	private class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {
		private VodDrmCasAgent(Context context) {
			super(context);
		}

		@Override
		public AgentConfiguration getConfiguration() {
			return new AgentConfiguration(this.mProvisioningUrl, this.mRightUrl, this.mLoginUrl, this.mLicenserUrl);
		}
	}


	/**
	 * Lets both CAS agent subclasses hand out their URLs as an AgentConfiguration.
	 */
	private interface ConfigurationProvider {
		AgentConfiguration getConfiguration();
	}


	/**
	 * All fields are final, so a configuration keeps the URLs as they were when getConfiguration
	 * built it, even if the agent's fields change later.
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

	/**
	 * Instances are kept in bufferingListeners and dropped when release clears that set.
	 */
	public interface  OnBufferingUpdateListener {

		void onBufferingUpdate(VOPlayer mp, int percent);
	
	}
}
