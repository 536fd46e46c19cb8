/*
 * Shows one league's fixtures and group standings in a single list. onActivityCreated reads the
 * league item and title from the arguments, and sets up the recycler only when a league item is
 * present. loadDataFromUrl then sends two requests, and each response stores its own list and
 * calls onCompleted. onCompleted rebuilds the whole row list from whichever lists have arrived, so
 * the two responses can come back in either order. MyAdapter maps each row object to a holder by
 * view type.
 */
package com.obmemex.nowsports.fragment.standings

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup

import androidx.collection.ArrayMap

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.StandingViewModel
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FixtureViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.StandingViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import java.util.Collections
import java.util.Comparator

import kotlin.jvm.JvmStatic

class UCLStandingFragment : BaseMvvmFragment<StandingViewModel>(), RecyclerViewFactory.AdapterFactory {
    private var title: String = ""
    private var adapter: MyAdapter? = null
    var mLeagueItem: LeagueItem? = null
    private var mStandingType: String? = null
    private var mStandingList: List<Standing>? = null
    private var mFixtureList: List<FixtureItem>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These keys must match the ones written in newInstance.
        mLeagueItem = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM")
        title = getArguments("com.obmemex.nowsports.TITLE", "")
        mStandingType = "0"
        // The recycler is set up only when a league item exists, so the later `mLeagueItem!!` uses
        // in loading and in the adapter rely on this guard.
        mLeagueItem?.let {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    override fun loadDataFromUrl(pageNo: Int) {
        loadFixtureList()
        loadTodayStandings()
    }


    private fun loadFixtureList() {
        // Without both dates there is no fixture request, and onCompleted is then driven only by
        // the standings response.
        if (mLeagueItem?.fromDate == null || mLeagueItem?.toDate == null) return
        val map: ArrayMap<String, String> = ArrayMap()
        map["leagueId"] = mLeagueItem!!.leagueId
        map["fromDate"] = mLeagueItem!!.fromDate
        map["toDate"] = mLeagueItem!!.toDate
        viewModel.getFixtureList(map) {
            onSuccess {
                // latest start time first
                Collections.sort(it) { o1: FixtureItem, o2: FixtureItem ->
                    o2.officialStartTime.compareTo(o1.officialStartTime)
                }
                mFixtureList = it
            }
            // This runs on success or failure, so standings that arrived earlier are still shown
            // after a failed fixture request.
            onComplete {
                onCompleted()
            }
        }
    }

    /**
     * Only the first list of the response is used. An empty response neither stores anything nor
     * refreshes the list.
     */
    private fun loadTodayStandings() {
        val map: ArrayMap<String, String> = ArrayMap()
        map["leagueId"] = mLeagueItem!!.leagueId
        map["seasonId"] = mLeagueItem!!.seasonId
        map["standingType"] = "0"
        viewModel.getTodayStandings(map) {
            onSuccess {
                if (it.isNotEmpty()) {
                    val standings = it[0]
                    // The list object is stored before it is sorted. Sorting it in place also
                    // orders mStandingList by groupId, which keeps each group's rows together.
                    mStandingList = standings
                    Collections.sort(standings, Comparator.comparingInt { o: Standing -> o.groupId })
                    onCompleted()
                }
            }
        }
    }

    /**
     * The list is built from scratch on every call. Fixture rows come first, then standings rows,
     * and an empty-state row is used when there is neither.
     */
    private fun onCompleted() {
        val list: MutableList<Any> = ArrayList()
        var levelName = ""
        var startTime: Long = 0
        // Fixtures are already sorted newest first, so a title goes in front of the first fixture
        // of each run. For example, two fixtures at different times but with the same level name
        // share one title.
        mFixtureList?.forEach {
            // a title row is added only when both the start time and the level change
            if (it.officialStartTime != startTime && !TextUtils.equals(it.levelNameChi, levelName)) {
                startTime = it.officialStartTime
                levelName = it.levelNameChi ?: ""
                val name = (it.levelNameChi ?: "").trim { c -> c <= ' ' }
                    .replace("\n", "")
                list.add(ViewType(0, 8, name))
            }
            list.add(it)
        }
        if(mStandingList!=null) {
            var groupName: String? = ""
            var i = 0
            mStandingList!!.forEach {
                // Rows with a null rank or a rank of "0" are left out of the list.
                if (it.rank != null && it.rank != "0") {
                    // Each new group name starts with a title row and a type 4 row, both built
                    // from the standing's title. A standing that repeats the previous group name
                    // gets neither.
                    if (it.groupName != groupName) {
                        if (isWorld()) {
                            // ads before the first and second groups
                            when (i) {
                                0 -> list.add(ViewType(0, 31, AdItem.WORLD_TOP_BANNER))
                                1 -> list.add(ViewType(0, 32, AdItem.WORLD_1ST_CELL))
                                else -> {}
                            }
                        }
                        // i counts groups. With groups A, B and C in the World league, a banner
                        // goes before A, a cell ad before B and nothing before C.
                        i++
                        list.add(ViewType(0, 8, it.title))
                        list.add(ViewType(0, 4, it.title))
                        groupName = it.groupName
                    }
                    list.add(it)
                }
            }
        }
        if (list.isEmpty()) {
            list.add(ViewType(0, 102))
        }
        // This assumes getAdapter has already created the adapter.
        adapter!!.setList(list)
        recyclerViewFactory.setRefreshing(false)
    }

    override fun getAdapter(): BaseAdapter<*>? {
        if (adapter == null) {
            adapter = MyAdapter()
            // The footer type registered here is handled by the 9001 case in onCreateViewHolder.
            adapter!!.addViewType(9001)
        }
        return adapter
    }

    override fun onVisible() {
        trackView()
    }


    private fun trackView() {
        // The Euro screen name is used only when the league id matches the one checked in isEuro.
        // Every other league uses the standing screen name.
        if (isEuro()) {
            TrackerHelper.sendView("EURO2024_排行榜", title, null)
        } else {
            TrackerHelper.sendView("Standing_%s", title, null)
        }
    }

    private fun isEuro(): Boolean {
        return mLeagueItem?.leagueId == "47"
    }

    private fun isWorld(): Boolean {
        return mLeagueItem?.leagueId == "5786887"
    }

    /**
     * View types come from getItemViewType. ViewType rows carry their own type, fixtures use 2,
     * and anything else, such as a Standing, gets 1, which falls to the standing holder.
     */
    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                4 -> TitleViewHolder(R.layout.list_today_standing_0, parent)
                // This fixture holder returns false from isMatchCenter.
                2 -> object : FixtureViewHolder(R.layout.list_item_match_center, parent) {
                    override fun isMatchCenter(): Boolean {
                        return false
                    }
                }
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                3 -> HeaderViewHolder(R.layout.list_today_standing_0, parent)
                31, 32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                else -> object : StandingViewHolder(R.layout.list_today_standing_1, parent, mLeagueItem!!.leagueId) {
                    override fun getLeagueItem(): LeagueItem {
                        return mLeagueItem!!
                    }
                }
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.bind(getItem(position))
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when (item) {
                is ViewType -> item.type
                is FixtureItem -> 2
                else -> 1
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(leagueItem: LeagueItem?, title: String?): UCLStandingFragment {
            val fragment = UCLStandingFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
            args.putString("com.obmemex.nowsports.TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }
}
