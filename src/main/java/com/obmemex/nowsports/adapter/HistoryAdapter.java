/*
 * Shows a team's history as a mixed list whose row kind is chosen for each item. getItemViewType
 * takes the type from items that implement ViewType, maps MatchFixture and EuroMatchPreview to
 * fixed codes, and sends everything else to 1. onCreateViewHolder turns each code into a holder
 * and layout. The team, league and season ids are fixed in the constructor and reach the holders
 * that need them through overridden getters.
 */
package com.obmemex.nowsports.adapter;

import android.view.ViewGroup;

import com.obmemex.nowsports.base.BaseAdapter;
import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.data.model.ViewType;
import com.obmemex.nowsports.data.model.match.EuroMatchPreview;
import com.obmemex.nowsports.data.model.match.MatchFixture;
import com.obmemex.nowsports.ui.holder.EmptyViewHolder;
import com.obmemex.nowsports.ui.holder.FixtureHistoryVH;
import com.obmemex.nowsports.ui.holder.FooterViewHolder;
import com.obmemex.nowsports.ui.holder.MatchResultsVH;
import com.obmemex.nowsports.ui.holder.TeamHistoryVH;
import com.obmemex.nowsports.ui.holder.TeamStandingVH;
import com.obmemex.nowsports.ui.holder.TitleViewHolder;

import euro.pccw.view.R;

public class HistoryAdapter extends BaseAdapter<BaseViewHolder> {
    private String seasonId;
    private String teamId;
    private String leagueId;

    /**
     * League and season ids are read from the fixture only here, so fixtureItem must be non-null,
     * and later changes to it are not seen.
     */
    public HistoryAdapter(String teamId, FixtureItem fixtureItem) {
        this.teamId = teamId;
        this.leagueId = fixtureItem.getLeagueId();
        this.seasonId = fixtureItem.getSeasonId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Several codes share a holder class but differ in layout: 8, 21, 24, 25 and 26 are all
        // TitleViewHolder, and 2 and 104 are both MatchResultsVH.
        if (viewType == 9001) {
            return new FooterViewHolder(R.layout.list_item_footer, parent);
        } else if (viewType == 8) {
            return new TitleViewHolder(R.layout.list_item_title_1, parent);
        } else if (viewType == 7) {
            return new EmptyViewHolder(R.layout.list_item_empty, parent);
        } else if (viewType == 21) {
            return new TitleViewHolder(R.layout.list_title_match_results_1, parent);
        } else if (viewType == 2) {
            return new MatchResultsVH(R.layout.list_item_match_results_1, parent);
        } else if (viewType == 22) {
            return new TeamHistoryVH(R.layout.list_item_season_1, parent) {
                @Override
                public String getSoccerId() {
                    // With teamId "12" and leagueId "32" this gives "12_32"; a null id is
                    // formatted as "null".
                    return String.format("%s_%s", HistoryAdapter.this.teamId, HistoryAdapter.this.leagueId);
                }
            };
        } else if (viewType == 23) {
            return new TeamStandingVH(R.layout.list_item_performance_1, parent) {
                @Override
                public String getTeamId() {
                    return HistoryAdapter.this.teamId;
                }

                @Override
                public String getLeagueId() {
                    return HistoryAdapter.this.leagueId;
                }

                @Override
                public String getSeasonId() {
                    return HistoryAdapter.this.seasonId;
                }
            };
        } else if (viewType == 24) {
            return new TitleViewHolder(R.layout.list_title_fixture_2, parent);
        } else if (viewType == 25) {
            return new TitleViewHolder(R.layout.list_title_euro_match_results_1, parent);
        } else if (viewType == 26) {
            return new TitleViewHolder(R.layout.list_item_euro_match_results_2, parent);
        } else if (viewType == 104) {
            return new MatchResultsVH(R.layout.list_item_euro_match_results_1, parent);
        } else {
            // Any code not matched above, including the 1 that getItemViewType returns for plain
            // items, gets a fixture row.
            return new FixtureHistoryVH(R.layout.list_item_fixture_1, parent) {
                @Override
                public String getTeamId() {
                    return HistoryAdapter.this.teamId;
                }
            };
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        // ViewType is checked first, so an item that is also a MatchFixture keeps the type it
        // reports itself.
        if (object instanceof ViewType) {
            return ((ViewType) object).getType();
        } else if (object instanceof MatchFixture) {
            return 2;
        } else if (object instanceof EuroMatchPreview) {
            return 104;
        } else {
            return 1;
        }
    }
}
