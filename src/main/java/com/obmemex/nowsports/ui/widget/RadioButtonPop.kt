/*
 * A focusable popup with a title, a cancel label and up to four radio buttons filled from strList.
 * Its width is the screen width less 50dp. Picking an option records that option's index and
 * dismisses the popup. Cancel and outside touches dismiss it without touching selectIndex, which
 * keeps its earlier value and starts at 0.
 */
package com.obmemex.nowsports.ui.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import com.obmemex.nowsports.util.DensityUtil

import euro.pccw.view.NowSports
import euro.pccw.view.R

class RadioButtonPop(
    val activity: Activity,
    private val titleStr: String,
    private val selectStr: String,
    private val strList: Array<String>
) : PopupWindow() {

    private var mSelectIndex: Int = 0
    val selectIndex: Int get() = mSelectIndex

    init {
        contentView = View.inflate(NowSports.getInstance(), R.layout.pop_radio_button_container, null)
        width =
            DensityUtil.getScreenSize(NowSports.getAppContext()).widthPixels - DensityUtil
                .dip2px(NowSports.getAppContext(), 50f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor("#00000000")
            )
        )
        setupRadioGroup(contentView)
    }

    private fun setupRadioGroup(contentView: View) {
        // With an empty list, the inflated row layout, including its title and cancel label, is
        // never added to the container.
        if (strList.isEmpty()) {
            return
        }
        val container = contentView.findViewById<LinearLayout>(R.id.llContainer)
        val view = activity.layoutInflater.inflate(R.layout.pop_radio_button, null, false)
        val rd1 = view.findViewById<RadioButton>(R.id.radioButton1)
        val rd2 = view.findViewById<RadioButton>(R.id.radioButton2)
        val rd3 = view.findViewById<RadioButton>(R.id.radioButton3)
        val rd4 = view.findViewById<RadioButton>(R.id.radioButton4)
        val rds = arrayListOf(
            rd1, rd2, rd3, rd4
        )
        for ((i, radioButton) in rds.withIndex()) {
            // Strings and buttons are paired in order, and only the first four strings get a
            // button. For example, with three strings, buttons 1 to 3 show them, and button 4
            // keeps its layout visibility and has no listener.
            if (strList.size > i) {
                radioButton.text = strList[i]
                radioButton.visibility = View.VISIBLE
                // Every button whose text equals selectStr starts checked.
                if (TextUtils.equals(selectStr, strList[i])) {
                    radioButton.isChecked = true
                }
                radioButton.setOnClickListener {
                    // i is the option's position in strList, because buttons and strings share the
                    // same index.
                    mSelectIndex = i
                    dismiss()
                }
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = titleStr
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        container.addView(view)
    }

}
