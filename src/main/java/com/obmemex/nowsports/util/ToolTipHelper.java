/*
 * Runs a two-step guided tooltip sequence on a dimming overlay layout. The constructor hides the
 * overlay, and show(View, View) puts the first fixed message on one anchor. A tap on the overlay
 * or on the tip calls dismiss(View), which hides it and 500 ms later shows the second message on
 * the other anchor through show(View, String). Taps there just hide the overlay. Both steps share
 * layout and tipView, and fadeColor darkens the overlay while it blocks taps for the length of the
 * fade.
 */
package com.obmemex.nowsports.util;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import euro.pccw.view.R;

public class ToolTipHelper {

    private static final String TAG = "ToolTipHelper";
    private ToolTipRelativeLayout layout;
    private ToolTipView tipView;

    /**
     * The root view must be a ToolTipRelativeLayout or the cast throws a ClassCastException. The
     * overlay stays hidden until a show call makes it visible.
     */
    public ToolTipHelper(View rootView) {
        layout = (ToolTipRelativeLayout) rootView;
        rootView.setVisibility(View.GONE);
    }

    public void show(final View anchorView, final View anchorView_next) {
        ToolTip toolTip = new ToolTip()
                .withText("你可以在「設定」\u3a02選「足球\n新聞」為預設首頁")
                .withTextColor(Color.WHITE)
                .withColor(ContextCompat.getColor(anchorView.getContext(), R.color.colorAccent))
                .withShadow()
                .withAnimationType(ToolTip.AnimationType.NONE);

        // Kept in a field because dismiss and the fade listener both act on the current tip.
        tipView = layout.showToolTipForView(toolTip, anchorView);
        layout.setVisibility(View.VISIBLE);
        // A tap anywhere on the overlay moves on to the second step, exactly as a tap on the tip
        // itself does.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(anchorView_next);
            }
        });
        tipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
            @Override
            public void onToolTipViewClicked(ToolTipView toolTipView) {
                dismiss(anchorView_next);
            }
        });

        // Must run after tipView is assigned, because the animation start listener disables clicks
        // on tipView.
        fadeColor();
    }

    /**
     * Removes the first tip and hides the overlay, then after 500 ms shows the second fixed
     * message at the next anchor. That show call makes the overlay visible again.
     */
    private void dismiss(final View anchorView_next) {
        tipView.remove();
        layout.setVisibility(View.GONE);
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(anchorView_next, "\u3a02選你喜愛球隊及球員\n追蹤他們最新近況");
            }
        }, 500);
    }

    public void show(View anchorView, String text) {
        ToolTip toolTip = new ToolTip()
                .withText(text)
                .withTextColor(Color.WHITE)
                .withColor(ContextCompat.getColor(anchorView.getContext(), R.color.colorAccent))
                .withShadow()
                .withAnimationType(ToolTip.AnimationType.NONE);
        // Removes any earlier tip so that only one tooltip is attached at a time.
        if (null != tipView) {
            tipView.remove();
        }

        // If attaching the tip throws, the error is logged and the method returns before
        // fadeColor, so no fade starts for a tip that was never shown.
        try {
        tipView = layout.showToolTipForView(toolTip, anchorView);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // In this second step a tap on the tip removes it and hides the overlay, which is the same
        // result as dismiss().
        tipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
            @Override
            public void onToolTipViewClicked(ToolTipView toolTipView) {
                toolTipView.remove();
                layout.setVisibility(View.GONE);
            }
        });

        } catch (Exception e) {
            Log.e(TAG, "-94 , show :", e);
            return;
        }
        fadeColor();
    }

    /**
     * Animates the layout's backgroundColor property with an ArgbEvaluator from 0, which is fully
     * transparent, to 0x80000000, which is black at half alpha, over 1000 ms. The overlay and the
     * tip are not clickable while the fade runs, so a tap during that time cannot dismiss early.
     */
    private void fadeColor() {
        ObjectAnimator animator = ObjectAnimator.ofObject(layout,

                "backgroundColor",
                new ArgbEvaluator(),
                // transparent -> half-transparent black
                0,
                Color.argb(0x80, 0x00, 0x00, 0x00));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layout.setClickable(false);
                tipView.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layout.setClickable(true);
                tipView.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Ends the second step when the overlay is tapped. The overlay stays gone until show is called
     * again.
     */
    private void dismiss() {
        tipView.remove();
        layout.setVisibility(View.GONE);
    }
}
