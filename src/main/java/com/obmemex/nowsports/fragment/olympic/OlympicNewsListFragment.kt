/*
 * Wraps the soccer news list for Olympic content. The inherited list machinery gets
 * Olympic-specific arguments, adapter view types with Olympic ad slots, page-view tracking and a
 * choice of bottom ad. Both tracking and the bottom ad depend on the search tag key the fragment
 * was created with.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Bundle
import android.view.View

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.fragment.news.SoccerNewsListFragment
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.util.TrackerHelper

import timber.log.Timber

class OlympicNewsListFragment : SoccerNewsListFragment() {

    companion object {
        /**
         * The title and keyword are stored under fixed bundle keys. Callers pass the title first,
         * even though the keyword is written first.
         */
        fun newInstance(title: String, searchTagsKey: String): OlympicNewsListFragment {
            val fragment = OlympicNewsListFragment()
            val bundle = Bundle()
            bundle.putString("com.obmemex.nowsports.KEYWORD", searchTagsKey)
            bundle.putString("com.obmemex.nowsports.TITLE", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun trackView() {
        // Only the "olympic2024SearchTags" key sends a page view; every other key, including the
        // HK team key, sends nothing.
        if (searchTagsKey == "olympic2024SearchTags") {
            TrackerHelper.sendView("Olympic2024_新聞", title, null)
        }
    }

    override fun setupAdapter() {
        // The pairs of numbers are passed to the adapter unchanged; only the entries at 3 and 7
        // also carry an AdItem, which ties those slots to the Olympic cell ads.
        myAdapter.addViewType(0, 105)
        myAdapter.addViewType(1, 11)
        myAdapter.addViewType(2, 12)
        myAdapter.addViewType(3, 31, AdItem.OLYMPIC_1ST_CELL)
        myAdapter.addViewType(4, 13)
        myAdapter.addViewType(7, 32, AdItem.OLYMPIC_2ND_CELL)
        myAdapter.adUnitId = AdItem.OLYMPIC_PREROLL.unitId
    }

    override fun onRefresh() {
        Timber.d("-52, onRefresh:%s", 1)
    }

    override fun loadBottomAd(adItem: AdItem, parent: View) {
        val fragmentActivity = activity
        // When the host is not a MainActivity, no bottom ad is loaded at all.
        if (fragmentActivity is MainActivity) {
            if (searchTagsKey == "olympic2024HKGSearchTags") {
                fragmentActivity.loadBottomAd(AdItem.OLYMPIC_HKTEAM_BOTTOM, parent)
            } else {
                fragmentActivity.loadBottomAd(AdItem.OLYMPIC_NEWS_BOTTOM, parent)
            }
        }
    }
}
