/*
 * Exposes team, player, news and fixture requests to the UI: each method wraps one ApiClient.api
 * call in a lambda and passes it, with the caller's RetrofitCoroutineDsl block, to launchFlow from
 * BaseViewModel. The class holds no state of its own, so the methods can be called in any order,
 * and the caller sets up handling of each request through the block it passes in.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.PlayerInfo
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.match.MatchFixture
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class TeamInfoViewModel : BaseViewModel() {

    /**
     * Unlike the other methods, dsl receives the RetrofitCoroutineDsl as an ordinary parameter
     * rather than as a receiver, so callers refer to it explicitly (it) instead of as this.
     */
    fun getPlayerByPlayerId(playerId: String, teamId: String, dsl: (RetrofitCoroutineDsl<MutableList<PlayerInfo>>) -> Unit) {
        launchFlow({ ApiClient.api.getPlayerByPlayerId(playerId, teamId) }, dsl)
    }

    fun getRelatedNewsList(params: Map<String, String>, block: RetrofitCoroutineDsl<MutableList<SportsNews>>.() -> Unit) {
        launchFlow({ ApiClient.api.getRelatedNewsList(params) }, block)
    }

    fun getWorldCupTeamInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroTeamInfo>>.() -> Unit) {
        launchFlow({ ApiClient.api.getWorldCupTeamInfo() }, dsl)
    }

    fun getEuroTeamInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroTeamInfo>>.() -> Unit) {
        launchFlow({ ApiClient.api.getEuroTeamInfo() }, dsl)
    }

    fun getWorldCupPlayerInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroPlayerInfo>>.() -> Unit) {
        launchFlow({ ApiClient.api.getWorldCupPlayerInfo() }, dsl)
    }

    fun getEuroPlayerInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroPlayerInfo>>.() -> Unit) {
        launchFlow({ ApiClient.api.getEuroPlayerInfo() }, dsl)
    }

    /*
    篮球的赛事数据接口返回数据
     */
    fun getBasketballFixtureList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<MutableList<NBAFixture>>.() -> Unit) {
        launchFlow({ ApiClient.api.getBasketballFixtureList(map) }, dsl)
    }

    fun getRecentFixtureList(teamId: String, block: RetrofitCoroutineDsl<MutableList<MatchFixture>>.() -> Unit) {
        // teamId is sent together with the fixed arguments 3 and 5, which callers cannot change
        // through this method.
        launchFlow({ ApiClient.api.getRecentFixtureList(teamId, 3, 5) }, block)
    }

    fun getFutureFixtureList(teamId: String, block: RetrofitCoroutineDsl<MutableList<FixtureItem>>.() -> Unit) {
        // Same pattern as getRecentFixtureList, but with the fixed arguments 1 and 10 and a
        // FixtureItem result type instead of MatchFixture.
        launchFlow({ ApiClient.api.getFutureFixtureList(teamId, 1, 10) }, block)
    }
}
