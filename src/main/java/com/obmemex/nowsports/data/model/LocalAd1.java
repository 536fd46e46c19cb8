/*
 * Plain holder for an ad's image URLs, redirect link and show setting. All of them are kept as
 * strings and none is parsed.
 */
package com.obmemex.nowsports.data.model;

public class LocalAd1 {
    private String AppImageURL;
    private String androidImageURL;
    private String redirectURL;
    /**
     * The show setting is text, not a boolean. Nothing in this class converts it, so a reader must
     * compare the string itself.
     */
    private String isShow;

    public String getAppImageURL() {
        return AppImageURL;
    }

    public void setAppImageURL(String appImageURL) {
        AppImageURL = appImageURL;
    }

    public String getAndroidImageURL() {
        return androidImageURL;
    }

    public void setAndroidImageURL(String androidImageURL) {
        this.androidImageURL = androidImageURL;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
