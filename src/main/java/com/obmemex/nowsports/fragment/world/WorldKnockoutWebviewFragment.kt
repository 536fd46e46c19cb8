/*
 * Shows the page named by the "url" argument in a full-size WebView with JavaScript enabled. The
 * WebView never follows links itself: a link with a non-empty id query parameter opens the match
 * centre for that id, and other links do nothing. A touch listener stops parent containers from
 * taking gestures while a finger is down. Without a url the fragment shows an empty WebView, and
 * onDestroyView destroys whichever WebView it shows.
 */
package com.obmemex.nowsports.fragment.world

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.obmemex.nowsports.ui.MatchCenterActivity

class WorldKnockoutWebviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.run {
            val mUrl = getString("url")
            if (mUrl != null) {
                val webView = WebView(requireContext())
                webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    // Returning true cancels every navigation. For example, a link ending
                    // "?id=123" opens the match centre with id "123", and a link without id stays
                    // on the page.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                        val id = request?.url?.getQueryParameter("id")
                        if (!id.isNullOrEmpty()) {
                            MatchCenterActivity.start(webView.context, id, null, "worldcup2026SearchTags")
                        }
                        return true
                    }
                }
                // On ACTION_DOWN the parent is told not to intercept, so scrolling inside the page
                // is not taken by an enclosing scroller; UP and CANCEL release it. Returning false
                // still lets the WebView handle the event.
                webView.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            v.performClick()
                        }
                        MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
                webView.loadUrl(mUrl)
                return webView
            }
        }
        // This is still a WebView, so the cast in onDestroyView also matches it.
        return WebView(requireContext())
    }

    /**
     * The WebView is destroyed before super while the view reference is still set.
     */
    override fun onDestroyView() {
        (view as? WebView)?.destroy()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String) =
            WorldKnockoutWebviewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
    }
}
