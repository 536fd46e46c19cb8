/*
 * Shows sports news photos in a full-screen, swipeable gallery. onCreate takes the selected item
 * and the list from intent extras, or from the static photoList, which wins when set.
 * setupViewPager then fills a MyAdapter and jumps to the selected item. A short tap on any photo,
 * detected by the adapter's touch listener, calls back into the activity to flip the caption,
 * date, action bar and arrows together. onPageSelected refreshes the caption and date for each new
 * page, and DepthPageTransformer animates the swipe.
 */
package com.obmemex.nowsports.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.jsibbold.zoomage.ZoomageView
import com.obmemex.nowsports.base.SingleViewAdapter
import com.obmemex.nowsports.base.SingleViewHolder
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.getItem
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import euro.pccw.view.databinding.ActivityPhotoViewerBinding
import java.util.Date
import timber.log.Timber

class PhotoViewerActivity : AppCompatActivity() {

    private var _binding: ActivityPhotoViewerBinding? = null
    /**
     * Throws once onDestroy has set _binding to null, so nothing may touch it after that.
     */
    private val binding get() = _binding!!

    var newsList: List<SportsNews> = listOf()
    var newsItem: SportsNews? = null
    var isNormalLeague: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        newsItem = intent.getParcelableExtra("com.obmemex.nowsports.NEWS")
        newsList = intent.getParcelableArrayListExtra("com.obmemex.nowsports.NEWS_LIST") ?: arrayListOf()
        // The static list overrides the intent list and is cleared straight away, so a later
        // launch without it falls back to the intent extra.
        if (photoList != null) {
            newsList = photoList ?: arrayListOf()
            photoList = null
        }
        isNormalLeague = intent.getBooleanExtra("com.obmemex.nowsports.IS_NORMAL_LEAGUE", false)

        // For normal leagues the date starts hidden, and the tap toggle skips it too, so it stays
        // hidden for the whole session.
        if (isNormalLeague) {
            binding.publishDate.visibility = View.GONE
        }
        binding.captionText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.ivClose.setOnClickListener {
            finish()
        }

