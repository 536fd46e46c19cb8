/*
 * Loads an ad into the row's AdControlView when the holder is bound to a ViewType wrapping an
 * AdItem, and uses a timestamp to throttle reloads.
 */
package com.obmemex.nowsports.ui.holder;

import android.util.Log;
import android.view.ViewGroup;

import com.obmemex.nowsports.banner.AdControlView;
import com.obmemex.nowsports.banner.AdItem;
import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.ViewType;

import euro.pccw.view.R;

public class CellAdViewHolder extends BaseViewHolder {
    private static final String TAG = "CellAdViewHolder";
    private long lastUpdated;
    private AdControlView adControl = findViewById(R.id.adControl);

    public CellAdViewHolder(int layoutId, ViewGroup parent, BaseAdapter adapter) {
        super(layoutId, parent, adapter);
    }

    @Override
    public void bind(Object object) {
        // Loads only when getTime() is greater than the time of the last load. The stamp is
        // updated only after an actual ad load, so binding other objects never delays the next
        // attempt.
        if (lastUpdated < getTime()) {
            if (object instanceof ViewType) {
                ViewType type = (ViewType) object;

                if (type.getObject() instanceof AdItem) {
                    AdItem item = (AdItem) type.getObject();
                    Log.v(TAG, "-28 , bind :" + item);
                    adControl.load(item);
                    lastUpdated = getTime();
                }
            } else {
                Log.e(TAG, "-42 , bind :" + object);
            }
        }
    }
}
