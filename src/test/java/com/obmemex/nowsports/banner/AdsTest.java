/*
 * Runs the app's ad code under Robolectric and checks it through log output and view state. The
 * tests cover the interstitial triggered by bottom-bar page switches, the bottom banner slot,
 * custom targeting from article keywords, house ads parsed from CSV feeds, tracker hits, the
 * channel page banner, and the splash ad dialog across recreation. Each test first calls
 * AppStart.next with a launcher intent. Ad requests are detected by reading log entries under the
 * AdManagerInterstitialAd and AdManagerAdView tags and searching their messages for unit ids.
 */
package com.obmemex.nowsports.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;
import com.obmemex.nowsports.data.model.LocalAd;
import com.obmemex.nowsports.data.model.LocalAd1;
import com.obmemex.nowsports.data.model.LocalBannerAd;
import com.obmemex.nowsports.data.model.core.SportsNews;
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel;
import com.obmemex.nowsports.mvvm.viewmodel.NewsDetailsViewModel;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.WebViewActivity;
import com.obmemex.nowsports.ui.widget.SplashAdDialog;
import com.obmemex.nowsports.util.EasyTracker;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.Tools;
import com.obmemex.nowsports.util.TrackerHelper;
import com.obmemex.nowsports.util.UI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import euro.pccw.view.AppStart;
import euro.pccw.view.Host;
import euro.pccw.view.R;
import kotlin.Unit;

