/*
 * Holds the Java side of a media player that does its playback work through native methods, along
 * with the nested types its API uses. A background PreopenThread waits for the surface. It then
 * either posts message 11002 to eventHandler2 or drops state back from PREOPENING to CREATED.
 * configureDrm pushes license settings from whichever DRM agent is set into the player, then binds
 * the surface view to a native session. applyPendingPlayback copies the pending playbackList entry
 * and this player's network, codec and bitrate settings onto delegatePlayer and starts its
 * asynchronous prepare, with the released flag and the state field shared across these paths.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmAgentFactory;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player may hold a second VOPlayer as delegatePlayer and configure it from its own stored
 * settings; nextPlayer has the same type.
 */
public class VOPlayer implements PlayerInterface {

	///////////////////////////////////////////////////////////////////////
	// Nested classes
	///////////////////////////////////////////////////////////////////////
	
	public static class IntHolder {
		/**
		 * Starts at -1 until a caller stores a value; being public and mutable, it lets a method
		 * hand an int back through a parameter.
		 */
		public int value = -1;
	}
	
	public enum VOPlayerType {
		TYPE_FOLLOWER,
		TYPE_LEADER,
		TYPE_UNKNOWN
	}
	
	public enum DebugOption {
		DBG_OPT_FORCE_MIN_INFO,
		DBG_OPT_OUTPUT_TO_FILE,
		DBG_OPT_SHOW_PLAYER_INFO,
		DBG_OPT_DISABLE_PROGUARD_CHECK,
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
	}
	
	private static class BufferInfo {
		String label;
		long startTime, endTime;
		int videoWidth, videoHeight;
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
	
	public enum ProxyType {
		PROXY_TYPE_NONE,
		PROXY_TYPE_HTTP,
		PROXY_TYPE_SOCKS_V4,
		PROXY_TYPE_SOCKS_V5,
		PROXY_TYPE_HTTPS
	}
	
	/**
	 * As an inner class, each getConfiguration call reads the outer player's provisioning, rights,
	 * login and licenser URL fields at that moment, so later changes to those fields show up in
	 * the next configuration.
	 */
	private class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements CasConfigurationProvider {
		private WidevineCasAgent(Context context) {
			super(context);
		}
		
		@Override
		public CasConfiguration getConfiguration() {
			return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
		}
	}
	
	/**
	 * Builds its configuration from the same four outer URL fields as WidevineCasAgent, read
	 * afresh on each call.
	 */
	private class VodrmCasAgent extends VOMediaCasAgentVRMVODRM implements CasConfigurationProvider {
		private VodrmCasAgent(Context context) {
			super(context);
		}
		
		@Override
		public CasConfiguration getConfiguration() {
			return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
		}
	}
	
	public enum EDrmType {
		NONE,
		PLAYREADY,
		WIDEVINE,
		VODRM,
		FAIRPLAY,
		VERIMATRIX
	}
	
	public enum VOVolumeType {
		VOVolumeTypePlayer,
		VOVolumeTypeDevice
	}
	
	private enum WmkFlag {
		WMK_SURFACE_CHECKED,
		ENABLE_WMK_FOR_CLEAR_CONTENT
	}
	
	/**
	 * In the code shown, PreopenThread moves PREOPENING back to CREATED, configureDrm resets to
	 * CREATED once released is set, and applyPendingPlayback only drives a delegate that is still
	 * CREATED.
	 */
	private enum PlayerState {
		CREATED,
		PREOPENING,
		OPENING,
		PREPARED,
		PLAYING,
		PAUSED,
		BUFFERING,
		STOPPED,
		RELEASING
	}

