// Stand-in for the core of the NMAF library, whose source is not in this repository (only its
// checkout, nowID and model parts are). Base class of every NMAF module: the life-cycle hooks
// NMAFFramework calls (_frameworkInitialize, then _frameworkLaunch), the capability bits
// getModuleInstance(int) looks for, and the callback, exception and module interfaces the modules
// share. The snapshot hooks exist for the modules that override them; this stand-in framework keeps
// no snapshots, so it never calls them.
package com.obmemex.nowtv.nmaf.core;

import com.google.gson.Gson;
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels;
import com.obmemex.nowtv.nmaf.networking.NMAFNetworking;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NMAFBaseModule {

    /** Reports a result code: 0 for success. */
    public interface ResultCallback {
        void operationComplete(int resultCode);
    }

    /** Reports the end of an operation: null for success, else the error. */
    public interface ErrorCallback {
        void operationComplete(Throwable error);
    }

    /**
     * An NMAF error: a number (1 transport failure, 2 unparsable response, 3 server refusal, or a
     * mapped server code) and a message, optionally with the response that caused it.
     */
    public static class NMAFException extends Exception {
        private final int errorNumber;
        private Object responseObject;

        public NMAFException(int errorNumber, String message) {
            super(message);
            this.errorNumber = errorNumber;
        }

        public NMAFException(int errorNumber, String message, Throwable cause) {
            super(message, cause);
            this.errorNumber = errorNumber;
        }

        public int getErrorNumber() {
            return errorNumber;
        }

        public NMAFException setResponseObject(Object responseObject) {
            this.responseObject = responseObject;
            return this;
        }

        public Object getResponseObject() {
            return responseObject;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "(" + errorNumber + ", " + getMessage() + ")";
        }
    }

    /** The module that knows the signed-in user (capability 2). */
    public interface UserIdentityInterface {
        String getSecureCookie();

        String getUserId();

        String getLoginId();

        String getMupId();

        String getUserIdForAnalytics();

        String getProfileIdForAnalytics();

        String getUserIdForEmarsys();

        String getPushNotificationLoginType();

        String getPushNotificationLoginId();

        void logout();

        void updateSession(ErrorCallback callback);

        void verifyPassword(String password, ErrorCallback callback);

        String getChangePasswordUrl(String redirect, String cancel);
    }

    /** The checkout module's services for downloads: bookmarks and download URLs. */
    public interface CheckoutDownloadInterface {
        void setBookmark(String productId, int bookmarkPosition, String deviceId, String machineName,
                         boolean overrideDeviceLevelRestriction, ErrorCallback callback);

        void removeBookmark(String productId, boolean overrideDeviceLevelRestriction, ErrorCallback callback);

        void resumeDownloadUrl(String path, NMAFNetworking.NetworkCallback<BasicCheckoutModels.GetVideoURLBaseOutputModel> callback);

        void terminateDownloadSession(BasicCheckoutModels.GetVideoURLBaseOutputModel checkoutData);
    }

    /**
     * Called once, after the modules this one depends on are initialised. Returning false keeps the
     * module out of the framework.
     */
    protected boolean _frameworkInitialize(Map<String, String> initParams) {
        return true;
    }

    /**
     * Called once every module is initialised. Return true when the launch goes on asynchronously
     * and will end by calling callback; false when there is nothing to wait for.
     */
    protected boolean _frameworkLaunch(ResultCallback callback) {
        return false;
    }

    protected void _saveSnapshot(Gson gson, JSONObject snapshot) throws JSONException {
    }

    protected boolean _loadSnapshot(Gson gson, JSONObject snapshot) throws JSONException {
        return false;
    }

    /** Capability bits of this module (2 user identity, 8 checkout), 0 for none. */
    public int getCapabilities() {
        return 0;
    }
}
