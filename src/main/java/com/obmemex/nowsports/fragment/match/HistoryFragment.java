/*
 * Hosts the history tabs for one fixture, which travels in the arguments. Each tab change swaps in
 * a HistoryFragmentImpl built from the tab title and that fixture, then sends a page view.
 */
package com.obmemex.nowsports.fragment.match;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.util.TrackerHelper;

import timber.log.Timber;

public class HistoryFragment extends TabsFragment {

    /**
     * Holds the last tab title so onVisible can re-send the view. It is still null before the
     * first tab change, which yields a page name ending in "null".
     */
    private String currentTabId = null;
    private FixtureItem fixtureItem;

    public HistoryFragment() {
        Timber.d("-38, HistoryFragment:%s",1);
    }

    public static HistoryFragment newInstance(FixtureItem fixtureItem) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixtureItem = (FixtureItem) getParcelable("com.obmemex.nowsports.FIXTURE_ITEM");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onTabChanged(String tabTitle) {
        currentTabId = tabTitle;
        // Without a fixture nothing is replaced or tracked, though the tab title is still
        // recorded.
        if (fixtureItem != null) {
            HistoryFragmentImpl fragment = new HistoryFragmentImpl();
            Bundle bundle = new Bundle();
            bundle.putString("com.obmemex.nowsports.TITLE", tabTitle);
            bundle.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            // Tab changes made before resume are not tracked here; onVisible sends them later from
            // currentTabId.
            if (isResumed()) {
                trackSubView(tabTitle);
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        trackSubView(currentTabId);
    }

    private void trackSubView(String tabTitle) {
        TrackerHelper.sendView(String.format("Match_往績_%s", tabTitle), "", null);
    }
}
