/*
 * Backs the match detail screen by wrapping each remote call in the inherited launchFlow, which
 * receives a request lambda and the caller's RetrofitCoroutineDsl callbacks. loadData alone adds
 * timed polling: an RxJava interval repeats either the live score or the fixture detail request,
 * and the resulting subscription is kept in the shared disposables container. That container is
 * emptied both when polling restarts and in onCleared, so at most one polling subscription from
 * this class stays active. The other fetch methods are one-shot calls with no state of their own.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LocalAd
import com.obmemex.nowsports.data.model.LocalAd1
import com.obmemex.nowsports.data.model.TeamFormation
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.match.EuroMatchPreview
import com.obmemex.nowsports.data.model.match.MatchPreview
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * ViewModel for match detail screen.
 * Handles auto-refresh, fixture detail, live score, ads, related news,
 * future fixtures, team players, team formations, and match preview API calls.
 */
class MatchDetailViewModel : BaseViewModel() {

    /**
     * Shared by loadData and onCleared. Clearing it disposes the interval subscription and stops
     * further polling ticks.
     */
    val disposables = CompositeDisposable()

    /**
     * Auto-refresh fixture data every 60s.
     * Uses live score API when match is in progress (statusId == 2 or
     * statusId == 3 with elapsed < 14400s), otherwise uses fixture detail API.
     */
    fun loadData(
        fixtureId: String,
        matchStatusId: Int,
        officialStartTime: Long,
        dsl: RetrofitCoroutineDsl<FixtureItem>.() -> Unit
    ) {
        // The status and start time are captured once per call. A match whose status changes keeps
        // using the same API choice until loadData is called again.
        val status = matchStatusId
        val officeStartTime = officialStartTime
        Timber.d(
            "-50 , loadDataFromUrl : fixtureId=%s, matchStatusId=%s, officialStartTime=%s",
            fixtureId, status, officeStartTime
        )

        // Disposes any earlier polling subscription before a new one starts, so repeated calls do
        // not stack timers that fire the same requests.
        disposables.clear()

        // An initial delay of 0 makes the first request fire right away, and later requests follow
        // every 60 seconds.
        val disposable = Observable.interval(0, 60, TimeUnit.SECONDS)
            .subscribe(
                { tick ->
                    val elapsed = (System.currentTimeMillis() - officeStartTime) / 1000
                    Timber.d("-30 , loadDataFromUrl : %s==%s", elapsed, status)
                    // With status 3, 10800 is below 14400 and selects live score, while 18000 (5
                    // hours) falls back to fixture detail. A start time in the future gives a
                    // negative elapsed value, which also counts as below the limit.
                    if (status == 2 || (status == 3 && elapsed < 14400)) {
                        getSoccerLiveScore(fixtureId, dsl)
                    } else {
                        getFixtureByFixtureId(fixtureId, dsl)
                    }
                },
                { error ->
                    Timber.d("-83 , loadDataFromUrl : %s", 33333)
                }
            )
        disposables.add(disposable)
    }

    fun getFixtureByFixtureId(
        fixtureId: String,
        dsl: RetrofitCoroutineDsl<FixtureItem>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getFixtureByFixtureId(fixtureId) },
            dsl
        )
    }

    /** Fetch live score and use the first entry of the returned list. */
    fun getSoccerLiveScore(
        fixtureId: String,
        dsl: RetrofitCoroutineDsl<FixtureItem>.() -> Unit
    ) {
        // Only the first list element is delivered. An empty list makes the indexing throw inside
        // the request lambda.
        launchFlow(
            { ApiClient.api.getSoccerLiveScore(fixtureId)[0] },
            dsl
        )
    }

    /** Fetch local ad banners for match detail screen. */
    fun getMatchDetailLocalAd(
        dsl: RetrofitCoroutineDsl<List<LocalAd>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getMatchDetailLocalAd() },
            dsl
        )
    }

    /** Fetch local AR ad banners for match detail screen. */
    fun getMatchDetailLocalARAd(
        dsl: RetrofitCoroutineDsl<List<LocalAd1>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getMatchDetailLocalARAd() },
            dsl
        )
    }

    fun getRelatedNewsList(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getRelatedNewsList(map) },
            dsl
        )
    }

    fun getFutureFixtureList(
        teamId: String,
        matchStatusId: Int,
        limit: Int,
        dsl: RetrofitCoroutineDsl<List<FixtureItem>>.() -> Unit
    ) {
        // teamId, matchStatusId and limit reach the API call unchanged, and the whole returned
        // list goes to dsl.
        launchFlow(
            { ApiClient.api.getFutureFixtureList(teamId, matchStatusId, limit) },
            dsl
        )
    }

    fun getMatchPreviewByFixtureId(
        fixtureId: String,
        dsl: RetrofitCoroutineDsl<List<MatchPreview>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getMatchPreviewByFixtureId(fixtureId) },
            dsl
        )
    }

    fun getWorldCupMatchPreview(
        dsl: RetrofitCoroutineDsl<List<EuroMatchPreview>>.() -> Unit
    ) {
        // Uses the same EuroMatchPreview result type as getEuroMatchPreview, so both can share one
        // callback shape.
        launchFlow(
            { ApiClient.api.getWorldCupMatchPreview() },
            dsl
        )
    }

    fun getEuroMatchPreview(
        dsl: RetrofitCoroutineDsl<List<EuroMatchPreview>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getEuroMatchPreview() },
            dsl
        )
    }

    fun getTeamPlayer(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<TeamFormation>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getTeamPlayer(map) },
            dsl
        )
    }

    fun getTeamFormation(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<TeamFormation>>.() -> Unit
    ) {
        launchFlow(
            { ApiClient.api.getTeamFormation(map) },
            dsl
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup so that polling cannot outlive the ViewModel.
        disposables.clear()
    }
}
