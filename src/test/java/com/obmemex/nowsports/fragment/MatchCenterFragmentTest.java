/*
 * Opens the match page through MatchPage.open and works the football tab as a user would, reading
 * the screen with texts and tapping by visible text. It covers the day's fixtures grouped under
 * league titles, filtering through the league spinner's popup, and the intents started by tapping
 * a match and its live button. It also covers the calendar dialog with its dotted match days, and
 * stepping back day by day for a league with no match today. The h2000dp qualifier gives a tall
 * screen, so the list lays out more rows as views that texts and tap can reach.
 */
package com.obmemex.nowsports.fragment;

import static com.obmemex.nowsports.MatchPage.page;
import static com.obmemex.nowsports.MatchPage.tap;
import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MatchCenterActivity;
import com.obmemex.nowsports.ui.WatchAuthenticationActivity;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The match page's football tab: the day's fixtures, the league picker, the days, the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchCenterFragmentTest {

    /**
     * Clicks the league spinner, then taps the league by name in the latest popup window
     * Robolectric has recorded for the application.
     */
    private static void pickLeague(MainActivity main, View page, String league) {
        page.findViewById(euro.pccw.view.R.id.tvSpinner).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(picker.getContentView(), league);
    }

    @Test
    public void todaysFixturesByLeagueOpenTheMatchAndItsLiveChoice() {
        MainActivity main = MatchPage.open();
        View page = page(main, 0);
        String all = texts(page);
        // every league of the day, each under its title: the match in play with its clock
        assertTrue(all, all.contains("英超\n") && all.contains("56'") && all.contains("阿仙奴\n1 : 1\n曼城"));
        assertTrue(all, all.contains("西甲\n") && all.contains("馬體會\n1 : 0\n蘇斯達"));

        pickLeague(main, page, "西甲");
        waitFor(() -> !texts(page).contains("阿仙奴"));
        assertTrue(texts(page).contains("馬體會"));
        assertFalse("one league has no league titles", texts(page).contains("西甲\n西甲"));

        tap(page, "馬體會");
        Intent match = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        // The tapped row's FixtureItem is passed as a parcelable extra, and its fixture id
        // identifies that match.
        assertEquals("8800403", ((FixtureItem) match.getParcelableExtra("com.obmemex.nowsports.FIXTURE_ITEM")).getFixtureId());

        tap(page, "直播");
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchAuthenticationActivity.class.getName(), watch.getComponent().getClassName());
        // The live button opens the watch screen with the league id as a string extra.
        assertEquals("26", watch.getStringExtra("com.obmemex.nowsports.LEAGUE_ID"));
    }

    /**
     * Collects every CheckedTextView under view depth-first, whether shown or not; the calendar's
     * day cells are found this way.
     */
    private static void dayViews(View view, List<CheckedTextView> out) {
        if (view instanceof CheckedTextView) out.add((CheckedTextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dayViews(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first cell whose text is exactly the day number and is a Spanned carrying a
     * DotSpan, or null if none matches.
     */
    private static CheckedTextView dotted(View calendar, int dayOfMonth) {
        List<CheckedTextView> days = new ArrayList<>();
        dayViews(calendar, days);
        for (CheckedTextView day : days) {
            CharSequence text = day.getText();
            if (text.toString().equals(String.valueOf(dayOfMonth)) && text instanceof Spanned
                    && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0) return day;
        }
        return null;
    }

    @Test
    public void calendarDotsTheMonthsMatchDaysAndShowsTheDayPicked() {
        MainActivity main = MatchPage.open();
        View page = page(main, 0);
        tap(page, "日曆");
        CalendarFragment[] calendar = new CalendarFragment[1];
        // The calendar is a child fragment tagged dialog under one of the activity's fragments;
        // each is checked until one has a created view.
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                calendar[0] = (CalendarFragment) f.getChildFragmentManager().findFragmentByTag("dialog");
                if (calendar[0] != null && calendar[0].getView() != null) return true;
            }
            return false;
        });
        // a match day of this month: tomorrow, or yesterday when tomorrow is next month's
        Calendar day = Calendar.getInstance();
        int month = day.get(Calendar.MONTH);
        day.add(Calendar.DATE, 1);
        // Example: on the 31st, adding a day gives the 1st of next month, so two days are taken
        // off, giving the 30th.
        if (day.get(Calendar.MONTH) != month) day.add(Calendar.DATE, -2);
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        waitFor(() -> dotted(calendar[0].getView(), dayOfMonth) != null);

        dotted(calendar[0].getView(), dayOfMonth).performClick();
        // The expected header uses the default locale's short weekday name, followed by the date
        // as yyyy/MM/dd.
        String shown = new SimpleDateFormat("EEE yyyy/MM/dd").format(day.getTime());
        waitFor(() -> texts(page).contains(shown));
        // Picking a day dismisses the calendar fragment.
        assertFalse(calendar[0].isAdded());
    }

    @Test
    public void aLeagueWithoutMatchesTodayStepsBackToItsMatchDaysUntilThereAreNone() {
        MainActivity main = MatchPage.open();
        View page = page(main, 0);
        pickLeague(main, page, "歐聯");
        waitFor(() -> texts(page).contains("是日沒有賽事"));

        // Each tap moves to the league's previous match day; the comments below name the matches
        // expected on each.
        tap(page, "上一日");
        waitFor(() -> texts(page).contains("拜仁"));       // yesterday: 阿仙奴 v 拜仁, 皇馬 v 多蒙特
        assertTrue(texts(page).contains("多蒙特"));
        tap(page, "上一日");
        waitFor(() -> texts(page).contains("國米"));       // the day before: 曼城 v 國米, 巴塞 v 巴黎聖日耳門
        String before = texts(page);

        tap(page, "上一日");                               // nothing earlier in the two months before
        // With nothing earlier, a toast reports no data, and the page keeps the earlier day's
        // fixtures, checked by comparing all shown texts.
        waitFor(() -> "沒有相關資料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, texts(page));
    }
}
