/*
 * Base holder with view and resource helpers. recyclerViewAdapter is set only when a
 * RecyclerViewAdapter binds the holder. Otherwise it stays null, and add and clear do nothing. add
 * puts subscriptions into that adapter's shared bag, so clear disposes those of every holder, not
 * just this one.
 */
package com.obmemex.nowsports.base

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable

abstract class SingleViewHolder<T> : RecyclerView.ViewHolder {

    var adapterTime: Long = 0
    var holderTime: Long = 0

    var recyclerViewAdapter: RecyclerViewAdapter? = null
    var holderTitle: String = ""

    constructor(resource: Int, parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(resource, parent, false))

    constructor(itemView: View) : super(itemView)

    abstract fun bindData(item: T)

    /**
     * Reading this has a side effect. With adapterTime 1000 and holderTime 0 it returns true and
     * sets holderTime to the current time, so later reads give false until the adapter stamps a
     * newer time.
     */
    val isExpired: Boolean
        get() = (adapterTime > holderTime).also {
            if (it) holderTime = System.currentTimeMillis()
        }

    open fun onViewAttached() = Unit

    open fun onViewDetached() = Unit

    open fun onViewRecycled() = Unit

    val context: Context get() = itemView.context

    fun getResource(): Resources = context.resources

    fun <K : View> findViewById(@IdRes resId: Int): K = itemView.findViewById(resId)

    fun add(disposable: Disposable) {
        recyclerViewAdapter?.disposables?.add(disposable)
    }

    fun clear() {
        recyclerViewAdapter?.disposables?.clear()
    }

    /**
     * Returns null instead of throwing if the resource lookup fails.
     */
    fun getString(@StringRes id: Int): String? = try {
        context.resources.getString(id)
    } catch (e: Exception) {
        null
    }

    fun setOnClickListener(block: (View) -> Unit) = itemView.setOnClickListener(block)
}
