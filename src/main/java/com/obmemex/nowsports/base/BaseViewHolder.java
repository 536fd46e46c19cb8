/*
 * Base row holder that inflates its layout into the parent without attaching it, caches child
 * views by id and offers setters that skip ids missing from the layout. A holder built with an
 * adapter reads that adapter's pause flag and refresh time, so a row can compare the last setList
 * with its own update stamp. BaseAdapter calls the empty lifecycle hooks on attach, detach and
 * recycle, and bind is the one method subclasses must write.
 */
package com.obmemex.nowsports.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BaseViewHolder";
    public boolean is_loaded = false;
    public boolean is_paused = false;
    private SparseArray<View> mViews;

    /**
     * BaseAdapter sets this on every bind to its live row list.
     */
    public List<Object> items;
    private long mUpdatedTime;
    private boolean loaded;

    /**
     * Null when the two-argument constructor is used; isPaused and isUpdateRequest then return
     * false and getTime throws.
     */
    private BaseAdapter mAdapter;

    public BaseViewHolder(@LayoutRes int resId, ViewGroup parent) {
        this(resId, parent, null);
    }

    public BaseViewHolder(@LayoutRes int resId, ViewGroup parent, BaseAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        mAdapter = adapter;
        init();
    }

    private void init() {
        mViews = new SparseArray<>();
    }

    public abstract void bind(Object item);

    public void onViewAttachedToWindow() {

    }

    public void onViewDetachedFromWindow() {

    }

    public void onViewRecycled() {

    }

    public <T> boolean isNotEmpty(List<T> list) {
        return list != null && list.size() > 0;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        View view = mViews.get(id);
        // A lookup that finds nothing stores null, so a miss is searched again on each call; a
        // found view is reused, which assumes the layout keeps the same view for that id.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public int getColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
        // getLayoutParams can be null when the view has none yet; the exception is logged and the
        // view stays gone.
        try {
            itemView.getLayoutParams().height = 0;
        } catch (Exception e) {
            Log.e(TAG, "-78, hide:" + e.getMessage());
        }
    }

    public void setText(@IdRes int id, String text, String defValue) {
        TextView textView = findViewById(id);
        if (textView != null) {
            // A null text falls back to defValue, which may itself be null and then clears the
            // view.
            if (text != null) {
                textView.setText(text);
            } else {
                textView.setText(defValue);
            }
        }
    }

    public void setText(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setText(@IdRes int id, @StringRes int res) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(res);
        }
    }

    public void setTextColor(@IdRes int id, String color) {
        TextView textView = findViewById(id);
        if (textView != null) {
            // Color.parseColor throws IllegalArgumentException for an unknown format, and it is
            // not caught here.
            textView.setTextColor(Color.parseColor(color));
        }
    }

    public void setTextColor(@IdRes int id, @ColorRes int res) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setTextColor(getColor(res));
        }
    }

    public void setTextChecked(@IdRes int id, boolean checked) {
        CheckedTextView checkedTextView = findViewById(id);
        if (checkedTextView != null) {
            checkedTextView.setChecked(checked);
        }
    }

    public void setImageDrawable(@IdRes int id, @DrawableRes int res) {
        ImageView imageView = findViewById(id);
        if (imageView != null) {
            // Loaded with a null theme, so theme attributes inside the drawable are not resolved.
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), res, null));
        }
    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setVisibility(@IdRes int id, int visibility) {
        setVisibility(findViewById(id), visibility);
    }

    public void setOnClickListener(View.OnClickListener l) {
        itemView.setOnClickListener(l);
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener l) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Deprecated
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Deprecated
    public boolean isUpdateRequest() {
        // True when setList ran after this holder's last setUpdatedTime. Example: stamped at 1000
        // ms and list set at 1500 ms gives true; mUpdatedTime starts at 0, so the result is true
        // until the first stamp.
        return mAdapter != null && mAdapter.mTime > mUpdatedTime;
    }

    public boolean isPaused() {
        return mAdapter != null && mAdapter.isPaused();
    }

    @Deprecated
    public void setUpdatedTime() {
        mUpdatedTime = System.currentTimeMillis();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long getTime() {
        // Throws NullPointerException when the holder has no adapter.
        return this.mAdapter.mTime;
    }
}
