// Stand-in for the PixelAd SDK's ad view, which is not served. It is a plain, empty View (the root
// of layout pixel_ad); it loads and shows no ads.
package com.pixelad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdControl extends View {

    public AdControl(Context context) {
        super(context);
    }

    public AdControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
