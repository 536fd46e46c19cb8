/*
 * Shows one web page in a WebView with swipe-to-refresh. onCreate reads the URL and title from the
 * arguments. onViewCreated wires the refresh layout and a WebViewHelper, then starts the load. The
 * helper is then shared by back navigation, refresh and teardown. A refresh calls reload, and the
 * spinner is cleared when the helper reports that the page has finished.
 */
package com.obmemex.nowsports.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.util.WebViewHelper;

import euro.pccw.view.R;

public class WebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "WebViewFragment";

    private String mTitle;
    private String mUrl;
    private WebViewHelper mWebViewHelper;

    /**
     * Stores the value as an int under the URL key; onCreate reads that key back with the Google
     * address as its default.
     */
    public static WebViewFragment newInstance(int url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.obmemex.nowsports.URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments("com.obmemex.nowsports.URL", "http://www.google.com");
        mTitle = getArguments("com.obmemex.nowsports.TITLE", "返回");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebView webView = view.findViewById(R.id.webView);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The helper is assigned only here, so canGoBack and onRefresh must not run before the
        // view is created.
        mWebViewHelper = WebViewHelper.init(getActivity(), webView, new WebViewHelper.WebViewListener() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.v(TAG, "-58 , onPageFinished :" + url);
                // Stops the spinner started by a pull; this is the only place it is cleared.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        mWebViewHelper.loadUrl(mUrl);
    }

    /**
     * Returns true when it moved back in the page history, telling the caller the back press is
     * used up; false leaves the back press to the caller.
     */
    public boolean canGoBack() {
        if (mWebViewHelper.canGoBack()) {
            mWebViewHelper.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The helper is still null if the view was never created, for example when the fragment is
        // destroyed before onViewCreated runs.
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mWebViewHelper.reload();
    }
}
