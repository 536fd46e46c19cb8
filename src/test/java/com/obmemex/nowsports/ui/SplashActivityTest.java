/*
 * Launches SplashActivity and follows where it goes, depending on the config response Host serves
 * for CONFIG. It may go to the guide on first run, to the main screen after the guide, or to a
 * retry or update dialog. answerConfig fetches the config as it is served and serves it again with
 * two fields replaced, so only those fields differ. Tests chain Host.launchNext to build whichever
 * activity the previous one started. The After hook clears served answers and closes screens, so
 * one test's overrides do not reach the next.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.util.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** Start-up: config from the local server, reference data, the guide on first run, the update and retry dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Kept without a scheme: answerConfig adds https for its own fetch, while Host.answer takes
     * this form.
     */
    static final String CONFIG = "images.streamco.example/event/app_config/android/sports_android.json";

    static Activity launch(Intent intent) {
        return Host.launch(SplashActivity.class, intent);
    }

    /**
     * A launcher intent, as the home screen would send it.
     */
    static Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static AlertDialog dialog() {
        // The dialog appears only after the config request finishes, so this polls for up to 20 s.
        Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the framework's id for an AlertDialog's message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The server's config with these fields changed. */
    private static void answerConfig(String key, Object value, String key2, Object value2) throws Exception {
        // Reads the config as it is currently served, so the override keeps every other field
        // unchanged.
        try (InputStream in = new URL("https://" + CONFIG).openStream()) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // put returns the same JSONObject, so both pairs can be chained before toString, and
            // the result then answers later requests for CONFIG.
            Host.answer(CONFIG, config.put(key, value).put(key2, value2).toString());
        }
    }

    @After
    public void close() {
        Host.clearAnswers();
        Host.closeAll();
    }

    @Test
    public void firstRunStoresReferenceDataAndGoesThroughTheGuideToTheMainScreen() {
        launch();
        Activity guide = Host.launchNext(20000);
        assertTrue(guide instanceof GuideActivity);
        Settings settings = Settings.getInstance(guide);
        // The guide opens before the reference data is saved, so the test waits for both the
        // league and team lists to fill.
        Host.waitUntil(() -> !settings.getMatchCenterLeague().isEmpty() && !settings.getTeamList().isEmpty(), 20000);

        View start = guide.findViewById(R.id.startButton);
        // The start button stays hidden until the pager reaches index 4, and moving the pager
        // there shows it.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(4);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertTrue(Host.launchNext(5000) instanceof MainActivity);
        // Leaving through the start button clears the guide flag, so the guide is not shown at the
        // next launch.
        assertFalse(settings.showUserGuide());
    }

    @Test
    public void leavingTheGuideByBackShowsItAgainNextTime() {
        launch();
        Activity guide = Host.launchNext(20000);
        // Leaving by back still goes on to the main screen, but the guide flag stays set.
        guide.onBackPressed();
        assertTrue(Host.launchNext(5000) instanceof MainActivity);
        assertTrue(Settings.getInstance(guide).showUserGuide());
    }

    @Test
    public void aConfigThatCannotBeFetchedOffersARetry() {
        // Serving "503" makes the config fetch fail, which brings up the retry dialog.
        Host.answer(CONFIG, "503");
        Activity splash = launch();
        AlertDialog dialog = dialog();
        assertEquals("網絡連線失敗，請稍後再試。", message(dialog));

        // Answers are cleared before retrying, so the second fetch gets the normal config and the
        // app goes on to the guide.
        Host.clearAnswers();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 重試
        assertTrue(Host.launchNext(20000) instanceof GuideActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndLaterGoesOn() throws Exception {
        // A version number above the app's own, with force_update false, gives a prompt that can
        // be dismissed; choosing later carries on to the guide.
        answerConfig("version", 5082203, "force_update", false);
        launch();
        AlertDialog dialog = dialog();
        assertEquals("有新版本可供下載，是否立即更新？", message(dialog));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 稍後
        assertTrue(Host.launchNext(5000) instanceof GuideActivity);
    }

    @Test
    public void aForcedUpdateLeadsOnlyToTheStore() throws Exception {
        answerConfig("version", 5082203, "force_update", true);
        Activity splash = launch();
        AlertDialog dialog = dialog();
        assertEquals("請更新至最新版本以繼續使用。", message(dialog));
        // A forced update dialog cannot be cancelled, which leaves download as the only way out.
        assertFalse(Shadows.shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 下載
        Host.waitUntil(() -> splash.isFinishing(), 5000);
        // Download finishes the splash and opens the store page for the app's package.
        Intent store = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=euro.pccw.view", store.getDataString());
    }
}
