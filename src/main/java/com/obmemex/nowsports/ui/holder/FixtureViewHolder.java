/*
 * Binds a FixtureItem to a match row: team names and logos, a coloured score, a status area filled
 * by MatchStatus, an optional live button and an optional ad line with an image. Tapping the row
 * opens MatchCenterActivity with the item and the search tag given at construction, which defaults
 * to an empty string. Subclasses can override isMatchCenter, which both gates the live button and
 * is passed to MatchStatus.init.
 */
package com.obmemex.nowsports.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmemex.nowsports.data.model.FixtureItem;
import com.obmemex.nowsports.data.model.core.LiveProgram;
import com.obmemex.nowsports.ui.MatchCenterActivity;
import com.obmemex.nowsports.ui.WatchAuthenticationActivity;
import com.obmemex.nowsports.util.ImageLoader;
import com.obmemex.nowsports.util.MatchStatus;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.Tools;

import euro.pccw.view.NowSports;
import euro.pccw.view.R;

import java.util.List;

public class FixtureViewHolder extends AbstractFixtureHolder {
    private String mSearchTag;

    public FixtureViewHolder(int id, ViewGroup parent) {
        super(id, parent);
        mSearchTag = "";
    }

    public FixtureViewHolder(int id, ViewGroup parent, String tag) {
        super(id, parent);
        mSearchTag = tag;
    }

    @Override
    public void bind(Object object) {
        if (object instanceof FixtureItem) {
            FixtureItem item = (FixtureItem) object;

            setText(R.id.team_name1, item.getTeam1Name());
            setText(R.id.team_name2, item.getTeam2Name());

            // Status id 2 colours the score orange. Every other id resets it to black, so a
            // rebound row does not keep an old colour.
            if (item.getMatchStatusId() == 2) {
                setTextColor(R.id.score, R.color.orange);
            } else {
                setTextColor(R.id.score, R.color.black);
            }

            List<LiveProgram> live_program = Settings.getInstance(NowSports.getAppContext()).getAppConfig().getLive_program();
            // Hidden first so that only a matching live program can show it during this bind.
            setVisibility(R.id.live_btn, View.GONE);
            for (LiveProgram liveProgram : live_program) {
                // A program matches when its group is "足球" and its non-empty league id equals the
                // fixture's. The loop stops at the first match that also passes the inner checks.
                // A match that fails those checks lets the search continue.
                if (TextUtils.equals(liveProgram.getGroup(), "足球") && !TextUtils.isEmpty(liveProgram.getLeagueId()) && TextUtils.equals(liveProgram.getLeagueId(), item.getLeagueId())) {
                    if (liveProgram.isShowButton() && isMatchCenter()  && item.getAllChannelName() != null) {
                        setVisibility(R.id.live_btn, View.VISIBLE);
                        setOnClickListener(R.id.live_btn, v -> {
                            WatchAuthenticationActivity.start(getContext(), item.getLeagueId(), false);
                        });
                        break;
                    }
                }
            }

            ImageView logoView1 = findViewById(R.id.team_logo1);
            ImageView logoView2 = findViewById(R.id.team_logo2);
            String logo1 = item.getTeam1Logo();
            String logo2 = item.getTeam2Logo();

            // Fixtures of this one league id use the hexagon logo variants instead of the regular
            // ones.
            if (TextUtils.equals(item.getLeagueId(), "5786887")) {
                logo1 = item.getTeam1LogoHexagon();
                logo2 = item.getTeam2LogoHexagon();
            }

            ImageLoader.with(getContext()).load(logo1)
                    .error(R.drawable.icon_team)
                    .into(logoView1);
            ImageLoader.with(getContext()).load(logo2)
                    .error(R.drawable.icon_team)
                    .into(logoView2);

            setOnClickListener(v -> {
                MatchCenterActivity.start(getContext(), item, mSearchTag);
            });

            MatchStatus.init(itemView, item, isMatchCenter());

            setText(R.id.score, item.getScore());

            ImageView imageView = findViewById(R.id.iv_ad_logo);
            TextView textView = findViewById(R.id.tv_ad_content);
            // 有广告内容且在显示时间内时显示广告
            boolean showAd = !TextUtils.isEmpty(item.getText())
                    && Tools.isOnTime(item.getStartTimeFull(), item.getEndTimeFull());
            if (showAd) {
                if (!TextUtils.isEmpty(item.getImageURL())) {
                    // When there is no image URL, clearing the view through Glide drops any image
                    // from an earlier bind while the ad text still shows.
                    ImageLoader.with(getContext()).load(item.getImageURL()).error(0).into(imageView, true);
                } else {
                    Glide.with(getContext()).clear(imageView);
                }
                imageView.setVisibility(View.VISIBLE);
                textView.setText(item.getText());
                textView.setVisibility(View.VISIBLE);
            } else {//没有广告或者不在显示时间内就隐藏广告
                if (imageView != null && textView != null) {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isMatchCenter() {
        return true;
    }
}
