/*
 * Shows a team detail screen whose layout, header, tabs and bottom banner depend on which of three
 * modes the team's league id selects. onCreate reads the CustomInfo, LeagueItem and search tag
 * extras that the start helpers put, picks a layout, and in the two modes that use the Euro layout
 * asks the view model for a team list whose matching entry fills extra header fields. initView,
 * setupAppbarLayout, setupActionBar and setupViewPager then run in that order against the inflated
 * layout. The mode flags are recomputed from getTeamLeagueId on every read rather than stored.
 * loadBottomBanner and the EventBus handler onAdEvent pad the pager bottom so pages clear the
 * banner.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.adapter.TabsAdapter
import com.obmemex.nowsports.banner.AdControlListener
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdEvent
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.fragment.NBAStatsFragment
import com.obmemex.nowsports.fragment.RelatedNewsFragment
import com.obmemex.nowsports.fragment.TeamStatsFragment
import com.obmemex.nowsports.fragment.euro.EuroRelatedNewsFragment
import com.obmemex.nowsports.fragment.world.FocusPlayerFragment
import com.obmemex.nowsports.fragment.world.PlayerListFragment
import com.obmemex.nowsports.fragment.world.WorldRelatedNewsFragment
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class TeamInfoActivity : BaseMvvmActivity<TeamInfoViewModel>() {
    /**
     * Required: nearly every method dereferences it with !!, so the activity cannot run without
     * the CUSTOM_INFO extra.
     */
    private var mCustomInfo: CustomInfo? = null
    private var mLeagueItem: LeagueItem? = null
    /**
     * The "" default is always overwritten in onCreate; it becomes null when the activity was
     * started by the overload without a search tag.
     */
    private var mSearchTag: String? = ""
    private
    var viewPager: ViewPager? = null
    private
    var adControlView: AdControlView? = null
    private
    /**
     * Entry from the fetched team list whose teamId matches mCustomInfo; stays null until a
     * matching entry arrives, and initView skips the extra fields while it is null.
     */
    var teamInfo: EuroTeamInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCustomInfo = intent.getParcelableExtra("com.obmemex.nowsports.CUSTOM_INFO")
        mLeagueItem = intent.getParcelableExtra("com.obmemex.nowsports.LEAGUE_ITEM")
        mSearchTag = intent.getStringExtra("com.obmemex.nowsports.SEARCH_TAG")
        // isWorld is checked before isEuro, but the two compare the same league id against
        // different strings, so at most one of them can be true.
        if (isWorld) {
            setContentView(R.layout.activity_team_info_euro)
            // The fetch is started before initView runs; its success callback calls initView
            // again, so the header is filled once without teamInfo and again with it.
            loadWorldCupDataFromUrl()
        } else if (isEuro) {
            setContentView(R.layout.activity_team_info_euro)
            loadEuroDataFromUrl()
        } else {
            setContentView(R.layout.activity_team_info)
        }
        // Must follow setContentView, because every findViewById below reads the layout chosen
        // above.
        initView()
        setupAppbarLayout()
        setupActionBar(mCustomInfo!!.name)
        setupViewPager()
    }

    /**
     * In the Euro-layout modes the title is written into the custom toolbar_title TextView and the
     * built-in title is hidden, so the two are not shown together.
     */
    override fun setActionBarTitle(title: CharSequence) {
        Timber.d("-80, setActionBarTitle:%s", title)
        if (supportActionBar != null) {
            if (!isEuro && !isWorld) {
                supportActionBar!!.setDisplayShowTitleEnabled(true)
                supportActionBar!!.title = title
            } else {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
                toolbarTitle.text = title
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.favorite, menu)
        return true
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_bookmark) {
            true
        } else super.onOptionsItemSelected(item)
    }

    // Picks the current team's details from the list and refreshes the header
    private fun loadWorldCupDataFromUrl() {
        viewModel.getWorldCupTeamInfo {
            onSuccess { list: List<EuroTeamInfo> ->
                if (list.isNotEmpty()) {
                    // Takes the first entry with a matching teamId; if none matches, teamInfo
                    // keeps its previous value and initView still runs.
                    for (info in list) {
                        if (info.teamId == mCustomInfo!!.teamId) {
                            teamInfo = info
                            break
                        }
                    }
                    initView()
                }
            }
        }
    }

    /**
     * Same lookup as the World Cup loader, against the list from getEuroTeamInfo.
     */
    private fun loadEuroDataFromUrl() {
        viewModel.getEuroTeamInfo {
            onSuccess { list: List<EuroTeamInfo> ->
                if (list.isNotEmpty()) {
                    for (info in list) {
                        if (info.teamId == mCustomInfo!!.teamId) {
                            teamInfo = info
                            break
                        }
                    }
                    initView()
                }
            }
        }
    }

    /**
     * Safe to call more than once: each call looks the views up again and overwrites their
     * contents.
     */
    private fun initView() {
        if (!isEuro && !isWorld) {
            val ivHeaderImage = findViewById<ImageView>(R.id.header_image)
            ImageLoader.with(this)
                    .load(mCustomInfo!!.image)
                    .error(R.drawable.icon_team)
                    .into(ivHeaderImage)
        } else {
            // In the Euro-layout modes mCustomInfo must be a TeamInfo, otherwise this cast throws.
            val team: TeamInfo = mCustomInfo as TeamInfo
            val tvTeamName = findViewById<TextView>(R.id.team_name)
            tvTeamName.text = team.name
            val ivLogo = findViewById<ImageView>(R.id.team_logo)
            val logoUrl = String.format(
                    if (isWorld) "https://%s/event/wc2026/team/%s.png" else "https://%s/team/euro2024/%s.png",
                    Constants.IMAGE_HOST, team.teamId)
            Glide.with(this)
                    .load(logoUrl)
                    .error(R.drawable.icon_team)
                    .into(ivLogo)
            if (teamInfo != null) {
                val standing = findViewById<TextView>(R.id.standing)
                standing.text = teamInfo!!.standing
                val lastResult = findViewById<TextView>(R.id.last_result)
                lastResult.text = teamInfo!!.lastResult
                val bestResult = findViewById<TextView>(R.id.best_result)
                bestResult.text = teamInfo!!.bestResult
                val finalsViews = findViewById<TextView>(R.id.finals_views)
                // Appends a fixed suffix to finalsViews, so a value of 3 is shown as "3次".
                finalsViews.text = String.format("%s次", teamInfo!!.finalsViews)
                val coach = findViewById<TextView>(R.id.coach)
                coach.text = teamInfo!!.coachChi
            }
        }
        val flFixtureArrow = findViewById<View>(R.id.fl_fixture_arrow)
        // findViewById returns null when the inflated layout has no view with this id, so the
        // arrow is hidden only where it exists.
        if (flFixtureArrow != null) flFixtureArrow.visibility = View.GONE
        adControlView = findViewById(R.id.adControlView)
    }

    private fun setupAppbarLayout() {
        val appbarLayout = findViewById<AppBarLayout>(R.id.appbarLayout)
        // A null outline provider removes the outline the AppBarLayout would otherwise draw its
        // elevation shadow from.
        appbarLayout.outlineProvider = null
    }

    private fun setupViewPager() {
        val builder = TabsAdapter.with(supportFragmentManager)
        // World and Euro modes each get three tabs built from the team id; any other league gets
        // two tabs, and the second of these depends on isNBA.
        when {
            isWorld -> {
                builder.addTab("戰術分析", FocusPlayerFragment.newInstance(mCustomInfo!!.teamId, mCustomInfo!!.name))
                builder.addTab("大軍名單", PlayerListFragment.newInstance(mCustomInfo!!.teamId, mCustomInfo!!.name))
                builder.addTab("相關新聞", WorldRelatedNewsFragment.newInstance(mCustomInfo!!))
            }
            isEuro -> {
                builder.addTab("戰術分析", com.obmemex.nowsports.fragment.euro.FocusPlayerFragment.newInstance(mCustomInfo!!.teamId))
                builder.addTab("大軍名單", com.obmemex.nowsports.fragment.euro.PlayerListFragment.newInstance(mCustomInfo!!.teamId))
                builder.addTab("相關新聞", EuroRelatedNewsFragment.newInstance(mCustomInfo))
            }
            else -> {
                builder.addTab("球隊新聞", RelatedNewsFragment.newInstance(mCustomInfo))
                if (isNBA()) {
                    builder.addTab("球隊近況", NBAStatsFragment.newInstance(mCustomInfo))
                } else {
                    builder.addTab("球隊近況", TeamStatsFragment.newInstance(mCustomInfo, mLeagueItem))
                }
            }
        }
        val tabsAdapter = builder.build()
        viewPager = findViewById(R.id.viewPager)
        viewPager?.adapter = tabsAdapter
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // Links the tab strip to the pager so selecting a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Prefers the leagueId carried by a TeamInfo and falls back to the LeagueItem extra only when
     * that is null; returns null when neither supplies one.
     */
    private fun getTeamLeagueId(): String? {
        // Any CustomInfo that is not a TeamInfo yields null here, so only the LeagueItem fallback
        // can decide the mode for it.
        var leagueId = if (mCustomInfo is TeamInfo) (mCustomInfo as TeamInfo?)!!.leagueId else null
        if (leagueId == null && mLeagueItem != null) {
            leagueId = mLeagueItem!!.leagueId
        }
        return leagueId
    }

    private fun isNBA(): Boolean {
        return "777622002" == getTeamLeagueId()
    }

    private val isEuro: Boolean
        get() {
            return "47" == getTeamLeagueId()
        }
    private val isWorld: Boolean
        get() {
            return "5786887" == getTeamLeagueId()
        }

    /**
     * Must be called after initView, because it dereferences adControlView with !!.
     */
    fun loadBottomBanner(title: String) {
        adControlView!!.adControlListener = object : AdControlListener {
            // Each banner height change is applied as bottom padding, so the last page content is
            // not hidden under the banner.
            override fun onLayoutChange(newHeight: Int) {
                if (viewPager != null) {
                    viewPager!!.setPadding(0, 0, 0, newHeight)
                }
            }
        }
        val item: AdItem
        // The search tag is checked first, so a matching tag selects WORLD_BOTTOM even in Euro
        // mode, and no view is tracked in that branch.
        if (TextUtils.equals(mSearchTag, "worldcup2026SearchTags") || TextUtils.equals(mSearchTag, "wccolumnSearchTags")) {
            item = AdItem.WORLD_BOTTOM
        } else if (isEuro) {
            item = AdItem.EURO_TEAMS_BOTTOM
            // The tracked view name is the prefix plus title, e.g. title "Squad" gives
            // "Euro2024_Squad".
            TrackerHelper.sendView("Euro2024_" + title, mCustomInfo!!.name, null)
        } else {
            item = AdItem.TEAM_BOTTOM
            TrackerHelper.sendView(String.format("Custom_%s", title), mCustomInfo!!.name, null)
        }
        adControlView!!.load(item)
    }

    @Subscribe
    fun onAdEvent(event: AdEvent) {
        val adHeight = event.height
        // Dereferences viewPager with !!, so an event must not arrive before setupViewPager has
        // run.
        viewPager!!.postDelayed({
            // Leave room for the banner at the bottom
            viewPager!!.setPadding(0, 0, 0, adHeight)
        }, 100)

    }

    companion object {
        /**
         * Omits the search tag, so the banner never takes the WORLD_BOTTOM branch for screens
         * opened this way.
         */
        @JvmStatic
        fun start(
                context: Context,
                item: CustomInfo?,
                leagueItem: LeagueItem? = null
        ) {
            val intent = Intent(context, TeamInfoActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.CUSTOM_INFO", item)
            intent.putExtra("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, searchTag: String?, item: CustomInfo?, leagueItem: LeagueItem?) {
            val intent = Intent(context, TeamInfoActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            intent.putExtra("com.obmemex.nowsports.CUSTOM_INFO", item)
            intent.putExtra("com.obmemex.nowsports.LEAGUE_ITEM", leagueItem)
            context.startActivity(intent)
        }
    }
}
