/*
 * Holds an empty-state row whose inflated layout stays static, because bind ignores whatever item
 * it receives.
 */
package com.obmemex.nowsports.ui;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;

public class NoDataViewHolder extends BaseViewHolder
{

    public NoDataViewHolder(int layout, ViewGroup parent)
    {
        super(layout, parent);
    }

    @Override
    public void bind(Object t)
    {

    }
}
