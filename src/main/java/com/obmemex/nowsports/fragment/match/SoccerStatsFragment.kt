/*
 * Shows one soccer match's goal scorers and team statistics as a scrolling list. onCreate reads
 * the fixture from the arguments that newInstance writes. Each load sends the fixture's id, status
 * and start time to MatchDetailViewModel. The result, or null on error, is turned by onFixtureItem
 * into a flat list of row objects. MyAdapter maps each row's class or type to a view holder.
 * matchStatusId is refreshed from every loaded item, so the next load sends the latest status.
 */
package com.obmemex.nowsports.fragment.match

import android.os.Bundle
import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.BarChart
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.model.KTMatchEvent
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.ui.holder.BarChartViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R
import kotlin.math.ceil
import timber.log.Timber

/**
 * 足球統計
 */
class SoccerStatsFragment : BaseMvvmFragment<MatchDetailViewModel>(),
    RecyclerViewFactory.AdapterFactory {

    /**
     * These keep their defaults if the fixture argument is missing, and loads still go ahead with
     * them.
     */
    private var fixtureId: String = ""
    private var matchStatusId: Int = 0
    private var officialStartTime: Long = 0
    // 9001 is the footer view type
    private val myAdapter by lazy { MyAdapter().apply { addViewType(9001) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes.
        val fixtureItem = getParcelable("com.obmemex.nowsports.FIXTURE_ITEM") as FixtureItem?
        if (fixtureItem != null) {
            fixtureId = fixtureItem.fixtureId
            matchStatusId = fixtureItem.matchStatusId
            officialStartTime = fixtureItem.officialStartTime
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(
            recyclerViewFactory
        ) {
            // This fragment is passed as the AdapterFactory, so the list uses the adapter that
            // getAdapter returns.
            init(this@SoccerStatsFragment)
            setBackgroundResource(R.color.recycler)
        }
    }

    /**
     * pageNo is only logged, and each call rebuilds the whole list.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        Timber.d("-83, loadDataFromUrl:%s", pageNo)
        // A failure, as in LiveEventFragment, shows the error row and clears the refresh indicator.
        viewModel.loadData(fixtureId, matchStatusId, officialStartTime) {
            onSuccess {
                onFixtureItem(it)
            }
            onError { _, _ -> onFixtureItem(null) }
        }
    }

    /**
     * The statistics block appears only when both possession values are above zero. The possession
     * bar uses team 1's value rounded up, and team 2 gets the rest: 54.2 gives 55 and 45, and
     * k2Possession is not otherwise used.
     */
    private fun onFixtureItem(item: FixtureItem?) {
        val list = mutableListOf<Any>()
        if (item != null) {
            val players = GoalPlayers(item.matchEventList, item.team1Id)
            if (players.isNotEmpty()) {
                // getItemViewType returns a ViewType's own type, and onCreateViewHolder maps 8 to
                // the title layout.
                list.add(ViewType(0, 8, "入球"))
                list.add(players)
            }
            if (item.k1Possession > 0 && item.k2Possession > 0) {
                val possession = ceil(item.k1Possession).toInt()
                list.add(ViewType(0, 8, "統計"))
                list.add(BarChart("控球", possession, 100 - possession, true))
                list.add(BarChart("射門", item.k1Shot, item.k2Shot))
                list.add(BarChart("命中", item.k1ShotOnGoal, item.k2ShotOnGoal))
                list.add(BarChart("犯規", item.k1Foul, item.k2Foul))
                list.add(BarChart("越位", item.k1Offside, item.k2Offside))
                list.add(BarChart("黃牌", item.k1YellowCard, item.k2YellowCard))
                list.add(BarChart("紅牌", item.k1RedCard, item.k2RedCard))
                list.add(BarChart("角球", item.k1Corner, item.k2Corner))
            }
            // Later loadData calls send this updated status.
            matchStatusId = item.matchStatusId
        }
        // A null item, or one with no goals and no possession, falls back to a single row that
        // MyAdapter maps to the error layout.
        if (list.isEmpty()) {
            list.add(ViewType(0, 102))
        }
        myAdapter.setList(list)
        recyclerViewFactory.setRefreshing(false)
    }

    override fun getAdapter(): BaseAdapter<*> {
        return myAdapter
    }

    /**
     * Keeps only goal, ownGoal and penalty events whose status is not "SO". A null event list
     * counts as empty.
     */
    class GoalPlayers(
        val list: List<KTMatchEvent>?,
        val team1Id: String
    ) {
        private val data = (list ?: emptyList()).filter {
            it.status != "SO" &&
                    (it.statisticType == "goal" || it.statisticType == "ownGoal" ||
                            it.statisticType == "penalty")
        }

        fun isNotEmpty(): Boolean {
            return data.isNotEmpty()
        }

        /**
         * 入球球員的球員名稱與入球時間
         */
        fun getList(isTeam1: Boolean): String {
            // Splits the events by whether their teamId equals team1Id, then merges each player's
            // times in first-seen order. For example, two goals by A at 12 and 40 give "A
            // (12,40)". Players sharing a short name are merged, and no goals gives an empty
            // string.
            return data
                .filter { (it.teamId == team1Id) == isTeam1 }
                .groupBy { it.playerShortnameChi }
                .map { (key, value) ->
                    val times = value.joinToString(",") { item -> item.statisticTime }
                    "$key ($times)"
                }
                .joinToString("\n")
                .trim()
        }
    }

    class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                9001 -> FooterViewHolder(R.layout.list_item_footer, parent)
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                2 -> MyViewHolder(R.layout.list_item_goal_players, parent)
                else -> BarChartViewHolder(R.layout.list_item_barchart_1, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.bind(getItem(position))
        }

        /**
         * Rows that are neither ViewType nor GoalPlayers, which here are the BarChart rows, get 1
         * and fall to the bar chart holder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (val item = getItem(position)) {
                is ViewType -> item.type
                is GoalPlayers -> 2
                else -> 1
            }
        }
    }

    class MyViewHolder(
        resource: Int,
        parent: ViewGroup
    ) : BaseViewHolder(resource, parent) {

        /**
         * Team 1's scorers go into player1 and the other team's into player2. Other objects are
         * ignored.
         */
        override fun bind(obj: Any) {
            if (obj is GoalPlayers) {
                setText(R.id.player1, obj.getList(true))
                setText(R.id.player2, obj.getList(false))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(fixtureItem: FixtureItem): SoccerStatsFragment {
            val fragment = SoccerStatsFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem)
            fragment.arguments = args
            return fragment
        }
    }
}
