/*
 * Asks for the next page of a list when the last items come within a threshold of the screen. It
 * uses the item count to tell when the previous page has arrived, and refresh resets it for a new
 * first page.
 */
package com.obmemex.nowsports.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessRecyclerOnScrollListener";

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // While loading, it waits until the item count grows past the count seen at the last
        // request; if a page adds no items, no further load fires until refresh.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: with 20 items, 8 on screen and a threshold of 5, the next page is requested
        // once the first visible position reaches 7, since 20 - 8 = 12 <= 7 + 5.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page = current_page + 1;
            onLoadMore(current_page);

            previousTotal = totalItemCount;
            loading = true;
        }
    }

    public void refresh() {
        current_page = 1;
        loading = true;
        previousTotal = 0;
    }

    public abstract void onLoadMore(int current_page);
}
