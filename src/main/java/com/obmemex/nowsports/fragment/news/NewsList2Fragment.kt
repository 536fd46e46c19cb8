/*
 * Shows a paged list of sports news filtered by a search-tags key, and places a bottom banner ad
 * chosen by that key and the current page id. onCreate reads the title and key from the arguments.
 * loadData asks the view model for one page and passes the result to the base class callbacks. The
 * nested adapter observes the fragment lifecycle to track visibility and clears its disposables on
 * stop. It maps integer view types to holders, and a news row click opens the details screen with
 * the ids of every SportsNews in the list.
 */
package com.obmemex.nowsports.fragment.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseRecyclerViewFragment
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.mvvm.viewmodel.NewsListViewModel
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.ui.NewsDetailsActivity
import com.obmemex.nowsports.ui.holder.AdViewHolder
import com.obmemex.nowsports.ui.holder.LiveWidgetVH
import com.obmemex.nowsports.ui.holder.MixWidgetViewHolder
import com.obmemex.nowsports.ui.holder.NoweWidgetViewHolder
import com.obmemex.nowsports.ui.holder.PagerIndicatorVH
import com.obmemex.nowsports.ui.holder.PromoWidgetVH
import com.obmemex.nowsports.ui.holder.RelatedNewsVH
import com.obmemex.nowsports.ui.holder.TestViewHolder
import com.obmemex.nowsports.ui.holder.VideoViewHolder
import com.obmemex.nowsports.ui.holder.VideoWidgetViewHolder
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R

open class NewsList2Fragment : BaseRecyclerViewFragment() {
    var title = ""
    var searchTagsKey = ""
    var excludeIds = ""

    val viewModel by viewModels<NewsListViewModel>()

