/*
 * Gives a fluent wrapper around one Activity that caches view lookups by id and returns itself
 * from each setter so calls can chain. Setters skip ids that are not found, without error. Static
 * helpers cover color lookup, immersive system-UI flags and showing the splash ad dialog.
 */
package com.obmemex.nowsports.util;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.ui.widget.SplashAdDialog;

public class UI {
    /**
     * Keyed by view id and never cleared. A miss stores null, and get returns null, so the lookup
     * simply runs again on the next call.
     */
    private SparseArray<View> mViews;
    private Activity activity;

    public static int getColor(Context context, int colorId) {
        // A null context returns 0, which is fully transparent black.
        if (context == null) return 0;
        return ContextCompat.getColor(context, colorId);
    }

    public static UI from(Activity activity) {
        return new UI(activity);
    }

    public UI(Activity activity) {
        this.activity = activity;
        mViews = new SparseArray<>();
    }

    /**
     * The size is taken as sp, so it scales with the user's font setting.
     */
    public UI setSize(int viewId, int size){
        TextView tv = findViewById(viewId);
        if (tv != null){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }
    
    /**
     * The int is written as decimal text, for example 5 becomes "5"; it is not treated as a string
     * resource id.
     */
    public UI setText(int viewId, int text) {
        setText(viewId, String.valueOf(text));
        return this;
    }

    public UI setText(int viewId, CharSequence text) {
        TextView tv = this.findViewById(viewId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public UI setVisibility(int viewId, int visibility) {
        View view = this.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned. Cached views stay as they were first found.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.activity.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The sticky immersive flag lets a swipe reveal the bars only briefly. The layout flags keep
     * the content laid out as if the bars were hidden, so it does not resize.
     */
    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    public static void showSystemUi(Activity activity) {
        // Clears every flag set by hideSystemUi, so the bars come back and the layout returns to
        // normal.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
    }
    
    public static void showSplashAdDialog(FragmentActivity activity, AdItem adItem) {
        // A null activity does nothing.
        if (activity != null) {
            SplashAdDialog dialog = new SplashAdDialog(adItem);
            dialog.show(activity.getSupportFragmentManager());
        }
    }
}
