/*
 * Holds request and response models for NowID calls: OTP send, verify and login against fixed
 * NowID form URLs, WebTVAPI calls whose URLs carry bracketed segments such as [webtvapi] and
 * [appId], and plain login and auto-login token models. Input models fill their fields at
 * construction, in constructors or field initializers, from the shared NMAFnowID instance,
 * NMAFUUID and NMAFLanguageUtils, so those must be ready before a model is built. WebTVAPI
 * subclasses first run the base constructor, which sets secureCookie, deviceId, mupId, platform
 * and callerReferenceNo; only then do the subclass field initializers run, so fields copied from
 * secureCookie see that value. Output models are public fields with no logic, except
 * LoginOutputModel, which reads NOWSESSIONID from the shared cookie store.
 */
package com.obmemex.nowtv.nmaf.nowID;

import android.text.TextUtils;

import com.obmemex.nowtv.nmaf.networking.NMAFNetworking;
import com.obmemex.nowtv.nmaf.networking.WebTVAPIModels;
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils;
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID;

import java.net.HttpCookie;
import java.util.List;
import java.util.Objects;

public class NowIDModels {
 //-------------- sendOtp --------------
    public static class SendOtpInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public String nowid;
        public String token;
        public String deviceid;
        public String caller;

        /**
         * Sends exactly one identity: when the shared instance's secure cookie is null or empty,
         * nowid carries the given ID and token stays null; otherwise token carries the cookie and
         * nowid stays null. VerifyOtpInputModel and OtpLoginInputModel inherit this choice.
         */
        public SendOtpInputModel(String nowID) {
            if(TextUtils.isEmpty(NMAFnowID.getSharedInstance().getSecureCookie()))
            {
                nowid = nowID;
            }
            else
            {
                token = NMAFnowID.getSharedInstance().getSecureCookie();
            }
            deviceid = NMAFUUID.getDeviceUUID();
            // caller is "A", then up to eight characters of the device UUID, then the current
            // epoch millis. For deviceid "ab_1234567890" the last "_" segment "1234567890" yields
            // "12345678", giving "A12345678" followed by the millis; a deviceid shorter than 8
            // characters is used whole.
            String t[] = deviceid.split("_");

            String uuid = deviceid.length() < 8 ? deviceid : t[(t.length -1)].substring(0, 8);
            caller = "A" + uuid + System.currentTimeMillis();
        }

    @Override
    public String getUntranslatedUrl() {
        return "https://id.now.com/nowidform/sendOtp.do";
    }
  }

  public static class SendOtpOutputModel {
    public int apiCode;
    public int resultCode;
    public String resultMessage;
    public String resultMessageCh;
    public Data data;

    @SuppressWarnings("unused")
    public static class Data {
        public String nowid;
        public int otpType;
    }

    @Override
    public String toString() {
        // Only resultCode and resultMessage appear, so apiCode, resultMessageCh and data are left
        // out of log output.
        return getClass().getSimpleName() + " { resultCode=" + resultCode + " resultMessage=" + resultMessage + "}";
    }
  }

//-------------- verifyOtp --------------
    public static class VerifyOtpInputModel extends SendOtpInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public String otp;
        public VerifyOtpInputModel(String nowID, String password) {
            // The super call repeats the nowid-or-token choice and builds a fresh caller value, so
            // each instance gets its own reference.
            super(nowID);
            otp = password;
        }

    @Override
    public String getUntranslatedUrl() {
        return "https://id.now.com/nowidform/verifyOtp.do";
    }
  }

