/*
 * View holder for the player details header, filled from a PlayerInfo through setPlayerInfo rather
 * than through bind.
 */
package com.obmemex.nowsports.ui

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.PlayerInfo

import euro.pccw.view.R

class PlayerInfoHolder: BaseViewHolder {

    constructor(@LayoutRes resource: Int, parent: ViewGroup): super(resource, parent)

    fun setPlayerInfo(playerInfo: PlayerInfo?) {
        // A null PlayerInfo leaves the views as they were; otherwise each field is passed "-" as
        // its fallback text.
        if (playerInfo == null) return

        setText(R.id.country, playerInfo.countryNameChi, "-")
        setText(R.id.birthday, playerInfo.dateOfBirth, "-")

        setText(R.id.height, playerInfo.height, "-")
        setText(R.id.weight, playerInfo.weight, "-")
        setText(R.id.team, playerInfo.teamFullNameChi, "-")
    }

    override fun bind(item: Any) {
        // Player details are bound through setPlayerInfo
    }

}
