/*
 * Drives the news home-screen widget. Each update binds a refresh button, a list fed by
 * NewsListWidgetService and a row-click template for every widget id, then fetches the news.
 * onReceive opens the tapped article, fetches again on the refresh action, or rebuilds one widget
 * when its options change. A fetch shows a progress overlay, passes a non-empty result to
 * NewsListRemoteViewsFactory's shared list, then hides the overlay and asks the list to reload.
 * The companion keeps the last applied logo URL, so the logo is loaded again only when the
 * configured URL changes.
 */
package com.obmemex.nowsports.ui.appWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import com.obmemex.nowsports.ui.NewsDetailsActivity
import com.obmemex.nowsports.ui.SplashActivity
import com.obmemex.nowsports.updateAppWidgetCount
import com.obmemex.nowsports.util.ActivityUtils
import com.obmemex.nowsports.util.Settings
import euro.pccw.view.NowSports
import euro.pccw.view.R
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class NewsAppWidget : AppWidgetProvider(), CoroutineScope by MainScope() {

    /**
     * Holds the layout built last in onUpdate, or lazily by getRemoteViews. showLoading and
     * hideLoading toggle the progress overlay on it and push it as a partial update.
     */
    private var remoteViews: RemoteViews? = null

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            remoteViews = RemoteViews(context.packageName, R.layout.news_app_widget)
            // refresh
            val refreshIntent = Intent().setAction(REFRESH_WIDGET)
                .also { it.component = ComponentName(context, NewsAppWidget::class.java) }
            // From API 31 a PendingIntent must state its mutability. The refresh broadcast takes
            // no fill-in data, so it is immutable.
            val refreshPendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(
                        context, 0, refreshIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context, 0, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            remoteViews!!.setOnClickPendingIntent(R.id.tv_refresh_news_widget, refreshPendingIntent)
            // list adapter
            val listIntent = Intent(
                context,
                NewsListWidgetService::class.java
            )
            // The empty view shows while the factory behind NewsListWidgetService reports zero
            // items.
            remoteViews!!.setRemoteAdapter(R.id.lv_news_app_widget, listIntent)
            remoteViews!!.setEmptyView(R.id.lv_news_app_widget, R.id.tv_empty_news_app_widget)
            // 为ListView设置PendingIntent，用于响应子View点击事件
            val actionIntent = Intent(context, NewsAppWidget::class.java)
            // 设置Intent的Action属性
            actionIntent.action = COLLECTION_VIEW_ACTION
            // 设置Intent的额外信息
            actionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // 当采用FillInIntent时，必须指定Intent的data
            actionIntent.data = Uri.parse(actionIntent.toUri(Intent.URI_INTENT_SCHEME))
            // The template must be mutable on API 31 and later because each row's fill-in intent
            // adds the article bundle on tap. It shares request code 0 with the refresh intent,
            // but its different action and data keep the two PendingIntents apart.
            val actionPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    actionIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            remoteViews!!.setPendingIntentTemplate(R.id.lv_news_app_widget, actionPendingIntent)
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // The fetch runs once after all ids are bound. Every widget receives the result through
        // the shared factory list and the notification sent from hideLoading.
        obtainNewsList(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Runs when the first instance is placed and passes true for the newsAppWidgetNumber key.
        // onDisabled, after the last instance is removed, uses the default second argument.
        updateAppWidgetCount("newsAppWidgetNumber", true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        updateAppWidgetCount("newsAppWidgetNumber")
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Timber.d("-111 , onUpdate action: %s", action)

        when (action) {
            COLLECTION_VIEW_ACTION -> {
                // 获取Intent携带的数据
                val bundle = intent.getBundleExtra("com.obmemex.nowsports.WRAPPED_BUNDLE")
                // The article is nested one bundle deep, as packed by
                // NewsListRemoteViewsFactory.getViewAt. If the bundle or the article is missing,
                // the tap does nothing.
                val sportsNews = bundle?.getParcelable<SportsNews>(COLLECTION_VIEW_EXTRA)
                if (sportsNews != null) {
                    // When ActivityUtils reports no top activity, the article opens through
                    // SplashActivity; otherwise NewsDetailsActivity starts directly.
                    if (ActivityUtils.getTopActivity() == null) {
                        SplashActivity.startForAppWidget(context, sportsNews)
                    } else {
                        NewsDetailsActivity.startForAppWidget(context, sportsNews)
                    }
                }
            }

            REFRESH_WIDGET -> {
                obtainNewsList(context)
            }

            APPWIDGET_UPDATE_OPTIONS -> {
                Timber.d("-112 , reUpdate")

                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Only the id from the extra is rebuilt. If the extra is absent,
                // INVALID_APPWIDGET_ID (0) goes to onUpdate.
                val appWidgetIds = intArrayOf(
                    intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                )
                onUpdate(context, appWidgetManager, appWidgetIds)
            }
        }
        // AppWidgetProvider's own dispatch still runs after the when block, so an options
        // broadcast also reaches onAppWidgetOptionsChanged.
        super.onReceive(context, intent)
    }

    /**
     * Asks for page 1 with 20 items, choosing searchTagsKey from the default news setting. For
     * example, a default equal to Constants.EVENT_NAME_EURO sends europeanChampionshipSearchTags,
     * and any unmatched value falls back to allSportsSearchTags.
     */
    private fun obtainNewsList(context: Context) {
        val map: MutableMap<String, String> = ArrayMap()
        map["pageNo"] = "1"
        map["pageSize"] = "20"
        val preference = Settings.getInstance(NowSports.getAppContext())
        val defaultNews: String = preference.defaultNews
        if (TextUtils.equals("足球", defaultNews)) {
            map["searchTagsKey"] = "soccerAllSearchTags"
        } else if (TextUtils.equals(Constants.EVENT_NAME_EURO, defaultNews)) {
            map["searchTagsKey"] = "europeanChampionshipSearchTags"
        } else if (TextUtils.equals(Constants.EVENT_NAME_OLYMPIC, defaultNews)) {
            map["searchTagsKey"] = "olympic2024SearchTags"
        } else {
            map["searchTagsKey"] = "allSportsSearchTags"
        }
        Log.i("settings", "searchTagsKey = " + map["searchTagsKey"])

        launch {
            requestFlow({ ApiClient.api.getNewsList(map) }) {
                onStart {
                    showLoading(context)
                }
                onSuccess {
                    // An empty result keeps the previous rows instead of blanking the list.
                    if (it.isNotEmpty()) {
                        NewsListRemoteViewsFactory.refresh(it)
                    }
                }
                onError { _, _ ->
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.connection_fail_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                onComplete {
                    hideLoading(context)
                }
            }
        }
    }

    /**
     * Builds the layout when this provider instance has none. This happens when a broadcast
     * reaches a new receiver object that never ran onUpdate.
     */
    private fun getRemoteViews(context: Context) {
        if (remoteViews == null) {
            remoteViews = RemoteViews(context.packageName, R.layout.news_app_widget)
        }
    }

    internal fun showLoading(context: Context) {
        getRemoteViews(context)
        remoteViews!!.setViewVisibility(R.id.rl_progress_bar, View.VISIBLE)
        refreshWidget(context, remoteViews)
    }

    internal fun hideLoading(context: Context) {
        getRemoteViews(context)
        remoteViews!!.setViewVisibility(R.id.rl_progress_bar, View.GONE)
        refreshWidget(context, remoteViews, true)
    }

    /**
     * Pushes the views as a partial update to every instance of this widget, so only the actions
     * recorded on them are applied. With isRefreshList set, it also makes each list's factory run
     * onDataSetChanged.
     */
    private fun refreshWidget(context: Context, remoteViews: RemoteViews?, isRefreshList: Boolean = false) {
        val preference = Settings.getInstance(context)
        // app logo
        if (!TextUtils.equals(appLogoUrl, preference.appConfig.app_logo_url)) {
            // FutureTarget.get blocks, so the logo loads on a background thread. It is sent in its
            // own RemoteViews, apart from the loading views.
            thread {
                try {
                    val futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(
                            preference.appConfig.app_logo_url,
                        ).error(R.drawable.icon_app_logo)
                        .submit()
                    val bitmap = futureTarget.get()
                    if (null != bitmap) {
                        val logoViews = RemoteViews(context.packageName, R.layout.news_app_widget)
                        logoViews.setImageViewBitmap(R.id.iv_icon, bitmap)
                        val manager = AppWidgetManager.getInstance(context)
                        manager.partiallyUpdateAppWidget(
                            manager.getAppWidgetIds(ComponentName(context, NewsAppWidget::class.java)),
                            logoViews
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The URL is recorded before the load finishes, so a failed load is not retried until
            // the configured URL changes.
            appLogoUrl = preference.appConfig.app_logo_url
        }

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, NewsAppWidget::class.java)
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews)
        if (isRefreshList) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.lv_news_app_widget)
        }
    }

    companion object {
        private var appLogoUrl = ""
        /**
         * Same string as AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.
         */
        const val APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS"
        // 更新数据
        const val REFRESH_WIDGET = "com.obmemex.nowsports.REFRESH_WIDGET_NEWS"
        // 发生点击事件
        const val COLLECTION_VIEW_ACTION = "com.obmemex.nowsports.COLLECTION_VIEW_ACTION_NEWS"
        // 点击的额外信息
        const val COLLECTION_VIEW_EXTRA = "com.obmemex.nowsports.COLLECTION_VIEW_EXTRA_NEWS"
    }
}
