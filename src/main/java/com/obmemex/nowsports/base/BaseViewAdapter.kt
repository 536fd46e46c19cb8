/*
 * Base adapter that owns a mutable item list and forwards recycle, attach and detach callbacks to
 * each holder. lastUpdateTime is stamped whenever the list is cleared, and RecyclerViewAdapter
 * copies it into holders for their isExpired check. disposables is a single bag that holders add
 * their subscriptions to.
 */
package com.obmemex.nowsports.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewAdapter<T, K : SingleViewHolder<T>> : RecyclerView.Adapter<K>() {

    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    var context: Context? = null

    var lastUpdateTime: Long = System.currentTimeMillis()

    val disposables: CompositeDisposable = CompositeDisposable()

    val items: MutableList<T> = mutableListOf()

    override fun getItemCount(): Int = items.size

    fun clearItems() {
        lastUpdateTime = System.currentTimeMillis()
        items.clear()
    }

    override fun onViewRecycled(holder: K) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    override fun onViewDetachedFromWindow(holder: K) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    override fun onViewAttachedToWindow(holder: K) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttached()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }
}
