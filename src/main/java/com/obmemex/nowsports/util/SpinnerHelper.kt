/*
 * Fills a Spinner from value and title pairs added in order, then reports user picks to a listener
 * as the value and title at the chosen position. A selection that matches the last reported
 * position is ignored. setSelectedItem resets that position so the selection it triggers is
 * reported.
 */
package com.obmemex.nowsports.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import euro.pccw.view.R

import timber.log.Timber

class SpinnerHelper(private val spinner: Spinner) {

    /**
     * values and titles stay parallel because addItem appends to both, so one index names the same
     * entry in each.
     */
    private val values = mutableListOf<String>()
    private val titles = mutableListOf<String>()
    /**
     * Starts at 0, so the spinner's initial selection of the first item is not reported.
     */
    private var currentPosition = 0
    private var listener: OnItemSelectedListener? = null

    fun addItem(value: String, title: String): SpinnerHelper {
        this.values.add(value)
        this.titles.add(title)
        return this
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        // The adapter copies titles at this point, so items added afterwards do not appear.
        spinner.adapter = ArrayAdapter(
            spinner.context,
            R.layout.item_spinner, this.titles.toTypedArray()
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (currentPosition != position) {
                    Timber.d("-42, onItemSelected:%s==%s", values[position], titles[position])
                    listener.onItemSelected(values[position], titles[position])
                    currentPosition = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    fun setSelectedItem(position: Int) {
        // -1 matches no position, so the selection that follows is reported even if it equals the
        // current one.
        currentPosition = -1
        spinner.setSelection(position)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(value: String, title: String)
    }
}
