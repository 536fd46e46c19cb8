/*
 * Shows sports news articles in a horizontally swiped pager, with one NewsDetailsFragment per news
 * ID. The companion start functions pack a SportsNews, an ID list, an ad unit ID and a search tag
 * into Intent extras under shared string keys, and onCreate reads them back. When a SportsNews
 * arrives, the pager is built at once. Otherwise the article is fetched by ID through the view
 * model, and the pager is built in the success callback. Each page selection shows a splash ad
 * chosen by the search tag.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.base.BaseMvvmActivity
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.fragment.NewsDetailsFragment
import com.obmemex.nowsports.mvvm.viewmodel.NewsDetailsViewModel
import com.obmemex.nowsports.util.ActivityUtils
import euro.pccw.view.R
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * News Details Activity
 * Acts as a container for ViewPager showing NewsDetailsFragment
 */
class NewsDetailsActivity : BaseMvvmActivity<NewsDetailsViewModel>() {

    /**
     * Set only from the NEWS_ID extra, and used only when no SportsNews extra is present, to fetch
     * the article.
     */
    private var newsId: String? = null
    /**
     * The article the pager opens on; its ID is looked up in newsIds to find the start page.
     */
    private var news: SportsNews? = null
    private var adUnitId: String? = null
    private var searchTag: String? = null
    /**
     * Ordered IDs backing the pages, so the page count equals its size; it stays empty if the
     * NEWS_LIST extra is absent.
     */
    private var newsIds: Array<String> = arrayOf()

