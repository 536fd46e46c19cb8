package com.obmemex.nowsports.data.model.match;

import com.google.gson.annotations.SerializedName;

/**
 * One past meeting from the Euro / World Cup head-to-head feed (getHeadToHead?year=...), keyed by
 * the fixture it belongs to. teamName is not in the feed: the history page sets it to the team
 * whose tab shows the row.
 */
public class EuroMatchPreview {
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("league")
    private String league;
    @SerializedName("date")
    private String date;
    @SerializedName("home_team")
    private String homeTeamName;
    @SerializedName("away_team")
    private String awayTeamName;
    @SerializedName("result")
    private String result;

    private String teamName;

    public String getMatchId() {
        return matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getDate() {
        return date;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getResult() {
        return result;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
