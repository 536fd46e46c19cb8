/*
 * Exposes a fixture id, two team ids with trend strings and a MatchFixture list through getters
 * only.
 */
package com.obmemex.nowsports.data.model.match;

import java.util.List;

public class MatchPreview {
    private String fixtureId;
    private String team1Id;
    private String team2Id;
    private String t1Trend;
    private String t2Trend;
    private List<MatchFixture> fixtureList;

    public String getFixtureId() {
        return fixtureId;
    }

    public String getTeam1Id() {
        return team1Id;
    }

    public String getTeam2Id() {
        return team2Id;
    }

    public String getT1Trend() {
        return t1Trend;
    }

    public String getT2Trend() {
        return t2Trend;
    }

    public List<MatchFixture> getFixtureList() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // object.
        return fixtureList;
    }
}
