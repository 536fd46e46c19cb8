/*
 * Extends the preference list adapter so every row it creates gets fixed side and top padding,
 * while the list container's own padding is cleared.
 */
package com.obmemex.nowsports.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;

public class CustomAdapter extends PreferenceGroupAdapter
{
    public CustomAdapter(PreferenceGroup preferenceGroup)
    {
        super(preferenceGroup);
    }

    @NonNull
    @Override
    public PreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        PreferenceViewHolder holder = super.onCreateViewHolder(viewGroup, i);
        // Runs on each row creation, so the parent's padding is reset again every time; setPadding
        // takes raw pixels, so these insets are not scaled for screen density.
        viewGroup.setPadding(0, 0, 0, 0);
        holder.itemView.setPadding(20, 5, 20, 5);
        return holder;
    }
}
