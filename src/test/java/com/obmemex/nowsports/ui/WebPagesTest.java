/*
 * Tests the in-app web pages: the full-screen web page activity, the page hosted as a fragment on
 * the main screen, the live chat screen, and a refused non-web address. Most tests enter through
 * tapDrawer, which starts the app as a returning user, opens the drawer and clicks a row by its
 * title. Each test then builds whatever screen that click started. settle() polls through Host
 * while advancing the paused main looper, so posted layout and page-load work gets to run; the
 * @After hook closes everything Host keeps open.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.fragment.WebViewFragment;
import com.obmemex.nowsports.interfaces.JavaScriptInterface;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** Web pages (activity and main-screen page) with the JavaScript bridge, and the live chat. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void close() {
        Host.closeAll();
    }

    /**
     * Each poll first advances the main looper by 20 ms and then checks the condition, with a
     * 20000 limit passed to Host.waitUntil. Without the idle, tasks posted to the main thread
     * would never run, and conditions that depend on views would stay false.
     */
    static void settle(BooleanSupplier cond) {
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // lets layout passes run
            return cond.getAsBoolean();
        }, 20000);
    }

    /** A returning user starts the app, opens the drawer and taps the row titled title. */
    static MainActivity tapDrawer(String title) {
        // Marks the user guide as seen, so the splash screen goes on to the main screen.
        Settings.getInstance(RuntimeEnvironment.getApplication()).skipUserGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The splash starts the next screen asynchronously. peek waits for it without consuming
        // it, so getNextStartedActivity on the next line still finds the intent.
        settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Clicking the home menu item opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        RecyclerView rows = main.findViewById(R.id.drawerList);
        // Scrolls to each row in turn because the RecyclerView only has view holders for laid-out
        // rows; settle waits until the holder for that position exists. i is copied to at because
        // the lambda needs an effectively final value.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            int at = i;
            settle(() -> rows.findViewHolderForAdapterPosition(at) != null);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares the title with the row's CharSequence, which need not be a
            // String.
            if (title.contentEquals(((TextView) row.findViewById(R.id.text1)).getText())) {
                row.performClick();
                return main;
            }
        }
        // Reached only when no row's text1 matches the title.
        throw new AssertionError("no drawer row " + title);
    }

    @Test
    public void drawerPageLoadsWithTheBridgeWhoseCallsOpenWhatTheyName() {
        MainActivity main = tapDrawer("條款及細則");
        Intent open = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertTrue(Host.visibleTexts(page).startsWith("條款及細則\n"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://media.example/images/html/service/tnc.html", shadowOf(web).getLastLoadedUrl());

        // Fetches the object registered under the script name SportsApp and calls its methods
        // directly, as page script would.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("SportsApp");
        // browse opens another web page activity, with the title and URL passed as extras.
        bridge.browse("https://www.media-app.example/app/feature.html", "專題");
        Intent browse = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("專題", browse.getStringExtra("com.obmemex.nowsports.TITLE"));
        assertEquals("https://www.media-app.example/app/feature.html", browse.getStringExtra("com.obmemex.nowsports.URL"));
        // parse hands the app-scheme address to the system as a view intent rather than loading
        // it.
        bridge.parse("nowsportsapp://open?pageId=300");
        Intent parse = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, parse.getAction());
        assertEquals("nowsportsapp://open?pageId=300", parse.getDataString());
        // video starts the media player; the wait below shows that the video's details were
        // loaded.
        bridge.video("V260001");
        MediaPlayerActivity player = VideoOnDemandTest.player(shadowOf(page).getNextStartedActivity());
        settle(() -> "3:12".equals(VideoOnDemandTest.text(player, R.id.totalTime)));   // V260001's check-out
    }

    @Test
    public void drawerWebPageShowsOnTheMainScreenAndSendsLinksWithAHostOutside() {
        MainActivity main = tapDrawer("專題");
        settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof WebViewFragment);
        WebView web = main.findViewById(R.id.webView);
        assertEquals("https://www.media-app.example/app/feature.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("SportsApp"));
        assertTrue(Host.visibleTexts(main).contains("專題\n"));

        // Returning true means the client took over the link: a link to another host goes out as a
        // view intent. The relative link returns false, so the WebView loads it and no activity is
        // started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.tv.example/get-started/"));
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.tv.example/get-started/", outside.getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "feature.html#top"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void liveChatAsksToKeepTheRulesThenLoadsTheChatItIsGivenAndAsksBeforeLeaving() {
        MainActivity main = tapDrawer("直播聊天室");
        LiveChatActivity chat = Robolectric.buildActivity(LiveChatActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The rules dialog shows as soon as the screen is set up, and the web view stays empty
        // until the dialog is dismissed.
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("請遵守聊天室守則，尊重其他用戶。", shadowOf(rules).getMessage().toString());
        WebView web = chat.findViewById(R.id.webView);
        assertNull(shadowOf(web).getLastLoadedUrl());

        // Only after the negative button is clicked does the chat page load, with the device id
        // appended as a query parameter.
        rules.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.media-app.example/livechat/index.html?lang=zh&device=" + Tools.getDeviceId(chat),
                shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("SportsApp"));

        // Back shows a confirmation dialog instead of finishing.
        chat.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("確定離開聊天室？", shadowOf(leave).getMessage().toString());
        assertFalse(chat.isFinishing());
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the positive button's queued work finish the activity
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void anAddressThatIsNotAWebPageShowsAnErrorAndLoadsNothing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("com.obmemex.nowsports.URL", "nowsportsapp://open?pageId=300");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("-214", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Host.visibleTexts(page).startsWith("返回\n"));
    }
}
