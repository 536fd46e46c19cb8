/*
 * Builds the F1 standings page as one flat list made of banner ads, station groups and Standing
 * rows. loadDataFromUrl chains two view-model calls. The standings request starts only from the
 * banner request's onComplete, and both append to the same local list, so ads always come before
 * standings. Standings are grouped by station in the order stations first appear. Each group is
 * preceded by two ViewType rows that carry the station name. The adapter picks holders from
 * ViewType.type and treats every other item as type 1, which falls to the default
 * StandingViewHolder. onVisible reports a screen view named after the title argument.
 */
package com.obmemex.nowsports.fragment.standings

import android.os.Bundle
import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseMvvmFragment
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.LeagueItem
import com.obmemex.nowsports.data.model.Standing
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.mvvm.viewmodel.StandingViewModel
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FooterViewHolder
import com.obmemex.nowsports.ui.holder.ImageAdViewHolder
import com.obmemex.nowsports.ui.holder.StandingViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.RecyclerViewFactory
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import kotlin.jvm.JvmStatic

class F1StandingFragment : BaseMvvmFragment<StandingViewModel>(), RecyclerViewFactory.AdapterFactory {

    private var mLeagueItem: LeagueItem? = null
    private var title: String? = null
    private var adapter: MyAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mLeagueItem = getParcelable("com.obmemex.nowsports.LEAGUE_ITEM")
        title = getArguments("com.obmemex.nowsports.TITLE", "")

        // The factory is set up only when a league item was passed, the same guard used by the
        // other standings fragment.
        mLeagueItem?.let {
            recyclerViewFactory.init(this)
            recyclerViewFactory.setBackgroundResource(R.color.recycler)
        }
    }

    override fun getAdapter(): BaseAdapter<*>? {
        if(adapter == null){
            // If no league item is present, a default LeagueItem() is used, so the adapter's
            // non-null parameter is always satisfied.
            adapter = MyAdapter(mLeagueItem ?: LeagueItem())
            adapter!!.addViewType(9001)
        }
        return adapter!!
    }

    override fun loadDataFromUrl(pageNo: Int) {
        // This list is captured by both callbacks and accumulates rows across the two requests.
        val list = ArrayList<Any>()
        viewModel.getF1Banner {
            onSuccess {
                for (ad in it) {
                    // Each ad becomes a type-31 row, which onCreateViewHolder shows with
                    // ImageAdViewHolder.
                    list.add(ViewType(0, 31, ad))
                }
            }
            onError {_, _ ->
                list.add(ViewType(0, 102))
                adapter!!.setList(list)

                recyclerViewFactory.setRefreshing(false)
            }
            onComplete {
                viewModel.getF1Standing {
                    onSuccess { dataList ->
                        val map = LinkedHashMap<String, MutableList<Standing>>()
                        for (i in dataList) {
                            val key = i.station
                            if (!map.containsKey(key)) {
                                map[key] = ArrayList()
                            }
                            map[key]?.add(i)
                        }

                        for (country in map.keys) {
                            val countryList = map[country]
                            if (countryList != null) {
                                // Each group gets a title row (type 8), then a column header (type
                                // 4), then its Standing items.
                                list.add(ViewType(0, 8, country))
                                list.add(ViewType(0, 4, country))

                                list.addAll(countryList)
                            }
                        }
                        // Any group adds at least three rows, so a size below two means there are
                        // no standings and at most one ad. For example, one ad and no standings
                        // gives size 1, and an error row is added; two ads and no standings add no
                        // error row.
                        if (list.size < 2) {
                            list.add(ViewType(0, 102))
                        }
                        adapter!!.setList(list)
                    }
                    onComplete {
                        recyclerViewFactory.setRefreshing(false)
                    }
                }
            }
        }
    }

    /**
     * The view is sent again every time the fragment becomes visible.
     */
    override fun onVisible() {
        trackView()
    }

    private fun trackView(){
        // A title of "Driver" gives "Standing_Driver", and the default empty title gives
        // "Standing_".
        val title = String.format("Standing_%s", title)
        TrackerHelper.sendView(title)
    }

    /**
     * A nested class, not an inner one, so the league item is passed in explicitly instead of
     * being read from the fragment.
     */
    class MyAdapter(val f1LeagueItem: LeagueItem) : BaseAdapter<BaseViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when(viewType){
                8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
                4 -> TitleViewHolder(R.layout.list_f1_standing_0, parent)
                102 -> EmptyViewHolder(R.layout.list_item_error, parent)
                9001 -> FooterViewHolder(R.layout.list_item_footer_1, parent)
                31 ->  ImageAdViewHolder(R.layout.list_image_ad_item, parent)
                else -> object : StandingViewHolder(R.layout.list_f1_standing_1, parent, f1LeagueItem.leagueId){
                    override fun getLeagueItem(): LeagueItem {
                        return f1LeagueItem
                    }

                }
            }
        }

        override fun onBindViewHolder(parent: BaseViewHolder, position: Int) {
            super.onBindViewHolder(parent, position)
            parent.bind(getItem(position))
        }

        /**
         * A ViewType(0, 31, ad) item yields 31, and a Standing item yields 1, which reaches the
         * else branch above.
         */
        override fun getItemViewType(position: Int): Int {
            val data = getItem(position)
            return (data as? ViewType)?.type ?: 1
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(item: LeagueItem?, title: String?): F1StandingFragment {
            val fragment = F1StandingFragment()
            val args = Bundle()
            args.putParcelable("com.obmemex.nowsports.LEAGUE_ITEM", item)
            args.putString("com.obmemex.nowsports.TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }
}
