/*
 * Robolectric tests of the basketball screens. The main screen's second page lists the day's
 * games, and tapping a game opens NBAFixtureActivity. The box score shows one team's players at a
 * time. A game not yet played opens by fixture id and shows no statistics. The NBA standings are
 * reached through the bottom bar's standings tab, where page 4 holds the games and both
 * conferences. Two endpoints are made to fail to check the no-data text. An after-hook clears
 * those answers.
 */
package com.obmemex.nowsports.ui;

import static com.obmemex.nowsports.MatchPage.launchNext;
import static com.obmemex.nowsports.MatchPage.page;
import static com.obmemex.nowsports.MatchPage.tap;
import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.MatchPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** Basketball: the day's games on the match page, a game's box score, the standings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NBAFixtureActivityTest {

    /**
     * Clears endpoint answers after each test, so the 500s set below do not reach the next one.
     */
    @After
    public void clearAnswers() {
        Host.clearAnswers();
    }

    @Test
    public void basketballTabListsTheDaysGamesAndOpensOneWithItsPlayers() {
        MainActivity main = MatchPage.open();
        // Page 1 of the main screen is the basketball list.
        View games = page(main, 1);
        waitFor(() -> texts(games).contains("洛杉磯湖人\n金州勇士"));
        // Each game row shows the quarter, the score, the channel and a live label.
        assertTrue(texts(games), texts(games).contains("第三節\n74 : 72\n627 籃球台\n直播"));

        tap(games, "洛杉磯湖人");
        NBAFixtureActivity game = launchNext(main, NBAFixtureActivity.class);
        View screen = game.getWindow().getDecorView();
        // 主隊's players: points, rebounds, assists, three-pointers and free throws made-taken, fouls
        waitFor(() -> texts(screen).contains("勒邦·占士\n21\n7\n8\n2-5\n3-4\n1"));
        String all = texts(screen);
        // The home row gives the quarter points then the total: 29 + 27 + 18 = 74, matching the 74
        // in the score.
        assertTrue(all, all.contains("74 : 72") && all.contains("洛杉磯湖人\n29\n27\n18\n74"));
        assertTrue(all, all.contains("最高得分\n史提芬·居里\n27分") && all.contains("最多籃板\n安東尼·戴維斯\n11個"));
        // Only the home side's players are listed until the away tab is tapped.
        assertFalse(all.contains("史提芬·居里\n27\n4"));

        tap(screen, "客隊");
        waitFor(() -> texts(screen).contains("史提芬·居里\n27\n4\n6\n5-11\n2-2\n1"));
        // After the switch, the home players are gone from the table.
        assertFalse(texts(screen).contains("勒邦·占士\n21"));
    }

    @Test
    public void aGameWithoutStatisticsHidesTheLeadersAndTheTable() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), NBAFixtureActivity.class)
                .putExtra("com.obmemex.nowsports.FIXTURE_ID", "9900104");     // not played yet
        NBAFixtureActivity game = Robolectric.buildActivity(NBAFixtureActivity.class, link).setup().get();
        // Waits until the statistics table is hidden, then checks the leaders block is hidden too.
        waitFor(() -> game.findViewById(R.id.list_item_nba_statistics).getVisibility() == View.GONE);
        assertEquals(View.GONE, game.findViewById(R.id.list_item_nba_best_player).getVisibility());
        String header = texts(game.getWindow().getDecorView());
        assertTrue(header, header.contains("鳳凰城太陽") && header.contains("VS"));
    }

    /** The standing page's NBA tab, reached from the bottom bar. */
    private static View nbaStandings(MainActivity main) {
        // The tap searches only within the bottom bar, so it cannot hit other text that reads the
        // same.
        tap(main.findViewById(R.id.navigationBar), "積分榜");
        waitFor(() -> {
            ViewPager tabs = main.findViewById(R.id.viewPager);
            // The standings pager fills in later; it waits for five pages and for the fifth to be
            // titled NBA.
            return tabs.getAdapter() != null && tabs.getAdapter().getCount() == 5 && "NBA".contentEquals(tabs.getAdapter().getPageTitle(4));
        });
        return page(main, 4);
    }

    @Test
    public void standingsTabShowsTheGamesAndBothConferences() {
        View standings = nbaStandings(MatchPage.open());
        waitFor(() -> texts(standings).contains("東岸"));
        String all = texts(standings);
        // The games block must come before the eastern conference, and the standings list a team
        // with 19.
        assertTrue(all, all.indexOf("完場\n112 : 105") < all.indexOf("東岸") && all.contains("波士頓塞爾特人\n19"));
        RecyclerView list = standings.findViewById(R.id.recyclerView);
        // The western conference is near the end of the list, so it scrolls there to have those
        // rows bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(standings).contains("西岸"));
        assertTrue(texts(standings).contains("洛杉磯湖人\n17"));
    }

    @Test
    public void standingsSaySoWhenGamesAndStandingsFailToLoad() {
        MainActivity main = MatchPage.open();
        // Both the games and the standings endpoints fail, so the page has nothing to show.
        Host.answer("api.media-app.example/api/getBasketballFixtureList", "500");
        Host.answer("api.media-app.example/api/getNBAStanding", "500");
        View standings = nbaStandings(main);
        waitFor(() -> texts(standings).contains("未有相關資料"));
    }
}
