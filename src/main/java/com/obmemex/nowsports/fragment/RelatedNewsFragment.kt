/*
 * Shows news related to one team or player, chosen by the CustomInfo passed to newInstance.
 * onActivityCreated reads that argument and then hands this fragment to recyclerViewFactory as its
 * adapter source. loadDataFromUrl queries the view model, fills the lazily created NewsListAdapter
 * on success, and stops the refresh indicator on completion. onVisible loads the bottom banner and
 * sends a tracking view, but only inside TeamInfoActivity.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import androidx.collection.ArrayMap
import com.obmemex.nowsports.adapter.NewsListAdapter
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R

class RelatedNewsFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {
    companion object {
        private const val TAG = "RelatedNewsFragment"

        fun newInstance(info: CustomInfo?): RelatedNewsFragment {
            val fragment = RelatedNewsFragment()
            val bundle = Bundle()
            bundle.putParcelable("com.obmemex.nowsports.CUSTOM_INFO", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mCustomInfo: CustomInfo? = null
    private var adapter: NewsListAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // If the arguments are missing, requireArguments throws and the error is only logged,
            // so mCustomInfo stays null and loadDataFromUrl then sends no request.
            mCustomInfo = requireArguments().getParcelable("com.obmemex.nowsports.CUSTOM_INFO")
        } catch (e: Exception) {
            Log.e(TAG, "-60 , onActivityCreated :", e)
        }

        recyclerViewFactory.init(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes any items already in the menu, so only R.menu.main is shown.
        menu.clear()
        inflater.inflate(R.menu.main, menu)
    }

    override fun loadDataFromUrl(pageNo: Int) {

        // pageNo is not used, so every call sends the same query and replaces the whole list.
        mCustomInfo?.run {
            val params = ArrayMap<String, String>()
            // A TeamInfo is queried by teamId and any other CustomInfo by playerId, with the same
            // id field in both cases.
            if (this is TeamInfo) {
                params["teamId"] = this.id
            } else {
                params["playerId"] = this.id
            }
            params["limit"] = "20"
            params["dateRange"] = "365"

            viewModel.getRelatedNewsList(
                params = params,
                block = {
                    onSuccess {
                        // This assumes getAdapter has already created the adapter; if it is still
                        // null, the !! throws.
                        adapter!!.setList(it)
                    }

                    onComplete {
                        recyclerViewFactory.setRefreshing(false)
                    }
                }
            )
        }
    }

    override fun getAdapter(): BaseAdapter<*> {
        // The adapter is created once and reused, so addViewType is registered only on first
        // creation.
        if (adapter == null) {
            adapter = NewsListAdapter()
            adapter!!.addViewType(1, 31, AdItem.TEAM_1ST_CELL)
        }

        return adapter!!
    }

    override fun onVisible() {
        super.onVisible()

        // Outside TeamInfoActivity, no banner is loaded and no view is tracked.
        if (activity is TeamInfoActivity) {
            val teamActivity = activity as TeamInfoActivity
            teamActivity.loadBottomBanner("球隊新聞")

            val viewName = String.format("Custom_%s", "球隊新聞")

            TrackerHelper.sendView(viewName, "", null)
        }
    }
}
