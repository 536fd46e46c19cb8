/*
 * Shows a local image ad in a list row. It unwraps a ViewType's object, and when that is a
 * LocalAd1 flagged as shown, it loads the image with Glide and makes the row open the redirect
 * URL.
 */
package com.obmemex.nowsports.ui.holder

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.LocalAd1
import com.obmemex.nowsports.data.model.ViewType
import com.obmemex.nowsports.util.Tools
import euro.pccw.view.R

class ImageAdViewHolder(
    resource: Int,
    parent: ViewGroup
) : BaseViewHolder(resource, parent) {

    private val ivAd: ImageView = findViewById(R.id.iv_ad)

    override fun bind(item: Any?) {
        if (item is ViewType) {
            val adItem = item.`object`
            if (adItem is LocalAd1) {
                // TextUtils.equals compares the strings without failing on null, so any value
                // other than exactly "true", including null, takes the hiding branch.
                if (TextUtils.equals(adItem.isShow, "true")) {
                    Glide.with(context)
                        .load(adItem.appImageURL)
                        .into(ivAd)
                    itemView.setOnClickListener {
                        Tools.startActivity(context, adItem.redirectURL)
                    }
                } else {
                    // Clearing the Glide request and the click listener matters because holders
                    // are recycled; otherwise the previous ad's image and link would stay on this
                    // row.
                    Glide.with(context).clear(ivAd)
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

}
