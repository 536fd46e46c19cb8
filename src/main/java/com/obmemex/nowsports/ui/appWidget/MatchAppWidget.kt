/*
 * Shows a list of fixtures for one chosen league or country in a home-screen widget, with a league
 * picker that can be toggled in its place. onUpdate wires the click intents and list adapters for
 * each widget id, applies the default league, then calls obtainMatchList. obtainMatchList builds
 * the query from the companion's leagueId and countryCode, fetches fixtures, groups and sorts
 * them, and hands them to ListRemoteViewsFactory. refreshWidget then pushes partial updates to
 * every instance. The system may create a new provider object for each broadcast, so state that
 * must last across broadcasts lives in the companion object, and getRemoteViews must run before
 * any remoteViews!! use.
 */
package com.obmemex.nowsports.ui.appWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import com.obmemex.nowsports.services.ScreenReceiver
import com.obmemex.nowsports.ui.MatchCenterActivity
import com.obmemex.nowsports.ui.NBAFixtureActivity
import com.obmemex.nowsports.ui.SplashActivity
import com.obmemex.nowsports.updateAppWidgetCount
import com.obmemex.nowsports.util.ActivityUtils
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.Tools

import euro.pccw.view.NowSports
import euro.pccw.view.R

import java.util.ArrayList
import java.util.Date

import kotlin.concurrent.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * MainScope makes launch run on the main dispatcher unless another dispatcher is given, as
 * setAlarm does with Dispatchers.IO.
 */
class MatchAppWidget  : AppWidgetProvider(), CoroutineScope by MainScope() {

    companion object {
        /**
         * Kept in the companion so that a later provider object can still unregister the receiver
         * that an earlier one registered.
         */
        private var screenReceiver: ScreenReceiver? = null
        /**
         * The value "all" makes obtainMatchList send no leagueId filter. It is null while a
         * country is selected, and the value "777622002" switches to the basketball endpoint.
         */
        @JvmField
        var leagueId: String? = "all"
        /**
         * When this is non-null and non-empty it takes priority over leagueId in the query map.
         */
        private var countryCode: String? = "england"

        /**
         * Tracks whether the league picker is showing instead of the match list. SHOW_LEAGUE_LIST
         * toggles it, and onUpdate, hideLoading and a league pick reset it to false.
         */
        private var isShowLeagueList:Boolean = false

        const val REFRESH_WIDGET = "com.obmemex.nowsports.REFRESH_WIDGET_MATCH"
        const val REFRESH_WIDGET_AUTO = "com.obmemex.nowsports.REFRESH_WIDGET_MATCH_AUTO"
        const val SHOW_LEAGUE_LIST = "com.obmemex.nowsports.SHOW_LEAGUE_LIST"

        const val COLLECTION_VIEW_ACTION= "com.obmemex.nowsports.COLLECTION_VIEW_ACTION_MATCH"
        /**
         * The fixture parcel is read from a bundle wrapped under
         * "com.obmemex.nowsports.WRAPPED_BUNDLE", not directly from the intent extras.
         */
        const val COLLECTION_VIEW_EXTRA= "com.obmemex.nowsports.COLLECTION_VIEW_EXTRA_MATCH"

        const val COLLECTION_VIEW_ACTION_LEAGUE_LIST= "com.obmemex.nowsports.COLLECTION_VIEW_ACTION_MATCH_LEAGUE_LIST"
        /**
         * Holds the index of the clicked league row, which is looked up in
         * settings.matchCenterLeague.
         */
        const val COLLECTION_VIEW_EXTRA_LEAGUE_LIST= "com.obmemex.nowsports.COLLECTION_VIEW_EXTRA_MATCH_LEAGUE_LIST"

        /**
         * Holds the pending delayed refresh. setAlarm replaces it and onDisabled cancels it.
         */
        private var job: Job? = null
        /**
         * Time of the last manual refresh tap, used for the one-second debounce in REFRESH_WIDGET.
         */
        private var lastTime: Long = 0
        /**
         * onUpdate sets this to true every time, so setDefaultLeague reapplies the default league
         * on each update rather than only once per process.
         */
        private var isFirst = true
        /**
         * The logo URL last handed to the download thread. refreshWidget compares it with the
         * config so the logo is fetched only when the URL changes.
         */
        private var appLogoUrl = ""

        /**
         * Handled in onReceive so that a resize rebuilds that widget through onUpdate.
         */
        const val APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS"
    }

