package com.obmemex.nowsports.fragment.olympic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmemex.nowsports.fragment.Sections;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import euro.pccw.view.Host;

/** The Olympic section through its own feed (OlympicApiServices): events, medal table, records, home team. */
@RunWith(RobolectricTestRunner.class)
public class OlympicSectionTest {

    @After
    public void close() {
        Host.closeAll();
        Host.clearAnswers();
    }

    @Test
    public void olympicTabsShowTheDaysEventsTheMedalTableTheRecordsAndTheHomeTeam() {
        MainActivity main = Sections.start();
        // the start's reference data: how many places the medal table shows
        Host.waitUntil(() -> Settings.getInstance(main).getOlympicStandingCount() == 8, 10000);
        MainScreen.drawer(main, "2100");
        Sections.waitFor(main, "新聞", "賽程", "獎牌榜", "撐港隊", "影片", "圖輯");

        Sections.tap(main, "賽程");
        // the day of the events runs from 06:00 to 06:00
        Calendar day = Calendar.getInstance();
        day.add(Calendar.HOUR_OF_DAY, -6);
        Sections.waitFor(main, "是日焦點", "主要賽果", new SimpleDateFormat("EEE yyyy/MM/dd").format(day.getTime()));

        Sections.tap(main, "獎牌榜");
        Sections.waitFor(main, "前8排名", "美國", "意大利", "中國香港");
        assertTrue(Sections.texts(main).contains("排名\n國家/地區\n金\n銀\n銅\n總數\n1\n美國\n21\n24\n22\n67\n"));
        // past its places the table shows only the rows always shown (the home team)
        assertFalse(Sections.texts(main).contains("荷蘭\n"));
        Sections.tap(main, "奧運/世界紀錄");
        Sections.waitFor(main, "杜普蘭提斯 (瑞典)", "6.25米 世界紀錄");

        Sections.tap(main, "撐港隊");
        Sections.tap(main, "名單");
        Sections.waitFor(main, "劍擊", "張家朗、江旻憓、蔡俊彥", "十六強 15:11 晉級");
    }

    @Test
    public void eventsPageSaysThereAreNoneWhenTheFeedFails() {
        Host.answer("olympic.media-app.example/getOlympicFixtureFocusList", "503");
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "2100");
        Sections.tap(main, "賽程");
        Sections.waitFor(main, "是日沒有賽事");
    }
}
