/*
 * Binds each item unchanged to a holder of one type, with no pair unwrapping or timestamps.
 */
package com.obmemex.nowsports.base

abstract class SingleViewAdapter<T> : BaseViewAdapter<T, SingleViewHolder<T>>() {

    override fun onBindViewHolder(holder: SingleViewHolder<T>, position: Int) {
        holder.bindData(items[position])
    }
}
