/*
 * Fills one program row with its time, type, title and channel. It shows the description only when
 * the program has one. It also decides whether the live button is shown and clickable by checking
 * the program against the live-program entries in the app config.
 */
package com.obmemex.nowsports.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.obmemex.nowsports.base.BaseViewHolder
import com.obmemex.nowsports.data.model.Program
import com.obmemex.nowsports.ui.WatchAuthenticationActivity
import com.obmemex.nowsports.util.Settings
import euro.pccw.view.NowSports
import euro.pccw.view.R

class MyViewHolder(resource: Int, parent: ViewGroup) :
    BaseViewHolder(resource, parent) {

    override fun bind(obj: Any) {
        (obj as? Program)?.apply {
            setText(R.id.datetime, this.time)
            setText(R.id.type, this.type)
            setText(R.id.title, this.title)
            // The live-program list is read from the app config on every bind, so a config change
            // is picked up the next time a row is rebound.
            val liveProgramMap = Settings.getInstance(NowSports.getAppContext()).appConfig.live_program
            // The first live program matching this item's type or name and sub-genre decides the live button
            for ((_, type, _, url, _, enable_btn, sub_genre_id) in liveProgramMap) {
                // Because && binds tighter than ||, an entry is skipped when neither this.type nor
                // name_zh equals its type, or when its sub-genre list lacks this program's
                // sub_genre_id. For example, a matching type with a non-matching sub-genre is
                // still skipped.
                if (!TextUtils.equals(this.type, type) && !TextUtils.equals(this.name_zh, type)
                    || !sub_genre_id.contains(this.sub_genre_id)
                ) {
                    // A skipped entry hides the button, so if no entry matches, the last iteration
                    // leaves it gone.
                    setVisibility(R.id.live_btn, View.GONE)
                    continue
                }
                if (enable_btn) {
                    setVisibility(R.id.live_btn, View.VISIBLE)
                    this@MyViewHolder.setOnClickListener(R.id.live_btn, View.OnClickListener {
                        WatchAuthenticationActivity.start(
                            context,
                            "",
                            false,
                        )
                    })
                } else {
                    setVisibility(R.id.live_btn, View.GONE)
                }
                break
            }
            // A null description collapses its view, so rows without one take no space for it.
            if (this.description != null) {
                setText(R.id.description, this.description)
                setVisibility(R.id.description, View.VISIBLE)
            } else {
                setVisibility(R.id.description, View.GONE)
            }
            setText(R.id.channel, this.channel)
        }
    }
}
