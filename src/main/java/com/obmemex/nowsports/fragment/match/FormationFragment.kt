package com.obmemex.nowsports.fragment.match

import android.os.Bundle
import com.obmemex.nowsports.adapter.FormationAdapter
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.PlayerInfo
import com.obmemex.nowsports.data.model.TeamFormation
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.MatchDetailViewModel
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R
import timber.log.Timber

/**
 * 陣容: one team's line-up in a match. The team's formation picks the pitch layout on which the
 * starters stand by their formation place (view type 3), and the substitutes follow as name rows.
 */
class FormationFragment : BaseMvvmFragment<MatchDetailViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var isHome: Boolean = true
    private var fixtureId: String = ""
    private var teamId: String = ""
    // 9001 is the footer view type
    private val myAdapter by lazy { FormationAdapter().apply { addViewType(9001) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isHome = it.getBoolean("com.obmemex.nowsports.IS_HOME", true)
            fixtureId = it.getString("com.obmemex.nowsports.FIXTURE_ID") ?: ""
            teamId = it.getString("com.obmemex.nowsports.TEAM_ID") ?: ""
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

    /**
     * The formation is asked first, because the adapter must know its layout before the pitch row
     * is created; the players follow.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        val params = mapOf("fixtureId" to fixtureId, "teamId" to teamId)
        viewModel.getTeamFormation(params) {
            onSuccess { list ->
                val formation = list.firstOrNull { it.formation != null }?.formation
                Timber.d("-60, loadDataFromUrl: formation=%s", formation)
                loadTeamPlayer(params, formation)
            }
            onError { _, _ ->
                onDataLoaded(null, emptyList())
            }
        }
    }

    private fun loadTeamPlayer(params: Map<String, String>, formation: String?) {
        viewModel.getTeamPlayer(params) {
            onSuccess { players ->
                onDataLoaded(formation, players)
            }
            onError { _, _ ->
                onDataLoaded(formation, emptyList())
            }
        }
    }

    private fun onDataLoaded(formation: String?, players: List<TeamFormation>) {
        val list = mutableListOf<Any>()
        // Starters are the players with a place on the pitch; FormationViewHolder puts each on
        // the view of its place, e.g. place "1" on player1.
        val starters = players.filter { !it.isBackup && it.formationPlace != null }
        val substitutes = players.filter { it.isBackup }
        if (formation != null && starters.isNotEmpty()) {
            myAdapter.setTeamFormation(formation, isHome)
            list.add(ViewType(0, 3, ArrayList<PlayerInfo>(starters)))
        }
        if (substitutes.isNotEmpty()) {
            list.add(ViewType(0, 8, "後備"))
            list.addAll(substitutes)
        }
        // Neither a formation with its starters nor substitutes: the error row.
        if (list.isEmpty()) {
            list.add(ViewType(0, 102))
        }
        myAdapter.setList(list)
        recyclerViewFactory.setRefreshing(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(isHome: Boolean, fixtureId: String?, teamId: String?): FormationFragment {
            val fragment = FormationFragment()
            val args = Bundle()
            args.putBoolean("com.obmemex.nowsports.IS_HOME", isHome)
            args.putString("com.obmemex.nowsports.FIXTURE_ID", fixtureId)
            args.putString("com.obmemex.nowsports.TEAM_ID", teamId)
            fragment.arguments = args
            return fragment
        }
    }
}
