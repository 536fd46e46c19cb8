/*
 * Base class for RecyclerView holders. Each one inflates its own item layout by resource id into
 * the parent without attaching it, and subclasses fill the view in bindData.
 */
package com.obmemex.nowsports.mvvm

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class KTViewHolder(resource: Int, parent: ViewGroup) :
  RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false)) {
  val context: Context
    get() = itemView.context

  abstract fun bindData(item: Any?)
  fun getResource(): Resources = context.resources
  /**
   * Returns null instead of throwing when the id has no string resource.
   */
  fun getString(id: Int): String? = try {
    context.resources.getString(id)
  } catch (ex: Exception) {
    null
  }

  fun setOnClickListener(block: (View) -> Unit) {
    itemView.setOnClickListener { block(it) }
  }
}
