/*
 * Shows a String item in text1 as the string, " = " and the current Date; any other item leaves
 * the view untouched.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import android.widget.TextView
import com.obmemex.nowsports.base.MultipleViewHolder
import euro.pccw.view.R
import java.util.Date

class TestViewHolder(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
    /**
     * Nullable so that a layout without text1 is simply skipped.
     */
    private val text1: TextView? = itemView.findViewById(R.id.text1)

    override fun bindData(item: Any?) {
        when (item) {
            is String -> {
                text1?.text = item + " = " + Date().toString()
            }
        }
    }
}