    /**
     * 2 * 60 * 1000 = 120000 ms, so the auto-refresh loop runs every two minutes.
     */
    private val UPDATE_RATE: Long = (2 * 60 * 1000).toLong()

    /**
     * A per-object builder that collects view changes until refreshWidget applies them. onUpdate
     * overwrites it for each id, so the last id's views remain afterwards.
     */
    private var remoteViews: RemoteViews? = null

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        isFirst = true
        isShowLeagueList = false
        for (appWidgetId in appWidgetIds) {
            remoteViews = RemoteViews(context.packageName, R.layout.match_app_widget)

            val thisWidget = ComponentName(context, MatchAppWidget::class.java)

            //1.refresh
            val refreshIntent = Intent().setAction(REFRESH_WIDGET)
            // The explicit component makes the broadcast come back to this provider's onReceive.
            refreshIntent.component = thisWidget
            // Every PendingIntent here uses request code 0. Refresh and title intents stay
            // distinct only because their actions differ.
            val refreshPendingIntent = getPendingIntent(context, refreshIntent)
            remoteViews!!.setOnClickPendingIntent(R.id.tv_refresh, refreshPendingIntent)

            //2.title
            val showLeagueIntent = Intent().setAction(SHOW_LEAGUE_LIST)
            showLeagueIntent.component = thisWidget
            val showLeaguePendingIntent = getPendingIntent(context, showLeagueIntent)
            remoteViews!!.setOnClickPendingIntent(R.id.rl_title, showLeaguePendingIntent)

            //3.match item click
            // Set listview
            val serviceIntent = Intent(context, ListWidgetService::class.java)
            remoteViews!!.setRemoteAdapter(R.id.lv_match_app_widget, serviceIntent)
            // The empty view is shown whenever the match adapter reports no rows, for example
            // after ListRemoteViewsFactory.refresh gets an empty list.
            remoteViews!!.setEmptyView(R.id.lv_match_app_widget, R.id.tv_empty_match_app_widget)
            val openMainIntent = Intent(context, MatchAppWidget::class.java)
            openMainIntent.setAction(COLLECTION_VIEW_ACTION)
            openMainIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Extras do not count toward PendingIntent identity, so turning the intent, with its
            // widget id, into its data URI gives each widget its own template. Fill-in intents
            // from the list rows merge into this template.
            openMainIntent.data = Uri.parse(openMainIntent.toUri(Intent.URI_INTENT_SCHEME))
            remoteViews!!.setPendingIntentTemplate(R.id.lv_match_app_widget, getPendingIntent(context, openMainIntent))

            //4.league list
            val serviceIntent2 = Intent(context, LeagueListWidgetService::class.java)
            // Unlike the match list, the league list has no empty view.
            remoteViews!!.setRemoteAdapter(R.id.lv_league, serviceIntent2)
            val openMainIntent2 = Intent(context, MatchAppWidget::class.java)
            openMainIntent2.setAction(COLLECTION_VIEW_ACTION_LEAGUE_LIST)
            openMainIntent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            openMainIntent2.data = Uri.parse(openMainIntent2.toUri(Intent.URI_INTENT_SCHEME))
            remoteViews!!.setPendingIntentTemplate(R.id.lv_league, getPendingIntent(context, openMainIntent2))

            // A full update here. Later calls use partiallyUpdateAppWidget, which keeps these
            // click bindings.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)

        //load default league
        setDefaultLeague(context)
        
        // Runs after setDefaultLeague so the first query already uses the default league or
        // country.
        obtainMatchList(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        //Save match widget count
        updateAppWidgetCount("matchAppWidgetNumber", true)
    }

    /**
     * Called when the last instance is removed. It stops the two-minute loop and drops the screen
     * receiver, so nothing refreshes with no widget on screen.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        job?.cancel()
        job = null
        unRegisterScreenReceiver()
        //Save match widget count
        updateAppWidgetCount("matchAppWidgetNumber")
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Logs every action received, including the standard widget broadcasts.
        Timber.d("-111 , onUpdate action: %s", action)
        if (action != null) {
            when (action) {
                //widget size change callback
                APPWIDGET_UPDATE_OPTIONS -> {
                    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                    // Rebuilds only the resized widget id. onUpdate also resets the league picker
                    // and refetches.
                    onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
                }

                SHOW_LEAGUE_LIST -> {
                    getRemoteViews(context)
                    // The list and the flag flip together. Showing the picker notifies only
                    // lv_league, and hiding it does a plain refresh with no list notification.
                    if (!isShowLeagueList){
                        remoteViews!!.setViewVisibility(R.id.lv_league, View.VISIBLE)
                        remoteViews!!.setViewVisibility(R.id.fl_match, View.GONE)

                        //find league
                        val settings = Settings.getInstance(context)
                        // Each row label follows the same rule as the title: the country name for
                        // country entries and the league name otherwise. Row order therefore
                        // matches settings.matchCenterLeague, which
                        // COLLECTION_VIEW_ACTION_LEAGUE_LIST relies on.
                        val list = settings.matchCenterLeague
                        val mList: ArrayList<String> = ArrayList()
                        for (i in list.indices) {
                            val item =
                                list[i]
                            if (item.countryCode != null) {
                                mList.add(item.countryName)
                            } else {
                                mList.add(item.leagueName)
                            }
                        }
                        LeagueListRemoteViewsFactory.refreshLeagueList(mList)
                        refreshWidget(context, remoteViews,isRefreshList = false,isRefreshLeagueList = true)
                    }
                    else{
                        remoteViews!!.setViewVisibility(R.id.lv_league, View.GONE)
                        remoteViews!!.setViewVisibility(R.id.fl_match, View.VISIBLE)
                        refreshWidget(context, remoteViews)
                    }
                    // Flipped after the branch, so the branch always sees the state before the
                    // tap.
                    isShowLeagueList = !isShowLeagueList

                }

                COLLECTION_VIEW_ACTION_LEAGUE_LIST -> {
                    // Falls back to 0, the first settings entry, when the extra is missing. The
                    // index is only meaningful while the settings list keeps the order the picker
                    // was built from.
                    val viewIndex = intent.getIntExtra(
                        COLLECTION_VIEW_EXTRA_LEAGUE_LIST,
                        0
                    )
                    val settings = Settings.getInstance(context)
                    val list = settings.matchCenterLeague
                    val item =
                        list[viewIndex]
                    // Country and league are mutually exclusive. Setting one clears the other, so
                    // obtainMatchList sends exactly one filter.
                    if (item.countryCode != null) {
                        countryCode = item.countryCode
                        leagueId = null
                    } else {
                        countryCode = null
                        leagueId = item.leagueId
                    }
                    getRemoteViews(context)
                    var title = item.leagueName
                    if(item.countryCode != null)
                        title = item.countryName

                    remoteViews!!.setTextViewText(R.id.tv_title_app_widget, title)

                    remoteViews!!.setViewVisibility(R.id.lv_league, View.GONE)
                    remoteViews!!.setViewVisibility(R.id.fl_match, View.VISIBLE)
                    // Closes the picker on screen before the fetch, so the new title shows while
                    // loading.
                    refreshWidget(context, remoteViews)
                    isShowLeagueList = false

                    // Fetches for the new selection. This also restarts the two-minute timer from
                    // now.
                    obtainMatchList(context)
                }

                COLLECTION_VIEW_ACTION-> {

                    val bundle = intent.getBundleExtra("com.obmemex.nowsports.WRAPPED_BUNDLE")
                    var fixtureItem: FixtureItem? = null
                    if (bundle != null) {
                        fixtureItem = bundle.getParcelable(COLLECTION_VIEW_EXTRA)
                    }

                    if (fixtureItem != null) {
                        // When ActivityUtils reports no top activity, the fixture goes through
                        // SplashActivity instead of opening a detail screen directly.
                        if (ActivityUtils.getTopActivity() == null) {
                            SplashActivity.startForAppWidget(context, fixtureItem)
                        } else {
                            // This league id routes to the basketball screen, which takes only
                            // fixtureId. Every other fixture opens MatchCenterActivity with the
                            // whole item.
                            if ("777622002" == fixtureItem.leagueId) {
                                //basketball
                                NBAFixtureActivity.startForAppWidget(context, fixtureItem.fixtureId)
                            } else {
                                MatchCenterActivity.startForAppWidget(
                                    context,
                                    fixtureItem
                                )
                            }
                        }
                    }

                }
                REFRESH_WIDGET_AUTO -> {
                    obtainMatchList(context)
                }
                REFRESH_WIDGET -> {

                    //prevent repeat click
                    val currentTime = System.currentTimeMillis()
                    // lastTime is updated even on ignored taps, so only a pause of more than 1000
                    // ms lets a tap through. Taps at 0, 600 and 1200 ms fetch once, because 600
                    // and 1200 each follow the previous tap by only 600 ms.
                    if (currentTime - lastTime > 1000) {
                        //update
                        obtainMatchList(context)
                    }
                    lastTime = currentTime
                    
                }
            }
        }
        // The base class still routes standard broadcasts, such as APPWIDGET_UPDATE, to onUpdate
        // and the other callbacks.
        super.onReceive(context, intent)
    }

    /**
     * Every entry with IsDefault() is applied in list order, so with several defaults the last one
     * wins. With none, leagueId and countryCode keep their previous values.
     */
    private fun setDefaultLeague(context: Context) {
        if (isFirst) {
            isFirst = false

            val settings = Settings.getInstance(context)

            val list = settings.matchCenterLeague

            for (i in list.indices) {
                val item = list[i]
                if (item.IsDefault()) {
                    leagueId = item.leagueId
                    countryCode = item.countryCode
                    getRemoteViews(context)
                    var title = item.leagueName
                    if(item.countryCode != null)
                        title = item.countryName

                    remoteViews!!.setTextViewText(R.id.tv_title_app_widget, title)
                    refreshWidget(context, remoteViews)
                }
            }

        }
    }


    /**
     * From API 31 a mutability flag is required. FLAG_MUTABLE lets the list rows' fill-in intents
     * add their extras to the template. Before S, FLAG_UPDATE_CURRENT makes a matching
     * PendingIntent take the new extras.
     */
    private fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
        val flags: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context,0,intent,flags)
    }


    //schedule the next refresh
    private fun setAlarm(context: Context) {
        // Unregistering first keeps exactly one screen receiver registered however often the timer
        // is rescheduled.
        unRegisterScreenReceiver()
        registerScreenReceiver()
        // Cancelling the previous job keeps only one pending refresh. Without it, each fetch would
        // add another two-minute chain.
        if (job != null) job!!.cancel()
        job = launch(Dispatchers.IO) {
            delay(UPDATE_RATE)
            // obtainMatchList calls setAlarm again, which forms the repeating loop. Its own launch
            // still posts the network work to the main scope.
            obtainMatchList(context)
        }
        job!!.start()
    }

    //register screen receiver
    private fun registerScreenReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)

        screenReceiver = ScreenReceiver()
        // From Android 14, for apps targeting it, receivers registered at runtime must declare
        // whether they are exported. Screen on/off are system broadcasts, so a not-exported
        // receiver still gets them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            NowSports.getAppContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Registered on the application context rather than the provider's context, so the
            // registration outlives this short-lived provider object.
            NowSports.getAppContext().registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }
        else {
            NowSports.getAppContext().registerReceiver(screenReceiver, intentFilter)
        }
    }

    private fun unRegisterScreenReceiver() {
        if (screenReceiver != null) {
            // Only a receiver this code registered is unregistered, and the field is cleared so a
            // repeated call does nothing.
            NowSports.getAppContext().unregisterReceiver(screenReceiver)
            screenReceiver = null
        }
    }

    //get data
    private fun obtainMatchList(context: Context) {
        getRemoteViews(context)
        // The timer is rescheduled before the request, so the loop continues even when this fetch
        // fails.
        setAlarm(context)
        
        // The range runs from today's date in Constants.SDF_SIMPLE format to the value of
        // Tools.addDay(1).
        val map: MutableMap<String, String> = ArrayMap()
        map["fromDate"] = fromDate
        map["toDate"] = toDate
        // With countryCode "england", the query sends country=england and no leagueId. With
        // countryCode null and leagueId "all", it sends neither, so there is no filter.
        if (countryCode != null && !TextUtils.isEmpty(
                countryCode
            )
        ) {
            map["country"] = if (countryCode != null) countryCode!! else ""
        } else if ("all" != leagueId) {
            map["leagueId"] = if (leagueId != null) leagueId!! else ""
        }
        
        launch {
            // The lambda reads leagueId when requestFlow runs it, while map was built beforehand.
            val request1: suspend () -> List<FixtureItem> = {
                if (leagueId != "777622002") {
                    ApiClient.api.getFixtureList(map)
                }
                else {
                    // Basketball fixtures come from a separate endpoint and are converted, so the
                    // same FixtureItem sorting and list factory handle them.
                    val nbaFixtureList = ApiClient.api.getBasketballFixtureList(map)
                    val list: MutableList<FixtureItem> = ArrayList()
                    for (item in nbaFixtureList) {
                        list.add(FixtureItem.convertFromNBAFixture(item))
                    }
                    list
                }
            }
    

            // showLoading is tied to onStart and hideLoading to onComplete. The spinner and the
            // list notification depend on requestFlow invoking these callbacks.
            request1.requestFlow {
                onStart {
                    showLoading(context)
                }
                onSuccess {

                    // Status 2 comes first, oldest start first, then status 1 in the same order,
                    // then every other status newest first. In-play at 19:00 and 18:00, upcoming
                    // at 21:00 and finished at 12:00 and 15:00 become 18:00, 19:00, 21:00, 15:00,
                    // 12:00.
                    if (it.isNotEmpty()) {
                        //sort
                        //Second filter grouping
                        val mArrayList2: MutableList<FixtureItem> = java.util.ArrayList()
    
                        //inplay matches
                        val mArrayList21: MutableList<FixtureItem> = java.util.ArrayList()
                        for (item in it) {
                            if (item.matchStatusId == 2) {
                                mArrayList21.add(item)
                            }
                        }
                        if (mArrayList21.size != 0) {
                            mArrayList21.sortWith(order1())
                            mArrayList2.addAll(mArrayList21)
                        }

                        //upcoming matches
                        val mArrayList22: MutableList<FixtureItem> = java.util.ArrayList()
                        for (item in it) {
                            if (item.matchStatusId == 1) {
                                mArrayList22.add(item)
                            }
                        }
                        if (mArrayList22.size != 0) {
                            mArrayList22.sortWith(order1())
                            mArrayList2.addAll(mArrayList22)
                        }
    
                        //result matches
                        val mArrayList23: MutableList<FixtureItem> = java.util.ArrayList()
                        for (item in it) {
                            if (item.matchStatusId != 1 && item.matchStatusId != 2) {
                                mArrayList23.add(item)
                            }
                        }
                        if (mArrayList23.size != 0) {
                            mArrayList23.sortWith(order())
                            mArrayList2.addAll(mArrayList23)
                        }
                        
                        // This only stores the data. The list redraws when hideLoading notifies
                        // lv_match_app_widget.
                        ListRemoteViewsFactory.refresh(mArrayList2)
                    } else {
                        ListRemoteViewsFactory.refresh(java.util.ArrayList())
                    }
                }
                // On failure only a toast is shown. The factory keeps its previous fixtures and
                // the list is not cleared.
                onError { code, msg ->
                    Toast.makeText(
                        context, context.resources
                            .getString(R.string.connection_fail_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                onComplete {
                    hideLoading(context)
                }
            }
        }
    }

    //refresh list
    private fun requestWorkManager(context: Context) {
        val request = OneTimeWorkRequest.Builder(UpdateMatchWidgetWorker::class.java)
            .build()
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "UpdateMatchWidgetWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
            .enqueue()
    }

    //get start time
    private val fromDate: String
        get() = Constants.SDF_SIMPLE.format(Date().time)

    //get end time
    private val toDate: String
        get() = Tools.addDay(1)

    //sort
    fun order(): Comparator<FixtureItem> {
        // Newest start time first, with ties broken by fixtureId descending, so the order is
        // stable across refreshes.
        return Comparator<FixtureItem> { o1, o2 ->
            var compare: Int = o2.officialStartTime.compareTo(o1.officialStartTime)
            if (compare == 0) {
                compare = o2.fixtureId.compareTo(o1.fixtureId)
            }
            compare
        }
    }

    /**
     * Oldest start time first, with ties broken by fixtureId ascending, so the next kick-off sits
     * on top.
     */
    fun order1(): Comparator<FixtureItem> {
        return Comparator<FixtureItem> { o1, o2 ->
            var compare: Int = o1.officialStartTime.compareTo(o2.officialStartTime)
            if (compare == 0) {
                compare = o1.fixtureId.compareTo(o2.fixtureId)
            }
            compare
        }
    }

    /**
     * Reuses this object's views so changes pile up. A provider object created for a new broadcast
     * starts from an empty RemoteViews.
     */
    private fun getRemoteViews(context: Context){
        if(remoteViews == null)
            remoteViews = RemoteViews(context.packageName, R.layout.match_app_widget)
    }

    fun showLoading(context: Context) {
        getRemoteViews(context)
        remoteViews!!.setViewVisibility(R.id.rl_progress_bar, View.VISIBLE)
        refreshWidget(context,remoteViews)
    }

    /**
     * Besides hiding the spinner, this closes the league picker, so any completed fetch returns
     * the widget to the match list.
     */
    fun hideLoading(context: Context) {
        getRemoteViews(context)
        remoteViews!!.setViewVisibility(R.id.rl_progress_bar, View.GONE)

        remoteViews!!.setViewVisibility(R.id.lv_league, View.GONE)
        remoteViews!!.setViewVisibility(R.id.fl_match, View.VISIBLE)
        isShowLeagueList = false

        // Notifying the list makes it reload rows from ListRemoteViewsFactory after refresh stored
        // the new data.
        refreshWidget(context, remoteViews, isRefreshList = true)
    }

    /**
     * Applies remoteViews to every instance of this widget, not only the one that triggered the
     * call. The flags choose which list adapters are told to reload.
     */
    private fun refreshWidget(context: Context, remoteViews: RemoteViews?, isRefreshList: Boolean = false, isRefreshLeagueList: Boolean = false) {
        val settings = Settings.getInstance(context)
        if (!TextUtils.equals(appLogoUrl,settings.appConfig.app_logo_url))
        {
            // Glide's submit().get() blocks until the image loads, so it runs on a separate thread
            // rather than the broadcast thread.
            thread {
                try {
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(settings.appConfig.app_logo_url)
                        .error(R.drawable.icon_app_logo)
                        .submit()
                        .get()
                    if (bitmap != null) {
                        // A fresh RemoteViews carrying only the bitmap, so this partial update
                        // changes just the icon and nothing else.
                        val logoViews = RemoteViews(context.packageName, R.layout.match_app_widget)
                        logoViews.setImageViewBitmap(R.id.iv_icon, bitmap)
                        val manager = AppWidgetManager.getInstance(context)
                        manager.partiallyUpdateAppWidget(
                            manager.getAppWidgetIds(ComponentName(context, MatchAppWidget::class.java)),
                            logoViews
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Recorded as soon as the thread starts, not after it succeeds, so a failed download
            // is not retried until the configured URL changes.
            appLogoUrl = settings.appConfig.app_logo_url
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetComponent = ComponentName(context,MatchAppWidget::class.java)

        // Partially updating every id of this component applies these views to every instance of
        // this widget.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(appWidgetComponent), remoteViews)

        // Only hideLoading passes true, so the match list reloads once per completed fetch.
        if (isRefreshList){
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetManager.getAppWidgetIds(appWidgetComponent),
                R.id.lv_match_app_widget
            )
        }

        if (isRefreshLeagueList){
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetManager.getAppWidgetIds(appWidgetComponent),
                R.id.lv_league
            )
        }
    }
}
