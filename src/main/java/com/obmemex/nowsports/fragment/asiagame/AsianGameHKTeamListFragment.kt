/*
 * Loads the Hong Kong team's Asian Games fixtures through the view model and shows them in an
 * expandable list, one group per event category with that category's matches as children. Each
 * load groups the fetched fixtures by category and copies each fixture's player name onto every
 * one of its matches, so the adapter can label rows per match. The first load runs when the view
 * is created, and each later one runs on pull-to-refresh. The spinner is stopped in the completion
 * callback. Callbacks reach the views through the nullable binding, so a result that arrives after
 * the view is destroyed is dropped.
 */
package com.obmemex.nowsports.fragment.asiagame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.data.model.OlympicHKFixtureGroup
import com.obmemex.nowsports.data.model.OlympicHKMatch
import com.obmemex.nowsports.mvvm.viewmodel.OlympicViewModel
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentOlympicHkTeamBinding

class AsianGameHKTeamListFragment: Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentOlympicHkTeamBinding? = null
    /**
     * Throws once _binding is cleared in onDestroyView, so it is only used in synchronous
     * lifecycle code; asynchronous callbacks use safeBinding.
     */
    private val binding get() = _binding!!
    private val safeBinding get() = _binding
    private lateinit var adapter: HKTeamFixtureExpandableAdapter
    private val viewModel: OlympicViewModel by viewModels()


    companion object {
        fun newInstance(): AsianGameHKTeamListFragment {
            return AsianGameHKTeamListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOlympicHkTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        loadData()
        setupScrollConflictFix()
    }

    private fun setupScrollConflictFix() {

        // Tells the refresh layout whether the list can still scroll up. With no children it
        // returns false and a pull refreshes. Otherwise a later first visible position, or a first
        // row whose top is above the list edge, means the pull scrolls the list instead of
        // refreshing.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            val listView = binding.expandableListView

            if (listView.childCount == 0) {
                false
            } else {
                listView.firstVisiblePosition > 0 || listView.getChildAt(0).top < 0
            }
        }

    }

    private fun loadData() {
        viewModel.getAsianGameHKTeamList {
            onSuccess { fixtures ->
                val grouped = fixtures.groupBy { it.category_name }
                // groupBy keeps the order in which categories first appear. For example, fixtures
                // A(p1), B(p2), A(p3) give group A with p1's then p3's matches, then group B. A
                // null match_list adds no matches.
                val groups = grouped.map { (categoryName, groupedFixtures) ->
                    val matches = groupedFixtures.flatMap { fixture ->
                        fixture.match_list.orEmpty().map { it.copy(playerName = fixture.player_name) }
                    }
                    OlympicHKFixtureGroup(
                        categoryName = categoryName,
                        matches = matches
                    )
                }
                updateAdapter(groups)
            }
            onComplete {
                // The binding may already be gone when the request finishes, and then this does
                // nothing.
                safeBinding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    override fun onRefresh() {
        loadData()

    }

    private fun updateAdapter(categories: List<OlympicHKFixtureGroup>) {
        // Each successful load builds a new adapter from the fresh groups rather than changing the
        // old one.
        val binding = safeBinding ?: return
        adapter = HKTeamFixtureExpandableAdapter(categories)
        binding.expandableListView.setAdapter(adapter)
        // The bottom ad is requested again after every successful load. The view is nullable, so
        // layouts without it skip this.
        binding.adControlView?.load(AdItem.ASIAN_GAME_BOTTOM)
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // After this, binding throws and safeBinding returns null, which the pending callbacks
        // check.
        _binding = null
    }

    /**
     * Groups map to categoryList entries and children to each group's matches, with positions used
     * as ids.
     */
    inner class HKTeamFixtureExpandableAdapter(
        private val categoryList: List<OlympicHKFixtureGroup> = mutableListOf()
    ) : BaseExpandableListAdapter() {
        override fun getGroupCount(): Int = categoryList.size

        override fun getGroup(groupPosition: Int): OlympicHKFixtureGroup = categoryList[groupPosition]

        override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View = (convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_olympic_hk_team_group, parent, false)).also { view ->
            view.findViewById<TextView>(R.id.tv_olympic_hk_team_group_title).text = "賽項：${getGroup(groupPosition).categoryName}"
            // Recycled header views are rewritten for both states so the indicator matches
            // expansion.
            view.findViewById<TextView>(R.id.tv_olympic_hk_team_expand_indicator).text = if (isExpanded) "-" else "+"
        }

        override fun getChildrenCount(groupPosition: Int): Int = getGroup(groupPosition).matches.size

        override fun getChild(groupPosition: Int, childPosition: Int): OlympicHKMatch = getGroup(groupPosition).matches[childPosition]

        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View = (convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_olympic_hk_team_child, parent, false)).also { view ->
            val group = getGroup(groupPosition)
            val match = getChild(groupPosition, childPosition)
            val playerTextView = view.findViewById<TextView>(R.id.tv_olympic_hk_team_player)

            playerTextView.text = match.playerName
            view.findViewById<TextView>(R.id.tv_match_detail).text = match.match

            // 判斷是否需要隱藏運動員名稱（與前一位相同則隱藏）
            playerTextView.visibility = when {
                childPosition == 0 -> View.VISIBLE
                match.playerName == group.matches[childPosition - 1].playerName -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

        override fun hasStableIds(): Boolean = false
    }


}
