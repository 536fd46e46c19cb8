package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.data.model.OlympicFixture
import com.obmemex.nowsports.data.model.OlympicHKFixture
import com.obmemex.nowsports.data.model.OlympicMedalFixture
import com.obmemex.nowsports.data.model.OlympicNewRecord
import com.obmemex.nowsports.data.model.OlympicTodayStanding

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Olympic feed. Paths are relative to the app config's olympic url
 * (ApiClient.olympicApiServices), which must end with "/". Dates are "yyyyMMdd"
 * (Constants.SDF_SIMPLE), as the Olympic pages send them.
 */
interface OlympicApiServices {
    /**
     * Events of the Hong Kong team on the given day.
     */
    @GET("getOlympicHKFixtureList")
    suspend fun getOlympicHKFixtureList(@Query("date") date: String): List<OlympicFixture>

    /**
     * Focus events (medal events) of the day, with the number of gold medals decided.
     */
    @GET("getOlympicFixtureFocusList")
    suspend fun getOlympicFixtureFocusList(@Query("date") date: String): OlympicMedalFixture

    /**
     * Results of the day, with the number of gold medals decided.
     */
    @GET("getOlympicFixtureResultList")
    suspend fun getOlympicFixtureResultList(@Query("date") date: String): OlympicMedalFixture

    /**
     * The Hong Kong team, grouped by sport.
     */
    @GET("getOlympicHKTeamList")
    suspend fun getOlympicHKTeamList(): List<OlympicHKFixture>

    /**
     * Days (epoch milliseconds) between fromDate and toDate that have events; ishk "1" counts only
     * the Hong Kong team's events.
     */
    @GET("getOlympicFixtureDateList")
    suspend fun getOlympicFixtureDateList(@QueryMap options: Map<String, String>): List<Long>

    @GET("getOlympicNewRecord")
    suspend fun getOlympicNewRecord(): OlympicNewRecord

    /**
     * The medal table; count is how many places the standing page shows.
     */
    @GET("getOlympicTodayStanding")
    suspend fun getOlympicTodayStanding(): OlympicTodayStanding
}
