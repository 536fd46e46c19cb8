/*
 * Builds the Euro section screen. onCreate loads the app config, and onViewCreated turns that
 * config's Euro menu into view pager pages, opens the page whose menu ID matches the page-ID
 * argument, and links a scrollable tab strip to the pager. A tab listener and a final call show
 * splash ads for a single ad unit, and the firstTime flag holds back the ad on the first ordinary
 * selection event. onCreate must run before onViewCreated, because the menu is read from the
 * config it loads.
 */
package com.obmemex.nowsports.fragment.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.banner.SplashAd;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.data.model.core.AppConfig;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.List;

public class EuroPagerFragment extends BaseFragment
{
    private static final String TAG = "EuroPagerFragment";

    private AppConfig appConfig;
    /**
     * This field lives on the fragment rather than the view, so it stays false if the view is
     * rebuilt, and later ordinary tab changes keep showing the ad.
     */
    private Boolean firstTime = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appConfig = Settings.getInstance(getContext()).getAppConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Without a page-ID argument this is null, no menu ID equals it, and the first page stays
        // selected.
        String pageID = getArguments("com.obmemex.nowsports.PAGE_ID", null);
        Log.e(TAG, "-35 , onCreate :" + pageID);
        TabsAdapter.Builder builder = TabsAdapter.with(getChildFragmentManager());

        final List<AppMenu> menus = appConfig.getEuroMenu();

        // Pager index to open. It stays 0 unless a menu matches, and if several menus share the
        // ID, the last one wins.
        int position = 0;
        // index among the tabs actually added, skipping invalid and activity menus
        int tabCount = 0;

        for(int i = 0; i < menus.size(); i++)
        {
            AppMenu appMenu = menus.get(i);
            if(!appMenu.isInvalid() && !appMenu.isActivity())
            {
                if(appMenu.getId().equals(pageID))
                {
                    // Uses tabCount, not i, because skipped menus get no page. With menus
                    // [invalid, B, activity, D] and D matching, D is page 1 while i is 3.
                    position = tabCount;
                }
                builder.addTab(appMenu.getTitle(), appMenu.getFragment());
                tabCount++;
            }
        }

        final TabsAdapter.PagerAdapter adapter = builder.build();
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);


        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // setupWithViewPager builds the tabs from the adapter's titles, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The tab with exactly this title calls instantShow on every selection, whatever
                // firstTime holds. Any other tab goes through show, which is skipped only for the
                // first such event.
                if(tab.getText().equals("圖輯"))
                {
                    SplashAd.instantShow(getActivity(), AdItem.EURO_CRAZY_AD.getUnitId());
                }
                else if(!firstTime)
                {
                    SplashAd.show(getActivity(), AdItem.EURO_CRAZY_AD.getUnitId());
                }
                else
                {
                    firstTime = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

        // Shows the ad once more while the view is being built, separately from any tab events.
        SplashAd.instantShow(getActivity(), AdItem.EURO_CRAZY_AD.getUnitId());
    }
}
