/*
 * Lists videos with three ad cells, tracks the view under "WorldCup2026_" plus the search title,
 * and adds a bottom ad when hosted in MainActivity. Its MyAdapter maps view types to error, empty,
 * ad or video holders. A tap on a video row opens MediaPlayerActivity with the tapped video and
 * every VideoInfo in the list as its playlist.
 */
package com.obmemex.nowsports.fragment.world

import android.content.Context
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

class WorldVideoListFragment : VideoListFragment() {

    override fun trackView() {
        TrackerHelper.sendView(String.format("WorldCup2026_%s", searchTitle), searchTitle, null)
    }

    /**
     * Lazy, so the adapter and its ad rows are set up once, on first use.
     */
    override val myAdapter: RecyclerViewAdapter by lazy {
        MyAdapter().apply {
            addViewType(0, 31, AdItem.WORLD_TOP_BANNER)
            addViewType(2, 32, AdItem.WORLD_1ST_CELL)
            addViewType(4, 33, AdItem.WORLD_2ND_CELL)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = context
        if (activity is MainActivity) {
            // Hosts other than MainActivity get no bottom ad.
            activity.loadBottomAd(AdItem.WORLD_BOTTOM, binding.linearLayout)
        }
    }

    class MyAdapter : RecyclerViewAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                101 -> TestViewHolder(R.layout.list_item_error, parent)
                102 -> TestViewHolder(R.layout.list_item_empty, parent)
                31, 32, 33 -> AdViewHolder(R.layout.widget_cell_ad_1, parent)
                else -> VideoViewHolder(R.layout.list_item_video_1, parent)
            }
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is VideoViewHolder) {
                val info = items[position] as VideoInfo
                // The listener keeps the VideoInfo captured at bind time.
                holder.setOnClickListener {
                    val context = it.context
                    startActivity(context, info)
                }
            }
        }

        fun startActivity(context: Context, videoInfo: VideoInfo) {
            val videoList =  mutableListOf<VideoInfo>().apply {
                // Ads and other non-VideoInfo rows are left out, so the player's list holds only
                // videos.
                items.forEach {
                    if (it is VideoInfo) {
                        add(it)
                    }
                }
            }
            MediaPlayerActivity.start(context, videoInfo, videoList, null, AdItem.WORLD_PREROLL.unitId)
            Timber.d("-90, onBindViewHolder:%s == %s", videoInfo, videoList)
        }
    }
}
