/*
 * Shows a ViewType's string as a title after removing a fixed word from it.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.ViewType;

import euro.pccw.view.R;

public class TitleViewHolder extends BaseViewHolder {
    private static final String TAG = "TitleViewHolder";

    public TitleViewHolder(int res, ViewGroup parent) {
        super(res, parent);
    }

    @Override
    public void bind(Object object) {

        if (object instanceof ViewType) {
            ViewType viewType = (ViewType) object;
            // getString() must not return null, since replace is called on it, and replace drops
            // every occurrence, not just the first. Objects that are not a ViewType leave the text
            // untouched.
            String text = viewType.getString();
            text = text.replace("世界盃", "");
            setText(R.id.text1, text);
        }
    }
}
