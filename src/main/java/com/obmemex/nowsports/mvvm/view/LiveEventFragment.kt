/*
 * Shows a match's event timeline in a swipe-to-refresh list. Once the activity is created, the
 * fragment reads the fixture passed to newInstance and hands its id, status and start time to
 * LiveEventViewModel through a factory bundle, then observes the view model's result. On success,
 * onDataLoaded turns the fixture's events into (view type, payload) pairs, grouped by phase with
 * divider rows and reversed so the newest come first. On failure, onDataFailed shows an error row.
 * MyAdapter maps each pair's type to a layout and one of two holders, which bind either event
 * details or a drawable id.
 */
package com.obmemex.nowsports.mvvm.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obmemex.nowsports.base.BaseFragment
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.mvvm.KTViewHolder
import com.obmemex.nowsports.mvvm.ViewModelFactory
import com.obmemex.nowsports.mvvm.model.KTMatchEvent
import com.obmemex.nowsports.mvvm.viewmodel.LiveEventViewModel
import com.obmemex.nowsports.util.Settings
import euro.pccw.view.R
import timber.log.Timber

class LiveEventFragment : BaseFragment() {
    /**
     * These defaults stay in place when no fixture argument is found, and they are still passed to
     * the view model.
     */
    private var matchStatusId: Int = 0
    private var officialStartTime: Long = 0
    private var fixtureId: String = ""
    /**
     * Created with the fragment, so the instance attached to the RecyclerView is the same one that
     * onDataLoaded and onDataFailed fill.
     */
    private val adapter = MyAdapter()
    private var leagueIds:List<String> =listOf()

