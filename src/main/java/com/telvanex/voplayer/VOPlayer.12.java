/*
 * Defines the VOPlayer playback class, which keeps player configuration and playback state in
 * instance fields and hands most of the work to internal calls on the same object. Most public
 * methods first ask isChildPlayerActive() and, when it reports true, forward the call unchanged to
 * delegatePlayer. This lets a chain of VOPlayer instances built by addContentInPlaybackList act as
 * one player. Setters such as setSections, setAdInsertionRule and applyPlaybackParameters copy
 * caller objects into private holder classes before passing them on. Agent getters create or reuse
 * DRM and MediaCas agents, and finalize tears the instance down in a fixed order.
 */
package com.telvanex.voplayer;
import android.content.Context;
import android.net.Uri;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmSessionState;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentWidevine;
import java.io.IOException;

// This class contains the multimedia player, audio and video processing.
public class VOPlayer implements PlayerInterface
{
  /**
   * Static, so every VOPlayer shares it; finalize decrements it only for an instance whose
   * buffering flag is set, and never below zero.
   */
  private static int activeCount;
  /**
   * Static; addContentInPlaybackList sets it to true whenever it creates a delegate, which changes
   * it for every instance, not only the new one.
   */
  private static boolean audioBoosterEnabled;

  private String logTag;
  private String adUrl;
  private boolean adOnly;
  private boolean pauseRequested;
  private int currentIndex = -1;
  private int resumePosition;
  private boolean buffering = false;
  private VOSurfaceView surfaceView = null;
  private VOTIFVideoOverlayView overlayView = null;
  private VOSurfaceView surfaceView2 = null;
  private FrameCallbackHandler frameCallback = null;
  private float playbackSpeed = 1f;
  private boolean autoPlay3 = true;
  private VOTunerHandler secondaryTunerHandler = null;
  private VOPlayer delegatePlayer = null; // delegate the playback list to another VOPlayer
  private VOPlayer nextPlayer = null; // link to other players in the chain of delegate players
  /**
   * Holds the content from the addContentInPlaybackList call that created delegatePlayer; later
   * additions go to the delegate instead of replacing this.
   */
  private playbackListContent playbackList;
  private int displayMode = 0;
  private int lastPosition = -1;
  private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
  private Context appContext = null;
  /**
   * Starts at CREATED; setPauseRequested only forwards changes once the state has left CREATED,
   * and finalize sets RELEASING.
   */
  private LifecycleState state = LifecycleState.CREATED;
  private boolean released = false;
  private CancellableThread eventDispatcher;
  /**
   * A prepare task that may still be running; finalize cancels it and clears the reference before
   * releasing components.
   */
  private PrepareThread pendingTask = null;
  private VOPlaybackSessionReport sessionReport = null;
  private boolean hasSubtitleTracks = false;
  private VOFingerprintData fingerprintData = null;
  private VOSmartLibManager smartLibManager;
  private VOSectionManager sectionManager;
  private VOPlaybackSessionStatistics sessionStatistics;
  private ConnectivityReceiver disposable;
  private DrmSessionState widevineAgent;
  private MediaCasEventListener mediaCasListener;
  private AdRequestOptions adRequestOptions;
  private VOAdInsertionManager adInsertionManager;
  private VOMediaCasAgent mediaCasAgent;
  private VOMediaCasAgent.MediaCasType mediaCasType;
  protected EventHandler eventHandler2;

  /**
   * Constant order matters: addContentInPlaybackList compares state.ordinal() against a fixed
   * ordinal, so reordering these constants changes which states trigger applyPendingPlayback.
   */
  private enum LifecycleState
  {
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

  /**
   * PREPARED has ordinal 3 here, and addContentInPlaybackList compares LifecycleState against that
   * number, not against this constant; inserting constants before PREPARED shifts the threshold.
   */
  public enum PlayerState
  {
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
   * Public holder whose index starts at -1 until something assigns it.
   */
  public static class IndexHolder
  {
    public int index = -1;
  }

  // Private type
  private static class DecoderLimits
  {
    public int maxCodecs;
    public int errorCount;
    public boolean allowFallback;

    public DecoderLimits()
    {
      maxCodecs = 0;
      errorCount = 0;
      allowFallback = true;
    }
  }

