/*
 * Loads lists for news screens: articles, highlight articles and soccer videos. Each is queried
 * with a string map from the caller and handed, with the caller's builder block, to the inherited
 * launchFlow.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class NewsListViewModel:BaseViewModel() {
    fun getNewsList( map: Map<String, String>,dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit) {
        launchFlow({ ApiClient.api.getNewsList( map) }, dsl)
    }

    fun getHighlightNews(map: Map<String, String>,dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit) {
        launchFlow({ ApiClient.api.getHighlightNews(map) }, dsl)
    }

    /**
     * Unlike the two news methods, the builder here is typed to List<VideoInfo>, matching this
     * endpoint's result.
     */
    fun getSoccerVideoList(map: Map<String, String>,dsl: RetrofitCoroutineDsl<List<VideoInfo>>.() -> Unit) {
        launchFlow({ ApiClient.api.getSoccerVideoList(map) }, dsl)
    }

}
