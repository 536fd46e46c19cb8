/*
 * Shows the teams of one group from the World Cup team data in a recycler list, with local ads
 * attached to matching teams. onActivityCreated reads the "group" argument that newInstance stores
 * and sets up recyclerViewFactory with this fragment as adapter factory. Each load fetches all
 * teams into a fresh teamInfoList, keeps only those of this group and pushes the list to
 * MyAdapter. After a successful fetch, loadLocalAd sets each ad on the team with the same teamId
 * and pushes the list again. On failure, a single error row is added instead. TeamAnalysisVH
 * renders each team row.
 */
package com.obmemex.nowsports.fragment.world

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.WorldMatchViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.Tools
import euro.pccw.view.R

class TeamAnalysisFragment : BaseMvvmFragment<WorldMatchViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var group: String? = null
    /**
     * Shared by the fetch callback and loadLocalAd; holds EuroTeamInfo rows or a ViewType error
     * row.
     */
    private var teamInfoList: MutableList<Any>? = null
    private var adapter: MyAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        group = requireArguments().getString("group")
        // The factory is set up only when a group was passed, so a null group leaves the list
        // uninitialised.
        group?.apply {
            recyclerViewFactory.init(this@TeamAnalysisFragment)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // A new list on each load keeps repeated refreshes from appending the same teams twice.
        teamInfoList = ArrayList()

        viewModel.getWorldCupTeamInfo {
            onSuccess(onSuccess = {
                if (!it.isNullOrEmpty()) {
                    for (teamInfo in it) {
                        // Plain string equality, so a team whose group differs only in case or
                        // spacing is dropped.
                        if (teamInfo.group == this@TeamAnalysisFragment.group) {
                            teamInfoList?.add(teamInfo)
                        }
                    }
                }
                adapter?.setList(teamInfoList)
                recyclerViewFactory.setRefreshing(false)
                loadLocalAd()
            })

            onError(onError = { code, msg ->
                // 102 is the error view type
                teamInfoList?.add(ViewType(0, 102))
                adapter!!.setList(teamInfoList)
                recyclerViewFactory.setRefreshing(false)
            })
        }
    }

    private fun loadLocalAd() {
        viewModel.getMatchCenterLocalAd {
            onSuccess {
                // Rows are updated in place; rows that are not EuroTeamInfo are skipped. If
                // several ads share a teamId, the last one in the ad list wins.
                for (teamInfo in teamInfoList!!) {
                    if (teamInfo is EuroTeamInfo) {
                        for (item in it!!) {
                            if (TextUtils.equals(teamInfo.teamId, item.teamId)){
                                teamInfo.localAd = item
                            }
                        }
                    }
                }
            }
            onComplete {
                // The same list is pushed again so rows already bound are redrawn with their ads.
                adapter?.setList(teamInfoList)
                recyclerViewFactory.setRefreshing(false)
            }
        }
    }

    override fun getAdapter(): BaseAdapter<*>? {
        if (adapter == null) {
            adapter = MyAdapter()
            adapter?.apply {
                // Registers the footer and the two ad cell types that onCreateViewHolder handles,
                // each ad type tied to its AdItem slot.
                addViewType(9001)
                addViewType(0, 31, AdItem.WORLD_TOP_BANNER)
                addViewType(2, 32, AdItem.WORLD_1ST_CELL)
            }
        }
        return adapter
    }

    inner class MyAdapter : BaseAdapter<BaseViewHolder>() {

        // 31, 32: cell ads; 102: error; 9001: footer
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Any view type not listed here gets a team row holder.
            return when (viewType) {
                31, 32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent).apply {
                    setText(R.id.tv_footer_1, R.string.world_cup_footer_finals_data)
                }
                else -> TeamAnalysisVH(R.layout.list_item_team_analysis_1, parent)
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            // Each holder decides how to render the item; TeamAnalysisVH ignores anything that is
            // not an EuroTeamInfo.
            parent.bind(getItem(position))
        }
    }

    class TeamAnalysisVH(
            @LayoutRes
            resource: Int,
            parent: ViewGroup
    ) : BaseViewHolder(resource, parent) {

        override fun bind(item: Any) {
            if (item is EuroTeamInfo) {
                val team = item.team
                val standing = item.standing
                val lastResult = item.lastResult
                val bestResult = item.bestResult
                val finalsViews = item.finalsViews
                val coach = item.coachChi

                setText(R.id.team_name, team)
                setText(R.id.standing, standing)
                setText(R.id.last_result, lastResult)
                setText(R.id.best_result, bestResult)
                // For example, a finalsViews of 5 shows "5次".
                setText(R.id.finals_views, String.format("%s次", finalsViews))
                setText(R.id.coach, coach)

                val iv = findViewById<ImageView>(R.id.team_logo)
                ImageLoader.with(context)
                        .load(item.worldCupTeamLogo)
                        .error(R.drawable.icon_team)
                        .into(iv)
                setOnClickListener {
                    // Opens the team page with fixed tag and id strings and this row's team id and
                    // name.
                    TeamInfoActivity.start(context, "worldcup2026SearchTags", TeamInfo(item.teamId, item.team, "5786887"), null)
                }

                if (item.localAd != null) {
                    val it = item.localAd
                    // The ad shows only inside its start and end time window, as checked by
                    // Tools.isOnTime.
                    if (Tools.isOnTime(it?.startTime, it?.endTime)) {
                        val ivLogo = findViewById<ImageView>(R.id.iv_ad_logo)
                        // The logo image is loaded only when a URL is set, but the logo view is
                        // made visible in either case.
                        if (!TextUtils.isEmpty(it?.imageURL)) {
                            ImageLoader.with(context)
                                    .load(it?.imageURL)
                                    .error(0)
                                    .into(ivLogo, true)
                        }
                        ivLogo.visibility = View.VISIBLE
                        val tvText = findViewById<TextView>(R.id.tv_ad_content)
                        tvText.text = it?.text
                        tvText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(group: String?) = TeamAnalysisFragment().apply {
            arguments = Bundle().apply {
                putString("group", group)
            }
        }
    }
}
