/*
 * Holds one team's row in a standings table, together with league, season, group and team naming
 * data, as plain fields behind matching getters and setters. Every setter stores its argument
 * unchanged and every getter returns the stored value, so a field never set reads as null, or as 0
 * for rankDate. The only derived values come from getScore and getGoal, which join stored count
 * strings with slashes for display and return null when any part is missing.
 */
package com.obmemex.nowsports.data.model;

public class TeamStanding {
    /**
     * Fields typed Object accept any value, so code reading them must check the runtime type
     * before casting; the declared type says nothing about whether they hold text or numbers.
     */
    private Object levelId;
    private Object levelNameChi;
    private Object levelNameEng;
    private String groupId;
    private String groupName;
    private String seasonId;
    private Object seasonName;
    /**
     * A primitive long, so unlike the other fields it cannot be null and reads as 0 until set.
     */
    private long rankDate;
    private String leagueId;
    private String standingId;
    private String teamId;
    private String standingType;
    /**
     * Rank and the match counts below are kept as text, not numbers: nothing here parses them, so
     * sorting or arithmetic needs conversion by the caller, and as strings "10" sorts before "9".
     */
    private String rank;
    private String played;
    private String win;
    private String draw;
    private String lost;
    private String goalScored;
    private String goalLost;
    private String pointGain;
    private Object yellowCard;
    private Object redCard;
    private String totalPoint;
    /**
     * Names come in Chi and Eng pairs whose two values are set independently; nothing keeps the
     * two in step.
     */
    private String leagueFullnameChi;
    private String leagueFullnameEng;
    private Object leagueShortnameChi;
    private Object leagueShortnameEng;
    private String teamFullnameChi;
    private String teamFullnameEng;
    private String teamShortnameChi;
    /**
     * Three independent image slots of type Object; none depends on another being set.
     */
    private Object teamImageFile1;
    private Object teamImageFile2;
    private Object teamImageFile3;
    private String teamShortnameEng;
    /**
     * A free string; nothing here checks its content.
     */
    private String trend;
    private Object standingNameChi;
    private Object standingNameEng;
    /**
     * These three hold whole objects of unstated type beside the flat id and name fields; nothing
     * here keeps, for example, teamObject in line with teamId.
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

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getGoalScored() {
        return goalScored;
    }

    public void setGoalScored(String goalScored) {
        this.goalScored = goalScored;
    }

    public String getGoalLost() {
        return goalLost;
    }

    public void setGoalLost(String goalLost) {
        this.goalLost = goalLost;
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

    /**
     * totalPoint and pointGain are separate fields; neither getScore nor getGoal reads them, and
     * nothing derives one from the other.
     */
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

    /**
     * Builds a win/draw/lost summary by formatting the three stored strings with slashes, e.g. win
     * "10", draw "3", lost "2" gives "10/3/2"; the strings are inserted as they are, not parsed,
     * so spaces or non-digits pass straight through.
     */
    public String getScore() {
        // All three must be non-null; if any is missing the method returns null rather than a
        // partial string such as "10/null/2", which String.format would otherwise produce.
        if (win != null && draw != null && lost != null) {
            return String.format("%s/%s/%s", win, draw, lost);
        }
        return null;
    }

    /**
     * Joins goals scored and goals lost the same way, e.g. "25" and "12" give "25/12"; if either
     * is null the result is null, so callers must handle null before display.
     */
    public String getGoal() {
        if (goalScored != null && goalLost != null) {
            return String.format("%s/%s", goalScored, goalLost);
        }
        return null;
    }
}
