/*
 * Wraps requests for fixtures, fixture dates, team info and match-center ads, each passing a
 * lambda around an ApiClient.api call plus the caller's RetrofitCoroutineDsl block to launchFlow
 * from BaseViewModel. The methods share no state.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LocalAd
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class WorldMatchViewModel : BaseViewModel() {

    /**
     * The map reaches the API call unchanged; the request runs inside the lambda given to
     * launchFlow, not here.
     */
    fun getFixtureList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<MutableList<FixtureItem>>.() -> Unit) =
        launchFlow({ ApiClient.api.getFixtureList(map) }, dsl)

    fun getFixtureDateList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<MutableList<Long>>.() -> Unit) =
        launchFlow({ ApiClient.api.getFixtureDateList(map) }, dsl)

    fun getWorldCupTeamInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroTeamInfo>>.() -> Unit) = launchFlow({ ApiClient.api.getWorldCupTeamInfo() }, dsl)

    fun getEuroTeamInfo(dsl: RetrofitCoroutineDsl<MutableList<EuroTeamInfo>>.() -> Unit) = launchFlow({ ApiClient.api.getEuroTeamInfo() }, dsl)

    fun getMatchCenterLocalAd(dsl: RetrofitCoroutineDsl<MutableList<LocalAd>>.() -> Unit) = launchFlow({ ApiClient.api.getMatchCenterLocalAd() }, dsl)

}
