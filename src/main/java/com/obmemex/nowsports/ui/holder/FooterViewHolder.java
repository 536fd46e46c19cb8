/*
 * Inflates the given layout and binds nothing, so its content never depends on the bound object.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;

public class FooterViewHolder extends BaseViewHolder {

    public FooterViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(Object object) {
    }
}
