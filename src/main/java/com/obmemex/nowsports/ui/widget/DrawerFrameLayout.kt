/*
 * A FrameLayout that logs through Timber once when it is created and again for every touch event
 * it receives, then hands each event to the normal FrameLayout handling unchanged.
 */
package com.obmemex.nowsports.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import timber.log.Timber

class DrawerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        Timber.d("-14, :%s", 111)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Timber.d("-15, setOnTouchListener:%s", event)
        return super.onTouchEvent(event)
    }
}
