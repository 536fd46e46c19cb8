/*
 * A FrameLayout that inflates the custom_drm_player layout into itself when constructed.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import euro.pccw.view.R;

public class CustomDrmPlayer extends FrameLayout {

    public CustomDrmPlayer(Context context) {
        this(context, null);
    }

    public CustomDrmPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDrmPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so the layout is inflated once whether the view is built
        // in code or from XML.
        inflate(getContext(), R.layout.custom_drm_player, this);
    }
}
