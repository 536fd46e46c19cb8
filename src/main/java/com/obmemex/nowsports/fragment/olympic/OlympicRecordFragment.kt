/*
 * Shows a list of Olympic and world records in a recycler view fed by OlympicViewModel.
 * onActivityCreated hands this fragment to recyclerViewFactory as its adapter source.
 * loadDataFromUrl then fills the lazily built adapter with either a header row followed by the
 * records, or a single error row. Rows are built as ViewType markers and OlympicFixture items, and
 * the adapter maps their view types to holders. onResume loads the bottom ad and onVisible sends a
 * page view.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.OlympicFixture
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.OlympicViewModel
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

class OlympicRecordFragment : BaseMvvmFragment<OlympicViewModel>(), RecyclerViewFactory.AdapterFactory {

    // 9001 is the footer view type
    private val olympicRecordAdapter: OlympicRecordAdapter by lazy {
        OlympicRecordAdapter().apply {
            addViewType(9001)
        }
    }

    companion object {
        fun newInstance(): OlympicRecordFragment {
            return OlympicRecordFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment implements RecyclerViewFactory.AdapterFactory, so registering it here links
        // the factory to getAdapter and therefore to olympicRecordAdapter.
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    /**
     * pageNo is ignored; each load replaces the whole list through setList.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getOlympicNewRecord {
            this.onSuccess {
                val list = mutableListOf<Any>()
                if (it.record_list.isNotEmpty()) {
                    // The header row has view type 8 and carries the last update time formatted as
                    // yyyy/MM/dd HH:mm in its string field; OlympicRecordVH shows it in
                    // last_update.
                    list.add(ViewType(0, 8, Tools.getDate(it.last_update.toLong(), "yyyy/MM/dd HH:mm")))
                    list.addAll(it.record_list)
                } else {
                    // An empty record list gives a single row of type 102, which
                    // onCreateViewHolder maps to the error layout.
                    list.add(ViewType(0, 102))
                }
                olympicRecordAdapter.setList(list)
            }
            this.onComplete {
                // Clearing the refresh indicator lives in onComplete, apart from onSuccess, so it
                // does not depend on the list being rebuilt.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        return olympicRecordAdapter
    }

    override fun onResume() {
        super.onResume()
        loadBottomAd(AdItem.OLYMPIC_STANDING_BOTTOM, linearLayout)
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        TrackerHelper.sendView("Olympic2024_奧運世界紀錄", null, null)
    }

    inner class OlympicRecordAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Any type not listed here falls through to OlympicRecordVH with the record row
            // layout; type 8 also uses OlympicRecordVH, but with the title layout.
            return when (viewType) {
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                8 -> OlympicRecordVH(R.layout.list_title_olympic_record, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                else -> OlympicRecordVH(R.layout.list_item_olympic_team, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            // Each holder gets the raw list item and must check its shape itself.
            parent.bind(getItem(position))
        }
    }

    class OlympicRecordVH(resId: Int, parent: ViewGroup) : BaseViewHolder(resId, parent) {

        override fun bind(item: Any) {
            // The header check comes first and returns early, so a header row never reaches the
            // record fields below.
            if (item is ViewType && item.type == 8) {
                setText(R.id.last_update, item.string)
                return
            }

            // A record row fills category, match, player and record, and forces the record view
            // visible in case a recycled view had hidden it; items of any other type leave the
            // view untouched.
            if (item is OlympicFixture) {
                setText(R.id.category, item.category_name)
                setText(R.id.match, item.match_name)
                setText(R.id.player, item.player_name)
                setText(R.id.record, item.record)
                setVisibility(R.id.record, View.VISIBLE)
                if (items.indexOf(item) % 2 == 0) {
                    findViewById(R.id.record) as TextView
                }
            }
        }
    }
}
