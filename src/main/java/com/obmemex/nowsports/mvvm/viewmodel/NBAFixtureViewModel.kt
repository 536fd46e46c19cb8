/*
 * Fetches basketball data for one fixture id. One method requests the fixture itself and the other
 * its list of player statistics. Each passes its API call and the caller's DSL block to the
 * inherited launchFlow.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.PlayerStatistic
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class NBAFixtureViewModel:BaseViewModel() {
    fun getBasketballFixtureByFixtureId(fixtureId: String,dsl: RetrofitCoroutineDsl<NBAFixture>.() -> Unit){
        launchFlow({ApiClient.api.getBasketballFixtureByFixtureId(fixtureId)},dsl)
    }
    fun getBasketballPlayerStatistic(fixtureId: String, dsl: RetrofitCoroutineDsl<List<PlayerStatistic>>.() -> Unit){
        launchFlow({ApiClient.api.getBasketballPlayerStatistic(fixtureId)},dsl)
    }
}
