/*
 * Fills a list row from the app-wide configuration rather than from the bound item. The noweWidget
 * section of Settings' appConfig supplies the banner and second image, the channel title text, and
 * the link opened on tap.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.util.ImageLoader
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.Tools
import euro.pccw.view.R
import timber.log.Timber

class NoweWidgetViewHolder(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(resource, parent) {
    private val imageView1: ImageView = itemView.findViewById(R.id.image1)
    private val imageView2: ImageView = itemView.findViewById(R.id.image2)
    private val description: TextView = itemView.findViewById(R.id.description)

    /**
     * The item is only logged. Each bind reads Settings again, so the row shows the configuration
     * as it stood at bind time.
     */
    override fun bindData(item: Any?) {
        Timber.d("-31, bind:%s", item)
        Settings.getInstance(context).appConfig.apply {
            val noweWidget = this.noweWidget
            ImageLoader.with(context)
                .load(noweWidget.banner)
                .into(imageView1)
            ImageLoader.with(context)
                .load(noweWidget.image2)
                .into(imageView2)
            description.text = noweWidget.channel_title
            // The listener captures this noweWidget, so a later change to the link takes effect
            // only after the row is bound again.
            itemView.setOnClickListener {
                Tools.startActivity(context, noweWidget.link)
            }
        }

    }
}
