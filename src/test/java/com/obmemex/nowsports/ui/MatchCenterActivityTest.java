/*
 * Robolectric tests that open the match centre in two ways: by tapping a fixture on the main
 * screen's first page, or by building the activity from an intent that carries a fixture id, as a
 * link would. Each test then waits on the texts of the numbered view pager pages (0 to 4, in tab
 * order). It checks the header, the lineup layout, the like counts, and which activity gets
 * started. The fixture ids pick matches in different states: in play, finished, a World Cup match,
 * unknown, and basketball. An after-hook clears the endpoint answers a test has set.
 */
package com.obmemex.nowsports.ui;

import static com.obmemex.nowsports.MatchPage.launchNext;
import static com.obmemex.nowsports.MatchPage.page;
import static com.obmemex.nowsports.MatchPage.tap;
import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.data.model.FixtureItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The match centre: header, likes, its five tabs and their data, the refresh while in play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchCenterActivityTest {

    /**
     * Runs after each test, so endpoint answers set with Host.answer (such as the 500s below) do
     * not carry into later tests.
     */
    @After
    public void clearAnswers() {
        Host.clearAnswers();
    }

    /** As an article's or a widget's link opens a match, once the app has started: by its id. */
    private static MatchCenterActivity open(String fixtureId, String searchTag) {
        // The app is started first, as it would already be running when a link opens a match.
        MatchPage.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCenterActivity.class)
                .putExtra("com.obmemex.nowsports.FIXTURE_ID", fixtureId)
                .putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag);
        // setup() drives the activity through create, start and resume, so its views exist and its
        // data requests begin.
        MatchCenterActivity match = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().get();
        // Callers read pages by index up to 4, so this waits until all five tabs exist.
        waitFor(() -> ((TabLayout) match.findViewById(R.id.tabLayout)).getTabCount() == 5);
        return match;
    }

    @Test
    public void liveMatchFromTheListShowsItsHeaderAndFiveTabs() {
        // Page 0 of the main screen holds the in-play match list that the fixture is tapped from.
        MainActivity main = MatchPage.open();
        tap(page(main, 0), "阿仙奴");
        MatchCenterActivity match = launchNext(main, MatchCenterActivity.class);
        // The root view of the tab layout covers the whole window, so the header's team names,
        // score, minute and channel line are all collected.
        String header = texts(match.findViewById(R.id.tabLayout).getRootView());
        assertTrue(header, header.contains("阿仙奴\n") && header.contains("曼城\n") && header.contains("1 : 1")
                && header.contains("56'") && header.contains("英超 | 621 英超台"));
        assertEquals(1, ((TextView) match.findViewById(R.id.d3)).getLineCount());   // the channels on one line

        // in play it opens on 直播, the events newest first
        assertEquals(2, ((ViewPager) match.findViewById(R.id.viewPager)).getCurrentItem());
        // The live page fills in only after its data arrives, so this waits; once one event shows,
        // the second is checked at once.
        waitFor(() -> texts(page(match, 2)).contains("55'\n黃牌\n沙利巴"));
        assertTrue(texts(page(match, 2)).contains("12'\n奧迪\n助攻\n入球\n謝西"));
        waitFor(() -> texts(page(match, 0)).contains("阿仙奴主場迎戰曼城"));
        waitFor(() -> texts(page(match, 1)).contains("最近對賽結果"));
        waitFor(() -> texts(page(match, 4)).contains("控球\n47%\n53%"));

        View lineup = page(match, 3);
        // The lineup fills in asynchronously, so both the keeper and the forward are awaited
        // before positions are measured.
        waitFor(() -> texts(lineup).contains("1\n韋特") && texts(lineup).contains("9\n謝西"));
        // 4-3-3: the keeper (place 1) above the back four (2 to 5, left to right), the forwards (9 to 11) at the foot
        View keeper = lineup.findViewById(R.id.player1), back = lineup.findViewById(R.id.player2), forward = lineup.findViewById(R.id.player11);
        // Vertical order of the three rows: the keeper's top is smallest and the forward's is
        // largest.
        assertTrue(keeper.getTop() < back.getTop() && back.getTop() < forward.getTop());
        // Player 2's right edge must not pass player 3's left edge, which keeps the back four left
        // to right.
        assertTrue(back.getRight() <= lineup.findViewById(R.id.player3).getLeft());
        RecyclerView players = lineup.findViewById(R.id.recyclerView);
        // A RecyclerView binds only rows near the screen, so it scrolls to the last row before the
        // substitutes text can be found.
        players.scrollToPosition(players.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(lineup).contains("後備\n4.羅拔臣"));
        // Switching to the away side must replace the lineup with the away players.
        tap(lineup, "客隊");
        waitFor(() -> texts(lineup).contains("31\n莫拉斯"));
    }

    @Test
    public void aLiveMatchsStatisticsSaySoWhenTheyFailToLoad() {
        MainActivity main = MatchPage.open();
        // The live score endpoint is given a 500 before the match opens, so its statistics load
        // fails from the start.
        Host.answer("api.media-app.example/api/getSoccerLiveScore", "500");
        tap(page(main, 0), "阿仙奴");
        MatchCenterActivity match = launchNext(main, MatchCenterActivity.class);
        waitFor(() -> texts(page(match, 4)).contains("未有相關資料"));
    }

    /**
     * Reads the count text inside one of the two like buttons.
     */
    private static String count(Activity activity, int likeButton) {
        return ((TextView) activity.findViewById(likeButton).findViewById(R.id.count)).getText().toString();
    }

    @Test
    public void aLikeCountsOnceAndTheMinutelyRefreshShowsOtherFansLikes() throws Exception {
        MatchCenterActivity match = open("8800305", "");
        // Parsing an empty count would throw NumberFormatException, so it waits until the away
        // count has loaded.
        waitFor(() -> !count(match, R.id.link_button2).isEmpty());
        int home = Integer.parseInt(count(match, R.id.link_button1));
        int away = Integer.parseInt(count(match, R.id.link_button2));

        View like = match.findViewById(R.id.link_button1);
        // One tap raises the home count by one. It shows a toast with the new total, and it drops
        // the click listener so a second tap cannot count again.
        like.performClick();
        assertEquals(String.valueOf(home + 1), count(match, R.id.link_button1));
        assertEquals((home + 1) + "人支持了這球隊！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.count)).getText());
        assertFalse("liked once", like.hasOnClickListeners());

        // meanwhile another fan likes the away side; the screen asks again a minute later
        try (InputStream in = new URL("https://api.media-app.example/api/addLikeTeam?fixtureId=8800305&like=A").openStream()) {
            // Reads the whole reply so the away like is recorded before the clock is moved on.
            in.readAllBytes();
        }
        // Moves the main looper's clock on one minute and runs the tasks that fall due, which
        // triggers the minutely refresh.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitFor(() -> count(match, R.id.link_button2).equals(String.valueOf(away + 1)));
        // The refresh must not lose the local home like while it brings in the away one.
        assertEquals(String.valueOf(home + 1), count(match, R.id.link_button1));
    }

    @Test
    public void finishedMatchOpensOnItsStatisticsWithItsRedCardAndNoLineup() {
        MatchCenterActivity match = open("8800302", "");
        // A finished match opens on page 4, the statistics, not on the live page.
        assertEquals(4, ((ViewPager) match.findViewById(R.id.viewPager)).getCurrentItem());
        // The score line is followed by the half-time score.
        assertTrue(texts(match.findViewById(R.id.tabLayout).getRootView()).contains("1 : 3\n半場 0 : 1"));
        // Only the home side shows a red card.
        assertTrue(match.findViewById(R.id.red_card1).isShown());
        assertFalse(match.findViewById(R.id.red_card2).isShown());
        // a scorer's goals on one line
        waitFor(() -> texts(page(match, 4)).contains("孫興民 (18',90')\n麥迪臣 (47')"));
        View lineup = page(match, 3);
        // Without lineup data the page shows its no-data row with an icon, not a list of players.
        waitFor(() -> lineup.findViewById(R.id.icon) != null && lineup.findViewById(R.id.icon).isShown());   // the no-data row
        assertFalse(texts(lineup).contains("後備"));
    }

    @Test
    public void worldCupMatchShowsItsHouseAdsOverThePreview() {
        // The search tag marks the match as a World Cup one, which brings the house ads onto the
        // preview page.
        MatchCenterActivity match = open("8800705", "worldcup2026SearchTags");
        waitFor(() -> texts(page(match, 0)).contains("世界盃 全場直播\n626 世界盃台\n立即訂閱"));
        waitFor(() -> match.findViewById(R.id.iv_local_ad).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUnknownMatchGetsNoTabs() {
        MatchPage.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCenterActivity.class)
                .putExtra("com.obmemex.nowsports.FIXTURE_ID", "8899999");
        MatchCenterActivity match = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().get();
        // There is nothing to wait for on an unknown match, so it lets three seconds of wall time
        // pass for any replies to land.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        // No tabs are added and the score stays blank.
        assertEquals(0, ((TabLayout) match.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("", ((TextView) match.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void aBasketballFixtureOpensTheBasketballScreen() {
        // A plain activity is used only as the context the start call launches from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the fixture id and league id are set, and the league id alone must send this
        // fixture to the basketball screen.
        FixtureItem nba = new Gson().fromJson("{\"fixtureId\":\"9900103\",\"leagueId\":\"777622002\"}", FixtureItem.class);
        MatchCenterActivity.start(from, nba, "Widget");
        // start() must launch NBAFixtureActivity, passing the fixture id on as a string extra.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NBAFixtureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9900103", next.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));
    }

    @Test
    public void fromTheGoogleOneBoxTheWatchScreenOpensOnceNotAtEachRefresh() {
        shadowOf(MatchPage.start()).clearNextStartedActivities();   // the link opens the match, not the main screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCenterActivity.class)
                .putExtra("com.obmemex.nowsports.FIXTURE_ID", "8800305")
                .putExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", true);
        MatchCenterActivity match = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().get();
        // Opening from the one box starts the watch screen on its own, so it waits for a started
        // activity.
        waitFor(() -> shadowOf(match).peekNextStartedActivity() != null);
        assertEquals(WatchAuthenticationActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);      // the minutely refresh of the match in play
        // Three seconds of wall time let the refresh's replies land before it checks that nothing
        // else was started.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(match).getNextStartedActivity());
    }
}