//-------------- otpLogin --------------
    public static class OtpLoginInputModel extends VerifyOtpInputModel {
        public OtpLoginInputModel(String nowID, String password) {
            super(nowID, password);
        }
        /**
         * Overrides the verify URL without an annotation; the fields sent are the same as for
         * verifyOtp, including otp.
         */
        public String getUntranslatedUrl() {
            return "https://id.now.com/nowidform/otpLogin.do";
       }
  }

    //-------------- getProfile --------------
    public static class GetProfileInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public String mupName;
        public String mupType;

        public GetProfileInputModel() {
            // Runs after the base constructor; when there is no current profile, mupName and
            // mupType stay null.
            WebTVAPIModels.NPXMupProfileModel curProfile = NMAFnowID.getSharedInstance().getCurrentProfile();
            if (curProfile != null) {
                mupName = curProfile.name;
                mupType = curProfile.type;
            }

        }

        @Override
        public String getUntranslatedUrl() {
            // Returned with its bracketed segments intact, unlike the absolute NowID URLs above.
            return "[webtvapi]/[appId]/[version]/getProfile";
        }
    }

    public static class GetProfileOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public ResultModel result;

        @SuppressWarnings({"CanBeFinal", "unused"})
        public static class ResultModel {
            public String bsn;
            public String status;
            public String custCat;
            public int lineRate;
            public int numEye2;
            public String adultFlag;
            public int maskVersion;
            public String serviceType;
            public String tvType;
            public String vstbType;
            public String fsa;
            public String npid;
            public String pricingType;
            public String canPlayHD;
            public String adultContentAllowed;
            public long srd;
            public int numStb;
            public int numvStb;
            public String nossLineType;
            public String subCustCat;
            public long serviceStartDate;
            public long dateofBirth;
            public String superHdMode;
        }
    }

    //------------- check4KSubscription -----------------
    public static class Check4KSubscriptionInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface{
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        /**
         * secureCookie is already set here because the base constructor runs before this
         * initializer; it is null when no identity module is registered.
         */
        public String profileId = secureCookie;
        public String profileVersion = "2";
        public String profileType = "NOW";
        @Override
        public String getUntranslatedUrl() {
            return "[webtvapi]/[appId]/[version]/check4KSubscription";
        }
    }

    //------------- subInfo -----------------
    public static class SubInfoInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public SubInfoInputModel(String library_id) {
            // libraryId has no initializer, so this assignment is not overwritten even though the
            // field is declared below.
            libraryId = library_id;
        }

        public String libraryId;

        @Override
        public String getUntranslatedUrl() {
            return "[webtvapi]/[appId]/[version]/subInfo";
        }
    }

    public static class SubInfoOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String subscribedInd;

        public String partnerId;

        public String activationStatus;

        public String activationDate;

    }

    //------------- requestQRcode -----------------
    public static class RequestQRCodeInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public RequestQRCodeInputModel(String library_id) {
            libraryId = library_id;
            // The language is read once, so a later language change does not alter an existing
            // model.
            lang = NMAFLanguageUtils.getSharedInstance().getLanguage();
        }
        public String libraryId;

        public String lang;

        @Override
        public String getUntranslatedUrl() {
            return "[webtvapi]/[appId]/[version]/requestQRcode";
        }
    }

    public static class RequestQRCodeOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String title;
        public String status;
        public String qrCodeUrl;
        public String message1;
        public String message2;
        public String message3;
    }


//-------------- login --------------
    public static class LoginInputModel {

        // @param nowid         NowID
        // @param password      password
        // @param APId          app id (optional)
        // @param timeMiisecond timestamp in milliseconds, used only when APId is set
        // @param token         token, used only when APId is set

        public LoginInputModel(String nowid, String password, String APId, long timeMiisecond, String token){
            // remember is always "on", and deviceID always comes from NMAFUUID.getDeviceUUID().
            this.nowid = nowid;
            this.password = password;
            this.deviceID = NMAFUUID.getDeviceUUID();
            this.remember = "on";

            // appId, timestamp and token are set together only when APId is non-null; timestamp is
            // the decimal form of the millis, so 1500 becomes "1500". With a null APId all three
            // stay null, and the timeMiisecond and token arguments are ignored.
            if(APId != null ){
                this.appId =  APId;
                this.timestamp = Long.toString(timeMiisecond);
                this.token = token;
            }

            // Only the exact device type name "ANDROID_TV_H2" sets stbid, to the same value as
            // deviceID; on any other device stbid stays null.
            if("ANDROID_TV_H2".equals(NMAFUUID.getDeviceTypeName())) {
                this.stbid = deviceID;
            }
        }

        public String nowid;
        public String password;
        public String deviceID;
        public String remember;
        public String appId;
        public String timestamp;
        public String token;
        public String stbid;
    }

    public static class LoginOutputModel {
        public int apiCode;
        public int resultCode;
        public String resultMessage;
        public String NOWSESSIONID;
        public String data;
        public LoginOutputModel() {
            // The cookie store is read when the object is constructed. The first cookie whose name
            // matches "NOWSESSIONID" exactly, with case counting, supplies the value; if none
            // matches, NOWSESSIONID stays null.
            List<HttpCookie> cookies = NMAFNetworking.getSharedInstance().getCookieManager().getCookieStore().getCookies();
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("NOWSESSIONID")) {
                    NOWSESSIONID = cookie.getValue();
                    break;
                }
            }
        }
    }

