/*
 * Robolectric tests that start the app as a user would and then open an article by its id. The
 * open() method runs the splash screen, builds the main activity from the intent the splash screen
 * starts, and runs the BackgroundData service by hand until team data is stored. Only then does it
 * open the article. The tests tap the article's links, play a video, share the article and cycle
 * its font size through the menu. They also check an article whose match is missing and an unknown
 * id. settle() polls while moving the main looper on, so posted work and layout run during the
 * wait.
 */
package com.obmemex.nowsports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.data.model.core.VideoInfo;
import com.obmemex.nowsports.services.BackgroundData;
import com.obmemex.nowsports.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** An article, opened by its id as a link opens it: its links, its menu, its failures. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    /**
     * Shared by open() and the tests; the Settings calls read and write through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept after open() so a test can check which tab the main screen turned to after a standings
     * link.
     */
    private MainActivity main;

    /**
     * On each poll it moves the main looper on 20 ms before testing the condition, for up to 20
     * seconds; without the idling, posted layout and callbacks would not run.
     */
    static void settle(BooleanSupplier cond) {
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // lets layout passes run
            return cond.getAsBoolean();
        }, 20000);
    }

    /** The app started (config, the teams BackgroundData stores, the main screen), then the article newsId opened. */
    private NewsDetailsActivity open(String newsId) {
        // Skipping the user guide lets the splash screen go straight on to the main screen.
        Settings.getInstance(app).skipUserGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main activity is built from the exact intent the splash screen started, extras
        // included.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Robolectric records started services without running them. This drains them all and runs
        // each BackgroundData intent synchronously through handleIntent, while any other service
        // is passed over.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getComponent() != null && BackgroundData.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildIntentService(BackgroundData.class, service).create().handleIntent();
            }
        }
        // Articles link to teams, so it waits until the team list has been stored.
        settle(() -> !Settings.getInstance(app).getTeamInfoList().isEmpty());
        NewsDetailsActivity.start(main, newsId);
        // NewsDetailsActivity.start records its intent on main, and the article is built from that
        // intent.
        return Robolectric.buildActivity(NewsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the activity started by the tap, or null when the tap started none.
     */
    private static Intent tap(NewsDetailsActivity article, int id) {
        article.findViewById(id).performClick();
        return shadowOf(article).getNextStartedActivity();
    }

    @Test
    public void articleLinksToItsMatchStandingsTeamsAndWidgetPage() {
        NewsDetailsActivity article = open("N260001");
        settle(() -> Host.visibleTexts(article).contains("阿仙奴 VS 曼城 | "));
        assertTrue(Host.visibleTexts(article).contains("英超排行榜\n阿仙奴\n曼徹斯特城\n"));

        Intent match = tap(article, R.id.tv_match);
        assertEquals(MatchCenterActivity.class.getName(), match.getComponent().getClassName());
        // The match link passes the whole fixture as a parcelable, not just its id.
        assertEquals("8800305", ((FixtureItem) match.getParcelableExtra("com.obmemex.nowsports.FIXTURE_ITEM")).getFixtureId());

        assertEquals(MainActivity.class.getName(), tap(article, R.id.tv_standing).getComponent().getClassName());
        // The standings link sets this static league id before starting the main screen.
        assertEquals("32", Constants.STANDING_LEAGUE_ID);
        // Tab id 400 is the main screen's standings tab.
        settle(() -> "400".equals(main.getCurrentTab().getId()));   // the main screen turned to the standings

        assertEquals(TeamInfoActivity.class.getName(), tap(article, R.id.tv_team1).getComponent().getClassName());

        Intent widget = tap(article, R.id.content);   // the article's widget makes its whole row a link
        // Tapping the content text itself starts nothing; only its parent row is the link.
        assertNull(widget);
        ((View) article.findViewById(R.id.content).getParent()).performClick();
        widget = shadowOf(article).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), widget.getComponent().getClassName());
        // The widget page URL carries the article's fixture id.
        assertEquals("https://cdn.example/apps_resource/sports/widget.php?type=fixture&id=8800305",
                widget.getStringExtra("com.obmemex.nowsports.URL"));
    }

    @Test
    public void videoArticlePlaysItsClip() {
        NewsDetailsActivity article = open("N260035");
        // The play button appears only once the video article has loaded.
        settle(() -> article.findViewById(R.id.playButton) != null
                && article.findViewById(R.id.playButton).getVisibility() == View.VISIBLE);
        Intent play = tap(article, R.id.playButton);
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The clip's pid travels in the VideoInfo parcelable.
        assertEquals("NSPT00010220", ((VideoInfo) play.getParcelableExtra("com.obmemex.nowsports.VIDEO_ITEM")).getPid());
    }

    @Test
    public void menuSharesTheArticleAndCyclesTheFontSizeItKeeps() {
        NewsDetailsActivity article = open("N260001");
        settle(() -> article.findViewById(R.id.content) != null);
        shadowOf(article).clickMenuItem(R.id.action_share);
        // The share starts a chooser, and the actual share intent is wrapped in its EXTRA_INTENT.
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("阿仙奴主場迎戰曼城 半場前謝西先開紀錄\n\nhttps://sports.now.com/home/news/details?id=N260001",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The article opens at the small size, which is the cycle's starting point.
        float small = ((TextView) article.findViewById(R.id.content)).getTextSize();
        float[] sizes = {small, 0, 0, 0};
        for (int i = 1; i < 4; i++) {
            shadowOf(article).clickMenuItem(R.id.action_text);
            int at = i;
            // Each menu tap changes the size, so it waits until the size differs from the one
            // before.
            settle(() -> ((TextView) article.findViewById(R.id.content)).getTextSize() != sizes[at - 1]);
            sizes[i] = ((TextView) article.findViewById(R.id.content)).getTextSize();
        }
        // Worked example: if small is 16.4 px, standard is 16.4 / 0.82 = 20 px and large is 20 ×
        // 1.2 = 24 px; the third tap returns to 16.4 px.
        assertEquals(small / 0.82f, sizes[1], 0.1f);          // small → standard → large → small
        assertEquals(small / 0.82f * 1.2f, sizes[2], 0.1f);
        assertEquals(small, sizes[3], 0.1f);
        // The size is kept in Settings, so the stored value after three taps is small again.
        assertEquals(small, Settings.getInstance(app).getFontSize(R.dimen.news_details_content_size), 0.1f);
    }

    @Test
    public void anArticleWhoseMatchIsNotFoundStillShowsAndAnUnknownOneShowsNothing() {
        // The page must still show the article's title and body, even though no match is found for
        // it.
        NewsDetailsActivity article = open("N260025");   // its match is a basketball one the soccer API lacks
        settle(() -> Host.visibleTexts(article).contains("湖人第三節末段以74:72領先"));
        assertTrue(Host.visibleTexts(article).startsWith("NBA：湖人主場鬥勇士 第三節僅領兩分\n"));
        assertEquals(View.GONE, article.findViewById(R.id.tv_match).getVisibility());
        RecyclerView rows = article.findViewById(R.id.recyclerView);
        // It scrolls to position 3 so that rows 2 and 3 get bound; row 2 is the related-news
        // heading.
        rows.scrollToPosition(3);
        settle(() -> rows.findViewHolderForAdapterPosition(3) != null);   // the related news follow
        assertEquals("相關新聞", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text1)).getText());

        // open() runs the whole start again before trying an id that has no article.
        NewsDetailsActivity unknown = open("N999999");
        long answered = System.currentTimeMillis() + 2000;
        // Two seconds of wall time let the failed lookup answer before the pager is checked.
        settle(() -> System.currentTimeMillis() > answered);
        RecyclerView.Adapter<?> pages = ((ViewPager2) unknown.findViewById(R.id.viewPager)).getAdapter();
        // An unknown article leaves the pager without an adapter, so nothing is shown.
        assertNull(pages);
    }
}
