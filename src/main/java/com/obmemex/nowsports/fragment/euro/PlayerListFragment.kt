/*
 * Lists one team's squad grouped by playing position. loadDataFromUrl fetches all players from
 * TeamInfoViewModel and keeps those whose teamId matches the fragment argument. onDataLoaded sorts
 * them by position and flattens them into title rows, each followed by one List item holding that
 * position's players. MyAdapter gives each List a MyViewHolder, whose inner RecyclerView gets a
 * fresh PlayerListAdapter showing one row per player.
 */
package com.obmemex.nowsports.fragment.euro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.base.RecyclerViewAdapter
import com.obmemex.nowsports.data.model.EuroPlayerInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory

import euro.pccw.view.R

import timber.log.Timber

/**
 * 大軍名單
 *
 * @see EuroPlayerInfo
 * @see TeamInfoViewModel
 */
class PlayerListFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {

    /**
     * Built once, on first access, with footer view type 9001 registered.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter().apply { addViewType(9001) } }
    /**
     * Read from the arguments on first use; null when there are no arguments or no id was set.
     */
    private val teamId: String? by lazy { arguments?.getString("com.obmemex.nowsports.TEAM_ID") }
    /**
     * Kept between loads and cleared only when a response has at least one player, so an empty
     * response or an error shows the previous players again.
     */
    private val playerInfoList = mutableListOf<EuroPlayerInfo>()

    companion object {
        @JvmStatic
        fun newInstance(teamId: String?): PlayerListFragment {
            return PlayerListFragment().apply {
                arguments = Bundle().apply {
                    putString("com.obmemex.nowsports.TEAM_ID", teamId)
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
        viewModel.getEuroPlayerInfo {
            onSuccess {
                if (it.isNotEmpty()) {
                    playerInfoList.clear()

                    for (i in 0 until it.size) {
                        val data = it[i]
                        if (data.teamId == teamId) {
                            playerInfoList.add(data)
                        }
                    }
                }

                onDataLoaded()
            }

            onError { code, msg ->
                onDataLoaded()
            }
        }
    }


    private fun onDataLoaded() {
        Timber.d("-140 , onDataLoaded : playerInfoList == %s", playerInfoList)

        val list = mutableListOf<Any>()
        val datas = mutableListOf<Any>()


        if (playerInfoList.size > 1) {
            // Sorting puts equal positions next to each other, which the grouping loop relies on
            // since it starts a new group whenever the position changes.
            playerInfoList.sortBy { it.position }
        }

        // E.g. positions B, A, B sort to A, B, B and give datas = [title A, [p1], title B, [p2,
        // p3]].
        var currentPostion: String? = null
        for (item in playerInfoList) {
            if (item.position != currentPostion) {
                if (list.isNotEmpty()) {
                    // Copies the finished group because list is cleared and reused for the next
                    // one; storing list itself would empty the stored group.
                    val sublist = mutableListOf<Any>()
                    sublist.addAll(list)
                    datas.add(sublist)
                    list.clear()
                }

                currentPostion = item.position
                datas.add(ViewType(0, 8, currentPostion))
            }
            list.add(item)
        }

        // 尾批
        if (list.isNotEmpty()) {
            // The last group is never flushed inside the loop, so it is added here; list is empty
            // only when there are no players at all, which gives the error row (102) instead.
            datas.add(list.toMutableList())
        } else {
            datas.add(ViewType(0, 102))
        }

        myAdapter.setList(datas)
        recyclerViewFactory.setRefreshing(false)
    }


    override fun onVisible() {
        super.onVisible()

        if (activity is TeamInfoActivity) {
            (activity as TeamInfoActivity).loadBottomBanner("大軍名單")
        }
    }


    class MyAdapter : BaseAdapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when (viewType) {
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                // Error row 102 reuses FooterViewHolder with the error layout.
                102 -> FooterViewHolder(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                else -> MyViewHolder(R.layout.list_item_euro_player_1, parent)
            }
        }


        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // Each position group gets its own nested list adapter
            if (holder is MyViewHolder) {
                // A new adapter on every bind means holder.bind starts from an empty item list, so
                // rebinding a recycled holder does not stack old players; the adapter must be set
                // first because bind casts recyclerView.adapter to PlayerListAdapter.
                val recyclerView = holder.recyclerView
                val linearLayoutManager = LinearLayoutManager(recyclerView.context)
                val adapter = PlayerListAdapter()
                recyclerView.adapter = adapter
                recyclerView.layoutManager = linearLayoutManager
            }

            val data = getItem(position)
            holder.bind(data)
        }

    }


    class MyViewHolder(resourceID: Int, parent: ViewGroup) : BaseViewHolder(resourceID, parent) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        /**
         * Appends the group's players to the adapter set up in MyAdapter.onBindViewHolder;
         * non-List items are ignored.
         */
        override fun bind(item: Any) {

            when (item) {
                is List<*> -> {
                    val adapter = recyclerView.adapter as PlayerListAdapter
                    adapter.items.addAll(item as Collection<Any>)
                }
            }
        }
    }


    class PlayerListAdapter : RecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
            // Every view type gets the same player row layout.
            return PlayerListViewHolder(R.layout.list_item_euro_player_2, parent)
        }
    }


    open class PlayerListViewHolder(resourceID: Int, parent: ViewGroup) : MultipleViewHolder(resourceID, parent) {
        override fun bindData(item: Any?) {
            when (item) {
                is EuroPlayerInfo -> {
                    itemView.findViewById<TextView>(R.id.player_number).text = item.number

                    // The name takes two lines, Chinese then English.
                    itemView.findViewById<TextView>(R.id.player_name).text = String.format("%s\n%s", item.nameChi, item.nameEng)
                    itemView.findViewById<TextView>(R.id.player_played).text = item.played
                    itemView.findViewById<TextView>(R.id.player_goal_against).text = item.goalAgainst
                    itemView.findViewById<TextView>(R.id.player_club).text = item.club
                }
            }
        }
    }
}
