/*
 * Shows a paged list of videos filtered by a search-tag key from the fragment arguments, with ad
 * cells mixed in. onCreate reads the title and key, onViewCreated requests page 1 through the view
 * model, and the callbacks hand data, errors and completion back to the base recycler fragment. On
 * a video click the nested adapter opens the player with every listed video and a preroll ad unit
 * chosen from league and key.
 */
package com.obmemex.nowsports.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseRecyclerViewFragment
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.mvvm.viewmodel.NewsListViewModel
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.ui.holder.AdViewHolder
import com.obmemex.nowsports.ui.holder.TestViewHolder
import com.obmemex.nowsports.ui.holder.VideoViewHolder
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import timber.log.Timber

open class VideoListFragment : BaseRecyclerViewFragment() {

    var searchTitle = ""
    private var searchTagsKey: String = ""

    private val viewModel: NewsListViewModel by viewModels()

    /**
     * The lazy block reads searchTagsKey on first access, so it must not run before onCreate sets
     * the key, or the adapter keeps the empty default. View types 31 to 33 are the ones MyAdapter
     * builds as AdViewHolder rows.
     */
    override val myAdapter: RecyclerViewAdapter by lazy {
        val adapter = MyAdapter(searchTagsKey).apply {
            addViewType(0, 31, AdItem.VOD_HEADER)
            if ("nationalgames2025SearchTags" == searchTagsKey) {
                addViewType(2, 32, AdItem.NATIONAL_GAME_1ST_CELL)
                addViewType(4, 33, AdItem.NATIONAL_GAME_2ND_CELL)
            } else {
                addViewType(2, 32, AdItem.VOD_1ST_CELL)
                addViewType(4, 33, AdItem.VOD_2ND_CELL)
            }
        }
        adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchTitle = arguments?.getString("com.obmemex.nowsports.TITLE") ?: ""
        // Without a keyword argument the all-soccer key is used for every query.
        searchTagsKey =
            arguments?.getString("com.obmemex.nowsports.KEYWORD") ?: "soccerAllSearchTags"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData(1)
    }

    override fun onResume() {
        super.onResume()
        trackView()
    }

    open fun trackView() {
        // A title of "Goals" gives "Video_Goals"; with no title argument it is "Video_".
        val pageUrl = String.format("Video_%s", searchTitle)
        TrackerHelper.sendView(pageUrl)
    }

    override fun loadData(pageNo: Int) {
        super.loadData(pageNo)

        val params = mutableMapOf<String, String>()
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = "20"
        params["searchTagsKey"] = searchTagsKey
        Timber.d("-71, VideoWidgetViewHolder:%s == %s", params, this.id)

        viewModel.getSoccerVideoList(params) {
            onSuccess { dataLoaded(it) }
            // The error message is wrapped in a Throwable because dataFailure takes one; the first
            // callback argument is dropped.
            onError { _, message -> dataFailure(Throwable(message)) }
            onComplete { dataCompleted() }
        }
    }

    class MyAdapter(private val searchTagsKey: String) : RecyclerViewAdapter() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MultipleViewHolder {
            // 101 and 102 give error and empty rows; any type not listed becomes a video row.
            return when (viewType) {
                101 -> TestViewHolder(R.layout.list_item_error, parent)
                102 -> TestViewHolder(R.layout.list_item_empty, parent)
                31,
                32,
                33 -> AdViewHolder(R.layout.widget_cell_ad_1, parent)

                else -> {
                    VideoViewHolder(R.layout.list_item_video_1, parent)
                }
            }
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is VideoViewHolder) {
                // The cast relies on each position bound to a VideoViewHolder holding a VideoInfo;
                // the listener captures that item, so a click opens what was shown at bind time.
                val videoInfo = items[position] as VideoInfo
                holder.setOnClickListener {
                    val context = it.context
                    startActivity(context, videoInfo)
                }
            }
        }


        fun startActivity(context: Context, videoInfo: VideoInfo) {
            // Only VideoInfo items are gathered, so ad and status rows stay out of the player's
            // list.
            val videoList = arrayListOf<VideoInfo>()
            for (item in items) {
                if (item is VideoInfo) {
                    videoList.add(item)
                }
            }

            val excludeEnglandLeagueId = setOf("32", "41", "44", "83", "86", "305")

            // Branch order matters: this league check wins first, then the national games key,
            // then the England key or one of the six league ids. A leagueId "44" under
            // "soccerAllSearchTags" gets the England preroll; under the national games key it gets
            // that preroll instead.
            if (TextUtils.equals(videoInfo.leagueId, "5786887")) {
                MediaPlayerActivity.start(
                    context,
                    videoInfo,
                    videoList,
                    "",
                    AdItem.WORLD_PREROLL.unitId,
                    ""
                )
            } else if ("nationalgames2025SearchTags" == searchTagsKey) {

                MediaPlayerActivity.start(
                    context,
                    videoInfo,
                    videoList,
                    "",
                    AdItem.NATIONAL_GAME_PREROLL.unitId,
                    searchTagsKey
                )
            } else if ("soccerEnglandSearchTags" == searchTagsKey ||
                excludeEnglandLeagueId.contains(videoInfo.leagueId)
            ) {
                MediaPlayerActivity.start(
                    context,
                    videoInfo,
                    videoList,
                    "",
                    AdItem.ENGLAND_PREROLL.unitId,
                    searchTagsKey
                )
            } else {
                // Other videos open with only the item and list, passing no ad unit or key.
                MediaPlayerActivity.start(context, videoInfo, videoList)
            }
            Timber.i("-90, onBindViewHolder:%s == %s", videoInfo, videoList)
        }
    }
}
