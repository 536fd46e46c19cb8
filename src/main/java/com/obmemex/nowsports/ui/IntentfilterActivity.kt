/*
 * Receives a deep-link intent, copies query parameters from its URI into DeeplinkState and then
 * routes the user onward before finishing itself. A URI with both type and tvVideoId selects sub
 * page "4002". A URI with id selects sub page "4008" and may set the Google one-box flag. The two
 * checks run one after the other, and each match starts a new activity.
 */
package com.obmemex.nowsports.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.obmemex.nowsports.util.DeeplinkState

import java.util.Locale

import timber.log.Timber

// This activity is just to handle an incoming intent, and then decide where to send the user.
class IntentfilterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("-18, IntentfilterActivity onCreate:%s", intent?.data?.toString())
        handleDeepLinkIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("-19, onNewIntent:%s", intent?.data?.toString())
        handleDeepLinkIntent(intent)
    }

    private fun handleDeepLinkIntent(intent: Intent?) {
        Timber.d("-20, handleDeepLinkIntent:%s", intent?.data?.toString())
        intent?.data?.let {
            val type = it.getQueryParameter("type")
            val tvVideoId = it.getQueryParameter("tvVideoId")
            // Both parameters must be present and non-empty. If either is missing, this branch
            // does nothing.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(tvVideoId)) {
                DeeplinkState.tvVideoType = type?.lowercase(Locale.getDefault())
                DeeplinkState.tvVideoId = tvVideoId
                DeeplinkState.subPageId = "4002"
                startMainActivity()
            }
        }

        // This check runs even if the first one matched. A URI carrying type, tvVideoId and id
        // starts two activities and leaves subPageId as "4008".
        intent?.data?.let {
            val wcFixtureId = it.getQueryParameter("id")
            if (wcFixtureId != null) {
                val link = it.toString()
                // The whole URI string is matched as a substring, so these two parameters must sit
                // next to each other in this exact order.
                if (link.contains("utm_source=google_web&utm_medium=oneboxintegration")) {
                    Timber.i("from google one box")
                    DeeplinkState.isFromGoogleOneBox = true
                }
                DeeplinkState.wcFixtureId = wcFixtureId
                DeeplinkState.subPageId = "4008"
                startMainActivity()
            }
        }

        // The activity finishes on every path, including intents with no data or no matching
        // parameters.
        finish()
    }

    // Go to MainActivity if it is already open, otherwise start from the splash screen
    private fun startMainActivity() = if (MainActivity.isOpened()) {
        startActivity(Intent(baseContext, MainActivity::class.java))
    } else {
        startActivity(Intent(baseContext, SplashActivity::class.java))
    }
}
