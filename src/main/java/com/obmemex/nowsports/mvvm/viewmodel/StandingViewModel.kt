/*
 * Wraps each standings, player, fixture and banner request from ApiClient.api in a lambda and
 * hands it, along with the caller's RetrofitCoroutineDsl builder, to the inherited launchFlow.
 * This class keeps no state of its own, so its methods can be called in any order.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LocalAd1
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.Player
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class StandingViewModel : BaseViewModel() {
    /**
     * The map goes to the API call unchanged, and the result is typed as a list of Standing lists.
     */
    fun getTodayStandings(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<List<Standing>>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getTodayStandings(map) },
        dsl
    )

    fun getTodayScorerStandings(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<List<Standing>>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getTodayScorerStandings(map) },
        dsl
    )

    /**
     * Shares the EuroPlayerInfo list type with getEuroPlayerInfo, so both can be handled the same
     * way.
     */
    fun getWorldCupPlayerInfo(
        dsl: RetrofitCoroutineDsl<List<EuroPlayerInfo>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getWorldCupPlayerInfo() },
        dsl
    )

    fun getEuroPlayerInfo(dsl: RetrofitCoroutineDsl<List<EuroPlayerInfo>>.() -> Unit) =
        launchFlow(
            { ApiClient.api.getEuroPlayerInfo() },
            dsl
        )

    fun getPlayerInfo(
        leagueId: String,
        dsl: RetrofitCoroutineDsl<List<Player>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getPlayerInfo(leagueId) },
        dsl
    )

    /**
     * This is the only method whose result type is a MutableList.
     */
    fun getBasketballFixtureList(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<MutableList<NBAFixture>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getBasketballFixtureList(map) },
        dsl
    )

    /**
     * Only a season id is sent, with no query map.
     */
    fun getNBAStanding(
        seasonId: String,
        dsl: RetrofitCoroutineDsl<List<Standing>>.() -> Unit
    ) = launchFlow(
        { ApiClient.api.getNBAStanding(seasonId) },
        dsl
    )

    fun getF1Banner(dsl: RetrofitCoroutineDsl<List<LocalAd1>>.() -> Unit) = launchFlow(
        { ApiClient.api.getF1Banner() },
        dsl
    )

    fun getF1Standing(dsl: RetrofitCoroutineDsl<List<Standing>>.() -> Unit) = launchFlow(
        { ApiClient.api.getF1Standing() },
        dsl
    )

    /**
     * Follows the same pattern as getTodayStandings, but with FixtureItem results.
     */
    fun getFixtureList(
        map: Map<String, String>,
        dsl: RetrofitCoroutineDsl<List<FixtureItem>>.() -> Unit
    ) = launchFlow({ ApiClient.api.getFixtureList(map) }, dsl)
}
