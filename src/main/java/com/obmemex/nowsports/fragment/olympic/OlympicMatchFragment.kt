/*
 * Shows a date-based Olympic schedule list in one of three modes picked by the page tag: HK team,
 * focus or results. onCreate reads the tag and keyword from the arguments and picks the starting
 * date. loadDataFromUrl then builds a fresh list of rows for that date, calls the view model, and
 * hands the finished list to OlympicMatchAdapter. The adapter maps each row's view type to a
 * holder: date header, photo banner, medal count, fixture title, fixtures, empty message, footer
 * or ad cell. The date header's buttons call back into showCalendar and checkCalendar, which work
 * from the shared currentDate.
 */
package com.obmemex.nowsports.fragment.olympic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.base.SingleViewAdapter
import com.obmemex.nowsports.base.SingleViewHolder
import com.obmemex.nowsports.data.model.OlympicFixture
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.fragment.AbsFixtureFragment
import com.obmemex.nowsports.fragment.CalendarFragment
import com.obmemex.nowsports.mvvm.viewmodel.OlympicViewModel
import com.obmemex.nowsports.ui.PhotoViewerActivity
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

/**
 * Keeps currentDate, from the base fragment, as the day being shown. Every request date and the
 * header text are derived from it, so it must be set before any load runs.
 */
class OlympicMatchFragment : AbsFixtureFragment() {

    /**
     * Adds view type 9001 as an extra footer row. The adapter builds it with the footer layout,
     * but it still goes through the HeaderViewHolder bind branch.
     */
    private val olympicAdapter: OlympicMatchAdapter by lazy {
        OlympicMatchAdapter(this).apply { addViewType(9001) }
    }

    private val viewModel by viewModels<OlympicViewModel>()

