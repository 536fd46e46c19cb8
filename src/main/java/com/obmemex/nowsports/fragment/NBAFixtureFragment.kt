/*
 * Lists NBA fixtures for one day, from the fragment's current date to the next day, in a recycler
 * view headed by a date bar. The date bar has previous, next and calendar buttons. The NBA season
 * id is looked up from the match-centre leagues in onActivityCreated, before any fixture request
 * uses it. loadDataFromUrl pushes the formatted date into the nested adapter and then replaces the
 * list with a title row plus the fixtures. The adapter turns ViewType items into header, title,
 * ad, empty or footer rows by their type, and every other item into a fixture row.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.MatchCenterViewModel
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.NBAFixtureVH
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar

class NBAFixtureFragment : AbsFixtureFragment() {

    /**
     * The view model is scoped to this fragment's lifecycle through viewModels().
     */
    private val viewModel: MatchCenterViewModel by viewModels()
    /**
     * Stays null until a matching league is found; requests then send an empty string in its
     * place.
     */
    private var seasonId: String? = null
    /**
     * Created lazily in getAdapter and reused after that.
     */
    private var adapter: MyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        // Starts at the current moment; loads and the calendar dialog read it from here.
        currentDate = Calendar.getInstance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // There is no break, so if several leagues share the id, the last one's seasonId wins.
        for (league in Settings.getInstance(context).matchCenterLeague) {
            if ("777622002" == league.leagueId) {
                seasonId = league.seasonId
            }
        }

        this.recyclerViewFactory.init(this)
        this.recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        val sdf = SimpleDateFormat("yyyyMMdd")
        // Cloned so that adding a day moves only the end of the range. With currentDate on the
        // last day of a month, toDate rolls into the next month while fromDate stays put.
        val date2 = currentDate!!.clone() as Calendar
        date2.add(Calendar.DATE, 1)
        // Set before the request, so the header shows the requested day even while loading.
        adapter!!.setCalendar(currentDate!!)
        recyclerViewFactory.showProgressBar()
        val dateStr1: String = sdf.format(currentDate!!.time)
        val dateStr2: String = sdf.format(date2.time)
        val param = ArrayMap<String, String>()
        param["seasonId"] = seasonId ?: ""
        param["fromDate"] = dateStr1
        param["toDate"] = dateStr2
        viewModel.getBasketballFixtureList(param) {
            onSuccess {
                val lists: MutableList<Any> = ArrayList()
                // An empty result yields an empty list, with no title row.
                if (it.isNotEmpty()) {
                    // Type 8 is the title-row case in onCreateViewHolder; its text comes from the
                    // first fixture's levelNameChi.
                    lists.add(ViewType(0, 8, it[0].levelNameChi))
                    lists.addAll(it)
                }
                adapter!!.setList(lists)
            }
            onComplete {
                // Runs on the completion callback, so the refresh spinner is cleared whether or
                // not onSuccess ran.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    private fun showCalendar() {
        val args = Bundle()
        args.putSerializable("com.obmemex.nowsports.DATE", currentDate)
        args.putString("com.obmemex.nowsports.LEAGUE_ID", "NBA")
        args.putString("com.obmemex.nowsports.SEASON_ID", seasonId)
        val dialog = CalendarFragment()
        dialog.arguments = args
        // Request code 8126 identifies this dialog's result when it reports back to this fragment
        // as its target.
        dialog.setTargetFragment(this, 8126)
        dialog.show(parentFragmentManager, "dialog")
    }

    /**
     * i is -1 from the previous button or 1 from the next button; the date list it fetches is
     * handed to onDataLoaded with the same offset.
     */
    private fun checkCalendar(i: Int) {
        val param = ArrayMap<String, String>()
        param["seasonId"] = seasonId ?: ""
        param["fromDate"] = getStartDate(i)
        param["toDate"] = getEndDate(i)
        viewModel.getBasketballFixtureDateList(param) {
            onSuccess {
                onDataLoaded(it, i)
            }
        }
        // Sent on every previous or next tap, before the request has returned.
        TrackerHelper.sendView(String.format("Match_%s", "NBA"))
    }

    override fun getAdapter(): BaseAdapter<*> {
        if (adapter == null) {
            adapter = MyAdapter(this)
            // Types 3 and 9001 become the date header and footer rows, and 31 and 32 become ad
            // cells, matching onCreateViewHolder.
            adapter!!.addViewType(3)
            adapter!!.addViewType(1, 31, AdItem.MATCH_CENTRE_HEADER)
            adapter!!.addViewType(4, 32,
                AdItem.MATCH_CENTRE_1ST_CELL)
            adapter!!.addViewType(9001)
        }
        return adapter!!
    }

    class MyAdapter(private val fragment: NBAFixtureFragment) : BaseAdapter<BaseViewHolder>() {
        /**
         * Header text in "EEE yyyy/MM/dd" form; it is null until setCalendar first runs.
         */
        private var currentDate: String? = null

        fun setCalendar(calendar: Calendar) {
            val sdf = SimpleDateFormat("EEE yyyy/MM/dd")
            this.currentDate = sdf.format(calendar.time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                // Both ad types share the same cell-ad layout.
                31,
                32,
                -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                // Header and footer both use HeaderViewHolder, so both go through the date-header
                // branch of onBindViewHolder.
                3 -> HeaderViewHolder(R.layout.list_item_date, parent)
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                9001 -> HeaderViewHolder(R.layout.list_item_footer_1, parent)
                7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
                else -> NBAFixtureVH(R.layout.list_item_nba_fixture, parent, true)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            when (holder) {
                is HeaderViewHolder -> {
                    val sdf = SimpleDateFormat("EEE yyyy/MM/dd")
                    // Any exception while setting the date or the click listeners is caught, and
                    // the row stays as far as it got.
                    try {
                        holder.setText(R.id.date, currentDate)
                        holder.setOnClickListener(R.id.button1) { fragment.showCalendar() }
                        holder.setOnClickListener(R.id.btn_prev) { fragment.checkCalendar(-1) }
                        holder.setOnClickListener(R.id.btn_next) { fragment.checkCalendar(1) }
                    } catch (ignored: Exception) {

                    }
                }
                else -> {
                    // All other rows bind their own item.
                    holder.bind(getItem(position))
                }
            }
        }

        /**
         * ViewType items carry their own type. Every other item, such as a fixture, reports 1,
         * which falls to the fixture holder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (val item = getItem(position)) {
                is ViewType -> {
                    item.type
                }
                else -> {
                    1
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can create the fragment without the
         * companion.
         */
        @JvmStatic
        fun newInstance(): NBAFixtureFragment {
            return NBAFixtureFragment()
        }
    }
}
