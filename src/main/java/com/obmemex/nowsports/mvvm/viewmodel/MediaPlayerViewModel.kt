/*
 * Exposes requests for live and on-demand video data. Each method wraps one ApiClient call in a
 * lambda and passes it to the inherited launchFlow, together with the caller's DSL block, which is
 * typed to that call's result.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import com.google.gson.Gson
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.data.model.video.LiveItem
import com.obmemex.nowsports.data.model.video.VideoDrm
import com.obmemex.nowsports.data.model.video.VideoItem
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl
import com.obmemex.nowsports.data.param.CheckOutParam
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MediaPlayerViewModel:BaseViewModel(){
    fun loadLiveURL(dsl: RetrofitCoroutineDsl<LiveItem>.() -> Unit){
        // Serializes a default-constructed CheckOutParam to JSON and sends it as the request body
        // of the live call.
        val jsonString = Gson().toJson(
            CheckOutParam()
        )
        val requestBody = jsonString.toRequestBody("application/json".toMediaType())
        launchFlow({ApiClient.api.getLiveURLNew(requestBody)},dsl)
    }

    fun loadSptVodURL( pId: String,dsl: RetrofitCoroutineDsl<VideoDrm>.() -> Unit){
        launchFlow({ApiClient.api.getSptVodURL(pId)},dsl)
    }

    fun loadSportsVideo( pId: String,dsl: RetrofitCoroutineDsl<VideoItem>.() -> Unit){
        // Builds the HLS path from pId, so pId 123 requests /getnowmediahls/123/sd/index.m3u8.
        launchFlow({ApiClient.api.getVideoURL("/getnowmediahls/${pId}/sd/index.m3u8")},dsl)
    }
    fun getSoccerVideoList(map: Map<String,String>,dsl: RetrofitCoroutineDsl<List<VideoInfo>>.() -> Unit){
        launchFlow({ApiClient.api.getSoccerVideoList(map)},dsl)
    }

}
