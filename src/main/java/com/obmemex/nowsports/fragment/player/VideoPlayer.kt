/*
 * Default player behaviour built on the Activity and Resources that the implementer supplies. UI
 * requests are forwarded to MediaPlayerActivity when the host is one and otherwise do nothing. The
 * fullscreen icon and the target orientation are chosen from the current configuration.
 */
package com.obmemex.nowsports.fragment.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import com.obmemex.nowsports.setRequestedOrientation
import com.obmemex.nowsports.ui.MediaPlayerActivity
import euro.pccw.view.R

interface VideoPlayer {

    fun getActivity(): Activity?

    fun getResources(): Resources

    /**
     * Null when the host is absent or is another Activity, which turns every forwarding method
     * here into a no-op.
     */
    val mediaActivity: MediaPlayerActivity?
        get() = getActivity() as? MediaPlayerActivity

    fun showPlayerList(visible: Boolean) {
        mediaActivity?.showPlayerList(visible)
    }

    fun showActionBar(visibility: Int) {
        mediaActivity?.showActionBar(visibility)
    }

    /**
     * In portrait it returns the enter-fullscreen icon. In landscape or any other orientation it
     * returns the exit icon.
     */
    fun getDrawable(): Int {
        return if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.drawable.ic_fullscreen_24
        } else {
            R.drawable.ic_fullscreen_exit_24
        }
    }

    fun showProgressBar() {
        mediaActivity?.showProgressBar()
    }

    fun hideProgressBar() {
        mediaActivity?.hideProgressBar()
    }

    /**
     * Toggles the orientation: portrait requests landscape, and every other orientation requests
     * portrait.
     */
    fun setFullscreen() {
        if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true)
        } else {
            getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true)
        }
    }
}
