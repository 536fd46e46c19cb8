/*
 * A NestedScrollView that claims upward drags while its scroll position is below a set limit. The
 * start Y of each gesture is recorded on ACTION_DOWN in both dispatchTouchEvent and
 * onInterceptTouchEvent. Once a move goes up by at least the touch slop, dispatch sends it
 * straight to this view's onTouchEvent if needScrollParent() is true; otherwise interception
 * declines it so children receive it.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import timber.log.Timber;

public class CustomScrollView extends NestedScrollView {

    private float mDownY;
    private float mSlop;
    /**
     * Scroll offset in pixels below which upward drags are taken by this view. It stays 0 until
     * setMaxSlideDis is called, and at 0 the check fails for any scroll position of 0 or more.
     */
    private float maxSlideDis;

    public CustomScrollView(@NonNull Context context) {
        super(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        mSlop = config.getScaledTouchSlop();
    }

    public void setMaxSlideDis(float dis) {
        this.maxSlideDis = dis;
    }

    public boolean needScrollParent() {
        Timber.d("CustomScrollView maxSlideDis = " + maxSlideDis + " getScrollY =" + getScrollY());
        if (getScrollY() < maxSlideDis)
        {
            return true;
        }
        return false;
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Timber.d("CustomScrollView dispatchTouchEvent ACTION  " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the reference point from shifting as content
                // scrolls. Example: down at 800 and move to 780 with a slop of 16 gives -20, an
                // upward drag past the slop.
                float deltaY = event.getRawY() - mDownY;
                if (deltaY < 0 && Math.abs(deltaY) >= mSlop) {
                    if (needScrollParent())
                    {
                        // Handling the event here and returning true skips
                        // super.dispatchTouchEvent, so child views never see this move.
                        onTouchEvent(event);
                        Timber.d("dispatchTouchEvent 需要拦截");
                        return true;
                    } else {
                        Timber.d("dispatchTouchEvent 不需要拦截");
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Timber.d("CustomScrollView onInterceptTouchEvent " + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mDownY;
                // Returning false leaves upward drags past the slop to the children. Other moves
                // go through NestedScrollView's own intercept logic.
                if (deltaY < 0 && Math.abs(deltaY) >= mSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
