/*
 * Sends VIEW intents for web links to IntentfilterActivity and follows what it starts: a match
 * link goes through SplashActivity to MainActivity, which opens the match, while a video link goes
 * straight to an already open MainActivity, which starts the player. open() runs the filter
 * through setup and requires it to be finishing, so every case also checks that it does not stay
 * on screen.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obmemex.nowsports.data.model.core.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import euro.pccw.view.AppStart;

/** A VIEW intent for a sports.now.com link, as a browser or the search box sends it. */
@RunWith(RobolectricTestRunner.class)
public class IntentfilterActivityTest {

    private static Activity open(String link) {
        // setup() runs create, start and resume, so the filter has handled its intent before the
        // finishing check.
        Activity filter = Robolectric.buildActivity(IntentfilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(filter.isFinishing());
        return filter;
    }

    @Test
    public void searchBoxMatchLinkOpensTheWorldCupMatchThroughSplash() {
        Activity filter = open("https://sports.now.com/worldcup/match?id=8800705&utm_source=google_web&utm_medium=oneboxintegration");
        Intent splash = shadowOf(filter).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // AppStart.next turns the Splash intent into the one that opens the main screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppStart.next(splash)).create();
        Intent match = shadowOf(main.get()).getNextStartedActivity();
        // Read before destroy so the tab id comes from the live screen.
        String page = main.get().getCurrentTab().getId();
        main.destroy();
        assertEquals("4008", page);   // the World Cup match page (drawer row 4008)
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("8800705", match.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));
        // Both extras mark the match as opened from search, alongside the fixture id.
        assertEquals("worldcup2026SearchTags", match.getStringExtra("com.obmemex.nowsports.SEARCH_TAG"));
        assertTrue(match.getBooleanExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", false));
    }

    @Test
    public void videoLinkGoesStraightToTheOpenMainScreenAndAPlainLinkOpensNothing() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // Clears the main screen's own start intents so the next one read comes from the video
        // link.
        shadowOf(main.get()).clearNextStartedActivities();

        Activity filter = open("https://sports.now.com/video?type=VOD&tvVideoId=V260009");
        Intent toMain = shadowOf(filter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // newIntent delivers the link to the existing screen instead of creating a second one.
        main.newIntent(toMain);
        Intent player = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("V260009", ((VideoInfo) player.getParcelableExtra("com.obmemex.nowsports.VIDEO_ITEM")).getTvVideoId());

        // A link naming no match or video still finishes the filter but starts nothing.
        assertNull(shadowOf(open("https://sports.now.com/news")).getNextStartedActivity());
        main.destroy();
    }
}
