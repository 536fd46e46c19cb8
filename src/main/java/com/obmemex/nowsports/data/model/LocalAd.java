package com.obmemex.nowsports.data.model;

/**
 * One row of the house-ad CSV feeds (match centre, match detail, team). Field names are the CSV
 * column headers, which CSVToJSONInterceptor turns into JSON keys. Start and end times stay
 * unparsed "yyyyMMddHHmm" strings; callers check them with Tools.isOnTime.
 */
public class LocalAd {
    private String matchId;
    private String teamId;
    private String imageURL;
    private String text;
    private String text_row_1;
    private String text_row_2;
    private String text_row_3;
    private String startTime;
    private String endTime;

    public String getMatchId() {
        return matchId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getText() {
        return text;
    }

    public String getText_row_1() {
        return text_row_1;
    }

    public String getText_row_2() {
        return text_row_2;
    }

    public String getText_row_3() {
        return text_row_3;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
