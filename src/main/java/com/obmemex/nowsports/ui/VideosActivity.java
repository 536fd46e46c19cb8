/*
 * Shows the configured video tags as swipeable tabs, each backed by the fragment its menu entry
 * supplies, and opens on the tab whose id was passed as the page argument. onCreate builds the
 * pager and tab strip before it looks up the ad view. A bottom banner is loaded only when
 * loadBottomBanner is called, and ad events delivered through EventBus pad the pager so the banner
 * does not cover it.
 */
package com.obmemex.nowsports.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmemex.nowsports.adapter.TabsAdapter;
import com.obmemex.nowsports.banner.AdControlView;
import com.obmemex.nowsports.banner.AdEvent;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseActivity;
import com.obmemex.nowsports.data.model.core.AppMenu;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideosActivity extends BaseActivity {
    private static final String TAG = "VideosActivity";
    private ViewPager viewPager;
    private AdControlView adControlView;
    private String defaultNews;

    public static void start(Context context) {
        Intent intent = new Intent(context, VideosActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        setupActionBar("視頻");

        setupViewPager();
        adControlView = findViewById(R.id.adControlView);
    }

    private void setupViewPager() {
        // With null as the fallback, no menu id matches and the first added tab is shown.
        String pageId = getArguments("com.obmemex.nowsports.PAGE_ID", null);

        TabsAdapter.Builder builder = TabsAdapter.with(getSupportFragmentManager());
        List<AppMenu> tabs = Settings.getInstance(this).getAppConfig().getVideoTags();

        int position = 0;
        // index among the tabs actually added, which skips invalid and activity menus
        int tabIndex = 0;
        for (int i = 0; i < tabs.size(); i++) {
            AppMenu menu = tabs.get(i);
            if (!menu.isInvalid() && !menu.isActivity()) {
                // Example: menus [invalid, A, B] with pageId equal to B's id give A index 0 and B
                // index 1, so position becomes 1. A later menu with the same id would override an
                // earlier one.
                if (menu.getId().equals(pageId)) {
                    position = tabIndex;
                }
                builder.addTab(menu.getTitle(), menu.getFragment());
                tabIndex++;
            }
        }

        TabsAdapter.PagerAdapter adapter = builder.build();

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

        TabLayout tabHost = findViewById(R.id.tabLayout);
        tabHost.setupWithViewPager(viewPager);
    }

    public void loadBottomBanner() {
        adControlView.load(AdItem.VOD_BOTTOM);
    }

    /**
     * Adds bottom padding equal to the reported banner height so the end of the pager content
     * stays above the banner.
     */
    @Subscribe
    public void onAdEvent(AdEvent message) {
        viewPager.setPadding(0, 0, 0, message.height);
    }
}
