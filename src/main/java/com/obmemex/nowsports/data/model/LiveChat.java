package com.obmemex.nowsports.data.model;

/**
 * Answer of the live-chat URL request; the page at livechatUrl is opened in a WebView.
 */
public class LiveChat {
    private String livechatUrl;

    public String getLivechatUrl() {
        return livechatUrl;
    }

    @Override
    public String toString() {
        return "LiveChat{livechatUrl='" + livechatUrl + "'}";
    }
}
