package com.obmemex.nowsports.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    /**
     * dp to px, rounded: 50dp at density 2.75 gives 138 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The display size of the context, in px (widthPixels, heightPixels).
     */
    public static DisplayMetrics getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
