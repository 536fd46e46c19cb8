/*
 * Tests the live programme tab, the third page (index 2) of the match page opened by
 * MatchPage.open(). Before the app starts, a test may replace one server response with
 * Host.answer, such as an empty day or a 500. It then waits for programme titles in the page's
 * texts and taps rows, buttons and 下一日. Groups are chosen through the PopupWindow that the group
 * spinner opens, read back from the application's shadow, and the after-hook clears all answers.
 */
package com.obmemex.nowsports.fragment;

import static com.obmemex.nowsports.MatchPage.find;
import static com.obmemex.nowsports.MatchPage.page;
import static com.obmemex.nowsports.MatchPage.tap;
import static com.obmemex.nowsports.MatchPage.texts;
import static com.obmemex.nowsports.MatchPage.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obmemex.nowsports.MatchPage;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.WatchAuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import euro.pccw.view.Host;

/** The match page's live programme tab: a day's programmes, their watch buttons, the groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NowTVFixtureFragmentTest {

    @After
    public void close() {
        Host.clearAnswers();
    }

    /** The programme row that shows title. */
    private static View row(View page, String title) {
        // Starts at the title's text view and climbs parents until one contains a live_btn; that
        // ancestor is the programme row, so the button found in it belongs to this title.
        View view = find(page, title);
        while (view.findViewById(euro.pccw.view.R.id.live_btn) == null) view = (View) view.getParent();
        return view;
    }

    @Test
    public void todaysProgrammesWithTheirWatchButtons() {
        MainActivity main = MatchPage.open();
        View page = page(main, 2);
        waitFor(() -> texts(page).contains("英超：阿仙奴 對 曼城"));
        String all = texts(page);
        // The day's listing also holds the channel label and programmes besides the one waited
        // for.
        assertTrue(all, all.contains("Now 621") && all.contains("NBA：湖人 對 勇士") && all.contains("體育新聞報道"));
        assertFalse("no button for a programme its group does not sell",
                row(page, "體育新聞報道").findViewById(euro.pccw.view.R.id.live_btn).isShown());

        // Tapping 收看 on a sold programme's row starts WatchAuthenticationActivity, which is read
        // back from the shadow's queue of started activities.
        tap(row(page, "英超：阿仙奴 對 曼城"), "收看");
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchAuthenticationActivity.class.getName(), watch.getComponent().getClassName());
    }

    @Test
    public void aGroupWithoutProgrammesTodayShowsSoThenItsNextDay() {
        MainActivity main = MatchPage.open();
        View page = page(main, 2);
        waitFor(() -> texts(page).contains("體育新聞報道"));
        // The click opens the groups as a PopupWindow, which Robolectric records as the
        // application's latest popup.
        page.findViewById(euro.pccw.view.R.id.tvSpinner).performClick();
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(groups.getContentView(), "賽車");
        // The group 賽車 has nothing today, so the page shows the empty-day message instead of a
        // list.
        waitFor(() -> texts(page).contains("是日沒有直播節目"));

        tap(page, "下一日");
        waitFor(() -> texts(page).contains("F1 季後測試精華"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The heading shows the next day's date, built here with the same pattern and the default
        // locale.
        assertTrue(texts(page).contains(new SimpleDateFormat("EEE yyyy/MM/dd").format(tomorrow.getTime())));
        // None of the earlier group's football programmes remain after the day moves.
        assertFalse(texts(page).contains("英超："));
    }

    @Test
    public void aGroupPickedOnADayWithoutProgrammesListsNoneOfTheDayBefore() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow's programme request, keyed by its yyyy-MM-dd date in the URL, answers an empty
        // JSON array, so the next day has no programmes.
        Host.answer("cdn1.streamco.example/api/now_tv_live_program/" + new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), "[]");
        MainActivity main = MatchPage.open();
        View page = page(main, 2);
        waitFor(() -> texts(page).contains("英超：阿仙奴 對 曼城"));
        tap(page, "下一日");
        waitFor(() -> texts(page).contains("是日沒有直播節目"));

        // Switching group while on that empty day must keep the day empty rather than list the
        // previous day's football.
        page.findViewById(euro.pccw.view.R.id.tvSpinner).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "足球");
        // Waiting for the group name shows the switch has been applied before the list is checked.
        waitFor(() -> texts(page).contains("足球"));
        assertTrue(texts(page), texts(page).contains("是日沒有直播節目") && !texts(page).contains("英超："));
    }

    @Test
    public void nextDayWorksAfterTheListOfDaysFailedToLoad() {
        // The list of days fails with a 500 at start-up.
        Host.answer("cdn1.streamco.example/api/now_tv_live_program_date", "500");
        MainActivity main = MatchPage.open();
        View page = page(main, 2);
        waitFor(() -> texts(page).contains("英超：阿仙奴 對 曼城"));
        // Polls for one second of wall-clock time so the failing request has finished before its
        // answer is cleared.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);          // the list of days has failed by now
        Host.clearAnswers();                                      // and answers when asked again
        // 下一日 must still reach tomorrow, asking for the list of days again now that it answers.
        tap(page, "下一日");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        waitFor(() -> texts(page).contains(new SimpleDateFormat("EEE yyyy/MM/dd").format(tomorrow.getTime())));
    }
}
