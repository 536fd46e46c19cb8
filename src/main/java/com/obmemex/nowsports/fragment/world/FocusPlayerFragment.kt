package com.obmemex.nowsports.fragment.world

import android.os.Bundle

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.EuroTeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.fragment.euro.FocusPlayerFragment.MyAdapter
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import timber.log.Timber

/**
 * 球隊簡介/焦點球星/分組對手交戰往績 of a World Cup team. The rows are those of the Euro page, so
 * its adapter is reused; only the data source and the tracking differ.
 *
 * @see com.obmemex.nowsports.fragment.euro.FocusPlayerFragment
 * @see TeamInfoActivity
 */
class FocusPlayerFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {
    companion object {
        fun newInstance(teamId: String?, teamName: String?): FocusPlayerFragment {
            return FocusPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("com.obmemex.nowsports.TEAM_ID", teamId)
                    putString("com.obmemex.nowsports.TEAM_NAME", teamName)
                }
            }
        }
    }

    // 9001: footer row
    private val adapter: MyAdapter by lazy { MyAdapter().apply { addViewType(9001) } }
    private val teamId: String? by lazy { arguments?.getString("com.obmemex.nowsports.TEAM_ID") }
    private val teamName: String? by lazy { arguments?.getString("com.obmemex.nowsports.TEAM_NAME") }
    private var teamInfo: EuroTeamInfo? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }


    override fun getAdapter(): BaseAdapter<*> {
        return adapter
    }


    /**
     * pageNo is ignored: the whole team list is fetched and the first entry with this teamId wins.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getWorldCupTeamInfo {
            onSuccess { list ->
                list.firstOrNull { it.teamId == teamId }?.let { teamInfo = it }
                onDataLoaded()
            }
            onError { _, _ ->
                onDataLoaded()
            }
        }
    }


    private fun onDataLoaded() {
        Timber.d("-80 , onDataLoaded : teamInfo == %s", teamInfo)

        // Same rows as the Euro page: intro (21), focus star (22), title (8), then the group-stage
        // entries; without the team only the error row (102).
        val itemList = mutableListOf<Any>()
        teamInfo?.run {
            itemList.add(ViewType(0, 21, this))
            itemList.add(ViewType(0, 22, this))
            itemList.add(ViewType(0, 8, "分組對手交戰往績"))
            itemList.addAll(this.groupStage)
        } ?: run {
            itemList.add(ViewType(0, 102))
        }

        adapter.setList(itemList)
        recyclerViewFactory.setRefreshing(false)
    }


    override fun onVisible() {
        super.onVisible()

        (activity as? TeamInfoActivity)?.let {
            it.loadBottomBanner("戰術分析")
            TrackerHelper.sendView(String.format("WorldCup2026_%s", "戰術分析"), teamName ?: "", null)
        }
    }
}
