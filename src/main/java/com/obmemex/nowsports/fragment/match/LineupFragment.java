/*
 * Shows the lineup for one fixture as two team tabs. Each tab change replaces the content with a
 * FormationFragment for the chosen team and sends a page view for that tab.
 */
package com.obmemex.nowsports.fragment.match;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.fragment.TabsFragment;
import com.obmemex.nowsports.util.TrackerHelper;

public class LineupFragment extends TabsFragment {

    private FixtureItem mFixtureItem;

    public static LineupFragment newInstance(FixtureItem mFixtureItem) {
        LineupFragment fragment = new LineupFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", mFixtureItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFixtureItem = (FixtureItem) getParcelable("com.obmemex.nowsports.FIXTURE_ITEM");
        // Sends the "主隊" view at creation, before any tab change.
        trackSubView("主隊");
    }

    @Override
    public void onTabChanged(String tabTitle) {
        // Only the title "主隊" marks the home side and uses team1; any other title uses team2.
        // Needs the fixture to have been set in onCreate.
        boolean isHomeFlag = ("主隊".equals(tabTitle));
        String teamId = ("主隊".equals(tabTitle)) ? mFixtureItem.getTeam1Id() : mFixtureItem.getTeam2Id();
        replaceFragment(FormationFragment.newInstance(isHomeFlag, mFixtureItem.getFixtureId(), teamId));
        trackSubView(tabTitle);
    }

    private void trackSubView(String tabTitle) {
        TrackerHelper.sendView(String.format("Match_陣容_%s", tabTitle), "", null);
    }
}
