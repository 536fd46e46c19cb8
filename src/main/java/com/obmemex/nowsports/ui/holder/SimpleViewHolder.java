/*
 * Binds a ViewType whose payload is a String into the single title line of the simple title
 * layout.
 */
package com.obmemex.nowsports.ui.holder;

import android.util.Log;
import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.ViewType;

import euro.pccw.view.R;

public class SimpleViewHolder extends BaseViewHolder {
    private static final String TAG = "SimpleViewHolder";

    public SimpleViewHolder(ViewGroup parent) {
        super(R.layout.item_list_simple_title, parent);
    }

    @Override
    public void bind(Object object) {
        ViewType viewType = (ViewType) object;
        Log.e(TAG, "-66 , onBindViewHolder :" + viewType);
        // The cast needs getObject() to hold a String; any other type throws ClassCastException.
        setText(R.id.text1, (String) viewType.getObject());
    }
}
