/*
 * Fills one row of a standings table from a Standing object, using the league id given at
 * construction to pick the layout. League "21" uses a driver ranking row. Other leagues show a
 * team row whose columns depend on whether a win percentage exists; that row loads a team logo and
 * opens team details on click. bind ignores objects that are not a Standing.
 */
package com.obmemex.nowsports.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.LeagueItem;
import com.obmemex.nowsports.data.model.Standing;
import com.obmemex.nowsports.ui.TeamInfoActivity;
import com.obmemex.nowsports.util.ImageLoader;

import euro.pccw.view.R;

public class StandingViewHolder extends BaseViewHolder {

    private final ImageView team_logo;

    /**
     * Fixed for the holder's life. The two-argument constructor sets it to the empty string, which
     * takes the team-row branch.
     */
    private final String leagueId;

    public StandingViewHolder(int res, ViewGroup parent) {
        this(res, parent, "");
    }

    public StandingViewHolder(int res, ViewGroup parent, String leagueId) {
        super(res, parent);
        team_logo = findViewById(R.id.team_logo);
        this.leagueId = leagueId;
    }

    private void bindView(Standing standing) {
        // Driver rows set only rank, driver name and score; no logo or click handler is set in
        // this branch.
        if (TextUtils.equals(leagueId, "21")) {
            setText(R.id.tv_rank, standing.getRanking());
            setText(R.id.tv_driver_name, standing.getDriver());
            setText(R.id.tv_score, standing.getScore());

        } else {
            setText(R.id.rank, standing.getRank());
            setText(R.id.win, standing.getWin());
            setText(R.id.lost, standing.getLost());
            // A non-null win percentage selects the win/loss style with the full team name.
            // Otherwise the short name is shown plus the played, draw, pointGain and totalPoint
            // columns.
            if (standing.getWonPercent() != null) {
                setText(R.id.team_name, standing.getTeamFullnameChi());
                setText(R.id.won_percent, standing.getWonPercent());
            } else {
                setText(R.id.team_name, standing.getTeamShortnameChi());
                setText(R.id.played, standing.getPlayed());
                setText(R.id.draw, standing.getDraw());
                setText(R.id.pointGain, standing.getPointGain());
                setText(R.id.totalPoint, standing.getTotalPoint());
            }

            String teamLogo = standing.getTeamLogo();
            String searchTags = "";
            // League "5786887" swaps in the hexagon logo and passes a non-empty search tag string
            // to the team screen.
            if (TextUtils.equals(leagueId, "5786887")) {

                teamLogo = standing.getTeamLogoHexagon();
                searchTags = "worldcup2026SearchTags";
            }

            ImageLoader.with(getContext())
                    .load(teamLogo)
                    .error(R.drawable.icon_team)
                    .into(team_logo);
            // Copied into an effectively final local so the click lambda can capture it.
            String finalSearchTags = searchTags;
            setOnClickListener(view -> TeamInfoActivity.start(getContext(),
                    finalSearchTags,
                    standing.getTeamInfo(),
                    getLeagueItem()
            ));
        }

    }

    /**
     * Returns null here. Its result is passed to TeamInfoActivity.start on each team-row click,
     * and a subclass can override it.
     */
    public LeagueItem getLeagueItem() {
        return null;
    }

    @Override
    public void bind(Object object) {
        if (object instanceof Standing) {
            Standing standing = (Standing) object;
            bindView(standing);
        }
    }
}
