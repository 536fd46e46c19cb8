package com.obmemex.nowsports.data.model;

/**
 * One player row of a team's line-up for one fixture: the player with its formation place, plus
 * the formation string that picks the pitch layout (e.g. "433", see
 * FormationAdapter.setTeamFormation).
 */
public class TeamFormation extends PlayerInfo {
    private String fixtureId;
    private String formation;

    public TeamFormation(String playerId, String playerNameChi, String teamId) {
        super(playerId, playerNameChi, teamId);
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public String getFormation() {
        return formation;
    }
}
