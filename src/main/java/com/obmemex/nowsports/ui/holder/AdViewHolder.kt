/*
 * Binds an AdItem to the row's AdControlView and loads the ad at most once for each holder
 * instance.
 */
package com.obmemex.nowsports.ui.holder

import android.view.ViewGroup
import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.MultipleViewHolder
import euro.pccw.view.R
import timber.log.Timber

class AdViewHolder(
    resource: Int,
    parent: ViewGroup
) : MultipleViewHolder(resource, parent) {
    private val adControl: AdControlView = findViewById(R.id.adControl)
    /**
     * After the first AdItem is loaded, later binds of this recycled holder are ignored, even when
     * a different AdItem arrives.
     */
    private var first = true;

    override fun bindData(item: Any?) {
        Timber.d("-15, AdControlView:%s", isExpired)
        if (item is AdItem && first) {
            adControl.load(item)
            Timber.d("-237, AdControlView:%s", item)
            first = false
        }
    }
}
