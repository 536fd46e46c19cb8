/*
 * Turns the fragment's mixed list of view-type markers and fixtures into rows, picking a layout
 * per view type and binding the date header's text and buttons. Header rows read a preformatted
 * date string that setCalendar must fill before binding, and their buttons call back into
 * MatchCenterFragment to open the calendar or step a day.
 */
package com.obmemex.nowsports.fragment

import android.view.View
import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.FixtureViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar

class MatchCenterAdapter(private val fragment: MatchCenterFragment) :
    BaseAdapter<BaseViewHolder>() {
    /**
     * Preformatted header text; stays null until setCalendar runs, which MatchCenterFragment does
     * at the start of every fetch.
     */
    private var currentDate: String? = null

    fun setCalendar(calendar: Calendar) {
        // The pattern gives the weekday name, then year/month/day, in the default locale.
        val sdf = SimpleDateFormat("EEE yyyy/MM/dd")
        currentDate = sdf.format(calendar.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types not listed here, including plain fixture items, fall through to FixtureViewHolder;
        // 3 and 9001 share HeaderViewHolder with different layouts, and 31 and 32 share one cell
        // layout.
        return when (viewType) {
            8 -> TitleViewHolder(R.layout.list_item_title_1, parent)
            102 -> object : EmptyViewHolder(R.layout.list_item_error, parent) {
                override fun getMessage(): String = "是日沒有賽事"
            }

            3 -> HeaderViewHolder(R.layout.list_item_date, parent)
            9001 -> HeaderViewHolder(R.layout.list_item_footer, parent)
            31, 32 -> CellAdViewHolder(
                R.layout.widget_cell_ad_1,
                parent,
                this
            )

            else -> FixtureViewHolder(R.layout.list_item_match_center, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HeaderViewHolder) {
            // Both 3 and 9001 rows reach this branch, so any exception from setting the date or
            // listeners on either layout is swallowed instead of failing the bind.
            try {
                holder.setText(R.id.date, currentDate)
                holder.setOnClickListener(R.id.button1, View.OnClickListener {
                    val name = "Match_日曆"
                    TrackerHelper.sendView(name)
                    fragment.showCalendar()
                })
                holder.setOnClickListener(R.id.btn_prev, View.OnClickListener {
                    fragment.checkCalendar(-1)
                })
                holder.setOnClickListener(R.id.btn_next, View.OnClickListener {
                    fragment.checkCalendar(1)
                })
            } catch (ignored: Exception) {
            }
        } else {
            holder.bind(getItem(position))
        }
    }
}
