package com.obmemex.nowsports.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Holder for RecyclerViewAdapter rows, which mix element types: the item is an untyped Object, so
 * subclasses bind it as Any? and check its type themselves. Written in Java so that Kotlin sees the
 * type argument as a platform type: RecyclerViewAdapter can use it as a SingleViewHolder of Any,
 * while it passes nullable row data (a Pair row without data gives null).
 */
public abstract class MultipleViewHolder extends SingleViewHolder<Object> {

    public MultipleViewHolder(@LayoutRes int resource, ViewGroup parent) {
        super(resource, parent);
    }
}
