/*
 * Builds the Euro standings screen as three tabs: group tables, the knockout bracket and top
 * scorers. onCreate parses a fixed league record and creates one child fragment per tab into a
 * map. onTabChanged swaps in the fragment whose key equals the chosen tab title. The map keys and
 * the getTabs titles are the same three strings, so a title changed in one place must be changed
 * in the other.
 */
package com.obmemex.nowsports.fragment.euro;

import android.os.Bundle;
import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.fragment.standings.TopScorersFragment;
import com.obmemex.nowsports.fragment.standings.UCLStandingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EuroStandingTabsFragment extends TabsFragment {
    /**
     * This map belongs to this instance only. Each onCreate replaces the same three keys
     * with new fragments. The keys must match the getTabs titles exactly.
     */
    private Map<String, Fragment> mFragmentMap = new ArrayMap<>();
    private String subtitle;
    private boolean firstTrack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed league record parsed by Gson into a LeagueItem, which all three child fragments
        // share.
        String data = "{\"leagueId\": \"47\",\"leagueShortName\": \"歐國盃\",\"leagueFullName\": \"歐洲國家盃\",\"seasonId\": \"2023\",\"display\": \"0\"}";
        LeagueItem leagueItem = new Gson().fromJson(data, LeagueItem.class);
        mFragmentMap.put("A-F組", UCLStandingFragment.newInstance(leagueItem, "A-F組"));
        mFragmentMap.put("淘汰賽走線", EuroKnockOutFragment.newInstance(leagueItem.getLeagueId(), "淘汰賽走線"));
        mFragmentMap.put("射手榜", TopScorersFragment.newInstance(leagueItem));
    }

    @Override
    public List<String> getTabs() {
        List<String> list = new ArrayList<>();
        list.add("A-F組");
        list.add("淘汰賽走線");
        list.add("射手榜");
        return list;
    }

    @Override
    public void onTabChanged(String subtitle) {
        // A title that is not a key gives null, which is passed straight to replaceFragment.
        Fragment fragment = mFragmentMap.get(subtitle);
        replaceFragment(fragment);
        this.subtitle = subtitle;
        // Tracking runs only while the tab screen is visible to the user; changes made while
        // hidden only swap the child.
        if (isVisibleToUser()) {
            trackView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bottom banner on every resume, into the linearLayout field inherited from
        // TabsFragment.
        loadBottomAd(AdItem.EURO_STANDING_BOTTOM, linearLayout);
    }

    @Override
    public void onVisible() {
        trackView();
    }

    /**
     * Clears firstTrack and posts a task that sets it back to true 100 ms later on the calling
     * thread's looper; each call posts its own reset.
     */
    private void trackView() {
        if (firstTrack) {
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