//------------- getAutoLoginToken -----------------
    public static class GetAutoLoginTokenInputModel {
        public String token;
        public String deviceID;

        public GetAutoLoginTokenInputModel() {
            this.deviceID = NMAFUUID.getDeviceUUID();
            // Objects.requireNonNull throws NullPointerException when no shared NMAFnowID exists,
            // so construction fails rather than sending a null token.
            this.token = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getSecureCookie();
        }
    }


    public static class GetAutoLoginTokenOutputModel {
        public int apiCode;
        public int resultCode;
        public String resultMessage;
        public String data;

        @Override
        public String toString() {
            return getClass().getSimpleName() + " { resultCode=" + resultCode + " resultMessage=" + resultMessage + "}";
        }
    }


    //------------- getLiveChatUrl -----------------
    public static class GetLiveChatUrlInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        public GetLiveChatUrlInputModel(String moduleName){
            this.moduleName = moduleName;
        }
        /**
         * These initializers run after the base constructor, so profileId receives the
         * secureCookie set there, and language is read at construction time.
         */
        public String language = NMAFLanguageUtils.getSharedInstance().getLanguage();
        public String profileDeviceId = NMAFUUID.getDeviceUUID();
        public String profileId = secureCookie;
        public String profileVersion = "2";
        public String profileType = "NOW";
        public String moduleName;
    }

    public static class GetLiveChatUrlOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String livechatUrl;
    }

    //---------unbindProfile---------------------------
    public static class UnbindProfileInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        public UnbindProfileInputModel( String type) {
            bindProfileType = type;
        }
        /**
         * deviceId here is the Verimatrix UUID set by the base class, not NMAFUUID.getDeviceUUID()
         * as in the sibling models.
         */
        public String  profileDeviceId = deviceId;
        /**
         * profileId comes straight from the shared NMAFnowID, not from the inherited secureCookie,
         * and construction throws NullPointerException when there is no shared instance.
         */
        public String  profileId   = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getSecureCookie();
        public String  profileVersion = "2";
        public String  profileType = "NOW";

        public String  bindProfileType;

        public static String getUrl (String appId){
            // The pattern is passed to NMAFNetworking's translatePattern with the given appId, so
            // callers get a resolved URL without building an instance.
            return NMAFNetworking.getSharedInstance().translatePattern("[webtvapi]/[appId]/[version]/unbindProfile", appId);
        }
    }

    //------------- unbindNowId -----------------
    public static class UnbindNowIDInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        /**
         * Both values are read once, at construction; each call to getSharedInstance is
         * null-checked, so a missing instance throws NullPointerException.
         */
        public String fsa = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getFsa();
        public String npid = Objects.requireNonNull(NMAFnowID.getSharedInstance()).getNpid();
    }

    public static class VerifyNowIDPasswordInputModel extends WebTVAPIModels.WebTVAPIInputModel {
        public String nowID;
        public String PIN;
        public String cookie;
        public String pinType;

        public String profileDeviceId;
        public String profileId;
        public String profileVersion;
        public String profileType;

        public VerifyNowIDPasswordInputModel(String pin) {
            this(false, pin);
        }
        /**
         * cookie is read from the shared NMAFnowID, but profileId copies the inherited
         * secureCookie, which the base class took from the identity module, so the two can come
         * from different sources. pinType is "otp" when isUseOTP is true and "password" otherwise;
         * the one-argument constructor always gives "password".
         */
        public VerifyNowIDPasswordInputModel(boolean isUseOTP, String pin) {
            NMAFnowID nmafNowId = Objects.requireNonNull(NMAFnowID.getSharedInstance());
            this.nowID = nmafNowId.getNowId();
            this.cookie = nmafNowId.getSecureCookie();
            this.profileDeviceId = NMAFUUID.getDeviceUUID();
            this.profileId = secureCookie;
            this.profileVersion = "2";
            this.profileType = "NOW";
            this.PIN = pin;
            this.pinType = isUseOTP ? "otp" : "password";
        }
        public static String getUrl(String appId){
            // Resolves the pattern the same way as UnbindProfileInputModel.getUrl, using the given
            // appId.
            return NMAFNetworking.getSharedInstance().translatePattern("[webtvapi]/[appId]/[version]/verifyNowIDPassword", appId);
        }
    }

    public static class GetTvLoginSessionInputModel {
        public String code;
        /**
         * Holds only the code; it does not extend the WebTVAPI base, so no cookie, device or
         * caller fields are added.
         */
        public GetTvLoginSessionInputModel(String code) {
            this.code = code;
        }
    }

    //========================[ deviceControl/enquireDevice
    /** Enquire Device Input Datamodel */
    public static class DeviceControlEnquireDeviceInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface{
        @Override
        public String getUntranslatedUrl() {
            // An absolute URL, although the base class still fills secureCookie, deviceId,
            // platform and callerReferenceNo.
            return "https://account.now.com/MyAccount/api/deviceControl/enquireDevice";
        }
    }

    /** Enquire Device Output Datamodel */
    public static class DeviceControlEnquireDeviceOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public int returnCode;
        public String errorCode;
        public String deviceChangeQuota;
        public String deviceChangeResetDate;

        /**
         * Holds one entry per device, each with its register date, ID, name and type; the count
         * fields next to it are strings, not numbers.
         */
        public DeviceControlEnquireDeviceInfoModel[] deviceInfo;
        public String deviceRemainCount;
        public String deviceInfoCount;

        @SuppressWarnings({"CanBeFinal"})
        public static class DeviceControlEnquireDeviceInfoModel {
            public String registerDate;
            public String deviceID;
            public String deviceName;
            public String deviceType;
        }
    }
}
