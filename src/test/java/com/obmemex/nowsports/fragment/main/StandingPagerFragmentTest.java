/*
 * Tests the standings page opened through MainScreen.open("積分榜"). tabs() joins the TabLayout's
 * titles to check their order, and the tests tap through a league's tables, the F1 tab and a team
 * row. One test makes the scorer table fail with a 500, another presets
 * Constants.STANDING_LEAGUE_ID, and Host answers are cleared after each test.
 */
package com.obmemex.nowsports.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.data.model.CustomInfo;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.ui.TeamInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The standing page, a tab per stored league and F1 where the config puts it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class StandingPagerFragmentTest {

    @After
    public void closeScreens() {
        Host.closeAll();
        Host.clearAnswers();
    }

    private static String tabs(MainActivity main) {
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        StringBuilder out = new StringBuilder();
        // Titles are joined by single spaces and trimmed, so five tabs give for example "英超 西甲 F1
        // 歐聯 NBA".
        for (int i = 0; i < tabLayout.getTabCount(); i++) out.append(tabLayout.getTabAt(i).getText()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void tablesAndScorersOfALeague_aTeamOpensItsPage() {
        MainActivity main = MainScreen.open("積分榜");
        assertEquals("英超 西甲 F1 歐聯 NBA", tabs(main));   // standing_f1_pos 2
        // Waits for the table's tabs and one row's values: 阿仙奴 with +17 and 33.
        MainScreen.waitFor(main, "總積分榜", "主場", "作客", "射手榜", "阿仙奴", "+17", "33");

        MainScreen.tap(main, "主場");
        // The home table shows its own values, for example 曼城 with +13 and 20.
        MainScreen.waitFor(main, "曼城", "+13", "20");
        MainScreen.tap(main, "射手榜");
        MainScreen.waitFor(main, "夏蘭特", "14", "謝西");

        // Goes back to the overall table so that the 阿仙奴 row tapped next is that table's row.
        MainScreen.tap(main, "總積分榜");
        MainScreen.tap(main, "阿仙奴");
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", ((CustomInfo) started.getParcelableExtra("com.obmemex.nowsports.CUSTOM_INFO")).getTeamId());
    }

    @Test
    public void scorersSaySoWhenTheirTableFailsToLoad() {
        // Only the scorer table fails, so the league tables still load.
        Host.answer("api.media-app.example/api/getTodayScorerStandings", "500");
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.tap(main, "射手榜");
        MainScreen.waitFor(main, "未有相關資料");
    }

    @Test
    public void f1TabShowsItsBannerAndDriversTable() {
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.tap(main, "F1");
        MainScreen.waitFor(main, "車手積分", "車手", "韋斯塔彭 (紅牛)", "437");
        assertNotNull(main.findViewById(R.id.iv_ad));   // the F1 banner row above the table
    }

    @Test
    public void anArticlesStandingLinkOpensItsLeagueAfterTheF1Tab() {
        Constants.STANDING_LEAGUE_ID = "10";   // as an article's 歐聯排行榜 link leaves it
        MainActivity main = MainScreen.open("積分榜");
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        // League id 10 selects 歐聯, which sits after F1 at index 3 (英超 0, 西甲 1, F1 2).
        assertEquals("歐聯", tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
        // The page empties the id once it has chosen the tab.
        assertTrue(Constants.STANDING_LEAGUE_ID.isEmpty());
    }
}
