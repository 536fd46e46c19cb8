package com.obmemex.nowsports.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.util.Settings;

import org.robolectric.Shadows;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The app from its start to its main screen, and the taps a person makes there (test helper). */
public final class MainScreen {
    private MainScreen() {}

    /**
     * A returning user's start (MainActivityTest.start) with the reference data the service stores,
     * then a tap on the bottom-bar tab.
     */
    public static MainActivity open(String tab) {
        MainActivity main = MainActivityTest.start(null);
        Settings settings = Settings.getInstance(main);
        Host.waitUntil(() -> !settings.getStandingLeague().isEmpty() && !settings.getTeamList().isEmpty()
                && !settings.getPlayerList().isEmpty(), 20000);
        bottomBar(main, tab);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Taps the bottom bar's item with this title. */
    public static void bottomBar(MainActivity main, String title) {
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.contentEquals(((TextView) bar.getChildAt(i).findViewById(R.id.title)).getText())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no bottom bar item " + title);
    }

    /** Opens the drawer and taps the menu with this id, scrolling the drawer to it. */
    public static void drawer(MainActivity main, String menuId) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(R.id.drawerList);
        BaseAdapter<?> adapter = (BaseAdapter<?>) list.getAdapter();
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            if (adapter.getItem(pos) instanceof AppMenu && menuId.equals(((AppMenu) adapter.getItem(pos)).getId())) {
                list.scrollToPosition(pos);
                int at = pos;
                Host.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null, 5000);
                list.findViewHolderForAdapterPosition(at).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer menu " + menuId);
    }

    /** Waits until the screen shows text, then taps it (or the tab or row that holds it). */
    public static void tap(Activity activity, String text) {
        Host.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null, 15000);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /** The activity the app started, created and shown as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Host.launch(type, intent);
    }

    /** Waits until the screen shows every one of texts. */
    public static void waitFor(Activity activity, String... texts) {
        Host.waitUntil(() -> {
            String shown = texts(activity);
            for (String text : texts) if (!shown.contains(text)) return false;
            return true;
        }, 15000);
    }

    /** The texts on screen, one per line: those of a pager's current page, not of the pages beside it. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen((ViewGroup) view, i)) collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean onScreen(ViewGroup parent, int i) {
        if (!(parent instanceof ViewPager)) return true;
        // the pager's current page (its fragment's menu shows); the pages beside it wait off screen
        return androidx.fragment.app.FragmentManager.findFragment(parent.getChildAt(i)).isMenuVisible();
    }

    /** The visible text view showing exactly text, the one drawn on top when several do. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = onScreen((ViewGroup) view, i) ? find(((ViewGroup) view).getChildAt(i), text) : null;
                if (found != null) return found;
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }
}
