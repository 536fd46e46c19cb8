/*
 * Row for one basketball fixture. bind loads both team logos, names, score and status, colours the
 * texts by match state, and makes a row tap open NBAFixtureActivity. The level note and the
 * channel name each appear with their divider only when there is something to show. A live button
 * appears only in match-center mode, for fixtures with a channel, when the app config holds a live
 * program in group "籃球" with its button enabled. Tapping that button opens
 * WatchAuthenticationActivity for the fixture's league.
 */
package com.obmemex.nowsports.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.nowsports.base.BaseViewHolder;
import com.obmemex.nowsports.data.model.NBAFixture;
import com.obmemex.nowsports.data.model.core.LiveProgram;
import com.obmemex.nowsports.ui.NBAFixtureActivity;
import com.obmemex.nowsports.ui.WatchAuthenticationActivity;
import com.obmemex.nowsports.util.ImageLoader;
import com.obmemex.nowsports.util.Settings;

import euro.pccw.view.NowSports;
import euro.pccw.view.R;

import java.util.List;

public class NBAFixtureVH extends BaseViewHolder {
    private LinearLayout first_status;
    private View dividerView;
    private final View dividerView2;
    private View levelNameView;
    private TextView channelNameTextView;
    private TextView liveButtonTextView;
    /**
     * Set only through the three-argument constructor; while false, the live button never appears.
     */
    private boolean mIsMatchCenter = false;

    public NBAFixtureVH(int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);
        // These views are looked up once here, while the team logo views are looked up again on
        // every bind.
        first_status = findViewById(R.id.first_status);
        dividerView=findViewById(R.id.nba_fixture_item_divider_view);
        dividerView2=findViewById(R.id.nba_fixture_item_divider_view2);
        levelNameView=findViewById(R.id.extra_note);
        channelNameTextView=findViewById(R.id.nba_extra_channel);
        liveButtonTextView=findViewById(R.id.nba_fixture_live_textview);
    }

    public NBAFixtureVH(int layoutRes, ViewGroup parent,boolean mIsMatchCenter) {
        this(layoutRes, parent);
        this.mIsMatchCenter = mIsMatchCenter;
    }
    @Override
    public void bind(Object data) {
        if (data instanceof NBAFixture){
            final NBAFixture item = (NBAFixture) data;

            ImageView team_logo1 = findViewById(R.id.team_logo1);
            ImageView team_logo2 = findViewById(R.id.team_logo2);
            // A logo that fails to load falls back to the icon_team drawable.
            ImageLoader.with(getContext()).load(item.getTeam1Logo()).error(R.drawable.icon_team).into(team_logo1);
            ImageLoader.with(getContext()).load(item.getTeam2Logo()).error(R.drawable.icon_team).into(team_logo2);

            setText(R.id.team_name1, item.getTeam1FullnameChi());
            setText(R.id.team_name2, item.getTeam2FullnameChi());
            // Status id "2" turns score, status and extra status orange. Every other id uses
            // black, and news_description for the extra status.
            if ("2".equals(item.getMatchStatusId())) {
                setTextColor(R.id.match_score, R.color.orange);
                setTextColor(R.id.match_status, R.color.orange);
                setTextColor(R.id.extra_status, R.color.orange);
            }else {
                setTextColor(R.id.match_score, R.color.black);
                setTextColor(R.id.match_status, R.color.black);
                setTextColor(R.id.extra_status, R.color.news_description);
            }
            setText(R.id.match_score, item.getMatchScore());
            setText(R.id.extra_status, item.getMatchStatus());

            // The listener captures this bind's item and is replaced on every bind, so a recycled
            // row opens its current fixture.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBAFixtureActivity.start(getContext(),item);
                }
            });

            setText(R.id.extra_note,item.getLevelNameChi());

            // The level note is hidden when it is empty or equals "常規賽"; its text is still set
            // above, just not shown.
            if ("常規賽".equals(item.getLevelNameChi()) || TextUtils.isEmpty(item.getLevelNameChi())){
                levelNameView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }else {
                levelNameView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
            // The channel name and its divider are shown together or hidden together.
            if (TextUtils.isEmpty(item.getChannelNameChi())){
                dividerView2.setVisibility(View.GONE);
                channelNameTextView.setVisibility(View.GONE);
            }else {
                setText(R.id.nba_extra_channel,item.getChannelNameChi());
                dividerView2.setVisibility(View.VISIBLE);
                channelNameTextView.setVisibility(View.VISIBLE);
            }
            List<LiveProgram> live_program = Settings.getInstance(NowSports.getAppContext()).getAppConfig().getLive_program();
            // Hidden first, so a recycled row shows the button only if this fixture qualifies.
            setVisibility(R.id.nba_fixture_live_textview,View.GONE);

            // The first qualifying program shows the button and ends the search. mIsMatchCenter
            // and the channel check do not depend on the program, so if either fails, no program
            // can match.
            for (LiveProgram program : live_program){
                if (TextUtils.equals(program.getGroup(),"籃球") &&
                        program.isShowButton() &&
                        mIsMatchCenter &&
                        !TextUtils.isEmpty(item.getChannelNameChi())){
                    setVisibility(R.id.nba_fixture_live_textview,View.VISIBLE);
                    setOnClickListener(R.id.nba_fixture_live_textview,view -> {
                        WatchAuthenticationActivity.start(getContext(),item.getLeagueId(),false);
                    });
                    break;
                }
            }
        }
    }

}
