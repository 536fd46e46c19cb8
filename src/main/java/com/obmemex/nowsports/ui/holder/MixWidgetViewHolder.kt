/*
 * Shows a horizontal strip of VideoInfo cards inside a list row. The outer holder receives a list,
 * keeps only its VideoInfo entries and hands them to a private SingleViewAdapter whose holders
 * draw the image, sport type, title and relative date. Tapping a card starts MediaPlayerActivity
 * with that video, the whole list and a preroll ad unit chosen from MainActivity's current tab
 * pId. The "more" link maps tab pIds to sub page ids posted over EventBus. The holder is
 * registered on the default EventBus only while its view is attached.
 */
package com.obmemex.nowsports.ui.holder

import android.content.Context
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

class MixWidgetViewHolder(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(resource, parent) {
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    /**
     * Built on first access, which happens in init when it is assigned to the RecyclerView.
     */
    private val adapter by lazy {
        MyAdapter(context)
    }


    init {
        // Registered while the holder's view is attached to a window.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Attach and detach callbacks alternate, so register and unregister are called in
            // matching pairs and a holder is never registered twice.
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().register(this@MixWidgetViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@MixWidgetViewHolder)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // "More" opens the video highlights sub page of the current tab, otherwise the tab "200"
        itemView.findViewById<TextView>(R.id.more)?.setOnClickListener {
            // The cast requires the row to be hosted by MainActivity, otherwise it throws
            // ClassCastException. For example, a current tab "4000" posts
            // ReplaceSubPageEvent("4006").
            when ((context as MainActivity).currentTab.pId) {
                "2000" -> {
                    EventBus.getDefault().post(ReplaceSubPageEvent("2006"))
                }
                "2100" -> EventBus.getDefault()
                    .post(ReplaceSubPageEvent("2106"))
                "4000" -> EventBus.getDefault()
                    .post(ReplaceSubPageEvent("4006"))
                else -> {
                    (context as MainActivity).setSelectedTabId("200")
                }
            }
        }
    }

    override fun bindData(item: Any?) {
        Timber.d("-33, bindData:%s == %s", adapterTime, holderTime)
        // Rebinds only when isExpired is true, and then replaces the whole adapter list. A
        // non-list item or a holder that is not expired keeps the cards it already shows.
        if (item is List<*> && isExpired) {
            adapter.items.clear()
            // filterIsInstance drops nulls and other types, so a list of [v1, null, adItem]
            // becomes [v1].
            adapter.items.addAll(
                item.filterIsInstance<VideoInfo>()
            )
            adapter.notifyDataSetChanged()
            Timber.d("-40, bindData:%s", "GGOOOGO")
        }
    }

    /**
     * Holds its own Context so a click can read MainActivity's current tab.
     */
    private class MyAdapter(val contextxx: Context) : SingleViewAdapter<VideoInfo>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SingleViewHolder<VideoInfo> {
            return MyViewHolder(R.layout.adapter_widget_videos, parent)
        }

        private class MyViewHolder(
            resource: Int,
            parent: ViewGroup
        ) : SingleViewHolder<VideoInfo>(resource, parent) {

            private val imageView = findViewById<ImageView>(R.id.image)
            private val category = findViewById<TextView>(R.id.category)
            private val title = findViewById<TextView>(R.id.title)
            private val description = findViewById<TextView>(R.id.description)
            /**
             * The third text field shows dateDiffString rather than a description text.
             */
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

        /**
         * The listener captures this position's info, while the tab lookup runs at tap time, so
         * the ad unit follows the tab that is current when the user clicks.
         */
        override fun onBindViewHolder(holder: SingleViewHolder<VideoInfo>, position: Int) {
            val info = items[position]
            holder.bindData(info)
            // With tab "2000" the player gets AdItem.EURO_PREROLL.unitId, and any unlisted pId
            // such as "3000" falls back to VOD_PREROLL.
            holder.setOnClickListener {
                Timber.d("-58, onBindViewHolder:%s", info.videoDescChi)
                // Preroll ad unit depends on the current tab
                val adId = when ((contextxx as MainActivity).currentTab.pId) {
                    "2000" -> AdItem.EURO_PREROLL.unitId
                    "4000" -> AdItem.WORLD_PREROLL.unitId
                    "2100" -> AdItem.OLYMPIC_PREROLL.unitId
                    else -> {
                        AdItem.VOD_PREROLL.unitId
                    }
                }
                // The full items list is passed along with the tapped video, so the player
                // receives the whole strip.
                MediaPlayerActivity.start(context!!, info, items, null, adId)
            }
        }
    }

    @Subscribe
    fun onReplaceFragmentEvent(event: ReplaceSubPageEvent) {
    }

}
