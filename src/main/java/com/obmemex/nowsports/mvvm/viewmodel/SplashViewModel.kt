package com.obmemex.nowsports.mvvm.viewmodel

import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl

/**
 * 功能：首页
 */
class SplashViewModel : BaseViewModel() {

    // 获取公共参数
    fun getAppConfig(dsl: RetrofitCoroutineDsl<AppConfig>.() -> Unit) =
        launchFlow({ ApiClient.api.getAppConfig() }, dsl)


}
