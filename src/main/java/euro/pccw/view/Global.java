/*
 * Holds constants and mutable static state shared across the app: intent extra keys and action
 * names, ad slot identifiers, match status values, and the template for a video ad request URL.
 * The getDfpUrl overloads build that URL by putting caller values into the template's bracketed
 * placeholder tags. The non-final static fields are plain shared variables with no
 * synchronization, so any component can read or overwrite them at any time.
 */
package euro.pccw.view;

import java.util.Date;

public final class Global
{
    /**
     * Two keys are package-qualified and the rest are bare words, so a receiver must read with the
     * same constant the sender used.
     */
    public static final String EXTRAS_URL = "com.obmemex.nowsports.URL";
    public static final String EXTRAS_TITLE = "title";
    public static final String EXTRAS_TYPE = "type";
    public static final String EXTRAS_POSITION = "position";
    public static final String EXTRAS_TEAM = "team";
    public static final String EXTRAS_IMAGE = "image";
    public static final String EXTRAS_PLAYER = "player";
    public static final String EXTRAS_SEASON_ID = "seasonId";
    public static final String EXTRAS_STANDINGS_TYPE = "standingsType";
    public static final String EXTRAS_TAB_ID = "tabId";
    public static final String EXTRAS_NEWS = "news";
    public static final String EXTRAS_FROM_DATE = "fromDate";
    public static final String EXTRAS_TO_DATE = "toDate";
    public static final String EXTRAS_LEAGUE_ID = "leagueId";
    public static final String EXTRAS_QUERY = "query";
    public static final String EXTRAS_FIXTURE = "fixture";
    public static final String EXTRAS_PID = "com.obmemex.nowsports.PID";
    public static final String EXTRAS_SID_BOTTOM = "sidBottom";
    public static final String EXTRAS_DISPLAY = "display";
    public static final String EXTRAS_DAY = "day";
    public static final String EXTRAS_MONTH = "month";
    public static final String EXTRAS_YEAR = "year";
    public static final String EXTRAS_ON_OFF = "onOff";
    public static final String EXTRAS_ACTION = "action";
    public static final String EXTRAS_TEAM_ID = "teamId";
    public static final String ACTION_CALENDAR = "action_calendar";
    public static final String ACTION_EDIT = "action_edit";
    public static final String ACTION_MENU = "action_menu";

    public static final String AD_APP_SLOT_NAME = "NF";
    public static final String AD_BANNER_SLOT_ID = "YOUR_AD_BANNER_SLOT_ID";

    public static final String DFP_CONTROL_GOOGLE_ID = "/YOUR_DFP_NETWORK_ID/";
    public static final String TIMESTAMP_TAG = "[timestamp]";
    public static final String DFP_CONTROL_TAG = "[DFP_Control]";
    public static final String REFERRER_URL_TAG = "[referrer_url]";
    public static final String DESCRIPTION_URL_TAG = "[description_url]";
    public static final String VAST_TAG = "[vast]";
    public static final String DFP_AD_ID = "/YOUR_DFP_AD_ID/";
    /**
     * Each bracketed tag appears once and matches one tag constant above. The ad unit path prefix
     * is written inline here and is not built from DFP_CONTROL_GOOGLE_ID.
     */
    public static final String DFP_BASE_URL = "http://pubads.g.doubleclick.net/gampad/ads"
            + "?sz=1280x720"
            + "&iu=/YOUR_DFP_NETWORK_ID/[DFP_Control]"
            + "&ciu_szs"
            + "&impl=s"
            + "&gdfp_req=1"
            + "&env=vp"
            + "&output=[vast]"
            + "&unviewed_position_start=1"
            + "&url=[referrer_url]"
            + "&description_url=[description_url]"
            + "&correlator=[timestamp]";

    public static final String MATCH_STATUS_ABANDONED = "Abandoned";
    public static final String MATCH_STATUS_POSTPONED = "Postponed";


    /**
     * matchStatus
     *
     * Pending 1
     * Processing 2
     * Finish 3
     */
    public static final int MATCH_PENDING = 1;
    public static final int MATCH_PROGESSING = 2;
    public static final int MATCH_FINISH = 3;

    /**
     * Process-wide and writable by anyone; it reads 0 until some code assigns it.
     */
    public static int tabHeight = 0;

    public final static byte NULL = 0;
    public final static byte NOT_NULL = 1;

    public static boolean isPrintingLog;
    public static boolean isneedCheckout;
    public static boolean isPixelLogOpenAppCalled = false;
    public static boolean isBackFromActivity = false;

    public static String currentDatePickerLeagueId = null;
    public static Date currentDatePickerDate = null;

    public static String dpi;

    public static String getDfpUrl(String dfpControl, String refUrl, String desUrl, String timestampUrl)
    {
        // Defaults the output format to xml_vast2, which fills the [vast] tag after output=.
        return getDfpUrl(dfpControl, refUrl, desUrl, timestampUrl, "xml_vast2");
    }

    public static String getDfpUrl(String dfpControl, String refUrl, String desUrl, String timestampUrl, String vast)
    {
        // Nulls become the literal text null in the URL, because String.replace throws on a null
        // replacement.
        refUrl = refUrl == null ? "null" : refUrl;
        desUrl = desUrl == null ? "null" : desUrl;
        timestampUrl = timestampUrl == null ? "null" : timestampUrl;
        vast = vast == null ? "null" : vast;
        dfpControl = dfpControl == null ? "null" : dfpControl;
        // Tags are replaced in this order, so a caller value that contains a later tag would be
        // substituted too. For example, getDfpUrl("abc", null, "d", "123") gives iu=.../abc,
        // output=xml_vast2, url=null, description_url=d and correlator=123.
        return DFP_BASE_URL.replace(DFP_CONTROL_TAG, dfpControl).replace(REFERRER_URL_TAG, refUrl)
                .replace(DESCRIPTION_URL_TAG, desUrl).replace(TIMESTAMP_TAG, timestampUrl).replace(VAST_TAG, vast);
    }
}
