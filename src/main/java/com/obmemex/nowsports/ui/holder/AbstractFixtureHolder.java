/*
 * Base for fixture rows that fills a horizontal LinearLayout with status labels separated by thin
 * vertical divider views. Sizes are converted with Tools.getPX once per holder. A single tinted
 * clock drawable is created in the constructor and shared by every label that gets an icon.
 */
package com.obmemex.nowsports.ui.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.util.Tools;

import euro.pccw.view.R;

import java.util.List;

public abstract class AbstractFixtureHolder extends BaseViewHolder {
    private int width = Tools.getPX(1);
    private int height = Tools.getPX(13);
    public int padding = Tools.getPX(5);
    private int margin = Tools.getPX(10);
    private int color = getColor(R.color.black);
    public Drawable drawable;

    public AbstractFixtureHolder(int id, ViewGroup parent) {
        super(id, parent);

        drawable = getDrawable(R.drawable.ic_access_time_black_18dp);
        // SRC_ATOP recolours the icon's opaque pixels with the description colour and keeps its
        // shape.
        drawable.setColorFilter(getColor(R.color.news_description), PorterDuff.Mode.SRC_ATOP);
    }

    public void setStatus(LinearLayout linearLayout, List<String> status) {
        // Clearing first means repeated calls replace the labels instead of appending to them; an
        // empty list leaves the layout empty.
        linearLayout.removeAllViews();

        for (String text: status) {
            // Treats HH:MM-shaped text as a time: "19:45" matches, but "9:45" (length 4) does not.
            boolean isTimeMatch = text != null && text.length() == 5 && text.indexOf(":") == 2;

            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(getColor(R.color.black));

            if ("完場".equals(text) || isTimeMatch) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setCompoundDrawablePadding(padding);
            }

            // A divider goes before every label but the first, so three statuses give five
            // children: label, divider, label, divider, label.
            if (linearLayout.getChildCount() > 0) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(margin, 0, margin, 0);
                view.setLayoutParams(params);
                view.setBackgroundColor(color);
                linearLayout.addView(view);
            }
            linearLayout.addView(textView);
        }
    }
}
