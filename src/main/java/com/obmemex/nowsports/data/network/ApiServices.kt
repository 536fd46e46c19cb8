/*
 * Declares the Retrofit endpoints the app reads: app config, program guides, leagues, news,
 * fixtures, standings, team and player data, local ad sheets and video URLs. Suspend methods
 * return the decoded body or throw when the call fails. The three Observable methods at the end
 * fetch the same kind of data through RxJava. Relative paths such as api/getNewsList resolve
 * against the Retrofit base URL, while a full URL in an annotation replaces it.
 * CSVToJSONInterceptor rewrites the body of successful responses whose URL contains .csv into a
 * JSON array, which lets the CSV endpoints here be decoded as model lists.
 */
package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.LocalAd
import com.obmemex.nowsports.data.model.LocalAd1
import com.obmemex.nowsports.data.model.LocalBannerAd
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.Player
import com.obmemex.nowsports.data.model.PlayerInfo
import com.obmemex.nowsports.data.model.PlayerProfile
import com.obmemex.nowsports.data.model.PlayerStatistic
import com.obmemex.nowsports.data.model.Program
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.model.TeamFormation
import com.obmemex.nowsports.data.model.TeamHistory
import com.obmemex.nowsports.data.model.TeamProfile
import com.obmemex.nowsports.data.model.TeamStanding
import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.data.model.match.EuroMatchPreview
import com.obmemex.nowsports.data.model.match.MatchFixture
import com.obmemex.nowsports.data.model.match.MatchPreview
import com.obmemex.nowsports.data.model.video.LiveItem
import com.obmemex.nowsports.data.model.video.VideoDrm
import com.obmemex.nowsports.data.model.video.VideoItem
import com.obmemex.nowsports.mvvm.model.KTChannel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation from these annotations, so changing a path, a query name
 * or a return type changes the request sent or how its body is decoded.
 */
interface ApiServices {
    /**
     * The release and debug configs come from separate files but decode into the same AppConfig
     * type.
     */
    @GET("https://images.streamco.example/event/app_config/android/sports_android.json")
    suspend fun getAppConfig(): AppConfig

    @GET("https://qa.streamco.example/event/app_config/android/sports_android_debug.json")
    suspend fun getAppConfigDebug(): AppConfig

    /**
     * The date value replaces {date} in the path after URL encoding; no date formatting happens
     * here.
     */
    @GET("https://cdn1.streamco.example/api/now_tv_live_program/{date}")
    suspend fun getNowTVLiveProgram(@Path("date") date: String): List<Program>

    @GET("https://cdn1.streamco.example/api/now_tv_live_program_date")
    suspend fun getNowTVLiveProgramDate(): List<Long>

    @GET("https://cdn1.streamco.example/api/match_center_league")
    suspend fun getMatchCenterLeague(): List<LeagueItem>

    @GET("https://cdn1.streamco.example/api/standing_league")
    suspend fun getStandingLeague(): List<LeagueItem>

    @GET("https://cdn1.streamco.example/api/team_profile")
    suspend fun getTeamProfile(): List<TeamProfile>

    @GET("https://cdn1.streamco.example/api/player_profile")
    suspend fun getPlayerProfile(): List<PlayerProfile>

    @GET("https://cdn1.streamco.example/api/player/{leagueId}")
    suspend fun getPlayerInfo(@Path("leagueId") leagueId: String?): List<Player>

