/*
 * Shows a player or team bookmark list in a three-column grid, chosen by the text argument:
 * "PLAYER" for players, anything else for teams. Each resume rereads the bookmarks from Settings
 * into the single adapter that getAdapter creates. A successful return with request code 5001 also
 * reloads them. Tapping an item opens the player or team detail screen, and the floating button
 * opens FavouriteActivity for the current type. The grid shows at most ten items.
 */
package com.obmemex.nowsports.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.CustomInfo;
import com.obmemex.nowsports.data.model.PlayerInfo;
import com.obmemex.nowsports.ui.FavouriteActivity;
import com.obmemex.nowsports.ui.PlayerInfoActivity;
import com.obmemex.nowsports.ui.TeamInfoActivity;
import com.obmemex.nowsports.util.ImageLoader;
import com.obmemex.nowsports.util.RecyclerViewFactory;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.TrackerHelper;

import euro.pccw.view.R;

import java.util.List;

public class FavoriteListFragment extends BaseFragment implements RecyclerViewFactory.AdapterFactory {
    private static final String TAG = "FavoriteListFragment";

    private static final String ARG_TEXT = "text";
    private String mType;
    private Settings preferencesHelper;
    private MyAdapter adapter;

    /**
     * text must not be null, since toString is called on it; the argument is stored as a String.
     */
    public static FavoriteListFragment newInstance(CharSequence text) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mType is set by loadDataFromUrl, which runs in onResume, so by the time the button can
        // be tapped it holds the list type.
        findViewById(getView(), R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "-64 , onClick :" + mType);
                FavouriteActivity.start(getActivity(), mType);
            }
        });
        // Registers this fragment as the adapter source, then sets a three-column grid with
        // pull-to-refresh off; reloads come only from onResume and onActivityResult.
        recyclerViewFactory.init(this);
        recyclerViewFactory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewFactory.setRefreshEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 5001 reloads; other codes and results leave the list as it
        // is.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            loadDataFromUrl(1);
        }

        // The view is tracked on every result, whatever its request code or result code.
        if (TextUtils.equals(mType, "PLAYER")) {
            TrackerHelper.sendView("Custom_新增球員");
        } else {
            TrackerHelper.sendView("Custom_新增球隊");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataFromUrl(1);
    }

    /**
     * The page number is not used; the whole list is read each time. The type defaults to "PLAYER"
     * when the argument is absent, and getBookmarkList gets true only for "PLAYER". It writes into
     * the adapter field directly, so getAdapter must already have created it.
     */
    @Override
    public void loadDataFromUrl(int page) {
        mType = getArguments(ARG_TEXT, "PLAYER");
        preferencesHelper = Settings.getInstance(getContext());
        List infoList = preferencesHelper.getBookmarkList("PLAYER".equals(mType));
        adapter.setList(infoList);
        recyclerViewFactory.setRefreshing(false);
        Log.e(TAG, "-92 , loadDataFromUrl :" + infoList);
    }

    @Override
    public BaseAdapter getAdapter() {
        // Created once and reused, so the click listener is attached only once.
        if (adapter == null) {
            adapter = new MyAdapter();
            adapter.setOnClickListener(new BaseAdapter.OnClickListener<Object>() {
                @Override
                public void onClick(View view, Object item) {
                    CustomInfo info = (CustomInfo) item;

                    // Anything that is not a PlayerInfo is opened as a team.
                    if (info instanceof PlayerInfo) {
                        PlayerInfoActivity.start(getContext(), info);
                    } else {
                        TeamInfoActivity.start(getContext(), info, null);
                    }
                }
            });
        }
        return adapter;
    }

    static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(int resource, ViewGroup parent) {
            super(resource, parent);
        }

        @Override
        public void bind(Object item) {
            // Players load getImage and teams load getNormalImage; a failed load shows the
            // matching default icon.
            CustomInfo info = (CustomInfo) item;
            ImageView image = (ImageView) findViewById(R.id.image);
            setText(R.id.text, info.getName());
            if (info instanceof PlayerInfo) {
                ImageLoader.with(getContext()).error(R.drawable.icon_player).load(info.getImage()).into(image);
            } else {
                ImageLoader.with(getContext()).error(R.drawable.icon_team).load(info.getNormalImage()).into(image);
            }
        }
    }

    static class MyAdapter extends BaseAdapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1 gets the grid cell; every other type gets the none_1 layout.
            if (viewType == 1) {
                return new MyViewHolder(R.layout.favorite_grid_item_1, parent);
            } else {
                return new MyViewHolder(R.layout.none_1, parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            Object item = getItem(position);
            // Only CustomInfo items are bound; any other item leaves the holder unbound.
            if (item instanceof CustomInfo) {
                holder.bind(item);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the grid at ten cells: with 14 bookmarks 10 show, and with 3 bookmarks all 3
            // show.
            return Math.min(super.getItemCount(), 10);
        }
    }
}
