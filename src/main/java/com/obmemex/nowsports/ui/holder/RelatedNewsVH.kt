/*
 * Fills a related-news row from a SportsNews item: headline, a date line, a thumbnail, and a play
 * icon shown only for videos. The searchTagsKey set at construction decides whether the date line
 * also shows the sport type. The setTextColor helpers recolour any TextView in the row by id.
 */
package com.obmemex.nowsports.ui.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obmemex.nowsports.base.MultipleViewHolder
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.util.ImageLoader
import euro.pccw.view.NowSports
import euro.pccw.view.R

class RelatedNewsVH(
    resource: Int,
    parent: ViewGroup,
    val searchTagsKey: String
) : MultipleViewHolder(
    resource,
    parent
) {

    private val text1: TextView by lazy { itemView.findViewById(R.id.text1) }
    private val text2: TextView by lazy { itemView.findViewById(com.facebook.R.id.text2) }
    private val image1: ImageView by lazy { itemView.findViewById(R.id.image1) }
    private val playButton: ImageView by lazy { itemView.findViewById(R.id.playButton) }

    override fun bindData(item: Any?) {
        if (item is SportsNews) {
            text1.text = item.headlineChi
            // Only the exact key "allSportsSearchTags" adds the sport type before the date text. A
            // null sport_type leaves a leading space.
            if (TextUtils.equals("allSportsSearchTags", searchTagsKey)) {
                text2.text = "${item.sport_type ?: ""} ${item.dateDiffString}"
            } else {
                text2.text = item.dateDiffString
            }
            ImageLoader.with(context)
                .load(item.thumb)
                .into(image1)
            playButton.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        }
    }

    /**
     * Color.parseColor takes strings such as "#RRGGBB" and throws on text it cannot parse. If no
     * view is found, the safe call skips it.
     */
    fun setTextColor(resourceId: Int, color: String) {
        (findViewById(resourceId) as TextView?)?.setTextColor(Color.parseColor(color))
    }

    /**
     * Here id is a colour resource, looked up with ContextCompat against the NowSports instance.
     */
    fun setTextColor(resourceId: Int, id: Int) {
        (findViewById(resourceId) as TextView?)?.setTextColor(ContextCompat.getColor(NowSports.getInstance(), id))
    }
}
