/*
 * Adapts the inherited soccer news list to the Euro section: it sets its own tracking name and
 * fills the adapter with widget and ad slots. A refresh calls requestSoccerVideoList, and the
 * bottom ad request is swapped for a dummy item.
 */
package com.obmemex.nowsports.fragment.euro

import android.view.View
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.fragment.news.SoccerNewsListFragment
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.util.TrackerHelper
import timber.log.Timber

class EuroNewsListFragment : SoccerNewsListFragment() {
    override fun trackView() {
        TrackerHelper.sendView("EURO2024_新聞", title, null)
    }

    override fun setupAdapter() {
        // Types 11, 12, 31 and 32 match the promo, live and cell-ad cases in
        // EuroNewsListAdapter.onCreateViewHolder; the two ad slots also carry their own AdItem.
        myAdapter.addViewType(0, 105)
        myAdapter.addViewType(1, 11)
        myAdapter.addViewType(2, 12)
        myAdapter.addViewType(3, 31, AdItem.EURO_1ST_CELL)
        myAdapter.addViewType(4, 13)
        myAdapter.addViewType(7, 32, AdItem.EURO_2ND_CELL)
        myAdapter.adUnitId = AdItem.EURO_PREROLL.unitId
    }

    override fun onRefresh() {
        Timber.d("-52, onRefresh:%s", 1)
        requestSoccerVideoList()
    }

    override fun loadBottomAd(adItem: AdItem, parent: View) {
        // The given adItem is ignored and AdItem.DUMMY is passed instead; nothing is sent when the
        // host is not a MainActivity.
        Timber.d("-53, loadBottomAd:removeBottomAd")
        (activity as? MainActivity)?.loadBottomAd(AdItem.DUMMY, parent)
    }
}
