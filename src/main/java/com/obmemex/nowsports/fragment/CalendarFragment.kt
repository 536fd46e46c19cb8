/*
 * Shows a month calendar in a dialog, marks the days that have fixtures or programmes, and returns
 * a tapped day to the target fragment. onCreate reads the start day and the league, country and
 * season filters from the arguments. onViewCreated installs the decorators and listeners and makes
 * the first load. Each month change stores the new day in currentDay and calls loadDateFromUrl,
 * which picks one view-model request by leagueId. Every request hands its list of epoch
 * milliseconds to callback, which swaps the dot decorator. fromDate and toDate read currentDay
 * with !!, so it must be non-null before any load.
 */
package com.obmemex.nowsports.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.mvvm.viewmodel.MatchCenterViewModel
import com.obmemex.nowsports.util.HttpClient
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import euro.pccw.view.R
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet

class CalendarFragment : DialogFragment() {
    /**
     * Anchor day for the month being shown. It starts as the argument date and is replaced by the
     * day passed to the month-change listener.
     */
    private var currentDay: CalendarDay? = null

    private var leagueId: String? = null
    private var countryCode: String? = null
    private var seasonId: String? = null

    private val viewModel: MatchCenterViewModel by viewModels()
    private lateinit var calendarView: MaterialCalendarView

    /**
     * The dot decorator added last, kept so the next result can remove it before adding its own.
     * It is null until the first response.
     */
    private var decorator: EventDecorator? = null

