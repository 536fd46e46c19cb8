/*
 * Holds two FavoriteListFragment children, one for teams and one for players, in a single
 * container and switches between them with hide and show instead of replacing them. A TabBar with
 * the team tab first drives the switch. mLastFragment records which child is showing, so later
 * switches hide it and activity results reach it. Page views are reported only after
 * trackView(false) has been called once; after that, each tab change also reports.
 */
package com.obmemex.nowsports.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.ui.widget.TabBar;
import com.obmemex.nowsports.util.TrackerHelper;

import euro.pccw.view.R;

public class FavoriteTabsFragment extends BaseFragment {
    private String mTitle;
    private FavoriteListFragment mLastFragment;
    private FavoriteListFragment mPlayerFragment;
    private FavoriteListFragment mTeamPlayFragment;

    private boolean mOpened;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabBar tabBar = (TabBar) findViewById(view, R.id.tabs);
        // Both lists are created and added once per view, so each keeps its state while hidden.
        mPlayerFragment = FavoriteListFragment.newInstance("PLAYER");
        mTeamPlayFragment = FavoriteListFragment.newInstance("TEAM");

        getChildFragmentManager().beginTransaction()
                .add(R.id.container, mPlayerFragment)
                .add(R.id.container, mTeamPlayFragment)
                .commitAllowingStateLoss();

        tabBar.setBackgroundResource(R.drawable.selector_tabs_transparent);
        // Tab 0 is the team tab and tab 1 the player tab; the listener matches only the player
        // title and treats any other title as team.
        tabBar.addTab(false, "球隊");
        tabBar.addTab(false, "球員");
        tabBar.setOnTabClickListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String title) {
                // mTitle is set before trackView so the reported name is that of the new tab.
                mTitle = title;
                if ("球員".equals(title)) {
                    replaceFragment(mPlayerFragment);
                } else {
                    replaceFragment(mTeamPlayFragment);
                }
                trackView(true);
            }
        });

        // Selects the team tab as the starting tab.
        tabBar.setSelectedTab(0);
    }

    /**
     * Hides the previous list and shows the new one in separate commits. On the first call the
     * other list is hidden instead.
     */
    public void replaceFragment(FavoriteListFragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (mLastFragment != null) {
            fragmentManager.beginTransaction().hide(mLastFragment).commitAllowingStateLoss();
        } else {
            FavoriteListFragment other = fragment == mPlayerFragment ? mTeamPlayFragment : mPlayerFragment;
            fragmentManager.beginTransaction().hide(other).commitAllowingStateLoss();
        }

        // Tapping the shown tab again hides and then shows the same list, so it stays visible.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

        mLastFragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the visible child, not to both lists.
        Fragment fragment = mLastFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Tab clicks pass true and never open tracking; one call with false sets mOpened for good.
     * Before that, tab clicks send nothing. After it, each call sends "Custom_" plus the current
     * tab title, for example "Custom_球員".
     */
    public void trackView(boolean fromTab) {
        if (!fromTab) {
            mOpened = true;
        }
        if (mOpened) {
            TrackerHelper.sendView(String.format("Custom_%s", mTitle));
        }
    }

}
