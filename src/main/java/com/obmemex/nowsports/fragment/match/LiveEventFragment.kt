/*
 * Shows a match's live timeline as a pull-to-refresh list. The fixture comes from the fragment
 * arguments, and each load asks the view model for fresh data. Events are grouped into rows by
 * period in the order first half, second half, then the two extra-time halves, with interval icon
 * rows in between. The list is then reversed so the newest events come first, with kick-off and
 * footer rows at the bottom. On error or when no rows result, an empty-state row and a footer are
 * shown instead. Goal and substitution rows pick a paired event from their extras using companion
 * counters, and the adapter rebuilds those counters before each bind.
 */
package com.obmemex.nowsports.fragment.match

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.mvvm.KTViewHolder
import com.obmemex.nowsports.mvvm.model.KTMatchEvent
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.util.Settings
import euro.pccw.view.R
import timber.log.Timber

class LiveEventFragment : BaseMvvmFragment<MatchDetailViewModel>() {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * These defaults are passed to the view model unchanged when the arguments hold no fixture.
     */
    private var matchStatusId: Int = 0
    private var fixtureId: String = ""
    private var officialStartTime: Long = 0

    private val adapter = MyAdapter()

    private var leagueIds: List<String> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config list replaces the default empty list only when it has entries.
        Settings.getInstance(context).appConfig.apply {
            if (detail_league_ids.isNotEmpty()) {
                leagueIds = detail_league_ids
            }
        }

        // The key must match the one newInstance writes into the bundle.
        val fixtureItem: FixtureItem? =
            getParcelable("com.obmemex.nowsports.FIXTURE_ITEM")
        fixtureItem?.let {
            fixtureId = it.fixtureId
            matchStatusId = it.matchStatusId
            officialStartTime = it.officialStartTime
        }

        recyclerView = findViewById(requireView(), R.id.recyclerView)

