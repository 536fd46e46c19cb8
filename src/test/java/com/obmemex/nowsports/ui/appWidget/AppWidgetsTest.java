/*
 * Runs the match and news home-screen widgets end to end on a patched widget manager. Widgets are
 * created and their list services bound as a launcher would; rows are fetched on a background
 * thread and inflated, and taps are replayed by broadcasting the template action merged with each
 * row's fill-in intent. HostWidgetManager routes provider-wide and partial updates to per-widget
 * updates, so getViewFor reflects them. The providers and list factories keep static state (a
 * coroutine job, a screen receiver and row lists), which endProcess cancels, unregisters and nulls
 * so the next test starts empty.
 */
package com.obmemex.nowsports.ui.appWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MatchCenterActivity;
import com.obmemex.nowsports.ui.NBAFixtureActivity;
import com.obmemex.nowsports.ui.NewsDetailsActivity;
import com.obmemex.nowsports.ui.SplashActivity;
import com.obmemex.nowsports.util.ActivityUtils;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;

import euro.pccw.view.AppStart;
import euro.pccw.view.Host;
import euro.pccw.view.R;
import kotlinx.coroutines.Job;

/** The match and news widgets as the host's widget manager and launcher run them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetsTest.HostWidgetManager.class)
public class AppWidgetsTest {

    /**
     * What Robolectric's widget manager leaves out: an update by provider reaches each of its widgets,
     * and a partial update applies its views over those the widget shows.
     */
    @Implements(AppWidgetManager.class)
    public static class HostWidgetManager extends ShadowAppWidgetManager {
        /**
         * Expands the provider to its widget ids and reuses the per-id update, so a provider-wide
         * update lands on every widget of that provider that the shadow knows.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        /**
         * Sends partial updates down the same per-id path as full ones.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            updateAppWidget(appWidgetIds, views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** The launcher binds a widget's list to its RemoteViewsService. */
    private RemoteViewsService.RemoteViewsFactory bindList(Class<? extends RemoteViewsService> service) {
        // Sets up the service, asks it for a factory with an intent naming the service, and calls
        // onCreate before any count or row is requested.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(service).onGetViewFactory(new Intent(app, service));
        rows.onCreate();
        return rows;
    }

    /** The launcher asks for rows on a binder thread. */
    private static View row(RemoteViewsService.RemoteViewsFactory rows, int i) throws Exception {
        // Runs getViewAt on a fresh single-thread executor and blocks on the future, so an
        // exception inside it surfaces as ExecutionException.
        RemoteViews views = Executors.newSingleThreadExecutor().submit(() -> rows.getViewAt(i)).get();
        View view = views.apply(RuntimeEnvironment.getApplication(), null);
        // Stores the row's fill-in intent as the view's tag for tap() to read; the tag is null
        // when the row sets none.
        view.setTag(fillIn(views));
        return view;
    }

    /** The fill-in intent a row sets with setOnClickFillInIntent (what the launcher merges into the template on a tap). */
    private static Intent fillIn(RemoteViews views) throws Exception {
        // Scans the private action list for the action that setOnClickFillInIntent records,
        // matched by simple class name, then reads its fill intent through two more private
        // fields. These are framework-internal names, so a missing field throws
        // NoSuchFieldException; with no matching action the method returns null.
        for (Object action : (List<?>) field(views, RemoteViews.class, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                Object response = field(action, action.getClass(), "mResponse");
                return (Intent) field(response, response.getClass(), "mFillIntent");
            }
        }
        return null;
    }

    /**
     * Reads a field declared on c itself, not on its superclasses; o is null for a static field.
     */
    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The widget keeps a screen receiver and a 2-minute refresh, and the lists keep their rows, for the life of
     * the process, which ends here.
     */
    @After
    public void endProcess() throws Exception {
        // The cast and the explicit null pick Kotlin's cancel(CancellationException) overload from
        // Java; a null cause is a plain cancel.
        Job refresh = (Job) field(null, MatchAppWidget.class, "job");
        if (refresh != null) refresh.cancel((CancellationException) null);
        BroadcastReceiver screen = (BroadcastReceiver) field(null, MatchAppWidget.class, "screenReceiver");
        // The receiver is unregistered before the field is nulled, so the field never keeps a
        // receiver the app has already dropped.
        if (screen != null) app.unregisterReceiver(screen);
        clear(MatchAppWidget.class, "screenReceiver");
        // Nulls the static row lists of the three list factories so their counts start from
        // nothing in the next test.
        clear(ListRemoteViewsFactory.class, "mFixtureItemList");
        clear(LeagueListRemoteViewsFactory.class, "mLeagueItemList");
        clear(NewsListRemoteViewsFactory.class, "mSportsNewsList");
        // Removes the canned responses set through Host.answer, such as those in the thumbnail
        // test.
        Host.clearAnswers();
    }

    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void tap(Class<?> provider, String templateAction, View row) {
        // Copies the row's fill-in extras onto an intent for the provider with the template
        // action, as a launcher merges a fill-in intent into the template.
        app.sendBroadcast(new Intent(app, provider).setAction(templateAction).putExtras((Intent) row.getTag()));
        Host.waitUntil(() -> true, 0);
    }

    @Test
    public void matchWidgetListsTodaysFixturesInPlayFirstAndARowOpensTheMatchThroughSplash() throws Exception {
        // Runs the app start first, so the services it starts have run once before the widget is
        // created.
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        // createWidgets returns the new ids; one widget is made, and its id is used with
        // getViewFor.
        int id = widgets.createWidgets(MatchAppWidget.class, R.layout.match_app_widget, 1)[0];
        RemoteViewsService.RemoteViewsFactory rows = bindList(ListWidgetService.class);
        Host.waitUntil(() -> rows.getCount() > 0, 10000);

        assertEquals("全部賽事", text(widgets.getViewFor(id), R.id.tv_title_app_widget));
        // seenNotInPlay becomes true at the first row without a visible score. For example,
        // in-play, in-play, not passes, but in-play, not, in-play fails at the third row.
        boolean seenNotInPlay = false;
        for (int i = 0; i < rows.getCount(); i++) {
            boolean inPlay = row(rows, i).findViewById(R.id.score_current_match_app_widget).getVisibility() == View.VISIBLE;
            assertTrue("in-play rows come first", !inPlay || !seenNotInPlay);
            seenNotInPlay |= !inPlay;
        }

        // The app is not running: the tap goes through the splash screen, which hands the fixture on.
        while (ActivityUtils.getTopActivity() != null) ActivityUtils.removeActivity(ActivityUtils.getTopActivity());
        // With every activity removed from ActivityUtils the app counts as not running, so the tap
        // goes to the splash screen.
        View first = row(rows, 0);
        tap(MatchAppWidget.class, MatchAppWidget.COLLECTION_VIEW_ACTION, first);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // AppStart.next feeds the splash intent back through the splash and returns what it hands
        // on. MainActivity is only created, which is enough for it to start the match screen, and
        // it is destroyed once its started intent has been read.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppStart.next(splash)).create();
        Intent match = shadowOf(main.get()).getNextStartedActivity();
        main.destroy();
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        FixtureItem fixture = match.getParcelableExtra("com.obmemex.nowsports.FIXTURE_ITEM");
        // The fixture handed on carries the same first team name as the tapped row.
        assertEquals(text(first, R.id.team_name1_match_app_widget), fixture.getTeam1Name());
    }

    @Test
    public void leaguePickerNarrowsTheRowsClearsThemForALeagueWithoutMatchesAndNbaRowsOpenTheGame() throws Exception {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        int id = widgets.createWidgets(MatchAppWidget.class, R.layout.match_app_widget, 1)[0];
        RemoteViewsService.RemoteViewsFactory rows = bindList(ListWidgetService.class);
        RemoteViewsService.RemoteViewsFactory leagues = bindList(LeagueListWidgetService.class);
        // Also waits for the progress overlay to be gone, so later broadcasts do not race the
        // first load.
        Host.waitUntil(() -> rows.getCount() > 0
                && widgets.getViewFor(id).findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE, 10000);

        // SHOW_LEAGUE_LIST makes the widget reveal its league list, whose rows are then checked by
        // position.
        app.sendBroadcast(new Intent(app, MatchAppWidget.class).setAction(MatchAppWidget.SHOW_LEAGUE_LIST));
        Host.waitUntil(() -> leagues.getCount() > 0, 2000);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.lv_league).getVisibility());
        View epl = row(leagues, 1);
        assertEquals("英超", text(epl, R.id.text1));
        assertEquals("英格蘭賽事", text(row(leagues, 4), R.id.text1));

        // A league tap sets the title first and reloads afterwards. The test waits for both, since
        // the rows can still hold the old list between the two steps.
        tap(MatchAppWidget.class, MatchAppWidget.COLLECTION_VIEW_ACTION_LEAGUE_LIST, epl);
        Host.waitUntil(() -> "英超".equals(text(widgets.getViewFor(id), R.id.tv_title_app_widget)), 2000);
        Host.waitUntil(() -> widgets.getViewFor(id).findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE, 10000);
        assertTrue(rows.getCount() > 0);
        for (int i = 0; i < rows.getCount(); i++) assertEquals("英超", text(row(rows, i), R.id.d1_match_app_widget));

        // 歐聯 has no match today or tomorrow: the old rows are cleared.
        tap(MatchAppWidget.class, MatchAppWidget.COLLECTION_VIEW_ACTION_LEAGUE_LIST, row(leagues, 3));
        // A count of zero shows the list was emptied, not left holding the previous league's rows.
        Host.waitUntil(() -> rows.getCount() == 0, 10000);

        // NBA rows come from the basketball fixtures; with the app running a row opens the game directly.
        tap(MatchAppWidget.class, MatchAppWidget.COLLECTION_VIEW_ACTION_LEAGUE_LIST, row(leagues, 5));
        Host.waitUntil(() -> rows.getCount() > 0, 10000);
        // A created MainActivity makes the app count as running. The started list is cleared so
        // the next intent read is the one the tap started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(app).clearNextStartedActivities();
        tap(MatchAppWidget.class, MatchAppWidget.COLLECTION_VIEW_ACTION, row(rows, 0));
        Intent game = shadowOf(app).getNextStartedActivity();
        main.destroy();
        assertEquals(NBAFixtureActivity.class.getName(), game.getComponent().getClassName());
        assertNotNull(game.getStringExtra("com.obmemex.nowsports.FIXTURE_ID"));

        // Screen on: the receiver the widget registered asks it to refresh.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The receiver the widget registered turns screen-on into a REFRESH_WIDGET_AUTO broadcast,
        // found among every broadcast the app has sent.
        Host.waitUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> MatchAppWidget.REFRESH_WIDGET_AUTO.equals(i.getAction())), 2000);
    }

    @Test
    public void newsWidgetShowsTheDefaultTabsNewsAndARowOpensTheArticleInTheRunningApp() throws Exception {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        // The stored default tab decides which news the list shows, as the prefix on the first
        // headline checks.
        Settings.getInstance().setValue("pref_first_tab", "奧運");   // as the settings screen stores it
        widgets.createWidgets(NewsAppWidget.class, R.layout.news_app_widget, 1);
        RemoteViewsService.RemoteViewsFactory rows = bindList(NewsListWidgetService.class);
        Host.waitUntil(() -> rows.getCount() > 0, 10000);

        assertEquals(3, rows.getCount());
        View first = row(rows, 0);
        assertTrue(text(first, R.id.text1_news_widget).startsWith("奧運："));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(app).clearNextStartedActivities();
        // The article is opened with SEARCH_TAG set to Widget, as asserted below.
        tap(NewsAppWidget.class, NewsAppWidget.COLLECTION_VIEW_ACTION, first);
        Intent article = shadowOf(app).getNextStartedActivity();
        main.destroy();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Widget", article.getStringExtra("com.obmemex.nowsports.SEARCH_TAG"));
    }

    @Test
    public void aNewsThumbnailThatFailsToDownloadShowsTheDefaultImage() throws Exception {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        // The canned answers give one news item whose thumbnail download fails. The row still
        // shows its headline and a drawable in the image view.
        Host.answer("api.media-app.example/api/getNewsList", "[{\"newsId\":\"W1\",\"headlineChi\":\"體育：縮圖失效\",\"newsPhotos\":"
                + "[{\"sizeType\":\"3\",\"imageFileUrl\":\"https://images.media-app.example/news/W1_1.png\"}]}]");
        Host.answer("images.media-app.example/news/W1_1.png", "404");
        widgets.createWidgets(NewsAppWidget.class, R.layout.news_app_widget, 1);
        RemoteViewsService.RemoteViewsFactory rows = bindList(NewsListWidgetService.class);
        Host.waitUntil(() -> rows.getCount() == 1, 10000);

        View first = row(rows, 0);
        assertEquals("體育：縮圖失效", text(first, R.id.text1_news_widget));
        assertNotNull(((ImageView) first.findViewById(R.id.image_news_widget)).getDrawable());
    }
}
