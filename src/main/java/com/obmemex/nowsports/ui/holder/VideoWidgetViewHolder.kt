/*
 * Hosts a horizontal list of videos inside a row and opens the player for a tapped video. bindData
 * refills the nested adapter from a list item, keeping only VideoInfo elements, and does so only
 * when isExpired is true. On click, MyAdapter picks a pre-roll ad unit from MainActivity's current
 * tab and the video's league, then starts MediaPlayerActivity. The holder is on EventBus while its
 * view is attached, and the "more" button either posts a ReplaceSubPageEvent or switches tab.
 */
package com.obmemex.nowsports.ui.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.SingleViewAdapter
import com.obmemex.nowsports.base.SingleViewHolder
import com.obmemex.nowsports.data.event.ReplaceSubPageEvent
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.ui.MainActivity
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class VideoWidgetViewHolder(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val adapter: MyAdapter by lazy { MyAdapter(context) }

    init {
        // Registered while the item view is attached to a window.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Unregistering on detach stops the bus from keeping a reference to rows recycled
                // off screen.
                EventBus.getDefault().register(this@VideoWidgetViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@VideoWidgetViewHolder)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter

        itemView.findViewById<TextView>(R.id.more)?.setOnClickListener {
            (context as MainActivity).apply {
                val parentId: String = currentTab.pId
                // Replaces the last character of the parent tab id with 2. For example, "2100"
                // gives "2102", which has four characters and is posted as a ReplaceSubPageEvent.
                // A three-character id such as "200" gives "202" and falls through to selecting
                // tab "200".
                val tabId: String = parentId.dropLast(1) + "2"
                when (tabId.length) {
                    4 -> EventBus.getDefault().post(ReplaceSubPageEvent(tabId))
                    else -> setSelectedTabId("200")
                }
            }
        }
    }

    override fun bindData(item: Any?) {
        Timber.d("-33, bindData:%s == %s", adapterTime, holderTime)

        when (item) {
            is List<*> -> {
                // When isExpired is false the adapter keeps its current list and nothing is
                // refreshed.
                if (isExpired) {
                    val list: List<VideoInfo> = item.filterIsInstance<VideoInfo>()
                    // The whole list is replaced, so notifyDataSetChanged is used rather than a
                    // ranged notify.
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                    Timber.d("-40, bindData:%s", "GGOOOGO")
                }
            }
        }
    }

    @Subscribe
    fun onReplaceFragmentEvent(event: ReplaceSubPageEvent) {
    }

    private class MyAdapter(val contextxx: Context) : SingleViewAdapter<VideoInfo>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<VideoInfo> {
            return MyViewHolder(R.layout.adapter_widget_videos, parent)
        }

        override fun onBindViewHolder(holder: SingleViewHolder<VideoInfo>, position: Int) {
            val info = items[position]
            holder.bindData(info)
            // The listener captures this position's info, so each rebind installs a listener for
            // the current item.
            holder.setOnClickListener {
                Timber.d("-58, onBindViewHolder:%s", info.videoDescChi)

                // Pre-roll ad unit: by current tab, overridden by league
                var adUnitId: String = when ((contextxx as MainActivity).currentTab.pId) {
                    "2000" -> AdItem.EURO_PREROLL.unitId
                    "2100" -> AdItem.OLYMPIC_PREROLL.unitId
                    "4000" -> AdItem.WORLD_PREROLL.unitId
                    else -> AdItem.VOD_PREROLL.unitId
                }

                // The league checks run after the tab choice, so a matching leagueId overrides the
                // tab. For example, tab "2000" with leagueId "32" ends with the ENGLAND_PREROLL
                // unit.
                if (TextUtils.equals(info.leagueId, "5786887")) {
                    adUnitId = AdItem.WORLD_PREROLL.unitId
                }

                if (setOf("32", "41", "44", "83", "86", "305").contains(info.leagueId)) {
                    adUnitId = AdItem.ENGLAND_PREROLL.unitId
                }

                // The full items list is passed along with the tapped info; context here is the
                // row holder's and must be non-null.
                MediaPlayerActivity.start(context!!, info, items, null, adUnitId)
            }
        }
    }

    /**
     * Binds one video card: the image from videoImageFile1Url, sportType as category, videoDescChi
     * as title and dateDiffString as description.
     */
    private class MyViewHolder(resource: Int, parent: ViewGroup) : SingleViewHolder<VideoInfo>(resource, parent) {
        private val imageView: ImageView = findViewById(R.id.image)
        private val category: TextView = findViewById(R.id.category)
        private val title: TextView = findViewById(R.id.title)
        private val description: TextView = findViewById(R.id.description)

        override fun bindData(item: VideoInfo) {
            ImageLoader.with(context)
                    .load(item.videoImageFile1Url)
                    .into(imageView)
            category.text = item.sportType
            title.text = item.videoDescChi
            description.text = item.dateDiffString
            Timber.d("-56, bindData:%s", 13)
        }
    }


}
