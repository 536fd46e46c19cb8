/*
 * Adapts a mixed list of news, widgets, ads and an empty marker to view holders through an integer
 * type. getItemViewType reads the type from any ViewType item and defaults to 1, and
 * onCreateViewHolder turns that number into a holder class and layout. onBindViewHolder then picks
 * how to bind: empty rows get a fixed drawable, SportsNews items first receive the adapter's
 * showType flag, and cell-ad rows bind only while mPaused is false. showSportType should be called
 * before rows are bound, because the flag is copied onto items only at bind time.
 */
package com.obmemex.nowsports.fragment.euro

import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.LiveWidgetViewHolder
import com.obmemex.nowsports.ui.holder.NewsViewHolder
import com.obmemex.nowsports.ui.holder.PromoWidgetViewHolder
import com.obmemex.nowsports.ui.holder.SimpleViewHolder
import euro.pccw.view.R

class EuroNewsListAdapter @JvmOverloads constructor(preview: Boolean = false)
    : BaseAdapter<BaseViewHolder>() {

    /**
     * Copied onto each SportsNews as it is bound, so a change reaches only rows bound afterwards,
     * since nothing here forces a rebind.
     */
    private var showType = false

    init {
        // Preview mode fills the list with sample news items
        if (preview) {
            val list: MutableList<SportsNews> = java.util.ArrayList()
            for (i in 0..9) {
                list.add(SportsNews.newInstance())
            }
            setList(list)
        }
    }

    fun showSportType(showType: Boolean) {
        this.showType = showType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Types 1 and 2 share one holder class with different layouts, and 1 is also what
            // getItemViewType returns for items without a type.
            1 -> NewsViewHolder(R.layout.simple_list_item_2, parent)
            2 -> NewsViewHolder(R.layout.simple_list_item_1, parent)
            7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
            11 -> PromoWidgetViewHolder(R.layout.widget_promotion, parent, this)
            12 -> LiveWidgetViewHolder(R.layout.widget_live630, parent, this)
            // Any other number falls back to SimpleViewHolder.
            31, 32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            else -> SimpleViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // The holder is checked before the item, so empty rows bind the icon whatever the item is.
        // A SportsNews item binds even when its holder is a CellAdViewHolder, because the item
        // check comes before the ad check.
        if (holder is EmptyViewHolder) {
            holder.bind(matchIcon)
        } else if (item is SportsNews) {
            item.showType = showType
            holder.bind(item)
        } else if (holder is CellAdViewHolder) {
            // mPaused comes from BaseAdapter; while it is true the ad cell keeps whatever it last
            // showed.
            if (!mPaused) {
                holder.bind(item)
            }
        } else {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Items that are not a ViewType, including null, map to type 1, which gives the
        // simple_list_item_2 news layout.
        if (item is ViewType) {
            return (item as ViewType).type
        }
        return 1
    }

    val matchIcon: Int
        get() = R.drawable.icon_nomatch_01

    companion object {
        private const val TAG = "NewsListAdapter"
    }
}