    private val callback: HttpClient.fromList<Long> = object : HttpClient.fromList<Long>(
        Long::class.java
    ) {
        // Each millisecond value becomes a CalendarDay in the device's default time zone, and a
        // null entry becomes the epoch. A null list leaves the current dots unchanged. The old
        // decorator is removed first so dots from the previous request do not remain.
        override fun onSuccess(dataList: MutableList<Long>?) {
            dataList?.apply {
                val list: MutableList<CalendarDay> = ArrayList()
                for (millis in this) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = millis?:0
                    val day = CalendarDay.from(calendar)
                    list.add(day)
                }
                decorator?.apply {
                    calendarView.removeDecorator(this)
                }
                decorator = EventDecorator(color, list).apply {
                    calendarView.addDecorator(this)
                }
            }
        }
    }

    /**
     * Accent colour from resources, or blue when the fragment has no context.
     */
    private val color: Int
        get() = context?.let {
            ContextCompat.getColor(it, R.color.colorAccent)
        } ?: Color.BLUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All arguments are read in one try. Any exception, such as a missing arguments bundle,
        // sets the start day to today, and the filters after the failing call stay null.
        try {
            currentDay = CalendarDay.from(requireArguments().getSerializable("com.obmemex.nowsports.DATE") as Calendar?)
            leagueId = requireArguments().getString("com.obmemex.nowsports.LEAGUE_ID")
            countryCode = requireArguments().getString("com.obmemex.nowsports.COUNTRY_CODE")
            seasonId = requireArguments().getString("com.obmemex.nowsports.SEASON_ID")
        } catch (e: Exception) {
            currentDay = CalendarDay.today()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarView = view.findViewById(R.id.calendarView)
        calendarView.apply {
            setCurrentDate(currentDay)
            addDecorator(ToDayDecorator())
            addDecorator(CurrentDateDecorator(currentDay))
            // Tapping a day closes the dialog at once and returns that day.
            setOnDateChangedListener { _, date, _ ->
                finish(date.calendar)
            }
            // Reloads the marked days for the month now shown.
            setOnMonthChangedListener { _, date ->
                currentDay = date
                loadDateFromUrl()
            }
            setOnTitleClickListener {
                // Clicking the title jumps the display to today's month.
                calendarView.setCurrentDate(CalendarDay.today())
            }
        }
        // Initial load for the start month.
        loadDateFromUrl()
    }

    /**
     * The request is chosen by exact leagueId. The return inside the inline apply leaves the whole
     * method, so only a null or unmatched leagueId reaches getFixtureDateList.
     */
    private fun loadDateFromUrl() {
        leagueId?.apply {
            when (this) {
                "Olympic" -> {
                    getOlympicFixtureDateList(false)
                    return
                }

                "OlympicHK" -> {
                    getOlympicFixtureDateList(true)
                    return
                }

                "NOW_TV" -> {
                    getDateList()
                    return
                }
                "NBA" -> {
                    getBasketballFixtureDateList()
                    return
                }
            }
        }
        getFixtureDateList()
    }

    /**
     * Returns the day under the same key the arguments use. The caller must have set a target
     * fragment, or the !! throws before dismiss runs.
     */
    private fun finish(date: Calendar) {
        val data = Intent()
        data.putExtra("com.obmemex.nowsports.DATE", date)
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        dismiss()
    }

    /**
     * This request sends no date range, so its result is not limited to the shown month.
     */
    private fun getDateList() {
        viewModel.getNowTVLiveProgramDateList{
            onSuccess { callback.onSuccess(it) }
        }
    }

    private fun getBasketballFixtureDateList(){
        val map = ArrayMap<String, String>()
        // A missing season is sent as an empty string.
        map["seasonId"] = seasonId?:""
        map["fromDate"] = fromDate
        map["toDate"] = toDate
        viewModel.getBasketballFixtureDateList(map){
            onSuccess { callback.onSuccess(it) }
        }
    }

    private fun getFixtureDateList(){
        val map = ArrayMap<String, String>()
        map["fromDate"] = fromDate
        map["toDate"] = toDate
        // Country takes precedence over league. With no country and leagueId "all", neither filter
        // is sent; a null leagueId is sent as an empty string.
        when {
            countryCode != null -> map["country"] = countryCode!!
            "all" != leagueId -> map["leagueId"] = leagueId?:""
        }
        viewModel.getFixtureDateList(map){
            onSuccess { callback.onSuccess(it) }
        }
    }

    private fun getOlympicFixtureDateList(isHKTeam: Boolean){
        val map = ArrayMap<String, String>()
        map["fromDate"] = fromDate
        map["toDate"] = toDate
        // ishk is "1" for the HK variant and "0" otherwise.
        map["ishk"] = if(isHKTeam) "1" else "0"
        viewModel.getOlympicFixtureDateList(map){
          onSuccess {callback.onSuccess(it)}
        }
    }

    /**
     * @return first day of the current month, formatted with [Constants.SDF_SIMPLE]
     */
    private val fromDate: String
        get() {
            val c = currentDay!!.calendar
            // Calendar.set(year, month, 1) moves to the first day of currentDay's month; for
            // example, day 17 of a month gives day 1 of that same month.
            c[currentDay!!.year, currentDay!!.month] = 1
            return Constants.SDF_SIMPLE.format(c.time)
        }

    /**
     * @return current day one month later, formatted with [Constants.SDF_SIMPLE]
     */
    private val toDate: String
        get() {
            val c = currentDay!!.calendar
            // Calendar.add clamps the day when the next month is shorter: day 31 followed by a
            // 30-day month becomes day 30.
            c.add(Calendar.MONTH, 1)
            return Constants.SDF_SIMPLE.format(c.time)
        }

    /**
     * Gives bold, enlarged, accent-coloured text to the day that equals today when the check runs.
     */
    inner class ToDayDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == CalendarDay.today()
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(color))
            view.addSpan(StyleSpan(Typeface.BOLD))
            view.addSpan(RelativeSizeSpan(1.1f))
        }
    }

    /**
     * Fills the start day with an accent circle and white text. It keeps the day passed at
     * construction, so later month changes do not move the highlight.
     */
    inner class CurrentDateDecorator(private val currentDate: CalendarDay?) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == currentDate
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(Color.WHITE))
            view.setBackgroundDrawable(generateCircleDrawable(color))
        }
    }

    inner class EventDecorator(private val color: Int, dates: Collection<CalendarDay>) : DayViewDecorator {
        private val dates: HashSet<CalendarDay>

        /**
         * The dates are copied into a HashSet so each drawn day is a constant-time lookup;
         * duplicate days collapse into one.
         */
        init {
            this.dates = HashSet(dates)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Draws a dot of radius 5 in the colour given to the constructor, which shadows the
            // fragment's color property.
            view.addSpan(DotSpan(5f, color))
        }
    }

    companion object {
        private const val TAG = "CalendarFragment"
        /**
         * Builds an oval filled with the given colour. It has no fixed size, so it takes the
         * bounds of the day view it backs.
         */
        fun generateCircleDrawable(color: Int): Drawable {
            val oval = ShapeDrawable(OvalShape())
            oval.paint.color = color
            return oval
        }
    }
}
