/*
 * Builds the standings tab bar for one league and swaps in the matching standings or scorers
 * fragment when a tab is picked. newInstance packs the league and a title into the arguments, and
 * onCreate reads them back. getTabs then decides the tab set from the league's display value. Each
 * tab change or visibility event sends a screen view, and a flag lets only the first call of a
 * burst through.
 */
package com.obmemex.nowsports.fragment.standings;

import android.os.Bundle;
import android.os.Handler;

import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;

public class StandingTabsFragment extends TabsFragment {
    private static final String TAG = "StandingTabsFragment";

    private LeagueItem mLeagueItem;
    private String subtitle;

    private String title;

    private boolean firstTrack = true;

    /**
     * The bundle keys must match the ones read in onCreate, because a fragment recreated by the
     * system gets its league and title back only from this bundle.
     */
    public static StandingTabsFragment newInstance(LeagueItem leagueItem, String title) {
        StandingTabsFragment standingTabsFragment = new StandingTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem);
        bundle.putString("com.obmemex.nowsports.TITLE", title);
        standingTabsFragment.setArguments(bundle);
        return standingTabsFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLeagueItem = (LeagueItem) getParcelable("com.obmemex.nowsports.LEAGUE_ITEM");
        // A missing title falls back to an empty string, so the view name then has an empty title
        // part.
        title = getArguments("com.obmemex.nowsports.TITLE", "");
    }

    @Override
    public List<String> getTabs() {
        List<String> list = new ArrayList<>();
        list.add("總積分榜");
        list.add("主場");
        list.add("作客");
        // With no league item, the three base tabs stay. Display "4" adds a fourth scorers tab,
        // display "1" empties the list so no tabs show, and any other value keeps the three base
        // tabs.
        if (mLeagueItem != null) {

            String display = mLeagueItem.getDisplay();
            if ("4".equals(display)) {
                list.add("射手榜");
            } else if ("1".equals(mLeagueItem.getDisplay())) {
                list.clear();
            }
        }
        return list;
    }

    @Override
    public void onTabChanged(String tab) {
        switch (tab) {
            case "總積分榜":
                // The first three tabs map to standing type codes "0", "1" and "2" in tab order. A
                // label not matched here still sets the subtitle and sends a view.
                replaceFragment(EPLStandingFragment.newInstance(mLeagueItem, "0"));
                break;
            case "主場":
                replaceFragment(EPLStandingFragment.newInstance(mLeagueItem, "1"));
                break;
            case "作客":
                replaceFragment(EPLStandingFragment.newInstance(mLeagueItem, "2"));
                break;
            case "射手榜":
                replaceFragment(TopScorersFragment.newInstance(mLeagueItem));
                break;
        }
        subtitle = tab;
        trackView();
    }


    @Override
    public void onVisible() {
        trackView();
    }

    private void trackView() {
        if (firstTrack) {
            // The %S conversion upper-cases the subtitle, and a null subtitle is written as NULL.
            TrackerHelper.sendView(String.format("Standing_%s_%S", title, subtitle));
            firstTrack = false;
        }
        // Every call re-arms the flag 100 ms later, so calls that arrive together, such as a tab
        // change and a visibility event, send only one view.
        new Handler().postDelayed(() -> {
            firstTrack = true;
        }, 100);
    }


}
