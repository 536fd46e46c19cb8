/*
 * Runs a keyword gallery search through the inherited launchFlow, handing it the API call and DSL
 * block.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

class GalleryViewModel : BaseViewModel() {

    fun getGalleryList(
        keyword: String, dsl: RetrofitCoroutineDsl<List<SportsNews>>.() -> Unit
    ) {
        launchFlow<List<SportsNews>>({
            // The keyword passes through unchecked, even when empty.
            ApiClient.api.getGalleryList(keyword)
        }, dsl)
    }
}
