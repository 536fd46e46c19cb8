/*
 * An IntentService that, each time it is started, launches five independent network loads through
 * requestFlow and stores each successful result on appSettings. Team and player entries get their
 * bookmark flag set from the saved bookmark lists before they are stored. The loads run as
 * coroutines in a MainScope, so onHandleIntent only launches them and returns without waiting, and
 * results arrive later in any order. Callers start the service through the companion start method.
 */
package com.obmemex.nowsports.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.obmemex.nowsports.appSettings
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import com.obmemex.nowsports.util.Settings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class BackgroundData : IntentService("BackgroundData"), CoroutineScope {

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing load does not cancel
     * the others.
     */
    private val mainScope: CoroutineScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        Timber.d("-28, onCreate:%s",0);
    }

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("-32, onHandleIntent:%s",1);
        loadTeamsList()
        loadPlayerList()
        loadMatchCenterLeague()
        loadStandingLeague()
        loadOlympicStandingCount()
    }

    private fun loadTeamsList() = launch {
        requestFlow({ ApiClient.api.getTeamProfile() }) {
            onSuccess { data ->
                val bookmarkList = Settings(baseContext).getBookmarkList(false)
                // Each entry's bookmark flag is set in place according to whether the list from
                // getBookmarkList(false) contains it, which relies on that type's equals.
                appSettings.teamList = data.map {
                    it.list.forEach { info ->
                        info.bookmark = bookmarkList.contains(info)
                    }
                    it
                }
                // Only English and Spanish teams go into the flat team info list
                appSettings.teamInfoList = data
                    .filter { it.category == "england" || it.category == "spain" }
                    .flatMap { it.list }
                Timber.d("-80, loadTeamsList:%s", 1);
            }
        }
    }

    private fun loadPlayerList() = launch {
        requestFlow({ ApiClient.api.getPlayerProfile() }) {
            onSuccess { data ->
                val bookmarkList = Settings(baseContext).getBookmarkList(true)
                // This works as in loadTeamsList, but the bookmarks come from
                // getBookmarkList(true).
                appSettings.playerList = data.map {
                    it.list.forEach { info ->
                        info.bookmark = bookmarkList.contains(info)
                    }
                    it
                }
                Timber.d("-55, loadPlayerList:%s", 2);
            }
        }
    }

    private fun loadMatchCenterLeague() = launch {
        requestFlow({ ApiClient.api.getMatchCenterLeague() }) {
            onSuccess {
                appSettings.matchCenterLeague = it
                Timber.d("-116, loadMatchCenterLeague:%s", 3);
            }
        }
    }

    private fun loadStandingLeague() = launch {
        requestFlow({ ApiClient.api.getStandingLeague() }) {
            onSuccess {
                appSettings.standingLeague = it
                Timber.d("-132, loadStandingLeague:%s", 4);
            }
        }
    }

    private fun loadOlympicStandingCount() = launch {
        requestFlow({ ApiClient.api.olympicApiServices.getOlympicTodayStanding() }) {
            onSuccess {
                // Only the count from the Olympic response is kept.
                appSettings.olympicStandingCount = it.count
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BackgroundData::class.java)
            context.startService(intent)
        }
    }

    /**
     * Every launch in this class uses this context, so the coroutines run on the main dispatcher
     * under mainScope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

}
