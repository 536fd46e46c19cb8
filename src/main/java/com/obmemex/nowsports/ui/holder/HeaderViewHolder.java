/*
 * Row showing a fixed header layout; bind ignores its data, so nothing changes per item.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder {
    public HeaderViewHolder(int layout, ViewGroup parent) {
        super(layout, parent);
    }

    @Override
    public void bind(Object data) {
    }
}
