/*
 * Shows a fixed no-data message. When bound to an Integer it also passes that value to ImageLoader
 * as the image to load into the icon.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.util.ImageLoader;

public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof Integer) {
            int value = (int)object;
            ImageView imgView = findViewById(R.id.icon);
            ImageLoader.with(getContext()).load(value)
                    .into(imgView);
        }

        setText(euro.pccw.view.R.id.text1, getMessage());
    }

    /**
     * Subclasses can override this to change the text shown for empty results.
     */
    public String getMessage() {
        return "未有相關資料";
    }
}
