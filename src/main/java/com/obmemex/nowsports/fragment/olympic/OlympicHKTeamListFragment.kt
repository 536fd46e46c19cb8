/*
 * Shows the Hong Kong team list for the Olympic section. onActivityCreated wires the
 * RecyclerViewFactory to this fragment as its adapter factory. loadDataFromUrl builds the rows and
 * replaces the adapter contents: a header ad, a title row and the fixtures, or a single error row
 * when the list is empty. The inner adapter maps view-type codes to holders and sends each item to
 * its holder's bind.
 */
package com.obmemex.nowsports.fragment.olympic

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.OlympicHKFixture
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.OlympicViewModel
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R

class OlympicHKTeamListFragment : BaseMvvmFragment<OlympicViewModel>(), RecyclerViewFactory.AdapterFactory {
    companion object {
        fun newInstance(): OlympicHKTeamListFragment {
            return OlympicHKTeamListFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory gets this fragment as its AdapterFactory and so takes teamAdapter through
        // getAdapter.
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getOlympicHKTeamList {
            onSuccess {
                val data: MutableList<Any> = ArrayList()
                if (it.isNotEmpty()) {
                    // Type 31 matches CellAdViewHolder, type 8 matches TitleViewHolder and type
                    // 102 matches the error layout in onCreateViewHolder.
                    val head = ViewType(0, 31, AdItem.OLYMPIC_HEADER)
                    data.add(head)

                    val title = ViewType(0, 8)
                    data.add(title)
                    data.addAll(it)
                } else {
                    val error = ViewType(0, 102)
                    data.add(error)
                }
                // setList replaces the whole list, so a reload does not repeat the header rows.
                teamAdapter.setList(data)
            }
            onComplete {
                // The refresh indicator is cleared in onComplete, so the spinner stops whether or
                // not data arrived.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom ad is requested again on every resume.
        loadBottomAd(AdItem.OLYMPIC_HKTEAM_BOTTOM, linearLayout)
    }

    private val teamAdapter by lazy {
        OlympicHKTeamListAdapter().apply {
            // The footer type is registered once, when the lazy adapter is first created.
            addViewType(9001)  // footerVT
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        return teamAdapter
    }

    inner class OlympicHKTeamListAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                8 -> TitleViewHolder(R.layout.list_title_olympic_team, parent)
                31 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)

                else -> OlympicHKTeamListVH(R.layout.list_item_olympic_team, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.run {
                // The item at this position is passed as it is; each holder checks its type in
                // bind.
                val item = getItem(position)
                bind(item)
            }
        }
    }

    class OlympicHKTeamListVH(@LayoutRes layoutId: Int, parent: ViewGroup) :
        BaseViewHolder(layoutId, parent) {
        override fun bind(item: Any) {
            // Items of any other type leave the row untouched.
            if (item is OlympicHKFixture) {
                setText(R.id.category, item.category_name)
                // Match names are joined one per line. For example, matches "A" and "B" show as
                // "A\nB". If match_list is null, setText receives null.
                setText(R.id.match, item.match_list?.joinToString("\n") {
                    return@joinToString it.match
                })
                setText(R.id.player, item.player_name)
            }
        }
    }
}
