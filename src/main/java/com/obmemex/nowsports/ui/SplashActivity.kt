/*
 * Runs the app's launch screen: it reports where the launch came from, fetches the app
 * configuration, asks for consent, applies the config's hosts, then opens an update prompt, the
 * guide screen or MainActivity. Control moves onCreate → onNewIntent → loadDataFromUrl →
 * checkAndRequestConsent → onDataLoaded → startMainActivity, and each step runs only from the
 * previous step's callback. A failed fetch loops back through a retry dialog. Widget launches pass
 * their news or fixture through companion-object fields rather than Intent extras, and
 * startMainActivity copies them into the MainActivity intent.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.mvvm.viewmodel.SplashViewModel
import com.obmemex.nowsports.services.AmazonSNSService
import com.obmemex.nowsports.services.BackgroundData
import com.obmemex.nowsports.util.EventBusHelper
import com.obmemex.nowsports.util.GoogleCmpManager
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.PreferencesHelper
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import com.obmemex.nowsports.util.UserDialog
import dagger.hilt.android.AndroidEntryPoint
import euro.pccw.view.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val disposables = CompositeDisposable()

    /**
     * Supplies getAppConfig, whose onSuccess and onError callbacks drive the rest of the launch.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        Timber.d("-49, onCreate:%s", uri)
        val bundle = intent.extras
        // Extras take priority over the URI for tracking, so a launch carrying both is logged only
        // as a push click; a missing TITLE extra makes the action "null_Push_click".
        if (bundle != null) {
            val title = bundle.getString("com.obmemex.nowsports.TITLE")
            TrackerHelper.sendEvent("UniversalLinks", "${title}_Push_click", title)
        }  else if (uri != null) {
            TrackerHelper.sendEvent(
                "UniversalLinks", "URL_Schema",
                uri.toString()
            )
        }

        // One-shot flag: when set, the stored push preference (true if never saved) is reported
        // once, and the flag is then cleared so later launches skip this report.
        if (PreferencesHelper.instance.getBoolean("trackerImportantNews")) {
            val focusNews = PreferencesHelper.instance.getBoolean("pref_focus_news", true)
            TrackerHelper.sendEvent("UniversalLinks",
                if (focusNews) "Push_ON" else "Push_OFF", "")
            PreferencesHelper.instance.setValue("trackerImportantNews", false)
        }

        // When MainActivity is already running and a link opened this screen, the URI is posted as
        // a sticky event, so a subscriber that registers later still receives it; the splash then
        // closes without loading the config.
        if (MainActivity.isOpened() && uri != null) {
            /* 如果MainActivity已存在，则通过EventBus传递数据 */
            EventBusHelper.postSticky(uri)
            finish()
        } else {
            setContentView(R.layout.activity_splash)
            // The launch intent goes through the same path as an intent delivered later to a
            // running splash.
            onNewIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The token fetch runs alongside the config load below; a failure is only logged, and a
        // token is passed to AmazonSNSService.start only on success.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.d("-68, Fetching FCM registration token failed%s", task.exception)
                        return@addOnCompleteListener
                    }
                    Timber.d("-68, FCM Token%s", task.result)
                    AmazonSNSService.start(this@SplashActivity, task.result)
                }

        loadDataFromUrl()
        // Stored as the current intent because startMainActivity runs after the asynchronous
        // config load and reads the data URI through getIntent().
        setIntent(intent)
    }

    private fun loadDataFromUrl() {
        Timber.d("loadDataFromUrl: %s", 1)
        // An error shows the connection alert, whose Retry button calls this method again, so the
        // fetch can repeat any number of times.
        viewModel.getAppConfig {
            onSuccess {
                checkAndRequestConsent(it)
            }
            onError { _, _ ->
                showConnectionAlert()
            }
        }
    }

    private fun checkAndRequestConsent(config: AppConfig) {
        Timber.d("checkAndRequestConsent: %s", 1)
        // The callback moves on to onDataLoaded whatever isSuccess is, so a failed or declined
        // consent flow does not block the launch.
        googleCmpManager.checkAndRequestConsent(
            this,
            false
        ) { isSuccess ->
            Timber.d("initializeApplication: %s", isSuccess)
            onDataLoaded(config)
        }
    }

    /**
     * 从接口加载数据完毕
     */
    private fun onDataLoaded(appConfig: AppConfig) {
        Timber.d("-104, onSuccess:%s", appConfig)
        val settings = Settings.getInstance(getContext())
        settings.setAppConfig(appConfig)
        val websiteBaseUrls = appConfig.base_url

        // ApiClient gets the config's base_url before BackgroundData starts and before any next
        // screen opens.
        ApiClient.initApiClient(websiteBaseUrls)

        // Each host in Constants is replaced only when the config value is non-null and non-empty;
        // otherwise the value already in Constants is kept.
        if (!TextUtils.isEmpty(appConfig.csv_file_host)) {
            Constants.CSV_FILE_HOST = appConfig.csv_file_host
        }
        if (!TextUtils.isEmpty(appConfig.player_file_host)) {
            Constants.PLAYER_FILE_HOST = appConfig.player_file_host
        }
        if (!TextUtils.isEmpty(appConfig.web_host)) {
            Constants.WEB_HOST = appConfig.web_host
        }

        if (!TextUtils.isEmpty(appConfig.image_Host)) {
            Constants.IMAGE_HOST = appConfig.image_Host
        }

        BackgroundData.start(getContext())

        // isVersionUpdated decides whether an update prompt appears at all, and isForceUpdate
        // picks the blocking or the optional dialog; with no update, startup continues straight
        // away.
        if (appConfig.isVersionUpdated) {
            if (appConfig.isForceUpdate) {
                //强制升级
                showForceUpdateAlert()
            } else {
                //可选升级
                showUpdateAlert()
            }
        } else {
            startMainActivity()
        }
    }

    private fun getContext(): Context = this

    /**
     * 跳转至引导页或主页
     */
    private fun startMainActivity() {
        Timber.d("startMainActivity: %s", 1)
        val intent: Intent
        // On the guide path, only the cache-clear date is saved, and neither the link URI nor the
        // widget data is forwarded.
        if (Settings.getInstance(getContext()).showUserGuide()) {
            Settings.getInstance(getContext()).saveLastClearImageCacheDate()
            intent = Intent(getContext(), GuideActivity::class.java)
        } else {
            ImageLoader.clearAllCache()
            val uri = getIntent().data
            intent = Intent(getContext(), MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (uri != null) intent.putExtra("com.obmemex.nowsports.SCHEME", uri.toString())
            // Widget data is attached only when its flag is set, and both flags are reset right
            // after, so a later ordinary launch does not forward the same item again.
            if (isStartForNewsAppWidget) intent.putExtra(
                "com.obmemex.nowsports.NEWS",
                sportsNews as Parcelable?
            )
            if (isStartForMatchAppWidget) intent.putExtra(
                "com.obmemex.nowsports.FIXTURE_ITEM",
                fixtureItem as Parcelable?
            )
            isStartForNewsAppWidget = false
            isStartForMatchAppWidget = false
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        startActivity(intent)
        finish()
    }

    /**
     * 连接的异常提醒，是否重试
     */
    private fun showConnectionAlert() {
        // Cancel closes the splash. Retry runs the config fetch and the consent step again.
        UserDialog.with(this)
            .setTitle(R.string.error)
            .setMessage(R.string.connection_fail_message)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                loadDataFromUrl()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .show()
    }

    /**
     * 可选升级，是否下载
     */
    private fun showUpdateAlert() {
        // Optional update: Download tries the store app through a market URI and opens the web
        // store page if starting that activity throws. Either way the splash finishes without
        // opening MainActivity, while Later continues normal startup.
        UserDialog.with(this)
            .setTitle(R.string.hints)
            .setMessage(R.string.new_version_message)
            .setCancelable(false)
            .setPositiveButton(R.string.download) { _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=" + packageName)
                    startActivity(intent)
                } catch (e: Exception) {
                    Tools.startActivity(
                        getContext(),
                        "https://play.google.com/store/apps/details?id=euro.pccw.view&hl=zh_HK"
                    )
                }
                finish()
            }
            .setNegativeButton(R.string.later) { _, _ ->
                startMainActivity()
            }
            .show()
    }

    /**
     * 强制升级
     */
    private fun showForceUpdateAlert() {
        // Forced update: no button leads to MainActivity, so both buttons finish the splash, and
        // the dialog is set non-cancelable.
        UserDialog.with(this)
            .setTitle(R.string.hints)
            .setMessage(R.string.new_version_must_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.download) { _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=" + packageName)
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    Tools.startActivity(
                        getContext(),
                        "https://play.google.com/store/apps/details?id=euro.pccw.view&hl=zh_HK"
                    )
                    finish()
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    /**
     * These fields are shared by every launch in the process. Each widget entry point sets its own
     * flag and clears the other, so only the most recent widget's item is forwarded.
     */
    companion object {
        private var isStartForNewsAppWidget: Boolean = false
        private var sportsNews: SportsNews? = null
        private var isStartForMatchAppWidget: Boolean = false
        private var fixtureItem: FixtureItem? = null

        /**
         * 接收来自新闻Widget的启动通知
         * 先启动SplashActivity，再由其启动MainActivity
         * 并将新闻传递给MainActivity
         */
        @JvmStatic
        fun startForAppWidget(context: Context, sportsNews: SportsNews) {
            isStartForMatchAppWidget = false
            isStartForNewsAppWidget = true
            Companion.sportsNews = sportsNews
            val intent = Intent(context, SplashActivity::class.java)
            // NEW_TASK is needed because the caller's context may not be an activity, such as a
            // widget provider's context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 接收来自赛事Widget的启动通知
         * 先启动SplashActivity，再由其启动MainActivity
         * 并将赛程传递给MainActivity
         */
        @JvmStatic
        fun startForAppWidget(context: Context, fixtureItem: FixtureItem) {
            // This mirrors the news overload: the news flag is cleared so that only the fixture is
            // forwarded.
            isStartForNewsAppWidget = false
            isStartForMatchAppWidget = true
            Companion.fixtureItem = fixtureItem
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Hilt sets this field during super.onCreate, so it is ready when checkAndRequestConsent runs.
     */
    @Inject
    lateinit var googleCmpManager: GoogleCmpManager
}
