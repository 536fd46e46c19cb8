/*
 * Turns vertical flings on a view into a callback with "onSwipeTop" or "onSwipeBottom". The touch
 * listener passes each event to a GestureDetector that uses GestureListener. Its onDown returns
 * true so the detector keeps following the gesture until it becomes a fling.
 */
package com.obmemex.nowsports.listener

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs
import timber.log.Timber

class OnSwipeTouchListener(context: Context, function: (String) -> Unit) : OnTouchListener {
  private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener(function))

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    return gestureDetector.onTouchEvent(event!!)
  }

  class GestureListener : SimpleOnGestureListener {

    val block: (String) -> Unit

    constructor(block: (String) -> Unit) {
      this.block = block
    }

    override fun onDown(e: MotionEvent): Boolean {
      return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      Timber.d("-28, onFling:%s", 111)
      try {
        // A missing start event counts as y = 0, so diffY then equals the end position.
        val diffY = e2.y - (e1?.y ?: 0f)
        // Both the travel distance and the vertical speed must exceed 100. A positive diffY means
        // the finger moved down the screen.
        if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
          if (diffY > 0) {
            Timber.d("-40, onFling:%s", "onSwipeBottom")
            block("onSwipeBottom")
          } else {
            Timber.d("-42, onFling:%s", "onSwipeTop")
            block("onSwipeTop")
          }
          return true
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
      }
      // Flings that are short, slow or horizontal return false and stay unhandled.
      return false
    }
  }

  companion object {
    private const val SWIPE_THRESHOLD = 100
    private const val SWIPE_VELOCITY_THRESHOLD = 100
  }
}
