/*
 * Wraps Olympic and gallery API calls in view-model methods. Each method hands launchFlow from
 * BaseViewModel a lambda that calls ApiClient.api, along with the caller's RetrofitCoroutineDsl
 * block. The block's type parameter fixes the response type the caller handles. The class keeps no
 * fields of its own, so calls need no particular order, and arguments are forwarded unchanged.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.OlympicFixture
import com.obmemex.nowsports.data.model.OlympicHKFixture
import com.obmemex.nowsports.data.model.OlympicMedalFixture
import com.obmemex.nowsports.data.model.OlympicNewRecord
import com.obmemex.nowsports.data.model.OlympicTodayStanding
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class OlympicViewModel : BaseViewModel() {
    /**
     * The callback is typed to List<OlympicFixture>, not OlympicHKFixture, so handlers receive the
     * general fixture model.
     */
    fun getOlympicHKFixtureList(date: String, dsl: RetrofitCoroutineDsl<List<OlympicFixture>>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicHKFixtureList(date) }, dsl)
    }

    fun getOlympicFixtureFocusList(date: String, dsl: RetrofitCoroutineDsl<OlympicMedalFixture>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicFixtureFocusList(date) }, dsl)
    }

    /**
     * Shares the OlympicMedalFixture response type with the focus list; only the endpoint called
     * differs.
     */
    fun getOlympicFixtureResultList(date: String, dsl: RetrofitCoroutineDsl<OlympicMedalFixture>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicFixtureResultList(date) }, dsl)
    }

    fun getOlympicTodayStanding(dsl: RetrofitCoroutineDsl<OlympicTodayStanding>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicTodayStanding() }, dsl)
    }

    fun getOlympicNewRecord(dsl: RetrofitCoroutineDsl<OlympicNewRecord>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicNewRecord() }, dsl)
    }

    fun getOlympicFixtureDateList(options: @JvmSuppressWildcards Map<String, String>, dsl: RetrofitCoroutineDsl<List<Long>>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicFixtureDateList(options) }, dsl)
    }

    fun getOlympicHKTeamList(dsl: RetrofitCoroutineDsl<List<OlympicHKFixture>>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicHKTeamList() }, dsl)
    }

    // Uses the same team-list endpoint as the Olympic variant
    fun getAsianGameHKTeamList(dsl: RetrofitCoroutineDsl<List<OlympicHKFixture>>.() -> Unit) {
        launchFlow({ ApiClient.api.getOlympicHKTeamList() }, dsl)
    }

    fun getGalleryList(map: Map<String, String>, dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit) {
        launchFlow({ ApiClient.api.getGalleryList(map) }, dsl)
    }
}
