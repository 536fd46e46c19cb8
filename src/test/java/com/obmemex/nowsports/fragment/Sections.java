package com.obmemex.nowsports.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.MainActivityTest;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import euro.pccw.view.Host;
import euro.pccw.view.R;

/** The app from its start to its main screen, and the taps a person makes there (test helper). */
public final class Sections {
    private Sections() {}

    /** Starts the app as the launcher does (a returning user: no guide) and waits for its main screen. */
    public static MainActivity start() {
        return MainActivityTest.start(null);
    }

    /** Starts the app for a link, as a VIEW intent or a push message hands it to SplashActivity. */
    public static MainActivity open(String link) {
        return MainActivityTest.start(Uri.parse(link));
    }

    /** Waits until the page shows text (scrolling its lists to it), then taps it (its tab, button or row). */
    public static void tap(Activity activity, String text) {
        View[] found = new View[1];
        Host.waitUntil(() -> (found[0] = reveal(page(activity), text)) != null, 15000);
        View view = found[0];
        while (!view.isClickable() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /** Waits until the screen shows every one of texts (scrolling its lists as a person would). */
    public static void waitFor(Activity activity, String... texts) {
        try {
            Host.waitUntil(() -> {
                String shown = texts(activity);
                for (String text : texts) if (!shown.contains(text + "\n")) return false;
                return true;
            }, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("not all of " + String.join(", ", texts) + " in:\n" + texts(activity), e);
        }
    }

    /**
     * The texts of the page (the main screen's page, or the whole screen of another activity), one
     * per line: those of a pager's current page only, and each list's rows from top to bottom (the
     * list scrolled through).
     */
    public static String texts(Activity activity) {
        Set<String> out = new LinkedHashSet<>();
        collect(page(activity), out);
        return String.join("\n", out) + "\n";
    }

    private static View page(Activity activity) {
        View page = activity.findViewById(R.id.mainContainer);
        return page != null ? page : activity.getWindow().getDecorView();
    }

    private static void collect(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            RecyclerView list = (RecyclerView) view;
            for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
                list.scrollToPosition(pos);
                // a row the list cannot show (a list with no room) is passed over
                for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(pos) == null; i++) ShadowLooper.idleMainLooper();
                collectChildren(list, out);
            }
            list.scrollToPosition(0);
            return;
        }
        if (view instanceof ViewGroup) collectChildren((ViewGroup) view, out);
    }

    private static void collectChildren(ViewGroup group, Set<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (onScreen(group, i)) collect(group.getChildAt(i), out);
        }
    }

    private static boolean onScreen(ViewGroup parent, int i) {
        if (!(parent instanceof ViewPager)) return true;
        // a pager lays its page at position p out at p widths from its left
        ViewPager pager = (ViewPager) parent;
        return parent.getChildAt(i).getLeft() == pager.getPaddingLeft() + pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
    }

    private static View reveal(View page, String text) {
        View view = find(page, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(page, lists);
        for (RecyclerView list : lists) {
            for (int pos = 0; view == null && pos < list.getAdapter().getItemCount(); pos++) {
                list.scrollToPosition(pos);
                for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(pos) == null; i++) ShadowLooper.idleMainLooper();
                view = find(page, text);
            }
        }
        return view;
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen((ViewGroup) view, i)) lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible text view showing exactly text (of a pager's current page), the one on top. */
    static View find(View view, String text) {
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