  private enum WmkFlag
  {
    WMK_SURFACE_CHECKED,
    ENABLE_WMK_FOR_CLEAR_CONTENT
  }

  /**
   * Flat copy of VOSafeTVManager.PlaybackParameters built by applyPlaybackParameters, which
   * assigns every field, including two whose names differ from their source fields.
   */
  private static class ContentPlaybackInfo
  {
    boolean disableNetworkError;
    boolean insertSafeTVContentOnRebuffering;
    int bufferLengthInSeconds;
    int qualityHeight;
    int cachingSizeInKB;
    int cacheEnabledStatus;
    int mKeepFieldClearSecondaryContentCacheSizeKB;
    boolean automaticBufferAdaptation;
    boolean enableABR;
    boolean secondaryContentEnabled;
    boolean mKeepFieldClearLocationBasedSecondaryContent;
    int secondaryContentMode;
    double firstBound;
    double secondBound;
    double thirdBound;
    double fourthBound;
  }

  /**
   * Reused by setSections to carry section data: videoWidth holds the section type's integer
   * value, videoHeight the section id, and label the section name.
   */
  private static class BufferInfo
  {
    int videoWidth;
    int videoHeight;
    long startTime;
    long endTime;
    String label;
  }

  /**
   * Holds the values setAdInsertionRule copies from an insertion rule; its field names differ from
   * the rule's, so the mapping in that method is the reference.
   */
  private static class AdInsertionRuleData
  {
    long startTime;
    int width;
    int height;
    int bitrate;
    long duration;
    boolean outOfNetworkIndicator;
    boolean encrypted;
    String codec;
    String contentType;
  }

  /**
   * Inner, non-static class, so each instance is tied to this VOPlayer; getAgentMediaCas creates
   * it for the VRM_VODRM type.
   */
  private class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider
  {

    private VodDrmCasAgent(Context context)
    {
      super(context);
    }

    @Override
    public AgentConfiguration getConfiguration()
    {
      // Builds a new AgentConfiguration on each call from the four URL fields inherited from the
      // superclass, so it reflects their values at the moment of the call.
      return new AgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
    }
  }

  private interface ConfigurationProvider
  {
    AgentConfiguration getConfiguration();
  }

  /**
   * Per-player options sent with every ad request in adSetRequest;
   * enableVmapUpToPoliciesForStartAt edits one of these fields in place.
   */
  public static class AdRequestOptions
  {
    public boolean nonLinearClosable = false;
    public int nonLinearDurationOverride = -1;
    public boolean vmapAutoRefresh = false;
    public int vmapAutoRefreshPeriod = -1;
    public int vmapSkipOffsetOverrideStatus = -1;
    public String vmapSkipOffsetOverrideValue = null;
    public int vmapSeekBackwardPlayUpTo = 0;
    public int vmapSeekForwardPlayUpTo = -1;
    public boolean vmapEnableUpToPoliciesForStartAt = false;
    public boolean vastReportLastProgressEvent = false;
    public boolean vastDefineUrlOnly = false;
    public boolean waitCallback = false;
    public boolean disableTunnelIfAdUnavailable = false;
    public boolean disableTunnelIfAdRedirect = false;
    public int vastMaxBitrateAllowed = 0;
    public boolean vastV20SkipAllowed = true;
  }

  /**
   * Indicates the type of advertisement to request.
   *
   * The type of advertisement to request can be a VAST, a VMAP or a MAST.
   *
   */
  public enum AdRequestType
  {
    /**
     * Indicates a VAST request URI type.
     */
    AD_REQUEST_VAST_URI,

    /**
     * Indicates a VAST buffer type.
     */
    AD_REQUEST_VAST_BUFFER,

    /**
     * Indicates a VMAP request URI type.
     */
    AD_REQUEST_VMAP_URI,

    /**
     * Indicates a VMAP request buffer type.
     */
    AD_REQUEST_VMAP_BUFFER,

    /**
     * Indicates a MAST URI request.
     */
    AD_REQUEST_MAST_URI,
    
    /**
     * Indicates a MAST request buffer.
     */
    AD_REQUEST_MAST_BUFFER,
    
