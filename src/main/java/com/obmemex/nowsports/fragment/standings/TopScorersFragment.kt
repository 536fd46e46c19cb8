/*
 * Shows a league's top-scorer table, with each player's current team taken from a separate player
 * list. loadDataFromUrl starts a player request and a standing request. Every callback, success or
 * failure, stores a list and calls onDataLoaded, which draws only once mStandingList and one
 * player list are non-null. A failure stores an empty list when nothing was there before, so one
 * failed request does not block the table. isEuro and isWorld decide which player endpoint runs
 * and whether ranks are rewritten, and both need mLeagueItem set.
 */
package com.obmemex.nowsports.fragment.standings

import android.os.Bundle
import android.view.ViewGroup

import androidx.collection.ArrayMap

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.Player
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.StandingViewModel
import com.obmemex.nowsports.ui.PlayerInfoActivity
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

class TopScorersFragment : BaseMvvmFragment<StandingViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var mLeagueItem: LeagueItem? = null
    private var adapter: MyAdapter? = null
    private var mStandingList: List<Standing>? = null
    private var mEuroPlayerList: List<EuroPlayerInfo>? = null
    private var mPlayerList: List<Player>? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        mLeagueItem = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM") as LeagueItem?

        if (mLeagueItem != null) {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    private fun onDataLoaded() {
        // Renders only once standings and a player list are both present; a list whose request
        // fails with none from before counts as empty. getPlayerList fills only one of the two
        // lists for any league.
        if (mStandingList != null && (mEuroPlayerList != null || mPlayerList != null)) {
            val ret = ArrayList<Any>()
            mStandingList?.let { list ->
                if (list.isNotEmpty()) {
                    // score starts above any goal count, so the first row keeps its own rank. Rows
                    // are walked in the order they arrive. A row with fewer goals than the current
                    // lowest keeps its rank and becomes the current one; any other row copies the
                    // current rank. For example, ranks 1, 2, 3 with goals 10, 10, 8 become 1, 1,
                    // 3.
                    var score= Int.MAX_VALUE
                    var ranking= "1"
                    list.forEach {
                        // players with equal goals share the rank of the first one
                        if (!isEuro() and !isWorld()) {
                            if (it.goalScored < score){
                                score=it.goalScored
                                ranking=it.rank
                            }
                            it.rank= ranking
                        }
                        // Takes the team of the first entry with a matching playerId; return@loop
                        // leaves the run block, ending that search.
                        run loop@{
                            mEuroPlayerList?.forEach { eu ->
                                if (eu.playerId == it.playerId) {
                                    it.setNowServiceTeam(eu.team)
                                    return@loop
                                }
                            }
                        }
                        run loop@{
                            // Destructuring takes each Player's first and third components as
                            // playerId and team.
                            mPlayerList?.forEach { (playerId, _, team) ->
                                if (playerId == it.playerId) {
                                    it.setNowServiceTeam(team)
                                    return@loop
                                }
                            }
                        }
                        ret.add(it)
                    }
                }
            }

            // The type 3 header is put first only when there are rows. Otherwise a single type 102
            // row is shown, drawn with the error layout.
            if (ret.isNotEmpty()) {
                ret.add(0, ViewType(0, 3))
            } else {
                ret.add(ViewType(0, 102))
            }
            // getAdapter must have created the adapter before either response arrives.
            adapter!!.setList(ret)
            recyclerViewFactory.setRefreshing(false)
        }
    }

    /**
     * Exactly one of the three requests runs, chosen by league. The isWorld and isEuro branches
     * both fill mEuroPlayerList, and every other league fills mPlayerList.
     */
    private fun getPlayerList() {
        if (isWorld()) {
            viewModel.getWorldCupPlayerInfo {
                onSuccess {
                    mEuroPlayerList = it
                    onDataLoaded()
                }
                onError { _, _ ->
                    mEuroPlayerList = mEuroPlayerList ?: arrayListOf()
                    onDataLoaded()
                }
            }
        }else if (isEuro()) {
            viewModel.getEuroPlayerInfo {
                onSuccess {
                    mEuroPlayerList = it
                    onDataLoaded()
                }
                onError { _, _ ->
                    mEuroPlayerList = mEuroPlayerList ?: arrayListOf()
                    onDataLoaded()
                }
            }
        } else {
            viewModel.getPlayerInfo(mLeagueItem!!.leagueId) {
                onSuccess {
                    mPlayerList = it
                    onDataLoaded()
                }
                onError { _, _ ->
                    mPlayerList = mPlayerList ?: arrayListOf()
                    onDataLoaded()
                }
            }
        }
    }

    /**
     * Compares leagueId with a fixed id; mLeagueItem must be non-null here and in isWorld.
     */
    private fun isEuro(): Boolean {
        return mLeagueItem!!.leagueId == "47"
    }

    private fun isWorld(): Boolean {
        return mLeagueItem!!.leagueId == "5786887"
    }

    private fun getStandingList() {
        val param = ArrayMap<String, String>()
        param["leagueId"] = mLeagueItem!!.leagueId
        param["seasonId"] = mLeagueItem!!.seasonId
        param["standingType"] = "0"
        // The response is a list of lists, and only the first inner list is used. An empty
        // response becomes an empty standing list, so onDataLoaded can still draw.
        viewModel.getTodayScorerStandings(param) {
            onSuccess {
                mStandingList = if (it.isNotEmpty()) it[0] else arrayListOf()
                onDataLoaded()
            }
            onError { _, _ ->
                mStandingList = mStandingList ?: arrayListOf()
                onDataLoaded()
            }
        }
    }

    /**
     * start is ignored. Both requests go out together and may finish in either order, which the
     * null checks in onDataLoaded absorb.
     */
    override fun loadDataFromUrl(start: Int) {
        getPlayerList()
        getStandingList()
    }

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
        // Euro leagues send the view with two extra arguments; all others send only the name.
        if (isEuro()) {
            TrackerHelper.sendView("EURO2024_排行榜", "射手榜", null)
        } else {
            TrackerHelper.sendView("射手榜")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(leagueItem: LeagueItem?) = TopScorersFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
            }
        }
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                3 -> HeaderViewHolder(R.layout.list_item_standing_0, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                // The error row reuses MyViewHolder, whose bind does nothing for a row that is not
                // a Standing.
                102 -> MyViewHolder(R.layout.list_item_error, parent)
                else -> MyViewHolder(R.layout.list_item_standing_1, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.bind(getItem(position))
        }
    }

    class MyViewHolder(layoutId: Int, parent: ViewGroup?) : BaseViewHolder(layoutId, parent) {

        /**
         * Fills a scorer row from a Standing, showing the rank that onDataLoaded may have
         * rewritten, and opens the player's page on click.
         */
        override fun bind(bean: Any) {
            if (bean is Standing) {
                bean.run {
                    setText(R.id.rank, "$rank")
                    setText(R.id.player_name, playerShortnameChi)
                    setText(R.id.team_name, teamShortnameChi)
                    setText(R.id.played, played)
                    setText(R.id.goalScored, "$goalScored")
                    setOnClickListener {
                        PlayerInfoActivity.start(context, playerInfo)
                    }
                }
            }
        }
    }
}
