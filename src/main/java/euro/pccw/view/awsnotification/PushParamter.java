/*
 * Holds only static final String constants for push messages and deep links: the key names of a
 * message's fields, a scheme name, intent extra keys with their source values, and page codes. The
 * page codes are numeric strings whose tens digit marks the section: 1–5 news, 11–18 columns,
 * 21–24 highlights, 31–32 channels, 41–45 match centre, 51–53 other live sport, 61–62 teams, 71–73
 * players, 81–86 standings, and 88 for OTT.
 */
package euro.pccw.view.awsnotification;

@Deprecated
public final class PushParamter {
    //新闻类别参数
    public static final String NEWS_ALL = "1";// 所有新闻
    public static final String NEWS_ENGLAND = "2";// 英超新闻
    public static final String NEWS_SPAIN = "3";// 西甲新闻
    public static final String NEWS_LOCAL = "4";// 本地新闻
    public static final String NEWS_OTHERS = "5";// 外围新闻

    //欧洲杯集锦参数
    public static final String HIGHLIGHT_ALL = "21";// 全部
    public static final String HIGHLIGHT_ENGLAND = "22";// 英格兰
    public static final String HIGHLIGHT_SPAIN = "23";// 西班牙
    public static final String HIGHLIGHT_OTHERS = "24";// 其他

    //焦点球队参数
    public static final String FOCUS_TEAM_ENGLAND = "61";// 英格兰
    public static final String FOCUS_TEAM_SPAIN = "62";// 西班牙

    //焦点球员参数
    public static final String FOCUS_PLAYER_FW = "71";// 前锋
    public static final String FOCUS_PLAYER_MF = "72";// 前卫
    public static final String FOCUS_PLAYER_DF_GK = "73";// 后卫/门将

    //专栏参数
    public static final String COLUMN_COMMENTATOR = "11";// 球评人
    public static final String COLUMN_EDITORIAL = "12";// 社评
    public static final String COLUMN_GOSSIP = "13";// 八卦
    public static final String COLUMN_ANALYSIS = "14";// 赛后分析
    public static final String COLUMN_FANS = "15";// 球迷
    public static final String COLUMN_CELEBRITY = "16";// 名人
    public static final String COLUMN_CAMPAIGN_1 = "17";// 1
    public static final String COLUMN_CAMPAIGN_2 = "18";// 2

    //其他体育直播参数
    public static final String EPL_LIVE = "51";// 英超直播
    public static final String EPL_LIVE_WEEKLY_HIGHLIGHT = "52";// 每周焦点
    public static final String EPL_LIVE_EPL_WORLD = "53";// 英超世界

    //赛事参数
    public static final String MATCH_CENTRE_ENGLAND = "42";// 赛事中心 - 英超
    public static final String MATCH_CENTRE_SPAIN = "43";// 赛事中心 - 西甲
    public static final String MATCH_CENTRE_CHAMPLEAGUE = "44";// 赛事中心 - 欧冠
    public static final String MATCH_CENTRE_HKPL = "45";// 赛事中心 - 港超
    /**
     * This one is listed last but numbered 41, the lowest in its group, so declaration order does
     * not follow code order.
     */
    public static final String MATCH_CENTRE_ALL = "41";// 赛事中心 - 全部

    //积分榜参数
    public static final String STANDINGS_EPL = "81";//积分榜 - 英超
    public static final String STANDINGS_LALIGA = "82";//积分榜 - 西甲
    public static final String STANDINGS_CHAMPLEAGUE = "83";//积分榜 - 欧冠
    public static final String STANDINGS_HKPL = "84";//积分榜 - 港超
    public static final String STANDINGS_WORLDCUP = "85";//积分榜 - 世界杯
    public static final String STANDINGS_EURO = "86";//积分榜 - 欧洲杯

    //独家和直播节目参数
    public static final String CHANNEL_LIVECAST = "32";//now体育直播
    /**
     * CHANNEL_630 is 31, one below CHANNEL_LIVECAST, even though it is declared after it.
     */
    public static final String CHANNEL_630 = "31";//630

    //支持的跳转参数及跳转的Activity
    public static final String PAGE_ID_OTT = "88";

    public static final String SCHEME_NAME = "nowsportsapp";

    public static final String EXTRA_KEY_SCHEME = "euro.pccw.SCHEME";
    public static final String EXTRA_KEY_FROM = "euro.pccw.FROM";

    public static final String FROM_PUSH = "PUSH";
    public static final String FROM_SCHEME = "scheme";

    /**
     * These news-type values reuse the strings "1" to "5", the same ones as NEWS_ALL to
     * NEWS_OTHERS, so a value means nothing without the key it was read under.
     */
    public static final String NEWS_TYPE_MATCH = "1";
    public static final String NEWS_TYPE_NEWS = "2";
    public static final String NEWS_TYPE_TEAM = "3";
    public static final String NEWS_TYPE_PLAYER = "4";
    public static final String NEWS_TYPE_VIDEO = "5";

    //key name
    public static final String PARAMETER_MESSAGE = "message";
    /**
     * The GcmNotification shown does not read these keys itself; it passes the whole extras Bundle
     * to URLSchemeHandler.
     */
    public static final String PARAMETER_URL = "url";
    public static final String PARAMETER_PAGE_ID = "pageId";
    public static final String PARAMETER_IS_EURO_CUP = "isEuroCup";
    public static final String PARAMETER_NEWS_ID = "newsId";
    public static final String PARAMETER_NEWS_TYPE = "newsType";
    public static final String PARAMETER_TOPIC_ARN = "topicArn";
    public static final String PARAMETER_MATCH_ID = "matchId";
}
