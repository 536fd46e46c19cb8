/*
 * Holds one player's box-score line for a fixture, with every stat stored as a string. Most
 * getters return the text unchanged. getTotalRBS and getTotalPoint parse their values to int,
 * while getThreePoint and getFreeThrow reshape a "|"-separated value into a "first-second" pair.
 */
package com.obmemex.nowsports.data.model;

public class PlayerStatistic {
    private String fixtureId;
    private String teamId;
    private String playerId;
    /**
     * The starting-lineup marker is text, not a boolean, and is returned as stored.
     */
    private String isStartingLineup;
    private String scorePercent;
    private String threePointPercent;
    private String freeThrowPercent;
    private String offensiveRBS;
    /**
     * Total rebounds is stored as text like the others but read back as an int by its getter.
     */
    private String totalRBS;
    private String assist;
    private String turnover;
    private String steal;
    private String block;
    private String foul;
    private String totalPoint;
    /**
     * Player and team names come in full and short forms, each in a Chi and an Eng variant.
     */
    private String playerFullnameChi;
    private String playerFullnameEng;
    private String playerShortnameChi;
    private String playerShortnameEng;
    private String teamFullnameChi;
    private String teamFullnameEng;
    private String teamShortnameChi;
    private String teamShortnameEng;

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getScorePercent() {
        return scorePercent;
    }

    public void setScorePercent(String scorePercent) {
        this.scorePercent = scorePercent;
    }

    public String getThreePointPercent() {
        return threePointPercent;
    }

    public void setThreePointPercent(String threePointPercent) {
        this.threePointPercent = threePointPercent;
    }

    public String getFreeThrowPercent() {
        return freeThrowPercent;
    }

    public void setFreeThrowPercent(String freeThrowPercent) {
        this.freeThrowPercent = freeThrowPercent;
    }

    public String getOffensiveRBS() {
        return offensiveRBS;
    }

    public void setOffensiveRBS(String offensiveRBS) {
        this.offensiveRBS = offensiveRBS;
    }

    public int getTotalRBS() {
        // Integer.valueOf parses the text and the result is unboxed, so "12" gives 12. A null,
        // empty or non-numeric value throws NumberFormatException.
        return Integer.valueOf(totalRBS);
    }

    public void setTotalRBS(String totalRBS) {
        this.totalRBS = totalRBS;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getSteal() {
        return steal;
    }

    public void setSteal(String steal) {
        this.steal = steal;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getFoul() {
        return foul;
    }

    public int getTotalPoint() {
        // Parses the same way as getTotalRBS, so "31" gives 31 and a null or non-numeric value
        // throws NumberFormatException.
        return Integer.valueOf(totalPoint);
    }

    public String getIsStartingLineup() {
        return isStartingLineup;
    }

    public String getTeamFullnameChi() {
        return teamFullnameChi;
    }

    public String getTeamFullnameEng() {
        return teamFullnameEng;
    }

    public String getTeamShortnameChi() {
        return teamShortnameChi;
    }

    public String getTeamShortnameEng() {
        return teamShortnameEng;
    }

    public String getPlayerFullnameChi() {
        return playerFullnameChi;
    }

    public void setPlayerFullnameChi(String playerFullnameChi) {
        this.playerFullnameChi = playerFullnameChi;
    }

    public String getPlayerFullnameEng() {
        return playerFullnameEng;
    }

    public void setPlayerFullnameEng(String playerFullnameEng) {
        this.playerFullnameEng = playerFullnameEng;
    }

    public String getPlayerShortnameChi() {
        return playerShortnameChi;
    }

    public void setPlayerShortnameChi(String playerShortnameChi) {
        this.playerShortnameChi = playerShortnameChi;
    }

    public String getPlayerShortnameEng() {
        return playerShortnameEng;
    }

    public void setPlayerShortnameEng(String playerShortnameEng) {
        this.playerShortnameEng = playerShortnameEng;
    }

    public String getThreePoint() {
        // A null percent field gives "". Otherwise format reshapes it, for example "5|10|50" into
        // "5-10".
        return threePointPercent != null ? format(threePointPercent) : "";
    }

    public String getFreeThrow() {
        // Follows the same rule as getThreePoint, applied to freeThrowPercent.
        return freeThrowPercent != null ? format(freeThrowPercent) : "";
    }

    // Turns a "|"-separated stat value into "first-second"; "0-0" when it has too few parts
    private String format(String value) {
        // split takes a regex, so the pipe must be escaped. It also drops trailing empty parts, so
        // "5|10|" has only two parts and falls back to "0-0", just like "5|10".
        String[] result = value.split("\\|");
        return result.length > 2 ? String.format("%s-%s", result[0], result[1]) : "0-0";
    }
}
