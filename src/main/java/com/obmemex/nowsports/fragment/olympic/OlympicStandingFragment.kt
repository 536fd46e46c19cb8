/*
 * Shows the daily Olympic medal standing with the same flow as the record list. The fragment
 * registers as recyclerViewFactory's adapter source, asks OlympicViewModel for the standing, and
 * fills the lazily created adapter. The difference is trimming: appSettings.olympicStandingCount
 * limits the leading rows, and a divider row separates them from rows that must always show. The
 * adapter maps header, divider, error and footer types to holders, and OlympicStandingVH binds
 * both the header and the standing rows.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Bundle
import android.view.ViewGroup

import com.obmemex.nowsports.appSettings
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.OlympicStanding
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.OlympicViewModel
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

class OlympicStandingFragment : BaseMvvmFragment<OlympicViewModel>(), RecyclerViewFactory.AdapterFactory {

    // 9001 is the footer view type
    private val olympicStandingAdapter: OlympicStandingAdapter by lazy {
        OlympicStandingAdapter().apply {
            addViewType(9001)
        }
    }

    companion object {
        fun newInstance(): OlympicStandingFragment {
            return OlympicStandingFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    /**
     * pageNo is not used; every call rebuilds and replaces the entire list.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getOlympicTodayStanding {
            this.onSuccess {
                val list = mutableListOf<Any>()
                val standinglist = it.standing_list
                // Read on each load, so a changed setting takes effect on the next refresh.
                val standingIndex = appSettings.olympicStandingCount
                if (standinglist.isNotEmpty()) {
                    // Header row of type 8 with the last update formatted as yyyy/MM/dd HH:mm,
                    // shown by OlympicStandingVH.
                    list.add(ViewType(0, 8, Tools.getDate(it.last_update.toLong(), "yyyy/MM/dd HH:mm")))
                    // Past the configured count, only rows flagged always_show are listed, below a divider
                    for (index in standinglist.indices) {
                        // For example, with a count of 3 and five rows where only index 4 has
                        // always_show, the list becomes: header, rows 0 to 2, divider, row 4. The
                        // divider is added exactly once, even if no later row is shown. There is
                        // no divider when the list has no more rows than the count. A count of 0
                        // puts the divider right after the header, and only always_show rows
                        // follow it.
                        if (index == standingIndex) {
                            list.add(ViewType(0, 21))
                        }

                        if (index < standingIndex || standinglist[index].always_show) {
                            list.add(standinglist[index])
                        }
                    }
                } else {
                    // With no standing rows at all, a single type 102 row is shown instead, and no
                    // header or divider.
                    list.add(ViewType(0, 102))
                }
                olympicStandingAdapter.setList(list)
            }
            this.onComplete {
                // Clears the refresh indicator in onComplete, not in onSuccess.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        return olympicStandingAdapter
    }

    override fun onResume() {
        super.onResume()
        // Uses the same OLYMPIC_STANDING_BOTTOM ad item as the record fragment.
        loadBottomAd(AdItem.OLYMPIC_STANDING_BOTTOM, linearLayout)
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        TrackerHelper.sendView("Olympic2024_獎牌榜前20排名", null, null)
    }

    inner class OlympicStandingAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Type 21 is the divider added in loadDataFromUrl. Unlisted types, such as the
            // standing rows, get OlympicStandingVH with the row layout.
            return when (viewType) {
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                8 -> OlympicStandingVH(R.layout.list_title_olympic_standing, parent)
                21 -> TitleViewHolder(R.layout.list_item_olympic_standing_divider, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                else -> OlympicStandingVH(R.layout.list_item_olympic_standing, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)

            parent.bind(getItem(position))
        }
    }

    class OlympicStandingVH(resId: Int, parent: ViewGroup) : BaseViewHolder(resId, parent) {

        override fun bind(item: Any) {
            // The header is handled first and returns early, so its string never reaches the medal
            // fields.
            if (item is ViewType && item.type == 8) {
                setText(R.id.last_update, item.string)
                return
            }

            // Fills the rank, country and the four medal counts; other item types leave the view
            // as it was.
            if (item is OlympicStanding) {
                setText(R.id.standing, item.standing)
                setText(R.id.country, item.country_name)
                setText(R.id.medal_gold, item.medal_gold)
                setText(R.id.medal_silver, item.medal_silver)
                setText(R.id.medal_bronze, item.medal_bronze)
                setText(R.id.medal_total, item.medal_total)
            }
        }
    }
}
