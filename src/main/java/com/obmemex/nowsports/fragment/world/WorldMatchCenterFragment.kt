/*
 * Shows a day-by-day match list for one fixed league, together with ads and a calendar picker. On
 * start it picks a default day and loads that day's fixtures through the view model. It turns them
 * into a flat list of rows: a top banner, a group header at each change of level name, the
 * fixtures, and an ad after the first fixture. It then merges local ad data into matching fixtures
 * before the adapter gets the list. currentDate is the shared state: it drives the query window
 * and the calendar dialog, and onResume may reset it from a deep-link flag.
 */
package com.obmemex.nowsports.fragment.world

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Spinner
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.fragment.AbsFixtureFragment
import com.obmemex.nowsports.fragment.CalendarFragment
import com.obmemex.nowsports.mvvm.viewmodel.WorldMatchViewModel
import com.obmemex.nowsports.util.DeeplinkState
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.util.Calendar

class WorldMatchCenterFragment : AbsFixtureFragment() {
    private val viewModel: WorldMatchViewModel by viewModels()
    private var adapter: WorldMatchCenterAdapter? = null
    /**
     * Fixed league id, sent with every fixture and date-list query and passed to the calendar
     * dialog.
     */
    private val leagueId = "5786887"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen adds no options-menu items.
        setHasOptionsMenu(false)
    }

    /**
     * Returns the later of now and a fixed first match day, so opening before the tournament shows
     * its first day. Only year, month and day are set, so the fixed day keeps the current time of
     * day.
     */
    private fun getDefaultDate(): Calendar {
        val today = Calendar.getInstance()
        val firstMatchDay = Calendar.getInstance().apply { set(Calendar.YEAR, 2026); set(Calendar.MONTH, Calendar.JUNE); set(Calendar.DAY_OF_MONTH, 12) }
        return if (today < firstMatchDay) firstMatchDay else today
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this, false)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
        // setupSpinner looks the spinner up in the fragment's view, so it needs the view to exist.
        setupSpinner()
        currentDate = getDefaultDate()
        loadDataFromUrl(1)
    }

    override fun onResume() {
        super.onResume()
        // The deep-link flag is cleared after the reload, so only the first resume after the deep
        // link jumps to today.
        if (DeeplinkState.isToToday) {
            currentDate = Calendar.getInstance()
            loadDataFromUrl(1)
            DeeplinkState.isToToday = false
        }
        // The bottom ad is requested again on every resume.
        loadBottomAd(AdItem.WORLD_BOTTOM, linearLayout)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // Needs getAdapter to have created the adapter before this runs, or the !! throws.
        adapter!!.setCalendar(currentDate)
        val params = ArrayMap<String, String>()
        params["fromDate"] = fromDate
        params["toDate"] = toDate
        params["leagueId"] = leagueId
        viewModel.getFixtureList(params) {
            onSuccess {
                val tmp: MutableList<Any> = ArrayList()
                if (it.isNotEmpty()) {
                    // group starts empty, so a first fixture whose level name resolves to "" gets
                    // no header row.
                    var group = ""
                    val size = it.size
                    for (i in 0 until size) {
                        val e = it[i]
                        if ((i == 0)) {
                            // The top banner goes before the first fixture's header, so it is
                            // always the first row.
                            tmp.add(ViewType(0, 31, AdItem.WORLD_TOP_BANNER))
                        }
                        // A header is added only when the name differs from the previous
                        // fixture's. For groups A, A, B, A the rows are A, fix, fix, B, fix, A,
                        // fix, so a group that is not adjacent gets a second header.
                        if (group != getLevelName(e)) {
                            group = getLevelName(e)
                            tmp.add(ViewType(0, 8, group))
                        }
                        tmp.add(e)
                        if ((i == 0)) {
                            tmp.add(ViewType(0, 32, AdItem.WORLD_1ST_CELL))
                        }
                    }
                } else {
                    // With no fixtures, the list holds this one placeholder row and no banner.
                    tmp.add(ViewType(0, 102))
                }
                // The adapter receives the rows only after the local ad lookup in loadLocalAd.
                loadLocalAd(tmp)
            }
            // Ends the pull-to-refresh spinner after the fixture request finishes.
            onComplete { recyclerViewFactory.setRefreshing(false) }
        }
    }

    /**
     * Copies ad image, text and time window onto each FixtureItem whose fixtureId equals an ad's
     * matchId. The items are changed in place inside tmp.
     */
    private fun loadLocalAd(tmp: List<Any>) {
        viewModel.getMatchCenterLocalAd {
            onSuccess {
                for (tmpItem in tmp) {
                    if (tmpItem is FixtureItem) {
                        // Every ad is checked for every fixture. If several ads share a matchId,
                        // the last one's values remain.
                        for (item in it) {
                            if (TextUtils.equals(tmpItem.fixtureId, item.matchId)) {
                                tmpItem.apply {
                                    imageURL = item.imageURL
                                    text = item.text
                                    startTimeFull = item.startTime
                                    endTimeFull = item.endTime
                                }
                            }
                        }
                    }
                }
            }
            // The list is handed over in onComplete rather than onSuccess.
            onComplete { adapter!!.setList(tmp) }
        }
    }

    // Fallback group / round names for fixtures that come without a level name
    private fun getLevelName(data: FixtureItem): String {
        // A missing name, an empty name or the literal text "null" all count as missing, and the
        // fixtureId table below is used instead. Ids not in the table give "", which makes no
        // header.
        return if (data.levelNameChi.isNullOrEmpty() || data.levelNameChi == "null") {
            when (data.fixtureId) {
                "729641274" -> return "B組"
                "729641281" -> return "A組"
                "729641285" -> return "B組"
                "729641289" -> return "C組"
                "729641293" -> return "D組"
                "729641297" -> return "D組"
                "729641301" -> return "C組"
                "729641302" -> return "E組"
                "729641303" -> return "F組"
                "729641304" -> return "E組"
                "729641305" -> return "G組"
                "729641306" -> return "H組"
                "729641307" -> return "G組"
                "729641308" -> return "H組"
                "729641309" -> return "B組"
                "729641310" -> return "A組"
                "729641311" -> return "B組"
                "729641312" -> return "C組"
                "729641313" -> return "D組"
                "729641314" -> return "C組"
                "729641315" -> return "D組"
                "729641316" -> return "F組"
                "729641317" -> return "E組"
                "729641318" -> return "E組"
                "729641319" -> return "G組"
                "729641320" -> return "G組"
                "729641321" -> return "H組"
                "729641322" -> return "H組"
                "729641323" -> return "A組"
                "729641324" -> return "B組"
                "729641325" -> return "B組"
                "729641326" -> return "D組"
                "729641327" -> return "C組"
                "729641328" -> return "C組"
                "729641329" -> return "D組"
                "729641330" -> return "E組"
                "729641331" -> return "F組"
                "729641332" -> return "E組"
                "729641333" -> return "G組"
                "729641334" -> return "H組"
                "729641335" -> return "H組"
                "729641336" -> return "G組"
                "729641337" -> return "16強"
                "729641338" -> return "16強"
                "729641339" -> return "16強"
                "729641340" -> return "16強"
                "729641341" -> return "16強"
                "729641342" -> return "16強"
                "729641343" -> return "16強"
                "729641344" -> return "16強"
                "729641345" -> return "8強"
                "729641346" -> return "8強"
                "729641347" -> return "8強"
                "729641348" -> return "8強"
                "729641349" -> return "4強"
                "729641350" -> return "4強"
                "729641351" -> return "季軍賽"
                "729641352" -> return "決賽"
                "729760041" -> return "A組"
                "729760042" -> return "F組"
                "729760043" -> return "A組"
                "729760044" -> return "F組"
                "729760045" -> return "A組"
                "729760046" -> return "F組"
                else -> {
                    return ""
                }
            }
        } else {
            data.levelNameChi ?: ""
        }
    }

    /**
     * Builds the adapter on first call and registers its two extra view types once. Later calls
     * return the same instance.
     */
    override fun getAdapter(): BaseAdapter<*> {
        if (adapter == null) {
            adapter = WorldMatchCenterAdapter(this)
            adapter!!.addViewType(3)
            adapter!!.addViewType(9001)
        }
        return adapter!!
    }

    private val fromDate: String
        get() = Constants.SDF_SIMPLE.format(currentDate.time)

    private val toDate: String
        get() {
            // Works on a clone so currentDate stays unchanged. For a currentDate on day 14,
            // fromDate is day 14 and toDate is day 15, a one-day window.
            val date = currentDate.clone() as Calendar
            date.add(Calendar.DAY_OF_MONTH, 1)
            return Constants.SDF_SIMPLE.format(date.time)
        }

    private fun orderB(): Comparator<FixtureItem> {
        return Comparator<FixtureItem> { o1, o2 ->
            var ret = o1.leagueId.compareTo(o2.leagueId)
            if (ret == 0) {
                ret = o1.officialStartTime.compareTo(o2.officialStartTime)
            }
            if (ret == 0) {
                ret = o1.channelNameChi.compareTo(o2.channelNameChi)
            }
            ret
        }

    }

    /**
     * Opens the calendar dialog on the current date for this league. It is registered with request
     * code 8126 so it can report back to this fragment.
     */
    fun showCalendar() {
        val bundle = Bundle()
        bundle.putSerializable("com.obmemex.nowsports.DATE", currentDate)
        bundle.putString("com.obmemex.nowsports.LEAGUE_ID", leagueId)
        val calendarFragment = CalendarFragment()
        calendarFragment.arguments = bundle
        calendarFragment.setTargetFragment(this, 8126)
        calendarFragment.show(parentFragmentManager, "dialog")
    }

    /**
     * Fetches the fixture-date list for the range that getStartDate and getEndDate derive from
     * day, then hands it to onDataLoaded with the same day. A view event is sent on every call,
     * before the request returns.
     */
    fun checkCalendar(day: Int) {
        val params = ArrayMap<String, String>()
        params["fromDate"] = getStartDate(day)
        params["toDate"] = getEndDate(day)
        params["leagueId"] = leagueId
        viewModel.getFixtureDateList(params) { onSuccess { onDataLoaded(it, day) } }
        trackView()
    }

    private fun setupSpinner() {
        (findViewById(view, R.id.spinner) as Spinner).visibility = View.GONE
    }

    private fun trackView() {
        // Builds the screen name by inserting the section label into the fixed screen prefix.
        val screen = String.format("WorldCup2026_%s", "賽事中心")
        TrackerHelper.sendView(screen, "賽事中心", null)
    }
}
