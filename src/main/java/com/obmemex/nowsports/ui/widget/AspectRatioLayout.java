/*
 * A FrameLayout whose height follows its width times a ratio read from XML. The ratio must be
 * non-zero at inflation. setAspectRatio can change it later, and measuring applies it only while
 * the view is VISIBLE.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import euro.pccw.view.R;

public class AspectRatioLayout extends FrameLayout {

    private static final String TAG = "AspectRatioLayout";

    private float mAspectRatio = 0f;

    public AspectRatioLayout(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout, defStyleAttr, 0);
        // Index 0 is the first attribute of the AspectRatioLayout styleable. A missing or zero
        // value throws, so every XML use must set that attribute.
        mAspectRatio = a.getFloat(0, 0f);

        if (mAspectRatio == 0f) {
            throw new IllegalArgumentException("You must specify an aspect ratio when using the AspectRatioView.");
        }
        a.recycle();
    }

    /**
     * Takes effect at the next measure pass; a value of 0 falls back to the parent's own specs.
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public float getAspecRatio() {
        return mAspectRatio;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (mAspectRatio != 0f&&getVisibility()== View.VISIBLE) {
            // Example: width 1080 with ratio 0.5625 gives 607.5, which is truncated to 607. Both
            // sides are then forced to EXACTLY.
            int height = (int) (widthSize * mAspectRatio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
        } else {
            // Invisible or gone layouts, or a zero ratio, are measured with the parent's specs
            // unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
