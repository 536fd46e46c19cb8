/*
 * Exposes methods a WebView page can call from JavaScript. Each @JavascriptInterface method turns
 * a page call into an activity launch with the stored context. destroy drops that context once the
 * page is done with it.
 */
package com.obmemex.nowsports.interfaces;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obmemex.nowsports.ui.MediaPlayerActivity;
import com.obmemex.nowsports.ui.WebViewActivity;

public class JavaScriptInterface {
    public static final String TAG = "SportsApp";

    private Context mContext;
    private View mProgressBar;

    public JavaScriptInterface(Context context) {
        this.mContext = context;

    }

    public void destroy() {
        mContext = null;
    }

    @JavascriptInterface
    public void news(String url) {

    }

    @JavascriptInterface
    public void browse(String url, String title) {
        WebViewActivity.start(mContext, title, url);
    }

    @JavascriptInterface
    public void video(String pid) {
        // Passes pid as the title too, so both overloads end in the same player launch.
        video(pid, pid);
    }


    @JavascriptInterface
    public void video(String pid, String title) {
        MediaPlayerActivity.start(mContext, pid);
    }


    @JavascriptInterface
    public void parse(String url) {

        Log.e(TAG, "-53 , parse :" + url);
        // Hands the URL to any app that can view it; a launch failure, such as no app matching the
        // intent, is caught and printed instead of reaching the page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public String toString() {
        return "injectedObject";
    }
}
