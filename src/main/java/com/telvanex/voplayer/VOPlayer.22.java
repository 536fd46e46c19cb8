/*
 * Holds the state of a media player and the background work it runs before playback. A
 * ConnectivityReceiver listens for HDMI audio plug broadcasts and passes each change in connection
 * to the player through setSuppressed. PreopenThread waits for a surface and then posts message
 * 11002. PrepareThread runs prepareSession, which checks released and cancelled between its steps,
 * picks a forced codec type and posts 11001 on success. If either thread fails while the state is
 * still PREOPENING, it puts the state back to CREATED. EventHandler2 hands queued messages to
 * dispatchSubtitleMessage through a weak reference.
 */
package com.telvanex.voplayer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.VerimatrixAgent;
import java.lang.ref.WeakReference;

public class VOPlayer implements PlayerInterface {
	private boolean surfaceAttached = false;
	private boolean autoPlay2 = true;
	private boolean autoPlay3 = true;
	private VOPlaybackSessionReport sessionReport = null;
	private VOSystemInfo systemInfo = null;
	private boolean prepared = false;
	private boolean autoPlay = false;
	private boolean benchmarkEnabled = false;
	private Context appContext = null;
	private int drmLevel = 0;
	private boolean handstop = false;
	protected EventHandler eventHandler2;
	/**
	 * Starts as CREATED; the worker threads reset PREOPENING to CREATED when their work does not
	 * finish.
	 */
	private PlayerState state = PlayerState.CREATED;
	/**
	 * Volatile because the prepare thread reads it between steps while another thread may set it.
	 */
	private volatile boolean released = false;
	/**
	 * prepareSession resets this to -1 and then overwrites it with the codec type it chooses.
	 */
	private int codecTypeForce = 0;
	private static int codecTypeEight = 8;
	private static int instanceCount;
	private boolean audioPlugPending;
	private static AudioManager audioManager;
	private String logTag;
	private DrmAgent.EDrmType drmType;
	private VOVRManager vrManager;
	private EDrmEngineType drmEngineType;
	private VerimatrixAgent verimatrixAgent;
	private DrmSession drmSession;
	private String adConfigFile;
	private DrmAgentListener drmListener;
	private BufferThread playbackThread;
	private int currentIndex = -1;
	private int pendingIndex = -1;
	private VOSurfaceView surfaceView2 = null;
	private float playbackSpeed = 1f;

	/**
	 * Counters that start at zero, with fallback allowed by default.
	 */
	private static class DecoderLimits {
		public int maxCodecs = 0;
		public int errorCount = 0;
		public boolean allowFallback = true;

		public DecoderLimits() {
		}
	}

	// Follows the HDMI audio plug state and forwards changes to the player.
	private static final class ConnectivityReceiver extends BroadcastReceiver {
		Context appContext = null;
		/**
		 * Starts as true, so an initial plug state that counts as connected causes no
		 * setSuppressed call; only a change does.
		 */
		boolean connected = true;
		final String logTag;
		WeakReference<VOPlayer> playerRef;

		/**
		 * Registers with the application context, and handles the sticky intent returned by
		 * registerReceiver at once so the current plug state is applied. A null player skips
		 * registration and only sets a default log tag.
		 */
		public ConnectivityReceiver(VOPlayer player) {
			if (player != null) {
				logTag = player.logTag;
				playerRef = new WeakReference<VOPlayer>(player);
				Context ctx = player.appContext;
				if (ctx != null) {
					appContext = ctx.getApplicationContext();
				}

				ctx = appContext;
				if (ctx != null) {
					Intent sticky = ctx.registerReceiver(this, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
					if (sticky != null) {
						onReceive(appContext, sticky);
					} else {
						boolean isTV = player.systemInfo != null && player.systemInfo.isTV;
					}
				}
			} else {
				logTag = "VOPlayer";
			}
		}

		/**
		 * Unregisters the receiver and clears the player reference. The IllegalArgumentException
		 * from a receiver that is not registered is ignored, and clearing appContext makes a
		 * second call skip the unregister.
		 */
		public void dispose() {
			Context ctx = appContext;
			if (ctx != null) {
				try {
					ctx.unregisterReceiver(this);
				} catch (IllegalArgumentException e) {
				}

				appContext = null;
			}

			playerRef.clear();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra defaults to 1, which counts as connected. Example: state 0 while
			// connected is true sets connected to false and calls setSuppressed(false).
			int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 1);
			boolean connected = state != 0;
			if (connected != this.connected) {
				this.connected = connected;
				VOPlayer player = playerRef.get();
				if (player != null) {
					player.setSuppressed(this.connected);
				}
			}
		}
	}

