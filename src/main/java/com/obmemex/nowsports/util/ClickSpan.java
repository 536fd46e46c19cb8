/*
 * A clickable text span that forwards taps to a no-argument listener and draws its text in the
 * paint's link color without an underline.
 */
package com.obmemex.nowsports.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 自定义点击条目的内容
 */
public class ClickSpan extends ClickableSpan {

    public interface OnClickListener {
        void onClick();
    }

    private OnClickListener mListener;

    public ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, taps do nothing.
        if (mListener != null) {
            mListener.onClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor); // 设置颜色
        ds.setUnderlineText(false); // 去除下划线
    }
}
