/*
 * Row for a past match, fed either a MatchFixture or an EuroMatchPreview. Both branches copy
 * league, date, both team names and the score into the same five views. For an EuroMatchPreview
 * the result "未曾對賽" hides the four detail views and leaves only that text in the score view. Any
 * other result makes them visible again, which undoes the hiding when a recycled row is reused.
 */
package com.obmemex.nowsports.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.match.EuroMatchPreview;
import com.obmemex.nowsports.data.model.match.MatchFixture;
import com.obmemex.nowsports.util.Tools;

import euro.pccw.view.R;

public class MatchResultsVH extends BaseViewHolder {

    public MatchResultsVH(int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof MatchFixture){
            MatchFixture matchFixture = (MatchFixture) data;
            setText(R.id.league_name, matchFixture.getLeagueShortnameChi());
            setText(R.id.match_date, Tools.getDate(matchFixture.getMatchDate(), "yy/MM/dd"));
            setText(R.id.team1_name,matchFixture.getMatchName1());
            setText(R.id.match_score, matchFixture.getMatchScore());
            setText(R.id.team2_name, matchFixture.getMatchName2());
        }else if (data instanceof EuroMatchPreview){
            //往绩
            EuroMatchPreview matchFixture = (EuroMatchPreview) data;
            // equals is called on getResult(), so a null result throws NullPointerException.
            if (matchFixture.getResult().equals("未曾對賽")){
                setVisibility(R.id.league_name,View.GONE);
                setVisibility(R.id.match_date,View.GONE);
                setVisibility(R.id.team1_name,View.GONE);
                setVisibility(R.id.team2_name,View.GONE);
            }else {
                setVisibility(R.id.league_name,View.VISIBLE);
                setVisibility(R.id.match_date,View.VISIBLE);
                setVisibility(R.id.team1_name,View.VISIBLE);
                setVisibility(R.id.team2_name,View.VISIBLE);
                setText(R.id.league_name, matchFixture.getLeague());
                setText(R.id.match_date, matchFixture.getDate());
                setText(R.id.team1_name,matchFixture.getHomeTeamName());
                setText(R.id.team2_name, matchFixture.getAwayTeamName());
            }

            // The score view shows the result string in both cases, including the no-meeting
            // marker.
            setText(R.id.match_score, matchFixture.getResult());
        }
    }
}
