/*
 * Shows the photo gallery for a keyword as a list of day sections, newest first, each holding a
 * nested three-column photo grid. The fragment asks GalleryViewModel for the keyword's photos,
 * sorts them, splits them into one ViewType row per publish day and hands those rows to
 * EuroGalleryAdapter. For each day row, that adapter builds a GalleryAdapter grid, and
 * EuroGalleryViewHolder fills it with the day's photos. Each grid shows a wide first photo and six
 * more, with a "more" overlay that reveals the rest. Any other tap opens PhotoViewerActivity,
 * which gets the full sorted list through a static field.
 */
package com.obmemex.nowsports.fragment.euro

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
import euro.pccw.view.R
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EuroGalleryFragment : BaseMvvmFragment<GalleryViewModel>(), RecyclerViewFactory.AdapterFactory {
    /**
     * Created on first access; requireActivity means that access must come while the fragment is
     * attached, as it does when init calls getAdapter.
     */
    private val mAdapter by lazy { EuroGalleryAdapter(requireActivity()) }
    var keyword:String = ""

    companion object {

        /**
         * The keyword travels in the arguments bundle so onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(keyword: String): EuroGalleryFragment {
            val fragment = EuroGalleryFragment()
            val args = Bundle()
            args.putString("com.obmemex.nowsports.KEYWORD", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getAdapter(): BaseAdapter<*> = mAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "euro2020" is used only when the key is absent; with no arguments at all the keyword
        // becomes an empty string.
        keyword = arguments?.getString("com.obmemex.nowsports.KEYWORD","euro2020") ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing this as the AdapterFactory lets the factory obtain mAdapter through getAdapter.
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }


    override fun loadDataFromUrl(pageNo: Int) {

        viewModel.getGalleryList(keyword) {
            onSuccess { photoList ->
                val viewTypeList = mutableListOf<ViewType>()
                if (photoList.isNotEmpty()) {
                    // Sorting on the negated date puts the newest photos first; this sorted list
                    // is also what the grids and the photo viewer receive.
                    photoList
                            .sortedBy { -it.publishDate }
                            .let {
                                mAdapter.mPhotoList = it
                                mAdapter.clear()
                                // The header ad row (code 31, built by CellAdViewHolder) needs an
                                // exact "olympics" match, whereas onResume checks only the "oly"
                                // prefix.
                                if (keyword == "olympics") {
                                    mAdapter.addViewType(0, 31, AdItem.EURO_GALLERY_HEADER)
                                }
                                var date: Long = 0
                                var newsList: MutableList<SportsNews> = arrayListOf()

                                // group the photos by publish day, newest first
                                for (newsItem in it) {
                                    // Each photo is compared with the first photo of the current
                                    // group, which is enough because the list is sorted. For
                                    // photos A1, A2 (same day) and B1: A1 opens [A1], A2 joins it,
                                    // B1 flushes [A1, A2] and opens [B1].
                                    if (!isSameDate(date, newsItem.publishDate)) {
                                        date = newsItem.publishDate
                                        if (newsList.size>0) {
                                            viewTypeList.add(ViewType(0, 21, newsList))
                                        }
                                        newsList = arrayListOf()
                                        newsList.add(newsItem)
                                    } else {
                                        newsList.add(newsItem)
                                    }
                                }
                                // The last group is never flushed inside the loop, so it is added
                                // here.
                                if (newsList.size>0) {
                                    viewTypeList.add(ViewType(0, 21, newsList))
                                }
                            }
                    mAdapter.setList(viewTypeList)
                } else { // empty mPhoto list
                    // Code 102 makes onCreateViewHolder build an EmptyViewHolder with the error
                    // layout.
                    viewTypeList.add(ViewType(0, 102))
                    mAdapter.setList(viewTypeList)
                }
            }
            onComplete {
                // Stops the pull-to-refresh spinner once the request finishes.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackView()
        if (keyword.startsWith("oly")) {
            loadBottomAd(AdItem.OLYMPIC_GALLERY_BOTTOM, linearLayout)
        } else {
            loadBottomAd(AdItem.EURO_GALLERY_BOTTOM, linearLayout)
        }
    }

    /**
     * Two timestamps near midnight can fall into different groups on devices in different time
     * zones.
     */
    private fun isSameDate(day1: Long, day2: Long): Boolean {
        // Day boundaries follow the device time zone.
        return Tools.isSameDay(day1, day2, TimeZone.getDefault())
    }

    fun trackView() {

    }

    /**
     * Outer list adapter: one row per day section, plus the optional ad row and the empty row.
     */
    class EuroGalleryAdapter(val activity: Activity) : BaseAdapter<BaseViewHolder>() {
        var mPhotoList: List<SportsNews> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
                when (viewType) {
                    31 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                    102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                    else -> EuroGalleryViewHolder(R.layout.fragment_gallery_euro, parent)
                }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is EuroGalleryViewHolder) {
                val recyclerView = holder.recyclerView
                // Three columns. Span lookup gives position 0 the full width, so the grid shows
                // one wide photo and then rows of three.
                val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)

                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) 3 else 1
                    }
                }

                // A new GalleryAdapter is set before holder.bind runs, because bind casts
                // recyclerView.adapter to GalleryAdapter and adds the day's photos to it.
                recyclerView.adapter = GalleryAdapter(activity, mPhotoList)
                recyclerView.layoutManager = gridLayoutManager
            }

            holder.bind(getItem(position))
        }
    }

    /**
     * Holds one day section: the day and month labels and the nested grid.
     */
    open class EuroGalleryViewHolder(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

        override fun bind(item: Any?) {
            if (item is ViewType && item.type == 21) {
                // All photos in the list share a day, so the first photo's date labels the
                // section.
                val newsList = item.`object` as ArrayList<SportsNews>
                val newsItem: SportsNews = newsList[0]
                with(itemView) {
                    findViewById<TextView>(R.id.publish_day).text = getDay(newsItem.publishDate)
                    findViewById<TextView>(R.id.publish_month).text = getMonth(newsItem.publishDate)

                    val adapter = recyclerView.adapter as GalleryAdapter
                    adapter.items.addAll(newsList)
                }

            }

        }

        /**
         * Gives the two-digit day of the month followed by a line separator, e.g. "05" and a
         * newline for 5 March.
         */
        private fun getDay(date: Long): String = String.format("%td%n", Date(date))

        /**
         * Gives the US abbreviated month name, e.g. "Mar".
         */
        private fun getMonth(date: Long): String = String.format(Locale.US, "%tb", date)
    }

    /**
     * Grid adapter for one day. mPhotoList holds every photo of the keyword and is passed only to
     * the viewer.
     */
    class GalleryAdapter(val activity: Activity, private val mPhotoList: List<SportsNews>) : RecyclerViewAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder = when (viewType) {
            2 -> GalleryViewHolder(R.layout.grid_gallery_1, parent)
            else -> GalleryViewHolder(R.layout.grid_gallery_euro, parent)
        }

        /**
         * Only the first cell gets code 2, so only it uses the larger grid_gallery_1 layout.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) 2 else super.getItemViewType(position)


        override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val more = holder.itemView.findViewById<FrameLayout>(R.id.more)
            // Positions 0 to 6 are visible: one wide cell and two rows of three. The seventh cell
            // (position 6) shows the "more" overlay when its layout has one, and later cells
            // collapse to zero height.
            if (position == 6 && more != null) {
                more.visibility = View.VISIBLE
            }
            if (position > 6) {
                holder.itemView.layoutParams.height = 0
                holder.itemView.visibility = View.GONE
            }
            val item = getItem(position)
            if (item is SportsNews) {
                holder.setOnClickListener({
                    // While the overlay is visible, a tap expands the grid instead of opening the
                    // viewer: it hides the overlay and restores every AspectRatioLayout child of
                    // the grid to wrap-content height and visible.
                    if (more != null && more.visibility == View.VISIBLE) {
                        more.visibility = View.GONE
                        val parent = holder.itemView.parent as ViewGroup
                        val childCount = parent.childCount
                        for (i in 0..childCount - 1) {
                            val child = parent.getChildAt(i)
                            if (child is AspectRatioLayout) {
                                child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                child.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        val intent = Intent(context, PhotoViewerActivity::class.java).apply {
                            // The cast requires SportsNews to be Parcelable.
                            putExtra("com.obmemex.nowsports.NEWS", item as Parcelable)
                        }

                        // The viewer gets the whole sorted list, not just this day's photos,
                        // through a static field set before the activity starts.
                        PhotoViewerActivity.photoList = mPhotoList
                        activity.startActivity(intent)
                    }

                })
            }
        }

    }

    open class GalleryViewHolder(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
        val imageView: ImageView? = itemView.findViewById<ImageView>(R.id.imageView)

        /**
         * imageView is nullable because findViewById may find no such view in the inflated layout.
         */
        override fun bindData(item: Any?) {
            if (item is SportsNews) {
                val newsItem = item as SportsNews
                val photo = newsItem.newsPhoto

                ImageLoader.with(context).load(photo?.imageFileUrl).into(imageView)
                // The news id makes each transition name unique per photo.
                imageView?.transitionName = "news" + newsItem.newsId
            }
        }
    }

}