    /**
     * Holds the page tag, which decides what to load, which layouts and ad to use, and which
     * calendar id to send.
     */
    private var pageTag: String = ""
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        currentDate = getDefaultDate()
        // getString falls back to the given default when the key is missing. The trailing ?: ""
        // only applies when arguments is null. With an empty tag, loadDataFromUrl matches no
        // branch and nothing loads.
        pageTag = arguments?.getString("com.obmemex.nowsports.PAGE_ID", "") ?: ""
        keyword = arguments?.getString("com.obmemex.nowsports.KEYWORD", "olympics") ?: ""
    }

    /**
     * Returns a fixed start moment while the clock is still before it. After that it returns now
     * minus six hours, so at 05:00 the list still shows the previous day.
     */
    private fun getDefaultDate(): Calendar {
        val datetime = Calendar.getInstance()
        Timber.d("Current Datetime: %s", datetime.toString())
        val showDatetime = Calendar.getInstance()
        showDatetime.set(2024, 6, 27, 6, 0)
        if (datetime < showDatetime) return showDatetime
        datetime.add(Calendar.HOUR_OF_DAY, -6)
        Timber.d("Show Datetime: %s", datetime.toString())
        return datetime
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is set up before setupSpinner and the first load, because the load ends by
        // calling setRefreshing on this factory.
        recyclerViewFactory.init(this, false)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
        setupSpinner()
        loadDataFromUrl(1)
    }

    override fun getAdapter(): BaseAdapter<*> = olympicAdapter

    override fun onResume() {
        super.onResume()
        // Only the HK tag gets the HK-team bottom ad. Focus, result and any other tag get the
        // match-centre ad.
        if (pageTag == PAGE_TAG_HK)
            loadBottomAd(AdItem.OLYMPIC_HKTEAM_BOTTOM, linearLayout)
        else
            loadBottomAd(AdItem.OLYMPIC_MATCH_CENTRE_BOTTOM, linearLayout)
    }

    /**
     * Each call rebuilds the whole list for currentDate. The adapter's date text is set first so
     * the header row bound from the new list shows the new day.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        olympicAdapter.setCalendar(currentDate)
        when (pageTag) {
            PAGE_TAG_RESULT -> getFixtureResultList()
            PAGE_TAG_HK -> getHKGalleryList()
            PAGE_TAG_FOCUS -> getFixtureFocusList()
        }
    }

    /**
     * Called on both success and failure, so the list always ends with either the title row (type
     * 8) followed by the fixtures, or the empty-message row (type 102) when the list is null or
     * empty.
     */
    private fun onFixtureDataLoad(list: MutableList<Any>, fixture: List<OlympicFixture>?) {
        if (!fixture.isNullOrEmpty()) {
            // Add the title
            list.add(ViewType(0, 8))
            fixture.forEach { list.add(it) }
        } else {
            list.add(ViewType(0, 102))
        }
        olympicAdapter.setList(list)
    }

    /**
     * The HK path runs two requests in a row. The gallery request runs first, then the fixture
     * request. This makes the banner row, when present, sit above the date header.
     */
    private fun getHKGalleryList() {
        val list = arrayListOf<Any>()
        viewModel.getGalleryList(hashMapOf("fromDate" to getFromDate(), "toDate" to getToDate(), "keyword" to keyword)) {
            onSuccess {
                if (it.isNotEmpty()) {
                    // Newest photos come first, and the whole sorted list rides in one type-4 row
                    // that the banner holder unpacks.
                    val photoList = it.sortedByDescending { item -> item.publishDate }
                    list.add(ViewType(0, 4, photoList))
                }
            }

            // The chain continues from onComplete rather than onSuccess, so an empty gallery
            // result skips the banner but still loads the fixtures.
            onComplete {
                getHKFixtureList(list)
            }
        }
    }

    private fun getHKFixtureList(list: MutableList<Any>) {
        // The date header (type 3) is added before the request, so it shows whether or not the
        // fixture call succeeds.
        list.add(ViewType(0, 3))
        viewModel.getOlympicHKFixtureList(getFromDate()) {
            onSuccess {
                onFixtureDataLoad(list, it)
            }

            onError { _, _ ->
                onFixtureDataLoad(list, null)
            }

            onComplete {
                // Stops the pull-to-refresh spinner once the request finishes, after the list has
                // been handed over.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    /**
     * The medal row is only added on success, between the date header and the fixtures. On error
     * the list holds just the date header and the empty message.
     */
    private fun getFixtureFocusList() {
        val list = arrayListOf<Any>()
        list.add(ViewType(0, 3))
        viewModel.getOlympicFixtureFocusList(getFromDate()) {
            onSuccess {
                val fixtureList = it.fixture_list
                // A count of zero or below shows "--", so 0 shows "--" and 3 shows "3".
                val gold = if (it.medal_gold > 0) it.medal_gold.toString() else "--"
                list.add(ViewType(0, 21, gold))
                onFixtureDataLoad(list, fixtureList)
            }

            onError { _, _ ->
                onFixtureDataLoad(list, null)
            }

            onComplete {
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    /**
     * Builds the same row layout as the focus path, using the result endpoint for the same date.
     */
    private fun getFixtureResultList() {
        val list = arrayListOf<Any>()
        list.add(ViewType(0, 3))
        viewModel.getOlympicFixtureResultList(getFromDate()) {
            onSuccess {
                val fixtureList = it.fixture_list
                val gold = if (it.medal_gold > 0) it.medal_gold.toString() else "--"
                list.add(ViewType(0, 21, gold))
                onFixtureDataLoad(list, fixtureList)
            }

            onError { _, _ ->
                onFixtureDataLoad(list, null)
            }

            onComplete {
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    /**
     * Formats currentDate with the shared simple format. It is used as the single date for fixture
     * requests and as the start of the gallery range.
     */
    private fun getFromDate() = Constants.SDF_SIMPLE.format(currentDate.time)

    private fun getToDate() : String {
        val format = Constants.SDF_SIMPLE
        // Works on a clone so currentDate itself is not moved. Calendar.add carries over month
        // ends, so the 31st gives the 1st of the next month.
        val calendar = currentDate.clone() as Calendar
        calendar.add(Calendar.DATE, 1)
        return format.format(calendar.time)
    }

    /**
     * Opens the calendar dialog on currentDate with this fragment as its target, so the chosen
     * date comes back here. HK pages send their own calendar id.
     */
    fun showCalendar() {
        val bundle = Bundle()
        bundle.putSerializable("com.obmemex.nowsports.DATE", currentDate)
        bundle.putString("com.obmemex.nowsports.LEAGUE_ID", if (pageTag == PAGE_TAG_HK) "OlympicHK" else "Olympic")
        val fragment = CalendarFragment()
        fragment.arguments = bundle
        fragment.setTargetFragment(this, 8126)
        fragment.show(parentFragmentManager, "dialog")
    }

    /**
     * Sends the start and end dates from the base class for the step day (-1 or 1 from the header
     * arrows), with ishk set to "1" only for HK pages. The result goes to onDataLoaded along with
     * the same step.
     */
    fun checkCalendar(day: Int) {
        val request = hashMapOf("fromDate" to getStartDate(day), "toDate" to getEndDate(day))
        request["ishk"] = if (pageTag == PAGE_TAG_HK) "1" else "0"
        viewModel.getOlympicFixtureDateList(request) {
            onSuccess {
                onDataLoaded(it, day)
            }
        }
    }

    private fun setupSpinner() {
        Timber.e("-27 , %s:setupSpinner :%s", TAG, 1)
        val spinner = findViewById(view, R.id.spinner) as Spinner
        // The spinner from the shared layout is hidden, since this page has no choices for it.
        spinner.visibility = View.GONE
    }

    private fun trackView() {
        // Sends a separate screen name for HK pages so their views are counted apart from the
        // general schedule.
        if (PAGE_TAG_HK == pageTag)
            TrackerHelper.sendView("Olympic2024_撐港隊賽事", "賽事", null)
        else
            TrackerHelper.sendView("Olympic2024", "賽事", null)
    }

    class OlympicMatchAdapter(private val fragment: OlympicMatchFragment) : BaseAdapter<BaseViewHolder>() {

        /**
         * Holds the date text shown in every date header row, formatted as weekday plus
         * year/month/day.
         */
        private var currentDate: String? = null

        fun setCalendar(calendar: Calendar) {
            this.currentDate = SimpleDateFormat("EEE yyyy/MM/dd").format(calendar.time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                3 -> HeaderViewHolder(R.layout.list_item_date, parent)
                4 -> HeaderBannerViewHolder(R.layout.list_item_olympic_match_header, parent)
                21 -> TitleViewHolder(R.layout.list_item_olympic_medal, parent)
                // The fixture title row and plain fixture rows both switch to HK layouts when the
                // fragment's tag is HK.
                8 -> if (PAGE_TAG_HK == fragment.pageTag) FixtureViewHolder(R.layout.list_title_olympic_hk_match, parent) else FixtureViewHolder(R.layout.list_title_olympic_match, parent)
                102 -> object : EmptyViewHolder(R.layout.list_item_error, parent) {
                    override fun getMessage() = "是日沒有賽事"
                }
                9001 -> HeaderViewHolder(R.layout.list_item_footer, parent)
                // Fixture rows fall through to the else branch, since they match none of the
                // listed view types.
                31, 32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                else -> if (PAGE_TAG_HK == fragment.pageTag) FixtureViewHolder(R.layout.list_item_olympic_hk_match, parent) else FixtureViewHolder(R.layout.list_item_olympic_match, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // The footer also uses HeaderViewHolder, so it enters this branch too. Any exception
            // thrown while setting these views is dropped, so the bind carries on.
            if (holder is HeaderViewHolder) {
                try {
                    holder.setText(R.id.date, currentDate)
                    holder.setOnClickListener(R.id.button1) { fragment.showCalendar() }
                    holder.setOnClickListener(R.id.btn_prev) { fragment.checkCalendar(-1) }
                    holder.setOnClickListener(R.id.btn_next) { fragment.checkCalendar(1) }
                } catch (_: Exception) { }
            } else if (holder is HeaderBannerViewHolder) {
                // A new banner adapter is installed on each bind before the items are added. Its
                // list therefore starts empty every time instead of piling up photos from earlier
                // binds.
                holder.viewPager.adapter = HeaderBannerAdapter()
                holder.bind(getItem(position))
            } else {
                holder.bind(getItem(position))
            }
        }
    }

    class FixtureViewHolder(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {

        override fun bind(item: Any) {
            // Rows that are not fixtures are skipped.
            if (item !is OlympicFixture) return
            // Reset
            setText(R.id.player, "")
            setVisibility(R.id.focus, View.GONE)
            setText(R.id.focus, "")
            setVisibility(R.id.result, View.GONE)
            setText(R.id.result, "")

            // Player names are joined with a full-width comma. A null list sets the text to null.
            setText(R.id.player, item.player_list?.joinToString("，"))
            val focus = item.match_focus
            if (!focus.isNullOrEmpty()) {
                setVisibility(R.id.focus, View.VISIBLE)
                setText(R.id.focus, item.match_focus)
            }
            val result = item.match_result
            if (!result.isNullOrEmpty()) {
                setVisibility(R.id.result, View.VISIBLE)
                setText(R.id.result, item.match_result)
            }
            setText(R.id.category, item.category_name)
            setText(R.id.match, item.match_name)
            setText(R.id.status, item.match_status)
            setText(R.id.tv_program, item.channelAndStartTime)
        }

        /**
         * Shades rows alternately by their position counted from the first fixture in items. For
         * example, with the first fixture at index 3, the item at index 4 gives 1 and turns grey.
         */
        private fun setBgColor(item: OlympicFixture) {
            val firstOlympicRow = items.indexOfFirst { it is OlympicFixture }
            val current = items.indexOf(item) - firstOlympicRow
            val color: String = if (current % 2 == 1) "#EEEEEE" else "#FFFFFF"
            setBackgroundColor(R.id.category, color)
            setBackgroundColor(R.id.match, color)
            setBackgroundColor(R.id.status, color)
            setBackgroundColor(R.id.focus, color)
            setBackgroundColor(R.id.result, color)
            setBackgroundColor(R.id.player, color)
        }

        private fun setBackgroundColor(resourceId: Int, colorString: String) {
            val view = itemView.findViewById<TextView>(resourceId)
            // The safe call skips layouts that lack the given id, so one colour helper can serve
            // both fixture layouts.
            view?.setBackgroundColor(Color.parseColor(colorString))
        }

    }

    class HeaderBannerViewHolder(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {
        /**
         * The pager and arrow buttons are required in the banner layout, and !! fails at
         * construction if any is missing.
         */
        val viewPager = itemView.findViewById<ViewPager2>(R.id.viewPager2)!!
        private val btnPrev = itemView.findViewById<ImageView>(R.id.btn_prev)!!
        private val btnNext = itemView.findViewById<ImageView>(R.id.btn_next)!!

        override fun bind(item: Any) {
            // Removing the callback before adding it keeps a rebound holder from registering the
            // same callback twice.
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
            viewPager.registerOnPageChangeCallback(onPageChangeCallback)
            val adapter = viewPager.adapter as HeaderBannerAdapter
            Timber.d("HeaderBannerViewHolder-1920:%s", item)

            if (item is ViewType && (item.type == 4)) {
                // The payload is cast to a SportsNews list, matching the sorted photo list that
                // getHKGalleryList stores in type-4 rows.
                val photoList = item.`object` as List<SportsNews>
                adapter.items.addAll(photoList)
                adapter.notifyDataSetChanged()

                btnNext.setOnClickListener {
                    // The arrows move one page either way, and onPageSelected then updates which
                    // arrows are visible.
                    viewPager.currentItem = viewPager.currentItem + 1
                }

                btnPrev.setOnClickListener {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
        }

        private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 hides the prev button and the last index hides the next button; both are
                // shown elsewhere.
                val adapter = viewPager.adapter as HeaderBannerAdapter
                // With three photos, page 0 hides prev and page 2 hides next. With a single photo,
                // both arrows are hidden.
                btnPrev.visibility = if (position == 0) View.GONE else View.VISIBLE
                btnNext.visibility = if (position == adapter.items.size - 1) View.GONE else View.VISIBLE

                Timber.d("-44 , onPageSelected : %s", position)
            }
        }
    }

    /**
     * Passes its own item list to each image holder so a tap can open the viewer with every banner
     * photo.
     */
    class HeaderBannerAdapter : SingleViewAdapter<SportsNews>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderImageViewHolder {
            val viewHolder = HeaderImageViewHolder(R.layout.list_item_olympic_match_header_image, parent)
            viewHolder.photoList = items
            return viewHolder
        }
    }

    class HeaderImageViewHolder(resource: Int, parent: ViewGroup) : SingleViewHolder<SportsNews>(resource, parent){
        private val photoView = itemView.findViewById<ImageView>(R.id.image)!!
        /**
         * Points at the banner adapter's items, and is set once when the holder is created.
         */
        var photoList : List<SportsNews>? = null

        override fun bindData(item: SportsNews) {

            ImageLoader.with(itemView.context).load(item.imageFileUrl).into(photoView)

            photoView.setOnClickListener { v ->
                val context = v.context;
                val intent = Intent(context, PhotoViewerActivity::class.java);
                intent.putExtra("com.obmemex.nowsports.NEWS", item)
                // The list is copied into an ArrayList because the parcelable-list extra needs
                // one. A null list puts a null extra.
                intent.putParcelableArrayListExtra("com.obmemex.nowsports.NEWS_LIST", photoList?.let { ArrayList(it) })
                context.startActivity(intent)
            }
        }
    }

    companion object {
        private const val TAG: String = "OlympicHKMatchFragment"
        const val PAGE_TAG_HK = "HK"
        const val PAGE_TAG_FOCUS = "focus"
        const val PAGE_TAG_RESULT = "result"

        /**
         * Stores the page tag, and picks "hkteam" as the gallery keyword for HK and "olympics" for
         * any other tag. Only the HK path uses the keyword.
         */
        fun newInstance(pageTag : String) : OlympicMatchFragment {
            val fragment = OlympicMatchFragment()
            val args = Bundle()
            args.putString("com.obmemex.nowsports.PAGE_ID", pageTag)
            if (pageTag == PAGE_TAG_HK) {
                args.putString("com.obmemex.nowsports.KEYWORD", "hkteam")
            } else {
                args.putString("com.obmemex.nowsports.KEYWORD", "olympics")
            }
            fragment.arguments = args
            return fragment
        }
    }
}
