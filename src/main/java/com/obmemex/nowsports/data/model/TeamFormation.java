package com.obmemex.nowsports.data.model;

import java.util.List;

/**
 * A team's line-up for one fixture: the formation string that picks the pitch layout (e.g. "433",
 * see FormationAdapter.setTeamFormation) and its players, each with its formation place, number
 * and position.
 */
public class TeamFormation {
    private String fixtureId;
    private String teamId;
    private String formation;
    private List<PlayerInfo> playerList;

    public String getFixtureId() {
        return fixtureId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getFormation() {
        return formation;
    }

    public List<PlayerInfo> getPlayerList() {
        return playerList;
    }
}
