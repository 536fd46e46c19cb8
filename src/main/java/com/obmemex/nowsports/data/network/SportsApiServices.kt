package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.data.model.core.VideoInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The calls of the player test screens (the top-level sportsApi): the soccer video list as an Rx
 * stream, and a video check-out, answered as the check-out XML text.
 */
interface SportsApiServices {
    @GET("api/getSoccerVideoList")
    fun getSoccerVideoList(@QueryMap options: Map<String, String>): Observable<List<VideoInfo>>

    @GET("https://video.example/VideoCheckOut/?service=NOW360&type=vod")
    suspend fun getVideoCheckout(@Query("pid") pid: String): String
}
