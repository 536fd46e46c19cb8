/*
 * Adapter for the player page, choosing a details header, news rows or ad cells by each row's view
 * type. The player details are held here apart from the row list and pushed into the header on
 * every bind.
 */
package com.obmemex.nowsports.ui

import android.view.ViewGroup

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.PlayerInfo
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.NewsViewHolder

import euro.pccw.view.R

class PlayerInfoAdapter: BaseAdapter<BaseViewHolder>() {
    private var playerInfo: PlayerInfo? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 3 is the details header; 31 and 7 both use CellAdViewHolder with different layouts,
        // and any other type falls back to a news row.
        return when (viewType) {
            3 -> {
                PlayerInfoHolder(R.layout.list_item_playerinfo, parent)
            }
            31 -> {
                CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            }
            7 -> {
                CellAdViewHolder(R.layout.list_item_empty, parent, this)
            }
            else -> NewsViewHolder(R.layout.simple_list_item_2, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The header ignores getItem and reads the stored playerInfo; every other row binds its
        // own list item.
        if (holder is PlayerInfoHolder) {
            holder.setPlayerInfo(playerInfo)
        } else {
            holder.bind(getItem(position))
        }
    }

    /**
     * Stores the value and rebinds the rows, so the header shows it whether or not the news list
     * came first.
     */
    fun setPlayerInfo(playerInfo: PlayerInfo?) {
        this.playerInfo = playerInfo
        notifyDataSetChanged()
    }

}
