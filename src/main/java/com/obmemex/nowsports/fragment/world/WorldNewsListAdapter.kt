/*
 * Turns a list of mixed rows into RecyclerView views. getItemViewType reads the type number from
 * ViewType items, onCreateViewHolder maps that number to a holder and layout, and onBindViewHolder
 * feeds each holder its row. News rows pick up the adapter-wide showType flag when they are bound.
 * Empty and error rows get a fixed icon, and ad cells skip binding while the adapter is paused.
 */
package com.obmemex.nowsports.fragment.world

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
import com.obmemex.nowsports.ui.holder.TitleViewHolder

import euro.pccw.view.R

class WorldNewsListAdapter : BaseAdapter<BaseViewHolder>{

    /**
     * Copied onto each SportsNews row as it is bound; showSportType only sets it, so rows already
     * on screen change on their next bind.
     */
    private var showType = false

    constructor(preview: Boolean = false) {
        if (preview) {
            // Preview mode fills the list with ten placeholder SportsNews items from newInstance.
            val previewList = mutableListOf<SportsNews>().apply { repeat(10) { add(SportsNews.newInstance()) } }
            setList(previewList)
        }
    }

    fun showSportType(value : Boolean) {
        showType = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> NewsViewHolder(R.layout.simple_list_item_2, parent)
            2 -> NewsViewHolder(R.layout.simple_list_item_1, parent)
            11 -> PromoWidgetViewHolder(R.layout.widget_promotion, parent,this)
            12 -> LiveWidgetViewHolder(R.layout.widget_live630, parent,this)
            7 -> EmptyViewHolder(R.layout.list_item_empty, parent)
            102 -> EmptyViewHolder(R.layout.list_item_error, parent)
            8 -> TitleViewHolder(R.layout.list_item_title_2, parent)
            31, 32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            else ->  SimpleViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = getItem(position)
        when {
            // Checked first, so empty and error rows ignore their data and always show the same
            // no-match icon.
            holder is EmptyViewHolder -> { // empty & error
                holder.bind(getMatchIcon())
            }
            data is SportsNews -> { // news
                // Written into the data object itself, so the latest showSportType value applies
                // on every rebind.
                data.showType = showType
                holder.bind(data)
            }
            holder is CellAdViewHolder -> {
                // While mPaused is set, the ad cell is not rebound and keeps what it last showed.
                if (!mPaused) {
                    holder.bind(data)
                }
            }
            else -> holder.bind(data)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (val item  = getItem(position)) {
            is ViewType -> item.type
            else -> 1
        }
    }

    private fun getMatchIcon(): Int {
        return R.drawable.icon_nomatch_01
    }

}
