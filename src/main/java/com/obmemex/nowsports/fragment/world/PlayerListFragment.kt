package com.obmemex.nowsports.fragment.world

import android.os.Bundle

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.fragment.euro.PlayerListFragment.MyAdapter
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import timber.log.Timber

/**
 * 大軍名單 of a World Cup team, grouped by position. The rows are those of the Euro page, so its
 * adapter is reused; only the data source and the tracking differ.
 *
 * @see com.obmemex.nowsports.fragment.euro.PlayerListFragment
 * @see TeamInfoActivity
 */
class PlayerListFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {

    // 9001: footer row
    private val myAdapter: MyAdapter by lazy { MyAdapter().apply { addViewType(9001) } }
    private val teamId: String? by lazy { arguments?.getString("com.obmemex.nowsports.TEAM_ID") }
    private val teamName: String? by lazy { arguments?.getString("com.obmemex.nowsports.TEAM_NAME") }
    private val playerInfoList = mutableListOf<EuroPlayerInfo>()

    companion object {
        @JvmStatic
        fun newInstance(teamId: String?, teamName: String?): PlayerListFragment {
            return PlayerListFragment().apply {
                arguments = Bundle().apply {
                    putString("com.obmemex.nowsports.TEAM_ID", teamId)
                    putString("com.obmemex.nowsports.TEAM_NAME", teamName)
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerViewFactory.init(this)
        recyclerViewFactory.setBackgroundResource(R.color.recycler)
    }


    override fun getAdapter(): BaseAdapter<*> {
        return myAdapter
    }


    override fun loadDataFromUrl(pageNo: Int) {
        viewModel.getWorldCupPlayerInfo {
            onSuccess { list ->
                // An empty result keeps the players loaded before.
                if (list.isNotEmpty()) {
                    playerInfoList.clear()
                    playerInfoList.addAll(list.filter { it.teamId == teamId })
                }
                onDataLoaded()
            }
            onError { _, _ ->
                onDataLoaded()
            }
        }
    }


    private fun onDataLoaded() {
        Timber.d("-80 , onDataLoaded : playerInfoList == %s", playerInfoList)

        // A title row (8) per position, in position order as on the Euro page, followed by that
        // position's players as one list, e.g. [A, B, A] gives [title A, [p1, p3], title B, [p2]];
        // no players give the error row (102).
        val datas = mutableListOf<Any>()
        playerInfoList.sortedBy { it.position }.groupBy { it.position }.forEach { (position, players) ->
            datas.add(ViewType(0, 8, position))
            datas.add(players.toMutableList<Any>())
        }
        if (datas.isEmpty()) {
            datas.add(ViewType(0, 102))
        }

        myAdapter.setList(datas)
        recyclerViewFactory.setRefreshing(false)
    }


    override fun onVisible() {
        super.onVisible()

        (activity as? TeamInfoActivity)?.let {
            it.loadBottomBanner("大軍名單")
            TrackerHelper.sendView(String.format("WorldCup2026_%s", "大軍名單"), teamName ?: "", null)
        }
    }
}
