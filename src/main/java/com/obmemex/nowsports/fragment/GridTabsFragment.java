/*
 * Base for screens that show a grid of text tabs above their content. onCreate reads the starting
 * tab index from the arguments. onViewCreated adds one GridTabBar tab per getTabs() label, sends
 * clicks to the subclass as a TabHost.OnTabChangeListener and selects the starting tab. Subclasses
 * override getTabs to change the labels; the default is the home team and away team pair.
 */
package com.obmemex.nowsports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.ui.widget.GridTabBar;

import euro.pccw.view.R;

import java.util.Arrays;
import java.util.List;

/**
 * 網格狀的主客隊半全場文字切換器 + 容器
 */
public abstract class GridTabsFragment extends BaseFragment implements TabHost.OnTabChangeListener {
    private static final String TAG = "GridTabsFragment";
    private int mDefaultTabIndex = 0;
    public GridTabBar mTabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so this fragment has to be created with an
        // arguments Bundle; a missing key gives 0, which selects the first tab.
        mDefaultTabIndex = getArguments().getInt("com.obmemex.nowsports.DEFAULT_TAB_INDEX");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grid_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabs = (GridTabBar) findViewById(view, R.id.grid_tabs);
        for (String tab : getTabs()) {
            mTabs.addTab(tab);
        }
        mTabs.setOnTabClickListener(this);
        mTabs.setSelectedTab(mDefaultTabIndex);
        // The root view is kept in the inherited linearLayout field, so the layout's root must be
        // a LinearLayout or this cast fails.
        linearLayout = (LinearLayout) view;
    }

    public List<String> getTabs() {
        return Arrays.asList("主隊", "客隊");
    }
}
