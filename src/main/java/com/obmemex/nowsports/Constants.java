/*
 * Gathers app-wide constants: image URL templates, API endpoints, page and league ids, keys for
 * passed extras and search tags, and two shared date formats. Most fields are final and fixed when
 * the class loads. The host names, current page id, standing league id and event names are plain
 * static fields, so any code may reassign them and the new value holds for the whole process.
 * Extending SportsApi makes APPLICATION_ARN reachable as Constants.APPLICATION_ARN as well.
 */
package com.obmemex.nowsports;

import java.text.SimpleDateFormat;

public final class Constants extends SportsApi {

    public final static String API_BASE_HOST = "https://api.media-app.example/";
    /**
     * Each logo template takes two %s arguments, host first and id second;
     * String.format(API_BASE_TEAM_LOGO, IMAGE_HOST, "123") yields the host followed by
     * /team/123_160.png.
     */
    public final static String API_BASE_TEAM_LOGO = "https://%s/team/%s_160.png";
    /**
     * The dark-mode variant adds a /dark segment and a _w_160 suffix, so the same id resolves to a
     * different file for each theme.
     */
    public final static String API_BASE_TEAM_LOGO_DARK_MODE = "https://%s/team/dark/%s_w_160.png";
    /**
     * The event templates use the id as the whole file name with no size suffix, and the rectangle
     * and player variants add their own path segments.
     */
    public final static String API_WC_TEAM_LOGO = "https://%s/event/wc2026/team/%s.png";
    public final static String API_EURO_TEAM_LOGO = "https://%s/team/euro2024/%s.png";
    public final static String API_BASE_PLAYER_LOGO = "https://%s/player/head/160px/%s_160.png";
    public final static String API_WC_TEAM_LOGO_RECTANGLE = "https://%s/event/wc2026/team/rectangle/%s.png";
    public final static String API_WC_PLAYER_LOGO = "https://%s/event/wc2026/player/%s.png";
    public final static String API_EURO_PLAYER_LOGO = "https://%s/event/euro2024/player/%s.png";

    /**
     * Page ids are decimal strings, not ints, so they must be compared with equals.
     */
    public final static String SCHEME_NAME = "nowsportsapp";
    public final static String MAIN_PAGE_ID = "100";
    public final static String VIDEO_PAGE_ID = "200";
    public final static String LIVE_PAGE_ID = "600";
    public final static String STANDING_PAGE_ID = "400";
    public final static String MATCH_PAGE_ID = "300";
    public final static String GALLERY_PAGE_ID = "700";
    public final static String WORLD_CUP_PAGE_ID = "4000";

    /**
     * League ids are also strings and must be matched with equals, not ==, because the same digits
     * may arrive as a different String instance.
     */
    public final static String U21_LEAGUE_ID = "227";
    public final static String LA_LIGA_LEAGUE_ID = "26";
    public final static String PL_LEAGUE_ID = "32";
    public final static String EURO_LEAGUE_ID = "47";
    public final static String WORLD_CUP_LEAGUE_ID = "5786887";
    public final static String WOMENS_WORLD_CUP_LEAGUE_ID = "266";
    public final static String NBA_LEAGUE_ID = "777622002";

    public final static int FAVORITE_LIST_REQUEST = 5001;
    public final static int MATCH_CENTER_RELOAD_TIME = 60000;
    /**
     * Caps how many items ExpandableAdapter lets the user bookmark, counted across all groups
     * together; once 10 are set, a new bookmark is refused.
     */
    public final static int MAX_BOOKMARK_SIZE = 10;

    /**
     * The five endpoints below are compile-time concatenations of this base, so changing it
     * changes every one of those paths.
     */
    public final static String CLOUD_FRONT = "https://cdn.media-app.example";
    public final static String API_MATCH_CENTER_LEAGUE = CLOUD_FRONT + "/api/match_center_league";
    public final static String API_STANDING_LEAGUE = CLOUD_FRONT + "/api/standing_league";
    public final static String API_PLAYER_PROFILE = CLOUD_FRONT + "/api/player_profile";
    public final static String API_TEAM_PROFILE = CLOUD_FRONT + "/api/team_profile";
    public final static String API_NOW_TV_LIVE_PROGRAM_DATE = CLOUD_FRONT + "/api/now_tv_live_program_date";

    /**
     * Parameter names are plain keys with no prefix, unlike the EXTRA_KEY values below.
     */
    public final static String PARAMETER_DETAIL_ID = "detailId";
    public final static String PARAMETER_MESSAGE = "message";
    public final static String PARAMETER_URL = "url";
    public final static String PARAMETER_TOPIC_ARN = "topicArn";
    public final static String PARAMETER_PAGE_ID = "pageId";
    public final static String PARAMETER_IS_DETAIL_PAGE = "isDetailPage";
    public final static String PARAMETER_REFER = "refer";

    public final static String APP_WIDGET = "Widget";

    public static final String SOCCER_ENGLAND_SEARCH_TAG = "soccerEnglandSearchTags";
    public static final String SOCCER_ALL_SEARCH_TAG = "soccerAllSearchTags";
    public static final String WORLD_CUP_SEARCH_TAG = "worldcup2026SearchTags";
    public static final String WORLD_CUP_SEARCH_TAG2 = "wccolumnSearchTags";
    public static final String ALL_SPORTS_SEARCH_TAG = "allSportsSearchTags";
    public static final String EURO_SEARCH_TAG = "europeanChampionshipSearchTags";
    public static final String OLYMPIC_SEARCH_TAG = "olympic2024SearchTags";
    public static final String ASIA_GAME_SEARCH_TAG = "asianGameSearchTags";
    public static final String NATIONAL_GAME_SEARCH_TAG = "nationalgames2025SearchTags";
    
