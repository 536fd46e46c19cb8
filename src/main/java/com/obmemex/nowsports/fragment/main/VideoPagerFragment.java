/*
 * Builds the video screen as a pager with one tab per video tag menu from the app config that is
 * neither invalid nor an activity, opening on the tab whose id matches the PAGE_ID argument.
 * Selecting a tab reads that tab fragment's KEYWORD argument to choose which bottom ad to load
 * through MainActivity. onResume handles a pending deep link stored in DeeplinkState.tvVideoType.
 * It recomputes tab positions with the same filter so the index lines up with the adapter, then
 * clears the value.
 */
package com.obmemex.nowsports.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.util.DeeplinkState;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.List;

import timber.log.Timber;

public class VideoPagerFragment extends BaseFragment {

    private ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null when no page id was passed, so no menu id matches and the first tab is shown.
        String pageId = getArguments("com.obmemex.nowsports.PAGE_ID", null);
        TabsAdapter.Builder builder = TabsAdapter.with(getChildFragmentManager());
        List<AppMenu> videoMenu = Settings.getInstance(getContext()).getAppConfig().getVideoTags();

        int selecedTabIndex = 0;
        for (int i = 0; i < videoMenu.size(); i++) {
            AppMenu appMenu = videoMenu.get(i);
            if (!appMenu.isInvalid() && !appMenu.isActivity()){
                // If several menus share the id, the last one wins.
                if (appMenu.getId().equals(pageId)){
                    // Index among the tabs actually added, not among all menus
                    selecedTabIndex = builder.getTabSize();
                }
                builder.addTab(appMenu.getTitle(),appMenu.getFragment());
            }
        }
        TabsAdapter.PagerAdapter adapter = builder.build();
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // Set before the listener below is added, so this initial selection does not trigger its
        // ad load.
        viewPager.setCurrentItem(selecedTabIndex);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TabsAdapter.PagerAdapter adapter = (TabsAdapter.PagerAdapter) viewPager.getAdapter();
                    // Any failure here, such as a fragment without arguments, is caught and
                    // logged, and then no ad is loaded for that tab.
                    Fragment fragment = adapter.getItem(tab.getPosition());
                    Bundle bundle = fragment.getArguments();
                    String keyword = bundle.getString("com.obmemex.nowsports.KEYWORD", null);
                    // Only this one keyword selects the national games ad. Every other tab,
                    // including one with no keyword, gets the VOD ad.
                    AdItem adItem = "nationalgames2025SearchTags".equals(keyword) ? AdItem.NATIONAL_GAME_BOTTOM : AdItem.VOD_BOTTOM;
                    loadBottomAd(adItem);
                } catch (Exception e) {
                    Timber.w(e);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(DeeplinkState.tvVideoType)){
            return;
        }
        List<AppMenu> videoMenu = Settings.getInstance(getContext()).getAppConfig().getVideoTags();
        // -1 marks no match, and tabIndex counts only the menus that pass the same filter as in
        // onViewCreated.
        int selecedTabIndex = -1;
        int tabIndex = 0;
        for (int i = 0; i < videoMenu.size(); i++) {
            AppMenu appMenu = videoMenu.get(i);
            if (!appMenu.isInvalid() && !appMenu.isActivity()) {
                // Only the menu keyword is lowercased, so a match relies on tvVideoType already
                // being lowercase. When several tabs match, the last one wins.
                if (appMenu.getKeyword().toLowerCase().contains(DeeplinkState.tvVideoType)){
                    selecedTabIndex = tabIndex;
                }
                tabIndex++;
            }
        }
        // Cleared whether or not a tab matched, so the deep link is applied at most once.
        DeeplinkState.tvVideoType = "";
        if(selecedTabIndex != -1) viewPager.setCurrentItem(selecedTabIndex);
    }
    /**
     * Does nothing unless the host is MainActivity, which receives the ad item together with this
     * fragment's root view.
     */
    public void loadBottomAd(AdItem adItem){
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity){
            ((MainActivity) activity).loadBottomAd(adItem,getView());
        }
    }
}
