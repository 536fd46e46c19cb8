/*
 * Renders a Widget item as an image row, and tapping the row opens MediaPlayerActivity.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.data.model.Widget
import com.obmemex.nowsports.ui.MediaPlayerActivity
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R

class LiveWidgetVH(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(resource, parent) {
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)

    /**
     * When the item is not a Widget, nothing is reset, so the row keeps whatever image and
     * listener it had before.
     */
    override fun bindData(item: Any?) {
        if (item is Widget) {
            ImageLoader.with(context)
                .load(item.image)
                .into(imageView)
            // Only the context is passed, so none of the Widget's data reaches the player.
            itemView.setOnClickListener {
                MediaPlayerActivity.start(context)
            }
        }
    }
}
