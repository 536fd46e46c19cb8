/*
 * Base RecyclerView adapter that keeps the displayed rows in mObjects and extra typed rows in
 * mItems, which setList merges into each new list. Items that are ViewType objects report their
 * own view type code, and other items default to 1. Each bind attaches the shared click listener
 * and hands the holder the current row list. onVisible and onPause flip a pause flag that holders
 * read and rebind every row, while mTime records the last setList so holders can compare it with
 * their own stamp.
 */
package com.obmemex.nowsports.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmemex.nowsports.data.model.ViewType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final String TAG = "BaseAdapter";

    public OnClickListener<Object> mListener;
    private final Object mLock = new Object();

    public List<Object> mObjects = new ArrayList<>();
    /**
     * Extra rows registered through addViewType; they stay here across setList calls and are
     * merged again each time, until clear empties them.
     */
    public List<ViewType> mItems = new ArrayList<>();
    public boolean mNotifyOnChange = true;
    /**
     * Starts true, so holders see a paused adapter until onVisible is called.
     */
    public boolean mPaused = true;
    public long mTime = System.currentTimeMillis();

    protected RecyclerView mRecyclerView;

    public void setOnClickListener(OnClickListener<Object> listener) {
        this.mListener = listener;
    }

    public void addViewType(int viewType) {
        addViewType(0, viewType, null);
    }

    public void addViewType(int position, int viewType) {
        addViewType(position, viewType, null);
    }

    public void addViewType(int viewType, Object data) {
        addViewType(0, viewType, data);
    }

    /**
     * Registering does not change mObjects; the row appears only at the next setList.
     */
    public void addViewType(int position, int viewType, Object data) {
        synchronized (mLock) {
            mItems.add(new ViewType(position, viewType, data));
        }
    }

    public void setList(Collection<? extends Object> list) {
        onRefresh();
        mObjects = new ArrayList<>();
        if (list != null && list.size() > 0) {
            mObjects.addAll(list);
        } else {
            // empty-state item
            mObjects.add(new ViewType(0, 7, null));
        }

        // Rows are merged in registration order, and each insert shifts later positions. Codes
        // above 9000 always go to the end, and the others need a position below the current size.
        // Example: three news items plus rows at 0 and 5 give size 4 after the first insert, so
        // the row at 5 is dropped.
        for (ViewType item : mItems) {
            if (item.getType() > 9000) {
                mObjects.add(item);
            } else if (item.getPosition() < mObjects.size()) {
                // 根據位置新增
                mObjects.add(item.getPosition(), item);
            }
        }

        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * Appends without merging mItems and without updating mTime.
     */
    public void addList(Collection<? extends Object> list) {
        synchronized (mLock) {
            if (list != null && list.size() > 0) {
                mObjects.addAll(list);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the change shows after the next notify or setList.
     */
    public void clear() {
        synchronized (mLock) {
            if (mObjects == null) {
                mObjects = new ArrayList<>();
            } else {
                mObjects.clear();
            }
            if (mItems == null) {
                mItems = new ArrayList<>();
            } else {
                mItems.clear();
            }
        }
    }

    @Deprecated
    public void addAll(Collection<? extends Object> list, boolean clear) {
        // Without clear, the items are appended to the current list; list must not be null,
        // because addAll would throw.
        if (clear) {
            mObjects = new ArrayList<>();
        }
        synchronized (mLock) {
            this.mObjects.addAll(list);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public List<Object> getObjects() {
        return mObjects;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < mObjects.size()) {
            return mObjects.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof ViewType) {
            return ((ViewType) item).getType();
        }
        return 1;
    }

    @Override
    public void onViewRecycled(@NonNull K holder) {
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        holder.onViewAttachedToWindow();
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull K holder) {
        holder.onViewDetachedFromWindow();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (mListener != null) {
            // The lambda looks the item up at click time, using the position captured at this
            // bind.
            holder.setOnClickListener(view -> {
                mListener.onClick(view, getItem(position));
            });
        }
        // Shares the adapter's live list, not a copy.
        holder.items = getObjects();
    }

    public Context getContext() {
        return mRecyclerView != null ? mRecyclerView.getContext() : null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Throws if called before the adapter is attached, because mRecyclerView is still null.
        return mRecyclerView.getLayoutManager();
    }

    public interface OnClickListener<V> {
        void onClick(View view, V data);
    }

    public void onVisible() {
        mPaused = false;
        notifyDataSetChanged();
    }

    public void onPause() {
        mPaused = true;
        notifyDataSetChanged();
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void onRefresh() {
        mTime = System.currentTimeMillis();
    }
}
