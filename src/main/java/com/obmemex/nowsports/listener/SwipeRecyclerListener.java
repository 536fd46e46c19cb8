/*
 * Measures vertical travel from where a gesture started, and while it stays under 100 pixels the
 * RecyclerView's parent is kept from intercepting; onInterceptTouchEvent always returns false, so
 * no event is consumed here.
 */
package com.obmemex.nowsports.listener;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerListener implements RecyclerView.OnItemTouchListener {


    float touchStartY = 0;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY =  e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY  =e.getY();
               // Past 100 pixels the lock is lifted and the parent may take the gesture over.
               boolean lockSwipe =  Math.abs(touchStartY-moveY)<100;
                rv.getParent().requestDisallowInterceptTouchEvent(lockSwipe);
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do nothing
    }
}
