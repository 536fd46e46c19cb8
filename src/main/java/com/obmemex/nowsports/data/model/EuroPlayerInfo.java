/*
 * Gson fills these fields from the JSON keys named in each @SerializedName, and the getters hand
 * them back unchanged; nothing here sets them after parsing.
 */
package com.obmemex.nowsports.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A squad player from the Euro / World Cup player feed (getPlayerInfo?year=...). Values are kept
 * as the feed's strings.
 */
public class EuroPlayerInfo {
    /**
     * A row without player_id leaves playerId null rather than empty, since Gson only sets fields
     * whose keys are present.
     */
    @SerializedName("player_id")
    private String playerId;
    @SerializedName("team_id")
    private String teamId;
    /**
     * The team name and team_id come from separate keys, and this class does not check that they
     * agree.
     */
    @SerializedName("team")
    private String team;
    @SerializedName("position")
    private String position;
    @SerializedName("number")
    private String number;
    @SerializedName("name_chi")
    private String nameChi;
    @SerializedName("name_eng")
    private String nameEng;
    @SerializedName("played")
    private String played;
    @SerializedName("goal_against")
    private String goalAgainst;
    @SerializedName("club")
    private String club;

    public String getPlayerId() {
        return playerId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeam() {
        return team;
    }

    public String getPosition() {
        return position;
    }

    public String getNumber() {
        return number;
    }

    public String getNameChi() {
        return nameChi;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getPlayed() {
        return played;
    }

    public String getGoalAgainst() {
        return goalAgainst;
    }

    public String getClub() {
        return club;
    }
}
