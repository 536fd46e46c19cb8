/*
 * Shows a knockout bracket as a short vertical list of fixed layouts, one per bracket group.
 * onCreate reads the league id from the arguments that newInstance writes. onActivityCreated hands
 * this fragment to recyclerViewFactory as its AdapterFactory. loadDataFromUrl fetches fixtures for
 * that league over a fixed date range and picks specific fixtures by id into five groups. It wraps
 * each group in a ViewType row tagged 21 to 25, places these between two rows tagged 8, and gives
 * them to the adapter. MyAdapter picks a layout per tag, and MyViewHolder fills that layout's
 * direct children in order from the row's fixture list.
 */
package com.obmemex.nowsports.fragment.world

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.WorldMatchViewModel
import com.obmemex.nowsports.ui.MatchCenterActivity
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.MatchStatus
import com.obmemex.nowsports.util.RecyclerViewFactory

import euro.pccw.view.R

class WorldKnockOutFragment : BaseMvvmFragment<WorldMatchViewModel>(), RecyclerViewFactory.AdapterFactory {

    /**
     * Sent as-is in the fixture request; stays empty when the argument is missing.
     */
    private var leagueId = ""
    private var title: String? = null

    /**
     * Lazy, so getAdapter and loadDataFromUrl always work on the same adapter instance.
     */
    private val myAdapter by lazy { MyAdapter() }

