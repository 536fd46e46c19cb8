/*
 * Builds the Olympic section's tabs from the olympicMenu in the app config, skipping invalid items
 * and items flagged isActivity. A tab is chosen by turning a menu id into its position among the
 * kept items. That id comes from the page id argument when the view is created, or from a
 * ReplaceSubPageEvent later on. A splash ad shows when the view is created. On later tab
 * selections, the "圖輯" tab shows the ad at once, while other tabs show it on every selection
 * except the first. Event delivery to onReplaceFragmentEvent depends on the fragment being
 * registered with EventBus.
 */
package com.obmemex.nowsports.fragment.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.adapter.TabsAdapter
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.base.BaseFragment
import com.obmemex.nowsports.data.event.ReplaceSubPageEvent
import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.util.Settings

import euro.pccw.view.R

import org.greenrobot.eventbus.Subscribe

class OlympicPagerFragment : BaseFragment() {

    companion object {
        private const val TAG = "OlympicPagerFragment"
    }

    /**
     * Read on first use, so a context must be available by then.
     */
    private val appConfig: AppConfig by lazy { Settings.getInstance(context).getAppConfig() }
    private lateinit var viewPager: ViewPager
    /**
     * Makes the first non-gallery tab selection skip the splash ad.
     */
    private var firstTime: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays 0 when no kept item has the requested id, so the first tab is shown.
        var index = 0
        val pageId = getArguments("com.obmemex.nowsports.PAGE_ID", null)
        Log.e(TAG, "-35 , onCreate :" + pageId)

        var builder = TabsAdapter.with(childFragmentManager)
        // Counts only the kept items, so it can differ from i. For menu [valid A, invalid B, valid
        // C], C is at position 1.
        var position = 0
        appConfig.olympicMenu.forEachIndexed { i, item ->
            if (!item.isInvalid() && !item.isActivity) {
                if (item.id == pageId) {
                    index = position
                }
                builder.addTab(item.title, item.getFragment())
                position++
            }
        }
        val adapter = builder.build()
        viewPager = view.findViewById(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.currentItem = index

        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.text == "圖輯") {
                    SplashAd.instantShow(activity, AdItem.OLYMPIC_CRAZY_AD.unitId)
                } else {
                    // The first selection only clears the flag. Every later non-gallery selection
                    // shows the ad.
                    if (!firstTime) {
                        SplashAd.show(activity, AdItem.OLYMPIC_CRAZY_AD.unitId)
                    } else {
                        firstTime = false
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Runs on every view creation, separately from the tab listener.
        SplashAd.instantShow(activity, AdItem.OLYMPIC_CRAZY_AD.unitId)
    }

    /**
     * 切換子頁面
     */
    @Subscribe
    fun onReplaceFragmentEvent(event: ReplaceSubPageEvent) {
        replaceFragment(event.pageId)
    }

    /**
     * Must apply the same skip rule as onViewCreated so that positions match the pager's pages.
     */
    private fun replaceFragment(pageId: String?) {
        var index = 0
        var position = 0
        appConfig.olympicMenu.forEachIndexed { i, item ->
            if (!item.isInvalid() && !item.isActivity) {
                if (item.id.equals(pageId)) {
                    index = position
                }
                position++
            }
        }
        // Requires onViewCreated to have run first. Otherwise the lateinit viewPager throws.
        viewPager.currentItem = index
    }
}
