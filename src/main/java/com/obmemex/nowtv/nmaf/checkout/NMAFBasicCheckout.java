/*
 * Requests playback URLs ("checkout") for live, VOD, start-over, VR live, VE and KOL items, and
 * makes the related REST calls for machine names, product detail, parental lock, bookmarks, device
 * control, download resume, PVR, chapter events, entitlement, adult registration and pack
 * subscription. Each call builds an input model, expands a URL pattern through NMAFNetworking with
 * an API version from the static apiVersions map, posts or gets it, and routes the reply:
 * "SUCCESS" goes to the success callback, and any other code becomes an NMAFException whose number
 * is either fixed or comes from getErrorNumber. apiVersions is filled by _frameworkInitialize from
 * a built-in table keyed by app id, or by _loadSnapshot, so one of them must run before any call
 * that reads it.
 */
package com.obmemex.nowtv.nmaf.checkout;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.obmemex.nowtv.nmaf.appVersionData.NMAFAppVersionDataUtils;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.networking.NMAFNetworking;
import com.obmemex.nowtv.nmaf.networking.WebTVAPIModels;
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID;
import com.obmemex.nowtv.nmaf.utilities.Log;
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils;
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID;
import com.obmemex.nowtv.nmaf.utilities.NMAFUtilities;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NMAFBasicCheckout extends NMAFBaseModule implements NMAFBaseModule.CheckoutDownloadInterface {
    /**
     * Tag passed to Log for this module's messages, such as the empty-pid warnings in setBookmark
     * and removeBookmark and the asset version in getTVPlusEvents.
     */
    public static final String LOGTAG="NMAFBasicCheckout";

    /**
     * Key for the checkout version inside apiVersions. Its value is built into allApiVersions when
     * the class loads, so changing it later changes lookups but not the keys of the parsed table.
     */
    public static String APIVERSION_CHECKOUT="checkout";

    /**
     * Payment type strings exposed as public constants; nothing in this class compares against
     * them.
     */
    public static final String NMAFBCPaymentType_Free="FREE";
    public static final String NMAFBCPaymentType_Prepaid="PREPAID";
    public static final String NMAFBCPaymentType_Postpaid="POSTPAID";

    /**
     * Public pinType strings; parentLockVerifyID and registerAdultContent pass pinType on to their
     * input models without checking it.
     */
    public static final String PIN_TYPE_PASSWORD = "password";
    public static final String PIN_TYPE_OTP = "otp";

    /**
     * Public strings matching the HD or SD profile that the checkoutVE javadoc describes;
     * checkoutVE passes profile on as given.
     */
    public static final String CHECKOUT_VE_MOVIE_FORMAT_SD = "SD";
    public static final String CHECKOUT_VE_MOVIE_FORMAT_HD = "HD";

    // -------------------------------------------------------------- FRAMEWORK INTERFACES

    /**
     * Return the list of dependencies.
     */
    public static Class[] _frameworkGetDependencies() {
        // The modules listed here include NMAFNetworking and NMAFnowID, which the methods below
        // reach through their getSharedInstance calls.
        return new Class[] {
                NMAFNetworking.class,
                NMAFnowID.class,
                NMAFAppVersionDataUtils.class,
        };
    }

    // --------------------------------------------------------------------------- CONSTANTS

    private static final String allApiVersions = "{\"15\":{\"any\":\"9\", \""+APIVERSION_CHECKOUT+"\":\"9\"},"+
                                                  "\"03\":{\"any\":\"8\", \""+APIVERSION_CHECKOUT+"\":\"8\"},"+
                                                  "\"10\":{\"any\":\"7\", \""+APIVERSION_CHECKOUT+"\":\"7\"}}";

    // --------------------------------------------------------------------------- INSTANCE VARIABLES

    private String lastIP=null;
    /**
     * lastIP, lastSessionId and lastToken are saved with the snapshot. _loadSnapshot restores them
     * with optString, so a value that was null when saved comes back as an empty string.
     */
    private String lastSessionId=null;
    private String lastToken=null;
    /**
     * Static, so every instance shares it. It stays null until _frameworkInitialize or
     * _loadSnapshot runs, and it is null when the current app id has no entry in the built-in
     * table.
     */
    private static Map<String,String> apiVersions; // API versions of the current app id, keyed by API name.

    /**
     * Filled lazily by the first getErrorNumber call and never cleared after that.
     */
    private static final HashMap<String,Integer> errorMappings = new HashMap<>();

    /**
     * Returns the shared map itself, not a copy. _loadSnapshot replaces the field, so a reference
     * taken before a load keeps the old map.
     */
    public static Map<String,String> getApiVersions() {
        return apiVersions;
    }

    // -------------------------------------------------------------- FRAMEWORK LIFE-CYCLE EVENTS

    @Override
    protected boolean _frameworkInitialize(Map<String,String> initParams) {
        // The patterns registered here are later expanded by translatePattern. prefix_webtvapi is
        // used by verifyID and checkParentalLock, prefix_webtvapi_checkout by checkoutAIAssistant,
        // and prefix_filegateway by getTVPlusEvents.
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        // Patterns can nest: these prefixes contain the [webtvapi], [appId] and [version] tokens,
        // and calls such as checkoutAIAssistant build on them.
        networking.addUrlPattern("prefix_webtvapi", "[webtvapi]/[appId]/[version]");
        networking.addUrlPattern("prefix_webtvapi_checkout", "[webtvapi_checkout]/[appId]/[version]");
        // The file gateway prefix is a fixed address with no tokens, so getTVPlusEvents passes
        // null as the version.
        networking.addUrlPattern("prefix_filegateway","https://images.streaming.example/shares");

        Gson gson=new Gson();
        // Parses the constant table into app id, then API name, then version. For app id "03" the
        // inner map is {"any":"8","checkout":"8"}.
        Map<String,Map<String,String>> allVersions=gson.fromJson(allApiVersions,new TypeToken<Map<String,Map<String,String>>>() {}.getType());
        // Keeps only the inner map for the running app id. An app id missing from the table leaves
        // apiVersions null.
        apiVersions=allVersions.get(NMAFFramework.getSharedInstance().getAppId());

        // Initialization reports success unconditionally once the table is parsed.
        return true;
    }

    /**
     * Get singleton instance of module.
     *
     * @return module instance
     */
    public static NMAFBasicCheckout getSharedInstance() {
        return (NMAFBasicCheckout) NMAFFramework.getModuleInstance(NMAFBasicCheckout.class);
    }

    // ------------------------------------------------------------------------------- CHECKOUT

    //region Checkout

    /***************************************************************************
     * Checkout item
     */
    public enum ItemType { Auto, Live, Vod, SVod, VE, SpecialFeature, VrLive, VrVod, StartOver, LivePreview, KOL }


    /**
     * Auto checkout item resolver.
     */
    public static class VodProductItem {
        /**
         * Used as the product id when a Vod or SVod checkout receives this type.
         */
        public String contentId;
    }

    /**
     * Auto checkout item resolver.
     */
    public static class LiveCatalogItem {
        /**
         * Used as the product id for Live checkout, and audioCode goes into GetLiveURLInputModel
         * alongside it.
         */
        public String channelNo;
        public String audioCode;

    }

    /***************************************************************************
     * From auto-checkout start.
     *
     * @param checkoutItemData  checkout item
     * @param callback          checkout callback
     */
    public void checkout(Object checkoutItemData, ItemType checkoutType, String playbackType, CheckoutCallback callback) {
        // Delegates with isPreview and isResume false; the six-argument overload it reaches then
        // adds isDownload false.
        checkout(checkoutItemData, checkoutType, false, playbackType, false, callback);
    }


    /***************************************************************************
     * From auto-checkout start.
     */
    public void checkout(Object checkoutItemData, boolean isPreview, ItemType checkoutType, String playbackType, CheckoutCallback callback) {
        // Same as the overload above but keeps the caller's isPreview; isResume and isDownload
        // stay false.
        checkout(checkoutItemData, checkoutType, isPreview, playbackType, false, callback);
    }


    /***************************************************************************
     * From auto-checkout start.
     */
    public void checkout(Object checkoutItemData, ItemType checkoutType, String playbackType, boolean isResume, CheckoutCallback callback) {
        // Keeps the caller's isResume; isPreview and isDownload are false.
        checkout(checkoutItemData, checkoutType, false, playbackType, isResume, callback);
    }


    /***************************************************************************
     * From auto-checkout start.
     */
    public void checkout(Object checkoutItemData, ItemType checkoutType, boolean isPreview, String playbackType, boolean isResume, CheckoutCallback callback) {
        // Completes the arguments with isDownload false and then runs the full checkout.
        checkout(checkoutItemData, checkoutType, isPreview, playbackType, isResume, false, callback);
    }


    /***************************************************************************
     * From auto-checkout start.
     */
    public void checkout(Object checkoutItemData, ItemType checkoutType, String playbackType, boolean isPreview, boolean isResume, CheckoutCallback callback) {
        // Takes the same arguments as the overload above in a different order. With two adjacent
        // booleans, swapping isPreview and isResume still compiles, so call sites must match this
        // order.
        checkout(checkoutItemData, checkoutType, isPreview, playbackType, isResume, false, callback);
    }


    /***************************************************************************
     * From auto-checkout start.
     *
     * @param checkoutItemData    checkout item
     * @param checkoutType        checkout type
     * @param isPreview           is preview?
     * @param playbackType        preferred playback type
     * @param isResume            is resuming?
     * @param isDownload          is remote or local download?
     * @param callback            checkout callback
     */
    public void checkout(final Object checkoutItemData, ItemType checkoutType, final boolean isPreview, final String playbackType, final boolean isResume, final boolean isDownload, final CheckoutCallback callback) {
        // Automatic checkout method?
        if (checkoutType==ItemType.Auto) {
            // Resolve checkout type from checkoutItemData.
            if (checkoutItemData instanceof BasicCheckoutModels.CheckoutKOLInputModels)
                checkoutType=ItemType.KOL;
            else if (checkoutItemData instanceof LiveCatalogItem)
                checkoutType=ItemType.Live;
            else if (checkoutItemData instanceof BasicCheckoutModels.GetStartOverUrlInputModel)
                checkoutType=ItemType.StartOver;
            else if (checkoutItemData instanceof BasicCheckoutModels.GetLivePreviewURLInputModel)
                checkoutType=ItemType.LivePreview;
            else if (checkoutItemData instanceof VodProductItem)
                checkoutType=ItemType.Vod;
            else if (checkoutItemData instanceof BasicCheckoutModels.CheckoutMovieInputModel)
                checkoutType=ItemType.VE;
            else if (checkoutItemData.getClass().getSimpleName().equals("NPXGetLandingDataDataLive")) {
                // Matched by simple class name rather than instanceof, so a class with this simple
                // name in any package matches. The check order matters: the exact name
                // "NPXGetLandingDataData" is tested only after this one.
                checkoutType=ItemType.Live;
            }
            else if (checkoutItemData.getClass().getSimpleName().equals("NPXGetLandingDataData")) {
                // Any other class ends the Auto resolution with a RuntimeException thrown to the
                // caller. A null item fails earlier, on getClass, with NullPointerException.
                // Neither case reaches the callback.
                checkoutType=ItemType.Vod;
            }
            else throw new RuntimeException(new IllegalArgumentException("Unknown item type: "+checkoutItemData.getClass().getName()));
        }

        // Do checkout based on checkout type.
        if (NMAFUtilities.isRoaming()) { // If geo-failed:
            // The roaming check runs before any model is built. The failure is posted through the
            // networking handler, so onCheckoutFailed arrives after this method returns. Its
            // number is getErrorNumber("GEO_CHECK_FAIL"), which is 20007.
            NMAFNetworking.getSharedInstance().getHandler().post( () -> callback.onCheckoutFailed(new NMAFBasicCheckoutException(NMAFBasicCheckout.getErrorNumber("GEO_CHECK_FAIL"), "GEO_CHECK_FAIL")) );
            // Returns before any request is made, so none of the type handling below runs while
            // roaming.
            return;
        }


        // Declared final and assigned in every switch branch; VrVod throws instead of assigning.
        // The REST callback uses it after the switch.
        final Class outputModelClass;
        // Stays null when a branch cannot find a product id, for example when the reflective read
        // of "id" fails. requireNonNull below then throws.
        BasicCheckoutModels.GetCheckoutUrlProtocol inputModel = null;
        String productId=null;
        String apiVersion=null;
        // By this point Auto has either been resolved to a concrete type or has thrown, so the
        // switch sees an explicit type.
        switch (checkoutType) {
            case Vod:
            case SVod:
                // Grab input model.
                if (checkoutItemData instanceof String)
                    productId=(String)checkoutItemData;
                else if (checkoutItemData.getClass().getSimpleName().equals("NPXGetLandingDataData"))
                    try {
                        // getDeclaredField finds only fields declared on the item's own class, not
                        // on its superclasses. A non-public field raises IllegalAccessException;
                        // both failures are swallowed and productId stays null.
                        productId=(String)checkoutItemData.getClass().getDeclaredField("id").get(checkoutItemData);
                    } catch (NoSuchFieldException ignored) {
                    } catch (IllegalAccessException ignored) {
                    }
                else productId=((VodProductItem)checkoutItemData).contentId;
                // Builds the request only when a product id was found. The last constructor
                // argument is always false on this path.
                if (productId!=null) inputModel=new BasicCheckoutModels.GetVodURLInputModel(productId, isPreview, playbackType, isResume, isDownload, false);
                // Grab output model.
                outputModelClass=BasicCheckoutModels.GetVideoURLBaseOutputModel.class;
                // Every branch that reaches the network reads the same "checkout" entry. With the
                // built-in table, app id "15" gives "9".
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            case Live:
                if (checkoutItemData instanceof String) {
                    productId = (String) checkoutItemData;
                    // A plain String is taken as the channel number, with no audio code.
                    inputModel = new BasicCheckoutModels.GetLiveURLInputModel(productId, null, isPreview, playbackType);
                }
                else if (checkoutItemData.getClass().getSimpleName().equals("NPXGetLandingDataData")) {
                    try {
                        // Reads the same reflective "id" field as the Vod branch. If that read
                        // fails, inputModel stays null and requireNonNull stops the checkout.
                        productId = (String) checkoutItemData.getClass().getDeclaredField("id").get(checkoutItemData);
                        inputModel = new BasicCheckoutModels.GetLiveURLInputModel(productId, null, isPreview, playbackType);
                    } catch (NoSuchFieldException ignored) {
                    } catch (IllegalAccessException ignored) {
                    }
                }
                else {
                    // Any other item is treated as a LiveCatalogItem; a different class throws
                    // ClassCastException here.
                    final LiveCatalogItem ci=(LiveCatalogItem)checkoutItemData;
                    productId=ci.channelNo;
                    inputModel=new BasicCheckoutModels.GetLiveURLInputModel(productId, ci.audioCode, isPreview, playbackType);
                }
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                outputModelClass=BasicCheckoutModels.GetVideoURLBaseOutputModel.class;
                break;

            case LivePreview:
                // The caller's preview model supplies only its channelNo. A fresh model is built
                // from that number with a null audio code and this call's isPreview and
                // playbackType.
                productId=((BasicCheckoutModels.GetLivePreviewURLInputModel)checkoutItemData).channelNo;
                inputModel=new BasicCheckoutModels.GetLivePreviewURLInputModel(productId, null, isPreview, playbackType);
                outputModelClass=BasicCheckoutModels.GetVideoURLBaseOutputModel.class;
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            case StartOver:
                // The caller's start-over model is sent as is, so this call's isPreview,
                // playbackType, isResume and isDownload arguments do not affect it.
                inputModel=(BasicCheckoutModels.GetStartOverUrlInputModel)checkoutItemData;
                productId=((BasicCheckoutModels.GetStartOverUrlInputModel)checkoutItemData).contentId;
                outputModelClass=BasicCheckoutModels.GetVideoURLBaseOutputModel.class;
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            case VrLive:
                // VrLive accepts only a String channel id; any other item throws
                // ClassCastException.
                productId=(String)checkoutItemData;
                inputModel=new BasicCheckoutModels.GetVrLiveURLInputModel(productId, null, isPreview, playbackType);
                outputModelClass=BasicCheckoutModels.GetVideoURLBaseOutputModel.class;
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            case VrVod:
                // Thrown synchronously to the caller rather than reported through the callback.
                throw new RuntimeException(new UnsupportedOperationException("VrVod checkout type is not yet supported"));

            case VE:
                // The caller's movie model is sent as is; checkoutVE is the method in this class
                // that builds one. The reply is parsed as CheckoutMovieOutputModel.
                inputModel=(BasicCheckoutModels.GetCheckoutUrlProtocol)checkoutItemData;
                productId=((BasicCheckoutModels.CheckoutMovieInputModel)checkoutItemData).productId;
                outputModelClass=BasicCheckoutModels.CheckoutMovieOutputModel.class;
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            case KOL:
                // KOL sends the caller's model and uses its channelNo as the product id.
                // kolCheckout builds the same model type.
                inputModel=(BasicCheckoutModels.CheckoutKOLInputModels)checkoutItemData;
                productId=((BasicCheckoutModels.CheckoutKOLInputModels)checkoutItemData).channelNo;
                outputModelClass=BasicCheckoutModels.CheckoutKOLOutputModel.class;
                apiVersion=apiVersions.get(APIVERSION_CHECKOUT);
                break;

            // Reached only by SpecialFeature, because Auto never gets here. With both models null,
            // the requireNonNull checks below throw NullPointerException.
            default:
                outputModelClass=null;
                break;
        }

        // --------### Issue REST checkout call

        Objects.requireNonNull(inputModel);
        // Together with the check above, this means a missing model surfaces as an exception to
        // the caller, not through the callback.
        Objects.requireNonNull(outputModelClass);
        // The lambda and the anonymous callback can only capture effectively final locals, so the
        // values assigned in the switch are copied here.
        final BasicCheckoutModels.GetCheckoutUrlProtocol finalInputModel=inputModel; // (For anonymous class.)
        final String finalApiVersion=apiVersion;

        // Holds the same reference as finalInputModel; the success path stores it in the result as
        // checkoutRequest.
        final BasicCheckoutModels.GetCheckoutUrlProtocol finalInputModel1 = inputModel;
        final ItemType finalCheckoutType = checkoutType;
        final String finalProductId = productId;
        // The input model builds its own URL from the API version. The reply is decoded into the
        // output class chosen for the branch.
        Runnable rest= () -> NMAFNetworking.getSharedInstance().postRest(null, finalInputModel.getCheckoutUrl(finalApiVersion), finalInputModel, outputModelClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
                    @Override
                    public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel output) {
                        // Only the exact code "SUCCESS" counts as success; any other code goes to
                        // the failure branch.
                        if ("SUCCESS".equals(output.responseCode)) {
                            final BasicCheckoutModels.NMAFCheckoutDataImpl checkout=new BasicCheckoutModels.NMAFCheckoutDataImpl();
                            checkout.checkoutRequest=finalInputModel1;
                            // The response is stored as GetVideoURLBaseOutputModel, the type whose
                            // bookmark field NMAFCheckoutData.canResume and setBookmark read and
                            // write.
                            checkout.checkoutResponse=(BasicCheckoutModels.GetVideoURLBaseOutputModel)output;
                            checkout.checkoutType=finalCheckoutType;
                            checkout.productId=finalProductId;
                            // Runs before the callback, so onCheckoutComplete always sees the
                            // response after patchAsset2 has run.
                            checkout.checkoutResponse.patchAsset2();
                            // Only VE checkouts are flagged as encrypted; every other type leaves
                            // the flag at its default.
                            if (checkout.checkoutType == ItemType.VE)
                                checkout.encrypted = true;
                            callback.onCheckoutComplete(checkout);
                        }
                        else {
                            // Passes the failed request and response to NMAFNetworking before
                            // notifying the callback.
                            NMAFNetworking.setLastFailedObjects(finalInputModel, output);
                            // The number comes from getErrorNumber and the message is the raw
                            // code. For example, "NEED_SUB" gives 20009, and a code not in the
                            // table gives 29999.
                            final NMAFBasicCheckoutException e = new NMAFBasicCheckoutException(NMAFBasicCheckout.getErrorNumber(output.responseCode), output.responseCode);
                            // subscribeChannel is copied only when the reply has the video URL
                            // output type; otherwise it stays null.
                            if (output instanceof BasicCheckoutModels.GetVideoURLBaseOutputModel) e.subscribeChannel = ((BasicCheckoutModels.GetVideoURLBaseOutputModel) output).subscribeChannel;
                            callback.onCheckoutFailed(e);
                        }
                    }

                    @Override
                    public void operationFailed(Throwable error) {
                        // Transport and parse errors are forwarded unchanged here, whereas the
                        // helper calls below wrap them in NMAFException 1 or 2.
                        callback.onCheckoutFailed(error);
                    }
                });

        // Runs at once on the calling thread, so postRest is called before checkout returns.
        rest.run();
    }

    /**
     * Checkout VE (TV episode under series)
     * @param selectedItem      Selected item in an already fetched VEProductDetail.seriesDetail.EpisodeList[].
     * @param language          Preferred language for the selected subtitle
     * @param pid			    Series product id
     * @param profile		    HD or SD
     * @param machineName	    The machine name user pin
     * @param callback		    Object to handle callbacks
     */
    public void checkoutVE(WebTVAPIModels.GetProductDetailOutputModel.ProductDetailModel selectedItem, String language, String pid, String profile, String machineName, CheckoutCallback callback) {
        // Delegates with isPreview false.
        checkoutVE(selectedItem, false, language, pid, profile, machineName, callback);
    }

    /**
     * Checkout VE (TV episode under series)
     * @param selectedItem      Selected item in an already fetched VEProductDetail.seriesDetail.EpisodeList[].
     * @param isPreview         is preview?
     * @param language          Preferred language for the selected subtitle
     * @param pid			    Series product id
     * @param profile		    HD or SD
     * @param machineName	    The machine name user pin
     * @param callback		    Object to handle callbacks
     */
    public void checkoutVE(WebTVAPIModels.GetProductDetailOutputModel.ProductDetailModel selectedItem, boolean isPreview, String language, String pid, String profile, String machineName, CheckoutCallback callback) {
        // Only a null fsa is rejected here. An empty string passes, unlike registerAdultContent,
        // which uses isEmpty. The failure callback is called directly on this thread.
        if (NMAFnowID.getSharedInstance().getFsa()==null) {
            callback.onCheckoutFailed(new NMAFException(5,null));
        }
        else {
            // The episode, series id, language, profile and machine name are packed into one movie
            // model, which the generic checkout then sends as is.
            final BasicCheckoutModels.CheckoutMovieInputModel checkoutMovieInputModel=new BasicCheckoutModels.CheckoutMovieInputModel(selectedItem, pid, isPreview, language, profile, machineName);
            // Passes VE explicitly, so Auto resolution is skipped, and passes a null playbackType.
            // The roaming check still applies.
            checkout(checkoutMovieInputModel, ItemType.VE, null, callback);
        }
    }


    /**
     * Callback for checkout method.
     */
    public static interface CheckoutCallback {
        /**
         * On success, the object passed in is the NMAFCheckoutDataImpl built in checkout, holding
         * the request, response, type and product id.
         */
        public void onCheckoutComplete(NMAFCheckoutData checkout);

        /**
         * Receives an NMAFBasicCheckoutException for server codes and roaming, the networking
         * Throwable unchanged for transport errors, or an NMAFException from checkoutVE when fsa
         * is null.
         */
        public void onCheckoutFailed(Throwable e);
    }


    /**
     * Checkout failure carrying the channel to subscribe, if any.
     */
    public static class NMAFBasicCheckoutException extends NMAFException {
        private int errorCode;
        /**
         * Set only when a failed reply carries the video URL output type. It is null for roaming
         * failures and for every other reply type.
         */
        public String subscribeChannel;

        public NMAFBasicCheckoutException(int errorNumber, String message) {
            // checkout passes the getErrorNumber result as the number and the raw response code as
            // the message.
            super(errorNumber, message);
        }
    }


    /**
     * Prices of a VE product.
     */
    public static class VEProductDetail {
        /**
         * Plain holder of HD and SD prices in two forms, plus the product id, all kept as strings.
         */
        public String cashPointPriceHD;
        public String cashPointPriceSD;
        public String priceHD;
        public String priceSD;
        public String productId;
    }


    /***************************************************************************
     * Base class for checkout data, containing the checkout response.
     */
    public static class NMAFCheckoutData {

        /**
         * Casts to NMAFCheckoutDataImpl, so it works only on that subclass. It returns true when
         * the stored bookmark is greater than zero; a bookmark of 0 or a missing response gives
         * false.
         */
        public boolean canResume() {
            BasicCheckoutModels.NMAFCheckoutDataImpl me=(BasicCheckoutModels.NMAFCheckoutDataImpl)this;
            return (me.checkoutResponse!=null && me.checkoutResponse.bookmark>0);
        }

        /**
         * Writes the bookmark only when a response is present; otherwise the call does nothing.
         */
        public void setBookmark(final int seconds) {
            BasicCheckoutModels.NMAFCheckoutDataImpl me=(BasicCheckoutModels.NMAFCheckoutDataImpl)this;
            if (me.checkoutResponse!=null) me.checkoutResponse.bookmark=seconds;
        }

        /**
         * Convert entity to JSON string.
         *
         * @return JSON string
         */
        public String toJSON() {
            // The base class refuses serialization, so only a subclass that overrides toJSON can
            // produce JSON.
            throw new RuntimeException(new IllegalArgumentException("You cannot serialize a pure checkout object!"));
        }

        /**
         * Convert JSON Object to entity object.
         *
         * @param json  source JSON object
         * @return Entity object
         */
        public static NMAFCheckoutData fromJSON(String json) {
            // Any failure is rethrown wrapped in RuntimeException: bad JSON, a missing "_type", an
            // unknown class, no usable no-arg constructor, or an importFromJSON that throws.
            try {
                JSONObject jo=new JSONObject(json);
                // "_type" must hold a fully qualified class name that has an accessible
                // no-argument constructor. The result is cast to NMAFCheckoutData, so any other
                // class fails here.
                NMAFCheckoutData output=(NMAFCheckoutData)Class.forName(jo.getString("_type")).newInstance();
                // Population is left to the subclass; the base version below throws, so the named
                // class must override it.
                output.importFromJSON(jo);
                return output;
            }
            catch(Exception error) {
                throw new RuntimeException(error);
            }
        }

        /**
         * Overridden by each entity to populate itself from its JSON.
         *
         * @param json  source JSON object
         */
        protected void importFromJSON(JSONObject json) throws JSONException, ClassNotFoundException {
            // This default makes fromJSON fail for any class that does not override it.
            throw new RuntimeException(new IllegalArgumentException("You cannot import to a pure checkout object!"));
        }
    }

    //endregion


    // ------------------------------------------------------------------------------- VE HELPER CALLS

    // Fetch machine name of end user, if any
    public void getMachineName(GetMachineNameCallback callback) {
        // Requires a non-null fsa before the request is made; otherwise it fails at once with
        // NMAFException 5.
        if (NMAFnowID.getSharedInstance().getFsa()==null) {
            callback.onGetMachineNameFailed(new NMAFException(5, null));
        }
        else {
            NMAFNetworking networking=NMAFNetworking.getSharedInstance();

            WebTVAPIModels.GetMachineNameByUUIDInputModel input=new WebTVAPIModels.GetMachineNameByUUIDInputModel();
            // Uses the "any" version. With app id "10" in the built-in table that is "7".
            String url=networking.translatePattern("[webtvapi]/[appId]/[version]/getMachineNameByUUID", apiVersions.get("any"));
            // The callback is raw, so the result arrives as Object and is cast below.
            networking.postRest(null, url, input, WebTVAPIModels.GetMachineNameByUUIDOutputModel.class, new NMAFNetworking.NetworkCallback() {
                @Override
                public void operationFailed(Throwable error) {
                    // JsonParseException is reported as number 2 and every other error as number
                    // 1, both keeping the original message and cause.
                    if (error instanceof JsonParseException)
                        callback.onGetMachineNameFailed(new NMAFException(2, error.getMessage(), error));
                    else callback.onGetMachineNameFailed(new NMAFException(1, error.getMessage(), error));
                }

                @Override
                public void restOperationCompleted(Object object) {
                    // Casting null is allowed, so the null check that follows still runs.
                    WebTVAPIModels.GetMachineNameByUUIDOutputModel output=(WebTVAPIModels.GetMachineNameByUUIDOutputModel)object;

                    if (object==null) {
                        // A null reply is recorded with no response object before failing with
                        // number 1.
                        NMAFNetworking.setLastFailedObjects(input, null);
                        // Success carries the returned name. "NO_MACHINE_NAME" is also treated as
                        // success but with a null name, so the callback must accept null. Any
                        // other code fails with number 3 and the code as its message.
                        callback.onGetMachineNameFailed(new NMAFException(1, null));
                    }
                    else if ("SUCCESS".equals(output.responseCode))
                        callback.onGetMachineNameSuccess(output.machineName);
                    else if ("NO_MACHINE_NAME".equals(output.responseCode))
                        callback.onGetMachineNameSuccess(null);
                    else callback.onGetMachineNameFailed(new NMAFException(3, output.responseCode));
                }
            });
        }
    }

    // Callback for get machine name method
    public interface GetMachineNameCallback {
        /**
         * May receive null when the server reports that no machine name exists.
         */
        void onGetMachineNameSuccess(String machineName);
        void onGetMachineNameFailed(Throwable e);
    }

    // Fetch all VE titles from a series.
    public void getVEProductDetail(List<String> productIds,  GetVEProductDetailCallback callback) {
        // Fetches details for a list of ids. Unlike checkoutVE, it makes no fsa check first.
        NMAFNetworking networking=NMAFNetworking.getSharedInstance();

        // productIds must not be null. An empty list is sent as an empty array.
        WebTVAPIModels.GetProductDetailInputModel input=new WebTVAPIModels.GetProductDetailInputModel(productIds.toArray(new String[productIds.size()]));
        String url=networking.translatePattern("[webtvapi]/[appId]/[version]/getProductDetail", apiVersions.get("any"));
        networking.postRest(null, url, input, WebTVAPIModels.GetProductDetailOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.GetProductDetailOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.onGetVEProductDetailFailed(new NMAFException(2, error.getMessage(), error));
                else callback.onGetVEProductDetailFailed(new NMAFException(1, error.getMessage(), error));
            }

            @Override
            public void restOperationCompleted(WebTVAPIModels.GetProductDetailOutputModel output) {
                // A null reply fails with number 1, and a non-SUCCESS code fails with number 3 and
                // the code as its message.
                if (output==null) {
                    callback.onGetVEProductDetailFailed(new NMAFException(1, null));
                }
                else if ("SUCCESS".equals(output.responseCode))
                    callback.onGetVEProductDetailSuccess(output);
                else {
                    // This overload records the failed request and response; the pid overload
                    // below does not.
                    NMAFNetworking.setLastFailedObjects(input, output);
                    callback.onGetVEProductDetailFailed(new NMAFException(3, output.responseCode));
                }
            }
        });
    }


    // Fetch all VE titles from a series.
    public void getVEProductDetail(String pid, String initialEpisodePid, GetVEProductDetailCallback callback) {
        NMAFNetworking networking=NMAFNetworking.getSharedInstance();

        // Sends the series id together with the episode id to start from.
        WebTVAPIModels.GetProductDetailInputModel input=new WebTVAPIModels.GetProductDetailInputModel(pid, initialEpisodePid);
        Class outputClass=WebTVAPIModels.GetProductDetailOutputModel.class;
        String url=networking.translatePattern("[webtvapi]/[appId]/[version]/getProductDetail", apiVersions.get("any"));
        networking.postRest(null, url, input, outputClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.GetProductDetailOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.onGetVEProductDetailFailed(new NMAFException(2, error.getMessage(), error));
                else callback.onGetVEProductDetailFailed(new NMAFException(1, error.getMessage(), error));
            }

            @Override
            public void restOperationCompleted(WebTVAPIModels.GetProductDetailOutputModel object) {
                WebTVAPIModels.GetProductDetailOutputModel output=object;
                if (output==null) {
                    callback.onGetVEProductDetailFailed(new NMAFException(1, null));
                }
                else if ("SUCCESS".equals(output.responseCode)) {
                    // Overwrites seriesDetail.productId with initialEpisodePid, which may be null,
                    // before handing the reply over.
                    if (output.seriesDetail!=null) output.seriesDetail.productId=initialEpisodePid;
                    callback.onGetVEProductDetailSuccess(output);
                }
                else callback.onGetVEProductDetailFailed(new NMAFException(3, output.responseCode));
            }
        });
    }

    // Callback for get VE product detail method.
    public interface GetVEProductDetailCallback {
        void onGetVEProductDetailSuccess(WebTVAPIModels.GetProductDetailOutputModel products);
        void onGetVEProductDetailFailed(Throwable e);
    }

    // Use to verify password or OTP In VE proposal
    public void parentLockVerifyID(String nowId, String pinCode, String pinType, ErrorCallback callback) {
        // Verifies a password or OTP. Success is reported as operationComplete(null); failures are
        // reported as a non-null NMAFException.
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        // The model constructor takes pinCode before nowId, which is the reverse of this method's
        // parameter order.
        BasicCheckoutModels.NMAFParentalLockVerifyIDInputModel model = new BasicCheckoutModels.NMAFParentalLockVerifyIDInputModel(pinCode, nowId, pinType);
        Class outputModelClass = WebTVAPIModels.WebTVAPIOutputModel.class;
        // Expands prefix_webtvapi with the "any" version, while checkParentalLock below uses the
        // checkout version.
        String url = networking.translatePattern("[prefix_webtvapi]/verifyID", apiVersions.get("any"));

        networking.postRest(null, url, model, outputModelClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.operationComplete(new NMAFException(2, error.getMessage(), error));
                else callback.operationComplete(new NMAFException(1, error.getMessage(), error));
            }

            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel testResults) {
                WebTVAPIModels.WebTVAPIOutputModel output = testResults;
                if (testResults == null) {
                    callback.operationComplete(new NMAFException(1, null));
                } else if ("SUCCESS".equals(output.responseCode)) {
                    callback.operationComplete(null);
                } else {
                    NMAFNetworking.setLastFailedObjects(model, output);
                    // Every server-side failure here gets the fixed number 3, unlike
                    // parentLockCheck, which maps the code through getErrorNumber.
                    callback.operationComplete(new NMAFException(3, output.responseCode));
                }
            }
        });
    }

    // Confirm parental lock authentication success
    public void parentLockCheck(String pidListString, String timestamp, String accessToken, ErrorCallback callback) {
        // By position, pidListString becomes contentId and timestamp becomes fsa in the overload
        // below, with isAdultContent false.
        parentLockCheck(pidListString, timestamp, false, accessToken, callback);
    }


    // Confirm parental lock authentication success
    public void parentLockCheck(String contentId, String fsa, boolean isAdultContent, String accessToken, ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        BasicCheckoutModels.NMAFParentalLockCheckInputModel model = new BasicCheckoutModels.NMAFParentalLockCheckInputModel(contentId, fsa, isAdultContent, accessToken);
        Class outputModelClass = WebTVAPIModels.WebTVAPIOutputModel.class;
        // Uses the checkout API version, unlike verifyID.
        String url = networking.translatePattern("[prefix_webtvapi]/checkParentalLock", apiVersions.get(APIVERSION_CHECKOUT));

        networking.postRest(null, url, model, outputModelClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.operationComplete(new NMAFException(2, error.getMessage(), error));
                else callback.operationComplete(new NMAFException(1, error.getMessage(), error));
            }

            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel object) {
                WebTVAPIModels.WebTVAPIOutputModel output = object;
                if (object == null) {
                    callback.operationComplete(new NMAFException(1, null));
                } else if ("SUCCESS".equals(output.responseCode)) {
                    callback.operationComplete(null);
                } else {
                    NMAFNetworking.setLastFailedObjects(model, output);
                    // Maps the code through getErrorNumber; for example "INVALID_PIN" gives 20015
                    // and an unlisted code gives 29999.
                    callback.operationComplete(new NMAFException(getErrorNumber(output.responseCode), output.responseCode));
                }
            }
        });
    }

    // --------------------------------------------------------------------------- BOOKMARK, RECENTLY-WATCHED & INTERNAL BOOKMARKING APIS

    // Set bookmark
    @Override
    public void setBookmark(String productId, int bookmarkPosition, String deviceId, String machineName,
                            boolean overrideDeviceLevelRestriction, ErrorCallback callback) {
        // Needs a non-empty npid; otherwise it fails at once with number 4 and no request is made.
        if (TextUtils.isEmpty(NMAFnowID.getSharedInstance().getNpid())) {
            ErrorCallback eCallback = callback;
            eCallback.operationComplete(new NMAFException(4, null));
        } else if (TextUtils.isEmpty(productId)) {
            // An empty productId is logged and then reported as success (null), with no request
            // made.
            Log.e(LOGTAG, "setBookmark: pid==null!");
            ErrorCallback eCallback = callback;
            eCallback.operationComplete(null);
        } else {
            final NMAFNetworking networking = NMAFNetworking.getSharedInstance();
            WebTVAPIModels.InputModelWithUrlInterface model;
            try {
                // The request model is created by class name through reflection, using a (String,
                // List, boolean) constructor. It is given a null first argument and a one-item
                // list containing this bookmark.
                model = (WebTVAPIModels.InputModelWithUrlInterface)Class.forName("com.obmemex.nowtv.nmaf.npx.catalog.DataModels$NPXSetBookmarkInputModel")
                        .getConstructor(String.class, List.class, boolean.class)
                        .newInstance(null,
                                Collections.singletonList(
                                        new BasicCheckoutModels.NMAFSetBookmarkDataModel(productId, bookmarkPosition, deviceId, machineName)), overrideDeviceLevelRestriction);
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException error) {
                // Any reflection failure is logged and leaves model null.
                Log.e(getClass().getSimpleName(), "Reflection exception", error);
                model = null;
            }

            final WebTVAPIModels.InputModelWithUrlInterface inputModel=model;
            Class outputModelClass = WebTVAPIModels.WebTVAPIOutputModel.class;
            // The catalog engine pattern has no version token, so null is passed.
            String url = networking.translatePattern("[NPX_CATENGINE]/ContentQPA/setBookmark", null);

            // Copied to a final local so the anonymous callback can capture it.
            final ErrorCallback eCallback = callback;
            networking.postRest(null, url, model, outputModelClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
                @Override
                public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel object) {
                    WebTVAPIModels.WebTVAPIOutputModel output = object;
                    if (object == null) {
                        eCallback.operationComplete(new NMAFException(1, null));
                    } else if ("SUCCESS".equals(object.responseCode)) {
                        eCallback.operationComplete(null);
                    } else {
                        // Records the reflectively built model together with the reply before
                        // reporting number 3.
                        NMAFNetworking.setLastFailedObjects(inputModel, output);
                        eCallback.operationComplete(new NMAFException(3, object.responseCode));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    if (error instanceof JsonParseException)
                        eCallback.operationComplete(new NMAFException(2, error.getMessage(), error));
                    else eCallback.operationComplete(new NMAFException(1, error.getMessage(), error));
                }
            });
        }
    }

    // Remove bookmark
    @Override
    public void removeBookmark(String productId, boolean overrideDeviceLevelRestriction, ErrorCallback callback) {
        // Same guards as setBookmark: an empty npid fails with number 4, and an empty productId
        // logs and reports success without a request.
        if (TextUtils.isEmpty(NMAFnowID.getSharedInstance().getNpid())) {
            callback.operationComplete(new NMAFException(4, null));
        } else if (TextUtils.isEmpty(productId)) {
            Log.e(LOGTAG, "removeBookmark: pid==null!");
            callback.operationComplete(null);
        } else {
            NMAFNetworking networking = NMAFNetworking.getSharedInstance();
            WebTVAPIModels.InputModelWithUrlInterface model;
            try {
                // Built by reflection with the same (String, List, boolean) constructor shape as
                // in setBookmark, but holding a remove data model for the one id.
                model = (WebTVAPIModels.InputModelWithUrlInterface)Class.forName("com.obmemex.nowtv.nmaf.npx.catalog.DataModels$NPXRemoveBookmarkInputModel")
                        .getConstructor(String.class, List.class, boolean.class)
                        .newInstance(null,
                                Collections.singletonList(
                                        new BasicCheckoutModels.NMAFRemoveBookmarkDataModel(productId)), overrideDeviceLevelRestriction);
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException error) {
                Log.e(getClass().getSimpleName(), "Reflection exception", error);
                model = null;
            }

            final WebTVAPIModels.InputModelWithUrlInterface inputModel=model;
            Class outputModelClass = WebTVAPIModels.WebTVAPIOutputModel.class;
            // Goes to the removeBookmark endpoint of the same catalog engine, with no version.
            String url = networking.translatePattern("[NPX_CATENGINE]/ContentQPA/removeBookmark", null);

            networking.postRest(null, url, model, outputModelClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
                @Override
                public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel object) {
                    WebTVAPIModels.WebTVAPIOutputModel output = object;
                    if (object == null) {
                        callback.operationComplete(new NMAFException(1, null));
                    } else if ("SUCCESS".equals(output.responseCode)) {
                        callback.operationComplete(null);
                    } else {
                        NMAFNetworking.setLastFailedObjects(inputModel, output);
                        callback.operationComplete(new NMAFException(3, output.responseCode));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    if (error instanceof JsonParseException)
                        callback.operationComplete(new NMAFException(2, error.getMessage(), error));
                    else callback.operationComplete(new NMAFException(1, error.getMessage(), error));
                }
            });
        }
    }

    // Get bookmark
    public void getBookmark(String productId, boolean overrideDeviceLevelRestriction, final NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFGetBookmarkOutputModel> callback) {
        // Wraps the single id in a one-item list; a null productId becomes a list holding one
        // null.
        getBookmarks(Collections.singletonList(productId), overrideDeviceLevelRestriction, callback);
    }


    // Get bookmark
    public void getBookmarks(List<String> productIds, boolean overrideDeviceLevelRestriction, final NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFGetBookmarkOutputModel> callback) {
        // Unlike setBookmark, failures here go to operationFailed and success to
        // restOperationCompleted of the caller's NetworkCallback.
        if (TextUtils.isEmpty(NMAFnowID.getSharedInstance().getNpid())) {
            callback.operationFailed(new NMAFException(4, null));
        } else {
            // Each id is wrapped in the same data model that removeBookmark sends, and the list is
            // sent in the remove input model.
            List<BasicCheckoutModels.NMAFRemoveBookmarkDataModel> itemList = new ArrayList<>();
            for (String pid : productIds) {
                itemList.add(new BasicCheckoutModels.NMAFRemoveBookmarkDataModel(pid));
            }
            NMAFNetworking networking = NMAFNetworking.getSharedInstance();
            String url = networking.translatePattern("[NPX_CATENGINE]/ContentQPA/getBookmark", null);
            Class outputModelClass = BasicCheckoutModels.NMAFGetBookmarkOutputModel.class;
            // Built directly rather than by reflection, so no class lookup can fail here.
            BasicCheckoutModels.NMAFRemoveBookmarkInputModel model = new BasicCheckoutModels.NMAFRemoveBookmarkInputModel(itemList, overrideDeviceLevelRestriction);
            final BasicCheckoutModels.NMAFRemoveBookmarkInputModel inputModel=model;

            networking.postRest(null, url, model, outputModelClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFGetBookmarkOutputModel>() {
                @Override
                public void restOperationCompleted(BasicCheckoutModels.NMAFGetBookmarkOutputModel object) {
                    BasicCheckoutModels.NMAFGetBookmarkOutputModel output = object;
                    if (object == null) {
                        callback.operationFailed(new NMAFException(1, null));
                    } else if ("SUCCESS".equals(output.responseCode)) {
                        // Only a "SUCCESS" reply is passed on; the caller receives the whole
                        // output model.
                        callback.restOperationCompleted(output);
                    } else {
                        NMAFNetworking.setLastFailedObjects(inputModel, output);
                        callback.operationFailed(new NMAFException(3, output.responseCode));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    if (error instanceof JsonParseException)
                        callback.operationFailed(new NMAFException(2, error.getMessage(), error));
                    else callback.operationFailed(new NMAFException(1, error.getMessage(), error));
                }
            });
        }
    }

    // --------------------------------------------------------------------------- DEVICE CONTROL API

    /**
     * Post the device registration form into the given web view.
     */
    public void setDeviceControlRequest(WebView view, String callback, String playURL, String closeURL) {
        // Configures the caller's WebView before loading: JavaScript on, password saving off, and
        // the shared default user agent.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setSavePassword(false);
        view.getSettings().setUserAgentString(NMAFNetworking.getDefaultUserAgent());
        view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        try {

            // Builds a form body in which every value except the fixed platform is URL-encoded in
            // UTF-8. Each encoded value must be non-null, since URLEncoder.encode throws
            // NullPointerException on null and the catch below only handles
            // UnsupportedEncodingException.
            String postData = String.format(
                    "nowID=%s&deviceID=%s&platform=%s&playURL=%s&closeURL=%s&cookie=%s&fsa=%s&version=%s&apiResponse=%s&lang=%s",
                    URLEncoder.encode(NMAFnowID.getSharedInstance().getNowId(), "UTF-8"),
                    URLEncoder.encode(NMAFUUID.getDeviceUUID(), "UTF-8"),
                    "android",
                    URLEncoder.encode(playURL, "UTF-8"),
                    URLEncoder.encode(closeURL, "UTF-8"),
                    URLEncoder.encode(NMAFnowID.getSharedInstance().getSecureCookie(), "UTF-8"),
                    URLEncoder.encode(NMAFnowID.getSharedInstance().getFsa(), "UTF-8"),
                    URLEncoder.encode("1.0", "UTF-8"),
                    URLEncoder.encode(callback, "UTF-8"),
                    URLEncoder.encode(NMAFLanguageUtils.getSharedInstance().getLanguage(), "UTF-8"));

            // Every value was URL-encoded, so the body is ASCII and the default charset used by
            // getBytes does not change it.
            view.postUrl("https://player.streaming.example/Device/register", postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
    }

    /**
     * Call this API to get the device control allowed devices quota and list of devices authorized.
     */
    public void getDeviceControlStatus(GetDeviceControlStatusCallback callback) {
        final NMAFNetworking networking=NMAFNetworking.getSharedInstance();

        BasicCheckoutModels.NMAFGetDeviceControlStatusInputModel input=new BasicCheckoutModels.NMAFGetDeviceControlStatusInputModel();
        Class outputClass=BasicCheckoutModels.NMAFGetDeviceControlStatusOutputModel.class;
        // Uses a fixed version "1" instead of apiVersions, so it does not depend on the app id
        // table.
        String url=networking.translatePattern("[webtvapi]/DeviceControl/[version]/getAllDeviceAndQuota", "1");
        networking.postRest(null, url, input, outputClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFGetDeviceControlStatusOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.NMAFGetDeviceControlStatusOutputModel output) {
                if (output == null) {
                    // A null reply is recorded with no response object and fails with number 1; a
                    // non-SUCCESS code fails with number 3 without being recorded.
                    NMAFNetworking.setLastFailedObjects(input, null);
                    callback.onGetDeviceControlStatusFailed(new NMAFException(1, null));
                } else if ("SUCCESS".equals(output.responseCode)) {
                    callback.onGetDeviceControlStatusSuccess(output);
                } else {
                    callback.onGetDeviceControlStatusFailed(new NMAFException(3, output.responseCode));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.onGetDeviceControlStatusFailed(new NMAFException(2, error.getMessage(), error));
                else callback.onGetDeviceControlStatusFailed(new NMAFException(1, error.getMessage(), error));
            }
        });
    }

    /**
     * Callback on the getDeviceControlStatus call.
     */
    public static interface GetDeviceControlStatusCallback {
        void onGetDeviceControlStatusSuccess(BasicCheckoutModels.NMAFGetDeviceControlStatusOutputModel output);

        void onGetDeviceControlStatusFailed(Throwable e);
    }

    // --------------------------------------------------------------------------- END DEVICE CONTROL API


    /**
     * Internal method - mapping response code from checkout returning from server to int error number
     * @param c - server's error code
     * @return error number
     */
    public static int getErrorNumber(String c) {
        // Fills the table on first use, when it is empty, and every later call only reads it.
        if (errorMappings.size() == 0) {
            // SUCCESS maps to 0, which checkoutAIAssistant and checkLibraryEntitlement test for to
            // detect success.
            errorMappings.put("SUCCESS", 0);
            errorMappings.put("MISSING_INPUT", 20001);
            errorMappings.put("INVALID_PROFILE_TYPE", 20004);
            errorMappings.put("NOT_LOGIN", 20005);
            errorMappings.put("NOT_ACTIVATED", 20006);
            errorMappings.put("BINDING_NOT_FOUND", 20008);
            errorMappings.put("NEED_SUB", 20009);
            errorMappings.put("INTERNAL_ERROR", 3);
            errorMappings.put("ACCOUNT_NOT_REGISTER", 20011);
            errorMappings.put("DEVICE_NOT_REGISTER", 20012);
            errorMappings.put("FIRST_TIME_SETUP", 20013);
            errorMappings.put("INVALID_PIN", 20015);
            errorMappings.put("NO_PIN", 20014);
            errorMappings.put("INVALID_SERVER_SIDE_APP_CONFIG", 20017);
            errorMappings.put("GENERATE_TOKEN_ERROR", 20016);
            errorMappings.put("INVALID_FSA", 20018);
            errorMappings.put("GEO_CHECK_FAIL", 20007);
            errorMappings.put("CONCURRENT_PLAYING", 20019);
            errorMappings.put("CONCURRENT_PURCHASE", 20020);
            errorMappings.put("DUPLICATE_MACHINE_NAME", 20022);
            errorMappings.put("WALLET_NOT_FOUND", 20024);
            errorMappings.put("PRODUCT_INFORMATION_INCOMPLETE", 20025);
            errorMappings.put("ASSET_FORMAT_INCORRECT", 20002);
            errorMappings.put("SYSTEM_MAINTENANCE", 20003);
            errorMappings.put("INVALID_INPUT", 20044);
            errorMappings.put("EXTERNAL_CALL_ERROR", 20026);
            errorMappings.put("ACCOUNT_NOT_ACTIVE", 20027);
            errorMappings.put("PRODUCT_NOT_FOUND", 20023);
            errorMappings.put("PURCHASE_TYPE_EXPIRED", 20028);
            errorMappings.put("SD_PROFILE_PLAY_HD", 20029);
            errorMappings.put("PERMIT_EXPIRED", 20030);
            errorMappings.put("PURCHASE_ON_OTHER_MACHINE", 20031);
            errorMappings.put("PRICE_EXPIRED", 20032);
            errorMappings.put("PRODUCT_OFFAIR", 20033);
            errorMappings.put("PURCHASE_FAIL", 20034);
            errorMappings.put("ALREADY_PURCHASED_BOTH_FORMAT", 20035);
            errorMappings.put("ALREADY_PURCHASED_ONE_OF_TWO_FORMAT", 20036);
            errorMappings.put("ALREADY_PURCHASED_ONLY_SINGLE_FORMAT", 20037);
            errorMappings.put("PURCHASED_OTHER_FORMAT", 20038);
            errorMappings.put("TITLE_PRICE_STALED", 20039);
            errorMappings.put("PRICE_COMBINATION_NOT_FOUND", 20040);
            errorMappings.put("CASH_POINT_NOT_ENOUGH", 20041);
            errorMappings.put("FREE_VIEWABLE_PERIOD", 20042);
            errorMappings.put("CASH_POINT_BALANCE_STALED", 20043);
            errorMappings.put("INVALID_CHECKOUT_PASSWORD", 20045);
            errorMappings.put("INVALID_ID", 20046);
            errorMappings.put("INVALID_ID_TYPE", 20047);
            errorMappings.put("NO_MACHINE_NAME", 20021);
            errorMappings.put("EXCEED_CONCURRENT_LIMIT", 20048);
            errorMappings.put("DRM_TOKEN_ERROR", 20049);

            errorMappings.put("CONVOY_ERROR", 20050);
            errorMappings.put("VPN_DETECTED", 20051);
            errorMappings.put("ASSET_MISSING", 20052);

            errorMappings.put("CONTENTQPA_ERROR", 100);
            errorMappings.put("PVR_API_ERROR", 101);
            errorMappings.put("RECOMMENDATION_ENGINE_ERROR", 102);
            errorMappings.put("U3API_ERROR", 103);
            errorMappings.put("UPS_ERROR", 104);
            errorMappings.put("MUPAPI_ERROR", 105);
            errorMappings.put("CONTENTWISE_API_ERROR", 106);

            errorMappings.put("PROFILE_NOT_FOUND", 20053);
            errorMappings.put("NOT_4K_PROFILE", 20054);
            errorMappings.put("DEVICE_PROHIBITED", 20055);
            errorMappings.put("SUSPICIOUS_NPID", 20056);
        }
        // A null code and any code missing from the table both end up as 29999. For example,
        // "VPN_DETECTED" gives 20051 and "SUCCESS" gives 0.
        final Integer errorNumber = c == null ? null : errorMappings.get(c);
        return errorNumber == null ? 29999 : errorNumber;
    }
	
	
	/**
     * Call this API to resume download url.
     * @param path	NEM-Download-Key	The download key used for checkout
     * @param callback	Callback to return the new URL
     */
    @Override
    public void resumeDownloadUrl(String path, NMAFNetworking.NetworkCallback<BasicCheckoutModels.GetVideoURLBaseOutputModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();
		
		// The download key in path is the whole input. The reply is parsed as the resume output
		// model.
		BasicCheckoutModels.NMAFResumeDownloadURLInputModel input = new BasicCheckoutModels.NMAFResumeDownloadURLInputModel(path);
		Class outputClass = BasicCheckoutModels.NMAFResumeDownloadURLOutputModel.class;
		// Uses the checkout version with a [webtvapi] pattern built in place here.
		String url = networking.translatePattern("[webtvapi]/[appId]/[version]/resumeDownloadURL", apiVersions.get(APIVERSION_CHECKOUT));
		
		networking.postRest(null, url, input, outputClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFResumeDownloadURLOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.NMAFResumeDownloadURLOutputModel object) {
				if (object == null) {
					callback.operationFailed(new NMAFException(1, null));
				} else if ("SUCCESS".equals(object.responseCode)) {
					// Passing this object to a callback typed for GetVideoURLBaseOutputModel
					// compiles only because the resume output is a subtype of it. As in checkout,
					// patchAsset2 runs before the caller sees the object.
					object.patchAsset2();
					callback.restOperationCompleted(object);
				} else {
					NMAFNetworking.setLastFailedObjects(input, object);
					// The error number comes from getErrorNumber, so a code such as
					// "PERMIT_EXPIRED" gives 20030.
					callback.operationFailed(new NMAFException(getErrorNumber(object.responseCode), object.responseCode));
				}
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException)
                    callback.operationFailed(new NMAFException(2, error.getMessage(), error));
                else callback.operationFailed(new NMAFException(1, error.getMessage(), error));
            }
        });	
	}

	/**
     * This API is to get the PVR subscription info.
     *
     * @param callback	callback notified when the request completes
     */
    public void getPVRSubscription(final ErrorCallback callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        BasicCheckoutModels.NMAFGetPVRSubscriptionInputModel input = new BasicCheckoutModels.NMAFGetPVRSubscriptionInputModel();
        Class outputClass = WebTVAPIModels.WebTVAPIOutputModel.class;
        // Uses the catalog engine PVR path with no version.
        String url = networking.translatePattern("[NPX_CATENGINE]/PVR/getPVRSubscription", null);

        networking.postRest(null, url, input, outputClass, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel output) {
				// Only "SUCCESS" produces operationComplete(null); other codes become an
				// NMAFException numbered through getErrorNumber.
				if ("SUCCESS".equals(output.responseCode)) {
                    callback.operationComplete(null);
				} else {
					NMAFNetworking.setLastFailedObjects(input, output);
					callback.operationComplete(new NMAFException(getErrorNumber(output.responseCode), output.responseCode));
				}
            }

            @Override
            public void operationFailed(Throwable error) {
				if (error instanceof JsonParseException)
                    callback.operationComplete(new NMAFException(2, error.getMessage(), error));
                else callback.operationComplete(new NMAFException(1, error.getMessage(), error));
            }
        });
    }


    // --------------------------------------------------------------------------------- TV Plus API
    /**
     * This is the API to fetch available events from file gateway
     * @param assetId           Product id
     * @param deviceAssetId     deviceAsset id
     * @param callback          Callback to return data array
     */
    public void getTVPlusEvents(String assetId, String deviceAssetId, NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFTVPlusDataModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        // Stays empty unless deviceAssetId holds a usable asset version, which selects the URL
        // form below.
        String postFixText = "";
        if (!TextUtils.isEmpty(deviceAssetId)) {
            // The asset version is the first number after "_MBTS_".
            Pattern pattern = Pattern.compile("_MBTS_[0-9]{1,3}_[0-9]{1,3}");
            Matcher matcher = pattern.matcher(deviceAssetId);
            if (matcher.find()) {
                String str = deviceAssetId.substring(matcher.start(), matcher.end());
                if (!TextUtils.isEmpty(str)) {
                    // The match starts with "_", so split gives an empty first element. For
                    // "X_MBTS_12_3" the match is "_MBTS_12_3", which splits into "", "MBTS", "12",
                    // "3", so index 2 holds "12".
                    String[] array = str.split("_");
                    if (array.length > 2) {
                        String version = array[2];
                        if(TextUtils.isDigitsOnly(version)){
                            // At most three digits, so parseInt cannot overflow. A version of 0,
                            // such as "000", is ignored and the URL without a version is used.
                            int mbtsVersion = Integer.parseInt(version);
                            if (mbtsVersion > 0) {
                                postFixText = version;
                            }
                        }
                    }
                }

            }
        }
        Log.d(LOGTAG, "assetVersion:" + postFixText);


        String url;

        // translatePattern runs before String.format, so the %s markers must pass through
        // translation unchanged to be filled here.
        if(TextUtils.isEmpty(postFixText)){
            url = networking.translatePattern("[prefix_filegateway]/chapters/vod/%s/%s_%s.json", null);
            // The folder is the first six characters of assetId. For "ABCDEF123" the path is
            // chapters/vod/ABCDEF/ABCDEF123_<language>.json. An assetId shorter than six
            // characters throws StringIndexOutOfBoundsException.
            url = String.format(url, assetId.substring(0,6), assetId, NMAFLanguageUtils.getSharedInstance().getLanguage());
        }else{
            url = networking.translatePattern("[prefix_filegateway]/chapters/vod/%s/%s_%s_%s.json", null);
            // Same layout with the asset version appended after the language; with version "12"
            // the file becomes ABCDEF123_<language>_12.json.
            url = String.format(url, assetId.substring(0,6), assetId, NMAFLanguageUtils.getSharedInstance().getLanguage(), postFixText);
        }

        // Uses a GET, not a POST, and sends no input model.
        networking.getRest(null, url, BasicCheckoutModels.NMAFTVPlusOutputModel.class, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.NMAFTVPlusOutputModel>() {
			@Override
            public void restOperationCompleted(BasicCheckoutModels.NMAFTVPlusOutputModel object) {
				// There is no response code check; the reply counts as valid only when data and
				// its events are both present, and only data is handed on.
				if (object != null && object.data != null && object.data.events != null) {
					callback.restOperationCompleted(object.data);
				} else {
					NMAFNetworking.setLastFailedObjects(null, object);
					// Fails with number 3 and an empty message, after recording the reply with no
					// request object.
					callback.operationFailed(new NMAFException(3, ""));
				}
			}

            @Override
            public void operationFailed(Throwable error) {
                // Transport errors are forwarded unchanged.
                callback.operationFailed(error);
            }
        });
    }


    //--------------------------------------------------------------------- API VERSIONS

    /**
     * Call this API to get API version.
     * @param api	Api name
     * @return version
     */
    public String getApiVersion(String api) {
        // Returns null for an API name with no entry; the built-in table defines only "any" and
        // "checkout" for each app id.
        return apiVersions.get(api);
    }


    // -------------------------------------------------------------------------------------------------------------
    // region Snapshot

    @Override
    protected void _saveSnapshot(Gson gson, JSONObject snapshot) throws JSONException {
        // The map is stored as a JSON string inside the snapshot, which is why _loadSnapshot reads
        // it with getString and parses it again.
        snapshot.put("apiVersions", gson.toJson(apiVersions));
        // org.json removes a key when put is given null, so a null field leaves no entry in the
        // snapshot.
        snapshot.put("lastIP", lastIP);
        snapshot.put("lastSessionId", lastSessionId);
        snapshot.put("lastToken", lastToken);
    }

    @Override
    protected boolean _loadSnapshot(Gson gson, JSONObject snapshot) throws JSONException {
        // getString throws JSONException when "apiVersions" is absent, so a snapshot without it
        // cannot be loaded.
        apiVersions=gson.fromJson(snapshot.getString("apiVersions"), new TypeToken<Map<String,String>>() {}.getType());
        // optString returns an empty string for a missing key, so null fields come back as "".
        lastIP=snapshot.optString("lastIP");
        lastSessionId=snapshot.optString("lastSessionId");
        lastToken=snapshot.optString("lastToken");
        return true;
    }

    // endregion

    /**
     * Call this API to get available KOL room group
     *
     * @param roomGroup room group name
     * @param callback  callback to return the room list
     */
    public void getKOLRoomList(String roomGroup, NMAFNetworking.NetworkCallback<BasicCheckoutModels.NPXGetKOLRoomDetailOutputModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        Class outputClass = BasicCheckoutModels.NPXGetKOLRoomDetailOutputModel.class;
        // roomGroup is appended without URL encoding, so it must already be a valid path segment.
        // The address is fixed and not expanded by translatePattern.
        String url = "https://kol.streaming.example/KOL/GetRoomList/" + roomGroup;

        networking.getRest(null, url, outputClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.NPXGetKOLRoomDetailOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.NPXGetKOLRoomDetailOutputModel object) {
                // Success depends only on room_list being present, not on any response code.
                if (object != null && object.room_list != null) {
                    callback.restOperationCompleted(object);
                } else {
                    // The URL string is recorded as the request, since no input model is sent.
                    NMAFNetworking.setLastFailedObjects(url, object);
                    callback.operationFailed(new NMAFException(3, ""));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.operationFailed(error);
            }
        });
    }

    /**
     * Call this API to checkout a KOL room id
     *
     * @param roomName  get value from getKOLRoomList API
     * @param adult_tag_pwd may be null
     */
    @Deprecated
    public void kolCheckout(String roomName, String adult_tag_pwd, String token, String token_type, NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        Class outputClass = BasicCheckoutModels.CheckoutKOLOutputModel.class;
        // Builds the same KOL model type that checkout accepts for the KOL item type, and the
        // model produces its own URL from the checkout version.
        BasicCheckoutModels.CheckoutKOLInputModels inputModel=new BasicCheckoutModels.CheckoutKOLInputModels(roomName, adult_tag_pwd, token, token_type);
        String url = inputModel.getCheckoutUrl(apiVersions.get(APIVERSION_CHECKOUT));

        networking.postRest(null, url, inputModel, outputClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.CheckoutKOLOutputModel object) {
                // Any non-null reply is passed on whatever its response code, so the caller must
                // check responseCode itself.
                if (object != null) {
                    callback.restOperationCompleted(object);
                } else {
                    NMAFNetworking.setLastFailedObjects(url, object);
                    callback.operationFailed(new NMAFException(3, ""));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.operationFailed(error);
            }
        });
    }

    /**
     * Call this API to checkout a World Cup AI session
     * @param callback get playurl after checkout success
     */
    public void checkoutWorldCupAI(NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel> callback) {
        // The action name becomes the last path segment of the checkout URL.
        checkoutAIAssistant("checkoutWorldCupAI", callback);
    }

    /**
     * Call this API to checkout a AI Assistant session
     * @param callback get playurl after checkout success
     */
    public void checkoutAIAssistant(NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel> callback) {
        // Same request as checkoutWorldCupAI but with a different path segment.
        checkoutAIAssistant("checkoutAIAssistant", callback);
    }

    private void checkoutAIAssistant(String action,
                                     NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        // Builds on the prefix_webtvapi_checkout pattern registered in _frameworkInitialize, with
        // the checkout version.
        String url = NMAFNetworking.getSharedInstance().translatePattern("[prefix_webtvapi_checkout]/"+action, apiVersions.get(APIVERSION_CHECKOUT));
        // Sends an empty base input model.
        networking.postRest(null, url, new WebTVAPIModels.WebTVAPIInputModel(), BasicCheckoutModels.CheckoutKOLOutputModel.class, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckoutKOLOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.CheckoutKOLOutputModel object) {
                int errorCode=0;
                if (object != null) {
                    // Success is detected through getErrorNumber returning 0, which happens only
                    // for "SUCCESS". For example, "CONCURRENT_PLAYING" gives 20019 and an unknown
                    // code gives 29999.
                    errorCode=getErrorNumber(object.responseCode);
                    if (errorCode==0) {
                        callback.restOperationCompleted(object);
                        return;
                    }
                }
                else errorCode=3;
                // A null reply, given number 3 on the line above, and a failing code both reach
                // this point.
                NMAFNetworking.setLastFailedObjects(url, object);
                // Calls this callback's own operationFailed, which forwards to the caller, so
                // every failure takes the same path with an empty message.
                operationFailed(new NMAFException(errorCode, ""));
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.operationFailed(error);
            }
        });
    }

    /**
     * Call this API to check the library entitlement of a product
     *
     * @param productId product id
     * @param callback  callback to return the entitlement result
     */
    public void checkLibraryEntitlement(String productId, NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckLibraryEntitlementOutputModel> callback) {
        final NMAFNetworking networking = NMAFNetworking.getSharedInstance();

        Class outputClass = BasicCheckoutModels.CheckLibraryEntitlementOutputModel.class;
        BasicCheckoutModels.CheckLibraryEntitlementInputModels inputModel = new BasicCheckoutModels.CheckLibraryEntitlementInputModels(productId);
        // The entitlement model builds its URL from the checkout version, just as the KOL model
        // does.
        String url = inputModel.getCheckoutUrl(apiVersions.get(APIVERSION_CHECKOUT));

        networking.postRest(null, url, inputModel, outputClass, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.CheckLibraryEntitlementOutputModel>() {
            @Override
            public void restOperationCompleted(BasicCheckoutModels.CheckLibraryEntitlementOutputModel object) {
                int errorCode = 0;
                if (object != null) {
                    // Same pattern as checkoutAIAssistant: getErrorNumber returning 0 means
                    // success, a null reply gives number 3, and any other code keeps its mapped
                    // number.
                    errorCode = getErrorNumber(object.responseCode);
                    if (errorCode == 0) {
                        callback.restOperationCompleted(object);
                        return;
                    }
                } else {
                    errorCode = 3;
                }
                NMAFNetworking.setLastFailedObjects(url, object);
                operationFailed(new NMAFException(errorCode, ""));
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.operationFailed(error);
            }
        });
    }

    /**
     * Call this API to check and register the adult age
     */
    public void registerAdultContent(String pinCode, String pinType, final NMAFnowID.NowIDGenericCallback callback) {
        String fsa=NMAFnowID.getSharedInstance().getFsa();
        // isEmpty rejects both null and an empty fsa with number 5, before any request is made.
        if (TextUtils.isEmpty(fsa))
            callback.onFailed(new NMAFException(5, null));
        else {
            WebTVAPIModels.InputModelWithUrlInterface inputModelWithUrlInterface=new BasicCheckoutModels.RegisterAdultContentInputModel(pinCode, pinType);
            final NMAFNetworking networking=NMAFNetworking.getSharedInstance();
            // The model supplies its own unexpanded URL, which is expanded with the checkout
            // version read through the shared instance from the same static map.
            String fullUrl = networking.translatePattern(inputModelWithUrlInterface.getUntranslatedUrl(), getSharedInstance().getApiVersion(APIVERSION_CHECKOUT));
            networking.postRest(null, fullUrl, inputModelWithUrlInterface, BasicCheckoutModels.RegisterAdultContentOutputModel.class, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.RegisterAdultContentOutputModel>() {
                @Override
                public void operationFailed(Throwable err) {
                    // Unlike most helpers here, the error message and cause are dropped; only the
                    // number 2 or 1 remains.
                    if (err instanceof JsonParseException)
                        callback.onFailed(new NMAFException(2, null));
                    else callback.onFailed(new NMAFException(1, null));
                }

                @Override
                public void restOperationCompleted(BasicCheckoutModels.RegisterAdultContentOutputModel object) {
                    // Success needs a reply, the "SUCCESS" code, a result object and a true
                    // registerResult. The callback then receives an empty string.
                    if (object != null && "SUCCESS".equals(object.responseCode) && object.result != null && object.result.registerResult) {
                        callback.onSuccess("");
                    } else {
                        NMAFNetworking.setLastFailedObjects(inputModelWithUrlInterface, object);
                        // Every other outcome is recorded and reported as number 3 with no
                        // message.
                        callback.onFailed(new NMAFException(3, null));
                    }
                }
            });
        }
    }


    /**
     * Call this API to subscribe pack
     */
    public void subscribePackPricingPlan(String packId, String pricingPlanId, String token, String[] optionIds, final NMAFNetworking.NetworkCallback<BasicCheckoutModels.SubscribePackPricingPlanOututModel> callback) {
        // The same fsa guard as registerAdultContent: an empty or null fsa fails with number 5.
        String fsa = NMAFnowID.getSharedInstance().getFsa();
        if (TextUtils.isEmpty(fsa)) {
            callback.operationFailed(new NMAFException(5, null));
        } else {
			WebTVAPIModels.InputModelWithUrlInterface inputModelWithUrlInterface=new BasicCheckoutModels.SubscribePackPricingPlanInputModel(packId, pricingPlanId, token, optionIds);
			final NMAFNetworking networking = NMAFNetworking.getSharedInstance();
			// The model's own URL is expanded with the checkout version.
			String fullUrl = networking.translatePattern(inputModelWithUrlInterface.getUntranslatedUrl(), getSharedInstance().getApiVersion(APIVERSION_CHECKOUT));
			networking.postRest(null, fullUrl, inputModelWithUrlInterface, BasicCheckoutModels.SubscribePackPricingPlanOututModel.class, new NMAFNetworking.NetworkCallback<BasicCheckoutModels.SubscribePackPricingPlanOututModel>() {
				@Override
				public void operationFailed(Throwable throwable) {
					if (throwable instanceof JsonParseException)
						callback.operationFailed(new NMAFException(2, null));
					else callback.operationFailed(new NMAFException(1, null));
				}

				@Override
				public void restOperationCompleted(BasicCheckoutModels.SubscribePackPricingPlanOututModel object) {
					// Success needs the "SUCCESS" code, a result object and a true success flag.
					if ("SUCCESS".equals(object.responseCode) && object.result != null && object.result.success) {
						callback.restOperationCompleted(object);
					} else {
						NMAFNetworking.setLastFailedObjects(inputModelWithUrlInterface, object);
						// setResponseObject returns the exception itself, so it is passed on in
						// one expression with the reply attached for the caller to inspect.
						callback.operationFailed(new NMAFException(3, null).setResponseObject(object));
					}
				}
			});
        }
    }

    // ---------------------------------------------------------------------------------------------
    // region Interface methods

    @Override
    public int getCapabilities() {
        return 8;
    }

    @Override
    public void terminateDownloadSession(final BasicCheckoutModels.GetVideoURLBaseOutputModel checkoutData) {
    }

    //endregion

}
