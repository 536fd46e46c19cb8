/*
 * A view holder built from a layout resource and parent whose bindData ignores the item.
 */
package com.obmemex.nowsports.base

import android.view.ViewGroup

import androidx.annotation.LayoutRes

class Test1(@LayoutRes resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {

    override fun bindData(item: Any?) {
    }
}
