/*
 * Renders one past match from the point of view of the team returned by getTeamId, which
 * subclasses supply. bind accepts a FixtureItem, MatchFixture or FixtrueData and runs the same
 * steps for each: competition, date, home or away marker, channel, the opponent's name, and the
 * full-time score with a draw, win or lose icon. The first two types also replace the score with a
 * short status when the match is rescheduled or postponed. The FixtrueData branch has no such
 * check.
 */
package com.obmemex.nowsports.ui.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.data.model.match.MatchFixture;
import com.obmemex.nowsports.interfaces.FixtrueData;
import com.obmemex.nowsports.util.Tools;

import euro.pccw.view.R;

import timber.log.Timber;

public abstract class FixtureHistoryVH extends BaseViewHolder {
    /**
     * Looked up once at construction; every branch reuses it to set the gravity and the result
     * icon.
     */
    private TextView match_score = findViewById(R.id.match_score);

    public FixtureHistoryVH(int id, ViewGroup parent) {
        super(id, parent);
    }

    @Override
    public void bind(Object object) {
        Timber.d("-26 , bind : %s", object);

        if (object instanceof FixtureItem) {

            FixtureItem item = (FixtureItem) object;

            // Team 1 is treated as the home side, so the match shows as home only when the
            // followed team is team 1. In that case the opponent shown is team 2; otherwise it is
            // team 1.
            boolean isHome = item.getTeam1Id().equals(getTeamId());
            int k1FTScore = item.getK1FTScore();
            int k2FTScore = item.getK2FTScore();

            setText(R.id.league_name, item.getLeagueShortnameChi());
            setText(R.id.match_date, Tools.getDate(item.getMatchDate(), "yy/MM/dd"));
            setText(R.id.status_name, isHome? "主" : "客");
            setText(R.id.channel_name, item.getChannel());

            setText(R.id.team_name, isHome? item.getTeam2Name() : item.getTeam1Name());

            if (TextUtils.equals(item.getMatchStatus(), "比賽改期") || TextUtils.equals(item.getMatchStatus(), "比賽延期")) {
                // Both statuses share their first two characters, so substring(2) keeps only the
                // last two; for example, "比賽延期" becomes "延期". Centring the text and clearing the
                // compound drawables removes any result icon left from an earlier bind.
                setText(R.id.match_score, item.getMatchStatus().substring(2));
                match_score.setGravity(Gravity.CENTER);
                match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                setText(R.id.match_score, item.getFTScore());
                if(match_score != null) {
                    // Equal scores are a draw. Otherwise it is a win when the followed team's side
                    // has the higher score. Example: the followed team is team 2 with k1=1 and
                    // k2=3, so isHome is false, 1<3 holds and the win icon shows. With k1=3 and
                    // k2=1 the result falls through to lose.
                    if (k1FTScore == k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_draw, 0);
                    } else if (isHome && k1FTScore > k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                    } else if (!isHome && k1FTScore < k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                    } else {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lose, 0);
                    }
                }
            }
        } else if (object instanceof MatchFixture) {

            MatchFixture item = (MatchFixture) object;

            boolean isHome = item.getTeam1Id().equals(getTeamId());
            int k1FTScore = item.getK1FTScore();
            int k2FTScore = item.getK2FTScore();

            setText(R.id.league_name, item.getLeagueShortnameChi());
            setText(R.id.match_date, Tools.getDate(item.getMatchDate(), "yy/MM/dd"));
            setText(R.id.status_name, isHome? "主" : "客");
            setText(R.id.channel_name, item.getChannel());

            setText(R.id.team_name, isHome? item.getTeam2Name() : item.getTeam1Name());

            // Same steps as the FixtureItem branch, applied to a MatchFixture.
            if (TextUtils.equals(item.getMatchStatus(), "比賽改期") || TextUtils.equals(item.getMatchStatus(), "比賽延期")) {
                setText(R.id.match_score, item.getMatchStatus().substring(2));
                match_score.setGravity(Gravity.CENTER);
                match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                setText(R.id.match_score, item.getFTScore());
                if(match_score != null) {
                    if (k1FTScore == k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_draw, 0);
                    } else if (isHome && k1FTScore > k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                    } else if (!isHome && k1FTScore < k2FTScore) {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                    } else {
                        match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lose, 0);
                    }
                }
            }

        } else if (object instanceof FixtrueData) {

            FixtrueData item = (FixtrueData) object;

            // No postponed or rescheduled check here: for this type the full-time score and its
            // icon are always set.
            boolean isHome = item.getTeam1Id().equals(getTeamId());
            int k1FTScore = item.getK1FTScore();
            int k2FTScore = item.getK2FTScore();

            setText(R.id.league_name, item.getLeagueShortnameChi());
            setText(R.id.match_date, Tools.getDate(item.getMatchDate(), "yy/MM/dd"));
            setText(R.id.status_name, isHome? "主" : "客");
            setText(R.id.channel_name, item.getChannel());

            setText(R.id.team_name, isHome? item.getTeam2Name() : item.getTeam1Name());

            setText(R.id.match_score, item.getFTScore());
            if(match_score != null) {
                if (k1FTScore == k2FTScore) {
                    match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_draw, 0);
                } else if (isHome && k1FTScore > k2FTScore) {
                    match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                } else if (!isHome && k1FTScore < k2FTScore) {
                    match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_win, 0);
                } else {
                    match_score.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lose, 0);
                }
            }
        }
    }

    /**
     * Id of the team whose perspective decides home or away, the opponent shown, and win or lose.
     */
    public abstract String getTeamId();
}
