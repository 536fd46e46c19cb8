/*
 * Opens SettingsActivity the way the drawer does and checks that taps on its controls are written
 * into Settings. openFromDrawer starts the app, has the drawer menu entry with id "800" start its
 * activity from a bare activity, and builds the screen from the intent that was fired. The
 * ActivityController is kept in a field so the After hook can destroy it. The hook also resets the
 * default night mode, because the dark-mode test changes a setting shared by the whole process.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import euro.pccw.view.AppStart;
import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The settings screen the drawer opens; each choice is kept where the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Held so closeScreens can destroy whichever screen the last test built, including the one
     * rebuilt after the dark-mode restart.
     */
    private ActivityController<SettingsActivity> screen;

    /** After the app's start, the drawer's settings row (the config's menu 800) opens the screen. */
    private SettingsActivity openFromDrawer() {
        // AppStart.next loads the app config that getDrawerMenu reads, so it must run before the
        // menu lookup.
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        // A plain activity is enough to launch from: its shadow records the intent that
        // menu.startActivity fires.
        Activity drawer = Robolectric.buildActivity(Activity.class).get();
        for (AppMenu menu : Settings.getInstance().getAppConfig().getDrawerMenu()) {
            // Every entry with id "800" is started; if none matches, getNextStartedActivity
            // returns null and building the screen fails.
            if (menu.getId().equals("800")) menu.startActivity(drawer, null);
        }
        // setup runs create, start and resume, so the views exist before the tests query them.
        screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(drawer).getNextStartedActivity()).setup();
        return screen.get();
    }

    @After
    public void closeScreens() {
        if (screen != null) screen.destroy();
        // setDefaultNightMode is global to the process, so leaving night mode on would change the
        // configuration of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void switchesAreKeptWhereTheAppReadsThemAndTheTermsOpen() {
        SettingsActivity s = openFromDrawer();
        String texts = Host.visibleTexts(s);
        // The whole visible text is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(texts, texts.contains("設定") && texts.contains("奧運資訊提示") && texts.contains("版本 5.8.22 (26092411)"));
        // The consent stand-in needs no privacy options, so that row stays hidden.
        assertEquals(View.GONE, s.findViewById(R.id.umpAgreement).getVisibility());

        // Each click toggles its switch from the stored value: the Olympic hint goes from on to
        // off, mobile data becomes allowed, and the untouched Euro switch keeps true.
        s.findViewById(R.id.switchNotificationOlympicNews).performClick();
        s.findViewById(R.id.switchAllow3G).performClick();
        Settings settings = Settings.getInstance();
        assertFalse(settings.isNotificationOlympicNews());
        assertTrue(settings.isNotificationEuroFormation());
        assertTrue(settings.isAllowMobileData());

        s.findViewById(R.id.tvTnc).performClick();
        // The terms link is checked only through the intent it fires; the web screen itself is
        // never built.
        Intent web = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://media.example/images/html/service/tnc.html", web.getStringExtra("com.obmemex.nowsports.URL"));
    }

    @Test
    public void darkModeRestartsTheScreenInNightMode() {
        SettingsActivity s = openFromDrawer();
        s.findViewById(R.id.switchDarkMode).performClick();
        // Turning dark mode on finishes the screen and starts it again, so the test waits for
        // finishing before reading the next started intent.
        Host.waitUntil(s::isFinishing, 2000);

        assertTrue(Settings.getInstance().isDarkMode());
        Intent again = shadowOf(s).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), again.getComponent().getClassName());
        // The old controller is destroyed before the field is replaced, otherwise closeScreens
        // would clean up only the new one.
        screen.destroy();
        screen = Robolectric.buildActivity(SettingsActivity.class, again).setup();
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits of the configuration
        // flags.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((android.widget.Switch) screen.get().findViewById(R.id.switchDarkMode)).isChecked());
    }

    @Test
    public void defaultNewsTabOffersTheConfigSectionsAndIsStored() {
        SettingsActivity s = openFromDrawer();
        TextView summary = s.findViewById(R.id.tvNewsTabSummary);
        assertEquals("全部", summary.getText().toString());
        summary.performClick();
        // Tapping the summary opens a popup, and the application's shadow hands back the latest
        // one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 全部, 足球, then the config's sections 歐國盃, 奧運
        TextView olympic = pop.getContentView().findViewById(R.id.radioButton4);
        assertEquals("奧運", olympic.getText().toString());
        olympic.performClick();

        // Choosing an option closes the popup and stores the choice, and the summary text and
        // Settings must agree.
        assertFalse(pop.isShowing());
        assertEquals("奧運", summary.getText().toString());
        assertEquals("奧運", Settings.getInstance().getDefaultNews());
    }
}
