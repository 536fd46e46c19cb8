/*
 * Builds the standings screen as one pager tab per standing league from Settings, with an optional
 * F1 tab placed at a configured position, and picks each tab's fragment by league id or display
 * flag. onViewCreated fills a TabsAdapter builder, attaches it to the ViewPager and binds the
 * TabLayout. The TabLayout's selection listener hides the bottom ad on the F1 tab and shows and
 * loads it on the others. onResume reuses the same F1 offset rule to jump to a league named in
 * Constants.STANDING_LEAGUE_ID, so it depends on viewPager having been set in onViewCreated.
 */
package com.obmemex.nowsports.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.banner.SplashAd;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.fragment.standings.F1StandingFragment;
import com.obmemex.nowsports.fragment.standings.NBAStandingFragment;
import com.obmemex.nowsports.fragment.standings.StandingTabsFragment;
import com.obmemex.nowsports.fragment.standings.UCLStandingFragment;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.List;

public class StandingPagerFragment extends BaseFragment {
    private final static String TAG = "RankPagerFragment";
    /**
     * Set in onViewCreated and read by the tab listener and by onResume.
     */
    private ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Settings settings = Settings.getInstance(getContext());
        TabsAdapter.Builder builder = TabsAdapter.with(getChildFragmentManager());
        settings.getStandingLeague();
        // Example with leagues A, B, C and F1 position 2: the check fires before C is added,
        // giving tabs A, B, F1, C. The tab count only grows, so F1 is inserted at most once inside
        // this loop.
        for (LeagueItem item : settings.getStandingLeague()) {
            String title = item.getLeagueName();
            // The F1 tab is inserted once the tab count reaches its configured position
            if (settings.getAppConfig().getStanding_f1_show() && settings.getAppConfig().getStanding_f1_pos() == builder.getTabSize() ){
                LeagueItem f1 = settings.getAppConfig().getF1_leagueid_item();
                builder.addTab(f1.getLeagueName(), F1StandingFragment.newInstance(f1,f1.getLeagueName()));
            }
            // The fixed league id is checked first, so it wins over the display flag. Display "1"
            // picks UCLStandingFragment, and every other league gets StandingTabsFragment.
            if ("777622002".equals(item.getLeagueId())) {
                builder.addTab(title, NBAStandingFragment.newInstance(item, title));
            }else if ("1".equals(item.getDisplay())){
                builder.addTab(title, UCLStandingFragment.newInstance(item, title));
            } else {
                builder.addTab(title, StandingTabsFragment.newInstance(item, title));
            }
        }
        // Covers an F1 position equal to the number of leagues, such as 3 with A, B, C, which puts
        // F1 last. A larger position never matches, so no F1 tab is added.
        if (settings.getAppConfig().getStanding_f1_show() && settings.getAppConfig().getStanding_f1_pos() == builder.getTabSize()) {
            LeagueItem f1 = settings.getAppConfig().getF1_leagueid_item();
            builder.addTab(f1.getLeagueName(), F1StandingFragment.newInstance(f1, f1.getLeagueName()));
        }


        TabsAdapter.PagerAdapter adapter = builder.build();
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "-85 , onTabSelected :"+tab.getText());
                // Compares the tab text with the literal "F1", so this branch applies to the F1
                // tab only when its league name is exactly that.
                if (TextUtils.equals(tab.getText(),"F1")){
                    viewPager.setPadding(0, 0, 0, 0);
                    hideBottomAd();
                }else {
                    // Every other tab shows the splash ad, then shows the standing bottom ad and
                    // loads it against the pager.
                    SplashAd.show(getActivity());
                    showBottomAd();
                    loadBottomAd(AdItem.STANDING_BOTTOM,viewPager);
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

        // Jumps to the league requested through Constants.STANDING_LEAGUE_ID, counting positions
        // over the tabs: the standing leagues list and the F1 tab where onViewCreated put it.
        Settings settings = Settings.getInstance(getContext());
        List<LeagueItem> standingLeagueItems = settings.getStandingLeague();
        int index = 0;
        for (LeagueItem leagueItem : standingLeagueItems) {
            // Mirrors the insertion in onViewCreated by skipping the F1 slot when it sits at this
            // position. Example with leagues L0, L1, L2 and F1 position 1: the tabs are L0, F1,
            // L1, L2, and reaching L2 gives index 3.
            if (settings.getAppConfig().getStanding_f1_show() && settings.getAppConfig().getStanding_f1_pos() == index) index++;
            if(leagueItem.getLeagueId().equals(Constants.STANDING_LEAGUE_ID)){
                viewPager.setCurrentItem(index, true);
                // Clearing the id makes the jump one-shot, so later resumes keep the user's tab.
                // If no league matches, the id stays set and the pager does not move.
                Constants.STANDING_LEAGUE_ID = "";
                break;
            }
            index++;
        }

    }
}
