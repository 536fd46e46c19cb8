/*
 * A grid of text-only radio buttons used as tabs, six per row, with one checked at a time. Tabs
 * are appended in order, and each button's click handler holds its own index. setSelectedTab
 * unchecks every button, checks the chosen one, reports its title to the listener and then records
 * the index. addTab and clearAllTabs keep the button list and the view children in step.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public class GridTabBar extends GridLayout {
    /**
     * Column count of the grid; with 8 tabs the first row holds six and the next row two.
     */
    private static final int TABS_PER_ROW = 6;
    private List<RadioButton> tabButtons = new ArrayList<>();
    private TabHost.OnTabChangeListener onTabChangeListener;

    /**
     * -1 means nothing is selected, both before the first tab is added and after clearAllTabs.
     */
    private int selectedPosition = -1;

    public GridTabBar(Context context) {
        super(context);
        init();
    }

    public GridTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setColumnCount(TABS_PER_ROW);
        setRowOrderPreserved(true);

    }

    public void addTab(String title) {
        RadioButton radioButton = createRadioButton(title, tabButtons.size());
        tabButtons.add(radioButton);
        addView(radioButton);
        // The first tab added is selected at once. That calls the listener only if it was set
        // beforehand, so a listener set later misses this first selection.
        if (tabButtons.size() == 1) {
            setSelectedTab(0);
        }
        requestLayout();
    }

    public void addTabs(List<String> titles) {

        for (String title : titles) {
            addTab(title);
        }
    }

    private RadioButton createRadioButton(String title, int position) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setText(title);
        radioButton.setId(View.generateViewId());
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(null);
        LayoutParams params = new GridLayout.LayoutParams();
        // A width of 0 with a column weight of 1 splits the row width evenly among the six
        // columns.
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.setGravity(Gravity.FILL_HORIZONTAL);
        radioButton.setLayoutParams(params);
        radioButton.setText(title);
         ColorStateList list =  ContextCompat.getColorStateList(getContext(), R.color.selector_white_black);
        radioButton.setBackgroundResource(R.drawable.selector_tabs_transparent);
        radioButton.setTextColor(list);

        // position is fixed when the button is created, so it stays correct only while tabs are
        // appended in order and cleared all together.
        radioButton.setOnClickListener(v -> {

            setSelectedTab(position);
        });
        return radioButton;
    }

    public void setSelectedTab(int position) {
        // Out-of-range positions are ignored, while selecting the current tab again still fires
        // the listener.
        if (position >= 0 && position < tabButtons.size()) {
            // Deselect all tabs
            for (RadioButton radioButton : tabButtons) {
                radioButton.setChecked(false);
            }
            // Select the tab at the given position
            RadioButton selectedRadioButton = tabButtons.get(position);
            selectedRadioButton.setChecked(true);
            if (onTabChangeListener != null) {
                onTabChangeListener.onTabChanged(selectedRadioButton.getText().toString());
            }
            // Stored after the listener runs, so getSelectedTab() called inside the listener still
            // returns the previous index.
            selectedPosition = position;
        }
    }

    public void setOnTabClickListener(TabHost.OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public int getSelectedTab() {
        return selectedPosition;
    }

    /**
     * Returns null for any position outside 0 to getTabCount() - 1.
     */
    public RadioButton getTabAt(int position) {
        if (position >= 0 && position < tabButtons.size()) {
            return tabButtons.get(position);
        }
        return null;
    }

    public int getTabCount() {
        return tabButtons.size();
    }

    public void clearAllTabs() {
        // Both the views and the list are cleared, so new tabs start again at index 0 and the next
        // addTab selects that tab.
        removeAllViews();
        tabButtons.clear();
        selectedPosition = -1;
    }
}
