/*
 * Builds the news screen as a scrollable tab strip over a ViewPager, with one page per news menu
 * item that is valid and not an activity link. The config is read once in onCreate. onViewCreated
 * and setSubTab count pages with the same filter, so a menu item maps to the same pager position
 * in both. The saved default news title picks the starting page. Tab changes after the first show
 * a splash ad, and a first-run tip can be anchored to the second tab.
 */
package com.obmemex.nowsports.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.banner.SplashAd;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.data.model.core.AppConfig;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.List;

public class NewsPagerFragment extends BaseFragment {

    private static final String TAG = "NewsPagerFragment";

    private AppConfig appConfig;

    private boolean firstTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation; setSubTab relies on this same config so its page positions match
        // the built pager.
        appConfig = Settings.getInstance(getContext()).getAppConfig();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = Settings.getInstance(getContext()).getDefaultNews();

        int selectIndex = 0;
        // Starting guess of page 1 for "足球". The loop below overwrites it with the real position
        // when a title matches; with no match and another title, 0 is used.
        if ("足球".equals(title)) {
            selectIndex = 1;
        }

        TabsAdapter.Builder builder = TabsAdapter.with(getChildFragmentManager());

        List<AppMenu> appMenus = appConfig.getNewsMenu();
        int page = 0;
        // page counts only the tabs actually added, so it stays equal to the pager position. For
        // menus [valid, activity link, valid "足球"], "足球" gets page 1, not index 2.
        for (int i = 0; i < appMenus.size(); i++) {
            AppMenu menu = appMenus.get(i);
            if (!menu.isInvalid() && !menu.isActivity()) {
                if (TextUtils.equals(title, menu.getTitle())) {
                    selectIndex = page;
                }
                builder.addTab(menu.getTitle(), menu.getFragment());
                page++;
            }
        }

        TabsAdapter.PagerAdapter adapter = builder.build();
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectIndex);
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(10);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "-85 , onTabSelected :" + tab.getText());
                // The first selection callback seen here only clears firstTime; every later tab
                // selection shows the splash ad.
                if (!firstTime) {
                    SplashAd.show(getActivity());
                } else {
                    firstTime = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (Settings.getInstance(getContext()).showFirstTip()) {
            // Needs at least two tabs because the tip points at the second one.
            if (tabLayout.getTabCount() > 1) {
                // TabLayout's first child is its tab strip, and child 1 of that strip is the
                // second tab's view.
                View targetView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).ToolTipView(targetView);
                }
            }
        }
    }

    /**
     * Switches the pager to the menu item whose id equals tab. It returns true only when the
     * switch happened. An empty tab, missing config or no match returns false. Only items that
     * have a page are counted for the page position.
     */
    public boolean setSubTab(String tab) {
        if (!TextUtils.isEmpty(tab) && appConfig != null && appConfig.getNewsMenu() != null) {
            List<AppMenu> appMenus = appConfig.getNewsMenu();
            int page = 0;
            for (int i = 0; i < appMenus.size(); i++) {
                AppMenu menu = appMenus.get(i);
                if (menu == null || menu.isInvalid() || menu.isActivity()) {
                    continue;
                }
                if (TextUtils.equals(tab, menu.getId())) {
                    // getView must be non-null, so this method is only for use after
                    // onViewCreated.
                    ViewPager viewPager = getView().findViewById(R.id.viewPager);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(page);
                        return true;
                    }
                }
                // Counts only items that passed the filter, matching the pager built in
                // onViewCreated.
                page++;
            }
        }
        return false;
    }
}