        setupViewPager()
    }

    private fun trackView() {
        TrackerHelper.sendView("gallery_image")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.groupId == android.R.id.home || item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The callback is unregistered before _binding is cleared, so it cannot run against a null
        // binding.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
        _binding = null
    }

    private fun setupViewPager() {
        // Falls back to 0 only when newsItem is null. indexOf matches by equals and gives -1 when
        // the item is absent from newsList.
        val index = newsItem?.let { newsList.indexOf(it) } ?: 0
        binding.viewPager2.apply {
            adapter = MyAdapter {
                if (binding.captionText.isVisible) {
                    supportActionBar?.hide()
                    binding.btnPrev.visibility = View.GONE
                    binding.btnNext.visibility = View.GONE
                } else {
                    supportActionBar?.show()
                    if (binding.viewPager2.currentItem != 0 ) {
                        binding.btnPrev.visibility = View.VISIBLE
                    }
                    if (binding.viewPager2.currentItem != newsList.size - 1) {
                        binding.btnNext.visibility = View.VISIBLE
                    }
                }
                if (!isNormalLeague) {
                    binding.publishDate.isVisible = !binding.publishDate.isVisible
                }
                binding.captionText.isVisible = !binding.captionText.isVisible
            }.apply {
                // The adapter receives the full list once here and is not refilled later.
                items.addAll(newsList)
                notifyDataSetChanged()
            }
        }

        binding.btnPrev.setOnClickListener {
            binding.viewPager2.currentItem = binding.viewPager2.currentItem - 1
        }
        binding.btnNext.setOnClickListener {
            binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
        }

        // Registered before setCurrentItem, so a jump to a non-zero index reaches onPageSelected
        // and fills the caption.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager2.setPageTransformer(DepthPageTransformer())
        binding.viewPager2.setCurrentItem(index, false)
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // When getItem yields null, the caption and date are blanked instead of keeping stale
            // text.
            val item = newsList.getItem(position)
            if (item != null) {
                binding.captionText.text = item.newsPhoto?.photoDescChi ?: ""
                // With description "X" and provider "Y", the caption becomes "X(Y)"; an empty
                // provider leaves just "X".
                if (!item.newsPhoto?.providerName.isNullOrEmpty()) {
                    binding.captionText.text = java.lang.String.format("%s(%s)", item.newsPhoto?.photoDescChi ?: "", item.newsPhoto?.providerName)
                }
                // publishDate is taken as epoch milliseconds through Date(long).
                val date = Date(item.publishDate)
                binding.publishDate.text = Tools.getDate(date, "yyyy/MM/dd")
            }
            else {
                binding.captionText.text = ""
                binding.publishDate.text = ""
            }

            // Arrows are adjusted only while the caption shows; while it is hidden, the tap toggle
            // restores them. With 5 photos at position 4, only next is hidden.
            if (binding.captionText.isVisible) {
                binding.btnPrev.visibility = if (position == 0) View.GONE else View.VISIBLE
                binding.btnNext.visibility = if (position == newsList.size - 1) View.GONE else View.VISIBLE

                if (newsList.size == 1) {
                    binding.btnPrev.visibility = View.GONE
                    binding.btnNext.visibility = View.GONE
                }
            }
            // Every page selection, including the initial jump, sends a view event.
            trackView()
            Timber.d("-44 , onPageSelected : %s", position)
        }
    }

    /**
     * position is the page's offset from the centred page: -1 is one page left, 1 is one page
     * right.
     */
    class DepthPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width.toFloat()
            when {
                position < -1 -> { // [-Infinity,-1)
                    view.alpha = 0f
                }
                position <= 0 -> { // [-1,0]
                    // Use the default slide transition when moving to the left page
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationZ = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                // At position 0.5, alpha is 0.5, translationX is minus half the width, which holds
                // the page in place, and the scale is 0.75 + 0.25 × 0.5 = 0.875.
                position <= 1 -> { // (0,1]
                    // Fade the page out.
                    view.alpha = 1 - position

                    // Counteract the default slide transition
                    view.translationX = pageWidth * -position
                    // Move it behind the left page
                    view.translationZ = -1f

                    // Scale the page down (between MIN_SCALE and 1)
                    val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }
        }
    }

    private class MyViewHolder(resource: Int, parent: ViewGroup) :
        SingleViewHolder<SportsNews>(resource, parent) {

        /**
         * ZoomageView gives the pinch-zoom surface that the adapter's touch listener watches.
         */
        val photoView = itemView.findViewById<ZoomageView>(R.id.photoView)

        override fun bindData(item: SportsNews) {
            ImageLoader.with(itemView.context)
                .load(item.imageFileUrl)
                .into(photoView)
        }
    }

    private class MyAdapter(val callback: () -> Unit) :
        SingleViewAdapter<SportsNews>() {
        /**
         * One timestamp is shared by every holder and holds the most recent ACTION_DOWN.
         */
        var clickTime: Long = 0

        override fun onBindViewHolder(holder: SingleViewHolder<SportsNews>, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder as? MyViewHolder)?.let {
                it.photoView.setOnTouchListener { _, event ->
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            clickTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_UP -> {
                            // A press lifted within 200 ms counts as a tap: 150 ms toggles the
                            // overlay, while a 300 ms hold or drag does nothing. Returning false
                            // leaves the event to zoom and paging.
                            if (System.currentTimeMillis() - clickTime < 200) {
                                callback()
                            }
                        }
                    }
                    false
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<SportsNews> {
            return MyViewHolder(R.layout.adapter_widget_photo, parent)
        }
    }

    companion object {
        /**
         * Read once and set to null in onCreate, where it takes precedence over the list extra.
         */
        var photoList: List<SportsNews>? = null
        /**
         * Smallest scale a page shrinks to as it leaves to the right in DepthPageTransformer.
         */
        private const val MIN_SCALE = 0.75f
    }
}
