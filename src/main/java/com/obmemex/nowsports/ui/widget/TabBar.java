package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of text tabs. Short tabs share the width equally; long tabs keep their own width and
 * the row scrolls sideways. Selecting a tab, by tap or by setSelectedTab, reports its title.
 */
public class TabBar extends HorizontalScrollView {
    private final LinearLayout tabLayout;
    private final List<TextView> tabViews = new ArrayList<>();
    private TabHost.OnTabChangeListener onTabChangeListener;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title) {
        addTab(title, false);
    }

    public void addTab(boolean longTab, String title) {
        addTab(title, longTab);
    }

    public void addTab(String title, boolean longTab) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        int padding = dp(longTab ? 16 : 4);
        tab.setPadding(padding, dp(10), padding, dp(10));
        tab.setBackgroundResource(R.drawable.selector_tabs_transparent);
        ColorStateList textColor = ContextCompat.getColorStateList(getContext(), R.color.selector_white_black);
        tab.setTextColor(textColor);

        // Short tabs split the row evenly; long ones are as wide as their text.
        LinearLayout.LayoutParams params = longTab
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

        final int position = tabViews.size();
        tab.setOnClickListener(v -> setSelectedTab(position));
        tabViews.add(tab);
        tabLayout.addView(tab, params);
    }

    public void setOnTabClickListener(TabHost.OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    /**
     * Marks the tab at position as selected and reports its title. A position outside the tabs
     * does nothing.
     */
    public void setSelectedTab(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        for (TextView tab : tabViews) {
            tab.setSelected(false);
        }
        TextView selected = tabViews.get(position);
        selected.setSelected(true);
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(selected.getText().toString());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
