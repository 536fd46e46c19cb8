/*
 * Reuses the soccer news list, changing only the tracked view name, the adapter's extra row types
 * and what refresh reloads.
 */
package com.obmemex.nowsports.fragment.news

import android.text.TextUtils
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.util.TrackerHelper
import timber.log.Timber

class AllNewsListFragment : SoccerNewsListFragment() {

    override fun trackView() {
        val category = String.format("News_%s", title)
        TrackerHelper.sendView(category)
    }

    override fun setupAdapter() {
        myAdapter.addViewType(0, 105)
        myAdapter.addViewType(1, 2)
        myAdapter.addViewType(2, 31, AdItem.NEWS_FP_1ST_CELL)
        myAdapter.addViewType(3, 13)
        // The entry keyed 4 is added only when searchTagsKey equals "allSportsSearchTags".
        if (TextUtils.equals(searchTagsKey, "allSportsSearchTags")) {
            myAdapter.addViewType(4, 14, "all")
        }
        myAdapter.addViewType(6, 32, AdItem.NEWS_FP_2ND_CELL)
    }

    override fun onRefresh() {
        Timber.d("-52, onRefresh:%s", 1)
        requestSoccerVideoList()
    }
}
