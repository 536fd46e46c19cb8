/*
 * Shows one team's upcoming and past basketball fixtures as a single list: upcoming games first,
 * then past results. onCreate reads the team id from the arguments and looks up the season.
 * loadDataFromUrl then fires two fixture requests at once, one for the past 24 months and one for
 * the next month. Each reply fills its own field and calls onDataLoaded, which rebuilds the whole
 * adapter list. MyAdapter picks each row's layout from the header markers and from futureCount,
 * and MyViewHolder fills in each fixture row from the tracked team's side of the match.
 */
package com.obmemex.nowsports.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.Result
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator

class NBAStatsFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {

    /**
     * Filled by loadTeamProfile; only seasonId is sent with the fixture requests.
     */
    private var leagueId: String? = null
    private var seasonId: String? = null
    var teamId: String? = null
    /**
     * Both stay null until their request succeeds, and a failure leaves them null. onDataLoaded
     * then leaves out that section and its title.
     */
    private var pastItem: List<NBAFixture>? = null
    private var futureItem: List<NBAFixture>? = null
    private var adapter: MyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same key that newInstance writes the CustomInfo under.
        val info = getParcelable("com.obmemex.nowsports.CUSTOM_INFO") as CustomInfo?
        if (info != null) {
            teamId = info.teamId
            // Has to run after teamId is set, because it matches fixtures against it.
            loadTeamProfile()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    private fun loadTeamProfile() {
        // break leaves only the inner loop, so the outer loop keeps scanning teams and a later
        // matching entry overwrites the ids; the last match wins.
        for (team in Settings.getInstance().teamList) {
            for (fixture in team.list) {
                if (fixture.teamId == teamId) {
                    if (fixture != null) {
                        leagueId = fixture.leagueId
                        seasonId = fixture.seasonId
                    }
                    break
                }
            }
        }
    }

    /**
     * Reading this property starts the past request and yields Unit; loadDataFromUrl reads it only
     * for that side effect.
     */
    private val pastFixtureList: Unit
        get() {
            // Past window runs from 24 months ago up to yesterday (toDate is the first day left
            // out), so today's games fall only in the upcoming window.
            val cal: Calendar = Calendar.getInstance()
            val today: String = sDF.format(cal.time)
            val cal1: Calendar = Calendar.getInstance()
            cal1.add(Calendar.MONTH, -24)
            val lastMonth: String = sDF.format(cal1.time)
            getBasketballFixtureList(lastMonth, today, false)
        }

    private val futureFixtureList: Unit
        get() {
            val cal: Calendar = Calendar.getInstance()
            val today: String = sDF.format(cal.time)
            // Upcoming window runs from today to the same day one month ahead, in the shared
            // yyyyMMdd form.
            cal.add(Calendar.MONTH, 1)
            val nextMonth: String = sDF.format(cal.time)
            getBasketballFixtureList(today, nextMonth, true)
        }

    private fun getBasketballFixtureList(fromDate: String, toDate: String, future: Boolean) {
        val params: ArrayMap<String, String> = ArrayMap<String, String>()
        // A missing team or season id is sent as an empty string rather than left out.
        params.put("teamId", teamId ?: "")
        params.put("seasonId", seasonId ?: "")
        params.put("fromDate", fromDate)
        params.put("toDate", toDate)
        viewModel.getBasketballFixtureList(params) {
            onSuccess {
                // The future flag decides which list the reply fills, so the two requests never
                // overwrite each other.
                if (future) futureItem = it else pastItem = it
                onDataLoaded()
            }
            // A failure still rebuilds the list, so the refresh indicator stops and any section
            // that did load still shows.
            onError { _, _ -> onDataLoaded() }
        }
    }

    /**
     * Runs after each of the two responses or failures, in whichever order they arrive, and
     * rebuilds the whole list from what has arrived so far; the upcoming section always comes
     * before the past section.
     */
    private fun onDataLoaded() {
        val items: MutableList<Any?> = ArrayList<Any?>()
        if (futureItem != null) {
            // Upcoming fixtures are ordered by ascending matchDate, so the nearest game comes
            // first.
            Collections.sort(futureItem, Comparator.comparingLong { obj: NBAFixture -> obj.matchDate })
            // one extra row for the section title
            adapter!!.setFutureCount(futureItem!!.size + 1)
            items.add(ViewType(0, 21, "未來賽程"))
            items.addAll(futureItem!!)
        }

        if (pastItem != null) {
            // Past fixtures are ordered by descending matchDate, so the latest result comes first.
            Collections.sort(pastItem!!,
                    Comparator<NBAFixture> { l: NBAFixture, r: NBAFixture -> r.matchDate.compareTo(l.matchDate) })
            items.add(ViewType(0, 22, "球隊往績"))
            items.addAll(pastItem!!)
        }

        // adapter!! requires that getAdapter has already created the adapter; otherwise this
        // throws.
        adapter!!.setList(items)
        recyclerViewFactory.setRefreshing(false)
    }

    override fun getAdapter(): BaseAdapter<*>? {
        if (adapter == null) {
            adapter = MyAdapter()
            // Registers 9001, which onCreateViewHolder maps to the footer holder.
            adapter!!.addViewType(9001)
        }
        return adapter
    }

    /**
     * pageNo is ignored; every load refetches both windows, and their replies may arrive in either
     * order.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        pastFixtureList
        futureFixtureList
    }

    override fun onVisible() {
        super.onVisible()
        // The banner and the view tracking only run when the host is TeamInfoActivity. The event
        // name is the label with a "Custom_" prefix.
        if (activity is TeamInfoActivity) {
            (activity as TeamInfoActivity).loadBottomBanner("球隊近況")
            val s: String = String.format("Custom_%s", "球隊近況")
            TrackerHelper.sendView(s, "", null)
        }
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {
        /**
         * Number of leading positions, title included, that get the upcoming layout.
         */
        private var futureCount = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Row types 2 and 1 come from getItemViewType, 21 and 22 from the section titles, and
            // 9001 from the registered footer. Both fixture holders read teamId from the enclosing
            // fragment.
            return when (viewType) {
                // upcoming fixture row
                2 -> object : MyViewHolder(R.layout.list_item_nba_future, parent) {
                    override fun getTeamId(): String? {
                        return teamId
                    }
                }
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer, parent)
                21 -> HeaderViewHolder(R.layout.list_title_nba_future, parent)
                22 -> HeaderViewHolder(R.layout.list_title_nba_post, parent)
                // past result row
                else -> object : MyViewHolder(R.layout.list_item_nba_post, parent) {
                    override fun getTeamId(): String? {
                        return teamId
                    }
                }
            }
        }

        fun setFutureCount(futureCount: Int) {
            this.futureCount = futureCount
        }

        override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val item = getItem(position)
            viewHolder.bind(item)
        }

        override fun getItemViewType(position: Int): Int {
            val item: Any? = getItem(position)
            return if (item is ViewType) {
                item.type
            } else {
                // Following the example above, positions 1 to 3 get type 2. The past title at
                // position 4 returns its own type 22, and every later fixture gets type 1, which
                // falls to the past layout.
                if (position < futureCount) 2 else 1
            }
        }
    }

    abstract class MyViewHolder(res: Int, parent: ViewGroup?) : BaseViewHolder(res, parent) {
        private val matchScore: TextView?
        override fun bind(item: Any) {
            if (item is NBAFixture) {
                setText(R.id.league_name, item.levelNameChi)
                setText(R.id.match_date, item.dateString)
                setText(R.id.match_time, item.officialStartTime)
                // If the tracked team is team1, the row shows the first side marker with team2 as
                // the opponent. Otherwise it shows the other marker with team1.
                if (getTeamId() == item.team1Id) {
                    setText(R.id.status_name, "主")
                    setText(R.id.team_name, item.team2ShortnameChi)
                } else {
                    setText(R.id.status_name, "客")
                    setText(R.id.team_name, item.team1ShortnameChi)
                }
                val result: Result? = item.result
                // Only layouts that contain match_score get the score text and result icon.
                if (matchScore != null) {
                    setText(R.id.match_score, item.matchScore)
                    // The result is read from team1's side. WIN with the tracked team as team1, or
                    // LOST with it as team2, shows the win icon. The reverse pairings show the
                    // lose icon, and anything else clears the icon.
                    if (result === Result.DRAW) {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_draw, 0)
                    } else if (result === Result.WIN && item.team1Id == getTeamId()) {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_win, 0)
                    } else if (result === Result.LOST && item.team2Id == getTeamId()) {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_win, 0)
                    } else if (result === Result.WIN && item.team2Id == getTeamId()) {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_lose, 0)
                    } else if (result === Result.LOST && item.team1Id == getTeamId()) {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_lose, 0)
                    } else {
                        matchScore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
        }

        abstract fun getTeamId(): String?

        init {
            // Looked up once per holder, so bind can test for the view without searching again.
            matchScore = findViewById(R.id.match_score) as TextView?
        }
    }

    companion object {
        /**
         * One shared formatter renders dates as eight digits (year, month, day) for both request
         * windows.
         */
        @SuppressLint("SimpleDateFormat")
        private val sDF: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
        /**
         * The info goes into the arguments, where onCreate reads it back; a null info leaves
         * teamId unset and skips the season lookup.
         */
        fun newInstance(info: CustomInfo?): NBAStatsFragment {
            val fragment = NBAStatsFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.CUSTOM_INFO", info)
            fragment.arguments = args
            return fragment
        }
    }
}
