/*
 * Shows one news article in a vertical RecyclerView: the fragment reads a news object, an id and a
 * search tag from its arguments, loads the article, its related news and its match fixture through
 * NewsDetailsViewModel, and hands a flat list of rows to MyAdapter. The load is chained: article
 * first, then related news, then the fixture, and only the last step fills the adapter, while a
 * failure at the article or related step replaces the list with one error row. The search tag and
 * league id choose which bottom AdItem loads and which screen name is sent to TrackerHelper.
 * SportsNewsVH draws the article body, media pager, match row, standing link and team tags,
 * CellAdVH loads an in-list ad, and the share and font-size menu actions work on the same mNews
 * state.
 */
package com.obmemex.nowsports.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.adapter.ViewPagerAdapter
import com.obmemex.nowsports.appSettings
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.getCustomTargeting
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.event.ReplaceMainPageEvent
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.event.FontSizeEvent
import com.obmemex.nowsports.mvvm.viewmodel.NewsDetailsViewModel
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.ui.MatchCenterActivity
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.ui.NewsDetailsActivity
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.WebViewActivity
import com.obmemex.nowsports.ui.holder.RelatedNewsVH
import com.obmemex.nowsports.ui.widget.AspectRatioLayout
import com.obmemex.nowsports.util.EventBusHelper
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.TextLink
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentNewsDetails2018Binding
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class NewsDetailsFragment : BaseMvvmFragment<NewsDetailsViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView; async callbacks that touch the view
     * must check it rather than use binding.
     */
    private var _binding: FragmentNewsDetails2018Binding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so use it only from
     * view callbacks such as onResume or after a null check.
     */
    private val binding get() = _binding!!

    /**
     * Read once from arguments; it only seeds mNews in onCreate and is replaced by the loaded
     * article.
     */
    private val extraNews: SportsNews? by lazy { arguments?.getParcelable("com.obmemex.nowsports.NEWS") }
    /**
     * A missing id becomes an empty string; this id drives both the load request and the shared
     * link.
     */
    private val extraNewsId: String by lazy { arguments?.getString("com.obmemex.nowsports.NEWS_ID").orEmpty() }

    /**
     * Holds the article last loaded, read by tracking, sharing, ad choice and the local-ad keyword
     * match.
     */
    private var mNews: SportsNews? = null
    private lateinit var mSearchTag: String

    /**
     * Built on first use, which is in onViewCreated, so the fragment's layoutInflater is
     * available; the ad unit id and search tag are passed down to every SportsNewsVH it creates.
     */
    private val mAdapter: MyAdapter by lazy {
        val adUnitId = arguments?.getString("com.obmemex.nowsports.AD_UNIT_ID")
        val searchTag = arguments?.getString("com.obmemex.nowsports.SEARCH_TAG", "").toString()
        MyAdapter(adUnitId, searchTag, layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mNews starts as the passed-in article so onResume has a headline to track before the
        // network load finishes.
        mNews = extraNews
        // When the fragment has no arguments, calling toString on the null result gives the text
        // "null", which matches none of the tags compared in this class.
        mSearchTag = arguments?.getString("com.obmemex.nowsports.SEARCH_TAG", "").toString()
        // Needed for onCreateOptionsMenu to be called with this fragment's share and font-size
        // menu.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("-51, onResume:%s", mNews?.headlineChi)
        // Each tag picks a bottom ad and a screen name; the "Widget" branch loads no ad and the
        // "asianGameSearchTags" branch sends no view event. Runs on every resume, and
        // dataCompleted may load the bottom ad again once data arrives.
        if (TextUtils.equals(mSearchTag, "worldcup2026SearchTags")) {
            binding.adControlView?.load(AdItem.WORLD_BOTTOM)
            TrackerHelper.sendView(
                "WorldCup2026_News_Content",
                mNews?.headlineChi, null as String?
            )
        } else if (TextUtils.equals(mSearchTag, "wccolumnSearchTags")) {
            binding.adControlView?.load(AdItem.WORLD_SPONSORED_BOTTOM)
            TrackerHelper.sendView(
                "口水擂台_News_Content",
                mNews?.headlineChi, null as String?
            )
        } else if (TextUtils.equals(mSearchTag, "europeanChampionshipSearchTags"))
        {
            binding.adControlView?.load(AdItem.EURO_MATCH_CENTRE_BOTTOM)
            TrackerHelper.sendView(
                "EURO2024_News_Content",
                mNews?.headlineChi, null as String?
            )
        } else if (TextUtils.equals(mSearchTag, "Widget")) {
            TrackerHelper.sendView("Widget_News_Content", mNews?.headlineChi, null as String?)
        } else if (TextUtils.equals(mSearchTag, "asianGameSearchTags")) {
            binding.adControlView?.load(AdItem.ASIAN_GAME_BOTTOM)
        } else {
            TrackerHelper.sendView("News_Content", mNews?.headlineChi, null as String?)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the FragmentManager adds the root view itself.
        _binding = FragmentNewsDetails2018Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, RecyclerView.VERTICAL, false
        )
        // Touching mAdapter here creates it, so the list exists before loadData can fill it.
        recyclerView.adapter = mAdapter

        // Loads by id, not from extraNews, so an article opened with only an id still loads.
        loadData(extraNewsId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Hide more options
        menu.clear()
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.news, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super call after the branches runs for both actions, and its result is what this
        // method returns.
        if (item.itemId == R.id.action_share) {
            shareNews()
        } else if (item.itemId == R.id.action_text) {
            // The stored size is changed first so that any rebind that follows reads the new value
            // through appSettings.getFontSize in SportsNewsVH.
            appSettings.setFontSize()
            EventBusHelper.setFontSize()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sticky, so the latest FontSizeEvent is delivered again when this subscriber registers;
     * rebinding all rows reapplies the text size.
     */
    @Subscribe(sticky = true)
    fun onFontSizeEvent(event: FontSizeEvent) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sends the headline and a link built from extraNewsId as plain text through the system
     * chooser; if mNews is still null the headline part prints as "null".
     */
    private fun NewsDetailsFragment.shareNews() {
        val headline = mNews?.headlineChi
        val link = "https://sports.now.com/home/news/details?id=" + extraNewsId
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "${headline}\n\n$link")
            type = "text/plain"
        }
        // A failure to start the chooser is only logged, leaving the screen as it was.
        try {
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
        } catch (e: Exception) {
            Timber.d(e, "-105, shareNews:%s", e.message)
        }
    }

    /**
     * Runs three requests in series: article, then related news, then the fixture inside
     * loadMatchData; only loadMatchData puts rows in the adapter. dataCompleted runs from this
     * first request's onComplete and so does not wait for the later two.
     */
    private fun loadData(newsId: String) {
        viewModel.getNewsByNewsId(newsId) {
            onSuccess { data ->
                mNews = data
                // Asks for the first page of up to ten related items for this article id.
                val params = hashMapOf<String, String>()
                params["newsId"] = newsId
                params["pageSize"] = "10"
                params["pageNo"] = "1"
                viewModel.getRelatedNewsList(params) {
                    onSuccess { list ->
                        val allList: MutableList<Any> = mutableListOf()
                        // mNews was set just above in onSuccess, so this normally runs; the
                        // related list may be empty, and addList then skips the heading.
                        mNews?.let {
                            loadMatchData(it, list, allList)
                        }
                    }
                    // A related-news failure replaces the whole list with the error row, so the
                    // article itself is not shown either.
                    onError { _, msg ->
                        dataFailure(Throwable(message = msg))
                    }
                }

            }
            onError { _, msg ->
                dataFailure(Throwable(message = msg))
            }
            onComplete {
                dataCompleted()
            }
        }
    }

    /**
     * The fixture only enriches the article: on success it is attached as news.fixtureItem and
     * SportsNewsVH then shows the match row; on error the same rows are built without it. A null
     * matchId is sent as an empty string.
     */
    private fun loadMatchData(news: SportsNews, list: List<SportsNews>, allList: MutableList<Any>) {
        viewModel.getFixtureByFixtureId(news.matchId.orEmpty()) {
            onSuccess { data ->
                news.fixtureItem = data
                // news is the same object as mNews, so the fixture is also visible through mNews.
                allList.addAll(addList(list, news))
            }
            onError { _, _ ->
                allList.addAll(addList(list, news))
            }
            // allList is filled in onSuccess or onError, so the rows reach the adapter only if one
            // of them has run before onComplete.
            onComplete {
                dataLoaded(allList)
            }

        }
    }

    /**
     * Row order: the article (tag 2), an in-list ad for the same article (tag 31), then, if there
     * are related items, a heading row (tag 103) followed by the items themselves. For example 3
     * related items give 6 rows. The tags match viewType cases in MyAdapter.onCreateViewHolder.
     */
    private fun addList(list: List<Any>, news: SportsNews): MutableList<Any> {
        val dataList: MutableList<Any> = mutableListOf()
        // Inserting at index 0 of an empty list is the same as appending; the article stays first.
        dataList.add(0, Pair(2, news))
        dataList.add(Pair(31, news))
        if (list.isNotEmpty()) {
            dataList.add(Pair(103, "相關新聞"))
            dataList.addAll(list)
        }
        return dataList
    }

    /**
     * Replaces the rows wholesale and redraws every row, so a second load does not append
     * duplicates.
     */
    private fun dataLoaded(list: List<Any>) {
        mAdapter.items.clear()
        mAdapter.items.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Tag 101 has no case in MyAdapter.onCreateViewHolder, so the error row falls to the
     * list_item_error layout.
     */
    private fun dataFailure(error: Throwable) {
        mAdapter.items.clear()
        mAdapter.items.add(Pair(101, error))
        mAdapter.notifyDataSetChanged()
        Timber.d("-170, dataFailure:%s", error.message)
    }

    /**
     * Finishes the page once the article request ends, on success or error: picks the bottom ad,
     * hides the progress bar and, for two tags, tries the keyword ad.
     */
    private fun dataCompleted() {
        // The request can end after the view is destroyed; returning here keeps the binding getter
        // from throwing.
        if (_binding == null) {
            return
        }

        // The league id is checked before the search tag, so an article with this league id gets
        // the WORLD_BOTTOM ad whatever tag opened it.
        if (TextUtils.equals("5786887", mNews?.leagueId ?: "")) {
            binding.adControlView?.load(AdItem.WORLD_BOTTOM)
        } else if (mSearchTag == "nationalgames2025SearchTags") {
            binding.adControlView?.load(AdItem.NATIONAL_GAME_BOTTOM)
        } else if (mSearchTag == "asianGameSearchTags"){
            binding.adControlView?.load(AdItem.ASIAN_GAME_BOTTOM)
        }
        else {
            binding.adControlView?.load(AdItem.NEWS_ARTICLE_BOTTOM)
        }
        binding.progressBar?.visibility = View.GONE
        // Only the "worldcup2026SearchTags" and "wccolumnSearchTags" tags show the keyword-matched
        // local ad.
        if (TextUtils.equals("worldcup2026SearchTags",mSearchTag) || TextUtils.equals(
                "wccolumnSearchTags",mSearchTag))
            loadLocalAd()
    }

    /**
     * Shows a local ad image when one of the article's keywords equals an ad's keywordTag and
     * Tools.isOnTime accepts the ad's start and end times; nothing happens for an empty ad list, a
     * null article or no keywords.
     */
    private fun loadLocalAd() {
        viewModel.getNewDetailLocalAd {
            onSuccess { adList ->
                if (adList.isNotEmpty()) {
                    val keywordList = mNews?.keyword
                    if (mNews != null) {
                        if (keywordList?.isNotEmpty() == true) {
                            val newsKeywordList = mNews?.keyword!!
                            // Keywords are tried in order; each keyword scans the ads and uses the
                            // first one that matches.
                            for (keyword in newsKeywordList) {
                                for (data in adList) {
                                  if (TextUtils.equals(data.keywordTag, keyword)&&Tools.isOnTime(data.start_Time, data.end_Time)) {
                                        // The ImageView is looked up in the hosting activity, not
                                        // in this fragment's binding, so the activity layout must
                                        // contain iv_local_ad.
                                        val imageView = requireActivity().findViewById<ImageView>(R.id.iv_local_ad)
                                        ImageLoader.with(context).load(data.mobile_app_image_URL).into(imageView, true)
                                        imageView.setOnClickListener {
                                            Tools.startActivity(activity,data.mobile_app_redirect_link)
                                        }
                                        imageView.visibility = View.VISIBLE
                                        // Ends the scan of adList for this keyword only; the outer
                                        // loop goes on with the next keyword, and a later match
                                        // loads its image into the same ImageView.
                                        break
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; _binding being null is what
        // dataCompleted checks.
        _binding = null
    }

    /**
     * Loads the NEWS_ARTICLE_CELL ad once per holder instance; later binds of the same holder,
     * such as after notifyDataSetChanged from a font change, keep the ad already loaded.
     */
    class CellAdVH(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
        private val adControlView = itemView.findViewById<AdControlView>(R.id.adControl)
        private var firstTime = true
        override fun bindData(item: Any?) {
            if (firstTime) {
                if (item is SportsNews) {
                    // Targeting is set only when the bound item is a SportsNews, and before load
                    // is called.
                    adControlView.customTargeting = item.getCustomTargeting()
                }
                adControlView.load(AdItem.NEWS_ARTICLE_CELL)
                firstTime = false
            }
        }
    }

    /**
     * Binds nothing, so its layout shows only its static content; used for the related-news
     * heading (103) and for the error and unknown rows.
     */
    open class MyViewHolder(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
        override fun bindData(item: Any?) {
        }
    }

    /**
     * Binds the article row: headline, date, summary, body text, an image or video pager with
     * previous and next buttons, an optional widget link, the match row with a standing link, and
     * up to five team tags.
     */
    class SportsNewsVH(
        resource: Int,
        parent: ViewGroup,
        private val searchTag: String,
        private val layoutInflater: LayoutInflater
    ) : MultipleViewHolder(resource, parent) {

        /**
         * Set by MyAdapter when the holder is created; passed to MediaPlayerActivity, with an
         * empty string if still null.
         */
        var adUnitId: String? = null
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val date = itemView.findViewById<TextView>(R.id.date)
        private val summary = itemView.findViewById<TextView>(R.id.summary)
        private val viewPager = itemView.findViewById<ViewPager>(R.id.viewPager)
        val btnPrev: ImageView = itemView.findViewById(R.id.btn_prev)
        val btnNext: ImageView = itemView.findViewById(R.id.btn_next)
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        private val match = itemView.findViewById<TextView>(R.id.tv_match)
        private val llTeam = itemView.findViewById<LinearLayout>(R.id.ll_team)
        private val team1 = itemView.findViewById<TextView>(R.id.tv_team1)
        private val team2 = itemView.findViewById<TextView>(R.id.tv_team2)
        private val team3 = itemView.findViewById<TextView>(R.id.tv_team3)
        private val team4 = itemView.findViewById<TextView>(R.id.tv_team4)
        private val team5 = itemView.findViewById<TextView>(R.id.tv_team5)
        private val standing = itemView.findViewById<TextView>(R.id.tv_standing)

        private val widget_title = itemView.findViewById<TextView>(R.id.widget_title)
        private val content = itemView.findViewById<TextView>(R.id.content)

        override fun bindData(item: Any?) {
            if (item !is SportsNews) {
                return
            }

            // For this league id the preroll unit from AdItem.WORLD_PREROLL replaces the one given
            // by the adapter.
            if (TextUtils.equals(item.leagueId, "5786887")) {
                adUnitId = AdItem.WORLD_PREROLL.unitId
            }
            // Collects the pager pages; its size decides whether the media area and the buttons
            // are shown.
            val list = ArrayList<View>()
            val aspectRatioL = itemView.findViewById<AspectRatioLayout>(R.id.aspectRatioLayout)
            if (item.isVideo) {
                // Only the first video becomes a page; when there is none the list stays empty and
                // the media area is hidden below.
                val newsVideo = item.newsVideos?.firstOrNull()
                if (newsVideo != null) {
                    val view = setupViewPagerItem(aspectRatioL, "", "", newsVideo.videoImageFile1Url)
                    aspectRatioL.setAspectRatio(0.5625f)
                    val playButton = view.findViewById<ImageView>(R.id.playButton)
                    playButton.visibility = if (item.isVideo) View.VISIBLE else View.GONE
                    playButton.setOnClickListener {
                        MediaPlayerActivity.Companion.start(
                            context,
                            newsVideo,
                            emptyList(),
                            item.getCustomTargeting(),
                            adUnitId ?: "",
                            searchTag
                        )
                    }

                    list.add(view)
                }
            } else {
                // One page per photo, each with its italic caption, passing isVideo false so
                // setupViewPagerItem may grow the area for long captions.
                item.newsSize3Photos?.forEach {
                    val view1 = setupViewPagerItem(aspectRatioL, it.providerName, it.photoDescChi, it.imageFileUrl,false)
                    list.add(view1)
                }
            }
            // Empty means no video and no photos.
            if (list.size == 0) {
                aspectRatioL.visibility = View.GONE
            } else {
                viewPager.adapter = ViewPagerAdapter(list)
                // Removing the previous listener keeps rebinding from stacking listeners that
                // capture an older page list.
                pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
                pageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Only onPageSelected changes btnPrev. For 3 pages: page 0 shows next
                        // only, page 2 shows prev only, page 1 shows both.
                        if (list.size > 1) {
                            when (position) {
                                0 -> {
                                    btnPrev.visibility = View.GONE
                                    btnNext.visibility = View.VISIBLE
                                }
                                list.size - 1 -> {
                                    btnNext.visibility = View.GONE
                                    btnPrev.visibility = View.VISIBLE
                                }
                                else -> {
                                    btnNext.visibility = View.VISIBLE
                                    btnPrev.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                }.also { viewPager.addOnPageChangeListener(it) }
            }
            // At bind time only the next button is set: visible for two or more pages.
            btnNext.visibility = if (list.size > 1) View.VISIBLE else View.GONE

            btnPrev.setOnClickListener {
                viewPager.setCurrentItem(viewPager.currentItem - 1)
            }
            btnNext.setOnClickListener {
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            }
            title.text = item.headlineChi
            date.text = item.dateDiffString
            // A null summary leaves the summary view as it was.
            item.summaryChi?.let {
                summary.text = it
                summary.visibility = View.VISIBLE
            }
            // contentEng, when present, is read as a widget spec rather than shown as text.
            item.contentEng?.let {
                setupWidget(it)
            }
            content.text = item.contentChi
            // Clears TextView's own auto-link mask so links come from TextLink.linkify on the
            // newsContent data.
            content.autoLinkMask = 0
            TextLink.linkify(content, item.newsContent)

            // Text size is applied in pixels from appSettings on every bind, which is how a
            // font-size change reaches the article after the adapter redraws.
            arrayOf(content, widget_title, summary).forEach {
                it?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    appSettings.getFontSize(R.dimen.news_details_content_size)
                )
            }

            // Shown only when loadMatchData attached a fixture. The text reads like "A VS B |
            // <start time>", with the time from Tools.stampToDate.
            item.fixtureItem?.let { matchData ->
                match.run {
                    visibility = View.VISIBLE
                    text = "${matchData.team1ShortnameChi} VS ${matchData.team2ShortnameChi} | ${
                        Tools.stampToDate(matchData.officialStartTime.toString())
                    }"
                    setOnClickListener {
                        // Clears the event list on the fixture object itself, so the one held by
                        // this news item loses it too.
                        matchData.matchEventList = null
                        MatchCenterActivity.start(context, matchData, searchTag)
                    }
                    // Both stay empty for the excluded league ids and tags, and an empty leagueId
                    // leaves the standing link hidden.
                    var leagueId = ""
                    var leagueName = ""
                    // World Cup leagues and World Cup tags show no standing link
                    if (matchData.leagueId != "5786887" && matchData.leagueId
                        != "47" && matchData.leagueId != "50"
                        && matchData.leagueId != "53"
                        && !TextUtils.equals(searchTag, "worldcup2026SearchTags")
                        && !TextUtils.equals(searchTag, "wccolumnSearchTags")
                    ) {
                        leagueId = matchData.leagueId.orEmpty()
                        leagueName = matchData.leagueShortnameChi.toString()
                    }
                    if (!TextUtils.isEmpty(leagueId)) {
                        standing.text = "${leagueName}排行榜"
                        standing.visibility = View.VISIBLE
                        // Posts a sticky ReplaceMainPageEvent and stores the league id in
                        // Constants.STANDING_LEAGUE_ID before starting MainActivity.
                        standing.setOnClickListener {
                            EventBusHelper.postSticky(ReplaceMainPageEvent("400"))
                            Constants.STANDING_LEAGUE_ID = leagueId
                            MainActivity().start(context)
                        }
                    }
                }
            }
            // Only article teams whose teamId appears in appSettings.teamInfoList get a tag.
            val teamList = appSettings.teamInfoList
            val tags = ArrayList<TextView>()
            tags.add(team1)
            tags.add(team2)
            tags.add(team3)
            tags.add(team4)
            tags.add(team5)
            // Index of the next free tag; with seven matching teams the first five fill the tags
            // and the rest are skipped.
            var position = 0
            if (item.teams != null && item.teams?.size != 0) {
                item.teams!!.forEach { team ->
                    for (t in teamList) {
                        if (TextUtils.equals(team.teamId, t.teamId)) {
                            // Once all five tags are used, later matches are ignored, but each
                            // team still stops scanning teamList at its first match.
                            if (position < tags.size) {
                                llTeam.visibility = View.VISIBLE
                                val textView = tags[position++]
                                textView.text = team.teamFullNameChi ?: ""
                                textView.visibility = View.VISIBLE
                                textView.setOnClickListener {
                                    val teamInfo = TeamInfo(team.teamId, team.teamFullNameChi.orEmpty(), item.leagueId)
                                    TeamInfoActivity.start(context, searchTag, teamInfo, null)
                                }
                            }
                            break
                        }
                    }
                }
            }
        }

        /**
         * Inflates one pager page with an image; for photos (isVideo false) it also fills an
         * italic caption as "description(provider)", or just the description when the provider is
         * empty.
         */
        private fun setupViewPagerItem(
            aspectRatioLayout: AspectRatioLayout,
            providerName: String?,
            videoDescChi: String?,
            imageFileUrl: String?,
            isVideo:Boolean = true,
        ): View {
            val container: View = layoutInflater.inflate(R.layout.view_news_image, null, false)
            val imageView = container.findViewById<ImageView>(R.id.image)
            if (!isVideo) {
                val tvDesc = container.findViewById<TextView>(R.id.tv_desc)
                tvDesc.setTypeface(null, Typeface.ITALIC)
                tvDesc.text = if (!providerName.isNullOrEmpty()) "${videoDescChi.orEmpty()}(${providerName})" else videoDescChi.orEmpty()
                // Enlarge the image area when the caption runs over two lines
                tvDesc.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    // Runs once, before the first draw, when lineCount is known. For 3 lines the
                    // target is 0.5625 + 3 × 0.07 = 0.7725; this listener only raises the ratio,
                    // so the longest caption among the pages wins.
                    override fun onPreDraw(): Boolean {
                        tvDesc.viewTreeObserver.removeOnPreDrawListener(this)
                        if (tvDesc.lineCount > 2) {
                            if (aspectRatioLayout.getAspecRatio() < 0.5625f + tvDesc.lineCount * 0.07f) {
                                aspectRatioLayout.setAspectRatio(0.5625f + tvDesc.lineCount * 0.07f)
                            }
                        }
                        // Returning false cancels this drawing pass so the next one uses the new
                        // ratio.
                        return false
                    }
                })
            }
            // Loaded for both photo and video pages; captions are left unset for video.
            ImageLoader.with(context).load(imageFileUrl).into(imageView)
            return container
        }

        private fun setupWidget(text: String) {
            try {
                // Needs at least three parts split on "--": "a--b--c" gives type a, title b, id c;
                // parts after the third are ignored.
                val (type, title, id) = text.split("--")
                widget_title.text = title
                widget_title.visibility = View.VISIBLE
                itemView.setOnClickListener {
                    val url = "https://cdn.example/apps_resource/sports/widget.php?type=$type&id=$id"
                    WebViewActivity.start(context, "返回", url)
                }
            } catch (e: IndexOutOfBoundsException) {
                // Fewer than three parts lands here: the widget title stays hidden and the row
                // gets no click action.
                Log.w("NewsDetailsFragment", "Not enough elements in the text=${text}")
            }
        }
    }

    /**
     * Maps row tags to holders and opens a new details screen when a related-news row is tapped.
     */
    class MyAdapter(
        private val adUnitId: String?,
        private val searchTag: String,
        private val layoutInflater: LayoutInflater
    ) : RecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                // The adapter's ad unit id is copied into each article holder when it is created.
                2 -> SportsNewsVH(R.layout.list_news_content, parent, searchTag, layoutInflater).apply {
                    this.adUnitId = this@MyAdapter.adUnitId
                }
                31 -> CellAdVH(R.layout.widget_cell_ad_1, parent)
                103 -> MyViewHolder(R.layout.list_news_title, parent)
                // RelatedNewsVH is built with the fixed text "allSportsSearchTags", while a tap on
                // the row passes the adapter's own searchTag to NewsDetailsActivity.
                104 -> RelatedNewsVH(R.layout.simple_list_item_2, parent, "allSportsSearchTags")
                else -> MyViewHolder(R.layout.list_item_error, parent)
            }
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is RelatedNewsVH) {
                // Reads items at the position the holder was bound to when it is tapped.
                holder.setOnClickListener {
                    val news = items[position]
                    if (news is SportsNews) {
                        // Only bare SportsNews items are collected; the article itself sits inside
                        // Pairs, so the array holds the related items' ids.
                        val newsIdArray =
                            items.filterIsInstance(SportsNews::class.java).map { it.newsId }.toTypedArray()
                        context?.run {
                            NewsDetailsActivity.start(this, news, newsIdArray, adUnitId, searchTag)
                        }
                    }

                }
            }
        }
    }
}
