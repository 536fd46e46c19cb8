/*
 * A SingleViewHolder for String items; binding a string leaves the view unchanged.
 */
package com.obmemex.nowsports.base

import android.view.ViewGroup

import androidx.annotation.LayoutRes

class Test2(@LayoutRes resource: Int, parent: ViewGroup) : SingleViewHolder<String>(resource, parent) {

    override fun bindData(item: String) {
    }

}
