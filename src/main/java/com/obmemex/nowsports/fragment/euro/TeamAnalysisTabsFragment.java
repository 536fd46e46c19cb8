/*
 * Shows team analysis for six groups as tabs, building a new TeamAnalysisFragment each time a tab
 * is chosen. The selected title is kept in subtitle and reported as a page view. A flag merges
 * view reports that arrive within 100 ms of each other into one.
 */
package com.obmemex.nowsports.fragment.euro;

import android.os.Bundle;
import android.os.Handler;

import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TeamAnalysisTabsFragment extends TabsFragment {
    private static final String TAG = "TeamAnalysisTabs";
    private String subtitle;
    private boolean firstTrack = true;

    public TeamAnalysisTabsFragment() {
        Timber.d("-34, TeamAnalysisTabsFragment:%s", 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<String> getTabs() {
        Timber.tag(TAG).e("-53 , getTabs :%s", 1);
        List<String> list = new ArrayList<>();
        list.add("A組");
        list.add("B組");
        list.add("C組");
        list.add("D組");
        list.add("E組");
        list.add("F組");
        return list;
    }

    @Override
    public void onTabChanged(String subtitle) {
        Timber.tag(TAG).e("-73 , onTabChanged :%s", subtitle);
        this.subtitle = subtitle;
        // Passes only the group letter, so "C組" becomes "C".
        replaceFragment(TeamAnalysisFragment.newInstance(subtitle.substring(0, 1)));
        // Skips tracking while not resumed; onVisible reports the view once the screen is shown.
        if (isResumed()) {
            trackView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBottomAd(AdItem.EURO_TEAMS_BOTTOM, linearLayout);
    }

    @Override
    public void onVisible() {
        trackView();
    }

    /**
     * Sends only when firstTrack is true, then clears it, and every call posts a reset 100 ms
     * later. So onTabChanged and onVisible firing together send one view, carrying the subtitle
     * set just before.
     */
    private void trackView() {
        if (firstTrack) {
            TrackerHelper.sendView("EURO2024_列強分析", subtitle, null);
            firstTrack = false;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstTrack = true;
            }
        }, 100);
    }
}
