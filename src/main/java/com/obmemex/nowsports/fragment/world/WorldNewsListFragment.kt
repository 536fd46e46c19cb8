/*
 * Reuses the soccer news list and changes only three things: the tracked view name
 * ("WorldCup2026_" plus the title), the ad rows and preroll unit set on myAdapter, and the refresh
 * action.
 */
package com.obmemex.nowsports.fragment.world

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.fragment.news.SoccerNewsListFragment
import com.obmemex.nowsports.util.TrackerHelper

import timber.log.Timber

class WorldNewsListFragment : SoccerNewsListFragment() {


    override fun trackView() {
        val viewName = String.format("WorldCup2026_%s", title)
        TrackerHelper.sendView(viewName, title, null)
    }
    override fun setupAdapter() {
        myAdapter.addViewType(0, 31, AdItem.WORLD_TOP_BANNER)
        myAdapter.addViewType(1, 2)
        myAdapter.addViewType(2, 32, AdItem.WORLD_1ST_CELL)
        myAdapter.addViewType(3, 13)
        myAdapter.addViewType(6, 33, AdItem.WORLD_2ND_CELL)
        myAdapter.adUnitId = AdItem.WORLD_PREROLL.unitId
    }

    override fun onRefresh() {
        // Refresh calls requestSoccerVideoList with no page argument; page is only logged.
        val page = 1
        Timber.d("-52, onRefresh:%s", page)
        requestSoccerVideoList()
    }
}
