/*
 * Shows a team's season record, home and away performance, recent results and upcoming fixtures in
 * one mixed list. onCreate resolves the team, league and season ids from the arguments; when
 * league or season is missing, it falls back to the team list cached in Settings. loadDataFromUrl
 * fetches recent fixtures and, if that succeeds, fetches future fixtures next; onDataLoaded then
 * flattens the section markers and both lists into the adapter. MyAdapter picks a holder from each
 * item's view type, and several holders read the fragment's id fields when they are used, not when
 * they are created.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.match.MatchFixture
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FixtureHistoryVH
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.TeamHistoryVH
import com.obmemex.nowsports.ui.holder.TeamStandingVH
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R

class TeamStatsFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {
    private var adapter: MyAdapter? = null
    private var teamId: String? = null
    private var leagueId: String? = null
    private var seasonId: String? = null

    /**
     * These hold the last successful responses; if a later request fails, the old values are kept
     * and shown again.
     */
    private var recentItem: List<MatchFixture>? = null
    private var futureItem: List<FixtureItem>? = null

    companion object {
        fun newInstance(info: CustomInfo?, leagueItem: LeagueItem?): TeamStatsFragment {
            val fragment = TeamStatsFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.CUSTOM_INFO",info)
            args.putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
            fragment.arguments =args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val item = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM") as LeagueItem?
        item?.run {
            // Inside run, leagueId and seasonId resolve to the LeagueItem's properties and are
            // copied into the fragment's fields.
            this@TeamStatsFragment.leagueId = leagueId
            this@TeamStatsFragment.seasonId = seasonId
        }

        val customInfo = getParcelable("com.obmemex.nowsports.CUSTOM_INFO") as CustomInfo?
        customInfo?.run{
            this@TeamStatsFragment.teamId = teamId

            // The fallback runs only when the league argument did not supply both ids.
            if (this@TeamStatsFragment.leagueId == null || this@TeamStatsFragment.seasonId== null) {
                loadTeamProfile()
            }
        }

        // This is sent once per fragment creation, not on every onVisible.
        val viewName = String.format("Match_%s", "球隊近況")
        TrackerHelper.sendView(viewName, "", null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    private fun loadTeamProfile() {
        val teamInfoList = Settings.getInstance(context).teamList

        // A null cached list makes the !! throw; an empty list leaves the ids as they are.
        if (teamInfoList!!.isNotEmpty()) {
            var teamInfo: TeamInfo? = null
            for (i in teamInfoList) {
                for (info in i.list) {
                    if (info.teamId == teamId) {
                        teamInfo = info
                        // break leaves only the inner loop, so if the same teamId appears in
                        // several groups, the last match wins.
                        break
                    }
                }
            }

            teamInfo?.run{
                this@TeamStatsFragment.leagueId = this.leagueId
                this@TeamStatsFragment.seasonId = this.seasonId
            }
        }
    }

    private fun onDataLoaded() {
        val list = ArrayList<Any>()

        // The two stat sections are always present; their second arguments, 21 and 22, match the
        // TeamHistoryVH and TeamStandingVH branches in onCreateViewHolder.
        list.add(ViewType(0, 21, "本季成績"))
        list.add(ViewType(0, 22, "主客表現"))

        // Each fixture section gets its header only when its list is non-null. For example, 3
        // recent fixtures and no future list give 2 + 1 + 3 = 6 items.
        recentItem?.run{
            list.add(ViewType(0, 23, "球隊往績"))
            list.addAll(this)
        }

        futureItem?.run{
            list.add(ViewType(0, 24, "未來賽程"))
            list.addAll(this)
        }

        // This assumes getAdapter already created the adapter.
        adapter!!.setList(list)


        recyclerViewFactory.setRefreshing(false)
    }

    override fun getAdapter(): BaseAdapter<*> {
        if (adapter == null) {
            adapter = MyAdapter()
            // 9001 is the type that onCreateViewHolder maps to FooterViewHolder.
            adapter!!.addViewType(9001)
        }

        return adapter!!
    }

    override fun loadDataFromUrl(pageNo: Int) {

        // A null teamId is sent as an empty string.
        viewModel.getRecentFixtureList(teamId ?: "", block = {
            var chained = false
            onSuccess {
                // The flag makes the outer onComplete skip onDataLoaded, because the chained
                // request's onComplete builds the list instead; this relies on onSuccess running
                // before onComplete.
                chained = true
                recentItem = it
                viewModel.getFutureFixtureList(teamId ?: "", block = {
                    onSuccess {
                        futureItem = it
                    }
                    onComplete {
                        onDataLoaded()

                    }
                })

            }
            onComplete {
                if (!chained) {
                    // This is reached when the recent request did not succeed, so the list is
                    // built from whatever recentItem and futureItem already hold.
                    onDataLoaded()
                }
            }
        })
    }


    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder: BaseViewHolder = when (viewType) {
                // Recent MatchFixture items (type 2) use the first fixture layout; any other type
                // falls through to the second layout below.
                2 -> object : FixtureHistoryVH(R.layout.list_item_fixture_1, parent) {

                    override fun getTeamId(): String {
                        return this@TeamStatsFragment.teamId ?: ""
                    }
                }

                21 -> object : TeamHistoryVH(R.layout.list_item_season_1, parent) {

                    override val soccerId: String get() {
                        // A null id is formatted as the text "null", so teamId "12" with no
                        // leagueId gives "12_null".
                        return String.format("%s_%s", this@TeamStatsFragment.teamId, this@TeamStatsFragment.leagueId)
                    }
                }

                22 -> object : TeamStandingVH(R.layout.list_item_performance_1, parent) {
                    override val teamId: String get() {
                        // Each getter is read when used, so ids filled in by loadTeamProfile after
                        // the holder is created are still picked up; a null id becomes "".
                        return this@TeamStatsFragment.teamId.let { it ?: "" }
                    }

                    override val leagueId: String get() {
                        return this@TeamStatsFragment.leagueId.let { it ?: "" }
                    }

                    override val seasonId: String get() {
                        return this@TeamStatsFragment.seasonId.let { it ?: "" }
                    }
                }

                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)

                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                23 -> HeaderViewHolder(R.layout.list_item_recent_1, parent)
                24 -> HeaderViewHolder(R.layout.list_item_future_1, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer, parent)
                else -> object : FixtureHistoryVH(R.layout.list_item_fixture_2, parent) {

                    override fun getTeamId(): String {
                        return this@TeamStatsFragment.teamId ?: ""
                    }
                }
            }
            return viewHolder
        }


        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The base class runs its own binding before the holder receives the item at this
            // position.
            holder.bind(getItem(position))
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // ViewType markers carry their own type, MatchFixture items map to 2, and anything
            // else, such as FixtureItem, maps to 1, which is handled by the else branch of
            // onCreateViewHolder.
            return when (item) {
                is ViewType -> {
                    item.type
                }

                is MatchFixture -> {
                    2
                }

                else -> {
                    1
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()

        // The banner is loaded only when the host is TeamInfoActivity.
        if (activity is TeamInfoActivity) {
            val teamActivity = activity as TeamInfoActivity
            teamActivity.loadBottomBanner("球隊近況")
        }
    }
}
