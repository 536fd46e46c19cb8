/*
 * Keeps the signed-in identity for the app: login and the OTP and TV-session flows obtain a
 * session cookie, and updateSession turns it into the full set of fields (login id, npid, fsa,
 * binding flags, profile id, version stamp ts) that the URL builders and API wrappers read. The
 * session is shared with other apps listening for the same actions: restoreSession sends an
 * ordered FindSession broadcast and keeps whichever copy carries the newest ts, while
 * updateSession and logout announce NewSession or ClearSession. Each accepted session is stored as
 * one JSON string in private SharedPreferences under the nowid key. Framework hooks set the API
 * versions, restore the session at launch, and save or load a snapshot of every field. Most
 * remaining methods wrap a single REST call and map its outcome onto callback error numbers or
 * result strings.
 */
package com.obmemex.nowtv.nmaf.nowID;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.obmemex.nowtv.nmaf.appVersionData.NMAFAppVersionDataUtils;
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.networking.NMAFNetworking;
import com.obmemex.nowtv.nmaf.networking.WebTVAPIModels;
import com.obmemex.nowtv.nmaf.pushNotification.NMAFPushNotification;
import com.obmemex.nowtv.nmaf.utilities.Log;
import com.obmemex.nowtv.nmaf.utilities.NMAFEyeUtils;
import com.obmemex.nowtv.nmaf.utilities.NMAFLanguageUtils;
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NMAFnowID extends NMAFBaseModule implements NMAFBaseModule.UserIdentityInterface {

    /**
     * Also names the private SharedPreferences file that holds the stored session and the
     * biometric entries, so renaming the class moves that storage.
     */
    private static final String LOGTAG = NMAFnowID.class.getSimpleName();

    /**
     * The numeric ids are exposed through getValue; in the shown code the current value in
     * identityType changes only when a snapshot is loaded.
     */
    public enum IdentityType {
        None(3000),
        NowTvSubscriber(3001),
        HktCslMobileSubscriber(3002),
        OttSubscriber(3003);

        private final int id;

        IdentityType(int value) {this.id = value;}

        public int getValue() { return id;}
    }

    /**
     * Posts to a fixed absolute URL that isAllowDCB passes on without pattern translation.
     */
    private static class IsAllowDCBInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        public String getUntranslatedUrl() {return "https://account.vendor.example/MyAccount/api/rb/checkdcballowed"; }
    }

    /**
     * isAllowDCB needs both success and a SUCCESS responseCode before it looks at isDcbAllowed.
     */
    private static class IsAllowDCBOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
        public String correlationID;
        public boolean isDcbAllowed;
        public boolean success;
        public String timestamp;
    }

    /**
     * These keys must stay in step across three places: the stored session JSON, the NewSession
     * intent extras, and the lookups in restoreSession and FindSession.
     */
    private static final String PREF_FSA = "fsa";
    private static final String PREF_FSA_TYPE = "fsa_type";
    private static final String PREF_NOWID = "nowid";
    private static final String PREF_SECURECOOKIE = "securecookie";
    private static final String PREF_DEVICEID = "deviceid";
    private static final String PREF_NPID = "npid";
    private static final String PREF_TS = "ts";
    private static final String PREF_IS_CSL_BINDED = "isCslBinded";
    private static final String PREF_IS_EYE_BINDED = "isEyeBinded";
    private static final String PREF_EYE_ID = "eyeId";
    private static final String PREF_EYE_DN = "eyeDn";
    private static final String PREF_MSISDN = "msisdn";
    private static final String PREF_USERAGENT = "useragent";
    private static final String PREF_BIOM = "biometric_pw";
    private static final String PREF_MUPID = "mupId";

    /**
     * Key into apiVersions for the updateSession, check4KSubscription and
     * deviceControlEnquireDevice calls; the other webtvapi calls use the "any" key.
     */
    private static final String APIVERSION_UPDATESESSION = "updatesession";

    private IdentityType identityType = IdentityType.None;
    private String secureCookie = "";
    private String nowId = "";
    /**
     * Null means no fsa; updateSession treats a change between null and non-null as the 'F' event,
     * while most readers use TextUtils.isEmpty and treat null and empty alike.
     */
    private String fsa = null;
    private String fsaType = "";
    private String deviceId;
    private String npid = null;
    private String userAgent = null;
    private String mupId = null;
    /**
     * Version stamp of the session, set from the clock by the first successful updateSession while
     * it is zero; FindSession and restoreSession compare it so the larger value wins.
     */
    private long ts = 0;
    private boolean isCslBinded = false;
    private boolean isEyeBinded = false;
    private String msisdn;
    private String eyeId;
    private String eyeDn;
    private String appId;

    /**
     * Inner map of allApiVersions for the running app id, from an API key to its version string;
     * static, so shared by every instance and replaced by _loadSnapshot.
     */
    private static Map<String, String> apiVersions;
    private WebTVAPIModels.UpdateSessionOutputModel updateSessionOutputModel;
    /**
     * Makes the first successful updateSession publish 'I' or 'O' even when nothing changed, so
     * listeners learn the starting state once.
     */
    private boolean firstEventSent = false;

    public static NMAFnowID getSharedInstance() {return (NMAFnowID)NMAFFramework.getModuleInstance(NMAFnowID.class);}

    /**
     * Version strings per app id for the webtvapi calls; for app id "15" updatesession resolves to
     * "9", for "03" to "8".
     */
    private static final String allApiVersions = "{\"15\":{\"any\":\"9\", " +
                                                         "\"updatesession\":\"9\"}," +
                                                 "\"03\":{\"any\":\"8\", " +
                                                         "\"updatesession\":\"8\"}}";

    public static final String NMAFNIDInitParam_AppId = "NMAFNIDInitParam_AppId";
    /**
     * A value of Y, in any letter case, makes restoreSession skip the broadcast and use only the
     * locally stored session.
     */
    public static final String NMAFNIDInitParam_DisableSSO = "NMAFNIDInitParam_DisableSSO"; //Y=disable SSO

    /**
     * NMAFNetworking carries every request below, and NMAFAppVersionDataUtils supplies the app
     * mode and version used in the login and change-password URLs.
     */
    public static Class[] _frameworkGetDependencies(){
        return new Class[]{NMAFNetworking.class, NMAFAppVersionDataUtils.class};
    }

    @Override
    protected boolean _frameworkInitialize(Map<String, String> parameters) {
        // Parses the whole table, then keeps only the inner map whose key equals the framework app
        // id; an app id not in the table leaves apiVersions null.
        apiVersions = new Gson().<HashMap<String, HashMap<String, String>>>fromJson(allApiVersions, (new TypeToken<HashMap<String, HashMap<String, String>>>() {}).getType()).get(NMAFFramework.getSharedInstance().getAppId());
        if (parameters != null) {
            // Stores the AppId parameter in appId as a side effect; only a non-empty value loads
            // the native library, and login calls getLoginToken only in that same case.
            if (!TextUtils.isEmpty(appId = parameters.get(NMAFNIDInitParam_AppId))) {
                Log.i(LOGTAG, "Enabling NowID advanced login security");
                System.loadLibrary("logintoken");
            }
        }
        return true;
    }

    @Override
    protected boolean _frameworkLaunch(final ResultCallback callback) {
        // Launch waits for the session restore, then reports 0 whatever restoreSession passes
        // back.
        restoreSession(new ErrorCallback() {
            @Override
            public void operationComplete(Throwable error) {
                callback.operationComplete(0);
            }
        });

        return true;
    }

    /**
     * Uses the msisdn string itself as a key in this module's preferences file; true only when
     * that key holds a non-empty value, and an empty msisdn returns false without reading storage.
     */
    public boolean hasBiometricRegister(String msisdn) {
        if(TextUtils.isEmpty(msisdn)) {
            return false;
        }
        SharedPreferences sharedPreferences = Objects.requireNonNull(NMAFFramework.getSharedInstance().getBaseContext()).getSharedPreferences(LOGTAG, 0);
        if(!sharedPreferences.contains(msisdn)) {
            return false;
        }
        String msisdnCipher = sharedPreferences.getString(msisdn, "");
        return !TextUtils.isEmpty(msisdnCipher);
    }

    public void login(final String expandable1, final String expandable2, final ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.LoginInputModel loginInputModel;
        HashMap<String, String> headers = new HashMap<>();
        String userAgent = NMAFNetworking.getDefaultUserAgent();
        headers.put("User-Agent", userAgent);
        Log.i(LOGTAG, "login - UA=" + userAgent);
        ((CookieManager)CookieHandler.getDefault()).getCookieStore().removeAll();
        long timestamp = System.currentTimeMillis();
        // A token is computed natively from both inputs and the same timestamp that goes into the
        // request body, and only when init stored an appId; a non-null token also selects the auth
        // endpoint below.
        String loginToken = TextUtils.isEmpty(appId)? null : getLoginToken(expandable1, expandable2, Long.toString(timestamp));
        String endpoint = (loginToken == null)? "https://id.vendor.example/nowidform/login" : "https://id.vendor.example/nowidform/auth";
        networking.postRest(null, endpoint, headers, loginInputModel = new NowIDModels.LoginInputModel(expandable1, expandable2, appId, timestamp, loginToken), NowIDModels.LoginOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.LoginOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                // Parse failures map to error 2 and every other transport failure to 1; the same
                // split recurs in most REST wrappers below.
                if (error instanceof JsonParseException) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(2, error.getMessage(), error));
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, error.getMessage(), error));
                }
            }

            @Override
            public void restOperationCompleted(NowIDModels.LoginOutputModel response) {
                if (response == null) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                    return;
                }

                // Result code 99 is the only success; login yields just the cookie, and the
                // chained updateSession fills the other fields and reports to the caller.
                if (response.resultCode == 99) {
                    nowId = expandable1;
                    secureCookie = response.NOWSESSIONID;
                    // deviceId is taken from the request model, so it matches what was sent to the
                    // server.
                    deviceId = loginInputModel.deviceID;
                    updateSession(callback);
                } else {
                    // Any other code wipes the in-memory session (deviceId, eyeId and eyeDn are
                    // kept, storage is untouched) and returns error 3 with the code as message and
                    // the response attached.
                    NMAFNetworking.setLastFailedObjects(loginInputModel, response);
                    nowId = "";
                    secureCookie = "";
                    fsa = null;
                    fsaType = "";
                    npid = null;
                    NMAFnowID.this.userAgent = null;
                    isCslBinded = false;
                    isEyeBinded = false;
                    msisdn = null;
                    mupId = null;
                    ts = 0;
                    callback.operationComplete(new NMAFBaseModule.NMAFException(3, Integer.toString(response.resultCode)).setResponseObject(response));
                }
            }
        });
    }

    public IdentityType getIdentityType() {return identityType;}

    @Override
    public String getSecureCookie() {return secureCookie;}

    @Override
    public String getUserId() {return npid;}

    @Override
    public String getLoginId() {return nowId;}

    @Override
    public String getUserIdForAnalytics() {
        return npid;
    }

    /**
     * Formats the current profile as id followed by the name in brackets, using the word null for
     * a missing or empty name; mupId p1 without a name gives p1(null). Returns null when no
     * profile matches mupId.
     */
    @Override
    public String getProfileIdForAnalytics() {
        WebTVAPIModels.NPXMupProfileModel profile = getCurrentProfile();
        if (profile == null) {
            return null;
        }
        return profile.mupId + "(" + (TextUtils.isEmpty(profile.name) ? "null" : profile.name) + ")";
    }

    @Override
    public String getUserIdForEmarsys() {
        return fsa;
    }

    public String getNowId() {return nowId;}

    public String getFsa() {return fsa;}

    public String getFsaType() {return fsaType;}

    public String getNpid() {return npid;}

    public String getNpidString(){
        if (TextUtils.isEmpty(npid)){
            return "";
        }
        final String pxCharList = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        int base = 34;
        BigInteger x = new BigInteger(npid.substring(3));
        StringBuilder sb = new StringBuilder();
        // Digits come out least significant first, hence the reverse after the loop.
        while(x.compareTo(BigInteger.ZERO)>0) {
            BigInteger mod = x.mod(BigInteger.valueOf(base));
            sb.append(pxCharList.charAt(mod.intValue()));
            x = x.divide(BigInteger.valueOf(base));
        }
        sb = sb.reverse();
        return sb.toString();
    }

    public String getUserAgent() {return userAgent;}

    @Override
    public String getPushNotificationLoginType() {
        return "nowid";
    }

    @Override
    public String getPushNotificationLoginId() {
        return nowId;
    }

    public String getEyeDn() {return eyeDn;}

    public void setEyeDn(String eyeDn) {this.eyeDn = eyeDn;}

    public String getEyeId() {return eyeId;}

    public void setEyeId(String eyeId) {this.eyeId = eyeId;}

    public boolean isCslBinded() {return isCslBinded;}

    public boolean isEyeBinded() {return isEyeBinded;}

    public String getMsisdn() {return msisdn;}

    public void setMsisdn(String msisdn) {this.msisdn = msisdn;}

    public void setCslBinded(boolean isCslBinded) {this.isCslBinded = isCslBinded;}

    public void setEyeBinded(boolean isEyeBinded) {this.isEyeBinded = isEyeBinded;}

    @Override
    public void logout() {
    	// The 'O' identity event, with push type Clear, goes out only when an npid was set.
    	if(npid != null) {
	        HashMap<String, Object> eventParams = new HashMap<>();
	        eventParams.put("newState", 'O');
	        eventParams.put("push_type", NMAFPushNotification.PublishType.Clear);
	        NMAFFramework.getSharedInstance().publishEvent("NMAFUIP_EVENT_IDENTITY_UPDATED", eventParams);
    	}
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        // Resets every session field except deviceId, and nulls the last updateSession response so
        // getEmail, getMobile and getCurrentProfile return null.
        secureCookie = "";
        nowId = "";
        updateSessionOutputModel = null;
        npid = null;
        fsa = null;
        fsaType = "";
        userAgent = null;
        mupId = null;
        isCslBinded = false;
        isEyeBinded = false;
        msisdn = null;
        eyeId = "";
        eyeDn = "";
        ts = 0;

        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        Objects.requireNonNull(context);
        // commit writes synchronously, so the stored session is gone before other apps are told to
        // clear theirs.
        context.getSharedPreferences(LOGTAG, Context.MODE_PRIVATE).edit().remove(PREF_NOWID).commit();
        // Receivers in other apps drop their stored and in-memory session on ClearSession;
        // initiatePackage lets this app's own receiver ignore the echo. No receiver permission is
        // given, unlike the broadcasts from updateSession.
        Intent intent = new Intent(NMAFnowID.class.getName() + ".ClearSession");
        intent.putExtra("initiatePackage", context.getPackageName());
    	context.sendOrderedBroadcast(intent, null);
    }

    /**
     * Answers FindSession requests from other apps and applies their ClearSession and NewSession
     * announcements; it works on this app's own preferences file and reaches the module through
     * getSharedInstance, whose null result is handled by changing storage only.
     */
    public static class FindSessionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String initiatePackage = intent.getStringExtra("initiatePackage");
            Log.i(FindSessionBroadcastReceiver.class.getSimpleName(), "onReceive, action=" + action + " initiatePackage=" + initiatePackage);

            SharedPreferences preferences = context.getSharedPreferences(LOGTAG, Context.MODE_PRIVATE);
            // Broadcasts sent by this same package are skipped, so an app never answers or replays
            // its own request.
            if (context.getPackageName().equals(initiatePackage)) {
                //my own broadcast
                Log.i(LOGTAG, "FindSessionBroadcastReceiver: ignored calling package");
            } else if ((NMAFnowID.class.getName() + ".FindSession").equals(action)) {
                // An app with no stored session leaves the ordered result as it was for the next
                // receiver.
                String myJsonString = preferences.getString(PREF_NOWID, "");
                if (myJsonString.length() > 0) {
                    try {
                        JSONObject myJson = new JSONObject(myJsonString);
                        long myVersion = myJson.optLong(PREF_TS, 0);

                        // The result data holds the best session offered by earlier receivers in
                        // the ordered chain, or null if none; replacing it only when the local ts
                        // is strictly greater leaves the newest copy for the originator. Example:
                        // an earlier offer with ts 500 is replaced by a local ts of 700, but not
                        // by 500.
                        String theirJsonString = getResultData();
                        long theirVersion = 0;
                        if (theirJsonString != null) {
                            JSONObject theirJson = new JSONObject(theirJsonString);
                            theirVersion = theirJson.optLong(PREF_TS, 0);
                        }

                        Log.i(LOGTAG, "FindSession: myVersion=" + myVersion +" theirVersion=" + theirVersion);

                        if (myVersion > theirVersion) {
                            Log.i(LOGTAG, "FindSession: Provide my session");
                            setResultData(myJsonString);
                            setResultCode(Activity.RESULT_OK);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ((NMAFnowID.class.getName() + ".ClearSession").equals(action)) {
            	// Clears storage, then the live fields, like logout but also resetting deviceId;
            	// no identity event is published here.
            	preferences.edit().remove(PREF_NOWID).commit();
        		NMAFnowID nowID = NMAFnowID.getSharedInstance();
        		if (nowID != null) {
        			nowID.nowId = "";
        			nowID.deviceId = null;
        			nowID.secureCookie = "";
        			nowID.fsa = null;
                    nowID.fsaType = "";
        			nowID.npid = null;
        			nowID.eyeDn = "";
                    nowID.eyeId = "";
        			nowID.isCslBinded = false;
        			nowID.isEyeBinded = false;
        			nowID.msisdn = null;
        			nowID.ts = 0;
                    nowID.userAgent = null;
                    nowID.mupId = null;
        		}
            	Log.i(LOGTAG, "ClearSession: clear session storage");
            } else if ((NMAFnowID.class.getName() + ".NewSession").equals(action)) {
            	// Rebuilds the session JSON with the same keys updateSessionWriteSSO writes, so
            	// restoreSession can read it later; put with a null extra leaves that key out.
            	JSONObject sessionJson = new JSONObject();
            	try {
                    sessionJson.put("nowid", intent.getStringExtra("nowid"));
                    sessionJson.put("deviceid", intent.getStringExtra("deviceid"));
                    sessionJson.put("securecookie", intent.getStringExtra("securecookie"));
                    sessionJson.put("fsa", intent.getStringExtra("fsa"));
                    sessionJson.put("fsa_type", intent.getStringExtra("fsa_type"));
                    sessionJson.put("npid", intent.getStringExtra("npid"));
                    sessionJson.put("isCslBinded", intent.getBooleanExtra("isCslBinded", false));
                    sessionJson.put("isEyeBinded", intent.getBooleanExtra("isEyeBinded", false));
                    sessionJson.put("eyeId", intent.getStringExtra("eyeId"));
                    sessionJson.put("eyeDn", intent.getStringExtra("eyeDn"));
                    sessionJson.put("msisdn", intent.getStringExtra("msisdn"));
                    sessionJson.put("ts", intent.getLongExtra("ts", 0));
                    sessionJson.put("useragent", intent.getStringExtra("useragent"));
                    sessionJson.put("mupId", intent.getStringExtra("mupId"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
                NMAFnowID nowID = NMAFnowID.getSharedInstance();
            	if (nowID != null) {
        			// The live fields take the extras as they are, so a missing string extra sets
        			// the field to null.
        			nowID.nowId = intent.getStringExtra("nowid");
        			nowID.deviceId = intent.getStringExtra("deviceid");
        			nowID.secureCookie = intent.getStringExtra("securecookie");
        			nowID.fsa = intent.getStringExtra("fsa");
        			nowID.fsaType = intent.getStringExtra("fsa_type");
        			nowID.npid = intent.getStringExtra("npid");
        			nowID.msisdn = intent.getStringExtra("msisdn");
        			nowID.eyeDn = intent.getStringExtra("eyeDn");
        			nowID.eyeId = intent.getStringExtra("eyeId");
        			nowID.isEyeBinded = intent.getBooleanExtra("isEyeBinded", false);
        			nowID.isCslBinded = intent.getBooleanExtra("isCslBinded", false);
        			nowID.ts = intent.getLongExtra("ts", 0);
        			nowID.userAgent = intent.getStringExtra("useragent");
        			nowID.mupId = intent.getStringExtra("mupId");
            	}

            	// Stored under nowid, the same key as PREF_NOWID, overwriting any older local copy
            	// without comparing ts.
            	preferences.edit().putString("nowid", sessionJson.toString()).commit();

                // Publishes push_type Update only, without the newState entry that updateSession
                // includes.
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("push_type", NMAFPushNotification.PublishType.Update);
                NMAFFramework.getSharedInstance().publishEvent("NMAFUIP_EVENT_IDENTITY_UPDATED", eventParams);
            }
        }
    }

    /**
     * Chooses between this app's stored session and the one other apps return to FindSession,
     * loads it into the fields, and calls back with null on every path. The comparison runs in
     * restoreHandler, which the system calls last, after every other receiver has had the chance
     * to set result data.
     */
    public void restoreSession(final ErrorCallback callback) {
        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        Objects.requireNonNull(context);
        final Intent intent = new Intent(NMAFnowID.class.getName() + ".FindSession");
        final BroadcastReceiver restoreHandler = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Remembered to detect whether the chosen session belongs to a different npid,
                // which decides the write-back below.
                String oldIdNpid = npid;

                // In the SSO path this is the session left by the other apps' receivers, or null
                // when none answered; in the local-only path it is null.
                String importJsonString = getResultData();
                SharedPreferences preferences = context.getSharedPreferences(LOGTAG, Context.MODE_PRIVATE);
                String myJsonString = preferences.getString(PREF_NOWID, null);

                JSONObject importJson = null;
                // Unparseable JSON from either source is logged and then treated as absent.
                if (importJsonString != null && importJsonString.length() > 0) {
                    try {
                        importJson = new JSONObject(importJsonString);
                    } catch (JSONException j) {
                        Log.e(LOGTAG, "importJson parse failed", j);
                    }
                }

                JSONObject localJson = null;
                if (myJsonString != null && myJsonString.length() > 0) {
                    try {
                        localJson = new JSONObject(myJsonString);
                    } catch (JSONException j) {
                        Log.e(LOGTAG, "localJson parse failed", j);
                    }
                }

                // A missing source counts as 0 and a present one without ts as -1.
                long myTs = 0;
                if (localJson != null) {
                    myTs = localJson.optLong("ts", -1);
                }
                long importTs = 0;
                if (importJson != null) {
                    importTs = importJson.optLong("ts", -1);
                }

                // Keeps the imported copy only when its ts is strictly greater; otherwise the
                // local copy wins, except when both are -1, where neither is used. Examples:
                // import 700 over local 500 picks the import; no import (0) and local 500 picks
                // local; nothing on either side gives 0 and 0 and the null local copy; a local
                // copy without ts (-1) and no import (0) leaves importJson null, so the session is
                // cleared.
                if (importTs <= myTs) {
                    if (importTs < myTs || importTs != -1) {
                        //local session is newer or of the same version
                        importJson = localJson;
                    } else {
                        //neither session carries a version
                        importJson = null;
                    }
                }

                // No session chosen: fields reset as in logout, without touching storage or
                // sending events.
                if (importJson == null) {
                    Log.i(LOGTAG, "No Local and Imported SSO");
                    nowId = "";
                    secureCookie = "";
                    deviceId = null;
                    fsa = null;
                    fsaType = "";
                    npid = null;
                    userAgent = null;
                    isCslBinded = false;
                    isEyeBinded = false;
                    msisdn = null;
                    eyeId = "";
                    eyeDn = "";
                    mupId = null;
                    ts = 0;
                } else {
                    try {
                        // These three keys are required; a missing one throws, stopping the import
                        // there with earlier fields already assigned and later ones left as they
                        // were.
                        nowId = importJson.getString(PREF_NOWID);
                        secureCookie = importJson.getString(PREF_SECURECOOKIE);
                        deviceId = importJson.getString(PREF_DEVICEID);
                        fsa = importJson.optString(PREF_FSA);
                        fsaType = importJson.optString(PREF_FSA_TYPE);
                        // Keys left out of the stored JSON because their value was null come back
                        // through optString as empty strings, so fsa and npid can be empty rather
                        // than null after a restore; msisdn alone falls back to null.
                        npid = importJson.optString(PREF_NPID);
                        userAgent = importJson.optString(PREF_USERAGENT);
                        mupId = importJson.optString(PREF_MUPID);
                        isCslBinded = importJson.optBoolean(PREF_IS_CSL_BINDED, false);
                        isEyeBinded = importJson.optBoolean(PREF_IS_EYE_BINDED, false);
                        msisdn = importJson.optString(PREF_MSISDN, null);
                        eyeDn = importJson.optString(PREF_EYE_DN, "");
                        eyeId = importJson.optString(PREF_EYE_ID, "");
                        ts = importJson.optLong(PREF_TS);
                        Log.i(LOGTAG, "Session found for " + nowId + ", version=" + ts);

                    } catch (JSONException j) {
                        Log.e(LOGTAG, "Session import failed", j);
                    }
                }

                //when the npid changed, store the chosen session to local
                if ((oldIdNpid != null && !oldIdNpid.equals(NMAFnowID.this.npid)) ||
                        (NMAFnowID.this.npid != null && !NMAFnowID.this.npid.equals(oldIdNpid))) {
                    if (myTs != importTs && importJson != null) {
                        preferences.edit().putString(PREF_NOWID, importJson.toString()).commit();
                    }
                }

                callback.operationComplete(null);
            }
        };

        // initiatePackage keeps this app's own FindSession receiver out of the chain, and the null
        // initial data means an empty chain reaches restoreHandler as no import.
        if (!"Y".equalsIgnoreCase(NMAFFramework.getSharedInstance().getParameter(NMAFnowID.NMAFNIDInitParam_DisableSSO, null))) {
            Log.i(LOGTAG, "Searching for NowID session via SSO");
            intent.putExtra("initiatePackage", context.getPackageName());
            context.sendOrderedBroadcast(intent, null, restoreHandler, null, 0, null, null);
        } else {
            Log.i(LOGTAG, "Searching for local NowID session");
            // With SSO disabled the handler runs at once on the caller's thread with no result
            // data, so only the stored copy can be chosen.
            restoreHandler.onReceive(context, null);
        }
    }

    /**
     * Serialises the current fields under the PREF_ keys as this app's shared copy, the exact
     * string restoreSession and FindSession read. Called after a refresh that kept a cookie and
     * from setMupId.
     */
    private void updateSessionWriteSSO() {
        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        JSONObject importJson = new JSONObject();
        // JSONObject.put with a null value removes the key instead of storing null, so null fields
        // are absent from the stored JSON.
        try {
            importJson.put(NMAFnowID.PREF_NOWID, nowId);
            importJson.put(NMAFnowID.PREF_DEVICEID, deviceId);
            importJson.put(NMAFnowID.PREF_SECURECOOKIE, secureCookie);
            importJson.put(NMAFnowID.PREF_FSA, fsa);
            importJson.put(NMAFnowID.PREF_FSA_TYPE, fsaType);
            importJson.put(NMAFnowID.PREF_NPID, npid);
            importJson.put(NMAFnowID.PREF_TS, ts);
            importJson.put(NMAFnowID.PREF_IS_CSL_BINDED, isCslBinded);
            importJson.put(NMAFnowID.PREF_IS_EYE_BINDED, isEyeBinded);
            importJson.put(NMAFnowID.PREF_EYE_ID, eyeId);
            importJson.put(NMAFnowID.PREF_EYE_DN, eyeDn);
            importJson.put(NMAFnowID.PREF_MSISDN, msisdn);
            importJson.put(NMAFnowID.PREF_USERAGENT, userAgent);
            importJson.put(NMAFnowID.PREF_MUPID, mupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGTAG, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(NMAFnowID.PREF_NOWID, importJson.toString()).commit();
    }

    @Override
    public void updateSession(final ErrorCallback callback) {
        updateSession(false, callback);
    }

    /**
     * Posts to updateSession with the version for the running app; on SUCCESS it copies the
     * response into the fields, publishes an identity event, stores or clears the session and
     * tells other apps. callback may be null, and each branch checks it.
     */
    public void updateSession(boolean forceRefresh, final ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final WebTVAPIModels.UpdateSessionInputModel updateSessionInputModel = new WebTVAPIModels.UpdateSessionInputModel(forceRefresh);
        networking.postRest(null, networking.translatePattern("[webtvapi]/[appId]/[version]/updateSession", apiVersions.get(APIVERSION_UPDATESESSION)), updateSessionInputModel, WebTVAPIModels.UpdateSessionOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.UpdateSessionOutputModel>() {
            @Override
            public void operationFailed(Throwable error) {
                if (callback != null) {
                    if (error instanceof JsonParseException) {
                        callback.operationComplete(new NMAFBaseModule.NMAFException(2, error.getMessage(), error));
                    } else {
                        callback.operationComplete(new NMAFBaseModule.NMAFException(1, error.getMessage(), error));
                    }
                }
            }

            @Override
            public void restOperationCompleted(WebTVAPIModels.UpdateSessionOutputModel response) {
                // A null response reports error 1, and any non-SUCCESS code is handled in the last
                // branch.
                if (response == null) {
                    if (callback != null) {
                        callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                    }
                } else if (response.responseCode.equals("SUCCESS")) {
                    updateSessionOutputModel = response;
                    char event;
                    // The event is chosen by comparing the old fields with the response before
                    // they are overwritten, in this order: npid appearing gives 'I', npid
                    // vanishing 'O', fsa appearing or vanishing 'F' (which also drops the selected
                    // profile), otherwise ' ' after the first event. Example: logged in before and
                    // after, with fsa null before and set now, gives 'F'.
                    if (npid == null && response.npid != null) { //non-logged in to logged in
                        event = 'I';
                    } else if (npid != null && response.npid == null) { //logged in to non-logged in
                        event = 'O';
                    } else if ((fsa == null && response.fsa != null) || (fsa != null && response.fsa == null)) { //fsa added or removed
                        mupId = null;
                        event = 'F';
                    } else if (firstEventSent) { //no change of login state
                        event = ' ';
                    } else { //first event reports the current login state
                        // The first event ever reports the plain login state even without a
                        // change.
                        event = response.npid != null ? 'I' : 'O';
                    }
                    // Overwrites the session fields wholesale from the response; deviceId, ts and
                    // (except on 'F') mupId are kept, and userAgent records the current default
                    // agent.
                    fsa = response.fsa;
                    fsaType = response.fsaType;
                    secureCookie = response.NOWSESSIONID;
                    nowId = response.loginid;
                    npid = response.npid;
                    eyeDn = response.eyeDn;
                    eyeId = response.eyeId;
                    isCslBinded = response.isCslBinded;
                    isEyeBinded = response.isEyeBinded;
                    msisdn = response.msisdn;
                    firstEventSent = true;
                    userAgent = NMAFNetworking.getDefaultUserAgent();
                    // ts is set once per session, so later refreshes keep the same version for the
                    // FindSession comparisons; logout and ClearSession reset it to 0.
                    if (ts == 0) {
                        ts = System.currentTimeMillis();
                    }

                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("newState", event);
                    // A refresh with no change still publishes newState ' ', just without a
                    // push_type.
                    if (event != ' ') {
                        eventParams.put("push_type", NMAFPushNotification.PublishType.Update);
                    }
                    NMAFFramework.getSharedInstance().publishEvent("NMAFUIP_EVENT_IDENTITY_UPDATED", eventParams);

                    Context context = NMAFFramework.getSharedInstance().getBaseContext();
                    Objects.requireNonNull(context);

                    // A success without a cookie ends the session through logout, which clears
                    // storage and broadcasts ClearSession; otherwise the refreshed session is
                    // stored for sharing.
                    if (secureCookie == null || secureCookie.length() == 0) {
                        logout();
                    } else {
                        updateSessionWriteSSO();
                    }

                    // The callback runs after storage is updated but before other apps are
                    // notified.
                    updateSessionOutputModel = response;
                    if (callback != null) {
                        callback.operationComplete(null);
                    }

                    Intent intent = null;
                    // 'I' and 'F' send the whole session as NewSession extras so other apps store
                    // and adopt it; 'O' asks them to clear; ' ' sends nothing.
                    if (event == 'I' || event == 'F') {
                        intent = new Intent(NMAFnowID.class.getName() + ".NewSession");
                        intent.putExtra(PREF_NOWID, nowId);
                        intent.putExtra(PREF_DEVICEID, deviceId);
                        intent.putExtra(PREF_SECURECOOKIE, secureCookie);
                        intent.putExtra(PREF_FSA, fsa);
                        intent.putExtra(PREF_FSA_TYPE, fsaType);
                        intent.putExtra(PREF_NPID, npid);
                        intent.putExtra(PREF_IS_CSL_BINDED, isCslBinded);
                        intent.putExtra(PREF_IS_EYE_BINDED, isEyeBinded);
                        intent.putExtra(PREF_EYE_ID, eyeId);
                        intent.putExtra(PREF_EYE_DN, eyeDn);
                        intent.putExtra(PREF_MSISDN, msisdn);
                        intent.putExtra(PREF_TS, ts);
                        intent.putExtra(PREF_USERAGENT, userAgent);
                        intent.putExtra(PREF_MUPID, mupId);
                    } else if (event == 'O') {
                        intent = new Intent(NMAFnowID.class.getName() + ".ClearSession");
                    }
                    if (intent != null) {
                        intent.putExtra("initiatePackage", context.getPackageName());
                        // Only receivers holding the permission named by the class name plus
                        // .SESSION get these broadcasts.
                        context.sendOrderedBroadcast(intent, NMAFnowID.class.getName() + ".SESSION");
                    }

                } else {
                    // Records the failed request and response in NMAFNetworking and reports a
                    // plain Error whose message is the response code.
                    NMAFNetworking.setLastFailedObjects(updateSessionInputModel, response);
                    if (callback != null) {
                        callback.operationComplete(new Error(response.responseCode));
                        //can get error number by NMAFBasicCheckout.getErrorNumber(response.responseCode)
                    }
                }
            }
        });
    }

    /**
     * Implemented in the logintoken library that _frameworkInitialize loads; calling it before
     * that load throws UnsatisfiedLinkError.
     */
    private native String getLoginToken(String expandable1, String expandable2, String timeStamp);

    public WebTVAPIModels.UpdateSessionOutputModel getUpdateSessionOutputModel() {
        return updateSessionOutputModel;
    }

    public static final String SCREEN_NORMAL = "normal";
    public static final String SCREEN_KID = "kid";
    public static final String SCREEN_DISCOVER = "discover";

    /**
     * Only en passes through as en; every other language becomes zh. redirect and cancel are
     * inserted as given, without URL encoding.
     */
    public String getForgotPasswordUrl(String redirect, String cancel) {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh";
        return String.format("https://id.vendor.example/nowidform/forgetpw.form?lang=%s&redirect=%s&cancel=%s&deviceid=%s&flow=app", lang, redirect, cancel, NMAFUUID.getDeviceUUID());
    }

    public String getOttRegistrationUrl() {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh";
        return String.format("https://id.vendor.example/nowidform/signup.form?lang=%s#open", lang);
    }

    /**
     * Clears WebView session cookies, then, when a session cookie is held, installs it for the
     * service domain so the page opens signed in; with no cookie it returns null, so the URL
     * builders that use it return null too.
     */
    private String returnWithSessionCookieRestoration(String url){
        android.webkit.CookieManager.getInstance().removeSessionCookie();
        if (secureCookie.length() == 0){
            return null;
        }
        android.webkit.CookieManager.getInstance().setCookie("https://.vendor.example", "NOWSESSIONID=" + secureCookie + "; path=/");
        return url;
    }

    @Override
    public String getChangePasswordUrl(String redirect, String cancel) {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh";
        String appId = NMAFFramework.getSharedInstance().getAppId();
        String url = String.format("https://id.vendor.example/nowidform/changepw.form?lang=%s&deviceid=%s&redirect=%s&cancel=%s&template=%s&appId=%s&appVersion=%s", lang, NMAFUUID.getDeviceUUID(), redirect, cancel, NMAFAppVersionDataUtils.getSharedInstance().getAppInfo().mode, appId, NMAFAppVersionDataUtils.getSharedInstance().getVersion(NMAFFramework.getSharedInstance().getBaseContext()));
        return returnWithSessionCookieRestoration(url);
    }

    private static final String LOGIN_BASE_URL = "https://id.vendor.example/nowidform/login.form?deviceid=%s&appVersion=%s&lang=%s&flow=app&redirect=%s&cancel=%s&mode=%s&template=%s";
    public String getLoginUrl(String redirect, String cancel) {
        // WebView cookies are enabled before the login page is built; linkLoginNowID later reads
        // the session cookie from the WebView cookie store.
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        String appId = NMAFFramework.getSharedInstance().getAppId();
        // The eyebinding flag is added only for app id 03 when the package checked by
        // isEyeManagerAvailable is installed.
        String url = String.format(LOGIN_BASE_URL, NMAFUUID.getDeviceUUID(), NMAFAppVersionDataUtils.getSharedInstance().getVersion(NMAFFramework.getSharedInstance().getBaseContext()), NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh", redirect, cancel, NMAFAppVersionDataUtils.getSharedInstance().getAppInfo().mode, appId) + (appId.equals("03") && isEyeManagerAvailable() ? "&eyebinding=yes" : "");
        return url;
    }

    /**
     * Scans the WebView cookies for a NOWSESSIONID entry, adopts its value with this device's UUID
     * and refreshes through updateSession, returning true; with no such cookie it logs out and
     * returns false, and the callback is not called on that path.
     */
    public boolean linkLoginNowID(ErrorCallback callback){
        String cookieString = android.webkit.CookieManager.getInstance().getCookie("https://login.vendor.example");
        if (cookieString != null){
            String[] cookiesAry = cookieString.split(";");
            for (String c:cookiesAry){
                String[] t = c.split("=");
                if (t[0].trim().equals("NOWSESSIONID")){
                    secureCookie = t[1].trim();
                    deviceId = NMAFUUID.getDeviceUUID();
                    updateSession(callback);
                    return true;
                }
            }
        }
        logout();   //real logout here
        return false;
    }

    public String getSTBBindingUrl(String redirect, String cancel) {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh";
        String url = String.format("https://binding.vendor.example/mobilebinding/%s/index.jsp?deviceid=%s", lang, NMAFUUID.getDeviceUUID());
        return returnWithSessionCookieRestoration(url);
    }

    /**
     * Server codes map through NMAFBasicCheckout.getErrorNumber with 29999 turned into 3;
     * verifyPassword, getLiveChatUrl and unbindProfile use the same mapping.
     */
    public void unbindSTB(final ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.UnbindNowIDInputModel unbindNowIDInputModel = new NowIDModels.UnbindNowIDInputModel();
        networking.postRest(null, networking.translatePattern("[webtvapi]/[appId]/[version]/unbind", apiVersions.get("any")), unbindNowIDInputModel, WebTVAPIModels.WebTVAPIOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel response) {
                if (response == null) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                } else if ("SUCCESS".equals(response.responseCode)) {
                    callback.operationComplete(null);
                } else {
                    NMAFNetworking.setLastFailedObjects(unbindNowIDInputModel, response);
                    int error = NMAFBasicCheckout.getErrorNumber(response.responseCode);
                    if (error == 29999) {
                        error = 3;
                    }
                    callback.operationComplete(new NMAFBaseModule.NMAFException(error, response.responseCode));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(2, null, error));
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null, error));
                }
            }
        });
    }

    public String getRegistrationUrl() {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().equals("en") ? "en" : "zh";
        return String.format("https://binding.vendor.example/verifynowidpa/%s/index.jsp?#open", lang);
    }

    public String getNowIDProfilePageUrl(String cancel){
        String url = String.format("https://id.vendor.example/nowidform/profile?flow=app&deviceid=%s&template=%s&lang=%s&cancel=%s", NMAFUUID.getDeviceUUID(), NMAFFramework.getSharedInstance().getAppId(), NMAFLanguageUtils.getSharedInstance().getLanguage(), cancel);
        return returnWithSessionCookieRestoration(url);
    }

    public String getTVBindingUrl(String cancel){
        String url = String.format("https://id.vendor.example/nowidform/tvbind?flow=app&deviceid=%s&template=%s&lang=%s&cancel=%s", NMAFUUID.getDeviceUUID(), NMAFFramework.getSharedInstance().getAppId(), NMAFLanguageUtils.getSharedInstance().getLanguage(), cancel);
        return returnWithSessionCookieRestoration(url);
    }

    @Override
    public void verifyPassword(final String password, final ErrorCallback callback) {
        verifyPassword(password, false, callback);
    }

    /**
     * verify goes into the request model with the password; the one-argument override sends false.
     */
    public void verifyPassword(final String password, boolean verify, final ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.VerifyNowIDPasswordInputModel verifyNowIDPasswordInputModel;
        networking.postRest(null, NowIDModels.VerifyNowIDPasswordInputModel.getUrl(apiVersions.get("any")), (verifyNowIDPasswordInputModel = new NowIDModels.VerifyNowIDPasswordInputModel(verify, password)), WebTVAPIModels.WebTVAPIOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel response) {
                if (response == null) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                } else if ("SUCCESS".equals(response.responseCode)){
                    callback.operationComplete(null);
                } else {
                    NMAFNetworking.setLastFailedObjects(verifyNowIDPasswordInputModel, response);
                    int error = NMAFBasicCheckout.getErrorNumber(response.responseCode);
                    if (error == 29999)
                    {
                        error = 3;
                    }
                    callback.operationComplete(new NMAFBaseModule.NMAFException(error, response.responseCode));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(2, null, error));
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null, error));
                }
            }
        });
    }

    /**
     * Uses the updatesession version key; a code mapped to 20054 is still reported but not
     * recorded as the last failed request.
     */
    public void check4KSubscription(final ErrorCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.Check4KSubscriptionInputModel check4KSubscriptionInputModel = new NowIDModels.Check4KSubscriptionInputModel();
        networking.postRest(null, networking.translatePattern(check4KSubscriptionInputModel.getUntranslatedUrl(), apiVersions.get(APIVERSION_UPDATESESSION)), check4KSubscriptionInputModel, WebTVAPIModels.WebTVAPIOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel response) {
                if (response == null){
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                } else {
                    if ("SUCCESS".equals(response.responseCode)) {
                        callback.operationComplete(null);
                    } else {
                        int error = NMAFBasicCheckout.getErrorNumber(response.responseCode);
                        if (error == 29999) {
                            error = 3;
                        }
                        if (error != 20054) {
                            NMAFNetworking.setLastFailedObjects(check4KSubscriptionInputModel, response);
                        }
                        callback.operationComplete(new NMAFBaseModule.NMAFException(error, response.responseCode));
                    }
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(2, null, error));
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null, error));
                }
            }
        });
    }

    /**
     * True for an OTT fsa type, or when there is no fsa and the last updateSession gave no email
     * or no verified date, or never ran.
     */
    public boolean isOttContentsOnly() {
        return "OTT".equals(getFsaType()) || (TextUtils.isEmpty(getFsa()) && (updateSessionOutputModel == null || TextUtils.isEmpty(updateSessionOutputModel.email) || TextUtils.isEmpty(updateSessionOutputModel.verifiedDate)));
    }

    public static class FSAType {
        public static final String TV = "TV";
        public static final String OTT = "OTT";
        public static final String NONE = "";
    }

    /**
     * Result callback shared by the top-up, subscription, auto-login and store URL builders.
     */
    public static abstract class GetNowDollarTopUpUrlCallback {
        public abstract void onGetNowDollarTopUpUrlSuccess(String url);
        public abstract void onGetNowDollarTopUpUrlFailed(Throwable error);
    }

    /**
     * Uses the fixed API version 1 instead of apiVersions, and sends an empty message with a
     * mapped failure.
     */
    public void getLiveChatUrl(final String payload, final GetLiveChatUrlCallback callback) {
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.GetLiveChatUrlInputModel getLiveChatUrlInputModel;
        networking.postRest(null, networking.translatePattern("[webtvapi]/[appId]/[version]/getLiveChatUrl", "1"), getLiveChatUrlInputModel = new NowIDModels.GetLiveChatUrlInputModel(payload), NowIDModels.GetLiveChatUrlOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetLiveChatUrlOutputModel>() {
            @Override
            public void restOperationCompleted(NowIDModels.GetLiveChatUrlOutputModel response) {
                if (response == null) {
                    callback.onGetLiveChatUrlFailed(new NMAFBaseModule.NMAFException(1, null));
                } else if ("SUCCESS".equals(response.responseCode)){
                    callback.onGetLiveChatUrlSuccess(response.livechatUrl);
                } else {
                    NMAFNetworking.setLastFailedObjects(getLiveChatUrlInputModel, response);
                    int error = NMAFBasicCheckout.getErrorNumber(response.responseCode);
                    if (error == 29999)
                    {
                        error = 3;
                    }
                    callback.onGetLiveChatUrlFailed(new NMAFBaseModule.NMAFException(error, ""));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.onGetLiveChatUrlFailed(new NMAFBaseModule.NMAFException(2, error.getMessage(), error));
                } else {
                    callback.onGetLiveChatUrlFailed(new NMAFBaseModule.NMAFException(1, error.getMessage(), error));
                }
            }
        });
    }

    public static abstract class GetLiveChatUrlCallback {
        public abstract void onGetLiveChatUrlSuccess(String url);
        public abstract void onGetLiveChatUrlFailed(Throwable error);
    }

    /**
     * Asks for an auto-login token and wraps the top-up page in the autologin link; the target
     * goes in without URLEncoder, its query marker already written as %3F.
     */
    public void getNowDollarTopUpUrl(final GetNowDollarTopUpUrlCallback callback){
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.GetAutoLoginTokenInputModel getAutoLoginTokenInputModel;
        networking.postRest(null, "https://id.vendor.example/nowidform/getautologintoken", getAutoLoginTokenInputModel = new NowIDModels.GetAutoLoginTokenInputModel(), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
            @Override
            public void restOperationCompleted(NowIDModels.GetAutoLoginTokenOutputModel response) {
                if (response.resultCode == 99){
                    String topupUrl = "https://player.vendor.example/topupMobile%3Flang=" + NMAFLanguageUtils.getSharedInstance().getLanguage();
                    callback.onGetNowDollarTopUpUrlSuccess("https://id.vendor.example/nowidform/autologin?token=" + response.data + "&url=" + topupUrl);
                } else {
                    NMAFNetworking.setLastFailedObjects(getAutoLoginTokenInputModel, response);
                    callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(3, response.resultMessage));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(2, error.getMessage(), error));
                } else {
                    callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(1, error.getMessage(), error));
                }
            }
        });
    }

    public void getSubscriptionOffersUrl(final String alacarteOrCombo, final GetNowDollarTopUpUrlCallback callback) {
        getSubscriptionOffersUrl(alacarteOrCombo, true, callback);
    }

    /**
     * alacarteOrCombo is appended straight to the path; with SSO the URL is finished by
     * getAutoLoginUrl.
     */
    public void getSubscriptionOffersUrl(final String alacarteOrCombo, boolean supportSso, final GetNowDollarTopUpUrlCallback callback){
        String url = "https://{www}.tv.vendor.example/api/subscribe.php" + alacarteOrCombo;
        if (supportSso) {
            getAutoLoginUrl(url, callback);
        } else {
            callback.onGetNowDollarTopUpUrlSuccess(url);
        }
    }

    /**
     * Builds the URL locally and reports it at once. npid is added with ? or &, chosen by whether
     * sspArgs already opened a query; args ?plan=1 and npid N5 give choose-plan?plan=1&npid=N5.
     */
    public void getSspSubscriptionOffersUrl(final String sspArgs, final GetNowDollarTopUpUrlCallback callback){
        StringBuilder sb = new StringBuilder();
        sb.append("https://ssp.tv.vendor.example/choose-plan").append(sspArgs);
        if (!TextUtils.isEmpty(npid)) {
        	sb.append((sb.indexOf("?") != -1) ? "&" : "?");
        	sb.append("npid=").append(npid);
        }
        callback.onGetNowDollarTopUpUrlSuccess(sb.toString());
    }

    public void getAutoLoginUrl(String target, final GetNowDollarTopUpUrlCallback callback){
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        // The {www} marker becomes www in production builds and stag otherwise.
        final String urlString = target.replace("{www}", NMAFFramework.isProductionBuild() ? "www" : "stag");

        final NMAFBaseModule module = NMAFFramework.getModuleInstance(1);
        // A token is fetched only when an npid is set and the module at index 1 is absent or not
        // the class named here; otherwise the plain URL is returned at once.
        if (!TextUtils.isEmpty(npid) && (module == null || !module.getClass().getName().equals("com.obmemex.nowtv.nmaf.npx.NOWOTT"))) {

            final NowIDModels.GetAutoLoginTokenInputModel getAutoLoginTokenInputModel;
            networking.postRest(null, "https://id.vendor.example/nowidform/getautologintoken", getAutoLoginTokenInputModel = new NowIDModels.GetAutoLoginTokenInputModel(), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
                @Override
                public void restOperationCompleted(NowIDModels.GetAutoLoginTokenOutputModel response) {
                    if (response.resultCode == 99) {
                        try {
                            // The target is URL-encoded into the url parameter of the autologin
                            // link.
                            callback.onGetNowDollarTopUpUrlSuccess("https://id.vendor.example/nowidform/autologin?token=" + response.data + "&url=" + URLEncoder.encode(urlString,"UTF-8"));
                        } catch (UnsupportedEncodingException e) {

                        }
                    } else {
                        NMAFNetworking.setLastFailedObjects(getAutoLoginTokenInputModel, response);
                        callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(3, response.resultMessage));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    if (error instanceof JsonParseException) {
                        callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(2, error.getMessage(), error));
                    } else {
                        callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(1, error.getMessage(), error));
                    }
                }
            });
        } else {
            callback.onGetNowDollarTopUpUrlSuccess(urlString);
        }
    }

    public void isAllowDCB(final ResultCallback callback) {
        isAllowDCB(null, callback);
    }

    /**
     * Reduces the outcome to an int: 0 allowed, 20004 not allowed, 3 when the server does not
     * report success, and for transport failures the NMAFException number or 29999.
     */
    public void isAllowDCB(Object requester, final ResultCallback callback) {
        final WebTVAPIModels.InputModelWithUrlInterface model;
        NMAFNetworking.getSharedInstance().postRest(requester, (model = new IsAllowDCBInputModel()).getUntranslatedUrl(), model, IsAllowDCBOutputModel.class, new NMAFNetworking.NetworkCallback<IsAllowDCBOutputModel>() {
            @Override
            public void restOperationCompleted(IsAllowDCBOutputModel response) {
                if ("SUCCESS".equals(response.responseCode) && response.success) {
                    if (response.isDcbAllowed) {
                        callback.operationComplete(0);
                    } else {
                        callback.operationComplete(20004);
                    }
                } else {
                    callback.operationComplete(3);
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof NMAFBaseModule.NMAFException) {
                    callback.operationComplete(((NMAFBaseModule.NMAFException)error).getErrorNumber());
                } else {
                    callback.operationComplete(29999);
                }
            }
        });
    }

    /**
     * The send models share the base endpoint and add sendsms or sendemail to it; the base class
     * adds lang, url and title to the body.
     */
    private static class SendSubscriptionSmsInputModel extends SendSubscriptionBaseInputModel {
        public String mobile;

        public SendSubscriptionSmsInputModel(String mobile, String title, String url) {
            super(title, url);
            this.mobile = mobile;
        }

        @Override
        public String getUntranslatedUrl() {
            return super.getUntranslatedUrl() + "sendsms";
        }
    }

    private static class SendSubscriptionEmailInputModel extends SendSubscriptionBaseInputModel {
        public String email;

        public SendSubscriptionEmailInputModel(String email, String title, String url) {
            super(title, url);
            this.email = email;
        }

        @Override
        public String getUntranslatedUrl() {
            return super.getUntranslatedUrl() + "sendemail";
        }
    }

    private static class SendSubscriptionBaseOutputModel extends WebTVAPIModels.WebTVAPIOutputModel {
    }

    private static class SendSubscriptionBaseInputModel extends WebTVAPIModels.WebTVAPIInputModel implements WebTVAPIModels.InputModelWithUrlInterface {
        /**
         * Any language starting with zh becomes zh and everything else en, unlike the URL builders
         * above, which map only en to en; fr gives en here but zh there.
         */
        public String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().startsWith("zh") ? "zh" : "en";
        public String url;
        public String title;

        public SendSubscriptionBaseInputModel(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public String getUntranslatedUrl() {
            return "https://account.vendor.example/nowtvns/";
        }
    }

    /**
     * A non-SUCCESS code becomes error 3 with the code as message; transport errors pass to the
     * callback unchanged.
     */
    private void sendSubscriptionCommon(Object requester, SendSubscriptionBaseInputModel model, final ErrorCallback callback) {
        NMAFNetworking.getSharedInstance().postRest(requester, model.getUntranslatedUrl(), model, SendSubscriptionBaseOutputModel.class, new NMAFNetworking.NetworkCallback<SendSubscriptionBaseOutputModel>() {
            @Override
            public void restOperationCompleted(SendSubscriptionBaseOutputModel response) {
                if ("SUCCESS".equals(response.responseCode)) {
                    callback.operationComplete(null);
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(3, response.responseCode));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.operationComplete(error);
            }
        });
    }

    /**
     * Without an email from the last updateSession this completes with no error and sends nothing.
     */
    public void sendSubscriptionEmail(Object requester, String title, String url, final ErrorCallback callback) {
        String email = getEmail();
        if (email == null) {
            callback.operationComplete(null);
        } else {
            sendSubscriptionCommon(requester, new SendSubscriptionEmailInputModel(email, title, url), callback);
        }
    }

    /**
     * Sends only when getMobile finds a verified mobile; otherwise completes with no error.
     */
    public void sendSubscriptionSms(Object requester, String title, String url, final ErrorCallback callback) {
        String mobile = getMobile();
        if (mobile == null) {
            callback.operationComplete(null);
        } else {
            sendSubscriptionCommon(requester, new SendSubscriptionSmsInputModel(mobile, title, url), callback);
        }
    }

    public void sendSubscriptionMessages(String title, String url, final ErrorCallback callback) {
        sendSubscriptionMessages(null, title, url, callback);
    }

    /**
     * Sends the email first, then the SMS whatever the email outcome.
     */
    public void sendSubscriptionMessages(Object requester, String title, String url, final ErrorCallback callback) {
        sendSubscriptionEmail(requester, title, url, new ErrorCallback() {
            @Override
            public void operationComplete(final Throwable error1) {
                sendSubscriptionSms(requester, title, url, new ErrorCallback() {
                    public void operationComplete(Throwable error2) {
                        // The result is null if either step returned null, a skipped step
                        // included, and otherwise the email error. Example: email fails and SMS is
                        // skipped for lack of a verified mobile, so the caller sees success.
                        callback.operationComplete((error1 == null || error2 == null)? null : error1);
                    }
                });
            }
        });
    }

    /**
     * token is inserted unencoded; the language follows the zh-prefix rule.
     */
    public String getEmailVerificationUrl(String token) {
        String lang = NMAFLanguageUtils.getSharedInstance().getLanguage().startsWith("zh") ? "zh" : "en";
        return new StringBuilder().append("https://id.vendor.example/nowidform/verify_email_for_login.form?token=").append(token).append("&lang=").append(lang).toString();
    }

    @Override
    public int getCapabilities() {
        return 2;
    }

    /**
     * Saves every field, with apiVersions and the last response as nested Gson JSON strings;
     * _loadSnapshot reads back these exact keys.
     */
    @Override
    protected void _saveSnapshot(Gson gson, JSONObject snapstate) throws JSONException {
        snapstate.put("apiVersions", gson.toJson(apiVersions));
        snapstate.put("identityType", identityType.toString());
        snapstate.put("secureCookie", secureCookie);
        snapstate.put("nowId", nowId);
        snapstate.put("fsa", fsa);
        snapstate.put("fsa_type", fsaType);
        snapstate.put("deviceId", deviceId);
        snapstate.put("npid", npid);
        snapstate.put("userAgent", userAgent);
        snapstate.put("msisdn", msisdn);
        snapstate.put("eyeId", eyeId);
        snapstate.put("eyeDn", eyeDn);
        snapstate.put("mupId", mupId);
        snapstate.put("isCslBinded", isCslBinded);
        snapstate.put("isEyeBinded", isEyeBinded);
        snapstate.put("ts", ts);
        snapstate.put("updateSessionOutputModel", gson.toJson(updateSessionOutputModel));
    }

    @Override
    protected boolean _loadSnapshot(Gson gson, JSONObject snapstate) throws JSONException {
        // Read as a flat string map, matching the inner map that was saved.
        apiVersions = gson.fromJson(snapstate.getString("apiVersions"), (new TypeToken<HashMap<String, String>>() {}).getType());
        identityType = IdentityType.valueOf(snapstate.getString("identityType"));
        secureCookie = snapstate.optString("secureCookie", null);
        nowId = snapstate.optString("nowId", null);
        fsa = snapstate.optString("fsa", null);
        fsaType = snapstate.optString("fsa_type", "");
        deviceId = snapstate.optString("deviceId", null);
        // npid and userAgent use optString without a fallback, so a key left out for a null value
        // comes back as an empty string.
        npid = snapstate.optString("npid");
        userAgent = snapstate.optString("userAgent");
        msisdn = snapstate.optString("msisdn", null);
        eyeId = snapstate.optString("eyeId", "");
        eyeDn = snapstate.optString("eyeDn", "");
        isCslBinded = snapstate.optBoolean("isCslBinded", false);
        isEyeBinded = snapstate.optBoolean("isEyeBinded", false);
        mupId = snapstate.optString("mupId", null);
        ts = snapstate.optLong("ts");
        updateSessionOutputModel = gson.fromJson(snapstate.getString("updateSessionOutputModel"), WebTVAPIModels.UpdateSessionOutputModel.class);
        return true;
    }

    public static abstract class NowIDGenericCallback {
        public abstract void onSuccess(String result);
        public abstract void onFailed(Throwable error);
    }

    /**
     * Fetches a TV code by GET; appId falls back to 0 without the init parameter. Code 99 passes
     * the data to onSuccess, other codes become an NMAFException carrying that code.
     */
    public void getTvCode(final NowIDGenericCallback callback){
        try {
            NMAFNetworking.getSharedInstance().getRest(null, "https://id.vendor.example/nowidform/gettvcode?appId=" + NMAFFramework.getSharedInstance().getParameter(NMAFnowID.NMAFNIDInitParam_AppId, "0") + "&deviceid=" + URLEncoder.encode(NMAFUUID.getDeviceUUID(),"UTF-8"), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>(){
                @Override
                public void restOperationCompleted(NowIDModels.GetAutoLoginTokenOutputModel model) {
                    if (model == null) {
                        callback.onFailed(new NMAFException(1, null));
                    } else if (model.resultCode == 99){
                        callback.onSuccess(model.data);
                    } else {
                        callback.onFailed(new NMAFBaseModule.NMAFException(model.resultCode, model.resultMessage));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    callback.onFailed(error);
                }
            });
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * code is appended unencoded, with the raw language value.
     */
    public String getTvCodeUrl(String code){
        return "https://id.vendor.example/nowidform/tvcode?code=" + code + "&lang=" + NMAFLanguageUtils.getSharedInstance().getLanguage();
    }

    /**
     * On 99 with data, adopts the data as the session cookie, sets nowId to the fixed string NOWID
     * and deviceId to this device's UUID, then refreshes; a successful refresh replaces nowId with
     * the response login id. onSuccess fires after the refresh whatever its outcome, and empty
     * data succeeds with an empty string and no state change.
     */
    public void getTvLoginSession(final String tvSession, final NowIDGenericCallback callback) {
        NMAFNetworking.getSharedInstance().postRest(null, "https://id.vendor.example/nowidform/gettvsession", new NowIDModels.GetTvLoginSessionInputModel(tvSession), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
            @Override
            public void restOperationCompleted(final NowIDModels.GetAutoLoginTokenOutputModel responseObject) {
                if (responseObject == null) {
                    callback.onFailed(new NMAFException(1, null));
                } else if (responseObject.resultCode == 99) {
                    if(TextUtils.isEmpty(responseObject.data)) {
                        callback.onSuccess("");
                    }else {
                        nowId = "NOWID";
                        secureCookie = responseObject.data;
                        deviceId = NMAFUUID.getDeviceUUID();
                        updateSession(new ErrorCallback() {
                            @Override
                            public void operationComplete(Throwable error) {
                                callback.onSuccess(responseObject.data);
                            }
                        });
                    }
                } else {
                    callback.onFailed(new NMAFException(responseObject.resultCode, responseObject.resultMessage));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.onFailed(error);
            }
        });
    }

    private static final String BIND_URL_PATTERN = "https://id.vendor.example/nowidform/[type]?flow=app&mode=prod&nowidlogin=yes&template=[appId]&lang=[lang]&deviceid=[deviceId]&token=[token]";
    private static final String EYE_BIND_URL_PATTERN = "https://id.vendor.example/nowidform/[type]?flow=app&mode=prod&nowidlogin=yes&template=[appId]&lang=[lang]&deviceid=[deviceId]&token=[token]&eyebinding=true&eyetoken=[eyeToken]";
    private static final String BIND_TYPE_CSL = "cslbind";
    private static final String BIND_TYPE_CLUB_SIM = "clubsimbind";
    private static final String BIND_TYPE_EYE = "eyebind";
    private static final String BIND_RESULT_TAG = "&redirect=[successTag]&cancel=[cancelTag]";
    private static final String CSL_LINK = "http://m.mobileco.example/player_junior";
    private static final String CLUB_LINK = "https://play.google.com/store/apps/details?id=com.obmemex.clubsim";

    /**
     * Returns null unless both nowId and secureCookie are set; all values are inserted unencoded.
     * Patterns without [eyeToken] are unaffected by that replacement, which is why the CSL and
     * club SIM variants pass an empty token.
     */
    private String createBindingUrl(String baseUrl, String type, String eyeToken, String successTag, String cancelTag){
        String returnUrl = null;
        if (!TextUtils.isEmpty(nowId) && !TextUtils.isEmpty(secureCookie)) {
            returnUrl = baseUrl.replace("[type]", type)
                               .replace("[appId]", Objects.requireNonNull(NMAFFramework.getSharedInstance().getAppId()))
                               .replace("[lang]", NMAFLanguageUtils.getSharedInstance().getLanguage())
                               .replace("[deviceId]", deviceId)
                               .replace("[token]", secureCookie)
                               .replace("[eyeToken]", eyeToken)
                        + BIND_RESULT_TAG.replace("[successTag]", successTag)
                                         .replace("[cancelTag]", cancelTag);
        }
        return returnUrl;
    }

    public String getCslBindingUrl(String successTag, String cancelTag){
        return createBindingUrl(BIND_URL_PATTERN, BIND_TYPE_CSL, "", successTag, cancelTag);
    }

    public String getClubSimBindingUrl(String successTag, String cancelTag){
        return createBindingUrl(BIND_URL_PATTERN, BIND_TYPE_CLUB_SIM, "", successTag, cancelTag);
    }

    public String getEyeBindingUrl(String eyeToken, String successTag, String cancelTag){
        return createBindingUrl(EYE_BIND_URL_PATTERN, BIND_TYPE_EYE, eyeToken, successTag, cancelTag);
    }

    public void unbindCsl(final ErrorCallback callback){
        unbindProfile("CSL", callback);
    }

    public void unbindEye(final ErrorCallback callback){
        unbindProfile("EYE", callback);
    }

    /**
     * type is CSL or EYE as passed by unbindCsl and unbindEye; errors map as in unbindSTB.
     */
    private void unbindProfile(String type, final ErrorCallback callback){
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.UnbindProfileInputModel unbindProfileInputModel;
        networking.postRest(null, NowIDModels.UnbindProfileInputModel.getUrl(apiVersions.get("any")), unbindProfileInputModel= new NowIDModels.UnbindProfileInputModel(type), WebTVAPIModels.WebTVAPIOutputModel.class, new NMAFNetworking.NetworkCallback<WebTVAPIModels.WebTVAPIOutputModel>() {
            @Override
            public void restOperationCompleted(WebTVAPIModels.WebTVAPIOutputModel response) {
                if (response == null){
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null));
                } else if ("SUCCESS".equals(response.responseCode)){
                    callback.operationComplete(null);
                } else {
                    NMAFNetworking.setLastFailedObjects(unbindProfileInputModel, response);
                    int error = NMAFBasicCheckout.getErrorNumber(response.responseCode);
                    if (error == 29999)
                    {
                        error = 3;
                    }
                    callback.operationComplete(new NMAFBaseModule.NMAFException(error, response.responseCode));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(2, null, error));
                } else {
                    callback.operationComplete(new NMAFBaseModule.NMAFException(1, null, error));
                }
            }
        });
    }

    public String getCslPurchaseUrl(){
        return CSL_LINK;
    }

    public String getClubSimPurchaseUrl(){
        return CLUB_LINK;
    }

    public boolean isEyeManagerAvailable(){
        return NMAFEyeUtils.isEyePackageExisted(Objects.requireNonNull(NMAFFramework.getSharedInstance().getBaseContext()));
    }

    /**
     * Each non-empty id is appended with a percent-encoded ampersand rather than a literal one;
     * libraryId L1 and feaId F2 give %26LIBID=L1%26FEAID=F2 ahead of &APP=.
     */
    public void getWsgStoreUrl(String libraryId, String cnId, String feaId, final GetNowDollarTopUpUrlCallback callback){
        String language = NMAFLanguageUtils.getSharedInstance().getLanguage();
        language = "en".equals(language)?"en":"zh";
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(libraryId)) {
            sb.append("%26LIBID=" + libraryId);
        }
        if(!TextUtils.isEmpty(cnId)) {
            sb.append("%26CNID=" + cnId);
        }
        if(!TextUtils.isEmpty(feaId)) {
            sb.append("%26FEAID=" + feaId);
        }
        final String wsgUrl = "https://store.vendor.example/wsgext/wsgext.jsp?locale=" + language + "&SRC=APP" + sb + "&APP=" + NMAFFramework.getSharedInstance().getAppId();
        // Without a login id the store URL is returned directly; with one, an auto-login token is
        // fetched and the store URL encoded into the autologin link.
        if(TextUtils.isEmpty(nowId)) {
            callback.onGetNowDollarTopUpUrlSuccess(wsgUrl);
        }
        else{
            NMAFNetworking networking = NMAFNetworking.getSharedInstance();
            final NowIDModels.GetAutoLoginTokenInputModel getAutoLoginTokenInputModel;
            networking.postRest(null, "https://id.vendor.example/nowidform/getautologintoken", getAutoLoginTokenInputModel = new NowIDModels.GetAutoLoginTokenInputModel(), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
                @Override
                public void restOperationCompleted(NowIDModels.GetAutoLoginTokenOutputModel response) {
                    if (response.resultCode == 99) {
                        try {
                            callback.onGetNowDollarTopUpUrlSuccess("https://id.vendor.example/nowidform/autologin?token=" + response.data + "&url=" + URLEncoder.encode(wsgUrl, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        NMAFNetworking.setLastFailedObjects(getAutoLoginTokenInputModel, response);
                        callback.onGetNowDollarTopUpUrlFailed(new NMAFBaseModule.NMAFException(3, response.resultMessage));
                    }
                }

                @Override
                public void operationFailed(Throwable error) {
                    // A transport failure falls back to the plain store URL, reported as success.
                    callback.onGetNowDollarTopUpUrlSuccess(wsgUrl);
                }
            });
        }
    }

    public String getMupId() {
        return mupId;
    }

    /**
     * Ignored while there is no fsa; otherwise the profile id is written at once into the shared
     * session JSON, though no broadcast tells other apps.
     */
    public void setMupId(String mupId) {
        if(TextUtils.isEmpty(fsa)){
            return;
        }
        this.mupId = mupId;
        updateSessionWriteSSO();
    }

    /**
     * Linear search of the profile list from the last updateSession; null when mupId is empty,
     * there is no response or list, or nothing matches.
     */
    public WebTVAPIModels.NPXMupProfileModel getCurrentProfile(){
        if (TextUtils.isEmpty(mupId) || updateSessionOutputModel == null || updateSessionOutputModel.profileList == null){
            return null;
        }
        for (WebTVAPIModels.NPXMupProfileModel profile: updateSessionOutputModel.profileList){
            if (mupId.equals(profile.mupId)){
                return profile;
            }
        }
        return null;
    }

    /**
     * A KID profile wins, then an empty fsa gives the discover screen, otherwise normal.
     */
    public String getProfileScreen() {
        WebTVAPIModels.NPXMupProfileModel profile = getCurrentProfile();
        if (profile != null && "KID".equals(profile.type)) {
            return SCREEN_KID;
        }
        return TextUtils.isEmpty(fsa) ? SCREEN_DISCOVER : SCREEN_NORMAL;
    }

    /******************      Email SMS section     ***********************/
    public String getEmail() {
        return (updateSessionOutputModel == null) || TextUtils.isEmpty(updateSessionOutputModel.email) ? null : updateSessionOutputModel.email;
    }

    /**
     * The mobile number is returned only when a mobile verified date is present.
     */
    public String getMobile() {
        return (updateSessionOutputModel == null) || TextUtils.isEmpty(updateSessionOutputModel.mobileVerifiedDate) ? null : updateSessionOutputModel.mobile;
    }

    /**
     * Failures: 1 for a null response or transport error, 2 for a parse error, 3 for a server
     * rejection with the response attached.
     */
    public void deviceControlEnquireDevice(final WebTVAPIModels.NMAFAPICallback<NowIDModels.DeviceControlEnquireDeviceOutputModel> callback){
        NMAFNetworking networking = NMAFNetworking.getSharedInstance();
        final NowIDModels.DeviceControlEnquireDeviceInputModel model;
        networking.postRest(null, networking.translatePattern((model = new NowIDModels.DeviceControlEnquireDeviceInputModel()).getUntranslatedUrl(), apiVersions.get(APIVERSION_UPDATESESSION)), model, NowIDModels.DeviceControlEnquireDeviceOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.DeviceControlEnquireDeviceOutputModel>() {
            @Override
            public void restOperationCompleted(NowIDModels.DeviceControlEnquireDeviceOutputModel response) {
                if (response == null) {
                    callback.onRequestFailed(1, null);
                } else if ("SUCCESS".equals(response.responseCode)){
                    callback.onRequestSuccessful(response);
                } else {
                    NMAFNetworking.setLastFailedObjects(model, response);
                    callback.onRequestFailed(3, response);
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                if (error instanceof JsonParseException) {
                    callback.onRequestFailed(2, null);
                } else {
                    callback.onRequestFailed(1, null);
                }
            }
        });
    }

    /**
     * Success needs code 99 and non-null data, so 99 without data fails with 3; every transport
     * error, parse errors included, becomes 1.
     */
    public void sendOtp(String msisdn, final WebTVAPIModels.NMAFAPICallback<NowIDModels.SendOtpOutputModel> callback){
        NMAFNetworking.getSharedInstance().postRest(null, new NowIDModels.SendOtpInputModel(msisdn), NowIDModels.SendOtpOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.SendOtpOutputModel>() {
            public void restOperationCompleted(NowIDModels.SendOtpOutputModel responseObject) {
                if (responseObject == null) {
                    callback.onRequestFailed(1, null);
                } else if (responseObject.resultCode == 99){
                    if (responseObject.data == null){
                        callback.onRequestFailed(3, responseObject);
                    } else {
                        callback.onRequestSuccessful(responseObject);
                    }
                } else {
                    callback.onRequestFailed(3, responseObject);
                }
            }

            public void operationFailed(Throwable error) {
                callback.onRequestFailed(1, null);
            }
        });
    }

    /**
     * Same adoption path as getTvLoginSession: the returned data becomes the cookie and
     * updateSession fills the rest before onSuccess.
     */
    public void otpLogin(final String msisdn, String otp, final NowIDGenericCallback callback) {
        NMAFNetworking.getSharedInstance().postRest(null, new NowIDModels.OtpLoginInputModel(msisdn, otp), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
            @Override
            public void restOperationCompleted(final NowIDModels.GetAutoLoginTokenOutputModel responseObject) {
                if (responseObject == null) {
                    callback.onFailed(new NMAFException(1, null));
                } else if (responseObject.resultCode == 99) {
                    if(TextUtils.isEmpty(responseObject.data)) {
                        callback.onSuccess("");
                    }else {
                        nowId = "NOWID";
                        secureCookie = responseObject.data;
                        deviceId = NMAFUUID.getDeviceUUID();
                        updateSession(new ErrorCallback() {
                            @Override
                            public void operationComplete(Throwable error) {
                                callback.onSuccess(responseObject.data);
                            }
                        });
                    }
                } else {
                    callback.onFailed(new NMAFException(responseObject.resultCode, responseObject.resultMessage));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Checks the code only; unlike otpLogin it leaves the session untouched and reports an empty
     * string on success.
     */
    public void verifyOtp(String msisdn, String otp, final NowIDGenericCallback callback) {
        NMAFNetworking.getSharedInstance().postRest(null, new NowIDModels.VerifyOtpInputModel(msisdn, otp), NowIDModels.GetAutoLoginTokenOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetAutoLoginTokenOutputModel>() {
            @Override
            public void restOperationCompleted(final NowIDModels.GetAutoLoginTokenOutputModel responseObject) {
                if (responseObject == null) {
                    callback.onFailed(new NMAFException(1, null));
                } else if (responseObject.resultCode == 99) {
                    callback.onSuccess("");
                } else {
                    callback.onFailed(new NMAFException(responseObject.resultCode, responseObject.resultMessage));
                }
            }

            @Override
            public void operationFailed(Throwable error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Without an fsa this fails with 5 and sends nothing; the URL uses the checkout API version
     * from NMAFBasicCheckout, and success also needs a non-null result.
     */
    public void getProfile(final WebTVAPIModels.NMAFAPICallback<NowIDModels.GetProfileOutputModel> callback) {
        if (TextUtils.isEmpty(fsa)) {
            callback.onRequestFailed(5, null);
        } else {
            final WebTVAPIModels.InputModelWithUrlInterface model;
            NMAFNetworking.getSharedInstance().postRest(null, NMAFNetworking.getSharedInstance().translatePattern((model = new NowIDModels.GetProfileInputModel()).getUntranslatedUrl(), NMAFBasicCheckout.getSharedInstance().getApiVersion(NMAFBasicCheckout.APIVERSION_CHECKOUT)), model, NowIDModels.GetProfileOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.GetProfileOutputModel>() {
                @Override
                public void restOperationCompleted(NowIDModels.GetProfileOutputModel responseObject) {
                    if (responseObject == null) {
                        callback.onRequestFailed(1, null);
                    } else if ("SUCCESS".equals(responseObject.responseCode) && responseObject.result != null) {
                        callback.onRequestSuccessful(responseObject);
                    } else {
                        NMAFNetworking.setLastFailedObjects(model, responseObject);
                        callback.onRequestFailed(3, responseObject);
                    }
                }

                public void operationFailed(Throwable error) {
                    if (error instanceof com.google.gson.JsonParseException) {
                        callback.onRequestFailed(2, null);
                    } else {
                        callback.onRequestFailed(1, null);
                    }
                }
            });
        }
    }

    /**
     * Same version source as getProfile; success is decided on responseCode alone.
     */
    public void getSubInfoWithLibraryId(String libraryId, final WebTVAPIModels.NMAFAPICallback<NowIDModels.SubInfoOutputModel> callback) {
        final WebTVAPIModels.InputModelWithUrlInterface model;
        NMAFNetworking.getSharedInstance().postRest(null, NMAFNetworking.getSharedInstance().translatePattern((model = new NowIDModels.SubInfoInputModel(libraryId)).getUntranslatedUrl(), NMAFBasicCheckout.getSharedInstance().getApiVersion(NMAFBasicCheckout.APIVERSION_CHECKOUT)), model, NowIDModels.SubInfoOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.SubInfoOutputModel>() {
            @Override
            public void restOperationCompleted(NowIDModels.SubInfoOutputModel responseObject) {
                if ("SUCCESS".equals(responseObject.responseCode)) {
                    callback.onRequestSuccessful(responseObject);
                } else {
                    NMAFNetworking.setLastFailedObjects(model, responseObject);
                    callback.onRequestFailed(3, responseObject);
                }
            }

            public void operationFailed(Throwable error) {
                if (error instanceof com.google.gson.JsonParseException) {
                    callback.onRequestFailed(2, null);
                } else {
                    callback.onRequestFailed(1, null);
                }
            }
        });
    }

    /**
     * Same version source as getProfile; a null response fails with 1, a non-SUCCESS code with 3.
     */
    public void requestQrCodeWithLibraryId(String libraryId, final WebTVAPIModels.NMAFAPICallback<NowIDModels.RequestQRCodeOutputModel> callback) {
        final WebTVAPIModels.InputModelWithUrlInterface model;
        NMAFNetworking.getSharedInstance().postRest(null, NMAFNetworking.getSharedInstance().translatePattern((model = new NowIDModels.RequestQRCodeInputModel(libraryId)).getUntranslatedUrl(), NMAFBasicCheckout.getSharedInstance().getApiVersion(NMAFBasicCheckout.APIVERSION_CHECKOUT)), model, NowIDModels.RequestQRCodeOutputModel.class, new NMAFNetworking.NetworkCallback<NowIDModels.RequestQRCodeOutputModel>() {
            @Override
            public void restOperationCompleted(NowIDModels.RequestQRCodeOutputModel responseObject) {
                if (responseObject == null) {
                    callback.onRequestFailed(1, null);
                } else if ("SUCCESS".equals(responseObject.responseCode)) {
                    callback.onRequestSuccessful(responseObject);
                } else {
                    NMAFNetworking.setLastFailedObjects(model, responseObject);
                    callback.onRequestFailed(3, responseObject);
                }
            }

            public void operationFailed(Throwable error) {
                if (error instanceof com.google.gson.JsonParseException) {
                    callback.onRequestFailed(2, null);
                } else {
                    callback.onRequestFailed(1, null);
                }
            }
        });
    }
}
