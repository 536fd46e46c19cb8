/*
 * Tests the 630 channel screen, LiveChannelActivity: the drawer row starts it, its menu offers six
 * days from today, picking one reloads the guide for that day, and tapping the poster starts
 * MediaPlayerActivity on a live stream. Failed guide and live-URL requests are driven with
 * Host.answer statuses and give an empty row or a connection-fail toast. Waits allow 20 seconds
 * because the guide and the stream load asynchronously.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The 630 channel from the drawer: its six-day guide, and the poster that plays it live. */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelTest {

    @After
    public void close() {
        Host.clearAnswers();
        Host.closeAll();
    }

    /** The guide screen as the drawer's 630 entry opens it. */
    private static LiveChannelActivity guide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChannelActivity.class)
                .putExtra("com.obmemex.nowsports.TITLE", "630 直播");
        return Host.launch(LiveChannelActivity.class, intent);
    }

    /**
     * Formats today plus offset days as the guide shows a date, e.g. offset 0 gives today's date
     * followed by its weekday in brackets; adding to Calendar.DATE rolls the month and year over.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy/MM/dd (EEE)").format(calendar.getTime());
    }

    @Test
    public void drawerEntryShowsTheGuideOfAPickedDayAndPlaysTheChannel() {
        MainActivity main = VideoOnDemandTest.startApp();
        // the drawer, opened without its slide (the host draws no frames to run it)
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        // Runs the work posted on the main looper so the drawer's rows exist before one is looked
        // up.
        ShadowLooper.idleMainLooper();
        VideoOnDemandTest.row(main.findViewById(R.id.drawerList), "630 直播").performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LiveChannelActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the screen is launched from it here.
        LiveChannelActivity live = Host.launch(LiveChannelActivity.class, intent);
        Host.waitUntil(() -> Host.visibleTexts(live).contains("時間\n節目\n"), 20000);
        // The first visible texts are the title, the guide heading and today's date.
        assertTrue(Host.visibleTexts(live).startsWith("630 直播\n節目表\n" + day(0) + "\n"));

        Shadows.shadowOf(live).clickMenuItem(R.id.action_program);
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(6, days.getAdapter().getCount());
        // The six rows run from today at index 0 to five days on at index 5.
        assertEquals(day(5), days.getAdapter().getItem(5));
        // Picks row 3, the day three days from today; the view argument may be null since the list
        // handles the click by position.
        days.performItemClick(null, 3, 3);
        // another day than today: its whole guide, from midnight on
        Host.waitUntil(() -> Host.visibleTexts(live).contains(day(3) + "\n時間\n節目\n00:00\n深夜體育重溫\n"), 20000);

        live.findViewById(R.id.image_poster).performClick();
        MediaPlayerActivity player = VideoOnDemandTest.player(Shadows.shadowOf(live).getNextStartedActivity());
        // the live check-out's stream has no end: the controller's live panel stands in for the seek bar
        Host.waitUntil(() -> player.findViewById(R.id.livePanel) != null
                && player.findViewById(R.id.livePanel).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, player.findViewById(R.id.videoPanel).getVisibility());
        // With no end to the stream the total time reads 0:00 and the seek panel stays gone.
        assertEquals("0:00", ((TextView) player.findViewById(R.id.totalTime)).getText().toString());
    }

    @Test
    public void failedGuideRequestShowsTheEmptyRow() {
        Host.answer("cdn3.streamco.example/apps_resource/sports/program-search.php", "500");
        LiveChannelActivity live = guide();
        RecyclerView list = live.findViewById(R.id.recyclerView);
        // A single row holding the icon view is the empty row shown when the guide request fails.
        Host.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.icon) != null, 20000);
        // No guide header appears, so no program rows were drawn.
        assertTrue(!Host.visibleTexts(live).contains("時間\n節目\n"));
    }

    @Test
    public void failedLiveUrlRequestOnlyTellsTheConnectionFailed() {
        Host.answer("webapi.streamco.example/10/7/getLiveURL", "500");
        LiveChannelActivity live = guide();
        live.findViewById(R.id.image_poster).performClick();
        MediaPlayerActivity player = VideoOnDemandTest.player(Shadows.shadowOf(live).getNextStartedActivity());
        // The toast is polled because the live-URL request fails asynchronously.
        Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals(player.getString(R.string.connection_fail_message), ShadowToast.getTextOfLatestToast());
        // Nothing is placed in the player's container once the URL request fails.
        assertNull(player.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
