/*
 * A full-width drop-down popup with one row per string in strList. show calls PopUtil.dark and
 * anchors the popup 50dp higher than the usual spot just below the anchor view. dismiss is
 * overridden to call PopUtil.light, so every path that closes the popup, taps outside included,
 * pairs with that call. Tapping a row stores its index, dismisses the popup and then runs the
 * listener set through setOnClickListener, which can read selectIndex.
 */
package com.obmemex.nowsports.ui.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.obmemex.nowsports.util.DensityUtil
import com.obmemex.nowsports.util.PopUtil

import euro.pccw.view.NowSports
import euro.pccw.view.R

class SelectCommonPop(
    val activity: Activity, private val strList: List<String>
) : PopupWindow() {

    private var mSelectIndex: Int = 0
    private var onItemClick: (() -> Unit)? = null

    val selectIndex: Int get() = mSelectIndex

    init {
        contentView =
            View.inflate(NowSports.getInstance(), R.layout.pop_select_common, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor("#00000000")
            )
        )
        setupList(contentView)
    }

    private fun setupList(contentView: View) {
        val mSelect = contentView.findViewById<LinearLayout>(R.id.ll_select)
        strList.onEachIndexed { i, s ->
            val itemView =
                activity.layoutInflater.inflate(R.layout.list_item_pop_select, null, false)
            val textView = itemView.findViewById<TextView>(R.id.text1)
            textView.text = s
            textView.setOnClickListener {
                // The index is stored before dismiss and before the callback, so the callback sees
                // the tapped row.
                mSelectIndex = i
                dismiss()
                onItemClick?.invoke()
            }
            // Only the last row gets the list-end background. With a single string, that row is
            // also the first.
            if (i == (strList.size - 1)) {
                itemView.setBackgroundResource(R.drawable.shape_spinner_list)
            }
            mSelect.addView(itemView)
        }
    }

    fun show(view: View) {
        PopUtil.dark(activity)
        this.showAsDropDown(
            view, 0, -DensityUtil.dip2px(activity, 50f)
        )
    }

    override fun dismiss() {
        super.dismiss()
        PopUtil.light(activity)
    }

    fun setOnClickListener(onItemClick: (() -> Unit)) {
        this.onItemClick = onItemClick
    }

}
