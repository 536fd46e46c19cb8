/*
 * Shows a soccer news list built on NewsList2Fragment, with a highlight block on top and an
 * optional tag picker. For page 1, loadData first asks for up to three highlight items under the
 * current searchTagsKey. It places them in adapter slot 1 and fills excludeIds, then hands page 1
 * to the parent loader; later pages go straight to the parent. On the first resume the picker is
 * built, the video list is requested and page 1 is loaded. Picking a tag changes searchTagsKey and
 * subtitle, then reruns the loads and the view tracking.
 */
package com.obmemex.nowsports.fragment.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.data.model.core.AppMenu
import com.obmemex.nowsports.getAppConfig
import com.obmemex.nowsports.ui.widget.SelectCommonPop
import com.obmemex.nowsports.util.TrackerHelper
import timber.log.Timber

open class SoccerNewsListFragment : NewsList2Fragment() {
    private lateinit var pop: SelectCommonPop

    private lateinit var appMenuList: MutableList<AppMenu>
    private var subtitle = "全部"

    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter slots must be registered here, before any response calls addViewType with
        // data for slot 1 or 3.
        setupAdapter()
    }

    override fun loadData(pageNo: Int) {
        if (pageNo == 1) {
            val map = hashMapOf(
                "pageSize" to "3",
                "searchTagsKey" to searchTagsKey,
                "rateType" to "1"
            )
            Timber.d("-80, requestHighlightNews:%s", map)
            viewModel.getNewsList(map) {
                onSuccess {
                    // Example: with allSportsSearchTags and 3 results, all three go in as one type
                    // 105 row. With any other key, only the first goes in as a type 2 row and only
                    // its id lands in excludeIds. The ids always come from the whole response, not
                    // just from data.
                    if ((TextUtils.equals(searchTagsKey, "allSportsSearchTags") || TextUtils.equals(searchTagsKey, "uefau21SearchTags") || TextUtils.equals(searchTagsKey, "womensworldcupSearchTags")) && it.size > 1) {
                        val data = if (it.size > 3) it.subList(0, 3) else it
                        myAdapter.addViewType(1, 105, data)
                        excludeIds = it.map { x -> x.newsId }.joinToString(",")
                    } else if (it.isNotEmpty()) {
                        myAdapter.addViewType(1, 2, it.first())
                        excludeIds = it.first().newsId
                    }
                }
                // Both the error and the completion callbacks start the parent's page-1 load, so
                // the main list still loads when the highlight request fails.
                onError { _, _ ->
                    super.loadData(1)
                }
                onComplete {
                    super.loadData(1)
                }
            }
        } else {
            super.loadData(pageNo)
        }
    }

    override fun onResume() {
        super.onResume()
        // firstLoad makes the setup and the first loads happen on the first resume only; every
        // resume still sends a view event.
        if (firstLoad) {
            // setupSpinner runs before the requests because it may replace searchTagsKey with the
            // default menu keyword.
            setupSpinner()
            onRefresh()
            loadData(1)
            firstLoad = false
        }
        trackView()
    }

    /**
     * Open so that subclasses can register a different set of slot and view-type pairs; slots 3
     * and 6 carry ad items.
     */
    open fun setupAdapter() {
        myAdapter.addViewType(0, 105)
        myAdapter.addViewType(1, 11)
        myAdapter.addViewType(2, 12)
        myAdapter.addViewType(3, 31, AdItem.NEWS_FP_1ST_CELL)
        myAdapter.addViewType(4, 13)
        myAdapter.addViewType(6, 32, AdItem.NEWS_FP_2ND_CELL)
    }

    private fun setupSpinner() {
        // The picker exists only for soccerAllSearchTags; for other keys, pop and appMenuList are
        // never initialized and tvSpinner is left alone.
        if (TextUtils.equals("soccerAllSearchTags", searchTagsKey)) {
            appMenuList = mutableListOf()
            getAppConfig().soccerTags.forEach {
                // Invalid tags are dropped here, so listStr and appMenuList share indices, which
                // pop.selectIndex relies on.
                if (!it.isInvalid()) {
                    appMenuList.add(it)
                }
            }

            binding.tvSpinner.visibility = View.VISIBLE

            val listStr = mutableListOf<String>()
            appMenuList.indices.forEach {
                listStr.add(appMenuList[it].title)
                // If several tags are default, the last one wins; if none is, searchTagsKey and
                // the label stay as they were.
                if (appMenuList[it].isDefault) {
                    searchTagsKey = appMenuList[it].keyword
                    binding.tvSpinner.text = appMenuList[it].title
                }
            }

            pop = SelectCommonPop(requireActivity(), listStr)
            pop.setOnClickListener {
                appMenuList[pop.selectIndex].run {
                    searchTagsKey = this.keyword
                    subtitle = this.title
                    binding.tvSpinner.text = this.title
                    loadData(1)
                    onRefresh()
                    trackView()
                }
            }

            binding.tvSpinner.setOnClickListener {
                pop.show(binding.tvSpinner)
            }
        }
    }

    /**
     * The event name is "News_" plus the title. The subtitle keeps its initial value until a tag
     * is picked.
     */
    override fun trackView() {
        val trackName = String.format("News_%s", title)
        TrackerHelper.sendView(trackName, subtitle, null)
    }

    /**
     * A refresh here only re-requests the soccer videos; the news pages are reloaded through
     * loadData.
     */
    override fun onRefresh() {
        requestSoccerVideoList()
    }

    fun requestSoccerVideoList() {
        val map = hashMapOf(
            "pageNo" to "1",
            "pageSize" to "10",
            "searchTagsKey" to searchTagsKey
        )
        viewModel.getSoccerVideoList(map) {
            onSuccess { list ->
                if (list.isNotEmpty()) {
                    // An empty response leaves the adapter unchanged.
                    myAdapter.addViewType(3, 13, list)
                }
            }
        }
    }
}
