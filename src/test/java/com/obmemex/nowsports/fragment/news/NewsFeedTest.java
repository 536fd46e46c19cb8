/*
 * Tests the news page. startApp() runs the splash screen as a returning user and builds
 * MainActivity from the intent it starts, and tab() selects a news tab and waits for its
 * NewsList2Fragment to load a page. rowTexts and firstNewsRow scroll a RecyclerView one position
 * at a time to read it. settle() is the shared wait: it advances the main looper by 20 ms before
 * each check. The tests cover opening an article and swiping to the next, paging by scrolling
 * (getNextPage 2 after a full page, 0 after a short or empty one), pull to refresh, a tag tab's
 * highlight, and a sub-menu without highlights.
 */
package com.obmemex.nowsports.fragment.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.NewsDetailsActivity;
import com.obmemex.nowsports.ui.SplashActivity;
import com.obmemex.nowsports.ui.holder.RelatedNewsVH;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The news page's tabs and feeds (paged by tag, pull to refresh), and the article they open. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @After
    public void close() {
        Host.clearAnswers();
        // Removes the handler that the sub-menu test installs, so later tests do not have their
        // crashes collected.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    static void settle(BooleanSupplier cond) {
        Host.waitUntil(() -> {
            // Idling 20 ms per poll lets posted work and layout passes run; without it the
            // condition would be checked against a UI that never advances.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // lets layout passes run
            return cond.getAsBoolean();
        }, 20000);
    }

    /** A returning user starts the app: splash, then the main screen on its default page, the news. */
    static MainActivity startApp() {
        // Marks the guide as seen so the splash goes straight on to the main screen.
        Settings.getInstance(RuntimeEnvironment.getApplication()).skipUserGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waits until the splash has asked to start its next activity.
        settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the splash's own intent, so whatever the splash passes
        // reaches the main screen.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static NewsList2Fragment tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The tab is selected only when the pager is not already on it.
        if (pager.getCurrentItem() != index) ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        NewsList2Fragment page = (NewsList2Fragment) ((TabsAdapter.PagerAdapter) pager.getAdapter()).getItem(index);
        // Loaded means the page has a view, more than one row, and a getNextPage that has moved
        // off 1.
        settle(() -> page.getView() != null && page.getMyAdapter().getItemCount() > 1 && page.getNextPage() != 1);
        return page;
    }

    /** Scrolls the list to the first news row (not a widget or an ad) and returns its holder. */
    static RelatedNewsVH firstNewsRow(RecyclerView list) {
        // Holders exist only for rows on screen, so each position is scrolled to and waited for
        // before its holder is checked; widgets and ads use other holder types.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int at = i;
            settle(() -> list.findViewHolderForAdapterPosition(at) != null);
            if (list.findViewHolderForAdapterPosition(i) instanceof RelatedNewsVH) {
                return (RelatedNewsVH) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no news row");
    }

    /** The texts of every row of the list, scrolling it row by row. */
    static String rowTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Each row is scrolled into view so its holder exists, and texts are appended in adapter
        // order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int at = i;
            settle(() -> list.findViewHolderForAdapterPosition(at) != null);
            texts(list.findViewHolderForAdapterPosition(i).itemView, out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Only visible, non-empty text views are written, each followed by a newline, and children
        // are walked in order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void newsPageShowsTheConfigTabsAndOpensTheTappedArticle() {
        MainActivity main = startApp();
        String screen = Host.visibleTexts(main);
        for (String title : new String[]{"最新", "足球", "英超", "西甲", "NBA", "專欄", "F1"}) {
            // The newline suffix makes each title match a whole line rather than part of a longer
            // text.
            assertTrue(title, screen.contains(title + "\n"));
        }
        RecyclerView list = tab(main, 0).getView().findViewById(R.id.recyclerView);
        String rows = rowTexts(list);
        assertTrue(rows.contains("阿仙奴主場迎戰曼城 半場前謝西先開紀錄\n"));   // the carousel's first
        assertTrue(rows.contains("謝西第12分鐘先開紀錄。\n"));                 // the video strip
        assertTrue(rows.contains("630 體育直播台 24小時直播\n"));              // the config's promo card
        RelatedNewsVH row = firstNewsRow(list);
        String headline = ((TextView) row.itemView.findViewById(R.id.text1)).getText().toString();
        assertEquals("短片：阿仙奴對曼城 上半場精華", headline);   // the newest news the carousel does not show

        row.itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The article receives the feed's news ids in order, which is what lets it page from one
        // news to the next.
        String[] ids = open.getStringArrayExtra("com.obmemex.nowsports.NEWS_LIST");
        assertEquals("N260035", ids[0]);
        // The article is built from the captured intent, as the system would start it.
        NewsDetailsActivity article = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        settle(() -> Host.visibleTexts(article).contains("重溫阿仙奴對曼城上半場精華"));
        // The article opens with the tapped headline as its first text.
        assertTrue(Host.visibleTexts(article).startsWith(headline + "\n"));

        // swiping shows the next news of the feed
        ((ViewPager2) article.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page 1 of the article pager is the second id in the array.
        settle(() -> Host.visibleTexts(article).contains("F1：阿布達比站 韋斯塔潘桿位起步"));
        assertEquals("N260036", ids[1]);
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAShortOneAndPullToRefreshStartsOver() throws Exception {
        NewsList2Fragment page = tab(startApp(), 0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        int firstPage = list.getAdapter().getItemCount();
        assertEquals(2, page.getNextPage());                     // 20 news came: there may be more

        // Scrolling far past the end triggers the load of the next page.
        list.scrollBy(0, 100000);
        settle(() -> list.getAdapter().getItemCount() > firstPage && page.getNextPage() != 2);
        int twoPages = list.getAdapter().getItemCount();
        // Fewer than 20 new rows means the second page was short.
        assertTrue(twoPages - firstPage < 20);
        assertEquals(0, page.getNextPage());                     // a short page is the last
        // A further scroll after the last page loads nothing, so the count stays at twoPages.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(twoPages, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.swipeRefreshLayout);
        // Reflection reads the listener from the private field mListener so that onRefresh can be
        // called as a finished pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();   // the pull's end
        // The refresh starts over from the first page: the count falls back to firstPage and
        // getNextPage returns to 2.
        settle(() -> list.getAdapter().getItemCount() == firstPage && page.getNextPage() == 2);
    }

    @Test
    public void aTagTabLeadsWithItsHighlightAndListsOnlyItsOwnNews() {
        MainActivity main = startApp();
        RecyclerView list = tab(main, 6).getView().findViewById(R.id.recyclerView);   // F1
        String rows = rowTexts(list);
        // The highlight comes before the tab's other F1 news.
        assertTrue(rows.indexOf("F1：阿布達比站 韋斯塔潘桿位起步\n") < rows.indexOf("F1：季後測試 車隊試用新輪胎\n"));
        assertTrue(rows.contains("F1：咸美頓總結加盟法拉利首季\n"));
        assertFalse(rows.contains("未有相關資料"));
        // Splitting on the title gives one more part than it has occurrences, so length - 1 counts
        // them, and the count must be 1.
        assertEquals(1, rows.split("F1：阿布達比站").length - 1);   // not listed again under the highlight
        assertTrue(!rows.contains("阿仙奴"));
        RelatedNewsVH row = firstNewsRow(list);
        row.itemView.performClick();
        // The article receives only this tag's news ids, N260034 then N260037.
        assertArrayEquals(new String[]{"N260034", "N260037"},
                shadowOf(main).getNextStartedActivity().getStringArrayExtra("com.obmemex.nowsports.NEWS_LIST"));
    }

    @Test
    public void aFullPageFollowedByAnEmptyOneKeepsItsRows() {
        NewsList2Fragment page = tab(startApp(), 0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        int firstPage = list.getAdapter().getItemCount();
        assertEquals(2, page.getNextPage());                     // 20 news came: there may be more
        // From here on, every news list request answers an empty array.
        Host.answer("api.media-app.example/api/getNewsList", "[]");   // but the feed held just those 20
        list.scrollBy(0, 100000);
        // Waits for either outcome, so the assertions below can tell a kept list from a changed
        // one.
        settle(() -> page.getNextPage() == 0 || list.getAdapter().getItemCount() != firstPage);
        assertEquals(firstPage, list.getAdapter().getItemCount());
        assertEquals(0, page.getNextPage());                     // and no page is asked for again
    }

    @Test
    public void aSubMenuWithoutHighlightsListsItsNews() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));   // where Android ends the app
        NewsList2Fragment page = tab(startApp(), 1);             // 足球, its sub-menus in a spinner
        page.getView().findViewById(R.id.tvSpinner).performClick();
        // The sub-menus sit in the spinner's popup, and 歐聯 is picked from it.
        MatchPage.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "歐聯");
        settle(() -> page.getNextPage() == 0);                   // 歐聯 has no highlight news: the answer is []
        String rows = rowTexts(page.getView().findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("歐聯：阿仙奴反勝拜仁 鎖定A組出線\n"));
        // No exception reached the thread's handler while the sub-menu loaded.
        assertEquals(List.of(), crashes);
    }
}
