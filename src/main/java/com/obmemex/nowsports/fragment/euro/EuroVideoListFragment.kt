/*
 * Shows Euro video highlights in an adapter with three ad slots and reports a tracking view. On
 * resume it asks a MainActivity host for the bottom ad. MyAdapter maps view types to error, empty,
 * ad or video holders. Tapping a video row opens MediaPlayerActivity with that video, plus every
 * VideoInfo in the list as the playlist.
 */
package com.obmemex.nowsports.fragment.euro

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.fragment.VideoListFragment
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.ui.holder.AdViewHolder
import com.obmemex.nowsports.ui.holder.TestViewHolder
import com.obmemex.nowsports.ui.holder.VideoViewHolder
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import timber.log.Timber

class EuroVideoListFragment : VideoListFragment() {
    /**
     * Created on first access, so the three ad slots are registered only once.
     */
    override val myAdapter by lazy {
        MyAdapter().apply {
            addViewType(0, 31, AdItem.EURO_VOD_HEADER)
            addViewType(2, 32, AdItem.EURO_1ST_CELL)
            addViewType(4, 33, AdItem.EURO_2ND_CELL)
        }
    }

    override fun trackView() {
        TrackerHelper.sendView("EURO2024_賽事精華", searchTitle, null)
    }

    override fun onResume() {
        super.onResume()
        // The bottom ad loads only when the context is a MainActivity.
        if (context is MainActivity) {
            (context as MainActivity).loadBottomAd(AdItem.EURO_VOD_BOTTOM, binding.linearLayout)
        }
    }

    class MyAdapter : RecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                101 -> TestViewHolder(R.layout.list_item_error, parent)
                102 -> TestViewHolder(R.layout.list_item_empty, parent)
                // 31, 32 and 33 are the types registered in myAdapter above, and all of them share
                // one ad layout.
                31, 32, 33 -> AdViewHolder(R.layout.widget_cell_ad_1, parent)
                else -> VideoViewHolder(R.layout.list_item_video_1, parent)
            }
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is VideoViewHolder) {
                // Relies on each VideoViewHolder row holding a VideoInfo; the cast throws a
                // ClassCastException otherwise.
                val videoInfo = items[position] as VideoInfo
                // The listener keeps the VideoInfo from this bind, so a rebound holder opens its
                // new item.
                holder.setOnClickListener { v: View ->
                    startActivity(v.context, videoInfo)
                }
            }
        }

        fun startActivity(context: Context, videoInfo: VideoInfo) {
            // Ads and other non-video entries are left out, keeping list order. For example, items
            // [ad, v1, ad, v2] give the playlist [v1, v2].
            val videos = ArrayList<VideoInfo>()
            val items = items
            for (o in items) {
                if (o is VideoInfo) {
                    videos.add(o)
                }
            }
            // The preroll unit id and the tag string are passed through unchanged to
            // MediaPlayerActivity.
            MediaPlayerActivity.start(
                    context,
                    videoInfo,
                    videos,
                    null,
                    AdItem.EURO_PREROLL.unitId
                    ,
                    "europeanChampionshipSearchTags")
            Timber.d("-90, onBindViewHolder:%s == %s", videoInfo, videos)
        }
    }
}
