/*
 * Lays out a team's line-up. setTeamFormation turns a formation code into a pitch layout and
 * records which side the team is on, and items of view type 3 are then drawn with that layout.
 * getItemViewType swaps type 3 for the layout id, and onCreateViewHolder builds a
 * FormationViewHolder for either value; other types get footer, error, title or player-row
 * holders. setTeamFormation must run before the list is shown, because until then layout is 0 and
 * type 3 passes through unchanged.
 */
package com.obmemex.nowsports.adapter;

import android.util.Log;
import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.PlayerInfo;
import com.obmemex.nowsports.ui.holder.FooterViewHolder;
import com.obmemex.nowsports.ui.holder.FormationViewHolder;
import com.obmemex.nowsports.ui.holder.TitleViewHolder;

import euro.pccw.view.R;

public class FormationAdapter extends BaseAdapter<BaseViewHolder> {
    private static final String TAG = "FormationAdapter";
    private boolean isHome;
    private int layout;

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Holders of type 3 are keyed by their layout so a new formation gets new holders.
        return viewType == 3 && layout != 0 ? layout : viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both checks are needed: type 3 still arrives while layout is 0, and the layout id
        // arrives once a formation is set.
        if (viewType == 3 || (layout != 0 && viewType == layout)) {
            return new FormationViewHolder(layout, parent) {
                // Reads the adapter's field on each call, so a later setTeamFormation also changes
                // the side reported by holders that already exist.
                @Override
                public boolean isHome() {
                    return FormationAdapter.this.isHome;
                }
            };
        } else if (viewType == 9001) {
            return new FooterViewHolder(R.layout.list_item_footer, parent);
        } else if (viewType == 102) {
            return new MyViewHolder(R.layout.list_item_error, parent);
        } else if (viewType == 8) {
            return new TitleViewHolder(R.layout.list_item_title_1, parent);
        } else {
            return new MyViewHolder(R.layout.list_item_player_1, parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class binding runs first, then the holder binds the item at this position.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    /**
     * Maps a digit code such as "4231" to its layout. Any code not listed falls back to the 4-3-3
     * layout, and a null code throws NullPointerException from the string switch.
     */
    private int getFormation(String formation) {
        switch (formation) {
            case "343":
                return R.layout.formation_343;
            case "3331":
                return R.layout.formation_3331;
            case "3421":
                return R.layout.formation_3421;
            case "3142":
                return R.layout.formation_3142;
            case "3412":
                return R.layout.formation_3412;
            case "3241":
                return R.layout.formation_3241;
            case "343d":
                return R.layout.formation_343d;
            case "4222":
                return R.layout.formation_4222;
            case "4231":
                return R.layout.formation_4231;
            case "4411":
                return R.layout.formation_4411;
            case "41212":
                return R.layout.formation_41212;
            case "4141":
                return R.layout.formation_4141;
            case "352":
                return R.layout.formation_352;
            case "442":
                return R.layout.formation_442;
            case "451":
                return R.layout.formation_451;
            case "541":
                return R.layout.formation_541;
            case "532":
                return R.layout.formation_532;
            case "4132":
                return R.layout.formation_4132;
            case "3511":
                return R.layout.formation_3511;
            default:
                return R.layout.formation_433;
        }
    }

    /**
     * Only stores state and does not notify the adapter, so the new layout shows only after the
     * caller refreshes the list.
     */
    public void setTeamFormation(String formation, boolean isHome) {
        Log.e(TAG, "-161 , setTeamFormation :" + formation);
        this.isHome = isHome;
        this.layout = getFormation(formation);
    }

    static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(int resource, ViewGroup parent) {
            super(resource, parent);
        }

        @Override
        public void bind(Object object) {
            // Only PlayerInfo items get text; any other object leaves the row as inflated.
            if (object instanceof PlayerInfo) {
                setText(R.id.text1, ((PlayerInfo) object).getPlayerName());
            }

        }
    }
}