	///////////////////////////////////////////////////////////////////////
	// Private members
	///////////////////////////////////////////////////////////////////////
	private static boolean         			audioBoosterEnabled;
	/**
	 * Copied onto the delegate by applyPendingPlayback.
	 */
	private boolean							screenOnWhilePlaying; 
	private int                             currentIndex = -1;
    private VOSurfaceView          			surfaceView = null;
	private VOTIFVideoOverlayView  			overlayView = null;
    private VOSurfaceView          			surfaceView2 = null;   
    private FrameCallbackHandler   			frameCallback = null;
    private PowerManager.WakeLock  			wakeLock = null;
    /**
     * Player-level volume, 1.0 by default, which updateVolumeForPlayerType applies again as
     * VOVolumeTypePlayer.
     */
    private float                  			volume = 1.0f;
    private VOSystemInfo           			systemInfo = null;   
    /**
     * Passed with systemInfo to the native call whose int result configureDrm hands to
     * attachSession.
     */
    private int                    			codecTypeForce = 0;
    /**
     * Configured and prepared by applyPendingPlayback, but only while its own state is CREATED.
     */
    private VOPlayer               			delegatePlayer = null;
    private VOPlayer                    	nextPlayer = null;
	/**
	 * Receives message 11002 from PreopenThread and is also passed to attachSession in
	 * configureDrm.
	 */
	protected EventHandler     				eventHandler2;
	protected boolean						initialized = false;
	private CopyOnWriteArraySet<OnErrorListener> 
											errorListeners;
	/**
	 * Pending source for the delegate: URL, ad requests, thumbnails, sections, DRM settings and
	 * SmartLib options.
	 */
	private playbackListContent             playbackList = null;
	/**
	 * All three bitrate settings start at -1 and are forwarded unchanged to the delegate.
	 */
	private int                         	typicalBitrate = -1;
	private int                         	minimumBitrate = -1;
	private int                         	maximumBitrate = -1;
	private PreferredVideoCodecType     	preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType     	preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint           	networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String							pendingUrl = null;
    /**
     * Written from PreopenThread as well as from the methods below.
     */
    private PlayerState						state = PlayerState.CREATED;
    private boolean							openPending = false;
    /**
     * Forwarded to the delegate as its persistent flag.
     */
    private boolean							active = true;
    /**
     * In the code shown only its sign matters: a value above zero turns the delegate's
     * DBG_OPT_SHOW_PLAYER_INFO on.
     */
    private long							startTimeMs = 0L;
	/**
	 * Passed together with drmEngineType to setDrmEngine at the start of configureDrm.
	 */
	private DrmAgent.EDrmType				drmType;
	/**
	 * Filled by describeDrmSecurity in configureDrm; keeps its previous value if that call throws.
	 */
	private String							drmInfo;
	private boolean							platformAudioDecodingEnabled = false;
	private EDrmEngineType					drmEngineType;
	/**
	 * For PlayReady, configureDrm uses this agent first and falls back to defaultAgent only when
	 * it is null.
	 */
	private DrmEngine						drmAgent;
    private DrmAgentFactory					defaultAgent;
    private DrmSessionState					drmSessionState;
    /**
     * Its live and stream URLs are applied for any engine other than MediaDrm.
     */
    private VerimatrixAgent					verimatrixAgent; 
    private DrmAgentListener				drmListener;
    private int         					audioStreamType;
    private boolean    						activitySecureAllowed;
    private String 							proxyHost;
    private int 							proxyPort;
    /**
     * Used as an index into ProxyType.values(), so it must lie in 0 to 4; 0 is PROXY_TYPE_NONE and
     * 4 is PROXY_TYPE_HTTPS.
     */
    private int    							proxyType;
    private String 							proxyUser;
    private String 							proxyPassword;
    private String                        	cookie;
    private String                        	adCookie;
    private String                        	userAgent;
    private String                        	adUserAgent;
    private String                        	adHttpCustomHeader;
    private Lifecycle                     	lifecycle;
	/**
	 * configureDrm checks this three times, and each time it is true it sets state back to
	 * CREATED.
	 */
	private boolean                     	released = false;
	/**
	 * When false, updateVolumeForPlayerType skips the player-type query and treats the player as
	 * TYPE_UNKNOWN.
	 */
	private boolean                       	cleanupPending;
	private String                        	logTag;

	/**
	 * Runs waitForSurface off the caller's thread.
	 */
	private class PreopenThread extends Thread
	{
		@Override
		public void run() {
			// notify the event handler when the surface check succeeds,
			// otherwise fall back from PREOPENING to CREATED
			if( waitForSurface() == true ) { 
				// When eventHandler2 is null, the code falls through to the state reset below,
				// just as when waitForSurface fails.
				Handler handler = eventHandler2;
				if( handler != null ) {
					Message message = handler.obtainMessage( 11002 );
					eventHandler2.sendMessage(message);
					// Returns with state still PREOPENING; the reset below runs only on the
					// failure paths.
					return;
				}
			}
			
			// Only PREOPENING is reverted, so a state set meanwhile by another path is left as it
			// is.
			if (PlayerState.PREOPENING == state) {				
				state = PlayerState.CREATED;
			}
		}
	}

