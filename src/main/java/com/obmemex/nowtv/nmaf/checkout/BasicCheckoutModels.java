/*
 * Request and response models for the checkout service: playback URLs for live, preview, VOD,
 * download, start-over and KOL streams, plus movie purchase, bookmarks, device control, parental
 * lock, library entitlement, adult registration and pack subscription. Input models fill identity
 * fields such as fsa, the secure cookie and device UUIDs from shared singletons while they are
 * constructed, so those singletons must be ready before any model is built. Checkout inputs
 * implement GetCheckoutUrlProtocol to choose their endpoint pattern, which is expanded with the
 * app id through NMAFNetworking. On the response side, GetVideoURLBaseOutputModel.patchAsset2
 * rebuilds the nested asset structure after Gson parsing. NMAFCheckoutDataImpl saves a request and
 * response pair as JSON with their class names and rebuilds them by reflection.
 */
package com.obmemex.nowtv.nmaf.checkout;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obmemex.nowtv.nmaf.appVersionData.NMAFAppVersionDataUtils;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFStreamDownloader;
import com.obmemex.nowtv.nmaf.networking.NMAFNetworking;
import com.obmemex.nowtv.nmaf.networking.WebTVAPIModels;
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID;
import com.obmemex.nowtv.nmaf.nowID.NowIDModels;
import com.obmemex.nowtv.nmaf.utilities.Log;
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils;
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout models for most basic checkout functions for media
 */
public class BasicCheckoutModels {

    /**
     * Concatenated with "/checkoutMovie" by CheckoutMovieInputModel; its bracketed tokens are left
     * for translatePattern to expand along with the app id.
     */
    protected static final String CHECKOUT_REQUEST_API_PREFIX = "[webtvapi_checkout]/[appId]/[version]";
    /**
     * Returned without translation by the getUntranslatedUrl overrides of
     * RegisterAdultContentInputModel and SubscribePackPricingPlanInputModel.
     */
    protected static final String SPECIFIC_REQUEST_API_PREFIX = "[webtvapi]/[appId]/[version]";

    /**
     * Endpoint patterns chosen by the getCheckoutUrl overrides below; the prefix token is expanded
     * by translatePattern.
     */
    protected static final String URL_NOWPLAYER_GET_VR_LIVE_URL = "[prefix_webtvapi_checkout]/getVrLiveURL";
    protected static final String URL_NOWPLAYER_GET_LIVE_URL = "[prefix_webtvapi_checkout]/getLiveURL";
    protected static final String URL_NOWPLAYER_GET_LIVE_PREVIEW_URL = "[prefix_webtvapi_checkout]/getLivePreviewURL";
    protected static final String URL_NOWPLAYER_GET_VOD_URL = "[prefix_webtvapi_checkout]/getVodURL";

    protected static final String GET_LIVE_URL_API_VERSION = "4";
    protected static final String GET_VOD_URL_API_VERSION = "4";
    protected static final String GET_LIVE_URL_API_VERSION_FOR_HKT_CSL = "";
    protected static final String GET_VOD_URL_API_VERSION_FOR_HKT_CSL  = "";

    /**
     * Maps an app id to the endpoint URL for one request; NMAFCheckoutDataImpl keeps its request
     * under this type so any implementing model can be stored.
     */
    public interface GetCheckoutUrlProtocol {
        String getCheckoutUrl(String appId);
    }


    /**
     * Holds one checkout's item type, product, request and response, and serializes them so they
     * can be restored later.
     */
    public static class NMAFCheckoutDataImpl extends NMAFBasicCheckout.NMAFCheckoutData {
        public NMAFBasicCheckout.ItemType checkoutType;
        public String productId;
        public GetCheckoutUrlProtocol checkoutRequest;
        public GetVideoURLBaseOutputModel checkoutResponse;
        public boolean encrypted;

