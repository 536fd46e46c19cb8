/*
 * Abstract row that lays out one team's starting eleven. The constructor looks up eleven
 * FormationView slots. bind takes a PlayerInfo list out of a ViewType, and bindData then fills
 * each slot with the player whose formation place equals that slot's number. Slots with no
 * matching player are hidden, so a short list leaves gaps rather than shifting players. Subclasses
 * supply isHome, which every shown slot receives.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.PlayerInfo;
import com.obmemex.nowsports.data.model.ViewType;
import com.obmemex.nowsports.ui.widget.FormationView;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FormationViewHolder extends BaseViewHolder {
    private static final String TAG = "FormationViewHolder";
    /**
     * Slots for formation places "1" to "11"; a slot whose id is missing from the layout is null,
     * and bindData skips it.
     */
    private FormationView player1;
    private FormationView player2;
    private FormationView player3;
    private FormationView player4;
    private FormationView player5;
    private FormationView player6;
    private FormationView player7;
    private FormationView player8;
    private FormationView player9;
    private FormationView player10;
    private FormationView player11;
    /**
     * Set by bind just before the eleven bindData calls, which all search it.
     */
    private List<PlayerInfo> list;

    public FormationViewHolder(int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);
        player1 = findViewById(R.id.player1);
        player2 = findViewById(R.id.player2);
        player3 = findViewById(R.id.player3);
        player4 = findViewById(R.id.player4);
        player5 = findViewById(R.id.player5);
        player6 = findViewById(R.id.player6);
        player7 = findViewById(R.id.player7);
        player8 = findViewById(R.id.player8);
        player9 = findViewById(R.id.player9);
        player10 = findViewById(R.id.player10);
        player11 = findViewById(R.id.player11);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof ViewType) {
            // A payload that is not an ArrayList throws ClassCastException here.
            list = (ArrayList<PlayerInfo>) ((ViewType) data).getObject();
            bindData("1", player1);
            bindData("2", player2);
            bindData("3", player3);
            bindData("4", player4);
            bindData("5", player5);
            bindData("6", player6);
            bindData("7", player7);
            bindData("8", player8);
            bindData("9", player9);
            bindData("10", player10);
            bindData("11", player11);
        }
    }

    /**
     * Linear search where the first player whose place equals the slot string wins, so a later
     * duplicate place is ignored. A null place throws NullPointerException at equals.
     */
    private void bindData(String place, FormationView view) {
        if (view != null) {
            PlayerInfo info = null;
            if (list != null) {
                for (PlayerInfo playerInfo : list) {
                    if (playerInfo.getFormationPlace().equals(place)) {
                        info = playerInfo;
                        break;
                    }
                }
            }
            if (info != null) {
                view.setPlayerName(info.getPlayerShortNameChi());
                view.setPlayerNumber(info.getPlayerNumber());
                view.setIsHome(isHome());
                view.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an empty slot takes no room.
                view.setVisibility(View.GONE);
            }
        }
    }

    public abstract boolean isHome();
}