    companion object {
        // Each constant is both the first value of a list pair and the RecyclerView view type.
        // TYPE_INFO has no branch of its own in onCreateViewHolder and falls to the else layout.
        private const val TYPE_EMPTY = 0
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
        private const val TYPE_START = 3
        private const val TYPE_END = 4
        private const val TYPE_INFO = 5
        private const val TYPE_FOOTER = 6

        @JvmStatic
        fun newInstance(fixtureItem: FixtureItem): LiveEventFragment {
            val fragment = LiveEventFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onActivityCreated.
                    putParcelable("com.obmemex.nowsports.FIXTURE_ITEM", fixtureItem)
                }
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val appConfig = Settings.getInstance(context).appConfig
        if (appConfig.detail_league_ids.isNotEmpty()) {
            leagueIds=appConfig.detail_league_ids
        }

        // If the argument is missing, the fields keep their defaults of 0, 0 and "".
        val it = getParcelable<FixtureItem>("com.obmemex.nowsports.FIXTURE_ITEM")
        it?.let {
            fixtureId = it.fixtureId
            matchStatusId = it.matchStatusId
            officialStartTime = it.officialStartTime
        }

        val bundle = Bundle().apply {
            putString("fixtureId", fixtureId)
            putInt("matchStatusId", matchStatusId)
            putLong("officialStartTime", officialStartTime)
        }
        val factory = ViewModelFactory(bundle)

        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory bundle only matters when a new one is created.
        val viewModel = ViewModelProvider(this, factory)
                                                .get(LiveEventViewModel::class.java) as LiveEventViewModel
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.let {
            // The spinner starts off. A pull reloads through the same view model, and the result
            // arrives through the observer below.
            it.isRefreshing  = false
            it.setOnRefreshListener { viewModel.loadData() }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Bound to the view lifecycle, so updates stop once the view is destroyed. onComplete
        // turns the spinner off after either outcome.
        viewModel.liveData.observe(viewLifecycleOwner) { source ->
            source
                .onSuccess {
                    Timber.d("-81, onActivityCreated:%s", 1)
                    // A null success value throws here.
                    onDataLoaded(it!!)
                }
                .onFailure {
                    Timber.d("-84, onActivityCreated:%s", 2)
                    onDataFailed(it)
                }
                .onComplete {
                    Timber.d("-87, onActivityCreated:%s", 3)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.let {
                        it.isRefreshing  = false
                    }
                }
        }

        // Runs after the observer is registered, so the first result is not missed.
        viewModel.loadData()
    }

    private val successObserver = object : Observer<FixtureItem> {
        override fun onChanged(it: FixtureItem) {
            Timber.d("-87, it:%s", it)
            onDataLoaded(it!!)
        }
    }

    fun onDataLoaded(fixture: FixtureItem) {
        // Each pair's first value is a view type. The second is a KTMatchEvent for event rows, a
        // drawable id for dividers, a String for start and end rows, or "" for the footer.
        val xxx = mutableListOf<Pair<Int, Any>>()
        // Phases are walked in this fixed order, so the list is built oldest first before it is
        // reversed.
        var phases = listOf("FH", "SH", "ExFH", "ExSH")
        // Only SH and ExFH are recorded, because those are the only entries the later phases check
        // before inserting the half_time and legal_time dividers.
        var phasesDone = mutableListOf<String>()

        Timber.d("-94 , onDataLoaded : %s", fixture.matchEventList)
        if (fixture.matchEventList != null) {
            for (phase in phases) {
                // Events with a null statisticName are dropped entirely, so a phase holding only
                // such events adds no divider.
                var events = fixture.matchEventList?.filter {
                    it.status==phase && it.statisticName!=null
                } ?: listOf()
                if (events.isNotEmpty()) {
                    // Insert the period dividers that precede this phase's events
                    when (phase) {
                        "FH" -> {
                        }
                        "SH" -> {
                            xxx.add(Pair(TYPE_INFO, R.drawable.half_time))
                            phasesDone.add(phase)
                        }
                        "ExFH" -> {
                            // If only FH and ExFH have events, the list becomes the FH events,
                            // then half_time, then legal_time, then the ExFH events. The dividers
                            // of skipped phases are still inserted.
                            if (!phasesDone.contains("SH")) {
                                xxx.add(Pair(TYPE_INFO, R.drawable.half_time))
                            }
                            xxx.add(Pair(TYPE_INFO, R.drawable.legal_time))
                            phasesDone.add(phase)
                        }
                        "ExSH" -> {
                            if (!phasesDone.contains("SH")) {
                                xxx.add(Pair(TYPE_INFO, R.drawable.half_time))
                            }
                            if (!phasesDone.contains("ExFH")) {
                                xxx.add(Pair(TYPE_INFO, R.drawable.legal_time))
                            }
                            xxx.add(Pair(TYPE_INFO, R.drawable.ot_half))
                        }
                    }
                    for (event in events) {
                        // Any event whose teamId differs from team1Id, including a null one, uses
                        // the second timeline layout.
                        var type = if (fixture.team1Id==event.teamId) TYPE_ONE else TYPE_TWO
                        // Statistic types not listed here add no row.
                        when (event.statisticType) {
                            "goal",
                            "substituteOn" -> {
                                // The whole phase's event list is passed in, and MyViewHolder1
                                // later shows item.extra as the row's second name and type.
                                event.setExtra(events)
                                xxx.add(Pair(type, event))
                            }
                            "ownGoal",
                            "yellow",
                            "penalty",
                            "red",
                            "missPenalty" -> {
                                xxx.add(Pair(type, event))
                            }
                        }
                    }
                }
            }
        }
        // The end row for status 3 is added only when at least one row exists.
        if (fixture.matchStatusId==3 && xxx.size>0) {
            xxx.add(Pair(TYPE_END, "完場"))
        }
        // With status 2 and no events, the branch below still shows just the start and footer rows
        // instead of the error row.
        if (fixture.matchStatusId!=2 && xxx.size<=0) {
            onDataFailed(Throwable("no data"))
        } else {
            // Show the latest events first, with the kick-off marker at the bottom
            xxx.reverse()
            // Example: an FH goal and an SH yellow with status 3 give [goal, half_time, yellow,
            // end]. Reversed, that is [end, yellow, half_time, goal], then the start and footer
            // rows are appended.
            xxx.add(Pair(TYPE_START, "開波"))
            xxx.add(Pair(TYPE_FOOTER, ""))
            adapter.setItems(xxx)
        }

        Timber.d("-81 , xxx : %s", xxx)

    }

    fun onDataFailed(error: Throwable?) {
        Timber.e("-135, onDataFailed:%s", error?.message)
        // Replaces any earlier timeline with a single error row plus the footer.
        adapter.setItems(mutableListOf(Pair(TYPE_EMPTY, ""), Pair(TYPE_FOOTER, "")))
    }

    class MyAdapter : RecyclerView.Adapter<KTViewHolder>() {
        val items: MutableList<Pair<Int, Any>> = mutableListOf()

        fun setItems(data: MutableList<Pair<Int, Any>>) {
            // The caller's list is copied into this adapter's own list, then every row is redrawn.
            this.items.clear()
            this.items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KTViewHolder {
            return when (viewType) {
                TYPE_EMPTY -> MyViewHolder2(R.layout.list_item_error, parent)
                TYPE_ONE -> MyViewHolder1(R.layout.list_item_timeline_1, parent)
                TYPE_TWO -> MyViewHolder1(R.layout.list_item_timeline_2, parent)
                TYPE_START -> MyViewHolder2(R.layout.list_item_timeline_start, parent)
                TYPE_END -> MyViewHolder2(R.layout.list_item_timeline_end, parent)
                TYPE_FOOTER -> MyViewHolder2(R.layout.list_item_footer, parent)
                else -> MyViewHolder2(R.layout.list_item_time, parent)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].first
        }

        override fun onBindViewHolder(holder: KTViewHolder, position: Int) {
            // The payload is passed untyped, and each holder checks its type before using it.
            holder.bindData(items[position].second)
        }
    }

    class MyViewHolder1(resource: Int, parent: ViewGroup) : KTViewHolder(resource, parent) {
        override fun bindData(item: Any?) {
            if (item is KTMatchEvent) {
                itemView.findViewById<TextView>(R.id.player_name).text = item.playerShortnameChi
                itemView.findViewById<TextView>(R.id.event_time).text = item.statisticTime
                itemView.findViewById<TextView>(R.id.match_type).text = item.statisticName
                // Cleared first because a recycled holder may still show the previous row's icon.
                // The extra fields below are reset for the same reason.
                itemView.findViewById<ImageView>(R.id.match_icon).setImageDrawable(null)
                item.statisticIcon?.let {
                    var icon = ResourcesCompat.getDrawable(context.resources, it , null)
                    itemView.findViewById<ImageView>(R.id.match_icon).setImageDrawable(icon)
                }
                itemView.findViewById<TextView>(R.id.extra_type).text = ""
                itemView.findViewById<TextView>(R.id.extra_name).text = ""
                item.extra?.let {
                    itemView.findViewById<TextView>(R.id.extra_type).text = it.statisticName
                    itemView.findViewById<TextView>(R.id.extra_name).text = it.playerShortnameChi
                }
            }
        }
    }

    class MyViewHolder2(resource: Int, parent: ViewGroup) : KTViewHolder(resource, parent) {
        override fun bindData(item: Any?) {
            Timber.d("-209 , bindData : %s, %s", itemView.findViewById<ImageView>(R.id.event_icon), item)
            // Only Int payloads change the view. The String payloads of the start, end and footer
            // rows leave the layout as it was inflated.
            if (item is Int) {
                var icon = ResourcesCompat.getDrawable(context.resources, item , null)
                // Layouts without an event_icon view are skipped by the safe call.
                itemView.findViewById<ImageView>(R.id.event_icon)?.let {
                    it.setImageDrawable(icon)
                }
            }
        }
    }
}
