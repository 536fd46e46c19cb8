/*
 * Abstract row that shows history figures for the team named by the subclass's soccerId. The first
 * bind stores an empty list to mark the request as started, then fetches the list on a MainScope
 * coroutine. When the request succeeds, the list is stored and the first entry's figures are
 * written into the row. Later binds redraw from the stored list without fetching again.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.TeamHistory
import com.obmemex.nowsports.data.network.ApiClient
import com.obmemex.nowsports.data.network.requestFlow
import euro.pccw.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class TeamHistoryVH(
    resource: Int,
    parent: ViewGroup
) : BaseViewHolder(
    resource,
    parent
),
    CoroutineScope {

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    abstract val soccerId: String

    private var item: List<TeamHistory>? = null

    override fun bind(obj: Any) {
        // An empty list means the request is still running or returned nothing. In either case
        // onDataLoaded leaves the fields as they are.
        if (item == null) {
            item = ArrayList()
            loadDataFromUrl()
        } else {
            onDataLoaded()
        }
    }

    private fun loadDataFromUrl() {
        launch {
            requestFlow({ ApiClient.api.getTeamHistoryByTeamId(soccerId) }) {
                onSuccess {
                    item = it
                    onDataLoaded()
                }
            }
        }
    }

    private fun onDataLoaded() {
        // Only the first entry is shown.
        if (item?.isNullOrEmpty() == false) {
            setText(R.id.rank, item!![0].rank, "-")
            setText(R.id.totalPoint, item!![0].totalPoint, "-")
            setText(R.id.score, item!![0].score, "-")
            setText(R.id.goalScore, item!![0].goalScore, "-")
            setText(R.id.goalAverage, item!![0].goalAverage, "-")
            setText(R.id.played, item!![0].played, "-")
        }
    }
}
