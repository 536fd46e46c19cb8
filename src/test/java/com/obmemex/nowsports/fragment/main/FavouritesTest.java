/*
 * Tests favourite teams: the main screen's favourites page opens FavouriteActivity, where league
 * rows expand on touch and each team row's bookmark toggles that team. row() climbs from a shown
 * text to the RecyclerView row that holds it, touch() dispatches a down and up pair to the list,
 * and choose() clicks a row's bookmark. The choice's result code is handed back to main through
 * receiveResult, and the stored list is read through Settings.
 */
package com.obmemex.nowsports.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.data.model.CustomInfo;
import com.obmemex.nowsports.ui.FavouriteActivity;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.ui.TeamInfoActivity;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** Favourite teams and players, chosen (up to 10) in FavouriteActivity and shown as a grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FavouritesTest {

    @After
    public void closeScreens() {
        Host.closeAll();
    }

    /** The row of the list that shows text. */
    private static View row(Activity activity, String text) {
        // Waits first so the text exists, then climbs from its view to the direct child of the
        // RecyclerView, which is the row the adapter bound.
        MainScreen.waitFor(activity, text);
        View view = MainScreen.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A finger's tap on a row of the choice (its groups open on a touch, not a click). */
    private static void touch(View row) {
        // Centre of the row in the parent list's coordinates, since the events go to the list
        // rather than the row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share down time t, and the up comes 50 ms later, so the pair reads as a
        // short tap.
        long t = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void choose(Activity choice, String name) {
        row(choice, name).findViewById(R.id.bookmark).performClick();
    }

    @Test
    public void chosenTeamsShowAsAGridAndOpenTheirPages() {
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.drawer(main, "500");   // 我的最愛
        MainScreen.waitFor(main, "球隊", "球員", "＋ 新增");
        MainScreen.tap(main, "＋ 新增");
        // The request is only peeked, so the same intent can be passed back with the result later.
        Intent request = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        FavouriteActivity choice = MainScreen.next(main, FavouriteActivity.class);
        touch(row(choice, "英超"));
        choose(choice, "阿仙奴");
        choose(choice, "利物浦");
        // Two of ten places are taken, so 10 - 2 = 8 remain in the counter.
        MainScreen.waitFor(choice, "尚可添加8個球隊");
        MainScreen.tap(choice, "完成");
        assertTrue(choice.isFinishing());

        // The result is handed to main by hand through its shadow, with the choice's result code
        // and no data intent.
        Shadows.shadowOf(main).receiveResult(request, Shadows.shadowOf(choice).getResultCode(), null);
        MainScreen.waitFor(main, "阿仙奴", "利物浦");
        MainScreen.tap(main, "利物浦");
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), started.getComponent().getClassName());
        // 利物浦's tile opens the team page with team id 103.
        assertEquals("103", ((CustomInfo) started.getParcelableExtra("com.obmemex.nowsports.CUSTOM_INFO")).getTeamId());
    }

    @Test
    public void noMoreThanTenAreKept() {
        MainActivity main = MainScreen.open("積分榜");
        // Opening FavouriteActivity directly skips the favourites page.
        FavouriteActivity.start(main, "TEAM");   // as the team list's ＋ 新增 does
        FavouriteActivity choice = MainScreen.next(main, FavouriteActivity.class);
        touch(row(choice, "英超"));
        // Ten teams fill every place, after which the counter shows the limit reached.
        for (String team : new String[]{"阿仙奴", "曼城", "利物浦", "車路士", "曼聯", "熱刺", "紐卡素", "維拉", "白禮頓", "韋斯咸"}) {
            choose(choice, team);
        }
        MainScreen.waitFor(choice, "已達自訂數量上限");
        touch(row(choice, "英超"));   // folds 英超, so 西甲 is at hand
        touch(row(choice, "西甲"));
        choose(choice, "皇馬");
        // An eleventh choice is refused with a toast, and its bookmark stays unselected.
        assertEquals("已超出自訂數量上限", ShadowToast.getTextOfLatestToast());
        assertFalse(row(choice, "皇馬").findViewById(R.id.bookmark).isSelected());

        MainScreen.tap(choice, "完成");
        // Only the ten are stored after 完成.
        assertEquals(10, Settings.getInstance(choice).getBookmarkList(false).size());
    }

    @Test
    public void theTeamTabShowsOnlyTheTeamList() {
        MainActivity main = MainScreen.open("積分榜");
        MainScreen.drawer(main, "500");   // 我的最愛, opens on 球隊
        MainScreen.waitFor(main, "球隊", "球員", "＋ 新增");
        String shown = MainScreen.texts(main);
        // indexOf equal to lastIndexOf means ＋ 新增 appears just once in the texts, so only the team
        // list's button is on screen.
        assertEquals("one list's ＋ 新增 on screen:\n" + shown, shown.indexOf("＋ 新增"), shown.lastIndexOf("＋ 新增"));
    }
}
