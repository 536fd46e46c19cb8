/*
 * Runs an auto-rotating photo carousel inside a list row. bindData fills the pager adapter with
 * Photo items and resets the position. While the row is attached, a 7-second timer moves the tab
 * selection one page on, wrapping to the start. The TabLayout is linked to the ViewPager, so
 * selecting a tab turns the page. Each page shows an image, a title and a caption, and tapping a
 * SportsNews page opens its details.
 */
package com.obmemex.nowsports.ui.holder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obmemex.nowsports.execute
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.data.model.core.Photo
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.ui.NewsDetailsActivity
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PagerIndicatorVH(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(
    resource,
    parent
) {

    private val tabLayout: TabLayout by lazy { itemView.findViewById(R.id.tabLayout) }
    private val viewPager: ViewPager by lazy { itemView.findViewById(R.id.viewPager) }
    /**
     * The adapter holds the page data; bindData replaces its list, and the timer reads its size to
     * know when to wrap.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(context) }
    /**
     * This is the page the timer last selected; comparing it with viewPager.currentItem shows
     * whether the user swiped in between.
     */
    private var currentIndex: Int = 0

    init {
        // Reading these properties here resolves the lazy views once. setupWithViewPager builds
        // one tab per adapter page, so tabs exist only after data is bound.
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    private var disposable: Disposable? = null

    override fun onViewAttached() {
        Log.e("pagerIndicatorVH--->", "onViewAttached")
        addDisposable()
    }

    fun addDisposable() {
        // An earlier timer is disposed first, so attaching twice does not leave two timers
        // running.
        disposable?.dispose()
        // The first tick comes 7 s after attach, then one every 7 s.
        disposable =
            Observable.interval(7, 7, TimeUnit.SECONDS)
                .execute({
                    // follow a manual swipe, otherwise advance and wrap around
                    when {
                        // With 3 pages: if the user swiped from 1 to 2, this tick only adopts 2.
                        // From 1 with no swipe it goes to 2, and from 2 it wraps to 0. With no
                        // pages the index stays 0, and getTabAt returns null, so nothing is
                        // selected.
                        currentIndex != viewPager.currentItem -> {
                            currentIndex = viewPager.currentItem
                        }
                        currentIndex < adapter.items.size - 1 -> {
                            ++currentIndex
                        }
                        else -> {
                            currentIndex = 0
                        }
                    }
                    tabLayout.getTabAt(currentIndex)?.select()
                }, {
                    Timber.w(it, "-45, onViewAttached:%s", it.message)
                })
                .also { if (it != null) add(it) }
    }

    override fun onViewDetached() {
        // Stopping here keeps off-screen rows from switching pages.
        disposable?.dispose()
        disposable = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindData(item: Any?) {
        Timber.d("-33, bindData:%s == %s", adapterTime, holderTime)
        // The pages are replaced only when the item is a List and isExpired holds. Otherwise the
        // current pages and position are kept.
        if (item is List<*> && isExpired) {
            // Elements that are not Photo are dropped.
            val list: List<Photo> = item.filterIsInstance(Photo::class.java)
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            // Both are reset together, so the first tick after a rebind does not read the change
            // as a swipe.
            viewPager.currentItem = 0
            currentIndex = 0
            // Null titles become "-", so the titles "A" and null give "A, -".
            holderTitle = list.joinToString { it.title ?: "-" }
        }
    }

    class MyAdapter(val context: Context) : PagerAdapter() {

        val items: MutableList<Photo> = ArrayList()

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // Each page's key is its own View, which is what instantiateItem returns.
            return view == item
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The view is not attached on inflate, because it is added to the container once
            // below.
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_widget_pager, container, false)
            val image: ImageView = view.findViewById(R.id.image1)
            val text1: TextView = view.findViewById(R.id.text1)
            val text2: TextView = view.findViewById(com.facebook.R.id.text2)
            val photo = items[position]
            view.setOnClickListener {
                if (photo is SportsNews) {
                    // The ids are taken from every item, with null ids as "", so the array stays
                    // the same length as the pages.
                    val newsIds = items.map { item -> item.newsId ?: "" }.toTypedArray()
                    NewsDetailsActivity.start(context, photo, newsIds)
                }
            }
            ImageLoader.with(context).load(photo.imageFileUrl).into(image)
            text1.text = photo.title
            if (photo is SportsNews) {
                // The sport type is put before the caption, and a null type leaves just a leading
                // space.
                text2.text = "${photo.sport_type ?: ""} ${photo.caption}"
            } else {
                text2.text = photo.caption
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // This removes the same View that instantiateItem added and returned.
            container.removeView(item as View?)
        }

    }
}
