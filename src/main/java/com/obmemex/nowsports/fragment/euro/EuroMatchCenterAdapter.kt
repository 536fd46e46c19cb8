/*
 * Builds the match centre list by choosing a holder type for each view type and connecting the
 * date header to the owning fragment. setCalendar stores the formatted date, and onBindViewHolder
 * writes it into every HeaderViewHolder. It also attaches calendar, previous and next click
 * handlers that call back into the fragment. All other holders bind their own item, so setCalendar
 * must run before binding for the header to show a date.
 */
package com.obmemex.nowsports.fragment.euro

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

class EuroMatchCenterAdapter(
    private val fragment: EuroMatchCenterFragment,
) : BaseAdapter<BaseViewHolder>() {

    private var currentDate: String? = null

    fun setCalendar(calendar: Calendar) {
        // SimpleDateFormat without a locale uses the default locale for the day name.
        currentDate = SimpleDateFormat("EEE yyyy/MM/dd").format(calendar.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types 31 and 32 both get an ad cell. 9001 also builds a HeaderViewHolder, so it is bound
        // through the header branch below.
        val holder = when (viewType) {
            31, 32 -> {
                CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this)
            }

            8 -> {
                TitleViewHolder(R.layout.list_item_title_1, parent)
            }

            3 -> {
                HeaderViewHolder(R.layout.list_item_date, parent)
            }

            9001 -> {
                HeaderViewHolder(R.layout.list_item_footer, parent)
            }
            102 -> {
                object : EmptyViewHolder(R.layout.list_item_error, parent) {
                    override fun getMessage() = "是日沒有賽事"
                }
            }

            else -> {
                FixtureViewHolder(R.layout.list_item_match_center, parent)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Header holders skip bind. Any exception thrown while setting the text or the listeners
        // is caught and ignored.
        if (holder is HeaderViewHolder) {
            try {
                holder.setText(R.id.date, currentDate)
                holder.setOnClickListener(R.id.button1) {
                    fragment.showCalendar()
                }
                holder.setOnClickListener(R.id.btn_prev) {
                    // Passes -1 for the previous button and 1 for the next button.
                    fragment.checkCalendar(-1)
                }
                holder.setOnClickListener(R.id.btn_next) {
                    fragment.checkCalendar(1)
                }
            } catch (_: Exception) {
            }
        } else {
            holder.bind(getItem(position))
        }
    }
}