	private class PreopenThread extends Thread {
		@Override
		public void run() {
			if (VOPlayer.this.waitForSurface() && eventHandler2 != null) {
				Message msg = eventHandler2.obtainMessage(11002);
				eventHandler2.sendMessage(msg);
			} else {
				// Resets only if the state is still PREOPENING, so a state changed in the meantime
				// is kept.
				if (PlayerState.PREOPENING == state) {
					state = PlayerState.CREATED;
				}
			}

		}
	}

	private class PrepareThread extends Thread {
		/**
		 * Volatile because cancel() is called from another thread while prepareSession polls this
		 * flag.
		 */
		private volatile boolean cancelled = false;

		/**
		 * Runs the preparation steps in order and checks released and cancelled before each one.
		 * It returns true only if neither flag is set by the final check.
		 */
		private boolean prepareSession() {
			if (!released && !cancelled) {
				loadDebugConfig();
				loadLogConfig();
				if (!released && !cancelled) {
					if (!VOPlayer.isPlatformBenchmarkUpToDate(VOPlayer.this.appContext)) {
						// Posts what 200, arg1 6000 and arg2 6001 before the benchmark runs, then
						// arg2 6002 on success or 6003 on failure.
						eventHandler2.sendMessage(
								Message.obtain(eventHandler2, 200, 6000, 6001));
						boolean success = ensurePlatformBenchmark(VOPlayer.this.appContext, false, true,
								VOPlayer.this.benchmarkEnabled);
						if (success) {
							eventHandler2.sendMessage(
									Message.obtain(eventHandler2, 200, 6000, 6002));
						} else {
							eventHandler2.sendMessage(
									Message.obtain(eventHandler2, 200, 6000, 6003));
						}
					}

					if (!released && !cancelled) {
						copyProvisioningFile();
						if (!released && !cancelled) {
							VOFragmentationManager.getCodecTypeException(VOPlayer.this.appContext, true);
							if (!released && !cancelled) {
								if (VOPlayer.this.systemInfo != null) {
									VOPlayer.this.systemInfo.codecTypeException = -1;
								}
								VOPlayer.this.codecTypeForce = -1;
								VOPlayer.this.systemInfo = VOSystemInfoRetriever.getSystemInfo(VOPlayer.this.appContext);
								// With no surface attached, the first matching rule wins: a
								// supported drmLevel above 0, then 7 for MediaDrm, then 5 for an
								// emulator below SDK 23, then 7 on a TV, then 8 in a VR mode.
								// Example: drmLevel 0 and engine MediaDrm gives 7. If no rule
								// matches, the value stays -1.
								if (!VOPlayer.this.surfaceAttached) {
									if (VOPlayer.this.drmLevel > 0 && isCodecSupported(VOPlayer.this.drmLevel)) {
										VOPlayer.this.codecTypeForce = VOPlayer.this.drmLevel;
									} else if (EDrmEngineType.MediaDrm == VOPlayer.this.drmEngineType) {
										VOPlayer.this.codecTypeForce = 7;
									} else if (VOPlayer.this.systemInfo.isEmulator && VOUtils.SDK_INT < 23) {
										VOPlayer.this.codecTypeForce = 5;
									} else if (true == VOPlayer.this.systemInfo.isTV && isCodecSupported(7)
											&& (VOPlayer.this.systemInfo.codecTypeException == 0
											|| !VOPlayer.this.isCodecSupported(VOPlayer.this.systemInfo.codecTypeException))) {
										// TVs fall back to codec type 7 when the reported exception is unset or unsupported
										VOPlayer.this.codecTypeForce = 7;
									} else if (VOPlayer.this.vrManager != null
											&& VOVRManager.Mode.OFF != VOPlayer.this.vrManager.getMode()
											&& VOPlayer.this.isCodecSupported(8) && !VOPlayer.this.surfaceAttached) {
										// The VR rule applies only when the exception code is 7, 1
										// or 0; any other code leaves the value at -1.
										if (7 == VOPlayer.this.systemInfo.codecTypeException || 1 == VOPlayer.this.systemInfo.codecTypeException
												|| VOPlayer.this.systemInfo.codecTypeException == 0) {
											VOPlayer.this.codecTypeForce = 8;
										}
									}
								} else if (VOPlayer.this.drmLevel != 9) {
									VOPlayer.this.systemInfo.codecTypeException = 7;
									VOPlayer.this.codecTypeForce = 7;
								} else {
									VOPlayer.this.systemInfo.codecTypeException = VOPlayer.this.drmLevel;
									VOPlayer.this.codecTypeForce = VOPlayer.this.drmLevel;
								}

								// Applied after the selection above, so it can replace a chosen 1
								// with 7.
								if (VOPlayer.this.QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()
										&& (1 == VOPlayer.this.systemInfo.codecTypeException || 1 == VOPlayer.this.codecTypeForce)) {
									VOPlayer.this.codecTypeForce = 7;
								}

								if (!VOPlayer.Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(VOPlayer.codecTypeEight) && (null != VOPlayer.this.verimatrixAgent
										|| VOPlayer.this.drmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX)) {
									VOPlayer.this.setAdIndexAndClear(3101);
								}

								if (!VOPlayer.this.released && !cancelled) {
									// Each cached set of performance points is filled only while
									// it is null, so values cached earlier are kept.
									if (VOPlayer.this.systemInfo.cachedPerformancePointsH264 == null) {
										VOPlayer.this.systemInfo.cachedPerformancePointsH264 = VOPlayer.this.systemInfo.performancePointsForH264;
									}

									if (VOPlayer.this.systemInfo.cachedPerformancePointsSecureH264 == null) {
										VOPlayer.this.systemInfo.cachedPerformancePointsSecureH264 = VOPlayer.this.systemInfo.performancePointsForSecureH264;
									}

									if (VOPlayer.this.systemInfo.cachedPerformancePointsHevc == null) {
										VOPlayer.this.systemInfo.cachedPerformancePointsHevc = VOPlayer.this.systemInfo.performancePointsForHEVC;
									}

									if (VOPlayer.this.systemInfo.cachedPerformancePointsSecureHevc == null) {
										VOPlayer.this.systemInfo.cachedPerformancePointsSecureHevc = VOPlayer.this.systemInfo.performancePointsForSecureHEVC;
									}

									VOPlayer.this.QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(VOPlayer.this.systemInfo, VOPlayer.this.codecTypeForce);
									// Set before the later steps, so a cancel after this point
									// still leaves prepared true.
									VOPlayer.this.prepared = true;
									if (!VOPlayer.this.released && !cancelled) {
										VOPlayer.this.OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();
										if (!VOPlayer.this.released && !cancelled) {
											VOPlayer.this.reportFragmentationIfRequired();
											if (!VOPlayer.this.released && !cancelled) {
												if (!VOPlayer.this.released && !cancelled) {
													VOPlayer.this.oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(VOPlayer.this.autoPlay2);
													VOPlayer.this.reportNetworkState();
													if (!VOPlayer.this.released && !cancelled) {
														return true;
													}
												}
											}
										}
									}

								}
							}
						}
					}
				}
			}

			return false;
		}