        // 下拉刷新
        swipeRefreshLayout = findViewById(requireView(), R.id.swipeRefreshLayout)
        // The refresh listener reloads, and the onComplete callback in loadData stops the spinner
        // again.
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The first load runs after the adapter is attached, so its result always has a list to
        // fill.
        loadData()
    }

    private fun loadData() {
        // Success builds rows, and an error shows the empty state. The complete callback is the
        // only place the refresh spinner is turned off.
        viewModel.loadData(fixtureId, matchStatusId, officialStartTime) {
            onSuccess {
                onDataLoaded(it)
            }
            onError { code, message -> onDataFailed(Throwable(message)) }
            onComplete { swipeRefreshLayout.isRefreshing = false }
        }
    }

    private fun onDataLoaded(fixtureItem: FixtureItem) {
        // This fixed order makes the rows chronological before the reversal below.
        val statusIds = listOf("FH", "SH", "ExFH", "ExSH")
        val dataList: MutableList<Pair<Int, Any>> = mutableListOf()
        val interimList: MutableList<String> = mutableListOf()

        Timber.d("-94 , onDataLoaded : %s", fixtureItem.matchEventList)

        for (statusId in statusIds) {
            // A null event list counts as empty, and events without a statisticName are dropped.
            val events: List<KTMatchEvent> =
                fixtureItem.matchEventList?.filter {
                    it.status == statusId && it.statisticName != null
                } ?: listOf()

            // A period with no events gets no interval row either.
            if (events.isEmpty()) {
                continue
            }

            // add interim
            when (statusId) {
                "SH" -> {
                    // Recording "SH" stops the later extra-time periods from adding a second
                    // half-time row.
                    dataList.add(Pair(TYPE_INFO, R.drawable.half_time))
                    interimList.add(statusId)
                }

                "ExFH" -> {
                    // Half-time is still inserted when the second half had no events. For example,
                    // events only in FH and ExFH give FH events, half_time, legal_time, then ExFH
                    // events.
                    if (!interimList.contains("SH")) {
                        dataList.add(Pair(TYPE_INFO, R.drawable.half_time))
                    }
                    dataList.add(Pair(TYPE_INFO, R.drawable.legal_time))
                    interimList.add(statusId)
                }

                "ExSH" -> {
                    // The last period fills in any earlier interval rows still missing. It is not
                    // recorded, because no later period checks for it.
                    if (!interimList.contains("SH")) {
                        dataList.add(Pair(TYPE_INFO, R.drawable.half_time))
                    }
                    if (!interimList.contains("ExFH")) {
                        dataList.add(Pair(TYPE_INFO, R.drawable.legal_time))
                    }
                    dataList.add(Pair(TYPE_INFO, R.drawable.ot_half))
                }
            }

            // add data
            events.forEach { event ->
                val type = if (fixtureItem.team1Id == event.teamId) TYPE_ONE else TYPE_TWO
                // An event whose teamId differs from team1Id uses the second-team layout.
                // Statistic types not listed here add no row.
                when (event.statisticType) {
                    "goal",
                    "substituteOn" -> {
                        // The goal or substitution is handed all filtered events of its period.
                        // The view holder later reads this event's extras to choose the paired
                        // event it shows.
                        event.setExtra(events)
                        dataList.add(Pair(type, event))
                    }

                    "ownGoal",
                    "yellow",
                    "penalty",
                    "red",
                    "missPenalty" -> {
                        dataList.add(Pair(type, event))
                    }
                }
            }
        }

        // add end
        if (fixtureItem.matchStatusId == 3 && dataList.size > 0) {
            dataList.add(Pair(TYPE_END, "完場"))
        }

        if (dataList.size > 0) {
            // The start and footer rows are appended after the reversal, so they stay at the
            // bottom. For example, [FH goal, half_time, SH yellow, end] becomes [end, SH yellow,
            // half_time, FH goal, start, footer].
            dataList.reverse()
            dataList.add(Pair(TYPE_START, "開波"))
            dataList.add(Pair(TYPE_FOOTER, ""))
            adapter.items = dataList
        } else {
            // An empty result shows the same empty state as a load error.
            onDataFailed(Throwable("no data"))
        }
    }

    private fun onDataFailed(throwable: Throwable?) {
        Timber.e("-135, onDataFailed:%s", throwable?.message)

        // TYPE_EMPTY maps to the error layout in onCreateViewHolder.
        val dataList: MutableList<Pair<Int, Any>> = mutableListOf()
        dataList.add(Pair(TYPE_EMPTY, ""))
        dataList.add(Pair(TYPE_FOOTER, ""))

        adapter.items = dataList
    }

    class MyAdapter : RecyclerView.Adapter<KTViewHolder>() {
        /**
         * The setter replaces the whole list and redraws everything. The getter returns this same
         * backing list.
         */
        private val itemList = ArrayList<Pair<Int, Any>>()

        var items: List<Pair<Int, Any>>
            get() = itemList
            set(data) {
                itemList.clear()
                itemList.addAll(data)
                this.notifyDataSetChanged()
            }

        /**
         * TYPE_INFO has no branch of its own, so interval rows fall to the else layout, where
         * MyViewHolder2 draws the drawable id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KTViewHolder {
            return when (viewType) {
                TYPE_EMPTY ->
                    MyViewHolder2(R.layout.list_item_error, parent)

                TYPE_ONE ->
                    MyViewHolder1(R.layout.list_item_timeline_1, parent)

                TYPE_TWO ->
                    MyViewHolder1(R.layout.list_item_timeline_2, parent)

                TYPE_START ->
                    MyViewHolder2(R.layout.list_item_timeline_start, parent)

                TYPE_END ->
                    MyViewHolder2(R.layout.list_item_timeline_end, parent)

                TYPE_FOOTER ->
                    MyViewHolder2(R.layout.list_item_footer, parent)

                else -> {
                    MyViewHolder2(R.layout.list_item_time, parent)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].first
        }

        override fun onBindViewHolder(holder: KTViewHolder, position: Int) {
            // Binding a goal or substitution row advances the shared counters, so they are rebuilt
            // first. Otherwise scrolling back or rebinding would pick a different extra.
            restoreExtraCounters(position)
            holder.bindData(items[position].second)
        }

        /**
         * Replays countExtra for every goal or substitution row above that has extras, in list
         * order, just as binding them top to bottom would. The work grows with the position.
         */
        private fun restoreExtraCounters(position: Int) {
            eventTimeValue = 0
            number = 0
            for (i in 0 until position) {
                // Interval, start, end and footer rows carry an Int or String payload and are
                // skipped.
                val event = itemList[i].second as? KTMatchEvent ?: continue
                if (event.statisticType != "substituteOn" && event.statisticType != "goal") continue
                val extras = event.extras ?: continue
                countExtra(event, extras)
            }
        }
    }

    class MyViewHolder1(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
    ) : KTViewHolder(
        layoutId,
        parent
    ) {
        private val tvPlayerName: TextView
        private val tvEventTime: TextView
        private val tvMatchType: TextView
        private val ivMatchIcon: ImageView

        private val tvExtraType: TextView
        private val tvExtraName: TextView

        init {

            tvPlayerName = itemView.findViewById(R.id.player_name)
            tvEventTime = itemView.findViewById(R.id.event_time)

            tvMatchType = itemView.findViewById(R.id.match_type)
            ivMatchIcon = itemView.findViewById(R.id.match_icon)

            tvExtraType = itemView.findViewById(R.id.extra_type)
            tvExtraName = itemView.findViewById(R.id.extra_name)
        }

        override fun bindData(data: Any?) {
            if (data is KTMatchEvent) {
                tvPlayerName.text = data.playerShortnameChi
                tvEventTime.text = data.statisticTime
                tvMatchType.text = data.statisticName


                // Holders are recycled, so the icon and extra texts are cleared before the new
                // values are set.
                ivMatchIcon.setImageDrawable(null)
                data.statisticIcon?.let {
                    val drawable = ResourcesCompat.getDrawable(context.resources, it, null)
                    ivMatchIcon.setImageDrawable(drawable)
                }

                tvExtraType.text = ""
                tvExtraName.text = ""

                var extra: KTMatchEvent? = null
                if (data.statisticType == "substituteOn" ||
                    data.statisticType == "goal") {
                    // countExtra advances the counters for this row, then number is counted from
                    // the end of extras. With 3 extras, number 0 picks index 2 and number 1 picks
                    // index 1.
                    data.extras?.let { extras->
                        countExtra(data, extras)

                        if (extras.size - 1 - number < 0) {
                            extra = data.extra
                        } else {
                            extra = extras[extras.size - 1 - number]
                        }

                    } ?: run {
                        // Rows with null extras, and all other statistic types, show data.extra
                        // instead.
                        extra = data.extra
                    }
                } else {
                    extra = data.extra
                }

                extra?.let {

                    tvExtraType.text = it.statisticName
                    tvExtraName.text = it.playerShortnameChi
                }

            }
        }
    }

    class MyViewHolder2(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
    ) : KTViewHolder(layoutId, parent) {


        /**
         * Layouts without an event_icon view leave this null, and the safe call below then skips
         * the image.
         */
        private val ivEventIcon: ImageView?

        init {
            ivEventIcon = itemView.findViewById(R.id.event_icon)
        }

        override fun bindData(data: Any?) {
            Timber.d("-209 , bindData : %s, %s", ivEventIcon, data)

            // Only interval rows carry an Int drawable id, so String payloads such as the start
            // and end labels change nothing here.
            if (data is Int) {
                val drawable = ResourcesCompat.getDrawable(context.resources, data, null)
                ivEventIcon?.setImageDrawable(drawable)
            }
        }
    }

    companion object {
        /**
         * These are the view type ids stored as the first item of each row pair and read back in
         * getItemViewType.
         */
        private const val TYPE_EMPTY = 0
        private const val TYPE_ONE = 1 // for team 1
        private const val TYPE_TWO = 2 // for the other team
        private const val TYPE_START = 3
        private const val TYPE_END = 4
        private const val TYPE_INFO = 5
        private const val TYPE_FOOTER = 6

        /**
         * These are shared by every holder and fragment; the adapter rebuilds them from the rows
         * above before each bind, so the extra picked for an event depends only on the data.
         */
        private var eventTimeValue: Int = 0
        private var number: Int = 0

        /**
         * Moves the counters past one event's extras, as a bind of its row does.
         */
        private fun countExtra(event: KTMatchEvent, extras: List<KTMatchEvent>) {
            // An empty extras list leaves the counters unchanged apart from the clamp below.
            if (extras.isNotEmpty()) {

                // Check if it's a new eventTime
                if (event.eventTime == null || event.eventTime != eventTimeValue || eventTimeValue == 0) {
                    // First item or a new eventTime, reset the number
                    eventTimeValue = event.eventTime ?: 0
                    number = 0
                } else {
                    // Same eventTime, increment the number
                    number++
                }

            }

            // Keep the index within the extras list
            if (number > extras.size - 1) {
                number = 0
            }
        }

        /**
         * A null fixture is allowed and leaves the fragment's default ids and times in place.
         */
        @JvmStatic
        fun newInstance(fixtureItem: FixtureItem?): LiveEventFragment {
            val fragment = LiveEventFragment()
            val bundle = Bundle()
            bundle.putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}
