/*
 * Wraps the Retrofit service interfaces behind one process-wide ApiClient reached through the
 * companion's api getter. Creating the first instance runs initApiClient with a fixed base URL,
 * which builds the OkHttp client and converter chain and stores the generated ApiServices in a
 * companion field shared by all instances. Almost every member is a suspend pass-through to that
 * shared service. Three members return RxJava Observables instead of suspending. Olympic calls go
 * through a second Retrofit client that is built lazily, with its base URL read from the app
 * config on first use. Reading service before any ApiClient exists or initApiClient has run
 * throws, because the service field is lateinit.
 */
package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.LocalAd
import com.obmemex.nowsports.data.model.LocalAd1
import com.obmemex.nowsports.data.model.LocalBannerAd
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.OlympicFixture
import com.obmemex.nowsports.data.model.OlympicHKFixture
import com.obmemex.nowsports.data.model.OlympicMedalFixture
import com.obmemex.nowsports.data.model.OlympicNewRecord
import com.obmemex.nowsports.data.model.OlympicTodayStanding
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.logging.Level

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

/**
 * Instances hold no per-instance state apart from the lazy Olympic service, and every other call
 * reads the companion's apiServices.
 */
class ApiClient {
    /**
     * Each construction rebuilds the shared apiServices with this fixed URL. Constructing a new
     * ApiClient after initApiClient was called with another URL switches every caller back to this
     * one.
     */
    init {
        initApiClient("https://api.example/")
    }

    suspend fun getAppConfig(): AppConfig {
        return apiServices.getAppConfig()
    }

    /**
     * The String result is read by ScalarsConverterFactory, which comes first in the converter
     * chain built in initApiClient.
     */
    suspend fun addLikeTeam(fixtureId: String, like: String): String {
        return apiServices.addLikeTeam(fixtureId, like)
    }

    suspend fun getPlayerByPlayerId(playerId: String, teamId: String): List<PlayerInfo> {
        // The two ids are joined into one path value with an underscore, e.g. playerId "123" and
        // teamId "45" become "123_45".
        return apiServices.getPlayerByPlayerId("${playerId}_$teamId")
    }

    suspend fun getNewsByNewsId(newsId: String): SportsNews {
        return apiServices.getNewsByNewsId(newsId)
    }

    /**
     * The combined id is forwarded exactly as the caller built it, and no joining happens here,
     * unlike getPlayerByPlayerId.
     */
    suspend fun getTeamHistoryByTeamId(teamIdByLeagueId: String): List<TeamHistory> {
        return apiServices.getTeamHistoryByTeamId(teamIdByLeagueId)
    }

    /**
     * Like the other map-taking members, the options map is forwarded unchanged, so the caller
     * supplies every parameter name and value.
     */
    suspend fun getTeamStandingByTeamId(options: Map<String, String>): List<TeamStanding> {
        return apiServices.getTeamStandingByTeamId(options)
    }

    suspend fun getTodayStandings(options: Map<String, String>): List<List<Standing>> {
        return apiServices.getTodayStandings(options)
    }

    suspend fun getTodayScorerStandings(options: Map<String, String>): List<List<Standing>> {
        return apiServices.getTodayScorerStandings(options)
    }

    suspend fun getNewsList(options: Map<String, String>): List<SportsNews> {
        return apiServices.getNewsList(options)
    }

    suspend fun getRelatedNewsList(options: Map<String, String>): List<SportsNews> {
        return apiServices.getRelatedNewsList(options)
    }

    suspend fun getNewDetailLocalAd(): List<LocalBannerAd> {
        return apiServices.getNewDetailLocalAd()
    }

    suspend fun getFixtureList(options: Map<String, String>): List<FixtureItem> {
        return apiServices.getFixtureList(options)
    }

    suspend fun getFixtureByFixtureId(fixtureId: String): FixtureItem {
        return apiServices.getFixtureByFixtureId(fixtureId)
    }

    suspend fun getHighlightNews(options: Map<String, String>): List<SportsNews> {
        return apiServices.getHighlightNews(options)
    }

    suspend fun getMatchPreviewByFixtureId(fixtureId: String): List<MatchPreview> {
        // The second argument is always 5, so callers cannot change it through this wrapper.
        return apiServices.getMatchPreviewByFixtureId(fixtureId, 5)
    }

    suspend fun getNowTVLiveProgramDate(): List<Long> {
        return apiServices.getNowTVLiveProgramDate()
    }

    suspend fun getNowTVLiveProgram(date: String): List<Program> {
        return apiServices.getNowTVLiveProgram(date)
    }

    suspend fun getNBAStanding(seasonId: String): List<Standing> {
        return apiServices.getNBAStanding(seasonId)
    }

    suspend fun getF1Standing(): List<Standing> {
        return apiServices.getF1Standing()
    }

    suspend fun getF1Banner(): List<LocalAd1> {
        return apiServices.getF1Banner()
    }