        /**
         * Each nested object is stored as a Gson string next to its runtime class name, which lets
         * importFromJSON recreate the exact subclass. A null checkoutType throws
         * NullPointerException at ordinal(), which is not caught here. Only JSONException is
         * caught, and it makes the method return null.
         */
        @Override
        public String toJSON() {
            try {
                JSONObject ret = new JSONObject();
                Gson gson = new Gson();
                ret.put("_type", this.getClass().getName());
                // Stored by ordinal, so reordering or inserting ItemType constants changes the
                // meaning of data already saved.
                ret.put("checkoutType", checkoutType.ordinal());
                ret.put("productId", productId);
                ret.put("encrypted", encrypted);
                if (checkoutRequest != null) {
                    ret.put("_checkoutRequestType", checkoutRequest.getClass().getName());
                    // The Gson output is nested as a string value, not as a JSON object, which is
                    // why importFromJSON reads it back with getString.
                    ret.put("checkoutRequest", gson.toJson(checkoutRequest));
                }
                if (checkoutResponse != null) {
                    ret.put("_checkoutResponseType", checkoutResponse.getClass().getName());
                    ret.put("checkoutResponse", gson.toJson(checkoutResponse));
                }
                return ret.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void importFromJSON(JSONObject in) throws JSONException, ClassNotFoundException {
            // A missing key throws JSONException, and an ordinal beyond the current ItemType
            // values throws ArrayIndexOutOfBoundsException.
            checkoutType = NMAFBasicCheckout.ItemType.values()[in.getInt("checkoutType")];
            productId = in.optString("productId");
            encrypted = in.optBoolean("encrypted", false);
            Gson gson = new Gson();
            // optString yields an empty string when the key is absent, so a record saved without a
            // request leaves checkoutRequest untouched.
            String s = in.optString("_checkoutRequestType");
            if (!TextUtils.isEmpty(s)) {
                // An unknown class name throws ClassNotFoundException to the caller; a class that
                // does not implement GetCheckoutUrlProtocol fails at the cast instead.
                Class<?> clz = Class.forName(s);
                checkoutRequest = (GetCheckoutUrlProtocol) gson.fromJson(in.getString("checkoutRequest"), clz);
            }
            s = in.optString("_checkoutResponseType");
            if (!TextUtils.isEmpty(s)) {
                Class<?> clz = Class.forName(s);
                // Gson builds the concrete response subclass named in the record, so subclass
                // fields such as jwtToken survive the round trip.
                checkoutResponse = (GetVideoURLBaseOutputModel) gson.fromJson(in.getString("checkoutResponse"), clz);
            }
        }
    }

    public static class NMAFCheckoutLocalDataImpl extends NMAFCheckoutDataImpl {
        /**
         * The inherited toJSON and importFromJSON neither write nor read this field, although
         * _type records this subclass's name.
         */
        public NMAFStreamDownloader.NMAFStreamDownloadItemImpl downloadItem;

    }

    /**
     * Set Bookmark Api
     */
    public static class NMAFSetBookmarkInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        /**
         * Field initializers run during construction, so requireNonNull throws
         * NullPointerException when the shared nowID instance is absent.
         */
        public String fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();
        public NMAFSetBookmarkDataModel[] data;
        public String type;

        /**
         * The list is copied into an array at construction, so later changes to it are not sent; a
         * null list throws NullPointerException. isNPVR picks "npvr" over "product".
         */
        public NMAFSetBookmarkInputModel(List<NMAFSetBookmarkDataModel> data, boolean isNPVR) {
            this.data = data.toArray(new NMAFSetBookmarkDataModel[data.size()]);
            this.type = isNPVR ? "npvr" : "product";
        }
    }

    public static class NMAFSetBookmarkDataModel {
        public String pid;
        public long time;
        public String audio;
        public String subtitle;

        /**
         * The int seconds are widened to long. Null audio or subtitle becomes an empty string, so
         * the payload always carries both keys.
         */
        public NMAFSetBookmarkDataModel(String productId, int timeInSecond, String audio, String subtitle) {
            this.pid = productId;
            this.time = timeInSecond;
            this.audio = audio == null ? "" : audio;
            this.subtitle = subtitle == null ? "" : subtitle;
        }
    }

    public static class NMAFGetBookmarkDataModel extends NMAFSetBookmarkDataModel {
        /**
         * Gson matches fields by their declared name here, so this upper-case name has to match
         * the response key exactly.
         */
        public long UPDATEDATE;

        public NMAFGetBookmarkDataModel(String productId, int timeInSecond, String audio, String subtitle, long updateDate) {
            super(productId, timeInSecond, audio, subtitle);
            UPDATEDATE = updateDate;
        }
    }

    /**
     * Get Bookmark Api
     */
    public static class NMAFGetBookmarkOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        /**
         * Bookmark entries returned by the server, parsed into the get-bookmark model that adds
         * UPDATEDATE.
         */
        public NMAFGetBookmarkDataModel[] response;
    }

    /**
     * Remove Bookmark Api
     */
    public static class NMAFRemoveBookmarkDataModel {
        public String pid;

        public NMAFRemoveBookmarkDataModel(String pid) {
            this.pid = pid;
        }
    }

    public static class NMAFRemoveBookmarkInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        /**
         * Same construction rules as NMAFSetBookmarkInputModel: fsa is read at construction and
         * needs the shared nowID instance.
         */
        public String fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();
        public NMAFRemoveBookmarkDataModel[] data;
        public String type;