    /**
     * Let the player deduce by itself the ad request type.
     */
    AD_REQUEST_AUTO
  }

  protected void setDisplayParameters(int mode, float aspectRatio, int width, int height, int scaleMode)
  {
    RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(mode, aspectRatio, width, height, scaleMode);
  }

  protected void setDataSourceUri(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException
  {
    // A URI with no scheme or the file scheme yields only its path, so a file URI for
    // /sdcard/a.mp4 gives /sdcard/a.mp4; any other scheme passes the whole URI string to
    // setDataSource.
    String scheme = uri.getScheme();
    String path = (scheme == null || scheme.equals("file")) ? uri.getPath() : uri.toString();
    setDataSource(path);
  }

  protected void setAdInsertionRule(VOAdInsertionManager.AdvertisementInsertionRule rule)
  {
    AdInsertionRuleData data = new AdInsertionRuleData();

    // Each rule field goes into a differently named slot: the marker id into startTime, the splice
    // command type into width, the segmentation event and type ids into height and bitrate, the
    // segment number into duration, storeAdInCache into encrypted, and the VAST URL template and
    // content URL into codec and contentType.
    data.startTime = rule.adMarkerToReplaceId;
    data.width = rule.adMarkerToReplaceSpliceCommandType;
    data.height = rule.adMarkerToReplaceSegmentationEventId;
    data.bitrate = rule.adMarkerToReplaceSegmentationTypeId;
    data.duration = rule.adMarkerToReplaceSegmentNum;
    data.outOfNetworkIndicator = rule.adMarkerToReplaceOutOfNetworkIndicator;
    data.encrypted = rule.storeAdInCache;
    data.codec = rule.vastUrlTemplate;
    data.contentType = rule.contentUrl;

    MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(data);
  }

  protected void enableSection(VOSection.VOSectionType type, int id)
  {
    // Enabling and disabling share this internal call with the section type converted to its
    // integer value; only the final boolean differs, true here and false in disableSection.
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(type), id, true);
  }

  protected void disableSection(VOSection.VOSectionType type, int id)
  {
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(type), id, false);
  }

  protected void setSections(VOSection[] sections)
  {
    // A null array is still passed on, as a count of 0 with a null array, so the null case reaches
    // the same internal call.
    if (sections != null)
    {
      // One BufferInfo per section, in input order; the count passed along always equals the array
      // length.
      BufferInfo[] bufferInfos = new BufferInfo[sections.length];

      for (int i = 0; i < sections.length; i++)
      {
        bufferInfos[i] = new BufferInfo();
        bufferInfos[i].videoWidth = VOSection.VOSectionType.getIntValue(sections[i].type);
        bufferInfos[i].videoHeight = sections[i].id;
        bufferInfos[i].startTime = sections[i].startTime;
        bufferInfos[i].endTime = sections[i].endTime;
        bufferInfos[i].label = sections[i].name;
      }

      MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(sections.length, bufferInfos);
    }
    else
    {
      MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(0, null);
    }
  }

  protected void setPlaybackFlag(boolean enabled, int parameter)
  {
    N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, parameter);
  }

  protected void onSurfaceReady()
  {
    MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();
  }

  void setPauseRequested(boolean enable)
  {
    // A call with the value already held returns here without reaching the engine.
    if (pauseRequested != enable)
    {
      pauseRequested = enable;

      // While the state is still CREATED, only the field is recorded; if forwarding throws, the
      // exception is logged and the field keeps the new value.
      if (state != LifecycleState.CREATED)
      {
        try
        {
          Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(enable);
        }
        catch (Exception exception)
        {
          VOLogger.logThrowable("VOPlayer", exception);
        }
      }
    }
  }

