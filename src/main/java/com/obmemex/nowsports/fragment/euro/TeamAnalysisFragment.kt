/*
 * Shows the teams of one tournament group as a refreshable list. newInstance stores the group in
 * the arguments, and onActivityCreated reads it and sets up the recycler view through the factory
 * only when it is present. loadDataFromUrl asks the view model for all team info and keeps only
 * the teams in that group. On error it adds a single error row instead, and in either case it
 * hands the collected list to the adapter once the request completes. The adapter picks a holder
 * for each view type, and tapping a team row opens the team info screen.
 */
package com.obmemex.nowsports.fragment.euro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.WorldMatchViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.RecyclerViewFactory

import euro.pccw.view.R

class TeamAnalysisFragment : BaseMvvmFragment<WorldMatchViewModel>(), RecyclerViewFactory.AdapterFactory {

    /**
     * Filter for the teams. When it is null the recycler view is never set up.
     */
    private var group: String? = null
    /**
     * Rebuilt on every load. It holds EuroTeamInfo items, plus a ViewType marker row after an
     * error.
     */
    private var teamInfoList: MutableList<Any?>? = null
    private var adapter: MyAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val bundle = requireArguments()
        group = bundle.getString("group")
        if (group != null) {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // A new list is made on each call so that a refresh replaces the earlier rows instead of
        // appending to them.
        this.teamInfoList = ArrayList()
        viewModel.getEuroTeamInfo {
            onSuccess { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        // Uses ==, so group "A" keeps only the entries whose group is exactly "A".
                        if (it.group == group) {
                            teamInfoList?.add(it)
                        }
                    }
                }
            }
            // Any items already collected stay in the list, and the error marker is appended after
            // them.
            onError { _, _ ->
                // 102: error/empty view type
                teamInfoList?.add(ViewType(0, 102))
            }
            onComplete {
                // Runs after either success or error. The adapter must already have been created
                // by getAdapter, or the !! throws.
                adapter!!.setList(teamInfoList)
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        // The adapter is created once and reused, so the footer view type is registered only once.
        if (adapter == null) {
            adapter = MyAdapter()
            // 9001: footer view type
            adapter!!.addViewType(9001)
        }
        return adapter!!
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                // Matches the ViewType marker that onError adds.
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                else -> TeamAnalysisVH(R.layout.list_item_team_analysis_1, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            // bind receives whatever object sits at this position. Rows that are not EuroTeamInfo
            // are ignored by TeamAnalysisVH.
            parent.bind(getItem(position))
        }
    }

    class TeamAnalysisVH(resource: Int, parent: ViewGroup) : BaseViewHolder(resource, parent) {

        override fun bind(item: Any) {
            if (item is EuroTeamInfo) {
                setText(R.id.team_name, item.team)
                setText(R.id.standing, item.standing.toString())
                setText(R.id.last_result, item.lastResult)
                setText(R.id.best_result, item.bestResult)
                // Appends 次 to the count, so 3 becomes "3次".
                setText(R.id.finals_views, String.format("%s次", item.finalsViews))
                setText(R.id.coach, item.coachChi)
                val teamLogo = findViewById<ImageView>(R.id.team_logo)
                // Falls back to the icon_team drawable when the logo fails to load.
                ImageLoader.with(context).load(item.teamLogo).error(R.drawable.icon_team).into(teamLogo)

                setOnClickListener {
                    // Passes an empty string and the fixed value "47" exactly as given.
                    TeamInfoActivity.start(context, "", TeamInfo(item.teamId, item.team, "47"), null)
                }
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param group 小組
         * @return A new instance of fragment TeamAnalysisFragment.
         */
        @JvmStatic
        fun newInstance(group: String?): TeamAnalysisFragment {
            val fragment = TeamAnalysisFragment()
            val args = Bundle()
            // Uses the same "group" key that onActivityCreated reads.
            args.putString("group", group)
            fragment.arguments = args
            return fragment
        }
    }
}