	///////////////////////////////////////////////////////////////////////
	// Private methods
	///////////////////////////////////////////////////////////////////////
	
    private void applyPendingPlayback() {
    	// Copies this player's pending source and settings onto the delegate, then starts
    	// preparing it. An IOException from any step skips the steps after it, including
    	// prepareAsync, and is reported as error 8002.
    	try {
    		// Does nothing unless a delegate exists and is still CREATED; with a null playbackList
    		// nothing is copied and prepareAsync is not called either.
    		if( delegatePlayer != null && PlayerState.CREATED == delegatePlayer.state ){
	    		if(playbackList != null){
	    			if(playbackList.smartLibStreamingSessionOptions != null){
	    				// SmartLib session options are applied before setDataSource.
	    				delegatePlayer.getSmartLibManager().setSmartLibStreamingSessionOptions(playbackList.smartLibStreamingSessionOptions);
	    			}
	    			// An IOException here skips every step below and ends in error 8002.
	    			delegatePlayer.setDataSource(playbackList.url);
                	delegatePlayer.setLifecycle(lifecycle);
	    			if(playbackList.vastUrl != null){
	    				delegatePlayer.adSetRequest(playbackList.vastUrl, AdRequestType.AD_REQUEST_VAST_URI);
	    			}
	    			if(playbackList.vmapUrl != null){
	    				delegatePlayer.adSetRequest(playbackList.vmapUrl, AdRequestType.AD_REQUEST_VMAP_URI);
	    			}
	    			if (playbackList.thumbnailUrl != null) {
	    				delegatePlayer.setThumbnailUrl(playbackList.thumbnailUrl, playbackList.scrubbingConfiguration);
	    			}
	    			if (playbackList.sections != null) {
	    				delegatePlayer.setSections(playbackList.sections);
	    			}
	    			// At most one DRM branch runs; NONE and FAIRPLAY configure no agent here.
	    			if(EDrmType.PLAYREADY == playbackList.drmType){
	    				delegatePlayer.findPlayreadyAgent(playbackList.drmEngine).setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
	    				delegatePlayer.findPlayreadyAgent(playbackList.drmEngine).setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
	    				// A VOException from the personalization URL is dropped so the remaining
	    				// settings and prepareAsync still run.
	    				try {
	    					delegatePlayer.findPlayreadyAgent(playbackList.drmEngine).setPersonalizationURL(playbackList.drmPersonalizationUrl);
	    				} catch (VOException e) {}
	    			}
	    			else if(EDrmType.WIDEVINE == playbackList.drmType){
	    				delegatePlayer.createWidevineAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
	    				delegatePlayer.createWidevineAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
	    				try {
	    					delegatePlayer.createWidevineAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
	    				} catch (VOException e) {}
	    			}
	    			else if(EDrmType.VODRM == playbackList.drmType){
        			    delegatePlayer.createVodrmAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
        			    delegatePlayer.createVodrmAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
			            try {
			                delegatePlayer.createVodrmAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
			            } catch (VOException e) {}
			            // VODRM also gets the SSL context and custom data for license requests,
			            // set after the personalization attempt.
			            delegatePlayer.createVodrmAgent().setLicenseAcquisitionSslContext(playbackList.drmLicenseAcquisitionSSLContext);
			            delegatePlayer.createVodrmAgent().setLicenseAcquisitionCustomData(playbackList.drmLicenseAcquisitionCustomData);
	    
	    			}
	    			else if( EDrmType.VERIMATRIX == playbackList.drmType ){
	    				// The Verimatrix branch sets only a boot address and a company name.
	    				delegatePlayer.createVerimatrixAgent().setBootAddress(playbackList.verimatrixBootAddress);
	    				delegatePlayer.createVerimatrixAgent().setCompanyName(playbackList.verimatrixCompanyName);
	    			}
	    			delegatePlayer.setPlatformAudioDecodingEnabled(this.platformAudioDecodingEnabled);
	    			delegatePlayer.setScreenOnWhilePlaying(this.screenOnWhilePlaying);
	    			delegatePlayer.setAudioStreamType(this.audioStreamType);
	    			//set Bitrates preferences
	    			delegatePlayer.setHttpStreamingTypicalBitrate(this.typicalBitrate);
	    			delegatePlayer.setHttpStreamingMinimumBitrate(this.minimumBitrate);
	    			delegatePlayer.setHttpStreamingMaximumBitrate(this.maximumBitrate);
	    			//set Codecs preferences
	    			delegatePlayer.setHttpStreamingPreferredVideoCodecType(this.preferredVideoCodec);
	    			delegatePlayer.setHttpStreamingPreferredAudioCodecType(this.preferredAudioCodec);
	    			//set networkConstraint preferences
	    			delegatePlayer.setHttpStreamingNetworkConstraint(this.networkConstraint);
                    delegatePlayer.setPersistentFlag(this.active);
	    			// Picks the proxy type by ordinal: proxyType 3 gives PROXY_TYPE_SOCKS_V5.
	    			delegatePlayer.setProxyParameters(this.proxyHost, this.proxyPort, ProxyType.values()[this.proxyType], this.proxyUser, this.proxyPassword);
	    			delegatePlayer.setCookie(this.cookie);
	    			delegatePlayer.setAdCookie(this.adCookie);
	    			delegatePlayer.setUserAgent(this.userAgent);
	    			delegatePlayer.setAdUserAgent(this.adUserAgent);
	    			delegatePlayer.setAdHttpCustomHeader(this.adHttpCustomHeader);
	    			delegatePlayer.setHttpStreamingEventPlaylistEnabled(playbackList.eventPlaylist);
	    			// A startTimeMs of 1500 turns the delegate's player-info debug option on; 0 or
	    			// less turns it off.
	    			if(startTimeMs > 0){
	    				delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
                    }else{
                    	delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
                    }
                    // Reached only after every setting above was applied without an IOException.
                    delegatePlayer.prepareAsync();
	    		}
    		}
    	} catch (IOException ex) {
    		this.sendErrorMessage(8002);
    	}
    }
    
