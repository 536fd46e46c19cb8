/*
 * Shows one day's fixtures for a league or country chosen from a toolbar popup, with a date header
 * that can open a calendar or step a day. A fetch builds its query from currentDate and the
 * current league or country filter. It sorts the results and interleaves view-type markers and
 * league titles before handing the list to MatchCenterAdapter. Choosing a popup entry rewrites the
 * filter fields and triggers a refresh. The header buttons route back here through showCalendar
 * and checkCalendar.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.MatchCenterViewModel
import com.obmemex.nowsports.ui.widget.SelectCommonPop
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.util.Calendar
import java.util.Collections

class MatchCenterFragment : AbsFixtureFragment() {
    var matchCenterLeague: List<LeagueItem>? = null

    private var adapter: MatchCenterAdapter? = null

    /**
     * Holds only the entries shown in the popup, in the same order as its labels, so the popup's
     * selectIndex can index it directly.
     */
    var soccerLeagues: MutableList<LeagueItem>? = null

    private var leagueId: String? = null
    private var countryCode: String? = null
    private var pop: SelectCommonPop? = null
    private var title: String? = null

    private val viewModel: MatchCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Starts on the current day; the base class field is read by every fetch and by the
        // calendar dialog.
        currentDate = Calendar.getInstance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this, false)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
        setupSpinner()
        loadDataFromUrl(1)
    }

    override fun getAdapter(): BaseAdapter<*> {
        // Created once, so view types 3 and 9001 are registered only a single time however often
        // this is called.
        if (adapter == null) {
            adapter = MatchCenterAdapter(this)
            adapter!!.addViewType(3)
            adapter!!.addViewType(9001)
        }
        return adapter!!
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // Assumes getAdapter has already created the adapter; the header date is refreshed before
        // the request so it matches fromDate.
        adapter!!.setCalendar(currentDate!!)
        val params = ArrayMap<String, String>()
        params["fromDate"] = fromDate
        params["toDate"] = toDate
        // Country takes precedence; when leagueId is "all" neither filter is sent, and a null
        // leagueId is sent as an empty string.
        if (countryCode != null) {
            params["country"] = countryCode!!
        } else if ("all" != leagueId) {
            params["leagueId"] = leagueId ?: ""
        }
        viewModel.getFixtureList(params) {
            onSuccess { fixtures ->
                val list: MutableList<Any> = ArrayList()
                if (fixtures.isNotEmpty()) {
                    // Sorts the returned list in place with orderB before markers are added.
                    // Example in mixed mode, with fixtures A and B in league 1 and C in league 2:
                    // the list becomes [31, title 1, A, 32, B, title 2, C].
                    Collections.sort(fixtures, orderB())
                    var name: String? = ""
                    for (i in fixtures.indices) {
                        val item = fixtures[i]
                        if (i == 0) {
                            list.add(ViewType(0, 31, AdItem.MATCH_CENTRE_HEADER))
                        }
                        // In mixed mode, insert a league title before each new league
                        if (isMixed && name != item.leagueShortnameChi) {
                            name = item.leagueShortnameChi
                            list.add(ViewType(0, 8, name))
                        }
                        list.add(item)
                        if (i == 0) {
                            list.add(ViewType(0, 32, AdItem.MATCH_CENTRE_1ST_CELL))
                        }
                    }
                } else {
                    // An empty result and a failed request both produce a single 102 row.
                    list.add(ViewType(0, 102))
                }
                adapter!!.setList(list)
            }
            onError { _, _ ->
                val list: MutableList<Any> = ArrayList()
                list.add(ViewType(0, 102))
                adapter!!.setList(list)
            }
            onComplete {
                // Stops the refresh indicator whether the request succeeded or failed.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    private val isMixed: Boolean
        get() = countryCode != null || "all" == leagueId

    private val fromDate: String
        get() = Constants.SDF_SIMPLE.format(currentDate!!.time)

    private val toDate: String
        get() {
            // Cloned so that adding a day does not move currentDate; the range runs from
            // currentDate to the following calendar day.
            val c = currentDate!!.clone() as Calendar
            c.add(Calendar.DATE, 1)
            return Constants.SDF_SIMPLE.format(c.time)
        }

    private fun orderB(): Comparator<FixtureItem> {
        // Orders by leagueId, then officialStartTime, then channelNameChi, so fixtures of one
        // league stay together for the title insertion.
        return Comparator { a: FixtureItem, b: FixtureItem ->
            var i = a.leagueId.compareTo(b.leagueId)
            if (i == 0) {
                i = a.officialStartTime.compareTo(b.officialStartTime)
            }
            if (i == 0) {
                i = a.channelNameChi.compareTo(b.channelNameChi)
            }
            i
        }
    }

    fun showCalendar() {
        val args = Bundle()
        args.putSerializable("com.obmemex.nowsports.DATE", currentDate)
        args.putString("com.obmemex.nowsports.LEAGUE_ID", leagueId)
        args.putString("com.obmemex.nowsports.COUNTRY_CODE", countryCode)

        val fragment = CalendarFragment()
        fragment.arguments = args
        // The dialog gets the current date, league and country, and is targeted back at this
        // fragment with request code 8126.
        fragment.setTargetFragment(this, 8126)
        fragment.show(parentFragmentManager, "dialog")
    }

    /**
     * day is -1 or 1 from the header's previous and next buttons; the query uses the same filter
     * precedence as loadDataFromUrl, and a successful result goes to onDataLoaded together with
     * the step direction.
     */
    fun checkCalendar(day: Int) {
        val params = ArrayMap<String, String>()
        params["fromDate"] = getStartDate(day)
        params["toDate"] = getEndDate(day)
        if (countryCode != null) {
            params["country"] = countryCode!!
        } else if ("all" != leagueId) {
            params["leagueId"] = leagueId ?: ""
        }

        viewModel.getFixtureDateList(params) {
            onSuccess { list -> onDataLoaded(list, day) }
        }
        trackView()
    }

    private fun setupSpinner() {
        val settings = Settings.getInstance(context)
        soccerLeagues = ArrayList()
        matchCenterLeague = settings.matchCenterLeague
        val tvToolbar = findViewById(view, R.id.tvSpinner) as TextView
        tvToolbar.visibility = View.VISIBLE
        val spinnerContent: MutableList<String> = ArrayList()
        for (i in matchCenterLeague!!.indices) {
            val item = matchCenterLeague!![i]
            // Entries named NBA by country or league are left out of both the labels and
            // soccerLeagues, keeping the two lists the same length.
            if (!TextUtils.equals(item.countryName, "NBA") && !TextUtils.equals(
                    item.leagueName,
                    "NBA"
                )
            ) {
                if (item.countryCode != null) {
                    spinnerContent.add(item.countryName)
                } else {
                    spinnerContent.add(item.leagueName)
                }
                soccerLeagues?.add(item)
            }
            // The entry marked default sets the starting filter and the toolbar label.
            if (item.IsDefault()) {
                leagueId = item.leagueId
                countryCode = item.countryCode
                tvToolbar.text = spinnerContent[i]
            }
        }
        pop = SelectCommonPop(requireActivity(), spinnerContent)
        pop!!.setOnClickListener {
            val item: LeagueItem = soccerLeagues!![pop!!.selectIndex]
            countryCode = item.countryCode
            // A country selection clears leagueId, so only the country filter is active.
            leagueId = when {
                countryCode != null -> null
                else -> item.leagueId
            }
            title = spinnerContent[pop!!.selectIndex]
            tvToolbar.text = title
            trackView()
            recyclerViewFactory.onRefresh()
        }

        tvToolbar.setOnClickListener {
            pop!!.show(tvToolbar)
        }
    }

    private fun trackView() {
        // title is set only after a popup selection, so before that the %s formats null and the
        // name becomes "Match_null".
        val name = String.format("Match_%s", title)
        TrackerHelper.sendView(name)
    }
}
