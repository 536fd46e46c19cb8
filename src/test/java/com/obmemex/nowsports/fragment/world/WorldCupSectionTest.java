/*
 * Drives the World Cup pages of the main screen under Robolectric: a match link, one sticky Uri
 * per page id posted on the default EventBus, a news article whose ad view starts a browser
 * intent, and the knock-out WebView whose client turns tapped links into match screens. Pages load
 * asynchronously, so each step polls with Host.waitUntil or Sections.waitFor instead of asserting
 * at once. Started activities are only recorded, and the tests read them back as intents from the
 * activity's shadow.
 */
package com.obmemex.nowsports.fragment.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obmemex.nowsports.fragment.Sections;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainScreen;
import com.obmemex.nowsports.ui.MatchCenterActivity;
import com.obmemex.nowsports.ui.NewsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The World Cup pages, reached by their links (page ids 4001-4008) and the drawer; the knock-out web page. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupSectionTest {

    /**
     * Runs after every test, passed or failed, so Host.closeAll is reached even when an assertion
     * ends the test early.
     */
    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void matchLinkOpensTheMatchesPageAndTheMatch() {
        // The texts waited for belong to the match list page; the match screen itself exists only
        // as a recorded intent, read below.
        MainActivity main = Sections.open("nowsportsapp://open?detailId=8800711_D");
        Sections.waitFor(main, "分組賽 A組", "巴西", "日本", "626 世界盃台/630 體育直播台");
        assertEquals("賽程", main.getSupportActionBar().getTitle().toString());
        Intent match = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        // The fixture id is the link's detailId without its suffix: 8800711_D gives 8800711.
        assertEquals("8800711", match.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));
    }

    @Test
    public void eachPageIdOpensItsPage() {
        MainActivity main = Sections.start();
        // Each row holds a page id, the action bar title it must show, the exact fragment class in
        // the main container, and a text the page must show, or null to skip that check; 4001 and
        // 4006 share WorldNewsListFragment, so only their titles and texts tell them apart.
        Object[][] pages = {{"4001", "新聞", WorldNewsListFragment.class, "世界盃：英格蘭2:1韓國"},
                {"4002", "影片", WorldVideoListFragment.class, "阿根廷兩球完勝。"}, {"4003", "積分榜", WorldStandingTabsFragment.class, "淘汰賽走線"},
                {"4004", "球隊分析", TeamAnalysisTabsFragment.class, "阿根廷"}, {"4006", "專欄", WorldNewsListFragment.class, "世界盃專欄：巴西中場重組見成效"},
                {"4007", "圖輯", WorldGalleryFragment.class, null}, {"4008", "賽程", WorldMatchCenterFragment.class, "巴西"}};
        for (Object[] page : pages) {
            // a link SplashActivity hands on to the open main screen
            EventBus.getDefault().postSticky(Uri.parse("nowsportsapp://open?pageId=" + page[0]));
            // Both conditions are polled together because the title and the fragment change at
            // different moments; == on the class rejects a subclass.
            Host.waitUntil(() -> page[1].equals(main.getSupportActionBar().getTitle().toString())
                    && page[2] == main.getSupportFragmentManager().findFragmentById(R.id.mainContainer).getClass(), 5000);
            // The gallery row (4007) has no text, so only its title and fragment are checked.
            if (page[3] != null) Sections.waitFor(main, (String) page[3]);
        }
    }

    @Test
    public void articleShowsTheHouseAdOfItsKeywordWhichOpensItsLink() {
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "4001");
        Sections.tap(main, "世界盃：阿根廷2:0日本 A組領先");
        NewsDetailsActivity article = (NewsDetailsActivity) Host.launchNext(5000);
        View ad = article.findViewById(R.id.iv_local_ad);
        // The visibility wait is the real check here, since performClick calls the listener even
        // on a hidden view.
        Host.waitUntil(() -> ad.getVisibility() == View.VISIBLE, 15000);
        ad.performClick();
        assertEquals("https://www.tv.example/promo/wc2026/", Shadows.shadowOf(article).getNextStartedActivity().getDataString());
    }

    @Test
    public void knockOutPageOpensTheMatchOfALinkWithAnId() throws Exception {
        MainActivity main = Sections.start();
        MainScreen.drawer(main, "4003");
        Sections.tap(main, "淘汰賽走線");
        // A one-element array lets the lambda hand the WebView out, as a lambda may capture only
        // effectively final locals.
        WebView[] web = new WebView[1];
        Host.waitUntil(() -> {
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            // The knock-out page is a child fragment of the section page, and its root view is
            // cast to the WebView.
            Fragment shown = page.getChildFragmentManager().findFragmentById(R.id.container);
            return shown != null && (web[0] = (WebView) shown.getView()) != null;
        }, 5000);
        // The shadow records the URL passed to loadUrl without rendering it, so the test fetches
        // the HTML itself below.
        String url = Shadows.shadowOf(web[0]).getLastLoadedUrl();
        assertEquals("https://www.media-app.example/revamp/wc2026/knockout.html", url);

        // the person taps the page's first match link
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 is the whole href and group 2 the digits after ?id=; an href of match.html?id=42
        // gives match.html?id=42 and 42.
        Matcher link = Pattern.compile("href=\"([^\"]*\\?id=(\\d+))\"").matcher(html);
        assertTrue(link.find());
        // The href is resolved against the page URL as a browser would resolve it; true means the
        // client handles the link and the WebView loads nothing.
        assertTrue(Shadows.shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], tap(new URL(new URL(url), link.group(1)).toString())));
        Intent match = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(link.group(2), match.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));

        // a link that names no match stays on the page and opens nothing
        assertTrue(Shadows.shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], tap("https://www.media-app.example/revamp/wc2026/rules.html")));
        // The match intent was already taken by the earlier read, so any intent left here would
        // come from the rules link.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /**
     * A main-frame GET with a user gesture and no headers, as a tap on a link sends it; only the
     * URL differs between calls.
     */
    private static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
