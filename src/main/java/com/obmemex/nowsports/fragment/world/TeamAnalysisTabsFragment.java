/*
 * Shows a grid of twelve group tabs, A through L, and on each pick loads a team analysis fragment
 * for that group's letter. The chosen tab becomes the subtitle of a screen view. That view is sent
 * only while the fragment is visible to the user, and a flag makes a burst of calls send it once.
 * A bottom ad is loaded on every resume.
 */
package com.obmemex.nowsports.fragment.world;

import android.os.Bundle;
import android.os.Handler;

import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.fragment.GridTabsFragment;
import com.obmemex.nowsports.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TeamAnalysisTabsFragment extends GridTabsFragment {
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
        list.add("G組");
        list.add("H組");
        list.add("I組");
        list.add("J組");
        list.add("K組");
        list.add("L組");
        return list;
    }

    @Override
    public void onTabChanged(String tab) {
        Timber.tag(TAG).e("-73 , onTabChanged :%s", tab);
        subtitle = tab;
        // substring(0,1) keeps only the first character, so "A組" gives "A". Every label must
        // therefore start with a one-character group code.
        replaceFragment(TeamAnalysisFragment.newInstance(tab.substring(0,1)));
        // A tab change made while the fragment is hidden is not tracked here; onVisible sends the
        // view once the fragment shows.
        if (isVisibleToUser()) {
            trackView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBottomAd(AdItem.WORLD_BOTTOM, linearLayout);
    }

    @Override
    public void onVisible() {
        trackView();
    }

    private void trackView() {
        if (firstTrack) {
            TrackerHelper.sendView(String.format("WorldCup2026_%s","列強分析"), subtitle, null);
            firstTrack = false;
        }
        // The flag is re-armed 100 ms after each call, so only the first of several quick calls
        // sends a view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstTrack = true;
            }
        }, 100);
    }


}
