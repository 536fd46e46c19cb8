/*
 * Lists news related to a team or player, passed in as a CustomInfo argument. newInstance stores
 * the info in the arguments, and onActivityCreated reads it back before calling
 * recyclerViewFactory.init, with this fragment as the factory's AdapterFactory. loadDataFromUrl
 * builds query parameters from the info and asks the view model for related news. On success the
 * result replaces the adapter's list, and on completion the refresh indicator is turned off.
 */
package com.obmemex.nowsports.fragment.euro

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.collection.ArrayMap
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.data.model.CustomInfo
import com.obmemex.nowsports.data.model.TeamInfo
import com.obmemex.nowsports.mvvm.viewmodel.TeamInfoViewModel
import com.obmemex.nowsports.ui.TeamInfoActivity
import com.obmemex.nowsports.util.RecyclerViewFactory
import euro.pccw.view.R
import timber.log.Timber

class EuroRelatedNewsFragment : BaseMvvmFragment<TeamInfoViewModel>(), RecyclerViewFactory.AdapterFactory {
    private var adapter: EuroNewsListAdapter? = null
    private var mCustomInfo: CustomInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the options menu turned off, onCreateOptionsMenu is not called unless the menu is
        // turned on again elsewhere.
        setHasOptionsMenu(false)
    }

    override fun getAdapter(): BaseAdapter<*> {
        Timber.tag(TAG).e("-26 , getAdapter : 1")
        // Built once and then reused, so the cell-ad slot is registered only on the first call.
        if (adapter == null) {
            adapter = EuroNewsListAdapter()
            // Type 31 is the CellAdViewHolder case in EuroNewsListAdapter.
            adapter!!.addViewType(1, 31, AdItem.TEAM_1ST_CELL)
        }
        return adapter!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // If the arguments are missing, requireArguments throws; the error is logged and
            // mCustomInfo stays null, which makes loadDataFromUrl do nothing.
            mCustomInfo = requireArguments().getParcelable(EXTRA_CUSTOM_INFO)
            Timber.tag(TAG).e("-58 , onActivityCreated :%s", mCustomInfo)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "-60 , onActivityCreated :")
        }
        // Comes after the argument is read, so mCustomInfo is already set if the factory starts a
        // load.
        recyclerViewFactory.init(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.main, menu)
    }

    /**
     * pageNo is not used: each call asks for up to 20 items from the last 365 days and replaces
     * the whole list instead of appending.
     */
    override fun loadDataFromUrl(pageNo: Int) {
        if (mCustomInfo != null) {
            val paramMap: MutableMap<String, String> = ArrayMap()
            // A TeamInfo sends teamId; every other CustomInfo type is sent as playerId.
            if (mCustomInfo is TeamInfo) {
                paramMap["teamId"] = mCustomInfo!!.id
            } else {
                paramMap["playerId"] = mCustomInfo!!.id
            }
            paramMap["limit"] = "20"
            paramMap["dateRange"] = "365"
            viewModel.getRelatedNewsList(paramMap) {
                onSuccess {adapter!!.setList(it)}
                onComplete {recyclerViewFactory.setRefreshing(false)}
            }
        }
    }

    public override fun onVisible() {
        super.onVisible()
        // The banner loads only when the host is a TeamInfoActivity; other hosts show none.
        if (activity is TeamInfoActivity) {
            (activity as TeamInfoActivity?)!!.loadBottomBanner("相關新聞")
        }
    }

    companion object {
        private const val TAG = "EuroRelatedNewsFragment"
        private const val EXTRA_CUSTOM_INFO = "com.obmemex.nowsports.CUSTOM_INFO"
        /**
         * info may be null; the fragment then opens without ever requesting data.
         */
        fun newInstance(info: CustomInfo?): EuroRelatedNewsFragment {
            val fragment = EuroRelatedNewsFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_CUSTOM_INFO, info)
            fragment.arguments = args
            return fragment
        }
    }
}