  @Override
  protected void finalize()
  {
    // Marks the instance as releasing and released before any teardown step runs.
    state = LifecycleState.RELEASING;
    released = true;

    PrepareThread task = pendingTask;
    if (task != null)
    {
      task.cancel();
      pendingTask = null;
    }

    releaseComponents();

    // Only an instance that still has buffering set gives back its share of the count. The count >
    // 0 check keeps the shared counter from going negative, and buffering is cleared only when the
    // decrement happens.
    if (buffering)
    {
      int count = activeCount;
      if (count > 0)
      {
        activeCount = count - 1;
        buffering = false;
      }
    }

    // Each resource is read into a local, released, then its field is nulled, so a second pass
    // finds nothing to release.
    ConnectivityReceiver receiver = disposable;
    if (receiver != null)
    {
      receiver.dispose();
      disposable = null;
    }

    FrameCallbackHandler handler = frameCallback;
    if (handler != null)
    {
      handler.unregister(eventHandler2);
      frameCallback = null;
    }

    ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();
    sessionReport = null;
  }

  protected void setSecondaryContent(VOSafeTVManager.SecondaryContent content)
  {
    Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(content);
  }

  protected void applyPlaybackParameters(VOSafeTVManager.PlaybackParameters parameters)
  {
    ContentPlaybackInfo info = new ContentPlaybackInfo();
    info.disableNetworkError = parameters.disableNetworkError;
    info.insertSafeTVContentOnRebuffering = parameters.insertSafeTVContentOnRebuffering;
    info.bufferLengthInSeconds = parameters.bufferLengthInSeconds;
    info.qualityHeight = parameters.qualityHeight;
    info.cachingSizeInKB = parameters.cachingSizeInKB;
    info.cacheEnabledStatus = parameters.cacheEnabledStatus;
    info.mKeepFieldClearSecondaryContentCacheSizeKB = parameters.secondaryContentCacheSizeKB;
    info.automaticBufferAdaptation = parameters.automaticBufferAdaptation;
    info.enableABR = parameters.enableABR;
    info.secondaryContentEnabled = parameters.secondaryContentEnabled;
    info.mKeepFieldClearLocationBasedSecondaryContent = parameters.locationBasedSecondaryContent;
    info.secondaryContentMode = parameters.secondaryContentMode;
    info.firstBound = parameters.firstBound;
    info.secondBound = parameters.secondBound;
    info.thirdBound = parameters.thirdBound;
    info.fourthBound = parameters.fourthBound;

    // SafeTVController creation is attempted only while autoPlay3 is true. A VOException turns it
    // off for this player, so later calls skip the attempt, and the parameters below are applied
    // either way.
    if (autoPlay3)
    {
      try
      {
        SafeTVController.createInstance(appContext, this);
      }
      catch (VOException exception)
      {
        autoPlay3 = false;
      }
    }

    RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(info);
  }

  protected void enableWmkForClearContent(boolean enable)
  {
    // Only true sets the flag; false is a no-op here and leaves any earlier flag in place.
    if (enable)
    {
      setWmkFlag(WmkFlag.ENABLE_WMK_FOR_CLEAR_CONTENT);
    }
  }

  protected void setSubtitleTrack2(int index)
  {
    NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(index);
  }

  protected void setVideoColorParams(float hue, float saturation, float luminance)
  {
    MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(hue, saturation, luminance);
  }

