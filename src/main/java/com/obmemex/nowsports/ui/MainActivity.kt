package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.adapter.DrawerMenuAdapter
import com.obmemex.nowsports.banner.AdControlListener
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.base.BaseActivity
import com.obmemex.nowsports.data.event.ReplaceMainPageEvent
import com.obmemex.nowsports.data.event.ReplaceSubPageEvent
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.core.AppConfig
import com.obmemex.nowsports.data.model.core.AppMenu
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.ui.widget.NavigationBar
import com.obmemex.nowsports.util.DeeplinkState
import com.obmemex.nowsports.util.EventBusHelper
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.ToolTipHelper
import com.obmemex.nowsports.util.URLSchemeHandler
import euro.pccw.view.R
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * The main screen: the page of the selected bottom-bar menu (the config's "navigation") or drawer
 * menu (its "drawer_menu"), the bottom ad slot over the foot of the page, the first-run tool tips,
 * and the deep links, widget items and events that name a page.
 */
class MainActivity : BaseActivity() {

    private lateinit var appConfig: AppConfig
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationBar: NavigationBar
    private lateinit var bottomAdSlot: FrameLayout
    private lateinit var toolTipHelper: ToolTipHelper
    private val drawerMenuAdapter = DrawerMenuAdapter()
    private var adControlView: AdControlView? = null

    /**
     * The menu whose page is on screen. Set when the first page shows.
     */
    lateinit var currentTab: AppMenu
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opened = true
        setContentView(R.layout.activity_main)
        appConfig = Settings.getInstance(this).getAppConfig()

        drawerLayout = findViewById(R.id.drawerLayout)
        bottomAdSlot = findViewById(R.id.bottomAdSlot)
        toolTipHelper = ToolTipHelper(findViewById(R.id.toolTipLayout))
        // The up button opens the drawer (onHomePressed).
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(DrawerArrowDrawable(it.themedContext))
        }

        navigationBar = findViewById(R.id.navigationBar)
        appConfig.navigation.forEach { navigationBar.addItem(it) }
        // A tap on the bottom bar is a page switch, which counts towards the interstitial.
        navigationBar.setOnTabChangeListener { menu ->
            SplashAd.show(this)
            showPage(menu, null)
        }

        val drawerList: RecyclerView = findViewById(R.id.drawerList)
        drawerList.layoutManager = LinearLayoutManager(this)
        drawerList.adapter = drawerMenuAdapter
        drawerMenuAdapter.setList(appConfig.getDrawerMenu())
        drawerMenuAdapter.setOnClickListener { _, item ->
            if (item is AppMenu) {
                drawerLayout.closeDrawer(GravityCompat.START)
                // A row's subTag names the sub page its page opens on.
                showPage(item, item.subTag)
            }
        }

        setSelectedTabId(appConfig.getDefaultTabId())
        // A screen re-created (e.g. by a dark-mode switch) does not open its launch links again.
        if (savedInstanceState == null) {
            handleIntent()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("-93, onNewIntent:%s", intent.extras)
        setIntent(intent)
        handleIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        opened = false
        removeBottomAd()
        SplashAd.destroy()
    }

    override fun onHomePressed() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * FavouriteActivity is started for a result through this activity; the page hands the result
     * on to its lists.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.mainContainer)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    fun start(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * Shows the page of the bottom-bar menu with this id, or else of the drawer menu with it. An
     * id that no menu has changes nothing.
     */
    fun setSelectedTabId(id: String?) {
        selectPage(id, null)
    }

    private fun selectPage(tabId: String?, pageId: String?) {
        val menu = appConfig.navigation.firstOrNull { it.id == tabId && !it.isInvalid() }
            ?: appConfig.getDrawerMenu().firstOrNull { it.id == tabId }
        if (menu != null) {
            showPage(menu, pageId)
        }
    }

    /**
     * A menu that is an activity is started. Otherwise its page replaces the current one, opened on
     * the sub page pageId, and the bottom bar and the drawer mark it.
     */
    private fun showPage(menu: AppMenu, pageId: String?) {
        Timber.d("-130, showPage:%s %s", menu.id, pageId)
        if (menu.isActivity) {
            menu.startActivity(this, pageId)
            return
        }
        currentTab = menu
        Constants.CURRENT_PAGE_ID = menu.id
        navigationBar.setSelectedTabId(menu.id, null)
        drawerMenuAdapter.setCurrentItem(menu)
        setActionBarTitle(menu.getLongTitle())
        // Each page loads its own bottom ad.
        removeBottomAd()
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, menu.getFragment(pageId))
            .commitAllowingStateLoss()
    }

    /**
     * What SplashActivity hands on: a deep-link URI, or the item tapped in a home-screen widget.
     */
    private fun handleIntent() {
        openDeepLink(getArguments("com.obmemex.nowsports.SCHEME", null)?.let { Uri.parse(it) })
        getParcelableExtra<SportsNews>("com.obmemex.nowsports.NEWS")?.let {
            NewsDetailsActivity.startForAppWidget(this, it)
        }
        getParcelableExtra<FixtureItem>("com.obmemex.nowsports.FIXTURE_ITEM")?.let {
            MatchCenterActivity.start(this, it, Constants.APP_WIDGET)
        }
    }

    /**
     * A URI names a page and maybe an item in it; IntentfilterActivity leaves a page, a World Cup
     * match or a video in DeeplinkState. The page is selected once, for both; each state is cleared
     * once used.
     */
    private fun openDeepLink(uri: Uri?) {
        Timber.d("-160, openDeepLink:%s", uri)
        if (uri != null) {
            val handler = URLSchemeHandler(uri)
            // A link to a web page ("1000") opens the page over the current one.
            val url = handler.url
            if (url != null) WebViewActivity.start(this, "返回", url)
            else DeeplinkState.subPageId = handler.pageId.orEmpty()
            handler.newsId?.let { NewsDetailsActivity.start(this, it) }
            handler.matchId?.let { MatchCenterActivity.start(this, it, null) }
            handler.basketballId?.let { NBAFixtureActivity.start(this, it) }
            // The event pages' items are the detailId less its type suffix ("_N"); a link that
            // names a page without an item opens the page only.
            if (handler.detailId != null) {
                handler.olympicNewsId?.let {
                    NewsDetailsActivity.start(this, it, AdItem.OLYMPIC_PREROLL.unitId, Constants.OLYMPIC_SEARCH_TAG)
                }
                handler.euro2020NewsId?.let {
                    NewsDetailsActivity.start(this, it, AdItem.EURO_PREROLL.unitId, Constants.EURO_SEARCH_TAG)
                }
                handler.worldCup2022NewsId?.let {
                    NewsDetailsActivity.start(this, it, AdItem.WORLD_PREROLL.unitId, Constants.WORLD_CUP_SEARCH_TAG)
                }
                handler.euro2020MatchId?.let { MatchCenterActivity.start(this, it, Constants.EURO_SEARCH_TAG) }
                handler.worldCup2022MatchId?.let {
                    MatchCenterActivity.start(this, it, Constants.WORLD_CUP_SEARCH_TAG)
                }
            }
        }

        val pageId = DeeplinkState.subPageId
        if (!TextUtils.isEmpty(pageId)) {
            DeeplinkState.subPageId = ""
            // A section's sub page that is a drawer row of its own ("4008") opens as that row; any
            // other page id names its tab by its hundreds, as AppMenu.getPId does: "301" is on "300".
            val row = subPageRow(pageId)
            if (row != null) showPage(row, row.subTag)
            else selectPage((pageId.toInt() / 100 * 100).toString(), pageId)
        }
        if (!TextUtils.isEmpty(DeeplinkState.wcFixtureId)) {
            MatchCenterActivity.start(
                this, DeeplinkState.wcFixtureId, Constants.WORLD_CUP_SEARCH_TAG,
                DeeplinkState.isFromGoogleOneBox
            )
            DeeplinkState.wcFixtureId = ""
            DeeplinkState.isFromGoogleOneBox = false
        }
        if (!TextUtils.isEmpty(DeeplinkState.tvVideoId)) {
            // Video links open the World Cup video page (4002). A video that cannot be played falls
            // back to the latest World Cup video, then to the offline dialog. The player clears
            // tvVideoId.
            DeeplinkState.isDeeplink = true
            DeeplinkState.isWorldCupDeeplink = true
            MediaPlayerActivity.start(
                this, DeeplinkState.tvVideoId, emptyList(), null,
                AdItem.WORLD_PREROLL.unitId, Constants.WORLD_CUP_SEARCH_TAG
            )
        }
    }

    /**
     * The drawer row of a section's sub page, e.g. the World Cup's "4006" (its subTag is "4000").
     */
    private fun subPageRow(pageId: String?) =
        appConfig.getDrawerMenu().firstOrNull { it.id == pageId && !it.subTag.isNullOrEmpty() }

    /**
     * A section whose sub pages are drawer rows has no pager of its own: the main screen opens the
     * row. Section pagers (Olympics) switch their own tabs.
     */
    @Subscribe
    fun onReplaceSubPageEvent(event: ReplaceSubPageEvent) {
        subPageRow(event.pageId)?.let { showPage(it, it.subTag) }
    }

    /**
     * A deep link that SplashActivity posts (sticky) while this screen is open.
     */
    @Subscribe(sticky = true)
    fun onDeepLinkEvent(uri: Uri) {
        EventBusHelper.removeStickyEvent(uri)
        openDeepLink(uri)
    }

    /**
     * Posted sticky before this screen is brought back, so it is taken once, now or on register.
     */
    @Subscribe(sticky = true)
    fun onReplaceMainPageEvent(event: ReplaceMainPageEvent) {
        EventBusHelper.removeStickyEvent(event)
        setSelectedTabId(event.pageId)
    }

    /**
     * First-run tips (NewsPagerFragment asks once): the default-news tip on targetView, then the
     * favourites tip on the last item of the bottom bar.
     */
    fun ToolTipView(targetView: View) {
        toolTipHelper.show(targetView, navigationBar.getChildAt(navigationBar.childCount - 1))
    }

    /**
     * Loads adItem into the bottom slot, replacing the ad there, and keeps the foot of parent (the
     * page's view) clear of it by a bottom padding of the ad's height.
     */
    fun loadBottomAd(adItem: AdItem, parent: View?) {
        removeBottomAd()
        val adView = AdControlView(this)
        adView.adControlListener = object : AdControlListener {
            override fun onLayoutChange(height: Int) {
                parent?.setPadding(0, 0, 0, height)
            }
        }
        bottomAdSlot.addView(adView)
        adControlView = adView
        adView.load(adItem)
    }

    fun hideBottomAd() {
        bottomAdSlot.visibility = View.GONE
    }

    fun showBottomAd() {
        bottomAdSlot.visibility = View.VISIBLE
    }

    fun removeBottomAd() {
        adControlView?.destroy()
        adControlView = null
        bottomAdSlot.removeAllViews()
    }

    companion object {
        /**
         * True from onCreate until onDestroy, so links can be handed to the open screen.
         */
        private var opened = false

        @JvmStatic
        fun isOpened(): Boolean = opened
    }
}
