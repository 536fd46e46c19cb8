/*
 * Holds one scorer-ranking row: identifiers for level, group, season, league, player and standing,
 * a rank and appearance count kept as text, a numeric goal total, and paired Chi/Eng name fields.
 * Every member is a plain field with a getter. All but goalScored also have a setter that stores
 * the argument unchanged, with no validation, copying or derived values. Callers read and write it
 * field by field, no call order is required, and no state exists beyond the instance's own fields.
 */
package com.obmemex.nowsports.data.model;

public class ScorerStanding {

    /**
     * Identifier fields are kept as String, so any numeric comparison or ordering needs the caller
     * to parse them first; each stays null until its setter runs.
     */
    private String levelId;
    /**
     * Name, trend and nested-object fields are typed Object, so the getters hand back whatever was
     * stored and callers must check the runtime type before casting or displaying it.
     */
    private Object levelNameChi;
    private Object levelNameEng;
    private String groupId;
    private Object groupName;
    private String seasonId;
    private Object seasonName;
    /**
     * A primitive long, so it reads 0 rather than null when never set; the code here gives it no
     * unit or epoch.
     */
    private long rankDate;
    private String leagueId;
    private String playerId;
    private String standingType;
    /**
     * rank and played are text, not numbers: sorting on them compares strings, where "10" comes
     * before "9", unless the caller converts them first.
     */
    private String rank;
    private String played;
    /**
     * The only int counter in this class, defaulting to 0; unlike every other field it has no
     * setter, so no method of this class writes it.
     */
    private int goalScored;
    private String standingId;
    private Object leagueFullnameChi;
    private Object leagueFullnameEng;
    private Object leagueShortnameChi;
    private Object leagueShortnameEng;
    private Object playerFullnameChi;
    private Object playerFullnameEng;
    /**
     * playerShortnameChi is the one player name typed String; its full-name and English siblings
     * are Object.
     */
    private String playerShortnameChi;
    private Object playerShortnameEng;
    private Object standingNameChi;
    private Object standingNameEng;
    private Object trend;
    /**
     * The three *Object fields are untyped holders that this class never reads or converts.
     */
    private Object leagueObject;
    private Object playerObject;
    private Object standingObject;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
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

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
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

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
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

    /**
     * Returns 0 unless the field is written by something other than this class's methods, since no
     * setter exists.
     */
    public int getGoalScored() {
        return goalScored;
    }

    public String getStandingId() {
        return standingId;
    }

    public void setStandingId(String standingId) {
        this.standingId = standingId;
    }

    public Object getLeagueFullnameChi() {
        return leagueFullnameChi;
    }

    public void setLeagueFullnameChi(Object leagueFullnameChi) {
        this.leagueFullnameChi = leagueFullnameChi;
    }

    public Object getLeagueFullnameEng() {
        return leagueFullnameEng;
    }

    public void setLeagueFullnameEng(Object leagueFullnameEng) {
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

    public Object getPlayerFullnameChi() {
        return playerFullnameChi;
    }

    public void setPlayerFullnameChi(Object playerFullnameChi) {
        this.playerFullnameChi = playerFullnameChi;
    }

    public Object getPlayerFullnameEng() {
        return playerFullnameEng;
    }

    public void setPlayerFullnameEng(Object playerFullnameEng) {
        this.playerFullnameEng = playerFullnameEng;
    }

    public String getPlayerShortnameChi() {
        return playerShortnameChi;
    }

    public void setPlayerShortnameChi(String playerShortnameChi) {
        this.playerShortnameChi = playerShortnameChi;
    }

    public Object getPlayerShortnameEng() {
        return playerShortnameEng;
    }

    public void setPlayerShortnameEng(Object playerShortnameEng) {
        this.playerShortnameEng = playerShortnameEng;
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

    public Object getTrend() {
        return trend;
    }

    public void setTrend(Object trend) {
        this.trend = trend;
    }

    public Object getLeagueObject() {
        return leagueObject;
    }

    public void setLeagueObject(Object leagueObject) {
        this.leagueObject = leagueObject;
    }

    public Object getPlayerObject() {
        return playerObject;
    }

    public void setPlayerObject(Object playerObject) {
        this.playerObject = playerObject;
    }

    public Object getStandingObject() {
        return standingObject;
    }

    public void setStandingObject(Object standingObject) {
        this.standingObject = standingObject;
    }
}
