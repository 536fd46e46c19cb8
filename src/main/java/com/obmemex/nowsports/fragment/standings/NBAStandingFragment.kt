/*
 * Shows one basketball season's fixtures followed by its standings, split by conference, in a
 * single list. loadDataFromUrl starts two independent requests. Each success stores its result in
 * mFixtureList or mStandingList and calls onCompleted, which rebuilds every row from whatever both
 * fields hold and hands them to the adapter. MyAdapter picks a holder from each row's type.
 * mLeagueItem must be set from the arguments before loading, because the requests and the standing
 * holders read it with !!.
 */
package com.obmemex.nowsports.fragment.standings

import android.os.Bundle
import android.view.ViewGroup

import androidx.collection.ArrayMap

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.StandingViewModel
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.NBAFixtureVH
import com.obmemex.nowsports.ui.holder.StandingViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

class NBAStandingFragment : BaseMvvmFragment<StandingViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var mLeagueItem: LeagueItem? = null
    private var title: String? = null
    private var adapter: MyAdapter? = null
    private var mFixtureList: MutableList<Any>? = null
    private var mStandingList: List<Standing>? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        mLeagueItem = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM") as LeagueItem?
        title = getArguments("com.obmemex.nowsports.TITLE", "")
        // The recycler is set up only when a league item exists, since every request below
        // dereferences it with !!.
        if (mLeagueItem != null) {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    /**
     * start is unused, so both requests are always reissued in full.
     */
    override fun loadDataFromUrl(start: Int) {
        loadFixtureList()
        loadNBAStandings()
    }

    private fun loadFixtureList() {
        val param = ArrayMap<String, String>()
        param["seasonId"] = mLeagueItem!!.seasonId
        param["fromDate"] = mLeagueItem!!.fromDate
        param["toDate"] = mLeagueItem!!.toDate
        viewModel.getBasketballFixtureList(param) {
            onSuccess { resp ->
                resp.sortWith { p1, p2 ->
                    p2.matchDate.compareTo(p1.matchDate)
                }


                // After sorting, the largest matchDate comes first. A title row is added whenever
                // the raw matchDate differs from the previous fixture's. For example, dates A, A,
                // B give title A, fixture, fixture, title B, fixture. Because time starts at 0,
                // the first fixture gets a title unless its matchDate is 0.
                var time: Long = 0
                mFixtureList = mutableListOf<Any>().also {
                    for (fixture in resp) {
                        // a date title row precedes each new match date
                        if (time != fixture.matchDate) {
                            val date = Tools.getDate(fixture.matchDate, "yyyy/MM/dd")
                            it.add(ViewType(0, 8, date))
                        }
                        it.add(fixture)
                        time = fixture.matchDate
                    }
                }
                onCompleted()
            }
            // A failed request leaves the earlier list in place but still redraws, so the refresh
            // indicator stops.
            onError { _, _ -> onCompleted() }
        }
    }

    private fun loadNBAStandings() {
        viewModel.getNBAStanding(mLeagueItem!!.seasonId) {
            onSuccess { resp ->
                mStandingList = resp
                onCompleted()
            }
            onError { _, _ -> onCompleted() }
        }
    }

    /**
     * Runs after each response or failure, so the list is first drawn with whatever has arrived and
     * redrawn when the other lands. Fixtures always come before standings.
     */
    private fun onCompleted() {
        val ret = mutableListOf<Any>()
        val east = mutableListOf<Standing>()
        val west = mutableListOf<Standing>()
        mFixtureList?.let {
            ret.addAll(it)
        }
        // Only a conference exactly equal to "west" goes to west; any other value, null included,
        // goes to east.
        mStandingList?.forEach {
            if ("west" == it.conference) {
                west.add(it)
            } else {
                east.add(it)
            }
        }

        // Headings depend only on a standing response having arrived, so an empty response still
        // shows both sections' headings with no rows under them. Each section gets a type 8 title
        // and a type 21 or 22 row, and onCreateViewHolder maps all of these to TitleViewHolder.
        if (mStandingList != null) {
            ret.add(ViewType(0, 8, "東岸"))
            ret.add(ViewType(0, 21, "東岸"))
            ret.addAll(east)

            ret.add(ViewType(0, 8, "西岸"))
            ret.add(ViewType(0, 22, "西岸"))
            ret.addAll(west)
        }

        // This single type 102 error row appears only when there are no fixture rows and no
        // standing response has arrived.
        if (ret.isEmpty()) {
            ret.add(ViewType(0, 102))
        }
        // getAdapter must have created the adapter before any response arrives.
        adapter!!.setList(ret)
        recyclerViewFactory.setRefreshing(false)
    }

    /**
     * The adapter is created once, with type 9001 registered, which onCreateViewHolder turns into
     * the footer holder.
     */
    override fun getAdapter(): BaseAdapter<*>? {
        if (adapter == null) {
            adapter = MyAdapter().also {
                it.addViewType(9001)
            }
        }
        return adapter
    }

    override fun onVisible() {
        trackView()
    }

    private fun trackView() {
        val view = "Standing_%s".format(title)
        TrackerHelper.sendView(view)
    }

    companion object {
        private const val TAG = "NBAStandingFragment"

        @JvmStatic
        fun newInstance(leagueItem: LeagueItem?, title: String?) = NBAStandingFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
                putString("com.obmemex.nowsports.TITLE", title)
            }
        }
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                3 -> HeaderViewHolder(R.layout.list_today_standing_0, parent)
                4 -> TitleViewHolder(R.layout.list_today_standing_0, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                21 -> TitleViewHolder(R.layout.list_nba_standing_0, parent)
                22 -> TitleViewHolder(R.layout.list_nba_standing_0, parent)
                2 -> NBAFixtureVH(R.layout.list_item_nba_fixture, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                else -> object : StandingViewHolder(R.layout.list_nba_standing_1, parent) {
                    override fun getLeagueItem(): LeagueItem = mLeagueItem!!
                }
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.bind(getItem(position))
        }

        override fun getItemViewType(position: Int): Int {
            val obj = getItem(position)
            // Marker rows report their own type, fixtures report 2, and all other rows, which here
            // are standings, report 1.
            return if (obj is ViewType) obj.type else if (obj is NBAFixture) 2 else 1
        }
    }
}
