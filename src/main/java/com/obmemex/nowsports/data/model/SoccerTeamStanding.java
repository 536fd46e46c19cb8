/*
 * Holds one team's league-table row: identifiers, rank, match counts, goal and point totals, card
 * counts, paired Chi/Eng league and team names, three team image slots and a trend value. Every
 * field is private with a getter that returns it as stored. Most fields also have a matching
 * setter, but lost, goalScored and goalLost can only be read here. No value is computed, parsed or
 * checked, so numbers arrive and leave as strings. TeamHistory reads win, draw, lost, goalScored,
 * goalLost, played, rank and totalPoint through the getters to build its display text, and treats
 * a null standing as no data.
 */
package com.obmemex.nowsports.data.model;

public class SoccerTeamStanding {

    /**
     * levelId is Object here while ScorerStanding types it String, so code handling both classes
     * must not assume one type.
     */
    private Object levelId;
    private Object levelNameChi;
    private Object levelNameEng;
    private String groupId;
    private String groupName;
    private String seasonId;
    private Object seasonName;
    /**
     * Primitive long, so an unset value reads 0 rather than null.
     */
    private long rankDate;
    private String leagueId;
    private String standingId;
    private String teamId;
    private String standingType;
    /**
     * All match counters from rank to totalPoint are Strings. TeamHistory.getGoalAverage parses
     * goalScored, goalLost and played with Integer.valueOf, so non-numeric text in any of them
     * makes that method return null.
     */
    private String rank;
    private String played;
    /**
     * win, draw and lost feed TeamHistory.getScore as three slash-separated parts. A null win
     * makes that method return null, but a null draw or lost is formatted as the text "null".
     */
    private String win;
    private String draw;
    private String lost;
    /**
     * goalScored and goalLost have no setters; no method of this class writes them, so they stay
     * null unless set by other means.
     */
    private String goalScored;
    private String goalLost;
    private String pointGain;
    /**
     * Card counts are Object, unlike the String counters around them, so their runtime type
     * depends on whatever stored them.
     */
    private Object yellowCard;
    private Object redCard;
    /**
     * totalPoint is returned unchanged through TeamHistory.getTotalPoint, with no formatting.
     */
    private String totalPoint;
    private String leagueFullnameChi;
    private String leagueFullnameEng;
    private Object leagueShortnameChi;
    private Object leagueShortnameEng;
    private String teamFullnameChi;
    private String teamFullnameEng;
    private String teamShortnameChi;
    /**
     * Three image slots typed Object. This class builds no URLs from them, whereas Standing and
     * TeamInfo format logo URLs from teamId.
     */
    private Object teamImageFile1;
    private Object teamImageFile2;
    private Object teamImageFile3;
    private String teamShortnameEng;
    /**
     * trend is a String here but an Object in ScorerStanding.
     */
    private String trend;
    private Object standingNameChi;
    private Object standingNameEng;
    /**
     * teamObject, leagueObject and standingObject are untyped holders that no method here reads.
     */
    private Object teamObject;
    private Object leagueObject;
    private Object standingObject;

    public Object getLevelId() {
        return levelId;
    }

    public void setLevelId(Object levelId) {
        this.levelId = levelId;
    }

    public Object getLevelNameChi() {
        return levelNameChi;
    }

    public void setLevelNameChi(Object levelNameChi) {
        this.levelNameChi = levelNameChi;
    }

    public Object getLevelNameEng() {
        return levelNameEng;
    }

