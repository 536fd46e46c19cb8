package com.obmemex.nowtv.nmaf.networking;

import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID;
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID;

import java.util.Objects;

/**
 * {@code WebTVAPIModels} is a utility class that holds all WebTVAPI-related data models
 *
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class WebTVAPIModels {
    /**
     * {@code WebTVAPIInputModel} is a base class for input models.
     * Common params available to all webTVAPI request.
     */
    public static class WebTVAPIInputModel {
        /** secure cookie */
        public String secureCookie;
        /** Verimatrix UUID */
        public String deviceId = NMAFUUID.getVerimatrixUUID();
        /** mupId */
        public String mupId;
        /** NPX / SmartTV / H2 */
        public String platform;
        /** Caller reference number */
        public String callerReferenceNo;

        /**
         * Instantiate a {@code WebTVAPIInputModel}
         */
        public WebTVAPIInputModel() {
            // module 2 provides the user identity
            NMAFBaseModule.UserIdentityInterface userIdentityInterface = (NMAFBaseModule.UserIdentityInterface) NMAFFramework.getModuleInstance(2);
            // Without a registered identity module, secureCookie, mupId and platform stay null.
            // deviceId is already set here because field initializers run before this constructor
            // body.
            if (userIdentityInterface != null) {
                secureCookie = userIdentityInterface.getSecureCookie();
                mupId = userIdentityInterface.getMupId();
                platform = initPlatformFlag(userIdentityInterface, true);
            }
            // callerReferenceNo is "A", then up to 8 characters of the device id, then the current
            // epoch milliseconds. For "X_1234abcd5678", the last "_" segment gives "1234abcd", so
            // the value starts "A1234abcd". An id shorter than 8 characters is used whole, so
            // "abc" gives "Aabc" followed by the milliseconds.
            if (deviceId != null) {
                String[] t = deviceId.split("_");
                // When the id has 8 or more characters, its last "_" segment must also have at
                // least 8, or substring throws StringIndexOutOfBoundsException.
                String uuid = deviceId.length() < 8 ? deviceId : t[(t.length -1)].substring(0, 8);
                callerReferenceNo =  "A" + uuid + System.currentTimeMillis();
            }
        }

        /**
         * Determines the platform flag: "NPX", "SmartTV" or "H2".
         * @param identityInterface the user identity
         * @param isCheckIdentity whether an OTT-contents-only identity counts as "SmartTV"
         */
        protected final String  initPlatformFlag(NMAFBaseModule.UserIdentityInterface identityInterface, boolean isCheckIdentity)
        {
            // This is the result when no identity is passed or no branch below matches. The method
            // is final because the base constructor calls it, and an override would run before the
            // subclass's fields are initialised.
            String subPid = "NPX";
            if (identityInterface != null)
            {
                NMAFBaseModule module = NMAFFramework.getModuleInstance(1);
                // The match is on the exact runtime class name, so no compile-time dependency on
                // that class is needed, and a subclass of it does not match.
                if(module != null && module.getClass().getName().equals("com.obmemex.nowtv.nmaf.npx.NOWOTT")){
                    subPid = "SmartTV";
                    // H2 takes precedence over SmartTV when the device type name ends in "_H2".
                    if(NMAFUUID.getDeviceTypeName().endsWith("_H2")){
                        subPid = "H2";
                    }
                } else {
                    // This check applies only when module 1 is not the OTT module. The constructor
                    // always passes true.
                    if (isCheckIdentity && identityInterface instanceof NMAFnowID) {
                        //OttContentsOnly should be "SmartTV"
                        if (((NMAFnowID) identityInterface).isOttContentsOnly()) {
                            subPid = "SmartTV";
                        }
                    }
                }
            }
            return subPid;
        }
    }

    /**
     * {@code WebTVAPIOutputModel} is a base class for output models.
     * Common params available to all webTVAPI response.
     */
    public static class WebTVAPIOutputModel {
        /** Response Code */
        public String responseCode;
        /** The reference number of the calling system */
        public String callerReferenceNo;
        /** The reference number of the WebTVAPI system */
        public String serverReferenceNo;
        /** Execution time spent in the WebTVAPI system */
        public int elapsedTime;
    }

    /**
     * {@code InputModelWithUrlInterface} is an interface used to get web translating URL
     */
    public interface InputModelWithUrlInterface {
        /**     Get the WebTV translatable URL corresponding to a {@code InputModel}.<br>
         * @return The WebTV translatable URL */
        String getUntranslatedUrl();
    }

    /**
     * {@code NPXPatchImageUrlInterface} is an interface used to patchImageUrl model.
     */
    public interface NPXPatchImageUrlInterface {
        /** patch Image url<br> */
        void patchImageUrl();
    }

    /**
     * {@code NMAFAPICallback} is a callback interface that allows caller app to know if an API has been load successfully with output model / otherwise with error code.<br>
     *
     * @param <T>   Output DataModel
     */
    @SuppressWarnings("RedundantSuppression")
    public interface NMAFAPICallback<T> {
        /**     The callback reporting the API has failed.
         * @param nmafErrorCode The error code.
         * @param errorOutputModel The output data model that the API returned. It usually contains error code/message.
         */
        void onRequestFailed(int nmafErrorCode, T errorOutputModel);

        /**     The callback reporting the API has executed successfully, and the outputModel is the result of such API call
         * @param outputModel The output data model that the API returned.
         */
        void onRequestSuccessful(T outputModel);
    }

    /** {@code UpdateSessionInputModel} the Input class for updateSession API */
    public static class UpdateSessionInputModel extends WebTVAPIInputModel {
        /** true = return the user's cash point balance. */
        public boolean returnCashPointBalance;
        /**
         * These initializers run after the WebTVAPIInputModel constructor, so secureCookie is
         * already filled when cookie and profileId copy it below.
         */
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        public String cookie;
        /**
         * Both cookie and profileId receive the secure cookie at construction time, and later
         * changes to secureCookie do not reach them.
         */
        public String profileId = cookie = secureCookie;
        public String profileVersion = "2";
        public String profileType = "NOW";

        public UpdateSessionInputModel(){
            // The cash point balance is not requested by default.
            this(false);
        }

        public UpdateSessionInputModel(boolean isReturnCashPointBalance){
            this.returnCashPointBalance = isReturnCashPointBalance;
        }

    }

    /** {@code UpdateSessionOutputModel} is the OutputModel of updateSession API */
    public static class UpdateSessionOutputModel extends WebTVAPIOutputModel {
        public boolean isLogin;
        public boolean isActivated;
        public String loginid;
        public String NOWSESSIONID;
        public String email;
        public String eyeId;
        public String npid;
        public String mobile;
        public String eyeDn;
        public String verifiedDate;
        public boolean isBinded;
        public String fsaType;
        public String fsa;
        public boolean isCslBinded = false;		//CASLE binding status
        public boolean isEyeBinded = false;		//EyeDN binding status
        public float nowDollar;
        public long nowDollarExpiryTime;
        public long refreshTime;
        public NPXMupProfileModel[] profileList;
        public String mobileVerifiedDate;
        public String msisdn;
    }

    /**
     * Model of NPXMupProfile
     */
    public static class NPXMupProfileModel {
        public String type;
        public String mupId;
        public String name;
        public String iconId;
        public String iconId2;
        public boolean defaultProfile;
        public String createdDate;
        public String lang;
        public String lastModifiedDate;
        public String fsa;
        public String fsaType;
    }

    /**
     * Model of NMAFMupProfile
     */
    public static class NMAFMupProfileModel extends NPXMupProfileModel{
    }

    // Inherits the updateSession profile fields, with returnCashPointBalance set to false.
    public static class GetMachineNameByUUIDInputModel extends UpdateSessionInputModel {
        public String version = "1.0";
        /**
         * Throws NullPointerException when no NMAFnowID shared instance exists, so this model
         * cannot be built before that instance is available.
         */
        public String fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();
        public String uuid = NMAFUUID.getVerimatrixUUID();
    }

    public static class GetMachineNameByUUIDOutputModel extends WebTVAPIOutputModel {
        public String machineName;
    }

    public static class GetProductDetailInputModel extends WebTVAPIInputModel {
        //[OPTIONAL] List of product IDs.
        public String[] productIdList;
        //[OPTIONAL] Series ID
        public String seriesId;
        public String initialEpisodePid;
        public String profileVersion = "2";
        public String profileType = "NOW";
        public String cookie;
        public String profileId;
        /**
         * secureCookie is set by the superclass constructor before this body runs. Both other
         * constructors call this(), so cookie and profileId are always filled.
         */
        public GetProductDetailInputModel(){
            cookie = secureCookie;
            profileId = secureCookie;
        }
        public GetProductDetailInputModel(String[] productIdList){
            this();
            this.productIdList = productIdList;
        }
        public GetProductDetailInputModel(String seriesId, String initialEpisodePid){
            this();
            this.seriesId = seriesId;
            this.initialEpisodePid = initialEpisodePid;
        }
        /**
         * Although declared after the constructors, these fields are still initialised before any
         * constructor body runs.
         */
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        public String uuid = NMAFUUID.getVerimatrixUUID();
    }

    public static class GetProductDetailOutputModel extends WebTVAPIOutputModel {
        public ProductDetailModel[] ProductDetail;
        public ProductDetailModel seriesDetail;
        /**
         * This is a non-static inner class, so each instance belongs to an enclosing
         * GetProductDetailOutputModel and cannot be created without one.
         */
        public class ProductDetailModel {
            //Series ID of the product.
            public String seriesId;
            //Product ID of the product.
            public String productId;
            //Indicates the product is free or not.
            public boolean isFree;
            //Indicates the product is restricted or not.
            public boolean isRestricted;
            //Price of the product in SD mode.
            public float priceSD;
            //Price of the product in HD mode.
            public float priceHD;
            //Cash Point price of the product in SD mode.
            public float cashPointPriceSD;
            //Cash Point price of the product in HD mode.
            public float cashPointPriceHD;
            //Whether the product is paid in SD mode.
            public boolean isPaidSD;
            //Whether the product is paid in HD mode.
            public boolean isPaidHD;
            //Whether the product is playable in SD mode.
            public boolean isPlayableSD;
            //Whether the product is playable in HD mode.
            public boolean isPlayableHD;
            //Content of the product is adult or not.
            public boolean isAdult;
            //Expiry time in SD mode.
            public long expiryTimeSD;
            //Expiry time in HD mode.
            public long expiryTimeHD;
            //Machine name in SD mode.
            public String machineNameSD;
            //Machine name in HD mode.
            public String machineNameHD;
            //Whether the program is locked.
            public boolean isLock;
            //Trailer url of the product.
            public BasicCheckoutModels.GetLiveURLAssetModel trailerUrl;
        }
    }
}
