/*
 * Requests player and team profile lists, each passing a no-argument ApiClient.api call and the
 * caller's callback to the inherited launchFlow.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.PlayerProfile
import com.obmemex.nowsports.data.model.TeamProfile
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class FavouriteViewModel : BaseViewModel() {
    /**
     * Kotlin treats this parameter-style callback and a receiver-style block as one function type.
     */
    fun getPlayerProfile(dsl: (RetrofitCoroutineDsl<List<PlayerProfile>>) -> Unit) {
        launchFlow<List<PlayerProfile>>({
            ApiClient.api.getPlayerProfile()
        }, dsl)
    }
    fun getTeamProfile(dsl: (RetrofitCoroutineDsl<List<TeamProfile>>) -> Unit) {
        launchFlow<List<TeamProfile>>({
            ApiClient.api.getTeamProfile()
        }, dsl)
    }
}
