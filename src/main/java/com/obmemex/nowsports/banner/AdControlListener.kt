/*
 * Callback that receives the layout value reported by an ad view after its banner re-lays out.
 */
package com.obmemex.nowsports.banner

interface AdControlListener {
    fun onLayoutChange(height: Int)
}
