/*
 * Shows a league's standings in a list managed by the shared recyclerViewFactory. The league item
 * and standing type are read from the arguments written by newInstance. The factory is initialised
 * with this fragment as its AdapterFactory only when a league item is present. The fragment
 * supplies the adapter through getAdapter and the data through loadDataFromUrl. loadDataFromUrl
 * asks StandingViewModel for standings keyed by league, season and type, gives the first element
 * of the result to the adapter, and stops the refresh indicator when the request completes.
 */
package com.obmemex.nowsports.fragment.standings

import android.os.Bundle
import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.mvvm.viewmodel.StandingViewModel
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.StandingViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R
import kotlin.jvm.JvmStatic

class EPLStandingFragment : BaseMvvmFragment<StandingViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var mLeagueItem: LeagueItem? = null
    private var mStandingType: String? = null
    private var adapter: MyAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mLeagueItem = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM")
        // "0" is passed as the fallback when no type argument was stored.
        mStandingType = getArguments("com.obmemex.nowsports.TYPE", "0")

        // loadDataFromUrl dereferences mLeagueItem with !!, so it relies on this guard being the
        // only route that sets up the factory.
        mLeagueItem?.let {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    /**
     * Built once and reused. View types 3 and 9001 are registered, and onCreateViewHolder turns
     * them into the header and footer holders.
     */
    override fun getAdapter(): BaseAdapter<*>? {
        if(adapter == null){
            adapter = MyAdapter()
            adapter!!.addViewType(3)
            adapter!!.addViewType(9001)
        }
        return adapter
    }

    override fun loadDataFromUrl(pageNo: Int) {
        val map = ArrayMap<String, String>()
        map["leagueId"] = mLeagueItem!!.leagueId
        map["seasonId"] = mLeagueItem!!.seasonId
        // A null standing type is sent as an empty string rather than dropped from the map.
        map["standingType"] = mStandingType ?: ""

        viewModel.getTodayStandings(map) {
            onSuccess {
                // Only the first element of the response is handed to setList, so an empty
                // response leaves the current list unchanged. adapter!! assumes getAdapter has
                // already run.
                if (it.isNotEmpty()) {
                    adapter!!.setList(it[0])
                }
            }
            onComplete {
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Any type not listed here falls through to StandingViewHolder with the row layout.
            return when(viewType) {
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                3 -> HeaderViewHolder(R.layout.list_today_standing_0, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                else -> StandingViewHolder(R.layout.list_today_standing_1, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.bind(getItem(position))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(item: LeagueItem?, standingType: String?): EPLStandingFragment {
            val fragment = EPLStandingFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", item)
            args.putString("com.obmemex.nowsports.TYPE", standingType)
            fragment.arguments = args
            return fragment
        }
    }
}