    override fun getAdapter(): BaseAdapter<*> = myAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The keys must match those written in newInstance; orEmpty turns a missing id into an
            // empty string.
            leagueId = getString("com.obmemex.nowsports.LEAGUE_ID").orEmpty()
            title = getString("com.obmemex.nowsports.TITLE")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewFactory.init(this)
        // The factory is set up only after the activity exists, with this fragment passed as the
        // AdapterFactory whose getAdapter returns myAdapter.
        recyclerViewFactory.setBackgroundResource(R.drawable.bg_world_cup_main)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // pageNo plays no part, so every load requests the same league and date range and rebuilds
        // the whole bracket.
        val param = mapOf("leagueId" to leagueId, "fromDate" to "20221121", "toDate" to "20221219")
        viewModel.getFixtureList(param) {
            onSuccess { list ->
                val listData = ArrayList<ViewType>()
                // Each slot holds the last fixture with the given id, or null if none was returned
                val listR16 = listOf(list.findLast { item -> item.fixtureId == "729641337" },
                    list.findLast { item -> item.fixtureId == "729641338" },
                    list.findLast { item -> item.fixtureId == "729641341" },
                    list.findLast { item -> item.fixtureId == "729641342" }).toMutableList()
                // A missing id leaves null at its index instead of shifting the later fixtures
                // forward, so every fixture keeps its box.
                val listQF = listOf(list.findLast { item -> item.fixtureId == "729641345" }, list.findLast { item -> item.fixtureId == "729641346" }).toMutableList()
                // The order here is the order of boxes on screen, because bind puts list index i
                // into child i; swapping two ids swaps their boxes.
                val listSF = listOf(list.findLast { item -> item.fixtureId == "729641349" },
                    list.findLast { item -> item.fixtureId == "729641352" },
                    list.findLast { item -> item.fixtureId == "729641351" },
                    list.findLast { item -> item.fixtureId == "729641350" }).toMutableList()
                val list3P = listOf(list.findLast { item -> item.fixtureId == "729641347" }, list.findLast { item -> item.fixtureId == "729641348" }).toMutableList()
                val listFinal = listOf(list.findLast { item -> item.fixtureId == "729641339" }, list.findLast { item -> item.fixtureId == "729641340" }, list.findLast { item -> item.fixtureId == "729641343" },
                    list.findLast { item -> item.fixtureId == "729641344" }).toMutableList()

                // Tag 8 rows frame the bracket and carry no fixtures; the adapter inflates the
                // same layout for both.
                listData.add(ViewType(0, 8))
                listData.add(ViewType(0, 21, listR16))
                listData.add(ViewType(0, 22, listQF))
                listData.add(ViewType(0, 23, listSF))
                listData.add(ViewType(0, 24, list3P))
                listData.add(ViewType(0, 25, listFinal))
                listData.add(ViewType(0, 8))

                // Replaces the adapter's whole list with the seven rows.
                myAdapter.setList(listData)
            }
            onComplete {
                // The refresh indicator is cleared in onComplete rather than in onSuccess.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    class MyAdapter : BaseAdapter<BaseViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                // Tags 21 to 25 each get their own bracket layout, and any unknown tag gets the
                // empty item layout.
                8 -> MyViewHolder(R.layout.fragment_world_knock_out_r16, parent)
                21 -> MyViewHolder(R.layout.fragment_world_knock_out_1, parent)
                22 -> MyViewHolder(R.layout.fragment_world_knock_out_2, parent)
                23 -> MyViewHolder(R.layout.fragment_world_knock_out_3, parent)
                24 -> MyViewHolder(R.layout.fragment_world_knock_out_4, parent)
                25 -> MyViewHolder(R.layout.fragment_world_knock_out_5, parent)
                else -> MyViewHolder(R.layout.list_item_empty, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.bind(getItem(position))
        }
    }

    open class MyViewHolder(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {

        override fun bind(item: Any?) {
            if (item is ViewType) {
                // Only rows tagged 21 to 25 carry a fixture list, so tag 8 rows bind nothing.
                if (item.type in 21..25) {
                    // Unchecked cast: a row in this range must carry a List, or the cast throws
                    // ClassCastException.
                    val list = item.`object` as List<*>
                    val parent = itemView as ViewGroup
                    // A root with fewer than two children is left unfilled.
                    if (parent.childCount > 1) {
                        val count = parent.childCount
                        // The loop walks the children, not the list. With four children and a
                        // two-entry list, children 2 and 3 stay as inflated because getOrNull
                        // returns null. Null entries are skipped the same way, and extra entries
                        // are ignored.
                        for (i in 0 until count) {
                            (list.getOrNull(i) as? FixtureItem)?.let { setData(parent.getChildAt(i), it) }
                        }
                    }
                }
            }
        }

        private fun setData(view: View, fixtureItem: FixtureItem) {
            view.setOnClickListener { MatchCenterActivity.start(context, fixtureItem, "worldcup2026SearchTags") }
            view.findViewById<TextView>(R.id.team1_name).text = fixtureItem.team1ShortnameChi
            view.findViewById<TextView>(R.id.team2_name).text = fixtureItem.team2ShortnameChi
            // An unplayed score of "VS" is shown as "--"; any other score is shown as given.
            view.findViewById<TextView>(R.id.match_score).text = if (fixtureItem.score == "VS") "--" else fixtureItem.score
            val team1Logo = view.findViewById<ImageView>(R.id.team1_logo)
            val team2Logo = view.findViewById<ImageView>(R.id.team2_logo)
            ImageLoader.with(context).load(fixtureItem.team1Logo).error(R.drawable.icon_world_cup_match_flag).into(team1Logo)
            ImageLoader.with(context).load(fixtureItem.team2Logo).error(R.drawable.icon_world_cup_match_flag).into(team2Logo)
            MatchStatus.init(view, fixtureItem, false)
            val half = view.findViewById<TextView>(R.id.half)
            half.text = fixtureItem.halfScore
            // The half-time score appears only when matchStatusId is 3. INVISIBLE keeps its space,
            // so the box keeps the same size.
            if (fixtureItem.matchStatusId == 3) {
                half.visibility = View.VISIBLE
            } else {
                half.visibility = View.INVISIBLE
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(leagueId: String, tabId: String) = WorldKnockOutFragment().apply {
            // tabId is stored under the title key, and onCreate reads it back into title.
            arguments = Bundle().apply {
                putString("com.obmemex.nowsports.LEAGUE_ID", leagueId)
                putString("com.obmemex.nowsports.TITLE", tabId)
            }
        }
    }

}
