/*
 * Wraps a WebView. The constructor installs a view client and a chrome client, turns on
 * JavaScript, DOM storage and zoom settings, and exposes a JavaScriptInterface to page scripts.
 * Navigation to any address with a host goes to Tools.startIntentView instead of loading in place.
 * Callers route loading, back and reload through the helper and call destroy when finished.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmemex.nowsports.interfaces.JavaScriptInterface;

public class WebViewHelper {

    private final static String TAG = "WebViewHelper";

    private WebView mWebView;
    private JavaScriptInterface mJavaScriptInterface;

    private CustomChromeClient chromeClient;

    public static WebViewHelper init(Activity activity, WebView webView) {
        return new WebViewHelper(activity, webView, null);
    }

    @Deprecated
    public static WebViewHelper init(Activity activity, WebView webView, WebViewListener listener) {
        return new WebViewHelper(activity, webView, listener);
    }

    public WebViewHelper(Activity activity, WebView webView, WebViewListener listener) {

        // The listener reaches only the view client; the chrome client has none until
        // setWebViewListener, and init(activity, webView) passes null here, so page-finished
        // events are not forwarded.
        CustomViewClient customViewClient = new CustomViewClient(listener, webView);
        chromeClient = new CustomChromeClient(activity);

        this.mWebView = webView;

        this.mWebView.setWebChromeClient(chromeClient);

        this.mWebView.setWebViewClient(customViewClient);

        this.mWebView.getSettings().setJavaScriptEnabled(true);

        this.mWebView.getSettings().setBuiltInZoomControls(true);

        this.mWebView.getSettings().setDisplayZoomControls(false);

        this.mWebView.getSettings().setLoadWithOverviewMode(true);

        this.mWebView.getSettings().setUseWideViewPort(true);

        this.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Fixes text at 100% so the device font-size setting does not rescale page text.
        this.mWebView.getSettings().setTextZoom(100);

        this.mWebView.getSettings().setDomStorageEnabled(true);

        this.mWebView.setInitialScale(100);

        this.mJavaScriptInterface = new JavaScriptInterface(webView.getContext());

        // Needs JavaScript enabled above; page scripts reach this object as window.SportsApp.
        this.mWebView.addJavascriptInterface(mJavaScriptInterface, "SportsApp");

    }

    public void setWebViewListener(WebViewListener listener) {
        // Only the chrome client receives this listener; the view client keeps whatever the
        // constructor was given.
        this.chromeClient.setWebViewListener(listener);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return this.mWebView.canGoBack();
    }

    public void goBack() {
        this.mWebView.goBack();
    }

    public String getUrl() {
        return this.mWebView.getUrl();
    }

    public void reload() {
        this.mWebView.reload();
    }

    public void destroy() {
        if (mWebView != null) {
            mWebView.setFocusable(false);
            // Child views are removed and history cleared before destroy, after which the WebView
            // cannot be used again.
            this.mWebView.removeAllViews();
            this.mWebView.clearHistory();
            this.mWebView.destroy();
        }
        if (mJavaScriptInterface != null) mJavaScriptInterface.destroy();
    }

    public interface WebViewListener {

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView webView, int progress);

    }

    public static class CustomViewClient extends WebViewClient {

        private WebViewListener listener;
        private WebView webView;

        public CustomViewClient(WebViewListener listener, WebView webView) {
            this.listener = listener;
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.v(TAG, "-80 , onPageFinished :" + url);

            // Writes cookies set by the finished page to persistent storage so they outlive the
            // process.
            CookieManager.getInstance().flush();

            if (listener != null) listener.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // The request overload serves newer API levels and the String overload older ones;
            // both lead into handleUrl.
            Log.v(TAG, "-126 , shouldOverrideUrlLoading :" + request.getUrl());

            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.v(TAG, "-138 , shouldOverrideUrlLoading :" + url);

            return handleUrl(view, Uri.parse(url));
        }

        // Links with a host are opened outside the WebView
        private boolean handleUrl(WebView view, Uri uri) {

            Log.v(TAG, "-150 , handleUrl :" + uri);

            // Returning true cancels the load in this WebView; false lets it continue, which
            // happens only when the URI has no host.
            if (uri.getHost() != null) {
                Tools.startIntentView(view.getContext(), uri.toString());
                return true;
            }

            return false;
        }

    }
}
