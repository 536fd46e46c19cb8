/*
 * Drives MainActivity as a returning user reaches it: start() launches SplashActivity, with or
 * without a VIEW link, and takes the next launched activity as the main screen. The tests compare
 * the navigation bar and drawer with the app config, read the tab id the screen reports after
 * taps, links and ReplaceMainPageEvent or ReplaceSubPageEvent posts, and check the intents it
 * starts. A link's page id can report its parent tab, as 301 reports 300, and a link with no page
 * keeps the start tab 100.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.data.event.ReplaceMainPageEvent;
import com.obmemex.nowsports.data.event.ReplaceSubPageEvent;
import com.obmemex.nowsports.fragment.main.MatchPagerFragment;
import com.obmemex.nowsports.fragment.world.WorldMatchCenterFragment;
import com.obmemex.nowsports.util.EventBusHelper;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The main screen: the config's menus, page switches, deep links and page events. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A returning user's start: Splash, then the main screen. */
    public static MainActivity start(Uri link) {
        // The guide flag is set first so Splash is followed by the main screen.
        Settings.getInstance(RuntimeEnvironment.getApplication()).skipUserGuide();
        if (link == null) SplashActivityTest.launch();
        else SplashActivityTest.launch(new Intent(Intent.ACTION_VIEW, link));
        // Allows up to 20 seconds for Splash to hand over to the main screen.
        return (MainActivity) Host.launchNext(20000);
    }

    /**
     * Joins the title text of each child with spaces and trims the last one, so the five tabs give
     * 新聞 賽程 積分榜 影片 圖輯.
     */
    private static String titles(ViewGroup group, int titleId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.append(((TextView) group.getChildAt(i).findViewById(titleId)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Rows are counted among laid-out children, as RecyclerView holds only bound views.
     */
    private static boolean checked(RecyclerView drawer, int row) {
        return ((CheckedTextView) drawer.getChildAt(row).findViewById(R.id.text1)).isChecked();
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void startShowsTheConfigsMenusAndATapShowsItsPage() {
        MainActivity main = start(null);
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        assertEquals("新聞 賽程 積分榜 影片 圖輯", titles(bar, R.id.title));
        assertEquals("新聞", main.getSupportActionBar().getTitle());
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        // The drawer shows one row for each drawer menu entry in the config.
        assertEquals(Settings.getInstance(main).getAppConfig().getDrawerMenu().size(), drawer.getAdapter().getItemCount());

        bar.getChildAt(1).performClick();   // 賽程
        Host.waitUntil(() -> page(main) instanceof MatchPagerFragment, 5000);
        assertEquals("賽程", main.getSupportActionBar().getTitle());
        assertEquals("300", main.getCurrentTab().getId());
        Host.waitUntil(() -> checked(drawer, 1), 5000);   // the drawer marks 賽程 (by id), not 新聞
        assertFalse(checked(drawer, 0));

        main.onHomePressed();               // the drawer, then its row 630 直播 (an activity)
        // Child 6 is the seventh row, which the config puts at 630 直播.
        View live = drawer.getChildAt(6);
        assertEquals("630 直播", ((TextView) live.findViewById(R.id.text1)).getText());
        live.performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LiveChannelActivity.class.getName(), started.getComponent().getClassName());
        // Opening an activity row leaves the current tab unchanged.
        assertEquals("300", main.getCurrentTab().getId());
    }

    @Test
    public void aLinkHandedToSplashOpensTheMatchPageAndTheMatch() {
        MainActivity main = start(Uri.parse("nowsportsapp://?pageId=301&detailId=8800301"));
        // Page 301 reports its tab as 300, and the detail id then opens the match.
        assertEquals("300", main.getCurrentTab().getId());
        Intent match = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("8800301", match.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));
    }

    @Test
    public void aLinkWhileTheMainScreenIsOpenOpensItsSectionPage() {
        MainActivity main = start(null);
        Activity splash = SplashActivityTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("nowsportsapp://?pageId=4008")));
        // With the main screen open, Splash finishes at once and the existing screen switches to
        // 4008.
        assertTrue(splash.isFinishing());
        Host.waitUntil(() -> page(main) instanceof WorldMatchCenterFragment, 5000);
        assertEquals("4008", main.getCurrentTab().getId());
    }

    @Test
    public void aWebLinkOpensThePageOverTheCurrentOne() {
        // The inner URL is encoded so its colon and slashes stay inside the url parameter.
        MainActivity main = start(Uri.parse("nowsportsapp://?url=" + Uri.encode("https://www.media-app.example/livechat/index.html")));
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.media-app.example/livechat/index.html", web.getStringExtra("com.obmemex.nowsports.URL"));
        // Only the web page is started: no second intent follows it.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The web page opens over the start tab 100, which stays current.
        assertEquals("100", main.getCurrentTab().getId());
    }

    @Test
    public void pageEventsSwitchToKnownPagesOnly() {
        MainActivity main = start(null);
        EventBusHelper.postSticky(new ReplaceMainPageEvent("400"));
        // Checked with no wait: the switch has already happened when the post returns.
        assertEquals("400", main.getCurrentTab().getId());
        EventBusHelper.postSticky(new ReplaceMainPageEvent("999"));   // no menu has it
        assertEquals("400", main.getCurrentTab().getId());
        // The unknown id leaves the page and its title as they were.
        assertEquals("積分榜", main.getSupportActionBar().getTitle());

        EventBusHelper.post(new ReplaceSubPageEvent("4006"));        // a World Cup page's "more"
        assertEquals("4006", main.getCurrentTab().getId());
        EventBusHelper.post(new ReplaceSubPageEvent("2106"));        // the Olympic pager's own tab
        // 2106 is ignored here, so the current tab stays 4006.
        assertEquals("4006", main.getCurrentTab().getId());
    }
}
