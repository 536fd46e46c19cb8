/*
 * Adapter for a match-centre list that maps view-type numbers to holders. Date and footer rows
 * share HeaderViewHolder, which gets the date text and navigation buttons instead of a bind. The
 * date text comes from setCalendar, and the buttons call back into the owning fragment to open a
 * calendar or step by one. Every other row binds its item directly.
 */
package com.obmemex.nowsports.fragment.world

import android.view.ViewGroup

import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FixtureViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder

import euro.pccw.view.R

import java.text.SimpleDateFormat
import java.util.Calendar

class WorldMatchCenterAdapter(private val fragment: WorldMatchCenterFragment) : BaseAdapter<BaseViewHolder>() {

    /**
     * Preformatted header text; it stays null until setCalendar is called.
     */
    private var currentDate: String? = null

    fun setCalendar(calendar: Calendar) {
        // The default locale sets the weekday abbreviation, followed by year/month/day.
        val simpleDateFormat = SimpleDateFormat("EEE yyyy/MM/dd")
        currentDate = simpleDateFormat.format(calendar.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Both ad types use the same layout and receive this adapter.
            31 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            32 -> CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            3 -> HeaderViewHolder(R.layout.list_item_date, parent)
            9001 -> HeaderViewHolder(R.layout.list_item_footer, parent)
            102 -> object : EmptyViewHolder(R.layout.list_item_error, parent) {
                override fun getMessage(): String = "是日沒有賽事"
            }
            8 -> {
                TitleViewHolder(R.layout.list_item_title_1, parent)
            }
            else -> FixtureViewHolder(R.layout.list_item_world_cup_match_center, parent, "worldcup2026SearchTags")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HeaderViewHolder) {
            // Types 3 and 9001 both arrive here. Any exception from these calls is dropped, which
            // ends the rest of this header setup for that row.
            try {
                holder.setText(R.id.date, currentDate)
                holder.setOnClickListener(R.id.button1) { fragment.showCalendar() }
                // The -1 and +1 are the step passed to the fragment's checkCalendar for the
                // previous and next buttons.
                holder.setOnClickListener(R.id.btn_prev) { fragment.checkCalendar(-1) }
                holder.setOnClickListener(R.id.btn_next) { fragment.checkCalendar(+1) }
            } catch (e: Exception) {
            }

        } else {
            holder.bind(getItem(position))
        }
    }
}