  @Override
  public void addSecondaryContent(VOSecondaryContent content)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.addSecondaryContent(content);
    }
    else
    {
      OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(content);
    }
  }

  @Override
  public void adSetRequest(String uri, AdRequestType adRequestType) throws IOException, IllegalArgumentException
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.adSetRequest(uri, adRequestType);
      return;
    }

    // smartLibManager must be non-null here; when it is enabled, this player is attached to it
    // before the request is sent.
    if (smartLibManager.isEnabled())
    {
      smartLibManager.attachPlayer(this);
    }

    if (adOnly)
    {
      try
      {
        adUrl = "adonly://" + uri.substring(uri.lastIndexOf("/"));
        Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(adUrl);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }

    // The ad type travels as its ordinal, so the order of the AdRequestType constants is part of
    // what this call receives.
    RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(uri, adRequestType.ordinal(), adRequestOptions);
  }

  public void addContentInPlaybackList(playbackListContent contentInfo)
  {
    try
    {
      // The first addition creates a delegate and links it to the chain's root: a delegate uses
      // its own nextPlayer, and the root uses itself. Every delegate in the chain therefore points
      // at the same player and is registered as its child.
      if (delegatePlayer == null)
      {
        audioBoosterEnabled = true;
        delegatePlayer = new VOPlayer(appContext);

        if (nextPlayer != null)
        {
          delegatePlayer.setNextPlayer(nextPlayer);
          nextPlayer.addChildPlayer(delegatePlayer);
        }
        else
        {
          delegatePlayer.setNextPlayer(this);
          this.addChildPlayer(delegatePlayer);
        }

        // The new delegate starts with a seek pending and with this player's resume position.
        delegatePlayer.setSeekPending(true);
        delegatePlayer.resumePosition = resumePosition;
        playbackList = contentInfo;
        // Compares the LifecycleState ordinal with PlayerState.PREPARED's ordinal of 3, so
        // applyPendingPlayback runs only when state is PLAYING, PAUSED, BUFFERING, STOPPED or
        // RELEASING.
        if (PlayerState.PREPARED.ordinal() < state.ordinal())
        {
          applyPendingPlayback();
        }
      }
      else
      {
        // Later additions recurse down the chain, so each call lands on the last player, which
        // then creates the next delegate.
        delegatePlayer.addContentInPlaybackList(contentInfo);
      }
    }
    catch (Exception exception)
    {
    }
  }

  public void clearPlaybackList()
  {
    if (delegatePlayer != null)
    {
      // Clears from the far end of the chain first. This level drops its delegate and chain link
      // only if the delegate reports ready afterwards; otherwise the chain stays as it is.
      delegatePlayer.clearPlaybackList();

      if (delegatePlayer.isReady())
      {
        delegatePlayer.resetPlayback(false);
        delegatePlayer = null;
        nextPlayer = null;
      }
    }
  }

  @Override
  public VOAdMarker[] getAdMarkers()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAdMarkers();
    }

    return (VOAdMarker[]) RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();
  }

  @Override
  public VOAdSwitchPoint[] getAdSwitchPoints()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAdSwitchPoints();
    }

    return (VOAdSwitchPoint[]) TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();
  }

  @Override
  public void cancelSecondaryContent()
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.cancelSecondaryContent();
    }
    else
    {
      JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090708();
    }
  }

  @Override
  public void changeDisplayMode(int mode)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.changeDisplayMode(mode);
      return;
    }
    // When the internal check returns true, mode 2 becomes 1 before it is applied and stored, so
    // displayMode then holds 1.
    if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && 2 == mode)
    {
      mode = 1;
    }
    
    REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(mode);

    if (surfaceView != null)
    {
      // Errors from setting the pixel aspect ratio on the surface view are ignored, so the display
      // mode update that follows still runs.
      try
      {
        surfaceView.setVideoPixelAspectRatio(getPixelAspectRatio());
      } 
      catch (IllegalArgumentException | NullPointerException e) {}
      surfaceView.updateDisplayMode(mode, getVideoWidth(), getVideoHeight());
    }
    // The overlay view gets the same ratio and mode, without the exception guard used for the
    // surface view.
    if (overlayView != null) {
      overlayView.setVideoPixelAspectRatio(getPixelAspectRatio());
      overlayView.updateDisplayMode(mode, getVideoWidth(), getVideoHeight());
    }
    displayMode = mode;
  }

  public boolean canVideoExperienceBeEnabled() throws UnsupportedOperationException
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.canVideoExperienceBeEnabled();
    }

    return OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U();
  }

  @Override
  public void closeSubtitleFile() throws UnsupportedOperationException
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.closeSubtitleFile();
    }
    else
    {
      // Runs three clearing steps in this fixed order for the local player only.
      clearSubtitles2();
      RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();
      clearSubtitles();
    }
  }

  @Override
  public int decodeFrame(int position)
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.decodeFrame(position);
    }

    return NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(position);
  }

  public void enableSubtitlesOSD(boolean enabled)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.enableSubtitlesOSD(enabled);
    }
    else
    {
      // Enabling only sets the flag; disabling also clears subtitles already drawn through
      // clearSubtitles2.
      if (enabled)
      {
        hasSubtitleTracks = true;
      }
      else
      {
        hasSubtitleTracks = false;
        clearSubtitles2();
      }
    }
  }

  public void enableAdOnly(boolean enable)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.enableAdOnly(enable);
    }
    else
    {
      adOnly = enable;
    }
  }

  public void forceDisplayAspectRatio(float dar)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.forceDisplayAspectRatio(dar);
      return;
    }
    NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(dar);

    if (surfaceView != null)
    {
      try
      {
        surfaceView.setVideoPixelAspectRatio(getPixelAspectRatio());
      } 
      catch (IllegalArgumentException | NullPointerException e) {}
    }

    if (overlayView != null)
    {
      overlayView.setVideoPixelAspectRatio(getPixelAspectRatio());
    }
  }

  public void forceMultithreadDecoding(boolean enable)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.forceMultithreadDecoding(enable);
    }
    else
    {
      ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(enable);
    }
  }

  public void enableVmapUpToPoliciesForStartAt(boolean enable)
  {
    if (isChildPlayerActive())
    {
      delegatePlayer.enableVmapUpToPoliciesForStartAt(enable);
    }
    else
    {
      // When no options object exists, the setting is dropped rather than kept for later.
      if (adRequestOptions != null)
      {
        adRequestOptions.vmapEnableUpToPoliciesForStartAt = enable;
      }
    }
  }

  @Override
  public VOAlternateInfo[] getAlternatesInfo()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAlternatesInfo();
    }

    return (VOAlternateInfo[]) QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();
  }

  /**
   * Get all audio tracks.
   *
   * @return The audio tracks.
   */
  @Override
  public VOAudioTrack[] getAudioTracks()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAudioTracks();
    }

    return (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();
  }

  public VOAdInsertionManager getAdInsertionManager()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAdInsertionManager();
    }

    // Created lazily once per player; setPlayer(this) runs on every call, so the manager is
    // reattached to this player each time it is fetched.
    if (adInsertionManager == null)
    {
      adInsertionManager = new VOAdInsertionManager();
    }

    adInsertionManager.setPlayer(this);

    return adInsertionManager;
  }

  public VOMediaCasAgent getAgentMediaCas(VOMediaCasAgent.MediaCasType mediaCasType)
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentMediaCas(mediaCasType);
    }

    // A cached agent of a different type has the listener removed and is closed through the VRM
    // generic type before a new agent is created; an agent of the same type is reused as it is.
    if (mediaCasAgent != null && mediaCasAgent.getMediaCasType() != mediaCasType)
    {
      mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
      ((VOMediaCasAgentVRMGeneric) mediaCasAgent).closeVrm();
      mediaCasAgent = null;
    }

    if (mediaCasAgent == null)
    {
      switch (mediaCasType)
      {
        case WIDEVINE:
          mediaCasAgent = new VOMediaCasAgentWidevine(appContext);
          this.mediaCasType = mediaCasType;
          break;
        case VRM_VODRM:
          mediaCasAgent = new VodDrmCasAgent(appContext);
          this.mediaCasType = mediaCasType;
          break;
        case VRM_WIDEVINE:
          mediaCasAgent = new WidevineCasAgent(appContext);
          this.mediaCasType = mediaCasType;
          break;
        // Any other type leaves mediaCasAgent null and mediaCasType at its previous value, and the
        // method then returns null.
        default:
          mediaCasAgent = null;
          break;
      }

      // The listener is added only to a newly created agent, matching its removal from a replaced
      // one above.
      if (mediaCasAgent != null)
      {
        mediaCasAgent.addMediaCasEventsListener(mediaCasListener);
      }
    }

    return mediaCasAgent;
  }

  public VOPlayreadyAgent getAgentPlayready()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentPlayready();
    }

    // The no-argument form selects the Embedded engine and goes through the overload, which
    // repeats the delegation check.
    return getAgentPlayready(EDrmEngineType.Embedded);
  }

  public VOPlayreadyAgent getAgentPlayready(EDrmEngineType engineType)
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentPlayready(engineType);
    }

    return findPlayreadyAgent(engineType);
  }

  public VOVerimatrixAgent getAgentVerimatrix()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentVerimatrix();
    }

    return createVerimatrixAgent();
  }

  public VOViaccessAgent getAgentVodrm()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentVodrm();
    }

    return createVodrmAgent();
  }

  public VOWidevineAgent getAgentWidevine()
  {
    if (isChildPlayerActive())
    {
      return delegatePlayer.getAgentWidevine();
    }

    return createWidevineAgent();
  }
}
