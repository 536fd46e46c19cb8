/*
 * A dialog fragment that shows one AdItem in an AdControlView, pinned to the top of the screen. It
 * spans the full screen width and is 200dp shorter than the screen height. The window has no dim
 * and is not touch-modal, so touches outside it go to the views behind. Touching outside does not
 * cancel it, while Back does. Both onCancel and dismiss set SplashAd.ad_showing to false, so
 * either way of closing clears the flag.
 */
package com.obmemex.nowsports.ui.widget

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.obmemex.nowsports.banner.AdControlView
import com.obmemex.nowsports.banner.AdItem
import com.obmemex.nowsports.banner.SplashAd
import com.obmemex.nowsports.util.DensityUtil

import euro.pccw.view.NowSports
import euro.pccw.view.R

class SplashAdDialog() : DialogFragment() {

    // Kept in the arguments, so the fragment manager can rebuild the dialog after a rotation or a
    // process restore.
    constructor(adItem: AdItem) : this() {
        arguments = Bundle().apply { putSerializable("adItem", adItem) }
    }

    /**
     * This is read again on every access. requireArguments throws if the no-argument constructor
     * was used and no arguments were ever set.
     */
    private val adItem get() = requireArguments().getSerializable("adItem") as AdItem

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_splash_ad, container)
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
            val window = it.window
            window?.let { window ->
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                // For example, a 2000px-tall screen where dip2px turns 200dp into 600px gives a
                // dialog height of 1400px.
                lp.height =
                    DensityUtil.getScreenSize(NowSports.getAppContext()).heightPixels - DensityUtil
                        .dip2px(NowSports.getAppContext(), 200f)
                lp.width = DensityUtil.getScreenSize(NowSports.getAppContext()).widthPixels
                window.attributes = lp
                window.setGravity(Gravity.TOP)
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            NowSports.getAppContext(), R.color.transparent
                        )
                    )
                )
                // Passing the same value as flags and mask turns on only FLAG_NOT_TOUCH_MODAL and
                // leaves the other window flags as they were.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        val adControlView = view.findViewById<AdControlView>(R.id.adControl)
        adControlView.load(adItem)
        return view
    }

    fun show(manager: FragmentManager) {
        // The tag is the current time in milliseconds, so each call shows the dialog under a fresh
        // tag.
        super.show(manager, "${System.currentTimeMillis()}")
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back cancels the dialog without calling dismiss.
        super.onCancel(dialog)
        SplashAd.ad_showing = false
    }

    override fun dismiss() {
        // If super.dismiss throws, the exception is dropped and ad_showing keeps its value,
        // because the assignment only runs after the call returns.
        try {
            super.dismiss()
            SplashAd.ad_showing = false
        } catch (e: Exception) {
        }
    }
}
