// Stand-in for the networking module of the NMAF library (not in this repository). Real HTTP over
// java.net.HttpURLConnection on a background thread: JSON (Gson) request bodies for POST, JSON
// responses parsed into the caller's output class, results and failures delivered on the main thread
// through NetworkCallback. Cookies are kept in one java.net.CookieManager, installed as the default
// CookieHandler. URL patterns: "[name]" parts are replaced by registered patterns, then "[appId]" and
// "[version]"; the app's "NMAFNInitParam_ApiPrefix" parameter is the base of the webtvapi patterns.
package com.obmemex.nowtv.nmaf.networking;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import com.obmemex.nowtv.nmaf.utilities.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NMAFNetworking extends NMAFBaseModule {

    private static final String LOGTAG = "NMAFNetworking";
    private static final String PARAM_API_PREFIX = "NMAFNInitParam_ApiPrefix";

    /** The outcome of a request, on the main thread. */
    public interface NetworkCallback<T> {
        /** The parsed response; null when the response body was empty. */
        void restOperationCompleted(T output);

        /** A transport failure, an HTTP error status (IOException) or an unparsable body (JsonParseException). */
        void operationFailed(Throwable error);
    }

    private final Map<String, String> urlPatterns = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    private final CookieManager cookieManager;

    public NMAFNetworking() {
        CookieHandler current = CookieHandler.getDefault();
        if (current instanceof CookieManager) {
            cookieManager = (CookieManager) current;
        } else {
            cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cookieManager);
        }
    }

    public static NMAFNetworking getSharedInstance() {
        return (NMAFNetworking) NMAFFramework.getModuleInstance(NMAFNetworking.class);
    }

    @Override
    protected boolean _frameworkInitialize(Map<String, String> initParams) {
        String apiPrefix = initParams.get(PARAM_API_PREFIX);
        if (apiPrefix != null) {
            addUrlPattern("webtvapi", apiPrefix);
            addUrlPattern("webtvapi_checkout", apiPrefix);
            addUrlPattern("NPX_CATENGINE", apiPrefix);
        }
        return true;
    }

    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent",
                "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
    }

    /** Records the request and response of a failed call in the log. */
    public static void setLastFailedObjects(Object request, Object response) {
        Gson gson = new Gson();
        Log.w(LOGTAG, "failed: request=" + gson.toJson(request) + " response=" + gson.toJson(response));
    }

    public Handler getHandler() {
        return handler;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /** Registers "[name]" as a part of URL patterns. */
    public void addUrlPattern(String name, String pattern) {
        synchronized (urlPatterns) {
            urlPatterns.put(name, pattern);
        }
    }

    /**
     * Replaces registered "[name]" parts (repeatedly, as patterns may contain others), then "[appId]"
     * with the framework's app id and "[version]" with version, when they are not null.
     */
    public String translatePattern(String pattern, String version) {
        String result = pattern;
        boolean replaced = true;
        while (replaced) {
            replaced = false;
            synchronized (urlPatterns) {
                for (Map.Entry<String, String> e : urlPatterns.entrySet()) {
                    String key = "[" + e.getKey() + "]";
                    if (result.contains(key)) {
                        result = result.replace(key, e.getValue());
                        replaced = true;
                    }
                }
            }
        }
        String appId = NMAFFramework.getSharedInstance().getAppId();
        if (appId != null) result = result.replace("[appId]", appId);
        if (version != null) result = result.replace("[version]", version);
        return result;
    }

    public <T> void postRest(Object requester, String url, Object inputModel, Class<? extends T> outputClass, NetworkCallback<T> callback) {
        postRest(requester, url, Collections.emptyMap(), inputModel, outputClass, callback);
    }

    /** POSTs to the model's own URL, translated without a version. */
    public <T> void postRest(Object requester, WebTVAPIModels.InputModelWithUrlInterface inputModel, Class<? extends T> outputClass, NetworkCallback<T> callback) {
        postRest(requester, translatePattern(inputModel.getUntranslatedUrl(), null), inputModel, outputClass, callback);
    }

    public <T> void postRest(Object requester, String url, Map<String, String> headers, Object inputModel, Class<? extends T> outputClass, NetworkCallback<T> callback) {
        String body = gson.toJson(inputModel);
        executor.execute(() -> request("POST", url, headers, body, outputClass, callback));
    }

    public <T> void getRest(Object requester, String url, Class<? extends T> outputClass, NetworkCallback<T> callback) {
        executor.execute(() -> request("GET", url, Collections.emptyMap(), null, outputClass, callback));
    }

    private <T> void request(String method, String url, Map<String, String> headers, String body,
                             Class<? extends T> outputClass, NetworkCallback<T> callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("User-Agent", getDefaultUserAgent());
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + method + " " + url);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                text = buffer.toString("UTF-8");
            }
            Log.d(LOGTAG, method + " " + url + " -> " + status);
            T output = gson.fromJson(text, outputClass);
            handler.post(() -> callback.restOperationCompleted(output));
        } catch (Exception e) {
            Log.e(LOGTAG, method + " " + url + " failed", e);
            handler.post(() -> callback.operationFailed(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
