/*
 * Shows one promotional image inside a list. Each bind stores the category id. When getTime() has
 * moved past the last load, the holder fetches that category's widget list and takes the first
 * entry coded "promo". It loads that entry's image, makes the container visible and wires a click
 * that sends a tracking event and opens the widget's link. The category id is shared state that is
 * read again at click time, so tracking follows the latest bind.
 */
package com.obmemex.nowsports.ui.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.ViewType;
import com.obmemex.nowsports.data.model.Widget;
import com.obmemex.nowsports.util.HttpClient;
import com.obmemex.nowsports.util.ImageLoader;
import com.obmemex.nowsports.util.Tools;
import com.obmemex.nowsports.util.TrackerHelper;

import java.util.List;

public class PromoWidgetViewHolder extends BaseViewHolder {
    private static final String TAG = "PromoWidgetViewHolder";

    private final ImageView imageView;
    /**
     * Starts at 0, so the first bind loads whenever getTime() returns more than 0. After that it
     * holds the time at which the last request was started.
     */
    private long lastUpdated = 0;

    private String catId;

    public PromoWidgetViewHolder(int res, ViewGroup parent, BaseAdapter adapter) {
        super(res, parent, adapter);
        imageView = findViewById(R.id.image);

    }

    @Override
    public void bind(Object object) {
        ViewType viewType = (ViewType) object;
        catId = (String) viewType.getObject();

        // The request runs only when getTime() exceeds the stored value. The time is recorded as
        // soon as the call is issued, not on success, so later binds with the same time skip the
        // network call.
        if (lastUpdated < getTime()) {
            loadDataFromUrl();
            lastUpdated = getTime();
        }
    }

    private void bindView(Widget widget) {
        // The image, the visibility and the click handler are set only here, so when no promo
        // entry arrives the holder keeps whatever it showed before.
        ImageLoader.with(getContext())
                .load(widget.getImage())
                .into(imageView);
        setVisibility(euro.pccw.view.R.id.container, View.VISIBLE);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                trackView();
                Tools.startActivity(getContext(), widget.getLink());
            }
        });
    }

    private void trackView() {
        // Only the exact id "all" gets the first label; every other category id, null included,
        // reports the second label.
        if ("all".equals(catId)) {

            TrackerHelper.sendEvent("ui_action",
                    "click",
                    "promo_slot_news_全部");
        } else {
            TrackerHelper.sendEvent("ui_action",
                    "click",
                    "promo_slot_news_足球");

        }
    }


    public void loadDataFromUrl() {
        String url;
        // catId is inserted as it is, so for example "all" becomes the last path segment of the
        // list endpoint.
        url = String.format("https://cdn.example/api/news_list/%s", catId);

        Log.e(TAG, "-85 , loadDataFromUrl :" + 1);

        HttpClient.with(getContext(), url)
                .get(new HttpClient.fromList<Widget>(Widget.class) {
                    @Override
                    public void onSuccess(List<Widget> widgets) {
                        // A null list leaves the view unchanged, and the loop binds only the first
                        // "promo" entry and then stops.
                        if (widgets != null) {

                            for (Widget widget : widgets) {

                                if ("promo".equals(widget.getCode())) {
                                    bindView(widget);
                                    break;
                                }
                            }
                        }
                        Log.e(TAG, "-89 , onSuccess :" + getRequestURI());
                    }
                });
    }


}
