package com.obmemex.nowsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.services.BackgroundData;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.SplashActivity;
import com.obmemex.nowsports.util.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** What the fixture tests share: the match page as a user reaches it, and taps and texts on it. */
public final class MatchPage {
    private MatchPage() {}

    /** Runs the main looper, its clock going on as frames pass (16 ms a round), until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        Host.waitUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return cond.getAsBoolean();
        }, 20000);
    }

    /**
     * A returning user's start: the launcher opens SplashActivity (the app's config) and the host
     * runs the service it starts (the leagues and teams). Returns the splash, which asked for the
     * main screen.
     */
    public static SplashActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.getInstance(app).skipUserGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Robolectric.buildIntentService(BackgroundData.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        waitFor(() -> !Settings.getInstance(app).getMatchCenterLeague().isEmpty());
        return splash;
    }

    /** The start, then the main screen, where 賽程 is tapped in the bottom bar. */
    public static MainActivity open() {
        MainActivity main = launchNext(start(), MainActivity.class);
        tap(main.findViewById(R.id.navigationBar), "賽程");
        waitFor(() -> texts(page(main, 0)).contains("日曆"));
        return main;
    }

    /** The page of the pager's tab at position, once it is on screen. */
    public static View page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        if (pager.getCurrentItem() != position) pager.setCurrentItem(position);
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = tagged(activity.getSupportFragmentManager().getFragments(),
                "android:switcher:" + R.id.viewPager + ":" + position)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    private static Fragment tagged(java.util.List<Fragment> fragments, String tag) {
        for (Fragment f : fragments) {
            if (tag.equals(f.getTag())) return f;
            Fragment inner = tagged(f.getChildFragmentManager().getFragments(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The activity the app asked for last, created and shown as Android would. */
    public static <T extends Activity> T launchNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the shown text that contains text (the first in the view tree), or the nearest parent that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("nothing to tap for " + text + " in " + texts(root));
        view.performClick();
    }

    public static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
