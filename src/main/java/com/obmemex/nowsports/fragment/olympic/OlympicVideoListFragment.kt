/*
 * Lists videos with ad cells mixed in. It reports a screen view to the tracker and supplies its
 * own adapter, which places three ad slots at fixed positions. Tapping a video opens
 * MediaPlayerActivity with every video in the list as its playlist. A bottom banner is loaded on
 * each resume.
 */
package com.obmemex.nowsports.fragment.olympic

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

class OlympicVideoListFragment : VideoListFragment() {

    override fun trackView() {
        // searchTitle comes from VideoListFragment and is sent with the fixed screen name.
        TrackerHelper.sendView("Olympic2024_賽事精華", searchTitle, null)
    }

    /**
     * Built lazily on first access, so the ad view types are registered once, before the base
     * class uses the adapter.
     */
    override val myAdapter by lazy {
        MyAdapter().apply {
            // position, view type, ad slot
            addViewType(0, 31, AdItem.OLYMPIC_HEADER)
            addViewType(2, 32, AdItem.OLYMPIC_1ST_CELL)
            addViewType(4, 33, AdItem.OLYMPIC_2ND_CELL)
        }
    }

    class MyAdapter : RecyclerViewAdapter() {
        /**
         * Types 31, 32 and 33 share one ad layout, 101 and 102 show the error and empty rows, and
         * any other type gets a video row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                101 -> TestViewHolder(R.layout.list_item_error, parent)
                102 -> TestViewHolder(R.layout.list_item_empty, parent)
                31,
                32,
                33 -> AdViewHolder(R.layout.widget_cell_ad_1, parent)
                else -> VideoViewHolder(R.layout.list_item_video_1, parent)
            }
        }

        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            // The base class binds first, and a click listener is added afterwards only for video
            // rows.
            super.onBindViewHolder(holder, position)


            when (holder) {
                is VideoViewHolder -> {
                    val info = items[position] as VideoInfo
                    holder.setOnClickListener {
                        // The context comes from the tapped view, so no Fragment or Activity
                        // reference is kept in the adapter.
                        startActivity(it.context, info)
                    }
                }
                else -> {}
            }
        }

        fun startActivity(context: Context, videoInfo: VideoInfo) {
            // Ads and other entries are dropped, so the player receives only the videos, in list
            // order, together with the one that was tapped.
            val videoInfos = items.filterIsInstance<VideoInfo>()

            MediaPlayerActivity.start(
                context, videoInfo, videoInfos, null,
                AdItem.OLYMPIC_PREROLL.unitId
            )

            Timber.d("-90, onBindViewHolder:%s == %s", videoInfo, videoInfos)
        }
    }


    override fun onResume() {
        super.onResume()

        (context as? MainActivity)?.loadBottomAd(AdItem.OLYMPIC_VOD_BOTTOM, binding.linearLayout)
    }
}
