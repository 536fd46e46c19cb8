/*
 * Binds a BarChart item to a title, two team names and two bars whose widths split the row in
 * proportion to the home and guest weights.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.BarChart;

import euro.pccw.view.R;

public class BarChartViewHolder extends BaseViewHolder {
    private static final String TAG = "TitleViewHolder";
    /**
     * Field initializers run after the superclass constructor, so these lookups see the view that
     * constructor set up.
     */
    private View home_bar = findViewById(R.id.home_bar);
    private View guest_bar = findViewById(R.id.guest_bar);

    public BarChartViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof BarChart) {
            BarChart item = (BarChart) object;

            setText(R.id.title, item.getTitle());

            setText(R.id.home_name, item.getHome());
            setText(R.id.guest_name, item.getGuest());

            setWeight(home_bar, item.getHomeWeight());
            setWeight(guest_bar, item.getGuestWeight());
        }
    }

    private void setWeight(View view, float weight) {
        // Zero width lets the weight decide the share: weights 3 and 1 give the bars three
        // quarters and one quarter of the free width. The height of 12 and the margins are raw
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 12, weight);
        params.setMargins(5, 5, 5, 5);
        view.setLayoutParams(params);
    }
}
