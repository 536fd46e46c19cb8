/*
 * Shows a web page under a given action bar title inside a pull-to-refresh WebView. start packs
 * the title and URL as extras, and onCreate reads them back with a fixed title and about:blank as
 * fallbacks. The WebView is set up only when the URL contains "http"; otherwise a toast is shown.
 * The refresh spinner is stopped from WebViewHelper callbacks, and back and home presses share one
 * handler.
 */
package com.obmemex.nowsports.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmemex.nowsports.banner.AdControlView;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseActivity;
import com.obmemex.nowsports.util.WebViewHelper;

import euro.pccw.view.R;

public class WebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private WebViewHelper mWebViewHelper;
    private WebView mWebView;
    private String mUrl, mTitle;
    private AdControlView adControlView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("com.obmemex.nowsports.TITLE", title);
        intent.putExtra("com.obmemex.nowsports.URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle = getArguments("com.obmemex.nowsports.TITLE", "返回");
        mUrl = getArguments("com.obmemex.nowsports.URL", "about:blank");

        setContentView(R.layout.activity_webview2018);
        setupActionBar(mTitle);

        // The about:blank fallback fails this check, so without a URL the WebView, its helper and
        // the refresh listener are never set up.
        if (mUrl.contains("http") || mUrl.contains("https")) {
            initView();
        } else {
            Toast.makeText(this, "-214", Toast.LENGTH_LONG).show();
        }

        adControlView = findViewById(R.id.adControlView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBanner();
    }

    /**
     * Runs on every resume. Only two exact titles map to banners, and any other title loads none.
     */
    private void loadBanner() {
        if ("Now630頻道".equals(mTitle)) {
            adControlView.load(AdItem.CHANNEL_BOTTOM);
        } else if ("精選直播".equals(mTitle)) {
            adControlView.load(AdItem.LIVE_CAST_BOTTOM);
        }
    }

    private void initView() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        mWebView = findViewById(R.id.webView);
        mWebViewHelper = WebViewHelper.init(this, mWebView);
        mWebViewHelper.setWebViewListener(new WebViewHelper.WebViewListener() {
            // Both callbacks clear the spinner, so it stops on whichever comes first: the page
            // finishing or progress reaching 100.
            @Override
            public void onPageFinished(WebView view, String url) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mWebViewHelper.loadUrl(mUrl);
    }

    @Override
    public void onRefresh() {
        mWebViewHelper.reload();
    }

    @Override
    public void onHomePressed() {
        // For one specific title this steps back through the page history while there is any. For
        // every other title, or when the WebView was never created, it falls back to the default
        // back behaviour.
        if ("Now630頻道".equals(mTitle) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        onHomePressed();
    }

    /**
     * Overrides the base hook with an empty body, so this screen does nothing when the hook is
     * called.
     */
    @Override
    public void showSplashAd() {
    }
}
