/*
 * View holder for an ad slot that looks up the AdControlView in its layout and, when bound to an
 * AdItem, passes it to that view to load, ignoring any other item type.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.base.MultipleViewHolder

import euro.pccw.view.R

import timber.log.Timber

class AdViewHolder(@LayoutRes resource:Int, parent: ViewGroup):MultipleViewHolder(resource, parent) {

    private val adControl:AdControlView = findViewById(R.id.adControl)
    // The ad is loaded only on the first bind
    private var first = true

    override fun bindData(item: Any?) {
        Timber.d("-15, AdControlView:%s", isExpired)
        // Because first is never reset, rebinding this recycled holder to a different AdItem keeps
        // showing the earlier ad.
        if (item is AdItem && first){
            adControl.load(item)
            first = false

            Timber.d("-237, AdControlView:%s",item)
        }
    }

}
