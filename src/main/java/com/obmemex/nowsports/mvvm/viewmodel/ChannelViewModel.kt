/*
 * Fetches the channel EPG for a given date through ApiClient and sends the result to the caller's
 * DSL callbacks through launchFlow.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl
import com.obmemex.nowsports.mvvm.model.KTChannel

class ChannelViewModel : BaseViewModel() {
    fun loadData(date: String, dsl: RetrofitCoroutineDsl<KTChannel>.() -> Unit) =
        launchFlow({
            ApiClient.api.getChannelEPG(date)
        }, dsl)
}
