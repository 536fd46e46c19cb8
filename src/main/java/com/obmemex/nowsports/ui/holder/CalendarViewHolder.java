/*
 * Inflates the given layout and leaves it unchanged on bind, because bind ignores its argument.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;

public class CalendarViewHolder extends BaseViewHolder {

    public CalendarViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(Object object) {
    }
}
