/*
 * Holds one generic standings row for teams, players or drivers, and turns some raw fields into
 * display values: a group-aware title, a signed point change, a win percentage, and logo URLs
 * built from teamId and Constants.IMAGE_HOST. getTeamShortnameChi prefers an override set through
 * setNowServiceTeam. getPlayerInfo and getTeamInfo wrap the row's ids and short names into
 * PlayerInfo and TeamInfo objects.
 */
package com.obmemex.nowsports.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.util.Tools;

public class Standing {

    private String levelId;

    private String groupId;

    private String leagueId;

    private String seasonId;

    private String standingId;

    private String rank;

    private String played;

    private int goalScored;

    private int pointGain;

    private String totalPoint;

    private String leagueFullnameChi;

    private String leagueShortnameChi;

    private String playerFullnameChi;

    private String playerShortnameChi;

    private String playerId;

    private String teamFullnameChi;

    private String teamShortnameChi;

    private String nowServiceTeam;

    /**
     * Gson reads this field from the JSON key "win" and also accepts "won" as an alternate name.
     */
    @SerializedName(alternate = "won", value = "win")
    private String win;

    private String draw;

    private String lost;

    private Object seasonName;

    private String groupName;

    private long rankDate;

    private String standingType;

    private String levelNameChi;

    private String levelNameEng;

    private String trend;

    private String teamId;

    private String station;

    private String yellowCard;

    private String redCard;

    private String conference;

    private String ranking;

    private String driver;

    private String score;

    private String nowServicePosition;

    private String wonPercent;

    public String getTeamId() {
        return teamId;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Parses groupId with Integer.valueOf and returns 0 when it is null; non-numeric text throws
     * NumberFormatException.
     */
    public int getGroupId() {
        if (groupId == null) {
            return 0;
        }
        return Integer.valueOf(groupId);
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the league full name alone when groupName is empty or equals either of the two fixed
     * literals. Otherwise it appends groupName and a fixed suffix character to the league name.
     */
    public String getTitle() {
        if (("\u65e0\u7ec4\u522b".equals(groupName) || "\u7121\u7d44\u5225".equals(groupName)) || TextUtils.isEmpty(groupName)) {
            return leagueFullnameChi;
        }
        return String.format("%s%s\u7d44", leagueFullnameChi, groupName);
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPlayed() {
        return played;
    }

    public int getGoalScored() {
        return goalScored;
    }

    public Object getLeagueFullnameChi() {
        return leagueFullnameChi;
    }

    public Object getLeagueShortnameChi() {
        return leagueShortnameChi;
    }

    public Object getPlayerFullnameChi() {
        return playerFullnameChi;
    }

    public String getPlayerShortnameChi() {
        return playerShortnameChi;
    }

    public String getTeamFullnameChi() {
        return teamFullnameChi;
    }

    public void setNowServiceTeam(String nowServiceTeam) {
        this.nowServiceTeam = nowServiceTeam;
    }

    public String getTeamShortnameChi() {
        // Any non-null value set through setNowServiceTeam replaces the parsed short name, even an
        // empty string.
        if (nowServiceTeam != null) {
            return nowServiceTeam;
        }
        return teamShortnameChi;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLost() {
        return lost;
    }

    /**
     * Values below 1 print as plain numbers, so 0 gives "0" and -2 gives "-2"; positive values get
     * a plus sign, so 3 gives "+3".
     */
    public String getPointGain() {
        if (pointGain < 1) {
            return String.valueOf(pointGain);
        }
        return String.format("+%s", pointGain);
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    /**
     * Starts with the normal logo path, switches to the dark-variant path when
     * Tools.isDarkModeTeamLogo(teamId) is true, then lets isEuro override both. The order matters
     * because the last matching assignment wins.
     */
    public String getTeamLogo() {
        String format = "https://%s/team/%s_160.png";
        if (Tools.isDarkModeTeamLogo(teamId)) {
            //如果白色logo
            format = "https://%s/team/dark/%s_w_160.png";
        }

        if (isEuro()) {
            format = "https://%s/team/euro2024/%s.png";
        }
        return String.format(format, Constants.IMAGE_HOST, teamId);
    }

    public String getTeamLogoHexagon() {
        String format = "https://%s/event/wc2026/team/%s.png";
        return String.format(format, Constants.IMAGE_HOST, teamId);
    }

    public PlayerInfo getPlayerInfo(){
        return new PlayerInfo(playerId,playerShortnameChi,teamId);
    }

    /**
     * Passes the raw teamShortnameChi, not the nowServiceTeam override that getTeamShortnameChi
     * would return.
     */
    public TeamInfo getTeamInfo(){
        return new TeamInfo(teamId,teamShortnameChi);
    }

    public String getConference() {
        return conference;
    }

    /**
     * Divides the stored percent by 100 and keeps three decimals in the default locale, so "62.5"
     * becomes "0.625". Null or non-numeric text is caught and gives null.
     */
    public String getWonPercent() {
        try {
            return String.format("%1$.3f", Float.valueOf(wonPercent) / 100);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True only when leagueId is exactly the string "47".
     */
    private boolean isEuro() {
        return "47".equals(leagueId);
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
