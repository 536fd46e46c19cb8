/*
 * Fetches what a news detail screen uses: one article or one fixture by id, related articles for a
 * query map, and local banner ads. Each request goes through the inherited launchFlow together
 * with the caller's builder block.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LocalBannerAd
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class NewsDetailsViewModel:BaseViewModel() {
    fun getNewsByNewsId( newsId:String,dsl: RetrofitCoroutineDsl<SportsNews>.() -> Unit) {
        // The API call sits inside a lambda, so it runs only when launchFlow invokes it. The dsl
        // receiver is typed to SportsNews to match that call's result.
        launchFlow({ ApiClient.api.getNewsByNewsId(newsId) }, dsl)
    }

    fun getRelatedNewsList( map: Map<String, String>,dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit) {
        launchFlow({ ApiClient.api.getRelatedNewsList(map) }, dsl)
    }
    fun getFixtureByFixtureId( fixtureId:String, dsl: RetrofitCoroutineDsl<FixtureItem>.() -> Unit) {
        launchFlow({ ApiClient.api.getFixtureByFixtureId(fixtureId) }, dsl)
    }
    /**
     * This method takes no parameters and passes no arguments to the API call.
     */
    fun getNewDetailLocalAd(dsl: RetrofitCoroutineDsl<List<LocalBannerAd>>.() -> Unit) {
        launchFlow({ ApiClient.api.getNewDetailLocalAd() }, dsl)
    }
}
