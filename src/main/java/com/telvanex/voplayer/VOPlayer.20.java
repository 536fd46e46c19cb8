/*
 * Turns the player's numeric event messages into playback state changes, side actions and
 * callbacks to the registered listener sets, all on an Android Handler. The message's what selects
 * the event family, and for what 200 its arg1 (type) and arg2 (extra) select the branch. The
 * handler shares state with the enclosing player: the playback state, the prepare and surface
 * locks that wake blocked threads, the DRM engine and error code, the alternate-bitrate rank and
 * the lazily created thumbnail provider. While the player is flagged initialized, most events are
 * dropped, errors are held, and surface events can be forwarded to a delegate player.
 */
package com.telvanex.voplayer;

import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.TextureView;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {

    private static int staticMode;
    /**
     * When true, updateReportHeader runs after a prepare finishes (what 1) and after info extra
     * 8005 marks PLAYING; being a boxed Boolean, it must be set before those events arrive or
     * unboxing throws.
     */
    static Boolean autoStartEnabled;
    private int selectedMode = -1;
    /**
     * While this is 0 the handler drops every message before reading any of its fields.
     */
    private long sessionToken = 0L;
    /**
     * Receives the video size on what 5 and the ad displays on info extras 11007/11008; on what
     * 11001 its render view decides whether opening runs on a separate thread.
     */
    private VOSurfaceView surfaceView = null;
    /**
     * Also receives the video size on what 5; together with surfaceView, its presence enables
     * re-posting of subtitle info types 2100/2200.
     */
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    /**
     * Its value, together with lastUpdateTime, is passed to applyFrameRateUpdate on what 11003, so
     * it must be non-null when that event arrives.
     */
    private FrameCallback frameCallback = null;
    private long lastUpdateTime = 0L;
    private PowerManager.WakeLock wakeLock = null;
    private float scaleFactor = 1.0F;
    private VOSystemInfo systemInfo = null;
    private int codecsType = -1;
    /**
     * When set, a stop (what 2) switches to the next content of the playback list instead of
     * completing, and once initialized, surface events 12000–12002 go to this player's handler
     * instead.
     */
    private VOPlayer delegatePlayer = null;
    /**
     * When set, listeners receive it as the event source instead of this player, and a finished
     * prepare is reported as information 11400/11402 instead of onPrepared.
     */
    private VOPlayer nextPlayer = null;
    /**
     * When true, the handler filters events and parks errors in pendingMessage instead of calling
     * the error and completion listeners.
     */
    protected boolean initialized = false;
    /**
     * A what-100 copy of the latest error, carrying the same arg1, arg2 and obj, built only while
     * initialized.
     */
    private Message pendingMessage = null;
    private int firstIndex = -1;
    private int secondIndex = -1;
    private int thirdIndex = -1;
    private PreferredAudioCodecType preferredAudioCodecType = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String primaryText = null;
    private String secondaryText = null;
    private boolean optionEnabled = false;
    private int trackIndex = -1;
    private boolean secondaryEnabled = false;
    /**
     * Set to PREPARED on what 1, STOPPED on what 2, CREATED on error 100 and PLAYING on info extra
     * 8005; what 11001 begins opening only when the state is PREOPENING.
     */
    private PlaybackState state = PlaybackState.CREATED;
    /**
     * Text event handler that receives the what-0 re-posts of info types 2100 and 2200.
     */
    private TextEventHandler eventHandler = null;
    private boolean hasSubtitleTracks = false;
    private boolean featureEnabled = true;
    /**
     * Filled with a new direct buffer on info extra 2004 and emptied on 2005; both paths
     * dereference it, so it must be set before those events.
     */
    private VOFingerprintData fingerprintData = null;
    /**
     * Throttle for updateDebugInfo: on extra 1001, once this positive time has passed it is pushed
     * 500 ms past now, e.g. at 10000 with a value of 9900 it becomes 10500, and later 1001 events
     * before 10500 skip the update.
     */
    private long startTimeMs = 0L;
    /**
     * 1-based rank of the current HTTP streaming bitrate among the alternates: it starts at 1 and
     * gains one per alternate with a lower bitrate.
     */
    private int altBitrateIndex = 0;
    private int altBitrateCount = 0;
    VOAlternateInfo[] alternateInfos = null;
    private boolean adPlaying = false;
    /**
     * Counts info extras 4001 and 4002; nothing else in this handler reads it.
     */
    private int errorCount = 0;
    /**
     * Set from info type 1300 as extra / 100.0, so an extra of 45 gives 0.45.
     */
    private double progressRatio;
    /**
     * Notified, with prepareDone set, when a prepare ends, either on event 1 or on error 100.
     * notify wakes only one waiting thread.
     */
    private final Object prepareLock = new Object();
    private boolean prepareDone;
    /**
     * When firstSurfaceWaiting is true, what 12001 wakes the thread waiting on this lock instead
     * of calling updateSurface(surfaceView, 0); secondSurfaceLock pairs with secondSurfaceWaiting
     * and 12002 the same way.
     */
    private final Object firstSurfaceLock = new Object();
    private final Object secondSurfaceLock = new Object();
    private boolean secondSurfaceWaiting;
    private boolean firstSurfaceWaiting;
    private EDrmEngineType drmEngineType;
    private DrmSession drmSession;
    /**
     * When non-zero, info type 1400 and extra 3003 pass it to setAdIndexAndClear instead of doing
     * any DRM key work.
     */
    private int ckError;
    private boolean playbackFlag;
    private PlayerMonitor monitor;
    /**
     * Turned on by info extra 1004 and off by 1005, where the thumbnail provider is also
     * suspended.
     */
    private boolean thumbnailEnabled;
    /**
     * Created by the handler on info 17000/17004 when absent, then configured with the
     * ThumbnailContext carried in that message.
     */
    FrameProvider thumbnailProcessor;
    /**
     * When enabled, decides whether info extra 1018 reaches the listeners; it must be non-null
     * when that event arrives.
     */
    private VOSmartLibManager smartLibManager;
    private boolean serverEventReceived;
    private String playerLabel;
    /**
     * This player's own handler; a player that delegates to this one forwards surface events here,
     * and extras 2004/2005 drop their queued duplicates from it.
     */
    protected EventHandler eventHandler2;
    /**
     * Each listener set is iterated over a snapshot, so a listener may register or unregister
     * during dispatch without a ConcurrentModificationException; any set may be null, and every
     * dispatch checks for that.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeListeners;

    /**
     * In error dispatch only the value returned by the last listener iterated counts: true keeps
     * the completion listeners from being called.
     */
    public interface OnErrorListener {
        boolean onError(VOPlayer mp, int what, int extra);
    };
	
    public static class IndexHolder {
        public int index = -1;
    }

    /**
     * The type of obj depends on the codes: StateInfo for extra 8008, Integer for 11102/11103,
     * VOSection, VOAdMarker, AdTunnelInformation, parental control data or null.
     */
    public interface OnInformationListener {
        boolean onInformation(VOPlayer mp, int what, int extra, Object obj);
    }
    
    public static class StateInfo {
		public PlayerState oldState = PlayerState.IDLE;
		public PlayerState newState = PlayerState.IDLE;
        /**
         * The ints are PlayerState ordinals; a value outside values() makes the lookup throw
         * ArrayIndexOutOfBoundsException.
         */
        public StateInfo(final int oldStateInt, final int newStateInt) {
			oldState = PlayerState.values()[oldStateInt];
			newState = PlayerState.values()[newStateInt];
		}
        public StateInfo(final PlayerState oldState, final PlayerState newState) {
			this.oldState = oldState;
			this.newState = newState;
		}
    };

    /**
     * Handed to listeners as obj for info type 11000 with extras 11013–11018, but only when the
     * message carries an object.
     */
    public static class AdTunnelInformation {
        public String tunnelType;
        public int totalDuration;
        public int numberAds;
        public int numberVideoAds;
        public int startPosition;
        public int contentId;
        public String mimeType;
        public int duration;

        public AdTunnelInformation(String tunType, int totalDur, int nbAds, int nbVideoAds, int videoStartPos, int contentId, String mimeType, int videoDur) {
            this.tunnelType = tunType;
            this.totalDuration = totalDur;
            this.numberAds = nbAds;
            this.numberVideoAds = nbVideoAds;
            this.startPosition = videoStartPos;
            this.contentId = contentId;
            this.mimeType = mimeType;
            this.duration = videoDur;
        }
    }

    private static class BufferInfo {
        int videoWidth;
        int videoHeight;
        long startTime;
        long endTime;
        String label;
    }

    /**
     * Carried as the obj of info 17000/17004 and handed to the thumbnail FrameProvider.
     */
    public static class ThumbnailContext {
        public ThumbnailTrackInfo[] thumbnailTrackInfo;
        public long duration;
        public int startNumber;
        public int nbThumbnailTracks;
        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
    }

    /**
     * The handler builds one with every field left at its default when it has to create a
     * FrameProvider.
     */
    public static class ScrubbingConfiguration {
        public long liveStartPosition;
        public boolean isRedirectAsPermanent;
        public HashMap<ThreadPriority,Integer> threadPriority;
        public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;

    }

    // Dispatches player events to the registered listeners.
    protected class EventHandler extends Handler {
        /**
         * Always the enclosing instance; myPlayer below can differ and is what listeners receive.
         */
        private VOPlayer player = VOPlayer.this;
		private String name;

        @Override
		public void handleMessage(Message msg) {
            // Replaced by a re-posted copy in the subtitle case of what 200; the final information
            // dispatch and onInformationReceived read this variable, not msg.
            Message current = msg;
            if (player.sessionToken == 0L) {
                return;
            }
            final boolean isInitialized = initialized;
            boolean startOpening = true;
            // once initialized, only a subset of the events is handled
            if (isInitialized) {
                // For example, while initialized, what 200 with arg2 3003 passes this filter, but
                // a what-3 buffering update is dropped.
                if (1 != msg.what && 100 != msg.what && 11001 != msg.what) {
                    if (11402 != msg.arg2 && 11401 != msg.arg2 && 11404 != msg.arg2 && 11002 != msg.what && 3003 != msg.arg2
                            && 12002 != msg.what && 12000 != msg.what && 12001 != msg.what) {
                        return;
                    }
                }
            }
            if (isInitialized && null != delegatePlayer) {
                if (12002 == msg.what || 12000 == msg.what || 12001 == msg.what) {
                    // A copy is sent because the Looper recycles msg once handleMessage returns,
                    // and a message already being dispatched cannot be queued again.
                    delegatePlayer.eventHandler2.sendMessage(Message.obtain(msg));
                    return ;
                }
            }
                
            // Listener callbacks name nextPlayer as the source when one is set, so listeners see
            // the player that continues the playback.
            VOPlayer myPlayer = player;
            if (nextPlayer != null) {
                myPlayer = nextPlayer;
            }
				
            switch (msg.what) {
                case 1: {
                        state = PlaybackState.PREPARED;							
                        updateVolumeForPlayerType();							
                        // Worked rank: with alternates at 500, 1000 and 2000 and a current bitrate
                        // of 1500, two alternates are lower, so altBitrateIndex ends at 3.
                        alternateInfos = getAlternatesInfo();
                        if (null != alternateInfos) {
							altBitrateCount = alternateInfos.length;
                            altBitrateIndex = 1;
                            int httpAltBitrate = getHttpStreamingAlternateBitrate();
                            for (int i = 0; i < altBitrateCount; i++) {
                                if (alternateInfos[i].getBitrate() < httpAltBitrate) {
                                    altBitrateIndex++;
                                }
                            }
                        }
                        // Waiters are woken before any listener runs; since prepareDone is also
                        // set on error 100, a waiter has to read state (PREPARED or CREATED) to
                        // know which outcome occurred.
                        synchronized (prepareLock) {
                            prepareDone = true;
                            prepareLock.notify();
                        }
                        // An initialized player only updates its state, rank and waiters here; no
                        // scaling and no prepared callbacks run.
                        if (!initialized) {
                            applyVideoScaling();
                            if ((nextPlayer != null) && (informationListeners != null)) {
                                for (final OnInformationListener n : informationListeners) {
                                    n.onInformation(myPlayer, 11400, 11402, null);
                                }
                            } else {
                                if (preparedListeners != null) {
                                    for (final OnPreparedListener n : preparedListeners) {
                                        n.onPrepared(myPlayer);
                                    }
                                }
                            }
                        }
                        if (autoStartEnabled) {
                            updateReportHeader();
                        }
                        return;
                    }
                case 2: {
                        state = PlaybackState.STOPPED;
                        // With a delegate, the end of one item is reported as information
                        // 11400/11403 and playback moves on instead of completing.
                        if (null != delegatePlayer) {
                            if (informationListeners != null) {
                                for (final OnInformationListener n : informationListeners) {
                                    n.onInformation(myPlayer, 11400, 11403, null);
                                }
                            }
                            switchToNextContentInPlaybackList();
                        } else {
                            if (completionListeners != null) {
                                for (final OnCompletionListener n : completionListeners) {
                                    n.onCompletion(myPlayer);
                                }
                            }
                            // Without a delegate, the end of playback also releases the keep-awake
                            // request.
                            setKeepAwake(false);
                        }
						return;
                    }
                case 3:
                    if (bufferingListeners != null) {
                        for (final OnBufferingUpdateListener n : bufferingListeners) {
                            // arg1 is passed through unchanged as the buffering value.
                            n.onBufferingUpdate(myPlayer, msg.arg1);
                        }
                    }
                    return;
                case 4: {
                        // Internal seek handling runs before the listeners, so they observe its
                        // result.
                        handleSeekComplete();
                        if (seekListeners != null) {
                            for (final OnSeekCompleteListener n : seekListeners) {
                                n.onSeekComplete(myPlayer);
                            }
                        }
                        return;
                    }
                case 5: {
                        if (videoSizeListeners != null) {
                            for (final OnVideoSizeChangedListener n : videoSizeListeners) {
                                // arg1 is the width and arg2 the height, in that order, for the
                                // listeners and for both views.
                                n.onVideoSizeChanged(myPlayer, msg.arg1, msg.arg2);
                            }
                        }
                        if (surfaceView != null) {
                            surfaceView.setVideoSize(msg.arg1, msg.arg2);
                        }
						if (overlayView != null) {
							overlayView.setVideoSize(msg.arg1, msg.arg2);
						}
						return;
                    }
                case 6: {
                        if (downloadListeners != null) {
                            for (final OnDownloadUpdateListener n : downloadListeners) {
                                n.onDownloadUpdate(myPlayer, msg.arg1);
                            }
                        }
                        return;
                    }
                case 11001: {
						// resetState runs on every 11001, even when the state is not PREOPENING
						// and nothing is opened.
						resetState();
						if (PlaybackState.PREOPENING == state) {
                            if (null != surfaceView) {
                                TextureView view = (TextureView) surfaceView.getRenderView();
                                // A TextureView without a texture surface, or no TextureView and
                                // no surface holder, means the surface is not ready yet.
                                if ((!hasTextureSurface() && view != null)
                                        || (!hasSurfaceHolder() && view == null)) {				
									// no usable surface yet: open from a separate thread
                                    PreopenThread pt = new PreopenThread();
                                    pt.start();
									startOpening = false;
								}
							}
							// Opening starts here only when no PreopenThread was started, so it
							// never runs twice.
							if (startOpening) {
								beginOpen();
							}
						}
						break;
					}
                case 11002:
                    // Unlike 11001, this opens without checking the state or the surface.
                    beginOpen();
                    break;
                case 11003:
                    applyFrameRateUpdate(lastUpdateTime, frameCallback.value);
                    break;
                case 11004:
                    applyVideoSize();
                    break;
                case 11005:
                    clearSubtitles3();
                    break;
                case 12000: {
                        Object obj = msg.obj;
                        if (obj != null) {
                            // obj must be a VOSurfaceView; a null obj leaves the surface
                            // unchanged.
                            player.updateSurface((VOSurfaceView) obj, 1);
                        }
                        break;
                    }
                case 12001:
                    handleSurfaceChange();
                    // A thread waiting for this surface is woken instead of rebinding; otherwise
                    // surfaceView is rebound with mode 0.
                    if (firstSurfaceWaiting) {
                        synchronized (firstSurfaceLock) {
                            firstSurfaceLock.notify();
                        }
                    } else {
                        updateSurface(surfaceView, 0);
                    }
                    break;
                case 12002:
                    handleSurfaceChange();
                    if (secondSurfaceWaiting) {
                        synchronized (secondSurfaceLock) {
                            secondSurfaceLock.notify();
                        }
                    } else {
                        updateSurface(surfaceView, 0);
                    }
                    break;
                case 19000:
                    // Only arg1 19001 sets the flag; other 19000 events are ignored.
                    if (19001 == msg.arg1) {
                        serverEventReceived = true;
                    }
                    break;
                case 100: {
                        state = PlaybackState.CREATED;
                        // Waking the prepare waiters keeps a blocking prepare from hanging when it
                        // fails.
                        synchronized (prepareLock) {
                            prepareDone = true;
                            prepareLock.notify();
                        }
                        notifyError(msg.arg1, msg.arg2);
						reportErrorCode(player, msg.arg1, msg.arg2);
                        // Only error 3100/3112 under the MediaDrm engine resets the current
                        // MediaDrm agent, and only if one exists.
                        if ((3100 == msg.arg1) && (3112 == msg.arg2) && (EDrmEngineType.MediaDrm == drmEngineType)) {
                            VOBaseMediaDrmAgent mediaDrm = internalGetCurrentMediaDrmAgent();
							if (null != mediaDrm) {
								mediaDrm.reset();
							}
                        }
                                
                        if (initialized) {
                            pendingMessage = Message.obtain(null, 100, msg.arg1, msg.arg2, msg.obj);
                        } else {
                            // errorhandled holds just the return value of the last listener
                            // iterated, so with listeners returning true then false, completion
                            // still fires.
                            boolean errorhandled = false;
                            if (errorListeners != null) {
                                for (final OnErrorListener n : errorListeners) {
                                    errorhandled = n.onError(myPlayer, msg.arg1, msg.arg2);
                                }
                            }
                            if (completionListeners != null && errorhandled == false) {
                                for (final OnCompletionListener n : completionListeners) {
                                    n.onCompletion(myPlayer);
                                }
                            }
                            setKeepAwake(false);
                        }
                        break;
                    }
                case 200: {
                        final int infoType = msg.arg1;
                        // Types 2100 and 2200 skip this chain and go to the subtitle re-post
                        // below.
                        if ((2100 != infoType) && (2200 != infoType)) {
                            final int infoExtra = msg.arg2;
                            // These five extras bypass the chain and only refresh the codecs type.
                            if ((8003 != infoExtra) && (10001 != infoExtra) && (10002 != infoExtra) && (11001 != infoExtra) && (11002 != infoExtra)) {
                                // The branches are tried in order, type tests before extra tests,
                                // so an event matching an earlier branch never reaches a later
                                // one; for example 1000/1010 is handled by the 1010/1006 branch,
                                // not the 1000 branch.
                                if (1200 == infoType) {
                                    if (informationListeners != null) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (1300 == infoType) {
                                    progressRatio = infoExtra / 100.0;
                                    if (informationListeners != null) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                // Listeners are called only when obj is non-null,
                                                // yet they receive extra 0 and a null object.
                                                n.onInformation(myPlayer, msg.arg1, 0, null);
                                            }
                                        }
                                    }
                                } else if (1400 == infoType) {
                                    // A pending DRM error code takes priority over any key
                                    // request.
                                    if (0 != ckError) {
                                        setAdIndexAndClear(ckError);
                                        return;
                                    }
                                    if (EDrmEngineType.MediaDrm != drmEngineType) {
                                        return;
                                    }
                                    VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
                                    if (null != mediaDrmAgent) {
                                        if (!mediaDrmAgent.isActive()) {
                                            return;
                                        }
                                        DrmRequest dRequest = new DrmRequest();
                                        // Extra 0 requests video keys, 1 audio keys; any other
                                        // extra returns without notifying listeners.
                                        if (0 == msg.arg2) {
                                            dRequest.setVideoHeader(allocSdkBuffer());
                                            dRequest.setVideoKID(allocKeyBuffer());
                                        } else {
                                            if (1 != msg.arg2) {
                                                return;
                                            }
                                            dRequest.setAudioHeader(allocReportBuffer());
                                            dRequest.setAudioKID(allocStatusBuffer());
                                        }
                                        // processRequest runs only when the agent accepts the
                                        // updated request.
                                        if (mediaDrmAgent.updateRequest(dRequest)) {
                                            try {
                                                mediaDrmAgent.processRequest();
                                            } catch (VOException e) {
                                                // a failed request is not reported here
                                            }
                                        }
                                    }
                                    if (informationListeners != null) {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, msg.arg1, msg.arg2, null);
                                        }
                                    }
                                } else if (8008 == infoExtra) {
                                    if (informationListeners != null) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                // This runs inside the listener loop, so with two
                                                // listeners the throttle update and
                                                // scheduleReconnect run twice.
                                                if (0L < startTimeMs) {
                                                    startTimeMs = System.currentTimeMillis() + 500L;
                                                    updateDebugInfo(true);
                                                }
                                                scheduleReconnect();
                                                // obj is an int[] of {old ordinal, new ordinal},
                                                // turned into a StateInfo for the listener.
                                                int[] states = (int[]) msg.obj;
                                                StateInfo info = new StateInfo(states[0], states[1]);
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, info);
                                            }
                                        }
                                    }
                                } else if ((11102 == infoExtra) || (11103 == infoExtra)) {
                                    // The first element of the int[] is boxed into an Integer; it
                                    // stays 0 when obj is null.
                                    int value = 0;
                                    if (null != msg.obj) {
                                        value = ((int[]) msg.obj)[0];
                                    }
                                    if (informationListeners != null) {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, msg.arg1, msg.arg2, value);
                                        }
                                    }
                                } else if (11402 == infoExtra) {
                                    applyVideoScaling();
                                    if (informationListeners != null) {
    									for (final OnInformationListener n : informationListeners) {
    										n.onInformation(myPlayer, msg.arg1, msg.arg2, null);
    									}
    								}
                                } else if (8005 == infoExtra) {
                                    // Playback start only updates state and the report header; it
                                    // returns before any listener dispatch.
                                    state = PlaybackState.PLAYING;
                                    if (autoStartEnabled) {
                                        updateReportHeader();
                                    }
                                    return;
                                } else if (2004 == infoExtra) {
                                    if (null != surfaceView) {
                                        // The direct buffer is sized by the player's fingerprint
                                        // size and set only when a surface exists and that size is
                                        // positive.
                                        int size = getFingerprintSize();
                                        if (0 < size) {
                                            ByteBuffer bb = ByteBuffer.allocateDirect(size);
                                            if (null != bb) {
                                                fingerprintData.setData(bb, size);
                                                if (needsFingerprint(fingerprintData)) {
                                                    applyFingerprint(fingerprintData);
                                                }
                                            }
                                        }
                                    }
                                    // Queued duplicates of 2004 are removed so one event does the
                                    // work.
                                    player.eventHandler2.removeMessages(2004);
                                    return;
                                } else if (2005 == infoExtra) {
                                    // Clearing empties the held data first and then applies null,
                                    // removing any fingerprint shown.
                                    fingerprintData.setData(null, 0);
                                    applyFingerprint((VOFingerprintData) null);
                                    player.eventHandler2.removeMessages(2005);
                                    return;
                                } else if (3003 == infoExtra) {
                                    // DRM start is chosen in this order: a pending error code,
                                    // then MediaDrm with SDK 18 or newer starts the DRM threads,
                                    // MediaDrm on older SDKs gives 3101, and any other engine
                                    // gives 3107.
                                    playbackFlag = true;
                                    if (ckError != 0) {
                                        setAdIndexAndClear(ckError);
                                    } else if (EDrmEngineType.MediaDrm == drmEngineType) {
                                    	if (VOUtils.SDK_INT >= 18) {
    				                        startDrmThreads();
                                        } else {
                                            setAdIndexAndClear(3101);
                                        }
                                    } else {
                                        setAdIndexAndClear(3107);
                                    }
                                } else if (3011 == infoExtra) {
                                    updateDrmType();
                                    return;
    							} else if (1001 == infoExtra) {
    								updateProgress();
    								// Runs only when a start time is set and has been reached; see
    								// startTimeMs for the 500 ms step.
    								if ((0 < startTimeMs) && (startTimeMs <= System.currentTimeMillis())) {
    									startTimeMs = System.currentTimeMillis() + 500;
    									updateDebugInfo(true);
    								}
    								scheduleReconnect();
    							} else if (1002 == infoExtra) {
    								// The rank is recomputed as on prepare; with no alternates it
    								// stays at 1 and the count keeps its old value.
    								altBitrateIndex = 1;
    								alternateInfos = getAlternatesInfo();
    								if (null != alternateInfos) {
    									altBitrateCount = alternateInfos.length;
    									altBitrateIndex = 1;
    									int httpAltBitrate = getHttpStreamingAlternateBitrate();
    									for (int i = 0; i < altBitrateCount; i++) {
    										if (alternateInfos[i].getBitrate() < httpAltBitrate) {
    											altBitrateIndex++;									
    										}
    									}
    								}								
                                } else if ((surfaceView != null) && ((11007 == msg.arg2) || (11008 == msg.arg2))) {
                                    // Any ad display is cleared first; 11007 then shows the new ad
                                    // and 11008 ends the ad whose id is in obj.
                                    surfaceView.clearAdDisplay();
                                    if ((11007 == msg.arg2) && (msg.obj != null)) {
                                        surfaceView.showAdInformation((AdInformation) msg.obj);
                                    }
                                    if (11008 == msg.arg2) {
                                        if ((msg.obj != null)) {
                                            AdInformation ainf = (AdInformation) msg.obj;
                                            surfaceView.endAd(ainf.adId);
                                        }
                                    }
                                } else if ((1010 == msg.arg2) || (1006 == msg.arg2)) {
                                    // Extras 1010/1006 resume the thumbnail provider; the final
                                    // dispatch reports them to listeners as 1013 when the type is
                                    // 1000.
                                    FrameProvider thread = thumbnailProcessor;
                                    if (thread != null) {
                                        thread.setSuspended(false);
                                    }
                                } else if (1005 == msg.arg2) {
                                    FrameProvider thread = thumbnailProcessor;
                                    if (thread != null) {
                                        thread.setSuspended(true);
                                    }
                                    thumbnailEnabled = false;
	                            } else if (1004 == msg.arg2) {
									thumbnailEnabled = true;
                                } else if (20005 == msg.arg2) {
                                    handleStreamEvent(msg.obj);
                                } else if (1018 == msg.arg2) {
                                    // Without an enabled manager the event is always forwarded;
                                    // listeners are still called only when obj is non-null.
                                    final boolean forward = smartLibManager.isEnabled()
                                            ? smartLibManager.handleInformation(msg.arg1, msg.arg2, msg.obj) : true;
                                    if (forward && (null != informationListeners)) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if ((11301 == msg.arg2) || (11302 == msg.arg2)) {
                                    if (null != informationListeners) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, (VOSection) msg.obj);
                                            }
                                        }
                                    }
                                } else if ((11202 == msg.arg2) || (11203 == msg.arg2)) {
                                    if (null != informationListeners) {
                                        for (final OnInformationListener n : informationListeners) {
                                            if (null != msg.obj) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
                                            }
                                        }
                                    }
								} else if ((17000 == msg.arg1) && (17004 == msg.arg2)) {
                                    // Nothing happens without a context object or while the
                                    // context is not ready, and the final dispatch is skipped too.
                                    if ((null == msg.obj) || !isContextReady()) {
                                        return;
                                    }
                                    FrameProvider fp = thumbnailProcessor;
                                    // A fresh provider in INIT that has not started gets the
                                    // context and starts at once.
                                    if ((null != fp) && (fp.getState() == FrameProvider.ThumbnailState.INIT) && !thumbnailProcessor.isStarted()) {
                                        ThumbnailContext tc = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.setThumbnailContext(tc);
                                        startThumbnailProcessing();
                                    } else {
                                        FrameProvider existing = thumbnailProcessor;
                                        if (null != existing) {
                                            // For an existing provider in one of these states only
                                            // the context is replaced, and processing restarts
                                            // only from COMPLETE; a started provider still in INIT
                                            // falls through here and is left unchanged.
                                            if ((null != existing) && ( (existing.getState() == FrameProvider.ThumbnailState.CONFIGURED) || (thumbnailProcessor.getState() == FrameProvider.ThumbnailState.STARTING) || (thumbnailProcessor.getState() == FrameProvider.ThumbnailState.CHECKED) || (thumbnailProcessor.getState() == FrameProvider.ThumbnailState.AVAILABLE) || (thumbnailProcessor.getState() == FrameProvider.ThumbnailState.COMPLETE))) 
                                            {
                                                ThumbnailContext tc = (ThumbnailContext) msg.obj;
                                                thumbnailProcessor.setThumbnailContext(tc);
                                                if (thumbnailProcessor.getState() == FrameProvider.ThumbnailState.COMPLETE) {
                                                    startThumbnailProcessing();
                                                }
                                            }
                                            return;
                                        }
                                        
                                        // A missing provider is created with a default
                                        // configuration and given the context, but is not started
                                        // here.
                                        ScrubbingConfiguration sConfig = new ScrubbingConfiguration();
                                        thumbnailProcessor = new FrameProvider(player, sConfig, true);
                                        ThumbnailContext tc = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.setThumbnailContext(tc);
                                    }
								} else if (1000 == msg.arg1) {
                                    // Extras 1016, 1017 and 1025 are forwarded with their object,
                                    // which may be null.
                                    if (1016 == msg.arg2) {
                                        if (null != informationListeners) {
                                            for (final OnInformationListener n : informationListeners) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (1017 == msg.arg2) {
                                        if (null != informationListeners) {
                                            for (final OnInformationListener n : informationListeners) {
                                                n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if ((1025 == msg.arg2) && (null != informationListeners)) {
    	                                for (final OnInformationListener n : informationListeners) {
        	                                n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
            	                        }
                                    }
                                } else if (2000 == msg.arg1) {
                                    if ((2007 == msg.arg2) && (null != informationListeners)) {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, msg.arg1, msg.arg2, msg.obj);
                                        }
                                    }
								} else if ((4001 == msg.arg2) || (4002 == msg.arg2)) {
									errorCount++;
                                } else if ((22000 == msg.arg1)) {
									if (null != informationListeners) {
										for (final OnInformationListener n : informationListeners) {
											if (null != msg.obj) {
												// Extras 22006/22007 with an object pass parental
												// control data; every other case, or a null obj,
												// passes null.
												if ((22006 == msg.arg2) || (22007 == msg.arg2)) {
													n.onInformation(myPlayer, msg.arg1, msg.arg2, (VOMediaCasAgentVRMVODRM.VOParentalControl) msg.obj);
													continue;
												}
											}
											n.onInformation(myPlayer, msg.arg1, msg.arg2, null);
										}
									}
                                } else if (23000 == msg.arg1) {
                                    if (23001 == msg.arg2) {
                                	    // Only extra 23001 sets adPlaying; every 23000 event is
                                	    // forwarded with a null object.
                                	    adPlaying = true;
                                    }
                                    if (null != informationListeners) {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, msg.arg1, msg.arg2, null);
                                        }
                                    }
                                }
                            } else {
                                codecsType = getCodecsType();
                                applyCodecsType(codecsType);
                                onCodecsTypeUpdated();
                            }
                        } else if (((surfaceView != null) || (overlayView != null)) && hasSubtitleTracks) {
                            final Message oldElem = Message.obtain(null, 0, 2100, msg.arg2);
                            final Message oldElem2 = Message.obtain(null, 0, 2200, msg.arg2);
                            eventHandler.removeMessages(0, oldElem);
                            eventHandler.removeMessages(0, oldElem2);
                            current = Message.obtain(null, 0, msg.arg1, msg.arg2);
                            eventHandler.sendMessage(current);
                        }

                        if (null != informationListeners) {
                            final int eventType = current.arg1;
                            final int eventExtra = current.arg2;
                            // Types 1000 with extras 1010/1006 are always reported to listeners
                            // with extra 1013 instead of their own.
                            if ((1000 == eventType) && ((1010 == eventExtra) || (1006 == eventExtra))) {
                                for (final OnInformationListener n : informationListeners) {
                                    n.onInformation(myPlayer, current.arg1, 1013, null);
                                }
                            } else if ((1600 == eventType) || (1500 == eventType)) {
                                for (final OnInformationListener n : informationListeners) {
                                    n.onInformation(myPlayer, current.arg1, current.arg2, current.obj);
                                }
                            } else {
                                // these events were already dispatched above
                                final boolean alreadyNotified = (2100 != eventType) && (2200 != eventType)
                                        && ((3003 == eventExtra) || (20000 == eventType) || (22000 == eventType) || (1200 == eventType)
                                        || (1300 == eventType) || (8008 == eventExtra) || (11102 == eventExtra) || (11402 == eventExtra)
                                        || (1400 == eventType) || (11202 == eventExtra) || (11203 == eventExtra) || (11301 == eventExtra)
                                        || (11302 == eventExtra) || (1016 == eventExtra) || (1017 == eventExtra) || (1018 == eventExtra)
                                        || (23000 == eventType) || ((1000 == eventType) && (1025 == eventExtra))
                                        || ((2000 == eventType) && (2007 == eventExtra)));
                                if (!alreadyNotified) {
                                    // For type 11000 with an ad-tunnel extra and an object, the
                                    // object is passed as AdTunnelInformation; every other event
                                    // not already notified gets a null object.
                                    if ((null != current.obj) && (11000 == eventType) && ((11013 == eventExtra) || (11014 == eventExtra)
                                            || (11015 == eventExtra) || (11018 == eventExtra) || (11016 == eventExtra) || (11017 == eventExtra))) {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, current.arg1, current.arg2, (AdTunnelInformation) current.obj);
                                        }
                                    } else {
                                        for (final OnInformationListener n : informationListeners) {
                                            n.onInformation(myPlayer, current.arg1, current.arg2, null);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs for every what-200 event that reaches this point, using current's
                        // type and extra.
                        onInformationReceived(current.arg1, current.arg2);
                        break;
                    }
                default:
                    break;
            }
        }
 
    }

}
