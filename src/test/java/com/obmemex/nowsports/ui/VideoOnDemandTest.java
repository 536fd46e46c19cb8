/*
 * Starts the app as a returning user, opens the video page and plays clips in a
 * MediaPlayerActivity built from the intents the app fires. It checks titles, total times, and
 * what happens when a clip cannot be played. row and find search the view tree for a shown
 * TextView with a given text and return the list item or direct child that holds it, so tests can
 * click it. The two static flags in DeeplinkState choose the offline fallback. Tests set them
 * before building the player, and the After hook resets both because they outlive a test.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.data.model.core.VideoInfo;
import com.obmemex.nowsports.util.DeeplinkState;

import euro.pccw.view.AppStart;
import euro.pccw.view.Host;
import euro.pccw.view.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The video page's lists, playing a clip through the player stand-in, up next, the offline fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class VideoOnDemandTest {

    @After
    public void close() {
        Host.closeAll();
        DeeplinkState.isDeeplink = false;   // as a link's own start would leave them
        DeeplinkState.isWorldCupDeeplink = false;
    }

    /** A returning user's start: splash (config from the local server), then the main screen. */
    static MainActivity startApp() {
        // AppStart.next runs the splash and returns the intent it hands on, which becomes the main
        // screen's launch intent.
        return Host.launch(MainActivity.class, AppStart.next(new Intent(Intent.ACTION_MAIN)));
    }

    /** The row that shows text: the child of its list, or of container, that holds the text. */
    static View row(ViewGroup container, String text) {
        // container is passed twice, once as the boundary the upward climb stops at and once as
        // the root of the search.
        return find(container, container, text);
    }

    static View row(android.app.Activity activity, String text) {
        return row((ViewGroup) activity.getWindow().getDecorView(), text);
    }

    private static View find(ViewGroup container, View view, String text) {
        // Only a shown TextView whose text equals text exactly matches; contentEquals compares the
        // CharSequence as it is.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            while (view.getParent() != container && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Searches depth-first in child order, so with duplicate texts the earliest match in the
        // tree wins; returns null when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(container, ((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static MediaPlayerActivity player(Intent intent) {
        return Host.launch(MediaPlayerActivity.class, intent);
    }

    static String text(MediaPlayerActivity player, int id) {
        TextView view = player.findViewById(id);
        // Returns "" when the layout lacks the view, so the waitUntil comparisons stay false
        // instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    /** What MainActivity hands on for a video link (one-box start, World Cup preroll). */
    private static Intent oneBoxLink(MainActivity main, String tvVideoId) {
        // start only fires the intent from main; the test reads it back and builds the player
        // itself.
        MediaPlayerActivity.start(main, tvVideoId, Collections.emptyList(), null, AdItem.WORLD_PREROLL.getUnitId(),
                Constants.WORLD_CUP_SEARCH_TAG);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void videoPageClipPlaysThenCountsDownToTheNextOne() {
        MainActivity main = startApp();
        // The tab is searched only inside the navigation bar, so the same word elsewhere on screen
        // is not clicked.
        row(main.findViewById(R.id.navigationBar), "影片").performClick();
        Host.waitUntil(() -> row(main, "謝西第12分鐘先開紀錄。") != null, 20000);
        assertTrue(Host.visibleTexts(main).contains("足球\n英超\n西甲\nNBA\n奧運\n"));

        row(main, "謝西第12分鐘先開紀錄。").performClick();
        Intent play = Shadows.shadowOf(main).getNextStartedActivity();
        // The clip's row hands the player a VideoInfo, and its pid is checked before the player is
        // built.
        assertEquals("NSPT00010220", ((VideoInfo) play.getParcelableExtra("com.obmemex.nowsports.VIDEO_ITEM")).getPid());
        MediaPlayerActivity player = player(play);
        Host.waitUntil(() -> "3:12".equals(text(player, R.id.totalTime)), 20000);   // V260001's check-out, 3:12 of segments
        assertEquals("謝西第12分鐘先開紀錄。", text(player, R.id.videoTitle));

        // Advancing 192 s of looper time, the clip's length, reaches its end, and the extra idle
        // runs whatever the end posted.
        ShadowLooper.idleMainLooper(192, TimeUnit.SECONDS);   // the clip plays to its end
        ShadowLooper.idleMainLooper();
        // frameLayout shows the next title during the countdown, and it is GONE again once the
        // next clip has loaded.
        assertEquals(View.VISIBLE, player.findViewById(R.id.frameLayout).getVisibility());
        assertTrue(Host.visibleTexts(player).contains("阿根廷兩球完勝。"));
        Host.waitUntil(() -> "3:30".equals(text(player, R.id.totalTime)), 20000);   // 5 s later: the next clip, V260009
        assertEquals("阿根廷兩球完勝。", text(player, R.id.videoTitle));
        assertEquals(View.GONE, player.findViewById(R.id.frameLayout).getVisibility());
    }

    @Test
    public void worldCupLinkToAnOfflineClipPlaysTheNewestWorldCupClip() {
        MainActivity main = startApp();
        // With both flags set before the player is built, the offline clip falls back without
        // asking.
        DeeplinkState.isDeeplink = true;
        DeeplinkState.isWorldCupDeeplink = true;   // as MainActivity sets them for a video link
        MediaPlayerActivity player = player(oneBoxLink(main, "V269999"));
        Host.waitUntil(() -> "3:30".equals(text(player, R.id.totalTime)), 20000);
        // The player clears the World Cup flag once it has used it.
        assertEquals(false, DeeplinkState.isWorldCupDeeplink);
        assertEquals("阿根廷兩球完勝。", text(player, R.id.videoTitle));   // V260009's title, not the failed clip's
    }

    @Test
    public void otherLinkToAnOfflineClipAsksThenPlaysTheNewestPremierLeagueClip() {
        MainActivity main = startApp();
        DeeplinkState.isDeeplink = true;
        DeeplinkState.isWorldCupDeeplink = false;
        // With only isDeeplink set, the player first asks through a dialog showing the offline
        // message.
        MediaPlayerActivity player = player(oneBoxLink(main, "V269999"));
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(player.getString(R.string.video_offline_message), Shadows.shadowOf(dialog).getMessage().toString());

        // Accepting loads the fallback clip, which is recognised by its 3:12 total time.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitUntil(() -> "3:12".equals(text(player, R.id.totalTime)), 20000);
    }

    @Test
    public void offlineClipWithoutALinkOnlyTellsTheConnectionFailed() {
        startApp();
        DeeplinkState.isDeeplink = false;
        DeeplinkState.isWorldCupDeeplink = false;
        // A direct intent with no link flags, carrying a VideoInfo for an unknown id and refer
        // VIDEO: the player only shows a toast and adds no fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
                .putExtra("com.obmemex.nowsports.VIDEO_ITEM", new VideoInfo("V269999"))
                .putExtra("com.obmemex.nowsports.REFER", "VIDEO");
        MediaPlayerActivity player = player(intent);
        Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals(player.getString(R.string.connection_fail_message), ShadowToast.getTextOfLatestToast());
        assertNull(player.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void videosScreenHasATabPerVideoTag() {
        MainActivity main = startApp();
        // VideosActivity.start fires the intent from main, and the screen is built from the
        // recorded intent.
        VideosActivity.start(main);
        VideosActivity videos = Host.launch(VideosActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        Host.waitUntil(() -> Host.visibleTexts(videos).contains("謝西第12分鐘先開紀錄。"), 20000);
        assertTrue(Host.visibleTexts(videos).contains("足球\n英超\n西甲\nNBA\n奧運\n"));
        assertEquals("視頻", videos.getSupportActionBar().getTitle());
    }
}
