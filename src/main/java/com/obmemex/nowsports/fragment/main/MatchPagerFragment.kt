/*
 * Hosts the match section's tabs: football, an optional NBA tab, and live programmes. The NBA tab
 * appears only when the match_nba_show flag in the settings' app config is on. A page id argument
 * picks the starting tab. Every tab selection shows the splash ad, records a view event and loads
 * the match centre bottom ad.
 */
package com.obmemex.nowsports.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.adapter.TabsAdapter
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.base.BaseFragment
import com.obmemex.nowsports.fragment.MatchCenterFragment
import com.obmemex.nowsports.fragment.NBAFixtureFragment
import com.obmemex.nowsports.fragment.NowTVFixtureFragment
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

class MatchPagerFragment : BaseFragment() {

    private var viewPager: ViewPager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setHasOptionsMenu(false)
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageId = getArguments("com.obmemex.nowsports.PAGE_ID", null)
        // "302" maps to 1, "303" maps to 2, and anything else, including a missing id, maps to 0.
        // Indexes follow the order in which tabs are added below, so with NBA hidden, index 1 is
        // the live programmes tab.
        val initPage: Int = when (pageId) {
            "302" -> 1
            "303" -> 2
            else -> 0
        }
        val pagerAdapter = if (Settings.getInstance(context).appConfig.match_nba_show) {
            TabsAdapter.with(childFragmentManager)
                .addTab("足球", MatchCenterFragment())
                .addTab("NBA", NBAFixtureFragment.newInstance())
                .addTab("直播節目", NowTVFixtureFragment.newInstance())
                .build()
        } else {
            TabsAdapter.with(childFragmentManager)
                .addTab("足球", MatchCenterFragment())
                .addTab("直播節目", NowTVFixtureFragment.newInstance())
                .build()
        }
        viewPager = view.findViewById(R.id.viewPager)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = initPage
        // Keeps pages up to two positions away alive, so all three tabs stay created when NBA is
        // shown.
        viewPager?.offscreenPageLimit = 2

        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)
        // Creates the tabs from the adapter's titles and keeps them in step with page swipes.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                SplashAd.show(activity)
                trackView(tab.text)
                loadBottomAd(AdItem.MATCH_CENTRE_BOTTOM, view)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun trackView(title: CharSequence?) {
        // The football tab sends no view event. TextUtils.equals accepts a null title, and "NBA"
        // gives the action "Match_NBA".
        if (!TextUtils.equals("足球", title)) {
            val action = String.format("Match_%s", title)
            TrackerHelper.sendView(action)
        }
    }
}
