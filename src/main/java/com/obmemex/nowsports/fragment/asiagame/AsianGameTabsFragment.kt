/*
 * Asian Games section with two tabs, news and the Hong Kong team list. Each tab change shows a
 * splash ad, swaps in that tab's fragment, and sends an analytics view named after the tab.
 */
package com.obmemex.nowsports.fragment.asiagame

import android.os.Bundle
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.fragment.NewsListFragment
import com.obmemex.nowsports.fragment.TabsFragment
import com.obmemex.nowsports.util.TrackerHelper

class AsianGameTabsFragment : TabsFragment() {

    private var subtitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTabs(): List<String> {
        return mutableListOf<String>().apply {
            add("新聞")
            add("港隊名單")
        }
    }

    override fun onTabChanged(tabId: String) {
        // Runs on every tab change, before the content fragment is replaced.
        SplashAd.show(activity,AdItem.ASIAN_GAME_CRAZY_AD.unitId, "ASIAN_GAME")

        when (tabId) {
            "新聞" -> {
                replaceFragment(NewsListFragment.newInstance("asianGameSearchTags"))
            }
            "港隊名單" -> {
                replaceFragment(AsianGameHKTeamListFragment.newInstance())

            }
        }
        // Must be set before trackView, which reads it, giving for example "AsianGame2026_新聞". An
        // unmatched tab still updates this and is tracked.
        subtitle = tabId
        trackView()
    }

    private fun trackView() {
        TrackerHelper.sendView("AsianGame2026_$subtitle", subtitle, null)
    }
}