    suspend fun getTeamPlayer(options: Map<String, String>): List<TeamFormation> {
        return apiServices.getTeamPlayer(options)
    }

    suspend fun getTeamFormation(options: Map<String, String>): List<TeamFormation> {
        return apiServices.getTeamFormation(options)
    }

    suspend fun getBasketballFixtureByFixtureId(fixtureId: String): NBAFixture {
        return apiServices.getBasketballFixtureByFixtureId(fixtureId)
    }

    suspend fun getBasketballFixtureList(options: Map<String, String>): List<NBAFixture> {
        return apiServices.getBasketballFixtureList(options)
    }

    /**
     * matchStatusId and limit pass straight through with no range check, so callers must supply
     * values the service accepts.
     */
    suspend fun getRecentFixtureList(teamId: String, matchStatusId: Int, limit: Int): List<MatchFixture> {
        return apiServices.getRecentFixtureList(teamId, matchStatusId, limit)
    }

    suspend fun getFutureFixtureList(teamId: String, matchStatusId: Int, limit: Int): List<FixtureItem> {
        return apiServices.getFutureFixtureList(teamId, matchStatusId, limit)
    }

    suspend fun getTeamProfile(): List<TeamProfile> {
        return apiServices.getTeamProfile()
    }

    suspend fun getPlayerProfile(): List<PlayerProfile> {
        return apiServices.getPlayerProfile()
    }

    suspend fun getPlayerInfo(leagueId: String): List<Player> {
        return apiServices.getPlayerInfo(leagueId)
    }

    suspend fun getBasketballFixtureDateList(options: Map<String, String>): List<Long> {
        return apiServices.getBasketballFixtureDateList(options)
    }

    suspend fun getBasketballPlayerStatistic(fixtureId: String): List<PlayerStatistic> {
        return apiServices.getBasketballPlayerStatistic(fixtureId)
    }

    suspend fun getFixtureDateList(options: Map<String, String>): List<Long> {
        return apiServices.getFixtureDateList(options)
    }

    /**
     * The request body is built by the caller, and this wrapper adds no headers or fields.
     */
    suspend fun getLiveURLNew(param: RequestBody): LiveItem {
        return apiServices.getLiveURLNew(param)
    }

    suspend fun getSptVodURL(pId: String): VideoDrm {
        return apiServices.getSptVodURL(pId)
    }

    suspend fun getVideoURL(vodPath: String): VideoItem {
        return apiServices.getVideoURL(vodPath)
    }

    /**
     * This suspend call and the Observable form getSoccerLiveScore2 call separate ApiServices
     * methods, so changing one does not change the other.
     */
    suspend fun getSoccerLiveScore(fixtureId: String): List<FixtureItem> {
        return apiServices.getSoccerLiveScore(fixtureId)
    }

