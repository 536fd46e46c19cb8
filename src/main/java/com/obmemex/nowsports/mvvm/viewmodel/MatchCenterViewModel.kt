/*
 * Gives screens one entry point per match-center request: each method wraps a single ApiClient.api
 * call in a lambda and passes it, with the caller's RetrofitCoroutineDsl block, to the inherited
 * launchFlow. The class keeps no state of its own, so the calls are independent of one another.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.Program
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class MatchCenterViewModel : BaseViewModel() {
    fun getFixtureList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<List<FixtureItem>>.() -> Unit) {
        // The request is passed as a lambda rather than called here, so it runs only if launchFlow
        // invokes it; the map is forwarded unchanged.
        launchFlow({ ApiClient.api.getFixtureList(map) }, dsl)
    }

    fun getBasketballFixtureList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<List<NBAFixture>>.() -> Unit) {
        launchFlow({ ApiClient.api.getBasketballFixtureList(map) }, dsl)
    }

    fun getNowTVLiveProgram(date: String, dsl: RetrofitCoroutineDsl<List<Program>>.() -> Unit) {
        launchFlow({ ApiClient.api.getNowTVLiveProgram(date) },dsl)
    }

    /**
     * All four date-list methods return List<Long>, so one handler type serves each of them.
     */
    fun getFixtureDateList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<List<Long>>.() -> Unit) {
        launchFlow({ ApiClient.api.getFixtureDateList(map) }, dsl)
    }

    fun getBasketballFixtureDateList(options: Map<String, String>,dsl: RetrofitCoroutineDsl<List<Long>>.() -> Unit) {
        launchFlow({ ApiClient.api.getBasketballFixtureDateList(options) }, dsl)
    }

    /**
     * Unlike the other date lists, this one takes no options, so every call makes the same
     * request.
     */
    fun getNowTVLiveProgramDateList(dsl: RetrofitCoroutineDsl<List<Long>>.() -> Unit) {
        launchFlow({ ApiClient.api.getNowTVLiveProgramDate() }, dsl)
    }

    fun getOlympicFixtureDateList(options: Map<String, String>, dsl: RetrofitCoroutineDsl<List<Long>>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicFixtureDateList(options) }, dsl)
    }
}
