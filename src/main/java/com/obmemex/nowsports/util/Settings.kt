/*
 * Exposes individual app settings as Kotlin properties and methods layered on PreferencesHelper,
 * each bound to a fixed key and a default. Lists of teams, players and leagues round-trip as JSON
 * arrays through fromList and setValue. The app config is stored as a single JSON object, and
 * flags and counters as primitives. Some methods both read and update state: the one-shot tips
 * clear their flag when first shown, and the font size step cycles through three scales.
 */
package com.obmemex.nowsports.util

import android.content.Context

import com.obmemex.nowsports.AWSTopic
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.PlayerProfile
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.TeamProfile
import com.obmemex.nowsports.data.model.core.AppConfig

import euro.pccw.view.NowSports

import java.util.Date

class Settings(
    val context: Context
) : PreferencesHelper(context) {

    companion object {
        const val PREF_EURO_MATCH = "pref_euro2020_match"
        const val PREF_EURO_FORMATION = "pref_euro2020_formation"
        const val PREF_OLYMPIC_NEWS = "pref_olympic2020"

        @JvmStatic
        val instance: Settings
            get() = Settings(NowSports.getAppContext())

        /**
         * A null context, whether passed explicitly or supplied by the default argument, fails at
         * the non-null assertion.
         */
        @JvmStatic
        fun getInstance(context: Context? = NowSports.getAppContext()): Settings {
            return Settings(context!!)
        }

    }

    /**
     * Defaults to 20 until a value has been stored.
     */
    var olympicStandingCount: Int
        get() = this.getInt(PREFS_KEY_OLYMPIC_STANDING_COUNT, 20)
        set(value) = this.setValue(PREFS_KEY_OLYMPIC_STANDING_COUNT, value)

    /**
     * The getter parses a new list on every read, and an absent key gives an empty list. The
     * setter stores the whole list as JSON, so changes persist only when a new list is assigned;
     * the other list properties work the same way.
     */
    var teamList: List<TeamProfile>
        get() = this.fromList(PREFS_KEY_TEAM_LIST)
        set(value) = this.setValue(PREFS_KEY_TEAM_LIST, value)

    var teamInfoList: List<TeamInfo>
        get() = this.fromList(PREFS_KEY_TEAM_LIST_INFO)
        set(value) = this.setValue(PREFS_KEY_TEAM_LIST_INFO, value)

    var playerList: List<PlayerProfile>
        get() = this.fromList(PREFS_KEY_PLAYER_LIST)
        set(value) = this.setValue(PREFS_KEY_PLAYER_LIST, value)

    var matchCenterLeague: List<LeagueItem>
        get() = this.fromList(PREFS_KEY_MATCH_CENTER)
        set(value) = this.setValue(PREFS_KEY_MATCH_CENTER, value)

    var standingLeague: List<LeagueItem>
        get() = this.fromList(PREFS_KEY_STANDING)
        set(value) = this.setValue(PREFS_KEY_STANDING, value)

    /**
     * Assigning null reaches setValue's null branch and throws instead of clearing the id.
     */
    var deviceId: String?
        get() = this.getString(PREFS_KEY_UUID)
        set(value) = this.setValue(PREFS_KEY_UUID, value)

    val defaultNews: String
        get() = this.getString(PREFS_KEY_NEWS_FIRST, "全部")

    val defaultLive: String
        get() = this.getString(PREFS_KEY_WATCH_LIVE, "每次詢問")

    val isAllowMobileData: Boolean
        get() = this.getBoolean("pref_allow_3g", false)

    val isDarkMode: Boolean
        get() = this.getBoolean("pre_dark_mode", false)

    /**
     * Defaults to true, as do the notification flags below; mobile data and dark mode default to
     * false.
     */
    val isFocusNews: Boolean
        get() = this.getBoolean("pref_focus_news", true)

    val isNotificationEuroMatch: Boolean
        get() = this.getBoolean(PREF_EURO_MATCH, true)

    val isNotificationEuroFormation: Boolean
        get() = this.getBoolean(PREF_EURO_FORMATION, true)

    val isNotificationWorldMatch: Boolean
        get() = this.getBoolean(AWSTopic.WORLDCUP_MATCH.getPrefKey(), true)

    val isNotificationWorldFormation: Boolean
        get() = this.getBoolean(AWSTopic.WORLDCUP_FORMATION.prefKey, true)

    val isNotificationOlympicNews: Boolean
        get() = this.getBoolean(PREF_OLYMPIC_NEWS, true)

    /**
     * The guide keeps showing until skipUserGuide stores false.
     */
    fun showUserGuide(): Boolean {
        return this.getBoolean(PREFS_KEY_USER_GUIDE, true)
    }

    fun skipUserGuide() {
        this.setValue(PREFS_KEY_USER_GUIDE, false)
    }

    /**
     * Stores today's date as text in the yyyy-MM-dd pattern, the same form as the fallback in
     * getLastClearImageCacheDate.
     */
    fun saveLastClearImageCacheDate() {
        this.setValue(
            PREFS_KEY_LAST_CLEAR_IMAGE_CACHE_DATE,
            Tools.getDate(Date(), "yyyy-MM-dd")
        )
    }

    fun getLastClearImageCacheDate(): String =
        this.getString(PREFS_KEY_LAST_CLEAR_IMAGE_CACHE_DATE, "2022-12-07")

    /**
     * Collects, from every team or player profile in order, the list entries whose isBookmark is
     * set; e.g. two profiles with one and two bookmarked items give three entries.
     */
    fun getBookmarkList(isPlayer: Boolean): List<CustomInfo> {
        return (if (isPlayer) playerList else teamList).map { profile ->
            profile.list.filter { item ->
                item.isBookmark
            }
        }.flatten()
    }

    fun getAppConfig(): AppConfig {
        // The non-null assertion throws when no config is stored or its JSON fails to parse,
        // because fromJson returns null in those cases.
        return this.fromJson<AppConfig>(PREFS_KEY_APP_CONFIG)!!
    }

    val appConfig: AppConfig
        /**
         * JvmName gives Java callers appConfig(), avoiding a JVM clash with the getAppConfig
         * function above.
         */
        @JvmName("appConfig") get() = getAppConfig()

    fun setAppConfig(value: AppConfig) {
        this.setValue(PREFS_KEY_APP_CONFIG, value)
    }

    /**
     * Reads the first-tip flag without clearing it, unlike showFirstTip.
     */
    fun firstTime(): Boolean = this.getBoolean(PREFS_KEY_GUIDE_FIRST, true)

    /**
     * Returns true only on the first call, then stores false, so later calls and firstTime return
     * false.
     */
    fun showFirstTip(): Boolean {
        return if (this.getBoolean(PREFS_KEY_GUIDE_FIRST, true)) {
            this.setValue(PREFS_KEY_GUIDE_FIRST, false)
            true
        } else false
    }

    fun showSecondTip(): Boolean {
        return if (this.getBoolean(PREFS_KEY_GUIDE_SECOND, true)) {
            this.setValue(PREFS_KEY_GUIDE_SECOND, false)
            true
        } else false
    }

    /**
     * Scales a dimension resource by the stored size step, and the small factor applies when no
     * step is stored. For example, a 20px dimension gives 24px at step 2 and 16.4px with no step.
     */
    fun getFontSize(resId: Int): Float {
        val ordinal = this.getInt(PREFS_KEY_FONT_SIZE, 0)
        val fontSize = context.resources.getDimension(resId)
        return (fontSize * when (ordinal) {
            0    -> .82 // Small
            1    -> 1.0 // Standard
            2    -> 1.2 // Large
            else -> 1.0
        }).toFloat()
    }

    fun setFontSize() {
        // Advances the step cyclically: 0 to 1, 1 to 2, and 2 wraps to 0.
        val ordinal = this.getInt(PREFS_KEY_FONT_SIZE, 0) + 1
        this.setValue(PREFS_KEY_FONT_SIZE, if (ordinal <= 2) ordinal else 0)
    }
}