        public NMAFRemoveBookmarkInputModel(List<NMAFRemoveBookmarkDataModel> data, boolean isNPVR) {
            // The list is copied into an array, and isNPVR picks "npvr" over "product", as in the
            // set-bookmark request.
            this.data = data.toArray(new NMAFRemoveBookmarkDataModel[data.size()]);
            this.type = isNPVR ? "npvr" : "product";
        }
    }

    /**
     * Get Device Control Status Api
     */
    public static class NMAFGetDeviceControlStatusInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        /**
         * All values are captured once at construction; a model kept for later sends the app id,
         * device id and mode from that moment.
         */
        public String version = "1";
        public String appId = NMAFFramework.getSharedInstance().getAppId();
        public String profileType = "NOW";
        /**
         * Instance initializers run after the superclass constructor, so this copies whatever
         * secureCookie holds then; later changes to secureCookie are not reflected.
         */
        public String profileId = this.secureCookie;
        public String profileVersion = "2";
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        public String mode = NMAFAppVersionDataUtils.getSharedInstance().getAppInfo().mode;
    }

    public static class NMAFGetDeviceControlStatusOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        /**
         * Quota and device-limit figures as returned by the server, with the registered devices
         * listed in device.
         */
        public int quota;
        public int resetInterval;
        public int remainQuota;
        public long quotaResetDate;
        public int deviceLimit;
        public int remainDeviceLimit;
        public NMAFGetDeviceControlStatusDeviceModel[] device;

    }

    public static class NMAFGetDeviceControlStatusDeviceModel {
        public String deviceId;
        public String deviceType;
        public String deviceName;
    }

    /**
     * Resume Download URL Api
     */
    public static class NMAFResumeDownloadURLInputModel extends WebTVAPIModels.WebTVAPIInputModel {

        public String ticket;
        public String profileType = "NOW";
        /**
         * Unlike the models that copy this.secureCookie, this one reads the secure cookie straight
         * from the shared nowID instance.
         */
        public String profileId = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getSecureCookie();
        public String profileVersion = "2";
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        public String deviceType;
        public String mode = NMAFAppVersionDataUtils.getSharedInstance().getAppInfo().mode;
        public String rd;
        public String contentType = "SVOD";

        /**
         * The resume ticket goes into ticket; device type and brand are filled from the device at
         * construction.
         */
        public NMAFResumeDownloadURLInputModel(String rt) {
            ticket = rt;
            deviceType = NMAFUUID.getDeviceTypeName();
            rd = Build.BRAND;
        }
    }

    public static class NMAFResumeDownloadURLOutputModel extends GetVideoURLBaseOutputModel {

    }

    /**
     * Parental Lock Verify ID Api
     */
    public static class NMAFParentalLockVerifyIDInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        public String type;
        public String id;
        public String PIN;
        /**
         * Needs the shared nowID instance at construction, or requireNonNull throws
         * NullPointerException.
         */
        public String nowID = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getNowId();
        public String cookie = this.secureCookie;
        /**
         * Initializers run in textual order, so cookie is already set from secureCookie when
         * profileId copies it.
         */
        public String profileId = cookie;
        public String profileType = "NOW";
        public String profileVersion = "2";
        public String profileDeviceId = NMAFUUID.getDeviceUUID();

        public NMAFParentalLockVerifyIDInputModel(String type, String id, String PIN) {
            this.type = type;
            this.id = id;
            this.PIN = PIN;
        }
    }

    /**
     * Parental Lock Check Api
     */
    public static class NMAFParentalLockCheckInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        public String productId;
        public String seriesId;
        public String ParentalLockPIN;
        public String pinType;
        public String fsa;
        public String cookie;
        public String profileId;
        public String profileType;
        public String profileVersion;
        public String profileDeviceId;
        public String contentId;
        public String contentType;

        /**
         * pinType becomes "otp" or "password" from isOtp. contentId repeats productId and
         * contentType is always "SVOD", so the product is sent under both key sets.
         */
        public NMAFParentalLockCheckInputModel(String productId, String seriesId, boolean isOtp, String PIN) {
            this.productId = productId;
            this.seriesId = seriesId;
            this.ParentalLockPIN = PIN;
            this.pinType = isOtp ? "otp" : "password";
            this.fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();
            this.cookie = this.secureCookie;
            this.profileId = this.cookie;
            this.profileType = "NOW";
            this.profileVersion = "2";
            this.profileDeviceId = NMAFUUID.getDeviceUUID();
            this.contentId = productId;
            this.contentType = "SVOD";
        }

        /**
         * Defaults to a password PIN, so pinType is "password".
         */
        public NMAFParentalLockCheckInputModel(String productId, String seriesId, String PIN) {
            this(productId, seriesId, false, PIN);
        }
    }

    /**
     * Get PVR Subscription Api
     */
    public static class NMAFGetPVRSubscriptionInputModel extends WebTVAPIModels.WebTVAPIInputModel {
    }

    /**
     * Get TVPlus Api
     */
    public static class NMAFTVPlusOutputModel {
        /**
         * A plain holder that does not extend WebTVAPIOutputModel, so it carries none of the base
         * output fields.
         */
        public NMAFTVPlusDataModel data;

    }

    public static class NMAFTVPlusDataModel {
        public NMAFTVPlusEventModel[] events;
    }

    public static class NMAFTVPlusEventModel {
        public String displayTextTime;
        public String eventMinute;
        /**
         * Unlike the other event fields, which stay strings as received, this offset is parsed as
         * a number.
         */
        public int    progRelSeconds;

        public String eventTypeCode;
        public String eventTypeName;
        public String titleLine1;
        public String titleLine2;
        public String subTitleLine1;
        public String subTitleLine2;
        public String chapterId;
        public String refId;
        public String productId;
        public String npvrId;
        public String eventDateTime;
        public String source;
    }

    /**
     * Get KOL Room Detail API
     */
    public static class NPXGetKOLRoomDetailOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String ops;
        public NPXGetKOLRoomDetailModel[] room_list;
        /**
         * These are instance fields with default values, not static constants, so they belong to
         * each object and Gson writes them when the object is serialized.
         */
        public String FORCE_ENTRY  = "forceEntry";
        public String OPTIONAL_ENTRY = "optEntry";
        public String DISABLE = "disable";
    }

    public static class NPXGetKOLRoomDetailModel {
        /**
         * One room entry from room_list; online_num is parsed as an int.
         */
        public String channel;

        public String room_name;
        public String room_name_en;
        public String epg_name;
        public String epg_name_en;
        public String room_url;
        public String head;
        public int    online_num;
    }

    /**
     * LiveURL/LivePreviewURL/VODURL Api
     */
    public static class GetVideoURLBaseInputModel extends WebTVAPIModels.WebTVAPIInputModel implements GetCheckoutUrlProtocol {

        /**
         * Captured from the shared app info at construction, like the identity fields set in the
         * constructor.
         */
        public String mode = NMAFAppVersionDataUtils.getSharedInstance().getAppInfo().mode;
        public String pin;
        public String pinType;
        public String PIN;
        public String key;
        public String contentId;        // ProductID, ChannelID
        public String contentType;      // Channel, SVOD, NPVR
        public String format;           // HLS
        public String cookie;
        public String profileId;
        public String profileType;
        public String mobileId;
        public String operator;
        public String deviceName;
        public String clientId;
        public String deviceType;
        public String profileVersion;
        public String profileDeviceId;
        public String rd;

        /**
         * The same PIN fills both pin and PIN, and the secure cookie fills both profileId and
         * cookie, so either key spelling reaches the server. key, mobileId and operator are set to
         * null, which Gson leaves out of the JSON unless null serialization is enabled. Format is
         * always "HLS".
         */
        public GetVideoURLBaseInputModel(String contentId, String contentType, boolean isOtp, String PIN) {
            this.pin = PIN;
            this.PIN = PIN;
            this.pinType = isOtp ? "otp" : "password";
            this.format = "HLS";
            this.key = null;
            this.contentId = contentId;
            this.contentType = contentType;
            this.profileId = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getSecureCookie();
            this.profileType = "NOW";
            this.mobileId = null;
            this.operator = null;
            this.profileVersion = "2";
            this.profileDeviceId = NMAFUUID.getDeviceUUID();
            this.cookie = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getSecureCookie();
            this.clientId = NMAFUUID.getVerimatrixUUID();
            this.deviceType = NMAFUUID.getDeviceTypeName();
            this.deviceName = NMAFUUID.getDeviceName();
            this.rd = Build.BRAND;
        }

        /**
         * The base model has no endpoint: calling this on a plain base instance throws a
         * RuntimeException that wraps IllegalAccessException, so each subclass overrides it.
         */
        @Override
        public String getCheckoutUrl(String appId) {
            throw new RuntimeException(new IllegalAccessException("getCheckoutUrl() must be implemented"));
        }
    }

    public static class GetVideoURLBaseOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        /**
         * The JSON "asset" array lands here, while the asset field below is bound to
         * "asset_disabled", so patchAsset2 has to build asset from this array.
         */
        @SerializedName("asset")
        String[] assetAdaptive;
        public String[] asset4K;
        @SerializedName("asset_disabled")
        public GetLiveURLAssetModel asset;
        public boolean isVod;
        public String ticket;
        public long bookmark;
        public String token;
        public String drmToken;
        public long jumpstart;
        public long expiry;
        public boolean isStartOver;
        public String ccPoolType;
        public String ccDomain;
        public String ccCustId;
        public String subtitle;
        public String serviceName;
        public String channelId;
        public boolean isWatermark;
        public String[] assetLL;
        public boolean isPPV;
        public String programNameEn;
        public String programNameZh;
        public String programTime;
        public boolean isChromeCast;
        public boolean isAirPlay;
        public String subscribeChannel;
        public String vast;
        public String pool;
        public GetVodURLSubtitleModel[] subtitles;
        public GetVodURLTargetVideoModel[] targetVideo;
        public String preferAudioLanguage;
        public int    keepAliveInterval;

        /**
         * Until this runs, asset holds only what arrived under "asset_disabled", so it is called
         * after parsing and before asset is read. Example: asset ["a.m3u8"] with asset4K
         * ["b.m3u8"] gives adaptive ["a.m3u8"]; with no asset but asset4K ["b.m3u8"], adaptive is
         * ["b.m3u8"]; with neither, asset and hls exist but adaptive is null.
         */
        public void patchAsset2() {
            asset = new GetLiveURLAssetModel();
            asset.hls = new GetLiveURLHLSModel();
            asset.hls.adaptive = assetAdaptive;
            if (asset4K != null && assetAdaptive == null) asset.hls.adaptive = asset4K;
        }
    }

    public static class GetLiveURLInputModel extends GetVideoURLBaseInputModel implements GetCheckoutUrlProtocol {
        public String channelNo;
        public String audioCode;

        public GetLiveURLInputModel(String channelId, String audioCode, String PIN) {
            this(channelId, audioCode, false, PIN);
        }

        public GetLiveURLInputModel(String channelId, String audioCode, boolean isOtp, String PIN) {
            super(channelId, "Channel", isOtp, PIN);
            // channelNo repeats the channel id already held in contentId.
            this.channelNo = this.contentId;
            // A null or empty audioCode leaves the field null, so Gson omits it by default rather
            // than sending an empty string.
            if (audioCode != null && audioCode.length() > 0)
                this.audioCode = audioCode;
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // Live playback endpoint; GetLivePreviewURLInputModel overrides this with the preview
            // pattern.
            return NMAFNetworking.getSharedInstance().translatePattern(URL_NOWPLAYER_GET_LIVE_URL, appId);
        }
    }

    public static class GetLivePreviewURLInputModel extends GetLiveURLInputModel implements GetCheckoutUrlProtocol {

        /**
         * Inherits every live field; only the endpoint chosen by getCheckoutUrl differs.
         */
        public GetLivePreviewURLInputModel(String channelId, String audioCode, String PIN) {
            super(channelId, audioCode, PIN);
        }

        public GetLivePreviewURLInputModel(String channelId, String audioCode, boolean isOtp, String PIN) {
            super(channelId, audioCode, isOtp, PIN);
        }

        @Override
        public String getCheckoutUrl(String appId) {
            return NMAFNetworking.getSharedInstance().translatePattern(URL_NOWPLAYER_GET_LIVE_PREVIEW_URL, appId);
        }

    }

    public static class GetLiveURLHLSModel {
        public String[] adaptive;
    }

    public class GetVodURLHLSModel {
        /**
         * A single string here, unlike the array in GetLiveURLHLSModel.
         */
        public String adaptive;
    }

    public class GetVodURLAssetModel {
        /**
         * Reuses the live HLS model, so adaptive is an array in this asset model.
         */
        public GetLiveURLHLSModel hls;
    }

    /**
     * VodURL Api Models
     **/
    public static class GetVodURLInputModel extends GetVideoURLBaseInputModel implements GetCheckoutUrlProtocol{

        /**
         * Repeats the product id already held in contentId; isDownload later switches the
         * endpoint.
         */
        public String productId;
        public boolean isDownload;

        public boolean removeSlate;
        public String sessionId;
        public String trackId;

        /**
         * isNPVR sends contentType "NPVR" instead of "SVOD". The tracker class is looked up by
         * name and its static forceAllocateTracker is called with this model. When the class or
         * method is not present, or the call throws, only a warning is logged and the model is
         * still built.
         */
        public GetVodURLInputModel(String productId, boolean isOtp, String PIN, boolean isDownload, boolean isNPVR) {
            super(productId, isNPVR ? "NPVR" : "SVOD", isOtp, PIN);
            this.productId = productId;
            this.isDownload = isDownload;
            try {
                Class<?> bookMarkManager = Class.forName("com.obmemex.nowtv.nmaf.npx.contentwise.NPXContentWiseTrackIdManager");
                Method allocateTrackerMethod = bookMarkManager.getDeclaredMethod("forceAllocateTracker", WebTVAPIModels.WebTVAPIInputModel.class, String.class, String.class );
                // this is passed while construction is still in progress, so fields set
                // afterwards, such as removeSlate in the six-argument constructor, are still at
                // their defaults when the tracker receives the object.
                allocateTrackerMethod.invoke(null, this, "generic", productId);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Log.w(this.getClass().getSimpleName(), "NPXContentWiseTrackIdManager invoke failed - " + e.getMessage());
            }
        }

        /**
         * Runs the full five-argument setup, including the tracker call, before removeSlate is
         * assigned.
         */
        public GetVodURLInputModel(String productId, boolean isOtp, String PIN, boolean isDownload, boolean removeSlate, boolean isNPVR) {
            this(productId, isOtp, PIN, isDownload, isNPVR);
            this.removeSlate = removeSlate;
        }

        public GetVodURLInputModel(String productId, String PIN, boolean isDownload, boolean removeSlate, boolean isNPVR) {
            // Password PIN; the rest is passed through to the six-argument form.
            this(productId, false, PIN, isDownload, removeSlate, isNPVR);
        }

        public GetVodURLInputModel(String productId, String PIN) {
            // Resolves to the five-argument constructor with isOtp, isDownload and isNPVR all
            // false: a plain SVOD playback request with a password PIN.
            this(productId, false, PIN, false, false);
        }

        public GetVodURLInputModel(String productId, String PIN, boolean isDownload, boolean isNPVR) {
            // Password PIN with the given download and NPVR choices; removeSlate stays false.
            this(productId, false, PIN, isDownload, isNPVR);
        }

        public GetVodURLInputModel(String productId, boolean isOtp, String PIN) {
            // Playback only: not a download, and always SVOD.
            this(productId, isOtp, PIN, false, false);
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // Download requests go to getDownloadURL; all others go to the VOD playback endpoint.
            if (this.isDownload) {
                return NMAFNetworking.getSharedInstance().translatePattern("[prefix_webtvapi_checkout]/getDownloadURL", appId);
            }
            return NMAFNetworking.getSharedInstance().translatePattern(URL_NOWPLAYER_GET_VOD_URL, appId);
        }

    }

    public class GetVodURLSubtitleModel {
        /**
         * One subtitle track from the VOD response; the response holds these in its subtitles
         * array.
         */
        public String language;
        public String url;
        public String name;
        public String url2;
        public String url2Position;
    }

    public class GetVodURLTargetVideoModel {
        /**
         * One entry of the response's targetVideo array; hls uses the single-string VOD HLS model.
         */
        public String asset;
        public GetVodURLHLSModel hls;
        public String url;
        public String productNameZh;
        public String productNameEn;
        public String drmToken;
        public int duration;
        public int skipTime;
    }

    /**
     * VR LiveURL Api
     */
    @Deprecated
    public static class GetVrLiveURLInputModel extends GetVideoURLBaseInputModel implements GetCheckoutUrlProtocol{

        public GetVrLiveURLInputModel(String channelId, String audioCode, String PIN) {
            // Always sends contentType "Channel" with a password PIN.
            super(channelId, "Channel", false, PIN);
        }

        public GetVrLiveURLInputModel(String channelId, String audioCode, boolean isOtp, String PIN) {
            super(channelId, "Channel", isOtp, PIN);
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // VR live endpoint, selected only by this model.
            return NMAFNetworking.getSharedInstance().translatePattern(URL_NOWPLAYER_GET_VR_LIVE_URL, appId);
        }
    }

    public static class GetStartOverUrlInputModel extends GetVideoURLBaseInputModel implements GetCheckoutUrlProtocol{

        /**
         * Kept as the string given and sent unchanged.
         */
        public String startTime;

        public GetStartOverUrlInputModel(String channelId, String startTime, String PIN) {
            this(channelId, startTime, false, PIN);
        }

        public GetStartOverUrlInputModel(String channelId, String startTime, boolean isOtp, String PIN) {
            super(channelId, "Channel", isOtp, PIN);
            this.startTime = startTime;
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // Start-over endpoint; contentType is "Channel", set by the constructor.
            return NMAFNetworking.getSharedInstance().translatePattern("[prefix_webtvapi_checkout]/getStartoverURL", appId);
        }
    }

    public static class GetLiveURLAssetModel {
        /**
         * Built by patchAsset2 rather than parsed directly from the "asset" key.
         */
        public GetLiveURLHLSModel hls;
    }

    /**
     * KOLCheckout Api Models
     **/
    public static class CheckoutKOLInputModels extends GetLiveURLInputModel {
        /**
         * The parent constructor receives mobileId as the channel id, so it ends up in contentId
         * and channelNo, and roomName in audioCode; the mobileId field itself stays null.
         */
        public String mupName;

        public CheckoutKOLInputModels(String mobileId, String roomName, String PIN, String mupName) {
            super(mobileId, roomName ,PIN);
            this.mupName = mupName;
        }

        @Override
        public String getCheckoutUrl(String appId) {
                // KOL checkout endpoint, replacing the live URL endpoint inherited from
                // GetLiveURLInputModel.
                return NMAFNetworking.getSharedInstance().translatePattern("[prefix_webtvapi_checkout]/checkoutKol", appId);
        }

    }

    public static class CheckoutKOLOutputModel extends GetVideoURLBaseOutputModel {
        /**
         * Extra token from the KOL checkout response; all other fields, and patchAsset2, come from
         * the base output model.
         */
        public String jwtToken;
    }

    /**
     * checkLibraryEntitlement Api Models
     **/
    public static class CheckLibraryEntitlementInputModels extends WebTVAPIModels.WebTVAPIInputModel implements GetCheckoutUrlProtocol{
        public String libraryId;

        public CheckLibraryEntitlementInputModels(String libraryId) {
            // Only the library id is set here; the other fields come from the base input model.
            this.libraryId = libraryId;
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // Entitlement check endpoint; the result arrives in the entitled array.
            return NMAFNetworking.getSharedInstance().translatePattern("[prefix_webtvapi_checkout]/checkLibraryEntitlement", appId);
        }
    }

    public static class CheckLibraryEntitlementOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String[] entitled;
    }

    /**
     * CheckoutMovie
     */
    public static class CheckoutMovieInputModel extends WebTVAPIModels.WebTVAPIInputModel implements GetCheckoutUrlProtocol{

        public String productId;
        public String cashPointPrice;
        public String purchaseType;
        public String cashPrice;
        public String seriesId;
        public String movieFormat;          //Enum: "SD" "HD"
        /**
         * Defaults to "2", which the constructors keep.
         */
        public String profileVersion = "2";   // DEFAULT:2
        public String cookie;
        public String fsa;
        public String PIN;
        public String pin;
        public String pinType;
        public String deviceName;
        public String clientId;
        public String deviceType;
        public String format;
        /**
         * Copies secureCookie when the initializer runs, after the superclass constructor and
         * before the constructor body.
         */
        public String profileId = this.secureCookie;
        public String profileType;
        public String profileDeviceId;
        public String cashPointBalance;
        public String rd;
        public String mupName;
        public String mupType;
        public boolean isLock;
        public boolean isAdult;
        public boolean isRestricted;

        public CheckoutMovieInputModel(WebTVAPIModels.GetProductDetailOutputModel.ProductDetailModel pd, String movieFormat, String PIN, String purchaseType, String subscribeChannel) {
            // Defaults to a password PIN.
            this(pd, movieFormat, false, PIN, purchaseType, subscribeChannel);
        }

        public CheckoutMovieInputModel(WebTVAPIModels.GetProductDetailOutputModel.ProductDetailModel pd, String movieFormat, boolean isOtp, String PIN, String purchaseType, String subscribeChannel) {

            // "FREE" is sent as "POSTPAID", while "PREPAID" and "POSTPAID" pass through. Any other
            // value throws a RuntimeException that wraps IllegalArgumentException, and a null
            // value throws NullPointerException from the string switch.
            switch (purchaseType) {
                case "FREE":
                    this.purchaseType = "POSTPAID";
                    break;
                case "PREPAID":
                case "POSTPAID":
                    this.purchaseType = purchaseType;
                    break;
                default:
                    throw new RuntimeException(new IllegalArgumentException("purchaseType must be PREPAID, POSTPAID or FREE"));
            }

            // Only the exact string "HD" picks the HD price; any other format, "SD" included,
            // picks SD, and a null format throws NullPointerException. Float.toString turns a
            // price of 48f into "48.0".
            this.cashPointPrice = Float.toString(movieFormat.equals("HD") ? pd.cashPointPriceHD : pd.cashPointPriceSD);
            this.cashPointBalance = Float.toString(Objects.requireNonNull(NMAFnowID.getSharedInstance()).getUpdateSessionOutputModel().nowDollar);

            this.cashPrice = Float.toString(movieFormat.equals("HD") ? pd.priceHD : pd.priceSD);
            this.seriesId = pd.seriesId;

            // Here cookie is the device UUID, not the secure cookie used by the other models, and
            // profileDeviceId copies it.
            this.cookie = NMAFUUID.getDeviceUUID();
            this.profileDeviceId = cookie;

            this.profileType = "NOW";

            this.fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();

            this.PIN = PIN;
            this.pin = PIN;
            this.pinType = isOtp ? "otp" : "password";

            this.productId = pd.productId;
            this.movieFormat = movieFormat;

            this.deviceName = NMAFUUID.getDeviceName();
            this.clientId = NMAFUUID.getVerimatrixUUID();
            this.deviceType = NMAFUUID.getDeviceTypeName();

            this.format = "HLS";
            this.rd = Build.BRAND;

            // With no current profile, mupName and mupType stay null.
            WebTVAPIModels.NPXMupProfileModel mup = NMAFnowID.getSharedInstance().getCurrentProfile();
            if (Objects.nonNull(mup)) {
                mupName = mup.name;
                mupType = mup.type;
            }

            // Restriction flags copied from the product detail so they are sent with the purchase.
            isLock = pd.isLock;
            isAdult = pd.isAdult;
            isRestricted = pd.isRestricted;
        }

        @Override
        public String getCheckoutUrl(String appId) {
            // Built from the raw checkout prefix instead of the prefix token that the other
            // endpoints use; translatePattern expands both forms.
            return NMAFNetworking.getSharedInstance().translatePattern(CHECKOUT_REQUEST_API_PREFIX + "/checkoutMovie", appId);
        }
    }

    public static class CheckoutMovieOutputModel extends GetVideoURLBaseOutputModel {
        /**
         * Parallel to asset; after patchAsset2, both refer to the same object.
         */
        public GetLiveURLAssetModel assetFileNameList;

        @Override
        public void patchAsset2() {
            assetFileNameList = new GetLiveURLAssetModel();
            assetFileNameList.hls = new GetLiveURLHLSModel();
            assetFileNameList.hls.adaptive = assetAdaptive;
            this.asset = assetFileNameList;
            if (asset4K != null && assetAdaptive == null) {
                asset.hls.adaptive = asset4K;
            }
        }
    }

    /**
     * registerAdultContent
     */
    public static class RegisterAdultContentInputModel extends NowIDModels.GetProfileInputModel {

        /**
         * Sent with the fields inherited from the profile request model.
         */
        public String idNumber;
        public String agreeTerm;

        public RegisterAdultContentInputModel(String agreeTerm, String idNumber) {
            this.agreeTerm = agreeTerm;
            this.idNumber = idNumber;
        }

        @Override
        public String getUntranslatedUrl() {
            // Returns the pattern with its bracketed tokens still in place, to be expanded
            // elsewhere.
            return SPECIFIC_REQUEST_API_PREFIX + "/registerAdultContent";
        }
    }

    public static class RegisterAdultContentOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        /**
         * Holds the registerResult flag from the response.
         */
        public ResultModel result;

        public class ResultModel {
            public boolean registerResult;
        }
    }

    /**
     * subscribePackPricingPlan
     */
    public static class SubscribePackPricingPlanInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {

        public String pin;          // PIN
        public String pinType;      // "otp", "password"
        public String lang;
        public String mupName;
        public String mupType;
        public String campaignCode;   // campaign code
        public String[] packCode;   // pack code

        public SubscribePackPricingPlanInputModel(String pin, String pinType, String campaignCode, String[] packCode) {
            this.pin = pin;
            this.pinType = pinType;
            // Any language code starting with "zh", such as "zh-HK", sends "zh"; every other
            // language sends "en".
            lang = NMAFLanguageUtils.getSharedInstance().getLanguage().startsWith("zh") ? "zh" : "en";
            this.campaignCode = campaignCode;
            this.packCode = packCode;

            // With no current profile, mupName and mupType stay null.
            WebTVAPIModels.NPXMupProfileModel mup = NMAFnowID.getSharedInstance().getCurrentProfile();
            if (Objects.nonNull(mup)) {
                mupName = mup.name;
                mupType = mup.type;
            }
        }

        @Override
        public String getUntranslatedUrl() {
            // Returned untranslated, like the adult-content registration path.
            return SPECIFIC_REQUEST_API_PREFIX + "/subscribePackPricingPlan";
        }
    }

    public static class SubscribePackPricingPlanOututModel extends WebTVAPIModels.WebTVAPIOutputModel {

        /**
         * Success flag and the channel ids returned by the subscribe call.
         */
        public ResultModel result;
        public class ResultModel {
            public boolean success;
            public String[] channelIdsDefaultPlock;
        }
    }
}
