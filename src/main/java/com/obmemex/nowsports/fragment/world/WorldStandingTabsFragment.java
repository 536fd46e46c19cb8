/*
 * Hosts three world standings tabs: group standings, a knockout bracket web page and top scorers.
 * onCreate builds all three child fragments from a fixed league description, and onTabChanged
 * swaps in the stored fragment for the chosen label. Tab changes also toggle the bottom ad. The ad
 * is hidden for the bracket page and is shown and reloaded for the other two tabs.
 */
package com.obmemex.nowsports.fragment.world;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.fragment.standings.TopScorersFragment;
import com.obmemex.nowsports.fragment.standings.UCLStandingFragment;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorldStandingTabsFragment extends TabsFragment {
    /**
     * This map belongs to this instance only, and each onCreate replaces the three entries with
     * new fragments. Keys must equal the tab labels exactly, or the lookup in onTabChanged yields
     * null.
     */
    private Map<String, Fragment> mFragmentMap = new ArrayMap<>();
    /**
     * Holds the time of the last tracked tab change, so views sent within 300 ms of it are
     * dropped.
     */
    private long mLastClickTime = 0;
    private String subtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group and scorers fragments share this one league item, which is parsed from a JSON
        // literal.
        LeagueItem leagueItem = new Gson().fromJson("{\"leagueId\": \"5786887\",\"leagueShortName\": \"世界盃\",\"leagueFullName\": \"世界盃\",\"seasonId\": \"2025\",\"display\": \"0\"}", LeagueItem.class);
        mFragmentMap.put("A-L組", UCLStandingFragment.newInstance(leagueItem, "A-L組"));
        mFragmentMap.put("淘汰賽走線", WorldKnockoutWebviewFragment.newInstance("https://" + Constants.WEB_HOST + "/revamp/wc2026/knockout.html"));
        mFragmentMap.put("射手榜", TopScorersFragment.newInstance(leagueItem));
    }

    @Override
    public List<String> getTabs() {
        List<String> list = new ArrayList<>();
        list.add("A-L組");
        list.add("淘汰賽走線");
        list.add("射手榜");
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the app config flags the knockout stage, the second tab, index 1 (the bracket
        // page), is selected at start instead of the first.
        if (Settings.getInstance().getAppConfig().is_KnockOut()) {
            mTabs.setSelectedTab(1);
        }
    }

    @Override
    public void onTabChanged(String tab) {
        replaceFragment(mFragmentMap.get(tab));
        subtitle = tab;
        long currentTimeMillis = System.currentTimeMillis();
        // Only a tab change more than 300 ms after the last tracked one sends a view. For example,
        // changes at 0 ms and 200 ms send one view, and a third at 400 ms sends another.
        if (currentTimeMillis - mLastClickTime > 300) {
            trackView();
            mLastClickTime = currentTimeMillis;
        }
        if (TextUtils.equals("淘汰賽走線", tab)) {
            // The padding is cleared at the same time as the ad is hidden, and showBottomAd in the
            // other branch does not restore it.
            linearLayout.setPadding(0, 0, 0, 0);
            hideBottomAd();
        } else {
            showBottomAd();
            loadBottomAd(AdItem.WORLD_BOTTOM, linearLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking on resume bypasses the 300 ms throttle, so it can send a view alongside the one
        // from a tab change.
        trackView();
        loadBottomAd(AdItem.WORLD_BOTTOM, linearLayout);
    }

    private void trackView() {
        TrackerHelper.sendView(String.format("WorldCup2026_%s", "排行榜"), subtitle, null);
    }
}
