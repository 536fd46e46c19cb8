/*
 * Shows the detail screen for one NBA match: a header with logos, like buttons and per-quarter
 * scores, a leaders panel for points and rebounds, and a list of player statistics for one team.
 * The screen starts either from a full fixture passed in the intent, which is drawn at once, or
 * from a bare fixture id, in which case the fixture is fetched first and drawn when it arrives.
 * Every load goes through loadDataFromUrl, which sends two view-model requests, one for the
 * fixture and one for player statistics. The fixture and the tab-chosen teamId are shared state
 * read by these callbacks, and onDataLoaded filters the list by teamId.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.NBAFixture
import com.obmemex.nowsports.data.model.PlayerStatistic
import com.obmemex.nowsports.mvvm.viewmodel.NBAFixtureViewModel
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.widget.LikeButton
import com.obmemex.nowsports.ui.widget.TabBar
import com.obmemex.nowsports.util.ActivityUtils
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.TrackerHelper
import com.obmemex.nowsports.util.UI

import euro.pccw.view.R

import kotlin.jvm.JvmStatic

class NBAFixtureActivity : BaseMvvmActivity<NBAFixtureViewModel>() {

    /**
     * Null until the intent supplies it or a fetch succeeds; the tab listener and initView
     * dereference it with !!, so they must only run after it is set.
     */
    private var fixture: NBAFixture? = null
    /**
     * Falls back to an empty string when the intent has no id, and the requests are then sent with
     * that empty id.
     */
    private var fixtureId: String? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var adapter: MyAdapter? = null
    /**
     * Null until a tab is clicked; onDataLoaded lists only players whose teamId equals this value.
     */
    private var teamId: String? = null
    private var progressBar: View? = null
    /**
     * setupTabs runs after every successful fixture fetch, so this flag makes sure the two tabs
     * and their listener are added only once.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nba_fixture)

        adapter = MyAdapter()
        // Registers view type 3, which MyAdapter.onCreateViewHolder maps to a HeaderViewHolder.
        adapter!!.addViewType(3)

        progressBar = findViewById(R.id.progressBar)

        setupActionBar("")

        // Must come after the adapter is created, because setupRecyclerView attaches that adapter
        // to the RecyclerView.
        setupRecyclerView()

        // With a fixture, the header is drawn immediately; without one, only the id is known and
        // the header waits for loadFixtureByFixtureId's success callback.
        fixture = getParcelableExtra(EXTRA_FIXTURE_ITEM) as NBAFixture?

        if (fixture != null) {
            fixtureId = fixture!!.fixtureId
            setupTabs()
            initView()
        } else {
            fixtureId = intent.getStringExtra(EXTRA_FIXTURE_ID) ?: ""
            loadDataFromUrl()
        }
    }

    override fun onResume() {
        super.onResume()
        // Always produces the screen name "Match_NBA_Stats".
        val view = String.format("Match_%s", "NBA_Stats")
        TrackerHelper.sendView(view)
    }

    private fun setupTabs() {
        if (isFirst) {
            isFirst = false

            val tabs = findViewById<TabBar>(R.id.tabs)
            tabs.addTab("主隊")
            tabs.addTab("客隊")
            // The tab label decides the team: the home label selects team1Id, and any other label
            // selects team2Id. The progress bar shown here is hidden only in loadPlayerStatistic's
            // onComplete.
            tabs.setOnTabClickListener { t ->
                teamId = if ("主隊" == t) {
                    fixture!!.team1Id
                } else {
                    fixture!!.team2Id
                }
                progressBar!!.visibility = View.VISIBLE
                loadDataFromUrl()
            }
            tabs.setSelectedTab(0)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // A pull to refresh reloads both the fixture and the statistics using the current
        // fixtureId and teamId.
        swipeRefreshLayout?.setOnRefreshListener { loadDataFromUrl() }
    }

    private fun initView() {
        // This guard allows the method to be called safely before any fixture exists.
        if (fixture == null) {
            return
        }

        val teamLogo1 = findViewById<ImageView>(R.id.team_logo1)
        val teamLogo2 = findViewById<ImageView>(R.id.team_logo2)
        ImageLoader.with(this)
                .load(fixture!!.team1Logo)
                .error(R.drawable.icon_team)
                .into(teamLogo1)
        ImageLoader.with(this)
                .load(fixture!!.team2Logo)
                .error(R.drawable.icon_team)
                .into(teamLogo2)

        // Both buttons get the same fixtureId, and "H" and "A" tell home and away apart.
        val likeButton1 = findViewById<LikeButton>(R.id.link_button1)
        likeButton1.setCount(fixture!!.homeTeamLikeCount)
        likeButton1.setLikeTeam(fixture!!.fixtureId, "H")

        val likeButton2 = findViewById<LikeButton>(R.id.link_button2)
        likeButton2.setCount(fixture!!.awayTeamLikeCount)
        likeButton2.setLikeTeam(fixture!!.fixtureId, "A")

        UI.from(this)
                .setText(R.id.score, fixture!!.matchScore)
                .setText(R.id.match_status, fixture!!.matchStatus)
                .setText(R.id.league_title, "NBA")
                .setText(R.id.team_name1, fixture!!.team1FullnameChi)
                .setText(R.id.team_name2, fixture!!.team2FullnameChi)

        // A second pair of logos for the quarter score table; unlike the header logos, these have
        // no error fallback.
        val teamLogo1b = findViewById<ImageView>(R.id.team1_logo)
        val teamLogo2b = findViewById<ImageView>(R.id.team2_logo)
        ImageLoader.with(this)
                .load(fixture!!.team1Logo)
                .into(teamLogo1b)
        ImageLoader.with(this)
                .load(fixture!!.team2Logo)
                .into(teamLogo2b)

        // Columns t1 to t4 hold the four quarter scores, and t5 holds the first extra section
        // score.
        UI.from(this)
                .setText(R.id.team1_name, fixture!!.team1FullnameChi)
                .setText(R.id.team1_t1, fixture!!.t1Section1Score)
                .setText(R.id.team1_t2, fixture!!.t1Section2Score)
                .setText(R.id.team1_t3, fixture!!.t1Section3Score)
                .setText(R.id.team1_t4, fixture!!.t1Section4Score)
                .setText(R.id.team1_t5, fixture!!.t1ExtSection1Score)
                .setText(R.id.team1_score, fixture!!.t1Score)

        UI.from(this)
                .setText(R.id.team2_name, fixture!!.team2FullnameChi)
                .setText(R.id.team2_t1, fixture!!.t2Section1Score)
                .setText(R.id.team2_t2, fixture!!.t2Section2Score)
                .setText(R.id.team2_t3, fixture!!.t2Section3Score)
                .setText(R.id.team2_t4, fixture!!.t2Section4Score)
                .setText(R.id.team2_t5, fixture!!.t2ExtSection1Score)
                .setText(R.id.team2_score, fixture!!.t2Score)

        // The extra section column is shown in both rows only when extSection is non-null;
        // otherwise the label and both t5 cells are set to GONE.
        if (fixture!!.extSection != null) {
            UI.from(this)
                    .setText(R.id.ext_section, fixture!!.extSection)
                    .setVisibility(R.id.ext_section, View.VISIBLE)
                    .setVisibility(R.id.team1_t5, View.VISIBLE)
                    .setVisibility(R.id.team2_t5, View.VISIBLE)
        } else {
            UI.from(this)
                    .setVisibility(R.id.ext_section, View.GONE)
                    .setVisibility(R.id.team1_t5, View.GONE)
                    .setVisibility(R.id.team2_t5, View.GONE)
        }
    }

    /**
     * The two requests are sent one after the other, but this code does not fix the order in which
     * their callbacks arrive.
     */
    private fun loadDataFromUrl() {
        loadFixtureByFixtureId()
        loadPlayerStatistic()
    }

    /**
     * Makes two passes over the list. The first pass finds the highest points and rebounds across
     * players of both teams and collects the players of the selected team. The second pass lists
     * every player who ties a maximum, one name per line. For example, points 30, 25 and 30 give
     * 30分 with two names. Because both maxima start at 0, if every value is 0 all players are
     * listed as leaders.
     */
    private fun onDataLoaded(playerStatistics: List<PlayerStatistic>?) {
        val selected = ArrayList<PlayerStatistic>()
        if (playerStatistics != null && playerStatistics.isNotEmpty()) {
            var point = 0
            var rbs = 0
            val pointPlayer = StringBuilder()
            val rbsPlayer = StringBuilder()
            playerStatistics.forEach { ps ->
                if (ps.totalRBS > rbs) rbs = ps.totalRBS
                if (ps.totalPoint > point) point = ps.totalPoint
                if (ps.teamId == teamId) {
                    selected.add(ps)
                }
            }
            playerStatistics.forEach { ps ->
                if (ps.totalRBS == rbs) {
                    if (rbsPlayer.isNotEmpty()) rbsPlayer.append("\n")
                    rbsPlayer.append(ps.playerFullnameChi)
                }
                if (ps.totalPoint == point) {
                    if (pointPlayer.isNotEmpty()) pointPlayer.append("\n")
                    pointPlayer.append(ps.playerFullnameChi)
                }
            }
            UI.from(this)
                    .setText(R.id.total_point_players, pointPlayer)
                    .setText(R.id.total_point, String.format("%s分", point))
                    .setText(R.id.total_rbs_players, rbsPlayer)
                    .setText(R.id.total_rbs, String.format("%s個", rbs))
            adapter!!.setList(selected)
            findViewById<View>(R.id.list_item_nba_best_player)?.visibility = View.VISIBLE
            findViewById<View>(R.id.list_item_nba_statistics)?.visibility = View.VISIBLE
        } else {
            // A null or empty result clears the list and hides both the leaders panel and the
            // statistics panel.
            adapter!!.setList(null)
            findViewById<View>(R.id.list_item_nba_best_player)?.visibility =  View.GONE
            findViewById<View>(R.id.list_item_nba_statistics)?.visibility = View.GONE
        }
    }

    private fun loadPlayerStatistic() {
        // Only this request clears the progress bar and the refresh spinner, and it does so in
        // onComplete, so both are cleared whether or not the request succeeds.
        viewModel.getBasketballPlayerStatistic(fixtureId ?: "") {
            onSuccess(this@NBAFixtureActivity::onDataLoaded)
            onComplete {
                progressBar!!.visibility = View.GONE
                swipeRefreshLayout!!.isRefreshing = false
            }
        }
    }

    private fun loadFixtureByFixtureId() {
        viewModel.getBasketballFixtureByFixtureId(fixtureId ?: "") {
            // Each success replaces the shared fixture and redraws the header. setupTabs does
            // nothing after its first run.
            onSuccess {
                fixture = it
                setupTabs()
                initView()
            }
        }
    }

    class MyAdapter : BaseAdapter<BaseViewHolder>() {

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Type 3 is the header, type 7 is an empty placeholder, and every other type is a
            // player row.
            return when (viewType) {
                3 -> HeaderViewHolder(R.layout.list_item_nba_3, parent)
                7 -> HeaderViewHolder(R.layout.list_item_empty, parent)
                else -> MyViewHolder(R.layout.list_item_nba_4, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // MyViewHolder ignores items that are not PlayerStatistic, so the header and
            // placeholder types get whatever their own holders do with the item.
            holder.bind(getItem(position))
        }
    }

    class MyViewHolder(@LayoutRes resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {

        override fun bind(item: Any) {
            if (item is PlayerStatistic) {
                val ps = item
                setText(R.id.team_name, ps.playerFullnameChi)
                // Concatenating with an empty string turns the numeric totals into text before
                // they are passed to setText.
                setText(R.id.total_point, "" + ps.totalPoint)
                setText(R.id.total_rbs, "" + ps.totalRBS)
                setText(R.id.assist, ps.assist)
                setText(R.id.three_point, ps.threePoint)
                setText(R.id.free_throw, ps.freeThrow)
                setText(R.id.foul, ps.foul)
            }
        }
    }

    companion object {
        /**
         * The intent carries only one of these two keys, and the chosen key decides which branch
         * onCreate takes.
         */
        private const val EXTRA_FIXTURE_ITEM = "com.obmemex.nowsports.FIXTURE_ITEM"
        private const val EXTRA_FIXTURE_ID = "com.obmemex.nowsports.FIXTURE_ID"

        /**
         * Passing the whole fixture lets onCreate draw the header without waiting for a fetch.
         */
        @JvmStatic
        fun start(@NonNull context: Context, fixture: NBAFixture?) {
            val intent = Intent(context, NBAFixtureActivity::class.java)
            intent.putExtra(EXTRA_FIXTURE_ITEM, fixture)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(@NonNull context: Context, fixtureId: String?) {
            val intent = Intent(context, NBAFixtureActivity::class.java)
            intent.putExtra(EXTRA_FIXTURE_ID, fixtureId)
            context.startActivity(intent)
        }

        /**
         * Opens the screen from an app widget using only an id. FLAG_ACTIVITY_NEW_TASK is required
         * when the context is not an Activity. If the top activity is a match, news or NBA detail
         * screen, it is first passed to ActivityUtils.removeActivity.
         */
        @JvmStatic
        fun startForAppWidget(@NonNull context: Context, fixtureId: String?) {
            val intent = Intent(context, NBAFixtureActivity::class.java)
            intent.putExtra(EXTRA_FIXTURE_ID, fixtureId) // 不用 fixture

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is MatchCenterActivity ||
                topActivity is NewsDetailsActivity ||
                topActivity is NBAFixtureActivity) {
                ActivityUtils.removeActivity(topActivity!!)
            }

            context.startActivity(intent)
        }
    }
}