    /**
     * host falls back to Constants.CSV_FILE_HOST only when the caller omits it; an explicit null
     * fails like any null path value. The CSV body decodes as List<LocalAd> only after the
     * interceptor's JSON rewrite.
     */
    @GET("https://{host}/event/wc2022_data/localAd/match_center.csv")
    suspend fun getMatchCenterLocalAd(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<LocalAd>

    @GET("https://{host}/event/wc2022_data/localAd/match_detail.csv")
    suspend fun getMatchDetailLocalAd(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<LocalAd>

    /**
     * Same host and CSV handling as the other sheets, but the rows decode as LocalAd1.
     */
    @GET("https://{host}/event/wc2022_data/showBanner.csv")
    suspend fun getMatchDetailLocalARAd(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<LocalAd1>

    @GET("https://{host}/event/wc2022_data/localAd/team.csv")
    suspend fun getTeamAnalysisLocalAd(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<LocalAd>

    @GET("https://{host}/event/wc2022_data/localAd/news_detail.csv")
    suspend fun getNewDetailLocalAd(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<LocalBannerAd>

    /**
     * These three use the same host default but are not .csv URLs, so their bodies are decoded as
     * returned. The year is fixed in the annotation's query string.
     */
    @GET("https://{host}/getTeamInfo?year=2026")
    suspend fun getWorldCupTeamInfo(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<EuroTeamInfo>

    @GET("https://{host}/getPlayerInfo?year=2026")
    suspend fun getWorldCupPlayerInfo(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<EuroPlayerInfo>

    @GET("https://{host}/getHeadToHead?year=2026")
    suspend fun getWorldCupMatchPreview(@Path("host") host: String? = Constants.CSV_FILE_HOST): List<EuroMatchPreview>

    @GET("api/getNewsList")
    suspend fun getNewsList(@QueryMap options: Map<String, String>): List<SportsNews>

    @GET("api/getGalleryList")
    suspend fun getGalleryList(@QueryMap options: Map<String, String>): List<SportsNews>

    /**
     * Overload of the map form: a null keyword leaves the parameter out, so the request carries no
     * keyword filter.
     */
    @GET("api/getGalleryList")
    suspend fun getGalleryList(@Query("keyword") keyword: String?): List<SportsNews>

    @GET("api/getHighlightNews")
    suspend fun getHighlightNews(@QueryMap options: Map<String, String>): List<SportsNews>

    @GET("api/getRelatedNewsList")
    suspend fun getRelatedNewsList(@QueryMap options: Map<String, String>): List<SportsNews>

    @GET("api/getSoccerVideoList")
    suspend fun getSoccerVideoList(@QueryMap options: Map<String, String>): List<VideoInfo>

    @GET("api/getNewsByNewsId")
    suspend fun getNewsByNewsId(@Query("newsId") newsId: String?): SportsNews

    @GET("api/getTeamFormation")
    suspend fun getTeamFormation(@QueryMap options: Map<String, String>): List<TeamFormation>

    @GET("api/getTeamPlayer")
    suspend fun getTeamPlayer(@QueryMap options: Map<String, String>): List<TeamFormation>

    @GET("api/getPlayerByPlayerId")
    suspend fun getPlayerByPlayerId(@Query("playerIdByTeamId") playerIdByTeamId: String?): List<PlayerInfo>

    @GET("api/getTeamStandingByTeamId")
    suspend fun getTeamStandingByTeamId(@QueryMap options: Map<String, String>): List<TeamStanding>

    @GET("api/getTeamHistoryByTeamId")
    suspend fun getTeamHistoryByTeamId(@Query("teamIdByLeagueId") teamIdByLeagueId: String?): List<TeamHistory>

    @GET("api/getFixtureList")
    suspend fun getFixtureList(@QueryMap options: Map<String, String>): List<FixtureItem>

    @GET("api/getFixtureDateList")
    suspend fun getFixtureDateList(@QueryMap options: Map<String, String>): List<Long>

    /**
     * The body is an array of arrays, and each inner array decodes into its own Standing list.
     * getTodayScorerStandings has the same shape.
     */
    @GET("api/getTodayStandings")
    suspend fun getTodayStandings(@QueryMap options: Map<String, String>): List<List<Standing>>

    @GET("api/getNBAStanding")
    suspend fun getNBAStanding(@Query("seasonId") seasonId: String?): List<Standing>

    @GET("api/getTodayScorerStandings")
    suspend fun getTodayScorerStandings(@QueryMap options: Map<String, String>): List<List<Standing>>

    /**
     * The fixed parameters in the annotation are kept, and contentId is appended after them. A
     * null pId sends only the fixed ones.
     */
    @GET("https://cdn2.streamco.example/getSptVodURL?callerReferenceNo=20140702122500&deviceId=123456789&deviceType=ANDROID_PHONE")
    suspend fun getSptVodURL(@Query("contentId") pId: String?): VideoDrm

    @GET("api/getFixtureByFixtureId")
    suspend fun getFixtureByFixtureId(@Query("fixtureId") fixtureId: String?): FixtureItem

    /**
     * The RequestBody is sent exactly as the caller built it, content type included; no converter
     * touches it.
     */
    @POST("https://webapi.streamco.example/10/7/getLiveURL")
    suspend fun getLiveURLNew(@Body param: RequestBody): LiveItem

    /**
     * getRecentFixtureList and getFutureFixtureList call the same endpoint with the same
     * parameters. They differ only in the decoded type, MatchFixture or FixtureItem, so the
     * caller's matchStatusId must fit the type it asks for. Int values are sent as decimal text.
     */
    @GET("api/getFixtureListByTeamId")
    suspend fun getRecentFixtureList(
        @Query("teamId") teamId: String?,
        @Query("matchStatusId") matchStatusId: Int,
        @Query("limit") limit: Int
    ): List<MatchFixture>

    @GET("api/getFixtureListByTeamId")
    suspend fun getFutureFixtureList(
        @Query("teamId") teamId: String?,
        @Query("matchStatusId") matchStatusId: Int,
        @Query("limit") limit: Int
    ): List<FixtureItem>

    @GET("api/getMatchPreviewByFixtureId")
    suspend fun getMatchPreviewByFixtureId(
        @Query("fixtureId") fixtureId: String?,
        @Query("limit") limit: Int
    ): List<MatchPreview>

    /**
     * These fixed-year feeds decode into the same EuroTeamInfo, EuroPlayerInfo and
     * EuroMatchPreview types as the host-based calls above.
     */
    @GET("https://feeds.streamco.example/getTeamInfo?year=2024")
    suspend fun getEuroTeamInfo(): List<EuroTeamInfo>

    @GET("https://feeds.streamco.example/getPlayerInfo?year=2024")
    suspend fun getEuroPlayerInfo(): List<EuroPlayerInfo>

    @GET("https://feeds.streamco.example/getHeadToHead?year=2024")
    suspend fun getEuroMatchPreview(): List<EuroMatchPreview>

    /**
     * This is a CSV file like the ad sheets, so it decodes into a Standing list only after the
     * interceptor's JSON rewrite.
     */
    @GET("https://www.streamco.example/event/F12023/F1.csv")
    suspend fun getF1Standing(): List<Standing>

    @GET("https://www.streamco.example/event/F12023/F1Banner.csv")
    suspend fun getF1Banner(): List<LocalAd1>

    /**
     * vodPath is appended after the fixed parameters in the annotation.
     */
    @GET("https://cdn2.streamco.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getVideoURL(@Query("vodPath") vodPath: String?): VideoItem

    /**
     * The Kotlin parameter is named pId, but its value is sent as the date query.
     */
    @GET("https://cdn3.streamco.example/apps_resource/sports/program-search.php")
    suspend fun getChannelEPG(@Query("date") pId: String?): KTChannel

    /**
     * The raw body is returned as a String, which requires a converter that can produce a String
     * from the response.
     */
    @GET("api/addLikeTeam")
    suspend fun addLikeTeam(
        @Query("fixtureId") fixtureId: String?,
        @Query("like") like: String?
    ): String

    /**
     * These are basketball counterparts of getFixtureList, getFixtureByFixtureId and
     * getFixtureDateList, decoded into NBAFixture instead of FixtureItem.
     */
    @GET("api/getBasketballFixtureList")
    suspend fun getBasketballFixtureList(@QueryMap options: Map<String, String>): List<NBAFixture>

    @GET("api/getBasketballFixtureByFixtureId")
    suspend fun getBasketballFixtureByFixtureId(@Query("fixtureId") fixtureId: String?): NBAFixture

    @GET("api/getBasketballFixtureDateList")
    suspend fun getBasketballFixtureDateList(@QueryMap options: Map<String, String>): List<Long>

    @GET("api/getBasketballPlayerStatistic")
    suspend fun getBasketballPlayerStatistic(@Query("fixtureId") fixtureId: String?): List<PlayerStatistic>

    @GET("api/getSoccerLiveScore")
    suspend fun getSoccerLiveScore(@Query("fixtureId") fixtureId: String?): List<FixtureItem>

    /**
     * Rx forms for the view models that poll a fixture: the same fixture and live-score endpoints,
     * and the live score with the match events (matchEventList) filled in.
     */
    @GET("api/getFixtureByFixtureId")
    fun getFixtureByFixtureId2(@Query("fixtureId") fixtureId: String?): Observable<FixtureItem>

    /**
     * Unlike the suspend forms, nothing is sent until the Observable is subscribed, and each
     * subscription makes a new request. Retrofit can build these return types only with an RxJava
     * call adapter registered.
     */
    @GET("api/getSoccerLiveScore")
    fun getSoccerLiveScore2(@Query("fixtureId") fixtureId: String?): Observable<List<FixtureItem>>

    /**
     * Takes the same parameter as getSoccerLiveScore2 but calls a different endpoint, and decodes
     * into the same FixtureItem list.
     */
    @GET("api/getSoccerLiveScoreWithEvent")
    fun getSoccerLiveScoreWithEvent(@Query("fixtureId") fixtureId: String?): Observable<List<FixtureItem>>
}
