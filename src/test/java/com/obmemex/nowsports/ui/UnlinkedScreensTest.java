/*
 * Opens screens that no other screen starts, by sending each one an explicit intent through
 * Host.launch, then checks what they show. playerShowing puts player fragments into an empty
 * MediaPlayerActivity, replacing its container with commitNow so the fragment's views exist when
 * it returns. Behaviour that depends on time is driven by advancing Robolectric's main looper.
 * play covers real ExoPlayer loading, and fixed idles cover the timers in the pager and ad
 * screens.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmemex.nowsports.fragment.player.ImaPlayerFragment;
import com.obmemex.nowsports.fragment.player.NowPlayerFragment;
import com.obmemex.nowsports.fragment.player.VodPlayerFragment;
import com.obmemex.nowsports.ui.widget.NowPlayerView;

import euro.pccw.view.Host;
import euro.pccw.view.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The screens nothing links to, each opened by an explicit intent; the player fragments in the player screen. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @After
    public void close() {
        Host.closeAll();
    }
    /** V260001's stream as its check-out names it (192 s of segments on the local server). */
    private static final String STREAM = "https://vod.streamco.example/hls/NSPT00010220/index.m3u8";

    /**
     * The intent names only the class and carries no extras, so each screen starts with its
     * defaults.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Host.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The player screen (opened with no video of its own) showing fragment where its player goes. */
    private static MediaPlayerActivity playerShowing(Fragment fragment) {
        MediaPlayerActivity player = open(MediaPlayerActivity.class);
        // commitNow runs the transaction at once; a plain commit would leave findViewById
        // returning null until the looper ran.
        player.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return player;
    }

    /** Lets the host's clock run (ExoPlayer's playback thread works on it) while the stream loads. */
    private static void play(long ms) {
        // Each pass advances the main looper 50 ms and then sleeps 10 ms of real time so work on
        // other threads can post back; play(500) makes ten passes.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapping the interrupt in an AssertionError fails the test instead of ignoring
                // it.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void testScreenShowsThreePagesAndASwitchInItsToolbar() {
        TestActivity test = open(TestActivity.class);
        // visibleTexts joins texts with newlines, so startsWith on "Now Watch\n" checks that the
        // first visible text matches exactly.
        assertTrue(Host.visibleTexts(test).startsWith("Now Watch\n"));
        assertTrue(Host.visibleTexts(test).contains("position == 0\n"));
        Toolbar toolbar = test.findViewById(R.id.toolbar);
        // The switch lives in the toolbar action's own view, so it is found through the menu item
        // rather than through the activity.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_switch).getActionView().findViewById(R.id.switchCompat));

        ((ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling lets the pager lay out the new page before its text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(Host.visibleTexts(test).contains("position == 2\n"));
    }

    @Test
    public void pagerScreenTurnsToItsMorePageAfterFiveSeconds() {
        PagerActivity pager = open(PagerActivity.class);
        BottomNavigationView bar = pager.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.pager_news, bar.getSelectedItemId());
        assertTrue(Host.visibleTexts(pager).startsWith("新聞\n"));

        // Advancing five seconds of looper time fires the screen's timer, which moves both the
        // bottom bar and the navigation controller to the more page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(R.id.more, bar.getSelectedItemId());
        assertEquals(R.id.more, Navigation.findNavController(pager, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertTrue(Host.visibleTexts(pager).startsWith("更多\n"));
    }

    @Test
    public void nowPlayerScreenListsTheNewestSoccerClips() {
        // NowPlayerActivity reads the stored config, so the app must have started once before.
        VideoOnDemandTest.startApp();   // the app has started before: its config (and API host) is stored
        NowPlayerActivity screen = open(NowPlayerActivity.class);
        Host.waitUntil(() -> Host.visibleTexts(screen).contains("謝西第12分鐘先開紀錄。\n4小時前\n阿根廷兩球完勝。\n"), 20000);
        assertEquals("視頻", screen.getSupportActionBar().getTitle());
    }

    @Test
    public void nowPlayerFragmentPlaysTheServedStreamWithExoPlayer() {
        MediaPlayerActivity player = playerShowing(NowPlayerFragment.Companion.newInstance(STREAM, "阿仙奴對曼城 上半場精華"));
        Player exo = ((NowPlayerView) player.findViewById(R.id.playerView)).getPlayer();
        // Calls play(500) up to 40 times, which is at most 20 s of looper time, and stops once the
        // player is ready and its position has moved past 0.
        for (int i = 0; i < 40 && !(exo.getPlaybackState() == Player.STATE_READY && exo.getCurrentPosition() > 0); i++) play(500);

        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        assertTrue(exo.isPlaying());
        // 192 000 ms matches the 192 s of segments named at STREAM.
        assertEquals(192_000, exo.getDuration());
        assertEquals("阿仙奴對曼城 上半場精華", ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        // The spinner is hidden once the player is ready.
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void vodPlayerFragmentStartsItsUrlOnceTheVideoIsPrepared() {
        MediaPlayerActivity player = playerShowing(VodPlayerFragment.Companion.newInstance(STREAM));
        VideoView video = player.findViewById(R.id.videoSurface);
        ShadowVideoView host = Shadows.shadowOf(video);
        // The VideoView shadow records the URI it was given without playing anything.
        assertEquals(STREAM, host.getVideoURIString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressBar).getVisibility());   // no ad tag: the content loads

        // Nothing is actually prepared in the test, so the test calls the prepared listener
        // itself, passing null as the MediaPlayer.
        host.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoController).getVisibility());
        // After prepare the shadow reports START, meaning start was called on the view.
        assertEquals(ShadowVideoView.START, host.getCurrentVideoState());
    }

    @Test
    public void imaPlayerScreenWaitsForItsAdWithASpinner() {
        ImaPlayerActivity ima = open(ImaPlayerActivity.class);
        // After two seconds of looper time, both the spinner and the container must still be on
        // screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ima.findViewById(com.facebook.R.id.progress_bar).isShown());
        assertTrue(ima.findViewById(R.id.container).isShown());
    }

    @Test
    public void imaPlayerFragmentEndsTheAdAfterSixSecondsWithoutAnAnswer() {
        // A one-element array lets the lambda count its calls, since a captured local must be
        // effectively final.
        int[] calls = {0};
        playerShowing(new ImaPlayerFragment("英超", () -> {
            calls[0]++;
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }, null));
        // At 5.9 s the callback has not run; the next 100 ms reaches 6 s and it runs exactly once.
        ShadowLooper.idleMainLooper(5900, TimeUnit.MILLISECONDS);
        assertEquals(0, calls[0]);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, calls[0]);
    }
}