		public void cancel() {
			cancelled = true;
		}

		@Override
		public void run() {
			// A cancelled thread does nothing to the state. A failure that is not caused by cancel
			// reverts PREOPENING to CREATED.
			if (!cancelled) {
				if (prepareSession() && eventHandler2 != null) {
					Message msg = eventHandler2.obtainMessage(11001);
					eventHandler2.sendMessage(msg);
				} else if (!cancelled) {
					if (PlayerState.PREOPENING == state) {
						state = PlayerState.CREATED;
					}
				}
			}
		}
	}

	/**
	 * The weak reference lets pending messages outlive the player without keeping it alive.
	 */
	private static final class EventHandler2 extends Handler {
		WeakReference<VOPlayer> playerRef;

		public EventHandler2(VOPlayer player) {
			playerRef = new WeakReference<VOPlayer>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			VOPlayer player = playerRef.get();
			if (player != null) {
				try {
					// Any Throwable from dispatch is swallowed, so one failing message does not
					// stop this handler from processing later messages.
					player.dispatchSubtitleMessage(msg);
				} catch (Throwable e) {
				}
			}

		}
	}

	private enum PlayerState {
		CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING;

	}

	public enum EDrmType {
		NONE, PLAYREADY, WIDEVINE, VODRM, FAIRPLAY, VERIMATRIX;
	}

	public enum EDrmEngineType {
		DefaultEngine, Embedded, MediaDrm;
	}

	/**
	 * A mutable index that callers can fill in; it is -1 until set.
	 */
	static public class IndexHolder {
		public int index = -1;
	}
}
