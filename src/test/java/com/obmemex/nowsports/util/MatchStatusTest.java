/*
 * Parses fixtures with Gson from a fixed base (league, two teams, a 1 : 1 full-time score) plus
 * one fragment per test. The tests check the labels MatchStatus derives for a postponed match, a
 * penalty shoot-out in play, and a second leg decided on away goals.
 */
package com.obmemex.nowsports.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obmemex.nowsports.data.model.FixtureItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The status lines of a fixture row and of the match centre's header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MatchStatusTest {

    /**
     * json is spliced in after a comma, so it must be one or more JSON members.
     */
    private static FixtureItem fixture(String json) {
        return new Gson().fromJson("{\"leagueId\":\"32\",\"leagueShortnameChi\":\"英超\",\"team1ShortnameChi\":\"熱刺\","
                + "\"team2ShortnameChi\":\"車路士\",\"t1FTScore\":\"1\",\"t2FTScore\":\"1\"," + json + "}", FixtureItem.class);
    }

    @Test
    public void aPostponedMatchSaysSoWhateverItsStatusId() {
        FixtureItem item = fixture("\"matchStatusId\":3,\"matchStatus\":\"比賽延期\"");
        // The status id is 3, the same as in the finished second-leg test, yet the postponed text
        // is shown and the score reads VS instead of 1 : 1.
        MatchStatus status = new MatchStatus(item, true);
        assertEquals("英超", status.getDetailLabel1());
        assertEquals("比賽延期", status.getDetailLabel2());
        assertNull(status.getDetailLabel4());
        assertEquals("VS", item.getScore());
    }

    @Test
    public void aShootOutInPlayShowsExtraTimeAndPenalties() {
        MatchStatus status = new MatchStatus(fixture("\"matchStatusId\":2,\"matchStatus\":\"十二碼\",\"rtime\":\"120'\","
                + "\"t1ExtScore\":\"1\",\"t2ExtScore\":\"1\",\"t1PenScore\":\"4\",\"t2PenScore\":\"3\""), true);
        assertEquals("120'", status.getDetailLabel2());
        // The extra-time label adds full-time and extra-time goals per side, 1 + 1 = 2 : 2; the
        // penalties appear on their own as 4 : 3.
        assertEquals("加時完 2 : 2", status.getDetailLabel4());
        assertEquals("互射12碼 4 : 3", status.getDetailLabel5());
        assertTrue(status.isPlaying());
    }

    @Test
    public void aSecondLegWonOnAwayGoalsNamesTheTeamThatGoesThrough() {
        MatchStatus status = new MatchStatus(fixture("\"matchStatusId\":3,\"matchStatus\":\"AwayGoals\",\"isSecondLeg\":\"1\","
                + "\"t1AggregateScore\":\"2\",\"t2AggregateScore\":\"2\",\"t1AggregateScoreFull\":2,\"t2AggregateScoreFull\":2,"
                + "\"isHomeTeamWinLeg\":\"0\""), false);
        assertEquals("完場", status.getDetailLabel2());
        // The aggregate is level at 2 : 2 and isHomeTeamWinLeg is "0", so the extra label names
        // the second team.
        assertEquals("兩回合 2 : 2", status.getDetailLabel4());
        assertEquals("車路士憑作客入球優惠晉級", status.getExtraLabel());
        assertFalse(status.isPlaying());
    }
}
