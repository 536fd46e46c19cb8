/*
 * Holds one match event as strings and converts some of them on read: getStatisticType and the two
 * id getters replace null with "", getType maps the statistic code to a display label, and
 * getEventTime adds a minute mark. Setters store their values unchanged, so raw nulls stay in the
 * fields and show up in toString.
 */
package com.obmemex.nowsports.data.model.match;

public class MatchEvent {
    private String fixtureId;
    private String statisticType;
    private String statisticSubType;
    private String eventTime;
    private String teamId;
    private String playerId;
    private String playerShortnameEng;
    private String playerShortnameChi;
    private String status;
    private String extraType;
    private String extraName;

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getStatisticType() {
        // Returning "" instead of null lets getType switch on the result safely, since a switch on
        // a null String throws NullPointerException.
        return statisticType == null ? "" : statisticType;
    }

    /**
     * Maps each of nine known codes to a Chinese label, e.g. "yellow" returns the yellow-card
     * label; an unknown or empty code, including a stored null, falls through and returns null.
     */
    public String getType() {
        switch (getStatisticType()) {
            // Matching is exact and case-sensitive, so "Goal" or " goal" is not recognised.
            case "ownGoal":
                return "烏龍球";
            case "penalty":
                return "十二碼";
            case "missPenalty":
                return "射失十二碼";
            case "goal":
                return "入球";
            case "assist":
                return "助攻";
            case "yellow":
                return "黃牌";
            case "red":
                return "紅牌";
            case "substituteOff":
                return "換走";
            case "substituteOn":
                return "換人";
        }
        return null;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

    public String getStatisticSubType() {
        return statisticSubType;
    }

    public void setStatisticSubType(String statisticSubType) {
        this.statisticSubType = statisticSubType;
    }

    public String getEventTime() {
        // Appends a minute mark to the stored text, e.g. "45" becomes "45'"; the value is not
        // parsed, and a null time formats as "null'".
        return String.format("%s\'", eventTime);
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getTeamId() {
        // Never returns null, so callers can compare team ids with equals without a null check.
        return teamId != null ? teamId : "";
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPlayerId() {
        return playerId != null ? playerId : "";
    }

    public String getPlayerShortnameEng() {
        return playerShortnameEng;
    }

    public void setPlayerShortnameEng(String playerShortnameEng) {
        this.playerShortnameEng = playerShortnameEng;
    }

    public String getPlayerShortnameChi() {
        return playerShortnameChi;
    }

    public void setPlayerShortnameChi(String playerShortnameChi) {
        this.playerShortnameChi = playerShortnameChi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtraType() {
        return extraType;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    @Override
    public String toString() {
        // Prints the raw stored values, nulls included, rather than the converted getter results;
        // extraType and extraName are not part of the output.
        return "MatchEventList{" +
                "fixtureId=" + fixtureId +
                ", statisticType='" + statisticType + '\'' +
                ", statisticSubType=" + statisticSubType +
                ", eventTime='" + eventTime + '\'' +
                ", teamId='" + teamId + '\'' +
                ", playerId=" + playerId +
                ", playerShortnameEng=" + playerShortnameEng +
                ", playerShortnameChi=" + playerShortnameChi +
                ", status=" + status +
                '}';
    }
}