    public void setLevelNameEng(Object levelNameEng) {
        this.levelNameEng = levelNameEng;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public Object getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(Object seasonName) {
        this.seasonName = seasonName;
    }

    public long getRankDate() {
        return rankDate;
    }

    public void setRankDate(long rankDate) {
        this.rankDate = rankDate;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getStandingId() {
        return standingId;
    }

    public void setStandingId(String standingId) {
        this.standingId = standingId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getStandingType() {
        return standingType;
    }

    public void setStandingType(String standingType) {
        this.standingType = standingType;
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

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    /**
     * No setLost exists, so this returns the field as stored, or null if it was never written.
     */
    public String getLost() {
        return lost;
    }

    /**
     * Returned as text. TeamHistory checks it for null before use, and getGoalAverage converts it
     * to an integer.
     */
    public String getGoalScored() {
        return goalScored;
    }

    public String getGoalLost() {
        return goalLost;
    }

    public String getPointGain() {
        return pointGain;
    }

    public void setPointGain(String pointGain) {
        this.pointGain = pointGain;
    }

    public Object getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(Object yellowCard) {
        this.yellowCard = yellowCard;
    }

    public Object getRedCard() {
        return redCard;
    }

    public void setRedCard(Object redCard) {
        this.redCard = redCard;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getLeagueFullnameChi() {
        return leagueFullnameChi;
    }

    public void setLeagueFullnameChi(String leagueFullnameChi) {
        this.leagueFullnameChi = leagueFullnameChi;
    }

    public String getLeagueFullnameEng() {
        return leagueFullnameEng;
    }

    public void setLeagueFullnameEng(String leagueFullnameEng) {
        this.leagueFullnameEng = leagueFullnameEng;
    }

    public Object getLeagueShortnameChi() {
        return leagueShortnameChi;
    }

    public void setLeagueShortnameChi(Object leagueShortnameChi) {
        this.leagueShortnameChi = leagueShortnameChi;
    }

    public Object getLeagueShortnameEng() {
        return leagueShortnameEng;
    }

    public void setLeagueShortnameEng(Object leagueShortnameEng) {
        this.leagueShortnameEng = leagueShortnameEng;
    }

    public String getTeamFullnameChi() {
        return teamFullnameChi;
    }

    public void setTeamFullnameChi(String teamFullnameChi) {
        this.teamFullnameChi = teamFullnameChi;
    }

    public String getTeamFullnameEng() {
        return teamFullnameEng;
    }

    public void setTeamFullnameEng(String teamFullnameEng) {
        this.teamFullnameEng = teamFullnameEng;
    }

    public String getTeamShortnameChi() {
        return teamShortnameChi;
    }

    public void setTeamShortnameChi(String teamShortnameChi) {
        this.teamShortnameChi = teamShortnameChi;
    }

    public Object getTeamImageFile1() {
        return teamImageFile1;
    }

    public void setTeamImageFile1(Object teamImageFile1) {
        this.teamImageFile1 = teamImageFile1;
    }

    public Object getTeamImageFile2() {
        return teamImageFile2;
    }

    public void setTeamImageFile2(Object teamImageFile2) {
        this.teamImageFile2 = teamImageFile2;
    }

    public Object getTeamImageFile3() {
        return teamImageFile3;
    }

    public void setTeamImageFile3(Object teamImageFile3) {
        this.teamImageFile3 = teamImageFile3;
    }

    public String getTeamShortnameEng() {
        return teamShortnameEng;
    }

    public void setTeamShortnameEng(String teamShortnameEng) {
        this.teamShortnameEng = teamShortnameEng;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public Object getStandingNameChi() {
        return standingNameChi;
    }

    public void setStandingNameChi(Object standingNameChi) {
        this.standingNameChi = standingNameChi;
    }

    public Object getStandingNameEng() {
        return standingNameEng;
    }

    public void setStandingNameEng(Object standingNameEng) {
        this.standingNameEng = standingNameEng;
    }

    public Object getTeamObject() {
        return teamObject;
    }

    public void setTeamObject(Object teamObject) {
        this.teamObject = teamObject;
    }

    public Object getLeagueObject() {
        return leagueObject;
    }

    public void setLeagueObject(Object leagueObject) {
        this.leagueObject = leagueObject;
    }

    public Object getStandingObject() {
        return standingObject;
    }

    public void setStandingObject(Object standingObject) {
        this.standingObject = standingObject;
    }
}
