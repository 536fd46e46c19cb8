/*
 * Catalogue of ad placements. Each entry pairs an ad unit path with an AdType that decides which
 * banner sizes are requested. AdControlView.load reads both fields from the entry it is given.
 * Several entries share one unit path but keep separate names, so screens can choose a placement
 * by name while the ad server sees the same unit.
 */
package com.obmemex.nowsports.banner

/**
 * Both fields are fixed per constant. Changing an adType changes the sizes requested for that
 * placement without touching its unit path.
 */
enum class AdItem (val adType: AdType,val unitId:String){
         /**
          * SPLASH_AD has no branch of its own in getAdSizes, so splash entries request the full
          * fallback list of seven sizes.
          */
         CRAZY_AD(AdType.SPLASH_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/Android_nowsports_CA_new"),
    /**
     * BOTTOM_AD entries request 320x50 and 320x100.
     */
    NEWS_FP_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_fp_bottom"),
    NEWS_FP_BPL_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_bpl_bottom"),
    /**
     * CELL_AD also falls through to the fallback list in getAdSizes, giving cell slots the widest
     * choice of sizes.
     */
    NEWS_ARTICLE_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_article_cellad"),
    NEWS_ARTICLE_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_article_bottom"),
    NEWS_EVENT_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_event_bottom"),
    NEWS_FP_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_fp_1st_cell"),
    NEWS_EVENT_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_event_1st_cell"),
    NEWS_FP_2ND_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_fp_2nd_cell"),
    NEWS_EVENT_2ND_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_news_event_2nd_cell"),
    /**
     * Preroll entries are typed CELL_AD, so a banner built from them gets the fallback size list.
     */
    VOD_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_vod_preroll"),
    VOD_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_vod_bottom"),
    VOD_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_vod_1st_cell"),
    VOD_2ND_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_vod_2nd_cell"),
    /**
     * Header entries here use CELL_AD, not a banner type, so they accept the same sizes as cells.
     */
    VOD_HEADER(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_vod_header"),
    CHANNEL_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_channel_bottom"),
    LIVE_CAST_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_livecast_bottom"),
    MATCH_CENTRE_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_matchcentre_bottom"),
    MATCH_CENTRE_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_matchcentre_1st_cell"),
    MATCH_CENTRE_HEADER(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_matchcentre_header"),
    STANDING_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_standing_bottom"),
    PLAYER_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_player_bottom"),
    PLAYER_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_player_1st_cell"),
    TEAM_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_team_bottom"),
    TEAM_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_team_1st_cell"),
    GALLERY_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/android_nowsports_gallery_bottom"),
    /**
     * Splash entries for the later event sections follow the same SPLASH_AD sizing as the general
     * one above.
     */
    EURO_CRAZY_AD(AdType.SPLASH_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_splashad"),
    /**
     * The three header entries that follow share one unit path. They differ only by name, and each
     * requests the single 320x50 size of EURO_BANNER_AD.
     */
    EURO_VOD_HEADER(AdType.EURO_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_topbanner"),
    EURO_MATCH_CENTRE_HEADER(AdType.EURO_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_topbanner"),
    EURO_GALLERY_HEADER(AdType.EURO_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_topbanner"),
    /**
     * The first and second cell entries share one unit path. EURO_CELL_AD requests 320x50, 320x250
     * and 300x250.
     */
    EURO_1ST_CELL(AdType.EURO_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_cell_ad"),
    EURO_2ND_CELL(AdType.EURO_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_cell_ad"),
    /**
     * These bottom entries all point at one bottom unit and use the general BOTTOM_AD sizes.
     */
    EURO_MATCH_CENTRE_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_bottom_banner"),
    EURO_VOD_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_bottom_banner"),
    EURO_STANDING_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_bottom_banner"),
    EURO_TEAMS_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_bottom_banner"),
    EURO_GALLERY_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_bottom_banner"),
    /**
     * This preroll uses CELL_AD like the other prerolls, not the section's own cell type.
     */
    EURO_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_euro2024_preroll"),
    OLYMPIC_CRAZY_AD(AdType.SPLASH_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_splashad"),
    /**
     * OLYMPIC sections reuse the EURO_BANNER_AD and EURO_CELL_AD types, so their sizes match the
     * EURO entries.
     */
    OLYMPIC_HEADER(AdType.EURO_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_topbanner"),
    OLYMPIC_1ST_CELL(AdType.EURO_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_cell_ad"),
    OLYMPIC_2ND_CELL(AdType.EURO_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_cell_ad"),
    OLYMPIC_NEWS_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    OLYMPIC_STANDING_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    /**
     * The gallery header shares its unit path with OLYMPIC_HEADER.
     */
    OLYMPIC_GALLERY_HEADER(AdType.EURO_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_topbanner"),
    OLYMPIC_GALLERY_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    OLYMPIC_MATCH_CENTRE_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    OLYMPIC_VOD_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    OLYMPIC_HKTEAM_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_bottom_banner"),
    OLYMPIC_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/now_sports_olympic2024_preroll"),
    WORLD_CRAZY_AD(AdType.SPLASH_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_SplashAd"),
    /**
     * WORLD_BANNER_AD covers both the top and bottom banners here, with the same two sizes as
     * BOTTOM_AD.
     */
    WORLD_TOP_BANNER(AdType.WORLD_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_TopBanner"),
    WORLD_BOTTOM(AdType.WORLD_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_BottomBanner"),
    /**
     * The two cell entries in this group have distinct unit paths, unlike the shared EURO and
     * OLYMPIC cell units.
     */
    WORLD_1ST_CELL(AdType.WORLD_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_CellAd01"),
    WORLD_2ND_CELL(AdType.WORLD_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_CellAd02"),
    WORLD_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_App_WC2026_PreRoll"),
    /**
     * Despite BOTTOM in its name, this entry is typed CELL_AD and so requests the fallback size
     * list, not the two bottom sizes.
     */
    WORLD_SPONSORED_BOTTOM(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Bottom_Banner_WorldCup2022(CommentPage)"),
    /**
     * NATIONAL_GAME entries use only the general BOTTOM_AD and CELL_AD types.
     */
    NATIONAL_GAME_BOTTOM(AdType.BOTTOM_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/Android_iPhone_nowsports_SEvent_ros_Bottom"),
    NATIONAL_GAME_1ST_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/Android_iPhone_nowsports_SEvent_1stCell"),
    NATIONAL_GAME_2ND_CELL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/Android_iPhone_nowsports_SEvent_2ndCell"),
    NATIONAL_GAME_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/Android_iPhone_nowsports_Sevent_preroll"),
    ASIAN_GAME_CRAZY_AD(AdType.SPLASH_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Android_AG2026_SplashAd"),
    /**
     * AG_CELL_AD requests only 300x250, so this slot accepts one size.
     */
    ASIAN_GAME_LREC(AdType.AG_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Android_AG2026_LREC"),
    ASIAN_GAME_2ND_CELL(AdType.AG_CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Android_AG2026_CellAd02"),
    /**
     * The bottom slot uses WORLD_BANNER_AD, not AG_BOTTOM_AD, so it requests 320x50 and 320x100
     * rather than 320x50 alone.
     */
    ASIAN_GAME_BOTTOM(AdType.WORLD_BANNER_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Android_AG2026_BottomBanner"),
    ENGLAND_PREROLL(AdType.CELL_AD, "/YOUR_AD_MANAGER_NETWORK_CODE/NowSports_Android_England_PreRoll"),
    /**
     * Carries a path with no network prefix and the bottom sizes.
     */
    DUMMY(AdType.BOTTOM_AD, "/dummy");


}
