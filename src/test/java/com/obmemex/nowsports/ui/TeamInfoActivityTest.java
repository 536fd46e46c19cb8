/*
 * Opens team and player pages from the main screen's standings tab through the MainScreen helpers
 * and checks the text they show. Some tests serve an error status for one feed and check what the
 * page shows then. Club teams are reached by tapping their name in the table. Tournament teams are
 * started directly with TeamInfoActivity.start and a LeagueItem parsed from JSON. The Config
 * qualifier fixes the screen at 411 by 891 dp for every test.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.data.model.TeamInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import euro.pccw.view.Host;

/** The team pages (club, Euro, World Cup) and the player page, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeamInfoActivityTest {

    @After
    public void closeScreens() {
        Host.closeAll();
        // Clearing answers stops an error status served for one test from reaching the next.
        Host.clearAnswers();
    }

    /** A team page as a Euro or World Cup table row opens it (StandingViewHolder). */
    private static TeamInfoActivity tournamentTeam(String teamId, String name, String league) {
        // The standings tab gives an activity to start from, and MainScreen.next then picks up
        // what that activity starts.
        MainActivity main = MainScreen.open("積分榜");
        // The LeagueItem carries leagueId, seasonId and display as a table row would pass them;
        // the empty string fills start's first argument.
        TeamInfoActivity.start(main, "", new TeamInfo(teamId, name), new Gson().fromJson(league, LeagueItem.class));
        // Builds the TeamInfoActivity that main started.
        return MainScreen.next(main, TeamInfoActivity.class);
    }

    @Test
    public void aClubFromTheTableShowsItsNewsSeasonAndResults() {
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.tap(main, "阿仙奴");
        TeamInfoActivity team = MainScreen.next(main, TeamInfoActivity.class);
        MainScreen.waitFor(team, "阿仙奴", "球隊新聞", "球隊近況", "阿仙奴主場迎戰曼城 半場前謝西先開紀錄");

        // Switching to the form tab loads the season table and the last results, and waitFor polls
        // until every listed text appears.
        MainScreen.tap(team, "球隊近況");
        // the EPL season: 33 points from 10/3/2, 30 for and 13 against; at home 6/1/1, away 4/2/1
        MainScreen.waitFor(team, "本季成績", "33", "10/3/2場", "30/13球", "主客表現", "6/1/1", "4/2/1");
        MainScreen.waitFor(team, "球隊往績", "歐聯", "主", "拜仁", "2 : 1");   // its last result, at home
    }

    @Test
    public void aScorerOpensThePlayerPage() {
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.tap(main, "射手榜");
        MainScreen.tap(main, "夏蘭特");
        PlayerInfoActivity player = MainScreen.next(main, PlayerInfoActivity.class);
        // Tapping a scorer on the scorers tab opens the player page, which shows the player's
        // nation, height and club.
        MainScreen.waitFor(player, "夏蘭特", "挪威", "195厘米", "曼徹斯特城");
    }

    @Test
    public void aWorldCupTeamFromItsTableShowsFactsFocusAndSquad() {
        MainActivity main = MainScreen.open("積分榜");
        // Switches the standings to the drawer entry with id "4003" before tapping a team.
        MainScreen.drawer(main, "4003");   // 世界盃 積分榜
        MainScreen.tap(main, "阿根廷");
        TeamInfoActivity team = MainScreen.next(main, TeamInfoActivity.class);
        MainScreen.waitFor(team, "阿根廷", "史卡朗尼", "18次", "衛冕冠軍，整體配合無懈可擊。", "阿華利斯(前鋒)");
        MainScreen.tap(team, "大軍名單");
        // Squad rows join the local name and the Latin name with a newline, so the expected text
        // contains \n.
        MainScreen.waitFor(team, "1 門將", "馬天尼斯\nE. Martinez");
    }

    @Test
    public void aEuroTeamShowsFocusAndSquad() {
        TeamInfoActivity team = tournamentTeam("5001", "德國", "{\"leagueId\":\"47\",\"seasonId\":\"2023\",\"display\":\"0\"}");
        MainScreen.waitFor(team, "德國", "尼高斯", "東道主陣容年輕，進攻組織出色。", "慕斯亞拿(中場)", "蘇格蘭", "5:1 勝");
        MainScreen.tap(team, "大軍名單");
        MainScreen.waitFor(team, "紐亞\nM. Neuer", "拜仁慕尼黑");
    }

    @Test
    public void aTeamMissingFromTheFeedsShowsNoData() {
        TeamInfoActivity team = tournamentTeam("5016", "格魯吉亞", "{\"leagueId\":\"47\",\"seasonId\":\"2023\",\"display\":\"0\"}");
        MainScreen.waitFor(team, "格魯吉亞", "未有相關資料");   // no focus: only the no-data row
        MainScreen.tap(team, "大軍名單");
        // The squad tab shows the same no-data row when the team has no entry.
        MainScreen.waitFor(team, "未有相關資料");
    }

    @Test
    public void aEuroTeamSaysSoWhenTheTeamFeedFails() {
        // Serving "503" for the team feed makes a known team show the no-data row as well.
        Host.answer("feeds.streamco.example/getTeamInfo", "503");
        TeamInfoActivity team = tournamentTeam("5001", "德國", "{\"leagueId\":\"47\",\"seasonId\":\"2023\",\"display\":\"0\"}");
        MainScreen.waitFor(team, "德國", "未有相關資料");
    }

    @Test
    public void aClubsFormShowsItsSeasonWhenItsResultsFailToLoad() {
        // Only the fixture list fails: the season table comes from another request and still
        // shows, while the results heading is absent.
        Host.answer("api.media-app.example/api/getFixtureListByTeamId", "500");
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.tap(main, "阿仙奴");
        TeamInfoActivity team = MainScreen.next(main, TeamInfoActivity.class);
        MainScreen.tap(team, "球隊近況");
        MainScreen.waitFor(team, "本季成績", "33", "主客表現", "6/1/1");
        assertFalse(MainScreen.texts(team).contains("球隊往績"));
    }
}
