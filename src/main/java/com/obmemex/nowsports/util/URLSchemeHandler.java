/*
 * Reads deep-link parameters from a URI query or a push Bundle and turns them into navigation
 * targets. getPageId does the routing: a url forces page "1000", otherwise the detailId suffix
 * picks a page based on which event configs in AppConfig are valid, and it records the chosen
 * sub-page in DeeplinkState. The id getters call it and return the stripped detailId only when the
 * page matches. getScheme rebuilds a link from the raw fields.
 */
package com.obmemex.nowsports.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obmemex.nowsports.data.model.core.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLSchemeHandler {

    private final static String TAG = "SportsUri";
    private String url, message, topicArn, detailId, pageId, isDetailPage;
    /**
     * Read once from the Settings singleton at construction; getPageId checks its event entries on
     * every call.
     */
    private final AppConfig appConfig = Settings.getInstance().getAppConfig();

    public URLSchemeHandler(Uri data) {
        this.url = data.getQueryParameter("url");
        this.message = data.getQueryParameter("message");
        this.topicArn = data.getQueryParameter("topicArn");
        this.detailId = data.getQueryParameter("detailId");
        this.pageId = data.getQueryParameter("pageId");
        this.isDetailPage = data.getQueryParameter("isDetailPage");
    }

    public URLSchemeHandler(Bundle data) {
        this.url = data.getString("url");
        this.message = data.getString("message");
        this.topicArn = data.getString("topicArn");
        this.detailId = data.getString("detailId");
        this.pageId = data.getString("pageId");
        this.isDetailPage = data.getString("isDetailPage");
    }

    /**
     * Only values starting with "http" are percent-decoded; any other value, or one whose decoding
     * throws, is returned as stored.
     */
    public String getUrl() {
        if (url != null && url.startsWith("http")) {
            try {
                return URLDecoder.decode(url, "UTF-8");
            } catch (Exception ex) {
                Log.e(TAG, "-45 , getUrl :", ex);
            }
        }
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getTopicArn() {
        return topicArn;
    }

    public String getDetailId() {
        return detailId;
    }

    // Maps the detail id suffix to a page, depending on which events are active
    public String getPageId() {

        // A url outranks detailId and pageId. Each getter below calls this again, so DeeplinkState
        // is written on every call.
        if (getUrl() != null) {
            return "1000";
        }
        if (!TextUtils.isEmpty(detailId)) {
            // Branches are tested in order, so an id ending in "_N" that also contains "today"
            // takes this branch; "x_today" reaches the today branch, giving 4008 and setting
            // isToToday.
            if (this.detailId.endsWith("_N")) {
                // Olympic wins over World Cup 2022 when both are valid; 2001 is returned only when
                // neither is.
                if (!appConfig.getOlympic().isInvalid()) {
                    DeeplinkState.subPageId = "2101";
                    return "2101";
                } else if (!appConfig.getWorld2022().isInvalid()) {
                    DeeplinkState.subPageId = "4001";
                    return "4001";
                } else {
                    return "2001";
                }
            } else if (this.detailId.endsWith("_D")) {
                if (!appConfig.getWorld2022().isInvalid()) {
                    DeeplinkState.subPageId = "4008";
                    return "4008";
                } else {
                    return "2008";
                }
            } else if (this.detailId.contains("today")) {
                DeeplinkState.subPageId = "4008";
                DeeplinkState.isToToday = true;
                return "4008";
            } else if (this.detailId.endsWith("_C")) {
                DeeplinkState.subPageId = "4006";
                return "4006";
            } else if (this.detailId.endsWith("_M")) {
                return "2104";
            } else if (this.detailId.endsWith("_V")) {
                return "2102";
            }
        }
        // An empty detailId or an unrecognised suffix falls back to the raw pageId, which may be
        // null.
        return pageId;
    }

    public String getTabId() {
        // Rounds the page down to its hundred: "2101" gives 2101/100 = 21, times 100, so "2100".
        // Integer division already truncates, and the page must parse as an int.
        if (getPageId() != null) {
            return String.valueOf((int) Math.floor(Integer.parseInt(getPageId()) / 100) * 100);
        }
        return null;
    }

    public String getMatchId() {
        // Reached only when url is null and detailId has no recognised suffix, since otherwise
        // getPageId never yields "301".
        if ("301".equals(getPageId()) && detailId != null) {
            return detailId;
        }
        return null;
    }

    public String getBasketballId() {
        if ("302".equals(getPageId()) && detailId != null) {
            return detailId;
        }
        return null;
    }

    public String getOlympicNewsId() {
        return "2101".equals(getPageId()) ? removeSuffix(detailId) : null;
    }

    public String getEuro2020NewsId() {
        return "2001".equals(getPageId()) ? removeSuffix(detailId) : null;
    }

    public String getEuro2020MatchId() {
        return "2008".equals(getPageId()) ?  removeSuffix(detailId) : null;
    }

    public String getWorldCup2022NewsId() {
        // Covers both the "_N" route under World Cup 2022 and the "_C" route.
        return "4001".equals(getPageId()) || "4006".equals(getPageId()) ? removeSuffix(detailId) : null;
    }

    public String getWorldCup2022MatchId() {
        return "4008".equals(getPageId()) ? removeSuffix(detailId) : null;
    }

    public String getNewsId() {
        // True for any page from 100 to 199, including raw pageId values.
        if ("100".equals(getTabId()) && detailId != null) {
            return detailId;
        }
        return null;
    }

    public boolean isNewWindow() {
        return "y".equals(isDetailPage);
    }

    public Boolean isCustom() {
        // Reads the raw pageId rather than getPageId, so it leaves DeeplinkState untouched.
        if ("101".equals(pageId) && detailId != null) {
            for (String suffix : new String[]{"_N", "_D", "_M", "_V"}) {
                if (this.detailId.endsWith(suffix)) return true;
            }
            return false;
        }
        return false;
    }

    // Strips the two-character type suffix such as "_N"
    private String removeSuffix(String text) {
        // Expects at least two characters; a shorter non-null text makes substring throw.
        return text == null ? null : text.substring(0, text.length() - "_N".length());
    }

    public String getScheme() {

        Uri.Builder builder = Uri.parse("nowsportsapp://").buildUpon();

        if (url != null) {
            try {
                // url is encoded here and appendQueryParameter encodes it again, so a reader's
                // getQueryParameter returns the once-encoded form that getUrl then decodes.
                builder.appendQueryParameter("url", (URLEncoder.encode(url, "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                builder.appendQueryParameter("url", url);
            }
        }

        if (detailId != null) builder.appendQueryParameter("detailId", detailId);

        if (pageId != null) builder.appendQueryParameter("pageId", pageId);

        if (isDetailPage != null) builder.appendQueryParameter("isDetailPage", isDetailPage);

        return builder.toString();
    }
}