    private void updateVolumeForPlayerType() {
    	//apply the stored player volume unless this player is a follower
    	this.reportNetworkState();
    	VOPlayerType playerType = VOPlayerType.TYPE_UNKNOWN;
    	// With cleanupPending false, playerType stays TYPE_UNKNOWN and setVolume runs even for a
    	// follower; with it true and getPlayerType returning TYPE_FOLLOWER, the volume is left
    	// unchanged.
    	if(cleanupPending){
    		playerType = getPlayerType();
    	}
    	if(VOPlayerType.TYPE_FOLLOWER != playerType){
    		setVolume(this.volume, VOVolumeType.VOVolumeTypePlayer);
    	}
    }

    /**
     * Three overloads share this name, taking a file descriptor with offset and length, a path, or
     * a path with a header map; each may throw IOException or IllegalArgumentException.
     */
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fileFD, long offset, long length)
            throws IOException, IllegalArgumentException;
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path)
            throws IOException, IllegalArgumentException;
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path, Map<String, String> headers)
            throws IOException, IllegalArgumentException;
    private native int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
    private native void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
    private native void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String name, String value);
    private native void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int width, int height);
    private native int Q0VDNTg1MTdCRDg2NEE0OEFGNjIxRDNBMTNFOUEwQ0Y(String name) throws UnsupportedOperationException;
    private native int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();
    private native void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object obj) throws UnsupportedOperationException;
    private native int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
    private native void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String host, int port, int type, String username, String password);
    private native boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ();
    private native boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();
    private native Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();
    private native void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled);
    private native void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value);
    private native void QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(int streamId, String lang, int startBitrate, int maxBitrate, int delay);
    private static native void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String path);
    private native void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value);
    private native void QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(String value);
    private native void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException;
    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject();
    private native void QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(int value) throws UnsupportedOperationException;
    private native void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException;
    private native boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object obj, int type);
    private native void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object objSurface, Object objSysInfo, boolean gles, boolean overWriteDrmType);
    private native void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String filename, boolean overwrite);
    private native void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();
    private native void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU();
    private native Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();
    private native void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long startPosition, long endPosition);
    private native int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK();
    private native int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();
    private native void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();
    private native void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();
    private final native void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object obj, int type);

	private void configureDrm() {
		// A player that is already released only has state reset to CREATED; no DRM engine is set.
		if( released == true ){
			state = PlayerState.CREATED;
			return;
		}
		// The engine is set before any of the license settings below are applied.
		this.setDrmEngine(drmType, drmEngineType);
		try {
			// Any exception here is printed and ignored; drmInfo then keeps its old value and
			// configuration continues.
			this.drmInfo = this.describeDrmSecurity();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {	
			String urlParams, licenseServerUrl, drmUrl;
			switch(this.drmEngineType){
				case MediaDrm:{
					// May be null, in which case the MediaDrm branch sets nothing.
					DrmAgent agent = internalGetCurrentMediaDrmAgent();
					if(agent != null){
						urlParams = agent.getLicenseAcquisitionURLParameters();
						// Parameters are appended as-is: URL "base" with parameters "?id=7" gives
						// "base?id=7", while null or "" leaves the URL alone.
						if(urlParams != null && urlParams.length() > 0){
							licenseServerUrl = agent.getLicenseAcquisitionURL() + urlParams;
						}
						else {
							licenseServerUrl = agent.getLicenseAcquisitionURL();
						}
						this.setDrmUrl(licenseServerUrl);
						this.setCookies(agent.getLicenseAcquisitionCookies());
						this.setLicenseCustomHeaders(agent.getLicenseAcquisitionCustomHeaders());
					}
					break;
				}
				default:{
					// Only PlayReady reads an agent here; drmAgent wins over defaultAgent, and
					// with neither set no license settings are applied.
					if(drmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY){
						if(drmAgent != null){
							this.setDrmUrl(drmAgent.getLicenseAcquisitionURL());
							this.setLicenseCustomData(drmAgent.getLicenseAcquisitionCustomData());
							this.setLicenseUrlParameters(drmAgent.getLicenseAcquisitionURLParameters());
							this.setCookies(drmAgent.getLicenseAcquisitionCookies());
							this.OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(drmAgent.getPersonalizationServerUrl());
							this.NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(drmAgent.getPersonalizationAppVersion());
							this.RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(drmAgent.getPersonalizationPublicData(),null);
							this.setLicenseCustomHeaders(drmAgent.getLicenseAcquisitionCustomHeaders());
						}
						else if(defaultAgent != null){
							drmUrl = defaultAgent.getLicenseUrl();
							this.setDrmUrl(drmUrl);
							this.setLicenseCustomData(defaultAgent.getCustomData());
							this.setLicenseUrlParameters(defaultAgent.getUrlParameters());
							this.applyProvisioningPath(defaultAgent.getProvisioningPath());
						}
					}
					// Applied for every non-MediaDrm engine, whatever drmType is.
					if(verimatrixAgent != null){
						this.setLiveUrl(verimatrixAgent.getLiveUrl());
						this.setStreamUrl(verimatrixAgent.getStreamUrl());
					}
					break;
				}
			}
		} catch (Exception e) {
			// Any exception from the settings above ends configuration with error 8002, before the
			// surface is touched and without changing state.
			this.sendErrorMessage(8002);
			return;
		}
		// Checked again because released may have been set while the DRM settings were applied.
		if( released == true ){
			state = PlayerState.CREATED;
			return;
		}
		if( surfaceView != null ){
			// Set on the surface view before the session is attached to it.
			surfaceView.setActivitySecureAllowed(this.activitySecureAllowed);
			try{
				// Attach failures send error 8002, as DRM setting failures do. The released check below
				// still runs.
				VOPlayer.this.surfaceView.attachSession(RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(VOPlayer.this.systemInfo, codecTypeForce, false), eventHandler2);
			}catch(Exception ex){
				this.sendErrorMessage(8002);
			}
		}
		// A final check covers a release that happened during the attach.
		if( released == true ){
			state = PlayerState.CREATED;
		}
	}
	
    private native void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled);
    private native int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();
    /**
     * Its int result is what configureDrm passes to attachSession, called there with systemInfo,
     * codecTypeForce and false.
     */
    private native int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object objSysInfo, int iCodecTypeForce, boolean flag);
    private native boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object obj, int type);
    private native Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException;
    private native void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int value) throws UnsupportedOperationException;
    private final native void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double rate);
    private native int RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();
    private native void RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK();
    private native void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String type, Object value)
            throws IllegalArgumentException, UnsupportedOperationException;
    private native Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int type);
    private native void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value);
    private native int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE();
    private native void RTRBQ0I2MzA4Mjc2NEIxRDg4QjJFRkY4RDAyQUQyRTIK(boolean value, String fileName);
    private native void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean value, int time)
            throws IllegalStateException, IOException;
    private native int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();
    private native void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();
    private native Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();
    private native void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled);
}
