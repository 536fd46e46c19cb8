/*
 * Shows the live TV programs for one date in a recycler list, filtered by a group picked from a
 * popup. loadDataFromUrl fetches the programs for currentDate into allProgramList, and updateList
 * turns that cache plus the current title into adapter rows. Picking a group only reruns
 * updateList, so the filter changes without a new request. getAdapter creates the adapter lazily,
 * and the later methods assume it already exists. tvSpinner is assigned in setupSpinner, and
 * checkUpcoming30Days and the popup handler both use it.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.data.model.Program
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.MatchCenterViewModel
import com.obmemex.nowsports.ui.widget.SelectCommonPop
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.NowSports
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar

class NowTVFixtureFragment : AbsFixtureFragment() {

    private val viewModel: MatchCenterViewModel by viewModels()
    private lateinit var tvSpinner: TextView
    private var pop: SelectCommonPop? = null
    private var adapter: NowTVFixtureAdapter? = null
    /**
     * Replaced as a whole on each successful date-list response, from either checkCalendar or
     * loadNowTVLiveProgramDate.
     */
    private var liveProgramTimeList: MutableList<Long>? = null
    private var liveProgramGroupList: List<String>? = null
    /**
     * The current group filter; the value "全部" lets updateList keep every shown program.
     */
    private var title = "全部"
    /**
     * Holds the last fetched day's programs so a filter change can rebuild rows without
     * refetching.
     */
    private val allProgramList = mutableListOf<Program>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Starts on today; showCalendar passes this value to the date picker.
        currentDate = Calendar.getInstance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
        loadNowTVLiveProgramDate()
        //tracker
        val trackStr = String.format("Match_直播節目_%s", title)
        TrackerHelper.sendView(trackStr)
        setupSpinner()
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // Uses adapter!!, so getAdapter must have created the adapter before any load.
        adapter!!.setCalendar(currentDate)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        recyclerViewFactory.showProgressBar()
        // The date is sent as yyyy-MM-dd, for example 2024-03-05.
        viewModel.getNowTVLiveProgram(sdf.format(currentDate.time)) {
            onSuccess { data ->
                allProgramList.clear()
                if (data.isNotEmpty()) {
                    allProgramList.addAll(data)
                    updateList()
                } else {
                    setEmptyList()
                }
            }
            onError { _, _ ->
                allProgramList.clear()
                setEmptyList()
            }
            // Shows the spinner again and stops the refresh indicator.
            onComplete {
                checkUpcoming30Days()
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    private fun setEmptyList() {
        val list = mutableListOf<ViewType>().apply {
            add(ViewType(0, 102))
        }
        adapter!!.setList(list)
    }

    private fun updateList() {
        val list = ArrayList<Any>()
        // A header row goes first, so in the check at the end a size of 1 means no program passed
        // the filter. Example: 3 programs, none in the chosen group, gives a list size of 1 and
        // the empty row.
        if (allProgramList.size > 0) list.add(ViewType(0, 21, null))
        val liveProgramList = Settings.getInstance(NowSports.getAppContext()).appConfig.live_program
        // Each program is matched against the first configured live program entry only
        allProgramList.forEach { prog ->
            for (live in liveProgramList) {
                // An entry matches when its type equals the program type, or equals name_zh and
                // also lists the program's sub_genre_id.
                if (TextUtils.equals(prog.type, live.type) || (TextUtils.equals(prog.name_zh, live.type) && live.subGenre.contains(prog.sub_genre_id))){
                    val name = live.group
                    if (live.isShow) {
                        // "全部" keeps every shown program; any other title must equal the entry's
                        // group or type value.
                        if (TextUtils.equals(title, "全部") || TextUtils.equals(title, name) || TextUtils.equals(title, live.type)) list.add(prog)
                    }
                    // The search stops at the first matching entry even when that entry has isShow
                    // false, so a hidden match drops the program rather than trying later entries.
                    break
                }
            }
        }
        if (list.size > 1) adapter!!.setList(list) else setEmptyList()
    }

    fun showCalendar() {
        val bundle = Bundle().apply {
            // Passes the current date and a fixed league key; 8126 is the request code the picker
            // reports back under.
            putSerializable("com.obmemex.nowsports.DATE", currentDate)
            putString("com.obmemex.nowsports.LEAGUE_ID", "NOW_TV")
        }
        val cdp = CalendarFragment().apply {
            arguments = bundle
            setTargetFragment(this@NowTVFixtureFragment, 8126)
        }
        cdp.show(parentFragmentManager, "dialog")
    }

    fun checkCalendar(day: Int) {
        // Unlike loadNowTVLiveProgramDate, this forwards the fresh dates and the given day to
        // onDataLoaded.
        viewModel.getNowTVLiveProgramDateList {
            onSuccess { data ->
                liveProgramTimeList = data.toMutableList()
                onDataLoaded(data, day)
            }
        }
    }

    private fun loadNowTVLiveProgramDate() {
        viewModel.getNowTVLiveProgramDateList {
            onSuccess { data ->
                liveProgramTimeList = data as MutableList<Long>
                checkUpcoming30Days()
            }
        }
    }

    private fun checkUpcoming30Days() {
        tvSpinner.visibility = View.VISIBLE
    }

    private fun setupSpinner() {
        liveProgramGroupList = Settings.getInstance(context).appConfig.live_program_group
        // Copies the configured groups; the !! requires live_program_group to be non-null.
        val mList: MutableList<String> = ArrayList(liveProgramGroupList!!)
        tvSpinner = findViewById(view, R.id.tvSpinner)
        tvSpinner.visibility = View.VISIBLE
        // The label starts at the first group, while title changes only when the popup handler
        // runs.
        if (mList.isNotEmpty()) tvSpinner.text = mList[0]

        pop = SelectCommonPop(requireActivity(), mList).apply {
            setOnClickListener {
                // Filters the cached programs again through updateList instead of fetching.
                title = mList[selectIndex]
                tvSpinner.text = title
                updateList()
                checkUpcoming30Days()
                //tracker
                val trackStr = String.format("Match_直播節目_%s", title)
                TrackerHelper.sendView(trackStr)
            }
        }

        // pop is assigned just above, so the !! holds by the time a click arrives.
        tvSpinner.setOnClickListener { pop!!.show(tvSpinner) }
    }

    override fun getAdapter(): BaseAdapter<*> {
        // The adapter is built once and reused, so its view types are registered only once.
        if (adapter == null) {
            adapter = NowTVFixtureAdapter(this@NowTVFixtureFragment).apply {
                addViewType(3)
                // Types 31 and 32 are tied to the match-centre header and first-cell ad slots.
                addViewType(1, 31, AdItem.MATCH_CENTRE_HEADER)
                addViewType(4, 32, AdItem.MATCH_CENTRE_1ST_CELL)
                addViewType(9001)
            }
        }
        return adapter!!
    }

    companion object {
        @JvmStatic
        fun newInstance() = NowTVFixtureFragment()
    }
}
