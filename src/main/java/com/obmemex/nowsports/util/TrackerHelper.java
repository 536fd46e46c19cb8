/*
 * Holds screen-name constants and static methods that send analytics hits through an EasyTracker
 * builder bound to the application instance. Constants containing %s are format patterns that
 * callers fill with String.format before passing them to sendView; the others are used as they
 * are. Each send builds a new builder, so calls share no state. The deprecated instance members do
 * nothing and are kept only so that existing calls still compile.
 */
package com.obmemex.nowsports.util;

import android.content.Context;

import euro.pccw.view.NowSports;

import timber.log.Timber;

public class TrackerHelper
{
    public final static String APP_WIDGET = "WIDGET_%s" ;
    public final static String SCREEN_WORLD_CUP2022 = "WorldCup2026_%s" ;
    public final static String SCREEN_OLYMPIC2020 = "Olympic2024" ;
    public final static String SCREEN_OLYMPIC2020_NEWS = "Olympic2024_新聞" ;
    public final static String SCREEN_OLYMPIC2020_MATCH = "Olympic2024_賽事" ;
    public final static String SCREEN_OLYMPIC2020_MEDAL  = "Olympic2024_獎牌榜前20排名" ;
    public final static String SCREEN_OLYMPIC2020_HK  = "Olympic2024_撐港隊" ;
    public final static String SCREEN_OLYMPIC2020_RECORD  = "Olympic2024_奧運世界紀錄" ;
    /**
     * Has no placeholder and ends in an underscore, so callers append the suffix directly.
     */
    public final static String SCREEN_OLYMPIC2020_GALLERY  = "Olympic2024_gallery_" ;
    public final static String SCREEN_OLYMPIC2020_VIDEO  = "Olympic2024_賽事精華" ;
    public final static String SCREEN_NEWS = "News_%s";
    public final static String SCREEN_GALLERY = "gallery_%s";
    public final static String SCREEN_VIDEO = "Video_%s" ;
    public final static String SCREEN_STANDING = "Standing_%s" ;
    /**
     * The second placeholder is %S, which String.format converts to upper case.
     */
    public final static String SCREEN_STANDING_SOCCER = "Standing_%s_%S" ;
    public final static String SCREEN_MATCH = "Match_%s" ;
    public final static String SCREEN_MATCH_PRE = "Match_賽前_%s" ;
    public final static String SCREEN_MATCH_LIVE = "Match_直播節目_%s" ;
    public final static String SCREEN_MATCH_HIS = "Match_往績_%s" ;
    public final static String SCREEN_MATCH_LINE = "Match_陣容_%s" ;
    public final static String SCREEN_CUSTOM = "Custom_%s" ;
    public final static String SCREEN_SETTING = "Settings_%s";
    public final static String SCREEN_EURO2024 = "Euro2024";
    public final static String SCREEN_EURO2024_TEAM_ANALYSIS = "EURO2024_列強分析";
    public final static String SCREEN_EURO2024_MATCH_CENTER = "EURO2024_賽事中心";
    public final static String SCREEN_EURO2024_NEWS = "EURO2024_新聞";
    public final static String SCREEN_EURO2024_STANDING = "EURO2024_排行榜";
    public final static String SCREEN_EURO2024_VIDEO = "EURO2024_賽事精華";
    public final static String SCREEN_EURO2024_MATCH = "EURO2024_Match_%s";
    public final static String SCREEN_EURO2024_NEWS_DETAIL = "EURO2024_News_Content";
    public final static String SCREEN_EURO2024_VIDEO_DETAIL = "EURO2024_Video_Content";
    /**
     * Also has no placeholder and ends in an underscore, for direct concatenation.
     */
    public final static String SCREEN_ASIA_GAME = "AsianGame2026_";

    /**
     * Sends the category, action and label as dimensions of one action-type event.
     */
    public static void sendEvent(String eventCategory,String eventAction,String eventLabel) {
        new EasyTracker.Builder(NowSports.getInstance())
                .type(EasyTracker.Event.TYPE_ACTION).add(EasyTracker.Dimen.EVENT_CATEGORY, eventCategory).add(EasyTracker.Dimen.EVENT_ACTION, eventAction).add(EasyTracker.Dimen.EVENT_LABEL, eventLabel).send();
    }

    public static void sendView(String screenName){
        sendView(screenName,null,null);
    }

    public static void sendView(String screenName,String title,String referer){
        // Logs before the null check, so null screen names still show up in the debug log.
        Timber.d("sendView screen:"+screenName+" title:"+title);
        // A null screen name sends nothing. The title and referer dimensions are added only when
        // they are non-null.
        if(screenName == null) return;
        EasyTracker.Builder easyTracker = new EasyTracker.Builder(NowSports.getInstance());
        easyTracker.type(EasyTracker.Event.TYPE_SCREEN);
        easyTracker.add(EasyTracker.Dimen.EVENT_SCREEN, screenName);
        if(title != null) {
            easyTracker.add(EasyTracker.Dimen.TITLE,title);
        }
        if(null!=referer) easyTracker.add(EasyTracker.Dimen.REFERER, referer);
        easyTracker.send();
    }

    @Deprecated
    public void setContext(Context context) {
    }


    /**
     * Returns a new instance on every call; no singleton is kept.
     */
    @Deprecated
    public static TrackerHelper getInstance() {
        return new TrackerHelper();
    }

    @Deprecated
    public void setCustomDimension(int index,String value) {
    }
}
