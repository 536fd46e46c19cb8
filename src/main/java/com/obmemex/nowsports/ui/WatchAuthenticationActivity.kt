/*
 * Shows a prompt for watching a league's live coverage and sends the user to an external link
 * chosen by league id. start() is the entry point: when the stored "pref_live_tab" value equals
 * the second entry of R.array.live_tabs, it opens the link directly. Otherwise it launches this
 * activity with the league id and the FROM_GOOGLE_ONE_BOX flag as extras. That stored value is
 * written only by rememberMe, when the first button is tapped with the remember checkbox ticked,
 * so a later start() skips this screen. The view binding lives from onCreate to onDestroy.
 */
package com.obmemex.nowsports.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.obmemex.nowsports.util.PreferencesHelper
import com.obmemex.nowsports.util.Settings
import euro.pccw.view.R
import euro.pccw.view.databinding.WatchAuthenticationBinding
import kotlin.jvm.JvmStatic

class WatchAuthenticationActivity : Activity() {
    /**
     * Read from the launching intent on first access. It is null when the extra is absent, which
     * makes every league comparison below fall through to the default link.
     */
    private val leagueId: String? by lazy { intent.getStringExtra("com.obmemex.nowsports.LEAGUE_ID") }

    private var _binding: WatchAuthenticationBinding? = null
    /**
     * Throws if used before onCreate or after onDestroy has cleared the backing field.
     */
    private val binding: WatchAuthenticationBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WatchAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lock to portrait on every version except Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Index 1 is used as the stored tab value, so the array needs at least two entries.
        val tabs = resources.getStringArray(R.array.live_tabs)

        // If WC26, repace image and text
        if (leagueId == "5786887") {
            binding.ivWatchLiveSubscribe.setImageResource(R.drawable.worldcup_subscribe)
            binding.tvWatchLiveSubscribe.setText(R.string.watch_live_worldcup_subscribe)
            binding.tvWatchLiveSubscribeDesc.setText(R.string.watch_live_worldcup_subscribe_desc)
        }

        // Keep this league-to-link choice in step with the one in start(), which replays it when
        // the preference is remembered.
        binding.nowTvBtn.setOnClickListener {
            rememberMe(tabs[1])
            jumpToLink(
                when {
                    TextUtils.equals(leagueId, "5786887") -> now_tv_wc
                    TextUtils.equals(leagueId, "227") -> Settings.getInstance().getAppConfig().u21_NowTV_link
                    TextUtils.equals(leagueId, "266") -> Settings.getInstance().getAppConfig().womensworldcup_NowTV_link
                    else -> now_tv
                }
            )
            this@WatchAuthenticationActivity.finish()
        }

        // Only used for league "5786887". When the activity was started with the
        // FROM_GOOGLE_ONE_BOX flag, a fixed query string is appended; now_tv_wc2 carries no query,
        // so "?" starts a new one.
        var  now_tv_wc2_nontracking = now_tv_wc2
        if(intent.getBooleanExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", false)) {
            now_tv_wc2_nontracking = "${now_tv_wc2_nontracking}?utm_source=google_web&utm_medium=oneboxintegration&utm_campaign=wc2026live"
        }
        // Unlike the first button, this one stores no preference and leaves the activity open.
        binding.nowTvBtn2.setOnClickListener {
            jumpToLink(
                when {
                    TextUtils.equals(leagueId, "5786887") -> now_tv_wc2_nontracking
                    else -> now_tv2
                }
            )
        }
        binding.closeLikebtn.setOnClickListener {
            finish()
        }
    }

    private fun rememberMe(op: String) {
        // Writing tabs[1] here is what later makes start() open the link directly instead of
        // showing this screen.
        if (binding.checkboxRememberMe.isChecked) preferencesHelper.setValue("pref_live_tab", op)
    }

    private fun jumpToLink(url: String) {
        val uri: Uri = Uri.parse(url)
        // No package is targeted, so the system picks whichever app handles the URI; with none
        // installed, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * Resolved on first use and shared by the activity instance and start().
         */
        private val preferencesHelper by lazy { PreferencesHelper.instance }
        private const val now_tv = "https://player.tv.example/tvguide?filterType=G07"
        private const val now_tv_wc = "https://player.tv.example/r/worldcup"
        private const val now_tv2 = "https://www.tv.example/get-started/"
        private const val now_tv_wc2 = "https://www.tv.example/promo/wc2026/"

        @JvmStatic
        fun start(context: Context, leagueId: String, fromGoogleOneBox: Boolean) {
            val tabs = context.resources.getStringArray(R.array.live_tabs)
            // Mirrors the first button's league-to-link choice. Any other stored value, or none,
            // shows this screen instead.
            val intent: Intent = if (preferencesHelper.getString("pref_live_tab") == tabs[1]) {
                if (TextUtils.equals(leagueId, "5786887")) { //WorldCup
                    Intent(Intent.ACTION_VIEW, Uri.parse(now_tv_wc))
                } else if (TextUtils.equals(leagueId, "227")) { //U21
                    Intent(Intent.ACTION_VIEW, Uri.parse(Settings.getInstance().getAppConfig().u21_NowTV_link))
                } else if (TextUtils.equals(leagueId, "266")) { //W_WorldCup
                    Intent(Intent.ACTION_VIEW, Uri.parse(Settings.getInstance().getAppConfig().womensworldcup_NowTV_link))
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(now_tv))
                }
            } else {
                Intent(context, WatchAuthenticationActivity::class.java).also { intent ->
                    intent.putExtra("com.obmemex.nowsports.LEAGUE_ID", leagueId)
                    intent.putExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", fromGoogleOneBox)
                }
            }
            context.startActivity(intent)
        }
    }
}