    /**
     * Rx forms for the polling view models. Each request runs on the io scheduler and is delivered
     * on the main thread, where the view models post their LiveData values.
     */
    fun getFixtureByFixtureId2(fixtureId: String): Observable<FixtureItem> {
        // The Observable is cold, so nothing is sent until subscription, and each new subscription
        // issues a new request. Polling callers can therefore resubscribe to repeat the call.
        return apiServices.getFixtureByFixtureId2(fixtureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSoccerLiveScore2(fixtureId: String): Observable<List<FixtureItem>> {
        return apiServices.getSoccerLiveScore2(fixtureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This differs from getSoccerLiveScore2 only in the service method it calls, and both use the
     * same scheduling.
     */
    fun getSoccerLiveScoreWithEvent(fixtureId: String): Observable<List<FixtureItem>> {
        return apiServices.getSoccerLiveScoreWithEvent(fixtureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun getSoccerVideoList(options: Map<String, String>): List<VideoInfo> {
        return apiServices.getSoccerVideoList(options)
    }

    /**
     * This overload takes one keyword, and the options-map overload at the end of the class calls
     * a different ApiServices method. Kotlin picks between them by argument type.
     */
    suspend fun getGalleryList(keyword: String): List<SportsNews> {
        return apiServices.getGalleryList(keyword)
    }

    suspend fun getEuroTeamInfo(): List<EuroTeamInfo> {
        return apiServices.getEuroTeamInfo()
    }

    suspend fun getWorldCupTeamInfo(): List<EuroTeamInfo> {
        return apiServices.getWorldCupTeamInfo()
    }

    suspend fun getEuroPlayerInfo(): List<EuroPlayerInfo> {
        return apiServices.getEuroPlayerInfo()
    }

    suspend fun getWorldCupPlayerInfo(): List<EuroPlayerInfo> {
        return apiServices.getWorldCupPlayerInfo()
    }

    suspend fun getEuroMatchPreview(): List<EuroMatchPreview> {
        return apiServices.getEuroMatchPreview()
    }

    suspend fun getWorldCupMatchPreview(): List<EuroMatchPreview> {
        return apiServices.getWorldCupMatchPreview()
    }

    suspend fun getMatchCenterLocalAd(): List<LocalAd> {
        return apiServices.getMatchCenterLocalAd()
    }

    suspend fun getMatchDetailLocalAd(): List<LocalAd> {
        return apiServices.getMatchDetailLocalAd()
    }

    suspend fun getTeamAnalysisLocalAd(): List<LocalAd> {
        return apiServices.getTeamAnalysisLocalAd()
    }

    suspend fun getMatchDetailLocalARAd(): List<LocalAd1> {
        return apiServices.getMatchDetailLocalARAd()
    }

    /**
     * Unlike most members, this returns a single channel object rather than a list.
     */
    suspend fun getChannelEPG(date: String): KTChannel {
        return apiServices.getChannelEPG(date)
    }

    suspend fun getMatchCenterLeague(): List<LeagueItem> {
        return apiServices.getMatchCenterLeague()
    }

    suspend fun getStandingLeague(): List<LeagueItem> {
        return apiServices.getStandingLeague()
    }

    companion object {
        /**
         * This is shared by all ApiClient instances and assigned only in initApiClient. Reading it
         * before that throws UninitializedPropertyAccessException.
         */
        private lateinit var apiServices: ApiServices
        /**
         * Holds the first ApiClient created through the api getter. Instances made by calling the
         * constructor directly are not stored here.
         */
        private var instance: ApiClient? = null

        @JvmStatic
        val api: ApiClient
            get() {
                // The first access constructs the client, and its init block fills apiServices.
                // After that, service can be read.
                if (instance == null) {
                    instance = ApiClient()
                    // This debug log runs only when a new instance is created, not on every
                    // access.
                    Timber.d("-37, get:%s", 1)
                }
                return instance!!
            }

        @JvmStatic
        val service: ApiServices
            get() = apiServices

        private fun initLogInterceptor(): HttpLoggingInterceptor {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
            httpLoggingInterceptor.setColorLevel(Level.INFO)
            return httpLoggingInterceptor
        }

        /**
         * Initialize ApiService
         */
        @JvmStatic
        fun initApiClient(baseUrl: String) {
            // The CSVToJSONInterceptor is added as an application interceptor, so it handles each
            // response before Retrofit's converters read the body. The Olympic client does not
            // have this interceptor.
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(CSVToJSONInterceptor())
            // Retrofit tries converter factories in the order they are added. Scalars handles
            // String and primitive results, the NullOnEmpty factory comes next, and Gson goes last
            // because it accepts any type. Moving Gson earlier would stop the other two from ever
            // being used.
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
            // Reassigning the field replaces the service for every existing caller, including the
            // singleton.
            apiServices = retrofit.create(ApiServices::class.java)
        }
    }

    /**
     * This is built on the first Olympic call, and lazy initialisation is synchronized by default,
     * so it is built once. The base URL is read only at that moment, so later changes to the app
     * config do not reach this client.
     */
    val olympicApiServices: OlympicApiServices by lazy {
        val builder = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            // the top-level app config accessor, not the suspend member of this class
            .baseUrl(com.obmemex.nowsports.getAppConfig().olympic.url)
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The same converter order as the main client applies here, so String results go through
        // Scalars before Gson.
        retrofit.create(OlympicApiServices::class.java)
    }

    /**
     * Each Olympic member goes through olympicApiServices, so the first of them to run triggers
     * the lazy build described above.
     */
    suspend fun getOlympicHKFixtureList(date: String): List<OlympicFixture> {
        return olympicApiServices.getOlympicHKFixtureList(date)
    }

    suspend fun getOlympicFixtureFocusList(date: String): OlympicMedalFixture {
        return olympicApiServices.getOlympicFixtureFocusList(date)
    }

    suspend fun getOlympicFixtureResultList(date: String): OlympicMedalFixture {
        return olympicApiServices.getOlympicFixtureResultList(date)
    }

    suspend fun getOlympicHKTeamList(): List<OlympicHKFixture> {
        return olympicApiServices.getOlympicHKTeamList()
    }

    /**
     * Olympic dates come back as a list of longs, the same shape as getFixtureDateList on the main
     * service.
     */
    suspend fun getOlympicFixtureDateList(options: Map<String, String>): List<Long> {
        return olympicApiServices.getOlympicFixtureDateList(options)
    }

    suspend fun getOlympicNewRecord(): OlympicNewRecord {
        return olympicApiServices.getOlympicNewRecord()
    }

    suspend fun getOlympicTodayStanding(): OlympicTodayStanding {
        return olympicApiServices.getOlympicTodayStanding()
    }

    /**
     * Despite sitting among the Olympic members, this uses the main apiServices and not the
     * Olympic client.
     */
    suspend fun getGalleryList(options: Map<String, String>): List<SportsNews> {
        return apiServices.getGalleryList(options)
    }
}
