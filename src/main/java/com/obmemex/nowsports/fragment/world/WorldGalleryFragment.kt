/*
 * Shows a photo gallery for a keyword as a list of day sections, each holding its own three-column
 * photo grid, with ad cells in the outer list. loadDataFromUrl fetches the photos through
 * GalleryViewModel, sorts them newest first, groups photos from the same day into type-21
 * ViewTypes and hands them to WorldGalleryAdapter; an empty result gives one type-102 error row
 * instead. WorldGalleryAdapter gives each section it binds a new GalleryAdapter and grid layout,
 * and only then lets the section's holder fill that adapter with the day's photos. GalleryAdapter
 * shows one wide photo and up to six small ones and collapses the rest until the "more" tile is
 * tapped. Tapping any other photo opens PhotoViewerActivity, which gets the full sorted list
 * through its static photoList.
 */
package com.obmemex.nowsports.fragment.world

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.mvvm.viewmodel.GalleryViewModel
import com.obmemex.nowsports.ui.PhotoViewerActivity
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.widget.AspectRatioLayout
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorldGalleryFragment : BaseMvvmFragment<GalleryViewModel>(), RecyclerViewFactory.AdapterFactory {

    /**
     * Search keyword sent to getGalleryList. onCreate sets it from the fragment arguments.
     */
    var keyword: String = ""

    private val mAdapter: WorldGalleryAdapter by lazy { // Lazy: 延遲初始化
        WorldGalleryAdapter(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is the same string as ARG_TEXT, so newInstance's value is read here.
        // Bundle.getString returns "wc2022" when the key is absent. The elvis branch gives an
        // empty string only when there are no arguments at all.
        keyword = arguments?.getString("com.obmemex.nowsports.KEYWORD", "wc2022") ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    override fun getAdapter(): BaseAdapter<*> = mAdapter

    /**
     * pageNo is not used. Each call fetches and rebuilds the whole list for the keyword.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getGalleryList(keyword) {
            onSuccess { response ->
                val viewTypeList = mutableListOf<ViewType>()

                if (response.isNotEmpty()) {
                    // Negating publishDate sorts in descending order, newest first. Photos from
                    // the same day therefore sit next to each other, and the grouping loop below
                    // relies on that.
                    val photoList = response.sortedBy { -it.publishDate }
                    // For ImageViewer to get photo
                    mAdapter.mPhotoList = photoList
                    // Clears the old rows before the ad view types are registered, so a refresh
                    // does not stack a second set of ads.
                    mAdapter.clear()
                    mAdapter.addViewType(0, 31, AdItem.WORLD_TOP_BANNER)
                    mAdapter.addViewType(2, 32, AdItem.WORLD_1ST_CELL)

                    // A lastDate of 0 makes the first photo start a new group, unless that photo
                    // falls on the epoch day in the default time zone.
                    var lastDate: Long = 0
                    var list: MutableList<SportsNews> = ArrayList()
                    for (photo in photoList) {
                        // A photo whose day differs from the current group's closes that group and
                        // opens a new one. Example: photos at Mar 3 10:00, Mar 3 08:00 and Mar 2
                        // give two type-21 rows, holding two photos and one photo.
                        if (!isSameDate(lastDate, photo.publishDate)) {
                            lastDate = photo.publishDate
                            if (list.size > 0) {
                                viewTypeList.add(ViewType(0, 21, list))
                            }
                            list = ArrayList()
                            list.add(photo)
                        } else {
                            list.add(photo)
                        }
                    }
                    // Adds the last open group, which the loop never closes itself.
                    if (list.size > 0)
                        viewTypeList.add(ViewType(0, 21, list))

                    mAdapter.setList(viewTypeList)
                } else {
                    // Type 102 maps to EmptyViewHolder with the error layout in
                    // WorldGalleryAdapter.
                    viewTypeList.add(ViewType(0, 102))
                    mAdapter.setList(viewTypeList)
                }
            }
            // Runs after the request finishes, so the refresh indicator stops whether or not
            // onSuccess ran.
            onComplete {
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    fun trackView() {
        val screenName = String.format("WorldCup2026_%s", "\u5716\u8f2f")
        TrackerHelper.sendView(screenName, "\u5716\u8f2f", null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen sends one more view event and reloads
        // the bottom ad.
        trackView()
        loadBottomAd(AdItem.WORLD_BOTTOM, linearLayout)
    }

    private fun isSameDate(day1: Long, day2: Long): Boolean {
        return Tools.isSameDay(day1, day2, TimeZone.getDefault())
    }

    class WorldGalleryAdapter(val activity: Activity) : BaseAdapter<BaseViewHolder>() {

        /**
         * Full sorted photo list from the last load. Every section's GalleryAdapter receives it,
         * so the viewer can page through all photos and not only that day's.
         */
        var mPhotoList: List<SportsNews> = ArrayList<SportsNews>()

        /**
         * Types 31 and 32 are the two ad cells added in loadDataFromUrl. Any type other than 31,
         * 32 or 102, including 21, becomes a day section.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                31 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                else -> WorldGalleryViewHolder(R.layout.fragment_gallery_euro, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is WorldGalleryViewHolder) {
                val rv = holder.recyclerView
                // Three columns. Span lookup gives item 0 the full row, matching the wide layout
                // GalleryAdapter picks for position 0.
                val glm = GridLayoutManager(rv.context, 3)
                glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) 3 else 1
                    }
                }
                // A new adapter is created on every bind. The adapter must be set before
                // holder.bind below, because bind casts recyclerView.adapter to GalleryAdapter and
                // would throw on a null adapter. A fresh adapter also keeps rebinds from adding
                // the same photos twice.
                rv.adapter = GalleryAdapter(activity, mPhotoList)
                rv.layoutManager = glm
            }
            holder.bind(getItem(position))
        }
    }

    open class WorldGalleryViewHolder(resId: Int, parent: ViewGroup) : BaseViewHolder(resId, parent) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        override fun bind(item: Any?) {
            if (item is ViewType) {
                if (item.type == 21) {
                    // The object is the ArrayList built in loadDataFromUrl. It is never empty
                    // there, so reading index 0 is safe for rows it creates.
                    val subList = item.`object` as ArrayList<*>
                    val firstElement = subList[0] as SportsNews

                    // Find the view by their IDs to bind data
                    val day = itemView.findViewById<TextView>(R.id.publish_day)
                    val month = itemView.findViewById<TextView>(R.id.publish_month)

                    day.text = getDay(firstElement.publishDate)
                    month.text = getMonth(firstElement.publishDate)
                    val adapter = recyclerView.adapter as GalleryAdapter
                    adapter.items.addAll(subList)
                }
            }
        }

        /**
         * "%td" gives the two-digit day of the month in the default locale, and "%n" adds a line
         * separator after it.
         */
        private fun getDay(date: Long): String {
            val d = Date(date)
            val formatDay = "%td%n"
            return String.format(formatDay, d)
        }

        /**
         * "%tb" with Locale.US gives the short English month name, e.g. "Mar". The raw Long
         * millisecond value is accepted by %t directly.
         */
        private fun getMonth(date: Long): String {
            val formatHour = "%tb"
            return String.format(Locale.US, formatHour, date)
        }
    }

    class GalleryAdapter(val activity: Activity, private val mPhotoList: List<SportsNews>) : RecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            return when (viewType) {
                2 -> GalleryViewHolder(R.layout.grid_gallery_1, parent)
                else -> GalleryViewHolder(R.layout.grid_gallery_euro, parent)
            }
        }

        /**
         * Position 0 gets view type 2, which onCreateViewHolder maps to the wide grid_gallery_1
         * layout.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> 2
                else -> super.getItemViewType(position)
            }
        }


        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val more = holder.itemView.findViewById<FrameLayout>(R.id.more)
            // Only position 6, the seventh photo, shows the "more" overlay, and only if its layout
            // contains that view.
            if (position == 6 && more != null) {
                more.visibility = View.VISIBLE
            }

            // Positions after 6 are collapsed to zero height and GONE. At most seven photos show
            // until the overlay is tapped.
            if (position > 6) {
                holder.itemView.layoutParams.height = 0
                holder.itemView.visibility = View.GONE
            }

            val item = getItem(position)
            if (item is SportsNews) {
                holder.setOnClickListener {
                    // A tap on the visible overlay expands the grid instead of opening the viewer.
                    // It restores WRAP_CONTENT and VISIBLE on every sibling whose root view is an
                    // AspectRatioLayout.
                    if (more != null && more.visibility == View.VISIBLE) {
                        more.visibility = View.GONE
                        val itemView = holder.itemView
                        val list = itemView.parent as ViewGroup
                        for (i in 0 until list.childCount) {
                            val container = list.getChildAt(i)
                            if (container is AspectRatioLayout) {
                                val item = container
                                item.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                item.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Only the tapped item goes into the Intent. The list is passed through
                        // the static photoList, which is set before the activity starts.
                        val intent = Intent(context, PhotoViewerActivity::class.java)
                        intent.putExtra("com.obmemex.nowsports.NEWS", item as Parcelable)
                        PhotoViewerActivity.photoList = mPhotoList
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    open class GalleryViewHolder(resId: Int, parent: ViewGroup) : MultipleViewHolder(resId, parent) {

        val imageView: ImageView? = itemView.findViewById(R.id.imageView)

        override fun bindData(item: Any?) {
            if (item is SportsNews) {
                val newsPhoto = item.newsPhoto
                ImageLoader.with(context).load(newsPhoto?.imageFileUrl).into(imageView)
                // Gives each photo a transition name built from its id, e.g. newsId 42 gives
                // "news42".
                imageView?.transitionName = "news" + item.newsId
            }
        }
    }

    companion object {
        private const val ARG_TEXT = "com.obmemex.nowsports.KEYWORD"
        /**
         * Stores the keyword under ARG_TEXT. onCreate reads it back from there.
         */
        fun newInstance(keyword: String): WorldGalleryFragment =
            WorldGalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEXT, keyword)
                }
            }
    }

}
