/*
 * Tests the Euro section reached through drawer entry 2000. Each test starts the app, taps tabs by
 * their text with Sections.tap, waits for texts with Sections.waitFor, and checks the intent a
 * tapped row starts. One test replaces the team feed with a 503 before start-up, and the
 * after-hook closes screens and clears answers so that failure stays in its own test.
 */
package com.obmemex.nowsports.fragment.euro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obmemex.nowsports.data.model.CustomInfo;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.fragment.Sections;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.ui.MatchCenterActivity;
import com.obmemex.nowsports.ui.TeamInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import euro.pccw.view.Host;

/** The Euro section of the drawer, its menu's tabs: the day's matches, the knock-out bracket, team analysis. */
@RunWith(RobolectricTestRunner.class)
public class EuroSectionTest {

    @After
    public void close() {
        Host.closeAll();
        Host.clearAnswers();
    }

    @Test
    public void euroTabsShowTheDaysMatchesAndTheBracketWhoseMatchOpensItsPage() {
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "2000");
        Sections.waitFor(main, "新聞", "賽程", "積分榜", "球隊分析", "影片", "圖輯");

        Sections.tap(main, "賽程");
        Sections.waitFor(main, "分組賽 F組", "葡萄牙", "比利時", "625 歐國盃台");

        Sections.tap(main, "積分榜");
        // 淘汰賽走線 is a sub-tab of 積分榜, so it can only be tapped once the standings tab is showing.
        Sections.tap(main, "淘汰賽走線");
        // 互射12碼 3 : 5 checks that a bracket match decided on penalties shows its shoot-out score.
        Sections.waitFor(main, "2024/07/14", "西班牙", "英格蘭", "互射12碼 3 : 5");
        Sections.tap(main, "2024/07/14");
        Intent match = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        // The started intent carries the bracket match as a FixtureItem parcelable, and its id
        // identifies the final tapped by its date.
        FixtureItem fin = match.getParcelableExtra("com.obmemex.nowsports.FIXTURE_ITEM");
        assertEquals("778133268", fin.getFixtureId());
    }

    @Test
    public void teamAnalysisListsAGroupsTeamsAndOpensATeamsPage() {
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "2000");
        Sections.tap(main, "球隊分析");
        Sections.waitFor(main, "德國", "尼高斯", "蘇格蘭");
        // Tapping the label B組 switches the list to that group's teams.
        Sections.tap(main, "B組");
        Sections.waitFor(main, "西班牙", "意大利");
        Sections.tap(main, "意大利");
        Intent team = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), team.getComponent().getClassName());
        // The team page receives 意大利's team id 5004 inside a CustomInfo extra.
        assertEquals("5004", ((CustomInfo) team.getParcelableExtra("com.obmemex.nowsports.CUSTOM_INFO")).getTeamId());
    }

    @Test
    public void teamAnalysisSaysSoWhenTheTeamFeedFails() {
        Host.answer("feeds.streamco.example/getTeamInfo", "503");
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "2000");
        Sections.tap(main, "球隊分析");
        // With the feed failing, the tab shows the empty-data message instead of a team list.
        Sections.waitFor(main, "未有相關資料");
    }
}
