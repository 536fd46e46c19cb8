/*
 * Base for screens with a row of text tabs above their content. onCreate reads the starting tab
 * index from the arguments. onViewCreated adds one TabBar tab per getTabs() label and selects that
 * starting tab. Clicks reach the subclass through TabHost.OnTabChangeListener. getTabs() is called
 * twice, so an override should return the same labels on each call.
 */
package com.obmemex.nowsports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.ui.widget.TabBar;

import euro.pccw.view.R;

import java.util.Arrays;
import java.util.List;

public abstract class TabsFragment extends BaseFragment implements TabHost.OnTabChangeListener {
    private static final String TAG = "TabsFragment";
    private int mDefaultTabIndex = 0;
    public TabBar mTabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle must be present; a missing index key gives 0, the first tab.
        mDefaultTabIndex = getArguments().getInt("com.obmemex.nowsports.DEFAULT_TAB_INDEX");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabs = (TabBar) findViewById(view, R.id.tabs);
        // The first pass checks whether any label is longer than two characters. If one is, every
        // tab is added in the long style so the row stays uniform; for example, labels of 2 and 3
        // characters both get longTab true.
        boolean longTab = false;
        for (String tab : getTabs()) {
            if (tab.length() > 2) longTab = true;
        }
        for (String tab : getTabs()) {
            mTabs.addTab(tab, longTab);
        }
        mTabs.setOnTabClickListener(this);
        mTabs.setSelectedTab(mDefaultTabIndex);
        linearLayout = (LinearLayout) view;
    }

    public List<String> getTabs() {
        return Arrays.asList("主隊", "客隊");
    }
}
