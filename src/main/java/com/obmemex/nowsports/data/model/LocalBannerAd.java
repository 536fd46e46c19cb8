/*
 * Holds one banner ad record with an id, a keyword tag, image URLs and redirect links for PC web,
 * mobile web and mobile app, and start and end times, all as strings. The accessors copy values in
 * and out unchanged. Nothing here checks the time window, validates a link or chooses a platform,
 * so any such step must be done by whoever reads these fields.
 */
package com.obmemex.nowsports.data.model;

public class LocalBannerAd {
    private String id;
    private String keywordTag;
    /**
     * PC web has two image slots, right and bottom, but only one redirect link, which is shared by
     * both.
     */
    private String PC_web_right_image_URL;
    private String PC_web_bottom_image_URL;
    /**
     * Mobile web and mobile app each pair one image URL with one redirect link.
     */
    private String Mobile_web_image_URL;
    private String Mobile_app_image_URL;
    private String PC_web_redirect_link;
    private String Mobile_web_redirect_link;
    private String Mobile_app_redirect_link;
    /**
     * The start and end times are plain strings. This class assumes no format and parses neither
     * one.
     */
    private String Start_Time;
    private String End_Time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywordTag() {
        return keywordTag;
    }

    public void setKeywordTag(String keywordTag) {
        this.keywordTag = keywordTag;
    }

    public String getPC_web_right_image_URL() {
        return PC_web_right_image_URL;
    }

    /**
     * The field names keep their mixed case and underscores, and each getter and setter repeats
     * that spelling. Renaming a field therefore means renaming its accessor pair as well.
     */
    public void setPC_web_right_image_URL(String PC_web_right_image_URL) {
        this.PC_web_right_image_URL = PC_web_right_image_URL;
    }

    public String getPC_web_bottom_image_URL() {
        return PC_web_bottom_image_URL;
    }

    public void setPC_web_bottom_image_URL(String PC_web_bottom_image_URL) {
        this.PC_web_bottom_image_URL = PC_web_bottom_image_URL;
    }

    public String getMobile_web_image_URL() {
        return Mobile_web_image_URL;
    }

    public void setMobile_web_image_URL(String mobile_web_image_URL) {
        Mobile_web_image_URL = mobile_web_image_URL;
    }

    public String getMobile_app_image_URL() {
        return Mobile_app_image_URL;
    }

    public void setMobile_app_image_URL(String mobile_app_image_URL) {
        Mobile_app_image_URL = mobile_app_image_URL;
    }

    public String getPC_web_redirect_link() {
        return PC_web_redirect_link;
    }

    public void setPC_web_redirect_link(String PC_web_redirect_link) {
        this.PC_web_redirect_link = PC_web_redirect_link;
    }

    public String getMobile_web_redirect_link() {
        return Mobile_web_redirect_link;
    }

    public void setMobile_web_redirect_link(String mobile_web_redirect_link) {
        Mobile_web_redirect_link = mobile_web_redirect_link;
    }

    public String getMobile_app_redirect_link() {
        return Mobile_app_redirect_link;
    }

    public void setMobile_app_redirect_link(String mobile_app_redirect_link) {
        Mobile_app_redirect_link = mobile_app_redirect_link;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_Time) {
        Start_Time = start_Time;
    }

    public String getEnd_Time() {
        return End_Time;
    }

    public void setEnd_Time(String end_Time) {
        End_Time = end_Time;
    }
}
