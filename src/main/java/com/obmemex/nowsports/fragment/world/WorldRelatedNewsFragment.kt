/*
 * Shows news related to one team or player. The CustomInfo given to newInstance travels in the
 * arguments bundle, is read back in onActivityCreated, and decides which id loadDataFromUrl sends
 * to TeamInfoViewModel. A non-empty result replaces the WorldNewsListAdapter list with a title row
 * plus the news. An empty result or an error replaces it with a single error row.
 */
package com.obmemex.nowsports.fragment.world

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater

import androidx.collection.ArrayMap

import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper

import euro.pccw.view.R

import timber.log.Timber

class WorldRelatedNewsFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this is false, the framework does not call onCreateOptionsMenu.
        setHasOptionsMenu(false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // If the bundle read throws, the error is only logged and mCustomInfo stays null,
            // which makes loadDataFromUrl do nothing.
            mCustomInfo = requireArguments().getParcelable("com.obmemex.nowsports.CUSTOM_INFO")
            Timber.tag(TAG).e("-58 , onActivityCreated :%s", mCustomInfo)

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "-60 , onActivityCreated :")
        }
        // Runs after the argument read, so any load it starts already sees mCustomInfo.
        recyclerViewFactory.init(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.main, menu)
    }

    override fun loadDataFromUrl(pageNo: Int) {
        mCustomInfo?.let { info ->
            val params = ArrayMap<String, String>().apply {
                // A TeamInfo sends teamId; any other CustomInfo is treated as a player and sends
                // playerId.
                when (info) {
                    is TeamInfo -> put("teamId", info.id)
                    else -> put("playerId", info.id)
                }
                put("limit", "20")
                put("dateRange", "365")
            }
            viewModel.getRelatedNewsList(params) {
                onSuccess {
                    when {
                        it.isEmpty() -> {
                            val list = mutableListOf<Any>().apply {
                                // View type 102 maps to the error layout in WorldNewsListAdapter,
                                // so an empty result looks the same as a failed request.
                                add(ViewType(0, 102))
                            }
                            adapter.setList(list)
                        }
                        else -> {
                            val list = mutableListOf<Any>().apply {
                                // Type 8 becomes a TitleViewHolder heading above the news rows.
                                add(ViewType(0, 8, "相關新聞"))
                                addAll(it)
                            }
                            adapter.setList(list)
                        }
                    }
                }
                onError { errCode, errMess ->
                    val list = mutableListOf<Any>().apply {
                        add(ViewType(0, 102))
                    }
                    adapter.setList(list)
                }
                onComplete {
                    // Stops the refresh indicator once the request completes.
                    recyclerViewFactory.setRefreshing(false)
                }
            }

        }
    }


    /**
     * Null until onActivityCreated reads the arguments; onVisible also reads it for the tracked
     * name.
     */
    private var mCustomInfo: CustomInfo? = null

    /*--------------------------------------------------
       getAdapter
    --------------------------------------------------*/
    private lateinit var adapter: WorldNewsListAdapter
    override fun getAdapter(): BaseAdapter<*> {
        Timber.tag(TAG).e("-26 , getAdapter : 1")
        // Built once and reused; view type 31 maps to CellAdViewHolder in WorldNewsListAdapter.
        if (!::adapter.isInitialized) {
            adapter = WorldNewsListAdapter()
            adapter.addViewType(1, 31, AdItem.TEAM_1ST_CELL)

        }
        return adapter
    }

    override fun onVisible() {
        super.onVisible()
        (activity as? TeamInfoActivity)?.let {
            it.loadBottomBanner("相關新聞")
            val title = String.format("WorldCup2026_%s", "相關新聞")
            TrackerHelper.sendView(title, mCustomInfo?.name ?: "", null)
        }
    }

    companion object {

        private const val TAG = "WRelatedNewsFragment"
        fun newInstance(info: CustomInfo): WorldRelatedNewsFragment {
            return WorldRelatedNewsFragment().apply {
                arguments = Bundle().apply {
                    // Same key that onActivityCreated reads; the two must stay identical.
                    putParcelable("com.obmemex.nowsports.CUSTOM_INFO", info)
                }
            }
        }
    }
}
