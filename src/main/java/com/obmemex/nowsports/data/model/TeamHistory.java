/*
 * Wraps a team's standing and fixture data and formats parts of its SoccerTeamStanding into
 * display strings. Each getter returns null when the standing is absent.
 */
package com.obmemex.nowsports.data.model;

import java.util.List;

public class TeamHistory {

    private TeamBean team;
    private NextFixtureBean nextFixture;
    private PreFixtureBean preFixture;
    private SoccerTeamStanding soccerTeamStanding;
    private List<?> matchHistoryList;

    public String getTotalPoint() {
        if (soccerTeamStanding==null){
            return null;
        }
        return soccerTeamStanding.getTotalPoint();
    }

    public String getRank() {
        if (soccerTeamStanding==null){
            return null;
        }
        return soccerTeamStanding.getRank();
    }

    /**
     * Returns null only when the standing or its win count is null. draw and lost are not checked,
     * so a null in either is printed as "null".
     */
    public String getScore() {
        if (soccerTeamStanding==null||soccerTeamStanding.getWin()==null){
            return null;
        }
        return String.format("%s/%s/%s\u5834", soccerTeamStanding.getWin(), soccerTeamStanding.getDraw(), soccerTeamStanding.getLost());
    }

    public String getGoalScore() {
        if (soccerTeamStanding==null||soccerTeamStanding.getGoalScored()==null){
            return null;
        }
        return String.format("%s/%s\u7403", soccerTeamStanding.getGoalScored(), soccerTeamStanding.getGoalLost());
    }

    /**
     * Divides goals for and against by games played. For example, 12 for, 6 against and 4 played
     * gives "3.0/1.5" plus the suffix. With 0 played and 0 goals, 0/0 is NaN and the method
     * returns null; with 6 goals over 0 played the result is Infinity, which passes the NaN check.
     * Any parse failure, including a null goalLost or played, is caught and returns null.
     */
    public String getGoalAverage() {
        if (soccerTeamStanding==null||soccerTeamStanding.getGoalScored()==null){
            return null;
        }
        try {
            float scored = Integer.valueOf(soccerTeamStanding.getGoalScored());
            float lost = Integer.valueOf(soccerTeamStanding.getGoalLost());
            float played = Integer.valueOf(soccerTeamStanding.getPlayed());
            float scoreRate = scored / played;
            float lostRate = lost / played;
            if (Float.isNaN(scoreRate)||Float.isNaN(lostRate)){
                return null;
            }
            return String.format("%.1f/%.1f\u7403", scoreRate,lostRate);
        } catch (Exception e) {
        }
        return null;
    }

    public String getPlayed() {
        if (soccerTeamStanding==null||soccerTeamStanding.getPlayed()==null){
            return null;
        }
        return String.format("%s\u5834", soccerTeamStanding.getPlayed());
    }

    public static class TeamBean {
    }

    public static class NextFixtureBean {
    }

    public static class PreFixtureBean {
    }
}
