/*
 * Feeds a RecyclerView with news items mixed with the extra rows that BaseAdapter merges in, and
 * maps each view type code to a holder and layout. Plain news items get their type from their
 * position, while ViewType rows carry their own code. Binding first runs BaseAdapter's click and
 * item-list setup. Empty holders then get the no-match icon, news items get the sport-type flag,
 * and cell-ad holders bind only while the adapter is not paused.
 */
package com.obmemex.nowsports.adapter;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.ViewType;
import com.obmemex.nowsports.data.model.core.SportsNews;
import com.obmemex.nowsports.ui.holder.CellAdViewHolder;
import com.obmemex.nowsports.ui.holder.EmptyViewHolder;
import com.obmemex.nowsports.ui.holder.FooterViewHolder;
import com.obmemex.nowsports.ui.holder.LiveWidgetViewHolder;
import com.obmemex.nowsports.ui.holder.NewsViewHolder;
import com.obmemex.nowsports.ui.holder.PromoWidgetViewHolder;
import com.obmemex.nowsports.ui.holder.SimpleViewHolder;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter<BaseViewHolder> {

    /**
     * Passed unchanged to every NewsViewHolder; the shorter constructors pass an empty string.
     */
    private final String searchTagsKey;
    /**
     * Copied onto each SportsNews at bind time, so a change shows only after the rows are bound
     * again.
     */
    private boolean showType;

    public NewsListAdapter() {
        this(false);
    }

    public NewsListAdapter(boolean loading) {
        this(loading, "");
    }

    /**
     * With loading set, ten SportsNews.newInstance() placeholders go through setList, which
     * notifies but has no extra rows to merge yet, since mItems is still empty here.
     */
    public NewsListAdapter(boolean loading, String searchTagsKey) {
        if (loading) {
            // placeholder items shown while the real list is loading
            List<Object> newsList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                newsList.add(SportsNews.newInstance());
            }
            setList(newsList);
        }
        this.searchTagsKey = searchTagsKey;
    }

    public void showSportType(boolean show) {
        this.showType = show;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 31 and 32 build the same holder and layout; codes 7 and 102 both use
        // EmptyViewHolder, with different layouts; any other code falls back to SimpleViewHolder.
        if (viewType == 7) {
            return new EmptyViewHolder(R.layout.list_item_empty, parent);
        } else if (viewType == 2) {
            return new NewsViewHolder(R.layout.simple_list_item_1, parent, searchTagsKey);
        } else if (viewType == 1) {
            return new NewsViewHolder(R.layout.simple_list_item_2, parent, searchTagsKey);
        } else if (viewType == 12) {
            return new LiveWidgetViewHolder(R.layout.widget_live630, parent, this);
        } else if (viewType == 11) {
            return new PromoWidgetViewHolder(R.layout.widget_promotion, parent, this);
        } else if (viewType == 31) {
            return new CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this);
        } else if (viewType == 32) {
            return new CellAdViewHolder(R.layout.widget_cell_ad_1, parent, this);
        } else if (viewType == 102) {
            return new EmptyViewHolder(R.layout.list_item_error, parent);
        } else if (viewType == 9001) {
            return new FooterViewHolder(R.layout.list_item_footer, parent);
        }
        return new SimpleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = getItem(position);
        // Tested on the holder, not the item, so empty and error rows always get the icon whatever
        // item sits at that position.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(getMatchIcon());
        } else if (item instanceof SportsNews) {
            SportsNews news = (SportsNews) item;
            // Writes the flag into the shared model object before binding.
            news.setShowType(showType);
            holder.bind(news);
        } else if (holder instanceof CellAdViewHolder) {
            // mPaused starts true in BaseAdapter, so ad cells stay unbound until onVisible clears
            // it and rebinds every row.
            if (!mPaused) {
                holder.bind(item);
            }
        } else {
            holder.bind(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof ViewType) {
            return ((ViewType) item).getType();
        }

        // the first news item uses the large layout
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    public int getMatchIcon() {
        return R.drawable.icon_nomatch_01;
    }
}