    /**
     * Built lazily, so it keeps whatever searchTagsKey holds on first access; that access must
     * come after onCreate has set the key, or the adapter and its holders get an empty key.
     */
    override val myAdapter: MyAdapter by lazy {
        MyAdapter(this, searchTagsKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes an empty string; trackView builds the tracked view name from it.
        title = arguments?.getString("com.obmemex.nowsports.TITLE").orEmpty()
        searchTagsKey = arguments?.getString("com.obmemex.nowsports.KEYWORD", "").orEmpty()
    }

    override fun onResume() {
        super.onResume()
        showAd()
        // The pager holder exists only once a row of type 105 has been created, so this does
        // nothing before then; the adapter's onStop clears its disposables, and this runs again on
        // each resume.
        myAdapter.holder?.addDisposable()
    }

    /**
     * Showing a hidden fragment through a transaction does not call onResume, so the ad is
     * reloaded here when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showAd()
        }
    }
    private var mIsFirst = true
    /**
     * An ad loads only when the key's page id matches; for example "soccerEnglandSearchTags" with
     * page id "100" loads NEWS_FP_BPL_BOTTOM, while the same key on any other page id loads
     * nothing.
     */
    private fun showAd() {
        if (searchTagsKey == "worldcup2026SearchTags") {
            if (TextUtils.equals(Constants.CURRENT_PAGE_ID, "4000"))
                loadBottomAd(AdItem.WORLD_BOTTOM)
        } else if (searchTagsKey == "soccerEnglandSearchTags") {
            if (TextUtils.equals(Constants.CURRENT_PAGE_ID, "100")) {
                loadBottomAd(AdItem.NEWS_FP_BPL_BOTTOM)
            }
        } else {
            if (TextUtils.equals(Constants.CURRENT_PAGE_ID, "100")) {
                loadBottomAd(AdItem.NEWS_FP_BOTTOM)
            }
        }
    }


    override fun loadData(pageNo: Int) {
        val params = linkedMapOf(
            "pageNo" to "$pageNo",
            "pageSize" to "20",
            "searchTagsKey" to searchTagsKey,
            "excludeIds" to excludeIds
        )
        // The first page resets paging, and the centre progress bar is shown only when a swipe
        // refresh is not already showing its own spinner.
        if (pageNo == 1) {
            nextPage = 1
            safeBinding?.run {
                progressBar.isVisible = swipeRefreshLayout.isRefreshing.not()
            }
        }
        // The error code is dropped and only the message reaches dataFailure; onComplete runs
        // dataCompleted after the result has been handled.
        viewModel.getNewsList(params) {
            onSuccess(::dataLoaded)
            onError { code, message ->
                dataFailure(Throwable(message))
            }
            onComplete(::dataCompleted)
        }
    }

    /**
     * Skipped unless the host is MainActivity and the view binding still exists, so nothing loads
     * after the view is destroyed.
     */
    fun loadBottomAd(adItem: AdItem) {
        val mainActivity = activity
        if (mainActivity is MainActivity && safeBinding != null) {
            mainActivity.loadBottomAd(adItem, binding.linearLayout)
        }
    }

    open fun loadBottomAd(adItem: AdItem, parent: View) {
        val mainActivity = activity
        if (mainActivity is MainActivity) {
            mainActivity.loadBottomAd(adItem, parent)
        }
    }

    open fun trackView() {
        TrackerHelper.sendView("News_" + this.title)
    }

    /**
     * Registers itself on the fragment's lifecycle at construction and unregisters on destroy, so
     * the flags below follow the fragment's state.
     */
    class MyAdapter(val fragment: Fragment, val searchTagsKey: String = "") :
        RecyclerViewAdapter(),
        LifecycleObserver {
        init {
            fragment.lifecycle.addObserver(this)
        }

        var isVisible = false
        /**
         * Starts as true, so before the first resume the adapter reads as stopped and not visible.
         */
        var isStopped = true

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            isVisible = true
            isStopped = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            isVisible = false
            isStopped = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            isVisible = false
            isStopped = true
            // Drops the work held in the adapter's disposables while stopped; the fragment's
            // onResume asks the pager holder to add its work again.
            disposables.clear()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Removing the observer keeps the lifecycle from holding this adapter and its fragment
            // after destroy.
            fragment.lifecycle.removeObserver(this)
            isVisible = false
            isStopped = false

        }


        var holder: PagerIndicatorVH? = null

        /**
         * Handed to the details screen with each opened article.
         */
        var adUnitId: String? = AdItem.VOD_PREROLL.unitId
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MultipleViewHolder {
            // View types are the raw codes used by the adapter's items
            return when (viewType) {
                2 -> RelatedNewsVH(
                    R.layout.simple_list_item_1,
                    parent,
                    searchTagsKey
                )
                104 -> RelatedNewsVH(
                    R.layout.simple_list_item_2,
                    parent,
                    searchTagsKey
                )
                105 -> PagerIndicatorVH(
                    R.layout.widget_pager,
                    parent
                ).apply {
                    // Only the most recently created pager holder is kept, and it is what the
                    // fragment's onResume uses.
                    holder = this
                }

                103 -> MyViewHolder(
                    R.layout.list_news_title,
                    parent
                )
                106 -> VideoViewHolder(R.layout.list_item_video_1, parent)
                31, 32, 33 -> AdViewHolder(
                    R.layout.widget_cell_ad_1,
                    parent
                )
                11 -> PromoWidgetVH(R.layout.widget_promotion, parent)
                16 -> MixWidgetViewHolder(R.layout.widget_mix, parent)
                14 -> NoweWidgetViewHolder(R.layout.widget_nowe, parent)
                13 -> VideoWidgetViewHolder(R.layout.widget_videos, parent)
                12 -> LiveWidgetVH(R.layout.widget_live630, parent)
                // Type 102 uses the empty-list layout and 101 the error layout.
                102 -> TestViewHolder(R.layout.list_item_empty, parent)
                101 -> TestViewHolder(R.layout.list_item_error, parent)
                else -> MyViewHolder(R.layout.list_item_error, parent)
            }

        }


        override fun onBindViewHolder(
            holder: MultipleViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            if (holder is RelatedNewsVH) {
                // The listener is set again on every bind and uses the position it was bound at.
                holder.setOnClickListener {
                    getItem(position)?.run {
                        if (this is SportsNews) {
                            // All SportsNews ids are passed in list order and non-news items are
                            // skipped; for example, items [news A, ad, news B] send the ids [A,
                            // B].
                            NewsDetailsActivity.start(
                                fragment.requireContext(),
                                this,
                                items.filterIsInstance<SportsNews>()
                                    .map { it.newsId }
                                    .toTypedArray(),
                                adUnitId = adUnitId,
                                searchTag = searchTagsKey
                            )
                        }
                    }
                }
            }

        }


    }

    private class MyViewHolder(resource: Int, parent: ViewGroup) :
        MultipleViewHolder(resource, parent) {
        /**
         * Nullable, because the layout may lack a text1 view; binding then does nothing.
         */
        private val text1: TextView? = itemView?.findViewById(R.id.text1)

        override fun bindData(item: Any?) {
            // Shows the item's string form, so a null item displays as "null".
            text1?.text = "$item"
        }

    }


}
