/*
 * Progress indicator show and hide callbacks for a player.
 */
package com.obmemex.nowsports.fragment.player

interface PlayerListener {
    fun showProgressBar()

    fun hideProgressBar()
}
