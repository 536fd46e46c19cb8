/*
 * Row for one SportsNews item that takes its image, play badge, text colours and click action from
 * the item. The holder runs in highlight mode when built with simple_list_item_1, and that mode
 * shows the thumbnail instead of the poster. Items with publish date 0 are drawn in pale text and
 * ignore taps. Other items open NewsDetailsActivity with the ids of every SportsNews in the
 * adapter and a preroll ad unit chosen by the search-tags key.
 */
package com.obmemex.nowsports.ui.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.core.SportsNews;
import com.obmemex.nowsports.ui.NewsDetailsActivity;
import com.obmemex.nowsports.util.ImageLoader;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public class NewsViewHolder extends BaseViewHolder {
    private static final String TAG = "NewsViewHolder";
    private boolean highlight;
    /**
     * The two-argument constructor passes "", which falls to the default VOD preroll.
     */
    private String searchTagsKey;

    public NewsViewHolder(int layoutRes, ViewGroup parent) {
        this(layoutRes, parent, "");
    }

    public NewsViewHolder(int layoutRes, ViewGroup parent, String key) {
        super(layoutRes, parent);
        this.highlight = layoutRes == R.layout.simple_list_item_1;
        searchTagsKey = key;
    }

    @Override
    public void bind(Object data) {
        if (data instanceof SportsNews) {
            bindView(((SportsNews) data));
        } else {
            Log.e(TAG, "-36 , bind :" + data + ", " + getContext().getClass().getSimpleName());
        }
    }

    private void bindView(SportsNews item) {
        // A publish date of 0 marks an undated item. It is drawn pale and its tap opens nothing.
        boolean havenodate = item.getPublishDate() == 0;
        ImageView imageView = findViewById(R.id.image1);

        String image = highlight ? item.getThumb() : item.getPoster();
        // An empty image hides the view entirely rather than leaving a blank frame.
        if (TextUtils.isEmpty(image)) {
            setVisibility(R.id.image1, View.GONE);
        } else {
            setVisibility(R.id.image1, View.VISIBLE);
            ImageLoader.with(getContext()).load(image).into(imageView);
        }
        setVisibility(R.id.playButton, item.isVideo() ? View.VISIBLE : View.GONE);
        // The title view is always hidden; the headline goes into text1.
        setVisibility(R.id.title, View.GONE);

        if (havenodate) {
            setTextColor(R.id.text1, "#eeeeee");
            setTextColor(R.id.text2, "#eeeeee");
        } else {
            setTextColor(R.id.text1, R.color.news_title);
            setTextColor(R.id.text2, R.color.news_description);
        }
        setText(R.id.text1, item.getHeadlineChi());
        setText(R.id.text2, item.getDescription());

        setOnClickListener(view -> {
            if (!havenodate) {
                // A null key becomes "", because a switch on a null String throws
                // NullPointerException.
                String adKey = searchTagsKey == null ? "" : searchTagsKey;
                AdItem adItem;
                // Two keys map to the world preroll and one to the national games preroll; any
                // other key, including "", gets the VOD preroll.
                switch (adKey) {
                    case "nationalgames2025SearchTags":
                        adItem = AdItem.NATIONAL_GAME_PREROLL;
                        break;
                    case "worldcup2026SearchTags":
                    case "wccolumnSearchTags":
                        adItem = AdItem.WORLD_PREROLL;
                        break;
                    default:
                        adItem = AdItem.VOD_PREROLL;
                        break;
                }
                NewsDetailsActivity.start(getContext(), item, getLists(), adItem.getUnitId(),adKey);
            }
            Log.e(TAG, "-68 , onClick :" + havenodate);
        });
    }

    /**
     * Collects the news ids of every SportsNews among the adapter's items, in order, skipping
     * items of any other type.
     */
    private String[] getLists() {
        List<String> list = new ArrayList<>();
        for (Object object : getItems()) {
            if (object instanceof SportsNews) {
                list.add(((SportsNews) object).getNewsId());
            }
        }
        // With no matches this returns an empty array, not null.
        return list.toArray(new String[0]);
    }
}
