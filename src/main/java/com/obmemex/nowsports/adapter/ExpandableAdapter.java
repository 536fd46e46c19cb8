/*
 * Shows a two-level list in which each group is a Profile and each child is a CustomInfo with a
 * bookmark toggle. setList supplies the data. Binding sets each child's toggle from its bookmark
 * flag, and taps write back into the same objects. saveList passes the whole list to Settings
 * under a key chosen by isPlayer. On every tap the bookmark count is summed over all groups and
 * capped by MAX_BOOKMARK_SIZE, and a hosting FavouriteActivity is asked to refresh its title.
 */
package com.obmemex.nowsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.data.model.CustomInfo;
import com.obmemex.nowsports.data.model.Profile;
import com.obmemex.nowsports.ui.FavouriteActivity;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends AbstractExpandableItemAdapter<ExpandableAdapter.MyGroupViewHolder, ExpandableAdapter.MyChildViewHolder> {

    private Context context;
    private List<? extends Profile> list = new ArrayList<>();
    private Settings preferencesHelper;
    private Toast toast;
    private boolean isPlayer;

    public ExpandableAdapter(Context context, boolean isPlayer) {
        this.context = context;
        this.isPlayer = isPlayer;
        this.preferencesHelper = Settings.getInstance(context);
        // Stable ids come from getGroupId and getChildId, so those must stay unique for each item.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Requires each profile to return a non-null child list; an empty list gives a group with
        // no children.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_1, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_item_1, parent, false);
        return new MyChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        holder.itemView.setClickable(true);
        holder.textView.setText(list.get(groupPosition).getTitle());
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        CustomInfo customInfo = (CustomInfo) list.get(groupPosition).getList().get(childPosition);
        holder.textView.setText(customInfo.getName());
        // A new listener is set on every bind and captures this customInfo, so a recycled view
        // always toggles the item it currently shows.
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the previous toast keeps repeated taps from queueing messages.
                if (toast != null) {
                    toast.cancel();
                }
                // Once the limit is reached a bookmark can only be cleared, not added
                boolean next = false;
                // Example: with 10 already bookmarked, every tap yields false. A selected item is
                // cleared, an unselected one stays off, and the toast shows in both cases. With 9
                // bookmarked, tapping an unselected item sets it and the total becomes 10.
                if (getTotal() < Constants.MAX_BOOKMARK_SIZE) {
                    next = !v.isSelected();
                } else {
                    toast = Toast.makeText(v.getContext(), "已超出自訂數量上限", Toast.LENGTH_SHORT);
                    toast.show();
                }
                v.setSelected(next);
                customInfo.setBookmark(next);
                updateTitle();
            }
        });
        // Sets the view's state from the bound model, so it does not keep whatever state a
        // recycled view held.
        holder.bookmark.setSelected(customInfo.isBookmark());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 2, child 5 gives 205; ids stay distinct only while every group has fewer than 100
        // children.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so bookmark taps change the caller's
     * objects too.
     */
    public void setList(List<Profile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Nothing is handed to Settings until this is called; the list passed carries the current
     * bookmark flags.
     */
    public void saveList() {
        if (isPlayer) {
            preferencesHelper.setValue("playerList", list);
        } else {
            preferencesHelper.setValue("teamList", list);
        }
    }

    private void updateTitle() {
        // Hosts other than FavouriteActivity get no title update.
        if (context instanceof FavouriteActivity) {
            ((FavouriteActivity) context).updateTitle();
        }
    }

    /**
     * Walks every child of every group, so bookmarks in collapsed groups are counted too.
     */
    public int getTotal() {
        int total = 0;
        for (Profile profile : list) {
            List<? extends CustomInfo> it = profile.getList();
            for (CustomInfo customInfo : it) {
                if (customInfo.isBookmark()) {
                    total++;
                }
            }
        }
        return total;
    }

    static class MyGroupViewHolder extends AbstractExpandableItemViewHolder {
        private TextView textView;

        public MyGroupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
        }
    }

    static class MyChildViewHolder extends AbstractExpandableItemViewHolder {
        private View bookmark;
        private TextView textView;

        public MyChildViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }
}
