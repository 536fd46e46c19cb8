/*
 * Binds a VideoInfo to a row: its image URL is loaded into image1 through ImageLoader, its
 * description goes into text1 and its dateDiffString into text2. Items of any other type are
 * ignored, so a recycled view keeps the previous item's content.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.data.model.core.VideoInfo
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.R

class VideoViewHolder(resource: Int, parent: ViewGroup) : MultipleViewHolder(resource, parent) {
    private val imageView: ImageView = findViewById(R.id.image1)
    private val text1: TextView = findViewById(R.id.text1)
    private val text2: TextView = findViewById(R.id.text2)

    override fun bindData(item: Any?) {
        when (item) {
            is VideoInfo -> {
                ImageLoader.with(context)
                        .load(item.videoImageFile1Url)
                        .into(imageView)
                text1.text = item.videoDescChi
                text2.text = item.dateDiffString
            }
        }
    }
}
