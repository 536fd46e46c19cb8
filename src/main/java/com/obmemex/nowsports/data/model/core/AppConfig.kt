/*
 * Holds app configuration whose property names mirror the JSON keys that Gson maps, with only the
 * NowTV U21 link renamed through SerializedName. The body adds accessors over the raw fields. The
 * drawer, gallery and column lists drop entries whose isInvalid() returns true, and the other
 * accessors return their fields unchanged.
 */
package com.obmemex.nowsports.data.model.core

import com.google.gson.annotations.SerializedName
import com.obmemex.nowsports.data.model.LeagueItem

data class AppConfig(
    val column_tags: List<AppMenu>,
    val detail_league_ids: List<String>,
    val drawer_menu: List<AppMenu>,
    val custom_keywords: List<String>,
    val force_update: Boolean,
    val last_mod_time: String,
    val navigation: List<AppMenu>,
    val news_menu: List<AppMenu>,
    val euro_menu: List<AppMenu>,
    val world_menu: List<AppMenu>,
    val olympic_menu: List<AppMenu>,
    val nowe_widget: AppWidget,
    val soccer_tags: List<AppMenu>,
    val splash_swipe_count: Int,
    val version: Int,
    val videos_tags: List<AppMenu>,
    val gallery_tags: List<AppMenu>,
    val euro2020: AppMenu,
    val olympic: AppMenu,
    val world2022: AppMenu,
    val default_tab_id: String,
    val world_cup_team_id: String,
    val is_KnockOut: Boolean,
    val guideline_image_url: String,
    val is_show_guideline_image: Boolean,
    val base_url: String,
    val image_Host: String,
    val csv_file_host: String,
    val player_file_host: String,
    val web_host: String,
    val darkModeTeamId: List<String>,
    val clear_image_cache_date: String,
    val live_program_group: List<String>,
    val live_program: List<LiveProgram>,
    val standing_f1_show: Boolean,
    val standing_f1_pos: Int,
    val f1_leagueid_item: LeagueItem,
    val match_nba_show: Boolean,
    @SerializedName("U21_NowTV_link") val u21_NowTV_link: String,
    val U21_NowE_link: String,
    val womensworldcup_NowTV_link: String,
    val womensworldcup_NowE_link: String,
    val app_logo_url: String,
    val app_widget_logo_url: String,
    val newsWidgetListSections: List<String>,
    val companyName: String,
) {
    fun getDefaultTabId() = default_tab_id

    // filter builds a new list on each call, so the stored list is never changed, and a menu whose
    // entries are all invalid yields an empty list.
    fun getDrawerMenu() = drawer_menu.filter { !it.isInvalid() }
    val galleryTags get() = gallery_tags.filter { !it.isInvalid() }
    fun getColumnTags() = column_tags.filter { !it.isInvalid() }
    // From here on the menus and tags are returned without the isInvalid filter, so callers see
    // every parsed entry.
    fun getVideoTags() = videos_tags
    val soccerTags get() = soccer_tags
    fun getNewsMenu() = news_menu
    fun getEuroMenu() = euro_menu
    fun getWorldMenu() = world_menu
    val olympicMenu get() = olympic_menu
    val noweWidget get() = nowe_widget

    val isForceUpdate get() = force_update
    // The check is strictly greater than the fixed threshold. A version of 5082202 gives false and
    // 5082203 gives true.
    val isVersionUpdated get() = (version > 5082202)

    val customKeywords get() = custom_keywords
}