    /**
     * Lazy, so the lookup runs after setContentView in onCreate; reading it earlier would find no
     * view.
     */
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.viewPager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_details_2018)

        setupActionBar("返回")

        // Get data from intent
        news = intent?.getParcelableExtra("com.obmemex.nowsports.NEWS")
        newsId = intent?.getStringExtra("com.obmemex.nowsports.NEWS_ID")
        // A missing list falls back to an empty array rather than null, so indexOf and
        // toMutableList in setupViewPager need no null check.
        newsIds = intent?.getStringArrayExtra("com.obmemex.nowsports.NEWS_LIST") ?: arrayOf()
        adUnitId = intent?.getStringExtra("com.obmemex.nowsports.AD_UNIT_ID")
        searchTag = intent?.getStringExtra("com.obmemex.nowsports.SEARCH_TAG")

        // The ID-only start overload sends no NEWS extra, so that path always goes through
        // loadDataFromUrl.
        if (news != null) {
            setupViewPager()
        } else {
            loadDataFromUrl()
        }
    }

    private fun loadDataFromUrl() {
        val targetNewsId = newsId
        // With neither a news object nor an ID, this returns and the pager never gets an adapter,
        // leaving the screen empty.
        if (targetNewsId.isNullOrEmpty()) return

        // On success, the fetched article becomes news, the ID list is reduced to its single ID,
        // and the pager is built; no other outcome is handled here.
        viewModel.getNewsByNewsId(
            targetNewsId,
            {
                onSuccess {
                    news = it
                    newsIds = arrayOf(it.newsId)
                    setupViewPager()
                }
            }
        )
    }

    private fun setupViewPager() {
        // Finds the page holding the opening article; for example, newsIds ["a","b","c"] with
        // news.newsId "b" gives 1.
        var startIndex = newsIds.indexOf(news?.newsId)
        // When the article's ID is not in the list, as with an empty list, it is prepended so the
        // article has a page; for example, [] becomes [id].
        if (startIndex == -1) {
            val mutable = newsIds.toMutableList()
            news?.let { mutable.add(0, it.newsId) }
            newsIds = mutable.toTypedArray()
        }

        // Passing the activity lifecycle lets FragmentStateAdapter manage the page fragments along
        // with the activity.
        viewPager.adapter = PagerAdapter(
            supportFragmentManager,
            newsIds,
            news,
            adUnitId,
            searchTag,
            lifecycle
        )

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The search tag picks the ad unit: the two event tags get their own unit and
                // label, and any other value, including empty or "Widget", uses the general unit.
                Timber.i("NewsDetail onPageSelected %s", position)
                // 信息页广告
                when (searchTag) {
                    "worldcup2026SearchTags" -> {
                        SplashAd.show(this@NewsDetailsActivity, AdItem.WORLD_CRAZY_AD.unitId, "WORLD_CUP")
                    }
                    "asianGameSearchTags" -> {
                        SplashAd.show(this@NewsDetailsActivity, AdItem.ASIAN_GAME_CRAZY_AD.unitId, "ASIAN_GAME")
                    }
                    else -> {
                        SplashAd.show(this@NewsDetailsActivity, AdItem.CRAZY_AD.unitId)
                    }
                }
            }
        })

        // Set current item
        viewPager.setCurrentItem(startIndex, false)
    }

    /**
     * FragmentStateAdapter may destroy and re-create page fragments, so each page's data travels
     * in its arguments bundle.
     */
    private class PagerAdapter(
        fm: androidx.fragment.app.FragmentManager,
        val items: Array<String>,
        val sportsNews: SportsNews?,
        val adUnitId: String?,
        val searchTag: String?,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val fragment = NewsDetailsFragment()
            val args = Bundle()
            // Each page gets its own ID but the same sportsNews, ad unit and tag as every other
            // page.
            args.putString("com.obmemex.nowsports.NEWS_ID", items[position])
            args.putParcelable("com.obmemex.nowsports.NEWS", sportsNews)
            args.putString("com.obmemex.nowsports.AD_UNIT_ID", adUnitId)
            args.putString("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        /**
         * Starts News Details Activity with given details
         * @param sportsNews the news' details
         */
        @JvmStatic
        fun start(context: Context?, sportsNews: SportsNews) {
            // Single-article start: the list holds only this article's ID, with the default
            // preroll ad unit and an empty tag.
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.NEWS", sportsNews)
            intent.putExtra("com.obmemex.nowsports.NEWS_LIST", arrayOf(sportsNews.newsId))
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", AdItem.VOD_PREROLL.unitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", "")
            context?.startActivity(intent)
        }

        /**
         * Starts News Details Activity
         *
         * @param context a [Context] object
         * @param sportsNews the news' details
         * @param newsIds a complete list of news' IDs
         * @param adUnitId a ad unit id for playing preroll ad
         * @param searchTag a tag for distinguishing the source, e.g. from the search result
         */
        @JvmStatic
        fun start(
            context: Context,
            sportsNews: SportsNews,
            newsIds: Array<String>,
            adUnitId: String? = AdItem.VOD_PREROLL.unitId,
            searchTag: String = ""
        ) {
            // The caller's list sets the swipe order; if it lacks the article's ID, setupViewPager
            // prepends it.
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.NEWS_LIST", newsIds)
            intent.putExtra("com.obmemex.nowsports.NEWS", sportsNews)
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", adUnitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            context.startActivity(intent)
        }

        /**
         * Starts News Details Activity from the app widget
         *
         * @param sportsNews the news' details
         */
        @JvmStatic
        fun startForAppWidget(context: Context?, sportsNews: SportsNews) {
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.NEWS", sportsNews)
            intent.putExtra("com.obmemex.nowsports.NEWS_LIST", arrayOf(sportsNews.newsId))
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", AdItem.VOD_PREROLL.unitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", "Widget")
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, as from a widget.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A news details or match center screen on top is handed to
            // ActivityUtils.removeActivity before the new screen starts.
            ActivityUtils.getTopActivity()?.let { activity ->
                if (activity is NewsDetailsActivity || activity is MatchCenterActivity) {
                    ActivityUtils.removeActivity(activity)
                }
            }
            context?.startActivity(intent)
        }

        /**
         * Starts News Details Activity with a news id
         *
         * @param context a [Context] object
         * @param newsId news id
         * @param adUnitId a ad unit id for playing preroll ad
         * @param searchTag a tag for distinguishing the source, e.g. from the search result
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            newsId: String?,
            adUnitId: String = AdItem.VOD_PREROLL.unitId,
            searchTag: String = ""
        ) {
            // No NEWS or NEWS_LIST extra is sent, so onCreate fetches the article by this ID; a
            // null or empty ID leaves the screen blank.
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra("com.obmemex.nowsports.NEWS_ID", newsId)
            intent.putExtra("com.obmemex.nowsports.AD_UNIT_ID", adUnitId)
            intent.putExtra("com.obmemex.nowsports.SEARCH_TAG", searchTag)
            context?.startActivity(intent)
        }
    }
}
