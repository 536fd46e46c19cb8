/*
 * Tests the Asian Games section opened through drawer entry 3000: it checks the news tab's titles,
 * then expands the first sport group of the home team list and reads its event rows and player
 * names; Host.closeAll runs afterwards.
 */
package com.obmemex.nowsports.fragment.asiagame;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obmemex.nowsports.fragment.Sections;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The Asian Games tabs: its news and the home team by sport. */
@RunWith(RobolectricTestRunner.class)
public class AsianGameTabsFragmentTest {

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void asianGamesShowsItsNewsAndTheHomeTeamBySport() {
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "3000");
        Sections.waitFor(main, "新聞", "港隊名單", "亞運：港隊欖球隊公布集訓名單");

        Sections.tap(main, "港隊名單");
        Sections.waitFor(main, "賽項：劍擊", "賽項：單車", "+");
        // Children are read by index below: 0 is the first sport's group header, and 1 and 2 are
        // its first two event rows once it is expanded.
        ExpandableListView list = main.findViewById(R.id.expandable_list_view);
        // Clicking the header at group position 0 expands it, turning its + into - and showing
        // that sport's rows beneath.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Sections.waitFor(main, "-", "十六強 15:11 晉級", "八強 明日進行", "張家朗、江旻憓、蔡俊彥");
        // a player named in the row above is not named again
        assertEquals(View.VISIBLE, ((TextView) list.getChildAt(1).findViewById(R.id.tv_olympic_hk_team_player)).getVisibility());
        assertEquals(View.INVISIBLE, ((TextView) list.getChildAt(2).findViewById(R.id.tv_olympic_hk_team_player)).getVisibility());
    }
}
