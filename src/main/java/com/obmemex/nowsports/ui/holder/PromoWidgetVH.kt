/*
 * Shows a promotional Widget as a single image and makes the whole row open the widget's link
 * through Tools.startActivity. Items that are not a Widget leave the row unchanged.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.R
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.data.model.Widget
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.Tools

class PromoWidgetVH(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(
    resource,
    parent
) {
    private val imageView: ImageView by lazy { itemView.findViewById(R.id.image) }

    override fun bindData(item: Any?) {
        if (item is Widget) {
            ImageLoader.with(context)
                .load(item.image)
                .into(imageView)
            itemView.setOnClickListener {
                Tools.startActivity(context, item.link)
            }
        }
    }
}
