/*
 * Drives a match screen's live button through the where-to-watch screen and checks which view link
 * each of that screen's two buttons starts. Each test builds the match screen with match(),
 * launches the screen the click started through launchNext, and reads each link with link(). The
 * remembered choice is held by a process-wide, lazily created preferences helper. The @After hook
 * therefore resets it through reflection; otherwise a choice remembered in one test would skip the
 * question in the next.
 */
package com.obmemex.nowsports.ui;

import static com.obmemex.nowsports.MatchPage.launchNext;
import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.util.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import euro.pccw.view.R;

/** Where to watch, from a match's live button: two links, and "remember" skips the question. */
@RunWith(RobolectricTestRunner.class)
public class WatchAuthenticationActivityTest {

    /**
     * MatchPage.start() runs before the activity is built. The method then polls until the live
     * button is shown, so callers can click it straight away.
     */
    private static MatchCenterActivity match(String fixtureId) {
        MatchPage.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCenterActivity.class)
                .putExtra("com.obmemex.nowsports.FIXTURE_ID", fixtureId);
        MatchCenterActivity match = Robolectric.buildActivity(MatchCenterActivity.class, intent).setup().get();
        waitFor(() -> match.findViewById(R.id.live_btn).isShown());
        return match;
    }

    /**
     * Takes the next started activity from the shadow, so each call reads a fresh intent. It fails
     * with an assertion unless that intent is ACTION_VIEW, and it throws NullPointerException if
     * nothing was started.
     */
    private static String link(Activity from) {
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /** The choice is kept for the app's life, as on a phone; the next test starts from "ask each time". */
    @After
    public void askEachTimeAgain() throws Exception {
        // `preferencesHelper$delegate` is the backing field Kotlin generates for a `by lazy`
        // property. get(null) works because the field is static, and getValue() creates the helper
        // if no test has touched it yet.
        Field kept = WatchAuthenticationActivity.class.getDeclaredField("preferencesHelper$delegate");
        kept.setAccessible(true);
        ((PreferencesHelper) ((kotlin.Lazy<?>) kept.get(null)).getValue()).setValue("pref_live_tab", "每次詢問");
    }

    @Test
    public void eachChoiceOpensItsLinkAndRememberingSkipsTheQuestion() {
        MatchCenterActivity match = match("8800305");
        View live = match.findViewById(R.id.live_btn);
        live.performClick();
        WatchAuthenticationActivity watch = launchNext(match, WatchAuthenticationActivity.class);
        assertTrue(texts(watch.getWindow().getDecorView()).contains("已訂閱：即時收看\n訂閱直播"));

        // The second button opens the sign-up link and leaves this screen open. The first button
        // opens the player link and finishes the screen.
        watch.findViewById(R.id.now_tv_btn2).performClick();
        assertEquals("https://www.tv.example/get-started/", link(watch));
        assertFalse(watch.isFinishing());
        watch.findViewById(R.id.now_tv_btn).performClick();
        assertEquals("https://player.tv.example/tvguide?filterType=G07", link(watch));
        assertTrue(watch.isFinishing());

        // The same button view on the match screen is clicked again; because the checkbox was
        // never set, the question screen is launched again.
        live.performClick();                        // not remembered: asked again
        watch = launchNext(match, WatchAuthenticationActivity.class);
        ((CheckBox) watch.findViewById(R.id.checkbox_remember_me)).setChecked(true);
        // With remember checked, the choice is stored in the preference that askEachTimeAgain
        // resets.
        watch.findViewById(R.id.now_tv_btn).performClick();
        assertEquals("https://player.tv.example/tvguide?filterType=G07", link(watch));

        // This time the link is read from the match screen itself, with no where-to-watch screen
        // in between.
        live.performClick();                        // remembered: straight to the player
        assertEquals("https://player.tv.example/tvguide?filterType=G07", link(match));
    }

    /**
     * A different fixture id gives different heading text and different links behind the same two
     * buttons.
     */
    @Test
    public void worldCupMatchOffersTheWorldCupLinks() {
        MatchCenterActivity match = match("8800705");
        match.findViewById(R.id.live_btn).performClick();
        WatchAuthenticationActivity watch = launchNext(match, WatchAuthenticationActivity.class);
        assertTrue(texts(watch.getWindow().getDecorView()).contains("訂閱世界盃直播\n選擇觀看直播的方式"));
        watch.findViewById(R.id.now_tv_btn2).performClick();
        assertEquals("https://www.tv.example/promo/wc2026/", link(watch));
        watch.findViewById(R.id.now_tv_btn).performClick();
        assertEquals("https://player.tv.example/r/worldcup", link(watch));
    }
}
