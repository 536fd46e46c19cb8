/*
 * A horizontal bar built from AppMenu entries, one equal-width item each, skipping invalid
 * entries. Each item carries its AppMenu as its view tag. A tap reads that tag and selects by id,
 * which walks all items: the match gets a white title and an orange icon, the rest are greyed, and
 * the match is reported to the listener.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obmemex.nowsports.data.model.core.AppMenu;

import euro.pccw.view.R;

public class NavigationBar extends LinearLayout {
    private static final String TAG = "BottomNavigationBar";
    private OnTabChangeListener mListener;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    public void addItem(AppMenu menu) {

        if (menu.isInvalid()) {
            return;
        }
        // Inflated with no parent, then added with explicit layout params further down.
        View item = inflate(getContext(), R.layout.navigator_item, null);
        ImageView icon = item.findViewById(com.facebook.R.id.icon);

        // -1 is MATCH_PARENT. Icon URLs containing "@2x" get 28dp and those containing "@3x" get
        // 46dp, with "@2x" checked first. At density 3.0, 28dp gives 84.5, which truncates to 84
        // pixels.
        int width = -1;

        float density = getResources().getDisplayMetrics().density;
        if (menu.getIcon().contains("@2x")) {
            float dp = 28f;
            width = (int) (density * dp + 0.5f);
        } else if (menu.getIcon().contains("@3x")) {
            float dp = 46f;
            width = (int) (density * dp + 0.5f);
        }

        icon.getLayoutParams().width = width;

        Glide.with(getContext()).load(menu.getIcon()).into(icon);
        ((TextView) item.findViewById(com.facebook.R.id.title)).setText(menu.getTitle());
        // MATCH_PARENT in both directions with weight 1 gives every item the same share of the bar
        // width.
        LayoutParams layoutParams = new LayoutParams(-1, -1, 1);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMenu appMenu = (AppMenu) v.getTag();
                setSelectedTabId(appMenu.getId());
            }

        });
        // Every child needs this tag, since selection casts each child's tag to AppMenu.
        item.setTag(menu);
        addView(item, layoutParams);

    }

    public void setSelectedTabId(String id) {

        setSelectedTabId(id, mListener);


    }

    /**
     * id must not be null because equals is called on it. A null listener updates only the
     * colours. The listener runs once for each child whose id matches, before that child is
     * recoloured.
     */
    public void setSelectedTabId(String id, OnTabChangeListener listener) {

        for (int i = 0; i < getChildCount(); i++) {

            View navitem = getChildAt(i);
            ImageView icon = navitem.findViewById(com.facebook.R.id.icon);
            TextView title = navitem.findViewById(com.facebook.R.id.title);
            AppMenu menu = (AppMenu) navitem.getTag();
            Log.v(TAG, "-88 , setSelectedTabId :" + id + "==" + menu.getId());
            if (id.equals(menu.getId())) {
                if (listener != null) {
                    listener.onTabChanged(menu);
                }
                title.setTextColor(Color.WHITE);
                icon.setColorFilter(0xFFFF8000, PorterDuff.Mode.SRC_ATOP);
            } else {
                title.setTextColor(Color.GRAY);

                icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }

        }
    }

    public void xxx() {
        try {
            Class.forName("xxx");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Receives the AppMenu of the item that matched the selected id.
     */
    public interface OnTabChangeListener {
        void onTabChanged(AppMenu menu);
    }
}
