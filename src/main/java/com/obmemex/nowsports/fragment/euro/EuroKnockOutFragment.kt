/*
 * Fetches the fixtures of one league over a fixed date window and shows them as a knockout bracket
 * inside a single list item. loadDataFromUrl puts each returned fixture into a fixed slot, chosen
 * by its fixture id, in five row lists of sizes 4, 2, 3, 2 and 4. It wraps those rows in one
 * ViewType of type 21 and passes it to the adapter, which can also build a footer. MyViewHolder
 * walks the inflated bracket layout: each direct child of the root is one row, and each
 * FrameLayout inside that row takes the next slot of the row's list. newInstance must set the
 * arguments before onCreate reads the league id and title.
 */
package com.obmemex.nowsports.fragment.euro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.FixtureItem
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.WorldMatchViewModel
import com.obmemex.nowsports.ui.MatchCenterActivity
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.MatchStatus
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R

/**
 * Also serves as the adapter factory for the shared recycler view, which onActivityCreated hooks
 * up.
 */
class EuroKnockOutFragment : BaseMvvmFragment<WorldMatchViewModel>(), RecyclerViewFactory.AdapterFactory {
    private var leagueId: String = ""
    private var title: String? = null

    /**
     * The adapter is created on first use, and 9001 is registered as an extra view type that
     * onCreateViewHolder turns into a footer holder.
     */
    private val fixtureAdapter by lazy {
        MyAdapter().apply {
            addViewType(9001)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // orEmpty keeps leagueId non-null, so a missing argument sends an empty league id in
            // the request.
            leagueId = getString("com.obmemex.nowsports.LEAGUE_ID").orEmpty()
            title = getString("com.obmemex.nowsports.TITLE")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init(this) hands the fragment to the factory as its AdapterFactory, which is why
        // getAdapter must return fixtureAdapter.
        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // The date window is a constant in the request and does not come from the league or from
        // the current date.
        val params = mapOf(
            "leagueId" to leagueId,
            "fromDate" to "20240601",
            "toDate" to "20240731",
        )
        viewModel.getFixtureList(params) {
            onSuccess {
                val list = arrayListOf<ViewType>()
                // Each row is filled with nulls first so that the indexed assignments below work.
                // A slot with no matching fixture stays null and its frame is not bound. Row sizes
                // have to match the number of FrameLayouts in the matching layout row.
                val row1 = mutableListOf<FixtureItem?>().apply {
                    add(null)
                    add(null)
                    add(null)
                    add(null)
                }
                val row2 = mutableListOf<FixtureItem?>().apply {
                    add(null)
                    add(null)
                }
                val row3 = mutableListOf<FixtureItem?>().apply {
                    add(null)
                    add(null)
                    add(null)
                }
                val row4 = mutableListOf<FixtureItem?>().apply {
                    add(null)
                    add(null)
                }
                val row5 = mutableListOf<FixtureItem?>().apply {
                    add(null)
                    add(null)
                    add(null)
                    add(null)
                }
                // Place each known fixture into its slot of the knockout bracket
                it.forEach { item ->
                    when (item.fixtureId) {
                        "778133256" -> {
                            // Ids that are not listed fall to the else branch and are dropped. If
                            // two items carry the same id, the later one in the list takes the
                            // slot.
                            row1[0] = item
                        }

                        "778133255" -> {
                            row1[1] = item
                        }

                        "778133259" -> {
                            row1[2] = item
                        }

                        "778133258" -> {
                            row1[3] = item
                        }

                        "778133262" -> {
                            row2[0] = item
                        }

                        "778133263" -> {
                            row2[1] = item
                        }

                        "778133266" -> {
                            row3[0] = item
                        }

                        "778133268" -> {
                            row3[1] = item
                        }

                        "778133267" -> {
                            row3[2] = item
                        }

                        "778133264" -> {
                            row4[0] = item
                        }

                        "778133265" -> {
                            row4[1] = item
                        }

                        "778133261" -> {
                            row5[0] = item
                        }

                        "778133260" -> {
                            row5[1] = item
                        }

                        "778133257" -> {
                            row5[2] = item
                        }

                        "778133254" -> {
                            row5[3] = item
                        }

                        else -> {}
                    }
                }
                list.apply {
                    // The whole bracket becomes one adapter item of type 21. The order row1 to
                    // row5 must match the order of the row containers in the bracket layout,
                    // because bind pairs them by index.
                    add(ViewType(0, 21, listOf(row1, row2, row3, row4, row5)))
                }

                fixtureAdapter.setList(list)
            }
            onComplete {
                // This runs in onComplete, apart from the success block, to stop the refresh
                // indicator.
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*> = fixtureAdapter

    class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val resource = R.layout.fragment_euro2024_knockout
            // Type 21 inflates the bracket layout, 9001 inflates the footer, and any other type
            // gets an empty-item layout.
            return when (viewType) {
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                21 -> MyViewHolder(resource, parent)
                else -> MyViewHolder(R.layout.list_item_empty, parent)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.bind(getItem(position))
        }
    }

    open class MyViewHolder(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {
        override fun bind(listItem: Any?) {
            (listItem as? ViewType)?.takeIf { it.type in 21..25 }?.apply {
                // The payload is cast without a check. For type 21 it is the list of five row
                // lists built in loadDataFromUrl.
                val list = `object` as List<*>
                val root = itemView as ViewGroup
                for (i in 0 until root.childCount) {
                    val childView = root.getChildAt(i) as ViewGroup
                    @Suppress("UNCHECKED_CAST")
                    val sublist = list[i] as List<FixtureItem>
                    // i2 counts only FrameLayout children, so other views in a row do not use up a
                    // slot. For example, root child 2 receives row3, and its first, second and
                    // third FrameLayouts get row3[0], row3[1] and row3[2].
                    var i2 = 0
                    for (j in 0 until childView.childCount) {
                        val grandChildView = childView.getChildAt(j)
                        if (grandChildView is FrameLayout) {
                            // getOrNull returns null when a row has more frames than slots, and
                            // null slots skip setData.
                            sublist.getOrNull(i2)?.let { setData(grandChildView, it) }
                            i2++
                        }
                    }
                }
            }
        }

        /**
         * Returns false for a null name. Otherwise it returns true when the name contains either
         * of the two marker substrings, and setData then gives that name the secondary colour.
         */
        private fun isTeamNamePending(teamName: String?): Boolean {
            teamName ?: return false
            // `or` evaluates both contains calls without short-circuiting, but the result is the
            // same as with `||`.
            return teamName.contains("組") or teamName.contains("勝方")
        }

        private fun setData(view: View, item: FixtureItem) = with(view) {
            setOnClickListener {
                MatchCenterActivity.start(this@MyViewHolder.context, item, "europeanChampionshipSearchTags")
            }
            findViewById<TextView>(R.id.team1_name).text = item.team1ShortnameChi
            findViewById<TextView>(R.id.team2_name).text = item.team2ShortnameChi
            findViewById<TextView>(R.id.match_score).text =
                if (item.score == "VS") "--" else item.score
            val logo1 = findViewById<ImageView>(R.id.team1_logo)
            val logo2 = findViewById<ImageView>(R.id.team2_logo)
            val holderContext = this@MyViewHolder.context
            // Only the frame whose id is fl_knock_out_final falls back to the coloured cup image
            // when a logo fails to load. Every other frame falls back to the grey cup.
            if (id == R.id.fl_knock_out_final) {
                ImageLoader.with(holderContext).load(item.team1Logo).error(R.drawable.euro2024_cup).into(logo1)
                ImageLoader.with(holderContext).load(item.team2Logo).error(R.drawable.euro2024_cup).into(logo2)
            } else {
                ImageLoader.with(holderContext).load(item.team1Logo).error(R.drawable.euro2024_cup_grey).into(logo1)
                ImageLoader.with(holderContext).load(item.team2Logo).error(R.drawable.euro2024_cup_grey).into(logo2)
            }
            if (isTeamNamePending(item.team1ShortnameChi)) {
                findViewById<TextView>(R.id.team1_name).setTextColor(getColor(R.color.euro2024_secondary))
            }
            if (isTeamNamePending(item.team2ShortnameChi)) {
                findViewById<TextView>(R.id.team2_name).setTextColor(getColor(R.color.euro2024_secondary))
            }
            MatchStatus.init(this, item, false)
            findViewById<TextView>(R.id.half).apply {
                text = item.halfScore
                // The half-time score is visible only when matchStatusId is 3. INVISIBLE keeps its
                // space, so the frame layout does not shift.
                visibility = if (item.matchStatusId == 3) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onVisible() {
        // A screen view is sent each time onVisible is called.
        trackView()
    }

    private fun trackView() = TrackerHelper.sendView("EURO2024_排行榜", title, null)

    companion object {

        @JvmStatic
        fun newInstance(leagueId: String, tabId: String): EuroKnockOutFragment {
            val fragment = EuroKnockOutFragment()
            fragment.arguments = Bundle().apply {
                putString("com.obmemex.nowsports.LEAGUE_ID", leagueId)
                putString("com.obmemex.nowsports.TITLE", tabId)
            }
            return fragment
        }
    }
}
