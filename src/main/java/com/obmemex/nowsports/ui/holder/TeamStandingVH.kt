/*
 * Abstract view holder that fetches a team's standings once per holder instance and shows score,
 * goal and point gain for the first two entries. bind starts the request on its first call and
 * only re-renders on later calls. The request runs in this holder's MainScope, and its success
 * callback stores the list in item before rendering. Subclasses supply the league, season and team
 * ids sent as request parameters.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.TeamStanding
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import euro.pccw.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class TeamStandingVH(resource: Int, parent: ViewGroup)
    : BaseViewHolder(resource, parent), CoroutineScope by MainScope() {
    private var item: List<TeamStanding>? = null

    override fun bind(obj: Any) {
        if (item == null) {
            // An empty list is stored before the request so later binds skip the network. Until
            // data arrives, or if the request fails, they render nothing because the list has
            // fewer than two entries.
            item = arrayListOf()
            loadDataFromUrl()
        } else {
            onDataLoaded()
        }
    }

    private fun loadDataFromUrl() {
        val param: ArrayMap<String, String> = arrayMapOf(
                "leagueId" to leagueId,
                "seasonId" to seasonId,
                "teamId" to teamId,
                "standingType" to "1,2"
        )
        launch {
            requestFlow({ ApiClient.api.getTeamStandingByTeamId(param) }) {
                onSuccess {
                    item = it
                    onDataLoaded()
                }
            }
        }
    }

    fun onDataLoaded() {
        item?.let {
            // Both rows need data, so a one-entry result leaves every field unchanged; entry 0
            // fills the views ending in 1 and entry 1 fills guest1 and those ending in 2.
            if (it.size > 1) {
                setText(R.id.home1, it[0].score, "-")
                setText(R.id.guest1, it[1].score, "-")
                setText(R.id.goal1, it[0].goal, "-")
                setText(R.id.goal2, it[1].goal, "-")
                setText(R.id.pointGain1, it[0].pointGain, "-")
                setText(R.id.pointGain2, it[1].pointGain, "-")
            }
        }
    }

    /**
     * The values subclasses give these ids are sent unchanged as the leagueId, seasonId and teamId
     * request parameters.
     */
    abstract val leagueId: String

    abstract val seasonId: String

    abstract val teamId: String
}
