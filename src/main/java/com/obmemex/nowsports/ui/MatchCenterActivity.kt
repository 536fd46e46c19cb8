/*
 * Shows one football match: a header with teams, score and status, a five-tab pager of match
 * fragments, a bottom banner and sometimes a local image ad. A launcher in the companion object
 * puts either a whole FixtureItem or only a fixture id into the Intent, and onCreate reads them
 * back. loadDataFromUrl fetches fresh data through the view model, stores it in mFixtureItem,
 * builds the pager the first time data exists and redraws the header with initView. It then posts
 * itself again on mHandler, so it repeats every minute until onDestroy removes the callback. The
 * companion field defaultPosition carries a starting tab from one launcher to the next created
 * activity.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.adapter.TabsAdapter
import com.obmemex.nowsports.banner.AdControlListener
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdEvent
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.fragment.match.HistoryFragment
import com.obmemex.nowsports.fragment.match.LineupFragment
import com.obmemex.nowsports.fragment.match.LiveEventFragment
import com.obmemex.nowsports.fragment.match.PreMatchFragment
import com.obmemex.nowsports.fragment.match.SoccerStatsFragment
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.ui.widget.LikeButton
import com.obmemex.nowsports.util.ActivityUtils
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.MatchStatus
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import com.obmemex.nowsports.util.UI

import euro.pccw.view.NowSports
import euro.pccw.view.R

import org.greenrobot.eventbus.Subscribe

class MatchCenterActivity : BaseMvvmActivity<MatchDetailViewModel>() {

    private var adControlView: AdControlView? = null
    private var adapter: TabsAdapter.PagerAdapter? = null
    private var ivLocalAd: ImageView? = null
    private var linearLayout: LinearLayout? = null
    private var mFixtureItem: FixtureItem? = null
    private var mFromGoogleOneBox: Boolean = false
    private var mFixtureId = ""
    private var mSearchTag: String? = ""
    /**
     * Runs mRunnable for the one-minute refresh; set to null in onDestroy so a late post cannot
     * reach a destroyed activity.
     */
    private var mHandler: Handler? = Handler()
    /**
     * Guards setupViewPager so the tabs and fragments are built only once, though data arrives
     * again on every refresh.
     */
    private var isFirst = true
    private var mDefaultPosition: Int? = null
    /**
     * Keeps the Google One Box flow from opening WatchAuthenticationActivity again each time
     * initView reruns after a refresh.
     */
    private var mOneBoxWatchStarted = false
    private val mRunnable: Runnable = Runnable { this.loadDataFromUrl() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_match_center2018)
        // The item is null when a launcher passed only a fixture id; the pager is then built
        // later, after the first fetch succeeds.
        mFixtureItem = intent.getParcelableExtra<Parcelable?>("com.obmemex.nowsports.FIXTURE_ITEM") as FixtureItem?
        mDefaultPosition = defaultPosition
        // Clearing the shared companion field means a later launch without a position falls back
        // to the status rules in getDefaultPosition.
        defaultPosition = null
        mSearchTag = intent.getStringExtra("com.obmemex.nowsports.SEARCH_TAG")
        // An absent id becomes "", which getFixtureByFixtureId skips, so nothing is fetched when
        // neither an item nor an id was passed.
        mFixtureId = intent.getStringExtra("com.obmemex.nowsports.FIXTURE_ID").orEmpty()
        mFromGoogleOneBox =
            intent.getBooleanExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", false)
        adControlView = findViewById(R.id.adControlView)
        linearLayout = findViewById(R.id.linearLayout_bottom)
        ivLocalAd = findViewById<ImageView?>(R.id.iv_local_ad)
        // The local ad is requested only for these two search tags; other launches leave ivLocalAd
        // as the layout defines it.
        if (TextUtils.equals(mSearchTag, "worldcup2026SearchTags")
            || TextUtils.equals(mSearchTag, "wccolumnSearchTags")
        ) {
            loadLocalAd()
        }
        setupActionBar("")
        if (mFixtureItem != null) {
            setupViewPager()
        }
        loadDataFromUrl()
        loadBottomBanner()
    }

    private fun loadLocalAd() {
        viewModel.getMatchDetailLocalARAd {
            onSuccess { list ->
                if (list.isNotEmpty()) {
                    if (TextUtils.equals(
                            list[0].isShow,
                            "true"
                        )
                    ) {
                        ImageLoader.with(this@MatchCenterActivity).load(list[0].androidImageURL).error(0)
                            .into(ivLocalAd, true)
                        ivLocalAd?.setVisibility(View.VISIBLE)
                        ivLocalAd?.setOnClickListener {
                            Tools.startIntentView(
                                this@MatchCenterActivity, (list[0].redirectURL)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        // Both the isFirst flag and a non-null item are required, so an early call before data
        // exists does not spend the single build.
        if (isFirst && mFixtureItem != null) {
            isFirst = false
            // Tab order sets the indexes used by getDefaultPosition: 0 軍情, 1 往績, 2 直播, 3 陣容, 4 統計.
            adapter = TabsAdapter.with(
                supportFragmentManager
            ).addTab(
                "軍情",
                PreMatchFragment.newInstance(mFixtureItem, mSearchTag)
            ).addTab(
                "往績",
                HistoryFragment.newInstance(mFixtureItem)
            )
                .addTab("直播", LiveEventFragment.newInstance(mFixtureItem))
                .addTab("陣容", LineupFragment.newInstance(mFixtureItem))
                .addTab("統計", SoccerStatsFragment.newInstance(mFixtureItem!!))
                .build()

            val viewPager = findViewById<ViewPager>(R.id.viewPager)
            viewPager.setAdapter(this.adapter)
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    trackView(tab.text)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // After setupWithViewPager, tab 0 is already selected, and selecting it again counts
            // as a reselect rather than a selection. The listener therefore misses position 0, and
            // it is tracked by hand below.
            val tabAt = tabLayout.getTabAt(getDefaultPosition())
            tabAt?.select()
            if (getDefaultPosition() == 0) {
                trackView(tabAt?.text)
            }
        }
    }

    private fun getDefaultPosition(): Int {
        // mDefaultPosition is taken from the companion field in onCreate, which then clears it.
        // Only the four-argument start sets it.
        if (mDefaultPosition != null) {
            return mDefaultPosition!!
        }
        // Example: status id 3 with status "比賽延期" gives 0, status id 3 with any other status gives
        // the stats tab at 4, and status id 2 gives the live tab at 2.
        val matchStatusId = mFixtureItem?.matchStatusId
        if (matchStatusId != null) {
            if (matchStatusId == 3) {
                if (!TextUtils.equals(mFixtureItem?.matchStatus, "比賽改期")
                    && !TextUtils.equals(mFixtureItem?.matchStatus, "比賽延期")
                ) {
                    return 4
                }
                return 0
            } else if (matchStatusId == 2) {
                return 2
            }
        }
        return 0
    }

    private fun initView() {
        if (mFixtureItem == null) {
            return
        }
        val button = findViewById<LikeButton>(R.id.link_button1)
        button.setCount(mFixtureItem!!.homeTeamLikeCount)
        button.setLikeTeam(mFixtureItem!!.fixtureId, "H")
        val button2 = findViewById<LikeButton>(R.id.link_button2)
        button2.setCount(mFixtureItem!!.awayTeamLikeCount)
        button2.setLikeTeam(mFixtureItem!!.fixtureId, "A")
        val imageView1 = findViewById<ImageView>(R.id.team_logo1)
        val imageView2 = findViewById<ImageView>(R.id.team_logo2)
        var team1Logo = mFixtureItem!!.team1Logo
        var team2Logo = mFixtureItem!!.team2Logo

        // Fixtures whose league id matches the one isWorld checks use the hexagon logos instead of
        // the plain ones.
        if (TextUtils.equals(mFixtureItem?.leagueId, "5786887")) {
            team1Logo = mFixtureItem!!.team1LogoHexagon
            team2Logo = mFixtureItem!!.team2LogoHexagon
        }

        ImageLoader.with(this).load(team1Logo)
            .error(R.drawable.icon_team).into(imageView1)
        ImageLoader.with(this).load(team2Logo)
            .error(R.drawable.icon_team).into(imageView2)
        val team1Name = mFixtureItem!!.team1Name
        val team2Name = mFixtureItem!!.team2Name
        UI.from(this)
            .setText(R.id.score, mFixtureItem!!.score)
            .setText(R.id.half, mFixtureItem!!.halfScore)
            .setText(R.id.league_title, mFixtureItem!!.leagueTitle)
            .setText(R.id.team_name1, team1Name)
            .setText(R.id.team_name2, team2Name)
        // Both names must be under 6 characters to get size 16. For example, a 7-character name on
        // either side drops both names to 12.
        if (team1Name.length < 6 && team2Name.length < 6) {
            UI.from(this).setSize(R.id.team_name1, 16).setSize(R.id.team_name2, 16)
        } else {
            UI.from(this).setSize(R.id.team_name1, 12).setSize(R.id.team_name2, 12)
        }
        if (mFixtureItem!!.leagueTitle.length > 30) {
            UI.from(this).setSize(R.id.league_title, 12)
        } else {
            UI.from(this).setSize(R.id.league_title, 16)
        }
        val settings = Settings.getInstance(NowSports.getAppContext())
        val appConfig = settings.appConfig
        // Show the live button for the first enabled soccer program of this league
        for (liveProgram in appConfig.live_program) {
            if (liveProgram.group != "足球") {
                continue
            }
            if (TextUtils.isEmpty(liveProgram.leagueId)) {
                continue
            }
            if (!TextUtils.equals(liveProgram.leagueId, mFixtureItem!!.leagueId)
                || !liveProgram.isShowButton
            ) {
                continue
            }
            // A fixture without channel names skips every program, so the live button keeps its
            // layout visibility.
            if (mFixtureItem!!.allChannelName == null) {
                continue
            }
            UI.from(this).setVisibility(R.id.live_btn, View.VISIBLE)
            findViewById<View>(R.id.live_btn).setOnClickListener { v: View? ->
                WatchAuthenticationActivity.start(
                    this@MatchCenterActivity,
                    (mFixtureItem!!.leagueId),
                    this@MatchCenterActivity.mFromGoogleOneBox
                )
            }
            // Opening the watch screen right away applies only to One Box launches, and only on
            // the first pass that finds a matching program.
            if (this.mFromGoogleOneBox && !mOneBoxWatchStarted) {
                mOneBoxWatchStarted = true
                WatchAuthenticationActivity.start(
                    this,
                    (mFixtureItem!!.leagueId),
                    this.mFromGoogleOneBox
                )
            }
            // Stops after the first matching program, so the click listener is set at most once
            // per initView call.
            break
        }
        // The half-time score shows only for status id 3 when the status text contains neither 延期
        // nor 改期; every other case hides it but keeps its space (INVISIBLE).
        if (mFixtureItem!!.matchStatusId == 3) {
            if (!mFixtureItem!!.matchStatus.contains("延期")) {
                if (!mFixtureItem!!.matchStatus.contains("改期")) {
                    UI.from(this).setVisibility(R.id.half, View.VISIBLE)
                } else {
                    UI.from(this).setVisibility(R.id.half, View.INVISIBLE)
                }
            } else {
                UI.from(this).setVisibility(R.id.half, View.INVISIBLE)
            }
        } else {
            UI.from(this).setVisibility(R.id.half, View.INVISIBLE)
        }

        // Red-card icons use GONE, not INVISIBLE, so a team with no red cards frees the icon's
        // space.
        if (mFixtureItem!!.k1RedCard > 0) {
            UI.from(this).setVisibility(R.id.red_card1, View.VISIBLE)
        } else {
            UI.from(this).setVisibility(R.id.red_card1, View.GONE)
        }

        if (mFixtureItem!!.k2RedCard > 0) {
            UI.from(this).setVisibility(R.id.red_card2, View.VISIBLE)
        } else {
            UI.from(this).setVisibility(R.id.red_card2, View.GONE)
        }
        MatchStatus.init(
            findViewById<View>(android.R.id.content),
            mFixtureItem,
            false
        )
    }

    private fun loadDataFromUrl() {
        if (mFixtureItem != null) {
            // Status id 2 uses the live-score call, which only redraws the header; any other
            // status reloads the fixture, which may also build the pager.
            if (mFixtureItem!!.matchStatusId == 2) {
                getSoccerLiveScoreWithEvent()
            } else {
                getFixtureByFixtureId(mFixtureItem!!.fixtureId)
            }
        } else {
            getFixtureByFixtureId(mFixtureId)
        }
        // Refresh once a minute
        this.mHandler?.removeCallbacks(mRunnable)
        this.mHandler?.postDelayed(mRunnable, (60 * 1000).toLong())
    }

    // 获取 FixtureItem
    private fun getFixtureByFixtureId(id: String) {
        if (id.isNullOrEmpty().not()) {
            viewModel.getFixtureByFixtureId(id) {
                onSuccess {
                    // The fetched item replaces the current one, so the status and ids used by
                    // later refreshes and by tracking come from the newest data.
                    mFixtureItem = it
                    setupViewPager()
                    initView()
                }
            }
        }
    }

    // 足球实时比分
    private fun getSoccerLiveScoreWithEvent() {
        with(viewModel) {
            // The `!!` relies on the caller: loadDataFromUrl enters here only when mFixtureItem is
            // non-null.
            getSoccerLiveScore(mFixtureItem!!.fixtureId) {
                onSuccess {
                    mFixtureItem = it
                    initView()
                }
            }
        }
    }

    private fun trackView(screenName: CharSequence?) {
        // Checked in order, so a fixture matching isWorld never reaches the Widget branch.
        // Example: tab 直播 on that league is sent as "WorldCup2026_Match_直播". When no branch
        // matches, nothing is sent.
        if (isWorld()) {
            val trackName = String.format(
                "WorldCup2026_%s",
                String.format("Match_%s", screenName)
            )
            TrackerHelper.sendView(trackName, "", "")
        } else if (isEuro()) {
            val trackName =
                String.format("EURO2024_Match_%s", screenName)
            TrackerHelper.sendView(trackName)
        } else if (TextUtils.equals(mSearchTag, "Widget")) {
            val trackName = String.format(
                "WIDGET_%s",
                String.format("Match_%s", screenName)
            )
            TrackerHelper.sendView(trackName, "", "")
        }
    }

    private fun isEuro(): Boolean {
        return TextUtils.equals("47", mFixtureItem?.leagueId)
    }

    private fun isWorld(): Boolean {
        return TextUtils.equals("5786887", mFixtureItem?.leagueId)
    }

    // 加载广告条 底部Banner
    fun loadBottomBanner() {
        // The listener pads the bottom layout by the banner's new height whenever the banner
        // reports a layout change.
        adControlView?.adControlListener = object : AdControlListener {
            override fun onLayoutChange(height: Int) {
                this@MatchCenterActivity.linearLayout?.let {
                    it.setPadding(0, 0, 0, height)
                }
            }
        }
        // NEWS_FP_BOTTOM is the default; only the two search tags also used for the local ad
        // select WORLD_BOTTOM.
        var adItem = AdItem.NEWS_FP_BOTTOM
        if (TextUtils.equals(mSearchTag, "worldcup2026SearchTags")
            || TextUtils.equals(mSearchTag, "wccolumnSearchTags")
        ) {
            adItem = AdItem.WORLD_BOTTOM
        } else if (isEuro()) {
            adItem = AdItem.NEWS_FP_BOTTOM
        }

        adControlView?.load(adItem)
    }

    /**
     * Event-bus handler that applies the banner height from an AdEvent to the same bottom padding.
     */
    @Subscribe
    fun onAdEvent(adEvent: AdEvent) {
        val bannerHeight = adEvent.height
        // Waits 100 ms before setting the padding, using the height captured when the event
        // arrived.
        this.linearLayout?.postDelayed(
            {
                linearLayout?.setPadding(
                    0, 0, 0, bannerHeight
                )
            },
            100
        )
    }

    override fun onDestroy() {
        mHandler?.removeCallbacks(mRunnable)
        mHandler = null
        // clearList runs on the adapter only when setupViewPager built one.
        if (adapter != null) {
            adapter!!.clearList()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Static across instances, so a value set by the four-argument start is read by whichever
         * MatchCenterActivity is created next.
         */
        private var defaultPosition: Int? = null

        @JvmStatic
        fun start(context: Context, fixtureItem: FixtureItem?, searchTag: String?) {
            // This league id sends the match to NBAFixtureActivity with only the id. A null
            // fixtureItem fails the check and opens this activity with a null item extra.
            if ("777622002" == fixtureItem?.leagueId) {
                val intent = Intent(context, NBAFixtureActivity::class.java)
                intent.putExtra("com.obmemex.nowsports.FIXTURE_ID", fixtureItem!!.fixtureId)
                intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, MatchCenterActivity::class.java)
                intent.putExtra("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem as Parcelable?)
                intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun startForAppWidget(context: Context, fixtureItem: FixtureItem?) {
            val intent = Intent(context, MatchCenterActivity::class.java)
            intent.putExtra(
                "com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem as Parcelable?
            )
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", "Widget")
            // The new-task flag lets a non-activity context, such as a widget provider, start the
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val currentActivity = ActivityUtils.getTopActivity()
            // A match or news detail page on top is removed first, so opening from the widget
            // replaces that page instead of stacking on it.
            if (currentActivity is MatchCenterActivity || currentActivity is NewsDetailsActivity) {
                ActivityUtils.removeActivity(currentActivity)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fixtureId: String?, defaultPos: Int?, searchTag: String?) {
            // Stores the tab for the next onCreate, then launches with the id-only extras.
            defaultPosition = defaultPos
            start(context, fixtureId, searchTag)
        }

        @JvmStatic
        fun start(context: Context, fixtureId: String?, searchTag: String?) {
            val intent = Intent(context, MatchCenterActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.FIXTURE_ID", fixtureId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fixtureId: String?, searchTag: String?, fromGoogleOneBox: Boolean) {
            val intent = Intent(context, MatchCenterActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.FIXTURE_ID", fixtureId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            // With this flag set, initView opens WatchAuthenticationActivity once, as soon as a
            // live program matches the league.
            intent.putExtra("com.obmemex.nowsports.FROM_GOOGLE_ONE_BOX", fromGoogleOneBox)
            context.startActivity(intent)
        }
    }
}