    /**
     * These hosts are not final, so reassigning one changes every URL that is later built from the
     * %s templates above.
     */
    public static String IMAGE_HOST = "images.media-app.example";
    public static String CSV_FILE_HOST = "www.media-app.example";
    public static String PLAYER_FILE_HOST = "www.media-app.example";
    public static String WEB_HOST = "www.media-app.example";
    /**
     * Start empty and hold one process-wide value, so the last assignment made anywhere wins.
     */
    public static String CURRENT_PAGE_ID = "";
    public static String STANDING_LEAGUE_ID = "";
    public static String EVENT_NAME_EURO = "歐國盃";
    public static String EVENT_NAME_OLYMPIC = "奧運";

    /**
     * Extra keys carry the full package name as a prefix, so they cannot clash with unprefixed
     * keys such as the PARAMETER_ values.
     */
    public final static String EXTRA_KEY_TYPE = "com.obmemex.nowsports.TYPE";
    public final static String EXTRA_KEY_TOKEN = "com.obmemex.nowsports.TOKEN";
    public final static String EXTRA_KEY_SCHEME = "com.obmemex.nowsports.SCHEME";
    public final static String EXTRA_KEY_IS_ONE_BOX = "com.obmemex.nowsports.IS_ONE_BOX";
    public final static String EXTRA_KEY_IS_NORMAL_LEAGUE = "com.obmemex.nowsports.IS_NORMAL_LEAGUE";
    public final static String EXTRA_KEY_PAGE_ID = "com.obmemex.nowsports.PAGE_ID";
    public final static String EXTRA_KEY_TITLE = "com.obmemex.nowsports.TITLE";
    public final static String EXTRA_KEY_URL = "com.obmemex.nowsports.URL";
    public final static String EXTRA_KEY_NOWE_URL = "com.obmemex.nowsports.NOWE_URL";
    public final static String EXTRA_KEY_FROM_GOOGLE_ONE_BOX = "com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX";
    public final static String EXTRA_KEY_REFER = "com.obmemex.nowsports.REFER";
    public final static String EXTRA_KEY_LEAGUEID = "com.obmemex.nowsports.LEAGUE_ID";
    public final static String EXTRA_KEY_LEAGUEITEM = "com.obmemex.nowsports.LEAGUE_ITEM";
    public final static String EXTRA_KEY_SEASON_ID = "com.obmemex.nowsports.SEASON_ID";
    public final static String EXTRA_KEY_TEAM_NAME = "com.obmemex.nowsports.TEAM_NAME";
    public final static String EXTRA_KEY_COUNTRY_CODE = "com.obmemex.nowsports.COUNTRY_CODE";
    public final static String EXTRA_KEY_TEAMID = "com.obmemex.nowsports.TEAM_ID";
    public final static String EXTRA_KEY_NEWS = "com.obmemex.nowsports.NEWS";
    public final static String EXTRA_KEY_NEWSLIST = "com.obmemex.nowsports.NEWS_LIST";
    public final static String EXTRA_KEY_NEWS_ID = "com.obmemex.nowsports.NEWS_ID";
    public final static String EXTRA_KEY_VIDEO_ITEM = "com.obmemex.nowsports.VIDEO_ITEM";
    public final static String EXTRA_KEY_VIDEO_LIST = "com.obmemex.nowsports.VIDEO_LIST";
    public final static String EXTRA_KEY_CUSTOMINFO = "com.obmemex.nowsports.CUSTOM_INFO";
    public final static String EXTRA_KEY_FIXTUREITEM = "com.obmemex.nowsports.FIXTURE_ITEM";
    public final static String EXTRA_KEY_FIXTURE_ID = "com.obmemex.nowsports.FIXTURE_ID";
    public final static String EXTRA_KEY_DATE = "com.obmemex.nowsports.DATE";
    public final static String EXTRA_KEY_PID = "com.obmemex.nowsports.PID";
    public final static String EXTRA_KEY_AD_TAGS = "com.obmemex.nowsports.AD_TAGS";
    public final static String EXTRA_KEY_AD_UNIT_ID = "com.obmemex.nowsports.AD_UNIT_ID";
    public final static String EXTRA_KEY_ADAPTIVE_URL = "com.obmemex.nowsports.ADAPTIVE_URL";
    public final static String EXTRA_KEY_KEYWORD = "com.obmemex.nowsports.KEYWORD";
    public final static String EXTRA_KEY_WRAPPED_BUNDLE = "com.obmemex.nowsports.WRAPPED_BUNDLE";
    public final static String EXTRA_KEY_DEFAULT_TAB_INDEX = "com.obmemex.nowsports.DEFAULT_TAB_INDEX";

    /**
     * SDF_SIMPLE writes eight digits with no separators, and SDF_FULL separates year, month and
     * day with slashes; both use the default locale and time zone because none is passed.
     */
    public final static SimpleDateFormat SDF_SIMPLE = new SimpleDateFormat("yyyyMMdd");
    public final static SimpleDateFormat SDF_FULL = new SimpleDateFormat("yyyy/MM/dd");

}
