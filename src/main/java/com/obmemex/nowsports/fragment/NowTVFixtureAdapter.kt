/*
 * Adapter for NowTVFixtureFragment that maps each item's view type to a holder. It binds the date
 * header with the text stored by setCalendar, and its calendar and prev/next buttons call back
 * into the fragment. setCalendar only updates a field, so the header shows a new date only after
 * it is bound again.
 */
package com.obmemex.nowsports.fragment

import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseAdapter
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.ui.holder.CellAdViewHolder
import com.obmemex.nowsports.ui.holder.EmptyViewHolder
import com.obmemex.nowsports.ui.holder.HeaderViewHolder
import com.obmemex.nowsports.ui.holder.TitleViewHolder
import com.obmemex.nowsports.util.TrackerHelper
import euro.pccw.view.R
import java.text.SimpleDateFormat
import java.util.Calendar

class NowTVFixtureAdapter(
    private val fragment: NowTVFixtureFragment
) : BaseAdapter<BaseViewHolder>() {

    private var currentDate: String? = null

    /**
     * SimpleDateFormat with a pattern alone uses the default locale, giving a weekday abbreviation
     * followed by a four-digit year, then month and day separated by slashes.
     */
    fun setCalendar(calendar: Calendar) {
        val simpleDateFormat = SimpleDateFormat("EEE yyyy/MM/dd")
        currentDate = simpleDateFormat.format(calendar.time)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Any type not listed here, including the 1 that getItemViewType returns for plain items,
        // gets a program row holder.
        when (viewType) {
            21 -> {
                return TitleViewHolder(R.layout.list_title_program_1, parent)
            }

            3 -> return HeaderViewHolder(
                R.layout.list_item_date,
                parent
            )

            102 -> {
                val errorHolder: EmptyViewHolder =
                    object : EmptyViewHolder(R.layout.list_item_error, parent) {
                        override fun getMessage(): String {
                            return "是日沒有直播節目"
                        }
                    }
                return errorHolder
            }

            // Both ad types share one holder class and receive this adapter.
            31, 32 -> return CellAdViewHolder(
                R.layout.widget_cell_ad_1,
                parent,
                this
            )

            9001 -> return HeaderViewHolder(
                R.layout.list_item_footer_2,
                parent
            )
        }
        return MyViewHolder(R.layout.list_item_program_1, parent)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Types 3 and 9001 both produce HeaderViewHolder, so the footer also takes this branch and
        // gets the date text and listeners. Header rows never pass their item to bind.
        if (holder is HeaderViewHolder) {
            val simpleDateFormat = SimpleDateFormat("EEE yyyy/MM/dd")
            try {
                holder.setText(R.id.date, currentDate)
                holder.setOnClickListener(R.id.button1
                ) {
                    val spm = String.format("Match_直播節目_%s", "日曆")
                    TrackerHelper.sendView(spm)
                    fragment.showCalendar()
                }
                // These pass -1 or 1 to fragment.checkCalendar for the previous and next buttons.
                holder.setOnClickListener(R.id.btn_prev
                ) { fragment.checkCalendar(-1) }
                holder.setOnClickListener(R.id.btn_next
                ) { fragment.checkCalendar(1) }
            } catch (e: Exception) {
            }
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // ViewType items report their own type, and every other item reports 1.
        return if (item is ViewType) item.type else 1
    }
}
