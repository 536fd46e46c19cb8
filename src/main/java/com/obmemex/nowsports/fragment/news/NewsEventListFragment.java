/*
 * Shows an event news list that uses its own event ad items for the two in-list ad cells and for
 * the bottom banner.
 */
package com.obmemex.nowsports.fragment.news;

import com.obmemex.nowsports.adapter.NewsListAdapter;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.fragment.NewsListFragment;

public class NewsEventListFragment extends NewsListFragment {

    @Override
    public BaseAdapter getAdapter() {
        if (adapter == null) {
            adapter = new NewsListAdapter(true);
            adapter.addViewType(1, 31, AdItem.NEWS_EVENT_1ST_CELL);
            adapter.addViewType(3, 32, AdItem.NEWS_EVENT_2ND_CELL);
        }
        return adapter;
    }

    @Override
    public void loadBanner() {
        loadBottomAd(AdItem.NEWS_EVENT_BOTTOM, linearLayout);
    }
}