/** Banner slots, the interstitial, house ads, consent and trackers through the stand-ins and served SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Joins the message of every log entry under tag, one per line, so a test can use contains to
     * see whether a unit id or hit field appeared.
     */
    private static String logs(String tag) {
        StringBuilder out = new StringBuilder();
        ShadowLog.getLogsForTag(tag).forEach(l -> out.append(l.msg).append('\n'));
        return out.toString();
    }

    /**
     * Serves as an onSuccess callback: the result arrives as Object and is cast unchecked to a
     * List of the target's element type, and Unit is returned because the Kotlin lambda expects
     * one.
     */
    @SuppressWarnings("unchecked")
    private static <T> Unit addAll(List<T> to, Object from) {
        to.addAll((List<T>) from);
        return Unit.INSTANCE;
    }

    /**
     * Every log entry under this tag counts as one interstitial load.
     */
    private static int interstitialLoads() {
        return ShadowLog.getLogsForTag("AdManagerInterstitialAd").size();
    }

    /**
     * Clicks bottom-bar children 1 and 2 alternately (i=0 gives child 1, i=1 gives child 2, i=2
     * gives child 1 again), so every click changes page and child 0 is never used. After each
     * click it waits up to 2 s for ad_showing to clear before the next switch.
     */
    private static void switchPages(ViewGroup bottomBar, int times) {
        for (int i = 0; i < times; i++) {
            bottomBar.getChildAt(1 + i % 2).performClick();
            Host.waitUntil(() -> !SplashAd.Companion.getAd_showing(), 2000);
        }
    }

    /**
     * Six switches before the first tip is shown load nothing. After showFirstTip, four switches
     * still load nothing and the fifth loads the first interstitial. Three back-to-back show calls
     * for the world-cup key then add exactly one more load.
     */
    @Test
    public void interstitialComesAfterTheConfiguredSwitchesNeverOnTheFirstRunAndPerSection() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        // Checks consent first, so a zero load count below cannot come from ad requests being
        // disallowed.
        assertTrue(UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).canRequestAds());
        SplashAd.destroy();                        // as in a new process
        // Clears the showing flag as well, so the first waits in switchPages do not stall on a
        // value left by an earlier test.
        SplashAd.Companion.setAd_showing(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        ViewGroup bottomBar = main.get().findViewById(R.id.navigationBar);

        switchPages(bottomBar, 6);                 // first run: the first tip not shown yet
        assertEquals(0, interstitialLoads());

        Settings.getInstance().showFirstTip();     // the news page shows it once
        switchPages(bottomBar, 4);                 // the config's splash_swipe_count is 5
        assertEquals(0, interstitialLoads());
        switchPages(bottomBar, 1);
        // The fifth switch is the first to trigger a load.
        assertEquals(1, interstitialLoads());
        assertTrue(logs("AdManagerInterstitialAd").contains(AdItem.CRAZY_AD.getUnitId()));

        // No wait between the three calls; the assertion below expects only one more load from all
        // of them.
        for (int i = 0; i < 3; i++) SplashAd.show(main.get(), AdItem.WORLD_CRAZY_AD.getUnitId(), SplashAd.KEY_WORLD_CUP);
        Host.waitUntil(() -> !SplashAd.Companion.getAd_showing(), 2000);
        assertEquals(2, interstitialLoads());
        assertTrue(logs("AdManagerInterstitialAd").contains(AdItem.WORLD_CRAZY_AD.getUnitId()));
        main.destroy();
    }

    /**
     * Two loadBottomAd calls in a row leave a single ad view in the slot, belonging to the second
     * call (VOD_BOTTOM). Its request is logged with both sizes, 320x50 and 320x100, and the ad
     * label stays GONE with no fill.
     */
    @Test
    public void bottomSlotAsksForItsBannerSizesAndStaysEmptyOnNoFill() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        ViewGroup slot = main.get().findViewById(R.id.bottomAdSlot);
        main.get().loadBottomAd(AdItem.NEWS_FP_BOTTOM, new View(main.get()));
        main.get().loadBottomAd(AdItem.VOD_BOTTOM, new View(main.get()));
        Host.waitUntil(() -> logs("AdManagerAdView").contains("android_nowsports_vod_bottom [320x50, 320x100]"), 2000);

        // The second load replaces the first view in the slot rather than adding beside it.
        assertEquals(1, slot.getChildCount());
        AdControlView ad = (AdControlView) slot.getChildAt(0);
        assertEquals(AdItem.VOD_BOTTOM.getUnitId(), ad.getUnitId());
        assertEquals(View.GONE, ad.findViewById(R.id.adText).getVisibility());
        main.destroy();
    }

    /**
     * Traced: keywords 足球 and 英超 give 英超, while keyword 奧運 alone gives null; the resulting value
     * is then set on an ad view and shows up in its request.
     */
    @Test
    public void customTargetingSendsTheConfigKeywordsTheArticleNames() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        Gson gson = new Gson();
        SportsNews epl = gson.fromJson("{\"keyword\":[\"足球\",\"英超\"],\"teams\":[{\"teamId\":\"104\"}]}", SportsNews.class);
        SportsNews other = gson.fromJson("{\"keyword\":[\"奧運\"]}", SportsNews.class);
        assertEquals("英超", CustomTargetingKt.getCustomTargeting(epl));
        assertNull(CustomTargetingKt.getCustomTargeting(other));

        AdControlView ad = new AdControlView(RuntimeEnvironment.getApplication());
        ad.setCustomTargeting(CustomTargetingKt.getCustomTargeting(epl));
        // The value travels under the key Now_Tags; the assertion matches the request's toString
        // form.
        assertEquals("AdManagerAdRequest{Now_Tags=英超}", ad.adRequest().toString());
    }

    @Test
    public void houseAdsAreReadFromTheCsvFeedsWithTheirLinksAndWindows() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        List<LocalAd1> banner = new ArrayList<>();
        List<LocalAd> matchAds = new ArrayList<>();
        List<LocalBannerAd> articleAds = new ArrayList<>();
        MatchDetailViewModel match = new MatchDetailViewModel();
        // Only onSuccess is set, so a failed fetch leaves its list empty and the wait above fails
        // on its 10 s timeout.
        match.getMatchDetailLocalARAd(dsl -> { dsl.onSuccess(l -> addAll(banner, l)); return Unit.INSTANCE; });
        match.getMatchDetailLocalAd(dsl -> { dsl.onSuccess(l -> addAll(matchAds, l)); return Unit.INSTANCE; });
        new NewsDetailsViewModel().getNewDetailLocalAd(dsl -> { dsl.onSuccess(l -> addAll(articleAds, l)); return Unit.INSTANCE; });
        Host.waitUntil(() -> !banner.isEmpty() && !matchAds.isEmpty() && !articleAds.isEmpty(), 10000);

        assertEquals("true", banner.get(0).getIsShow());
        assertEquals("https://www.tv.example/get-started/", banner.get(0).getRedirectURL());
        // get() throws if the feed has no entry with this match id.
        LocalAd worldCup = matchAds.stream().filter(a -> "8800705".equals(a.getMatchId())).findFirst().get();
        assertEquals("世界盃 全場直播", worldCup.getText_row_1());
        assertTrue(Tools.isOnTime(worldCup.getStartTime(), worldCup.getEndTime()));
        // The start already lies in the past (see the line above), so using it as both ends makes
        // a window that is over.
        assertFalse(Tools.isOnTime(worldCup.getStartTime(), worldCup.getStartTime()));   // a window that has ended
        LocalBannerAd wcArticle = articleAds.stream().filter(a -> "世界盃".equals(a.getKeywordTag())).findFirst().get();
        assertEquals("https://www.tv.example/promo/wc2026/", wcArticle.getMobile_app_redirect_link());
        assertNotNull(wcArticle.getMobile_app_image_URL());
    }

    @Test
    public void trackerHitsReachTheAnalyticsStandInOnceADeviceIdIsKnown() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        EasyTracker.Builder.Companion.setDeviceId(null);   // as in a new process
        // Clearing the log here lets the empty GAv4 check below show that the first hit sent
        // nothing.
        ShadowLog.clear();

        // No advertising id without Play services: a stored random id replaces it, and this first hit is dropped.
        TrackerHelper.sendEvent("UniversalLinks", "Push_ON", "");
        // The device id is set asynchronously, hence the wait.
        Host.waitUntil(() -> EasyTracker.Builder.Companion.getDeviceId() != null, 5000);
        // The tracker's id is the same one saved in Settings.
        assertEquals(EasyTracker.Builder.Companion.getDeviceId(), Settings.getInstance().getDeviceId());
        assertEquals("", logs("GAv4"));

        TrackerHelper.sendEvent("UniversalLinks", "Push_ON", "");
        TrackerHelper.sendView("Settings_使用條款");
        String hits = logs("GAv4");
        assertTrue(hits, hits.contains("&t=event, &ec=UniversalLinks, &ea=Push_ON"));
        assertTrue(hits, hits.contains("&cd=Settings_使用條款") && hits.contains("&t=screenview"));
    }

    /**
     * Waits for the CHANNEL_BOTTOM request and runs its answer. It then measures the slot at an
     * exact 1080 px width with unbounded height; a measured height of 0 shows that the empty
     * banner collapses.
     */
    @Test
    public void channelPageBannerTakesNoRoomWhenNoAdLoads() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("com.obmemex.nowsports.TITLE", "Now630頻道")
                .putExtra("com.obmemex.nowsports.URL", "https://www.media-app.example/livechat/index.html");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        Host.waitUntil(() -> logs("AdManagerAdView").contains(AdItem.CHANNEL_BOTTOM.getUnitId()), 2000);
        ShadowLooper.idleMainLooper();   // the no-fill answer

        View slot = page.get().findViewById(R.id.adControlView);
        slot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, slot.getMeasuredHeight());
        page.destroy();
    }

    @Test
    public void aSplashAdDialogOutlivesARotationAndBackEndsItsShowing() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UI.showSplashAdDialog(main.get(), AdItem.CRAZY_AD);
        ShadowLooper.idleMainLooper();
        // Set by hand so that the back press below has a flag to clear.
        SplashAd.Companion.setAd_showing(true);

        main.recreate();   // a rotation: the fragment manager builds the dialog again
        ShadowLooper.idleMainLooper();
        SplashAdDialog dialog = null;
        // Keeps the last SplashAdDialog found; the assertions need one to exist after recreation.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SplashAdDialog) dialog = (SplashAdDialog) f;
        }
        assertNotNull(dialog);
        assertNotNull(dialog.getDialog().findViewById(R.id.adControl));

        // Back is pressed on the restored instance, so the restored dialog, not the one from
        // before the rotation, must clear the flag.
        dialog.getDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(SplashAd.Companion.getAd_showing());
        main.destroy();
    }
}
