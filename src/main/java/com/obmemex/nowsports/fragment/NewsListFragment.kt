/*
 * A paged news list that queries the view model with the search tag key, an optional keyword and
 * an optional focus item, then fills a lazily built NewsListAdapter. Page 1 replaces the adapter
 * contents and later pages append to them. On the first resume, recyclerViewFactory is initialised
 * with this fragment as its AdapterFactory and auto paging is turned on. Each time the fragment
 * becomes visible it loads a bottom ad and sends a view-tracking event. The ad layout, the bottom
 * ad and the tracking name are all chosen by searchTagsKey.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.adapter.NewsListAdapter
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseFragment
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.mvvm.viewmodel.NewsListViewModel
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

open class NewsListFragment : BaseFragment(), RecyclerViewFactory.AdapterFactory {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes along
     * with the fragment.
     */
    private val viewModel: NewsListViewModel by viewModels()
    @JvmField
    var keyword: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var searchTagsKey: String? = null
    @JvmField
    var adapter: NewsListAdapter? = null
    /**
     * When set, its newsId is sent as excludeIds and the item itself is put at the top of page 1.
     */
    var mFocusNews: SportsNews? = null
    /**
     * onResume runs on every return to the foreground, so this flag limits factory init and auto
     * paging setup to the first resume.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores its text under this key, so that text ends up in searchTagsKey, not
        // in keyword; an empty string is passed as the fallback.
        searchTagsKey = getArguments("com.obmemex.nowsports.KEYWORD", "")
        title = getArguments("com.obmemex.nowsports.TITLE", "")
        Log.v(TAG, "-50 , onCreate :$searchTagsKey");
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setAutoPager(true)
            isFirstLoad = false
        }
    }

    override fun loadDataFromUrl(pageNo: Int) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["pageNo"] = pageNo.toString()
        map["pageSize"] = "20"
        // A null key is sent as an empty string, so the searchTagsKey parameter is always present
        // in the query.
        map["searchTagsKey"] = if (searchTagsKey != null) {
            searchTagsKey!!
        } else {
            ""
        }
        // keyword is only sent when it is non-null, and nothing in this file assigns it.
        if (keyword != null) {
            map["keyword"] = keyword!!
        }
        mFocusNews?.let { map["excludeIds"] = it.newsId }

        viewModel.getNewsList(map) {
            onSuccess { list ->
                adapter?.let {
                    // With pageNo 1 and an empty result, the list becomes a single ViewType
                    // placeholder; with pageNo 2 the rows are appended, so an empty later page
                    // adds nothing.
                    if (pageNo == 1) {
                        if (list.isEmpty()) {
                            it.setList(ArrayList<Any>().apply {
                                add(ViewType(0, 102))
                            })
                        } else {
                            // the focused news item, if any, is shown first on the first page
                            it.setList(list.toMutableList().apply {
                                mFocusNews?.let { focus -> add(0, focus) }
                            })
                        }
                    } else {
                        it.addList(list)
                    }
                }


            }

            // Any error replaces the whole list with the placeholder, even when it happens on a
            // later page after rows are already loaded.
            onError { code, message ->
                adapter?.setList(ArrayList<Any>().apply {
                    add(ViewType(0, 102))
                })
            }

            // Stops the refresh indicator once the request finishes.
            onComplete {
                recyclerViewFactory.setRefreshing(false)
            }

        }
    }

    /**
     * This reads searchTagsKey and title, so the first call must come after onCreate. Whatever
     * values are present on that first call fix the ad layout for the adapter's lifetime.
     */
    override fun getAdapter(): BaseAdapter<*> {
        if (adapter == null) {
            adapter = NewsListAdapter(true, searchTagsKey)
            adapter?.let {
                it.showSportType("其他" == title || "本地" == title)
                // Each tag inserts its own pair of in-list ad cells. The wccolumn tag gets none,
                // and any other tag, including an empty one, gets the default news ads.
                if (TextUtils.equals(searchTagsKey, "nationalgames2025SearchTags")) {
                    //2025 nationalgame
                    it.addViewType(1, 31, AdItem.NATIONAL_GAME_1ST_CELL)
                    it.addViewType(3, 32, AdItem.NATIONAL_GAME_2ND_CELL)
                } else if (TextUtils.equals(searchTagsKey, "asianGameSearchTags")) {
                    it.addViewType(1, 31, AdItem.ASIAN_GAME_LREC)
                    it.addViewType(
                        4,
                        32, AdItem.ASIAN_GAME_2ND_CELL
                    )
                } else if (!TextUtils.equals(searchTagsKey, "wccolumnSearchTags")) {
                    it.addViewType(1, 31, AdItem.NEWS_FP_1ST_CELL)
                    it.addViewType(3, 32, AdItem.NEWS_FP_2ND_CELL)
                }
            }
        }
        return adapter as NewsListAdapter
    }

    /**
     * onPause and onVisible forward to the adapter through getAdapter, so they create it if it
     * does not exist yet.
     */
    override fun onPause() {
        super.onPause()
        getAdapter().onPause()
    }

    override fun onVisible() {
        super.onVisible()
        getAdapter().onVisible()
        loadBanner()
        trackView()
    }

    open fun loadBanner() {
        if (TextUtils.equals(searchTagsKey, "wccolumnSearchTags")) {
            loadBottomAd(AdItem.WORLD_SPONSORED_BOTTOM, linearLayout)
        } else if (TextUtils.equals(searchTagsKey, "nationalgames2025SearchTags")) {
            loadBottomAd(AdItem.NATIONAL_GAME_BOTTOM, linearLayout)
        } else if (TextUtils.equals(searchTagsKey, "asianGameSearchTags")) {
            loadBottomAd(AdItem.ASIAN_GAME_BOTTOM, linearLayout)
        } else {
            loadBottomAd(AdItem.NEWS_FP_BOTTOM, linearLayout)
        }
    }

    open fun trackView() {
        if (TextUtils.equals(searchTagsKey, "wccolumnSearchTags")) {
            // In a string template a null title prints as "null", so the name becomes
            // "WorldCup2026_null" or "News_null".
            val spm = "WorldCup2026_${title}"
            TrackerHelper.sendView(spm, title, null)
        } else {
            val spm = "News_${title}"
            TrackerHelper.sendView(spm)
        }
    }

    companion object {
        private const val TAG = "NewsListFragment"
        /**
         * Puts the text under the key that onCreate reads into searchTagsKey.
         */
        fun newInstance(text: CharSequence): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            args.putString("com.obmemex.nowsports.KEYWORD", text.toString())
            fragment.arguments = args
            return fragment
        }
    }
}
