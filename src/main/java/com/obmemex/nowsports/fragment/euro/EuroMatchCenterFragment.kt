/*
 * Shows one day of tournament fixtures for a single league as a sectioned list with ad cells. The
 * selected day lives in the inherited currentDate, which starts from defaultDate in onCreate and
 * is sent to CalendarFragment, whose result comes back through the target-fragment link.
 * loadDataFromUrl asks WorldMatchViewModel for fixtures in a one-day window, sorts them and
 * flattens them into headers, ads and fixtures for EuroMatchCenterAdapter. The adapter is created
 * lazily in getAdapter and must exist before any load.
 */
package com.obmemex.nowsports.fragment.euro

import android.os.Bundle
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
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.util.Calendar
import java.util.Comparator

class EuroMatchCenterFragment : AbsFixtureFragment() {
  /**
   * Sent as the league filter in every fixture and date query, and passed to the calendar dialog.
   */
  private val leagueId = "47"
  private val viewModel by viewModels<WorldMatchViewModel>()
  private var adapter: EuroMatchCenterAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(false)
    // Must run before onActivityCreated triggers the first load, since the date window is built
    // from currentDate.
    currentDate = this.defaultDate
  }

  // Starts on the tournament's opening day until that day has passed
  private val defaultDate: Calendar
    get() {
      val today = Calendar.getInstance()
      val EUROSTART = Calendar.getInstance()
      EUROSTART[2024, 5] = 15
      return if (today < EUROSTART) {
        EUROSTART
      } else {
        today
      }
    }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    recyclerViewFactory.init(this, false)
    recyclerViewFactory.setBackgroundResource(R.color.recycler)
    setupSpinner()
    // The page number is ignored; each load fetches the whole day.
    loadDataFromUrl(1)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the bottom ad is requested again each time the fragment returns.
    this.loadBottomAd(AdItem.EURO_MATCH_CENTRE_BOTTOM, linearLayout)
  }

  override fun loadDataFromUrl(pageNo: Int) {
    // The !! throws if getAdapter has not yet created the adapter.
    adapter!!.setCalendar(currentDate)
    val map = ArrayMap<String, String>()
    map["fromDate"] = fromDate
    map["toDate"] = toDate
    map["leagueId"] = leagueId
    viewModel.getFixtureList(map) {
      onSuccess {
        val newList: MutableList<Any> = arrayListOf()
        if (it.isNotEmpty()) {
          // Sorting by league, then start time, then channel decides where section headers fall. A
          // header is added only when the level name differs from the previous fixture's, so
          // levels A, A, B, A produce headers A, B, A.
          it.sortWith(orderB())
          // Starts empty, so a first fixture whose level resolves to "" gets no section header.
          var levelNameChi = ""
          for (i in it.indices) {
            val fixtureItem = it[i]
            if (i == 0) {
              newList.add(ViewType(0, 31, AdItem.EURO_MATCH_CENTRE_HEADER))
            }
            if (levelNameChi != getLevelName(fixtureItem)) {
              levelNameChi = getLevelName(fixtureItem)
              newList.add(ViewType(0, 8, levelNameChi))
            }
            newList.add(fixtureItem)
            // Placed after the first fixture, so the second ad always sits below the first match.
            if (i == 0) {
              newList.add(ViewType(0, 32, AdItem.EURO_1ST_CELL))
            }
          }
        } else {
          // An empty day yields a single placeholder row instead of an empty list.
          newList.add(ViewType(0, 102))
        }
        adapter!!.setList(newList)
      }
      onComplete {
        // Stops the refresh spinner whether the request succeeded or failed.
        recyclerViewFactory.setRefreshing(false)
      }
    }
  }

  // Without a level name from the feed, the group or round is derived from the fixture id
  private fun getLevelName(fixtureItem: FixtureItem): String {
    // The literal text "null" is treated the same as a missing name.
    return if (fixtureItem.levelNameChi.isNullOrEmpty()
      || "null" == fixtureItem.levelNameChi
    ) {
      when (fixtureItem.fixtureId) {
        "778133218", "778133219" -> "A組"
        "778133220", "778133221" -> "B組"
        "778133222" -> "D組"
        "778133223", "778133224" -> "C組"
        "778133225" -> "D組"
        "778133226", "778133227" -> "E組"
        "778133228", "778133229" -> "F組"
        "778133230" -> "B組"
        "778133231", "778133232" -> "A組"
        "778133233", "778133234" -> "C組"
        "778133235" -> "B組"
        "778133236", "778133237" -> "D組"
        "778133238", "778133239" -> "E組"
        "778133240", "778133241" -> "F組"
        "778133242", "778133243" -> "A組"
        "778133244", "778133245" -> "B組"
        "778133246", "778133247" -> "C組"
        "778133248", "778133249" -> "D組"
        "778133250", "778133251" -> "F組"
        "778133252", "778133253" -> "E組"
        "778133254", "778133255", "778133256", "778133257", "778133258", "778133259" -> "16強"
        "778133260", "778133261" -> "16強"
        "778133262", "778133263", "778133264", "778133265" -> "8強"
        "778133266", "778133267" -> "4強"
        "778133268" -> "決賽"
        else -> ""
      }
    } else {
      fixtureItem.levelNameChi
    }
  }

  private val fromDate: String
    get() = Constants.SDF_SIMPLE.format(currentDate.time)

  private val toDate: String
    get() {
      // Cloned so that adding a day does not move currentDate itself.
      val toDate = currentDate.clone() as Calendar
      toDate.add(Calendar.DATE, 1)
      return Constants.SDF_SIMPLE.format(toDate.time)
    }

  private fun orderB(): Comparator<FixtureItem> {
    return Comparator { lhs: FixtureItem, rhs: FixtureItem ->
      var i = lhs.leagueId.compareTo(rhs.leagueId)
      if (i == 0) {
        i = lhs.officialStartTime.compareTo(rhs.officialStartTime)
      }
      if (i == 0) {
        i = lhs.channelNameChi.compareTo(rhs.channelNameChi)
      }
      i
    }
  }

  fun showCalendar() {
    val args = Bundle()
    args.putSerializable("com.obmemex.nowsports.DATE", currentDate)
    args.putString("com.obmemex.nowsports.LEAGUE_ID", leagueId)
    val calendarFragment = CalendarFragment()
    calendarFragment.arguments = args
    // The request code ties the dialog's result back to this fragment.
    calendarFragment.setTargetFragment(this, 8126)
    calendarFragment.show(parentFragmentManager, "dialog")
  }

  fun checkCalendar(day: Int) {
    val map = ArrayMap<String, String>()
    map["fromDate"] = getStartDate(day)
    map["toDate"] = getEndDate(day)
    map["leagueId"] = leagueId
    // Fetches the dates that have fixtures for the given day's range and hands them with that day
    // to onDataLoaded; failures are not handled here.
    viewModel.getFixtureDateList(map) {
      onSuccess {
        onDataLoaded(it, day)
      }
    }
  }

  private fun setupSpinner() {
    (findViewById(view, R.id.spinner) as Spinner).visibility = View.GONE
  }

  override fun onVisible() {
    trackView()
  }

  private fun trackView() {
    TrackerHelper.sendView("EURO2024_賽事中心", "賽事中心", null)
  }

  override fun getAdapter(): BaseAdapter<*> {
    // The extra view types are registered only once, when the adapter is first created.
    if (this.adapter == null) {
      this.adapter = EuroMatchCenterAdapter(this)
      this.adapter!!.addViewType(3)
      this.adapter!!.addViewType(9001)
    }
    return this.adapter!!
  }
}
