/*
 * Tests NBAStatsFragment on its own: open() hosts it in a bare FragmentActivity, MatchPage.start()
 * first provides the leagues and seasons it reads, and each test polls the fragment view's texts
 * with waitFor. The after-hook clears Host answers so that a forced failure does not carry into
 * the next test.
 */
package com.obmemex.nowsports.fragment;

import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.data.model.TeamInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** A basketball team's 球隊近況 tab: its coming games soonest first, then its results up to yesterday. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NBAStatsFragmentTest {

    @After
    public void clearAnswers() {
        Host.clearAnswers();
    }

    private static NBAStatsFragment open() {
        FragmentActivity team = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout page = new FrameLayout(team);
        // add() below finds its container by this id, so the id must be on the FrameLayout before
        // the transaction runs.
        page.setId(android.R.id.custom);
        team.setContentView(page);
        NBAStatsFragment stats = NBAStatsFragment.Companion.newInstance(new TeamInfo("7004", "塞爾特人"));
        // commitNow runs the transaction at once, so the fragment's view exists by the time open()
        // returns it.
        team.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, stats).commitNow();
        return stats;
    }

    @Test
    public void comingGamesSoonestFirstThenResultsIncludingYesterdays() {
        MatchPage.start();                               // the teams' leagues and seasons
        NBAStatsFragment stats = open();

        waitFor(() -> texts(stats.getView()).contains("熱火"));
        String all = texts(stats.getView());
        // In the flattened text, the away game with 勇士 must come before the home game with 湖人, and
        // both must come before the 球隊往績 heading of past results.
        assertTrue(all, all.indexOf("客\n勇士") < all.indexOf("主\n湖人") && all.indexOf("主\n湖人") < all.indexOf("球隊往績"));
        // Home marker, opponent and score sit on consecutive lines, so this matches a single
        // result row that ends in 112 : 105.
        assertTrue(all, all.contains("主\n熱火\n112 : 105"));      // yesterday's game
    }

    @Test
    public void theSpinnerEndsWhenTheGamesFailToLoad() {
        MatchPage.start();
        // A 500 answer for the fixture list makes the games fail to load.
        Host.answer("api.media-app.example/api/getBasketballFixtureList", "500");
        View spinner = open().getView().findViewById(R.id.progressBar);
        // The spinner is showing while the load is still pending, so the wait below proves that it
        // is taken down after the failure.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() != View.VISIBLE);
    }
}
