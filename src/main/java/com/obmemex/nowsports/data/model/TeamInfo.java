/*
 * Represents a team as a CustomInfo, supplying its id, short Chinese name and logo URLs, and
 * rebuilds itself from a parcel by parsing a JSON string with Gson.
 */
package com.obmemex.nowsports.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.util.Tools;

public class TeamInfo extends CustomInfo {

    private String teamId;
    private String seasonId;
    private String leagueId;
    private String teamShortNameChi;
    private String name;
    /**
     * createFromParcel expects the parcel's next string to be TeamInfo JSON; newArray returns null
     * instead of an array.
     */
    public static final Parcelable.Creator<CustomInfo> CREATOR = new Parcelable.Creator<CustomInfo>() {
        @Override
        public CustomInfo createFromParcel(Parcel parcel) {
            return new Gson().fromJson(parcel.readString(), TeamInfo.class);
        }

        @Override
        public CustomInfo[] newArray(int i) {
            return null;
        }
    };

    public TeamInfo(String teamId, String teamShortNameChi) {
        this.teamId = teamId;
        this.teamShortNameChi = teamShortNameChi;
    }

    public TeamInfo(String teamId, String teamShortNameChi, String leagueId) {
        this.teamId = teamId;
        this.teamShortNameChi = teamShortNameChi;
        this.leagueId = leagueId;
    }

    @Override
    public String getId() {
        return teamId;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    /**
     * Always null for a team.
     */
    @Override
    public String getPlayerId() {
        return null;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    @Override
    public String getName() {
        return teamShortNameChi;
    }

    /**
     * Uses the dark-variant path when Tools.isDarkModeTeamLogo(teamId) is true, while
     * getNormalImage always uses the standard path.
     */
    @Override
    public String getImage() {
        //球队
        String logo = String.format(Tools.isDarkModeTeamLogo(teamId) ? "https://%s/team/dark/%s_w_160.png" : "https://%s/team/%s_160.png", Constants.IMAGE_HOST, teamId);
        return logo;
    }

    @Override
    public String getNormalImage(){
        return String.format("https://%s/team/%s_160.png", Constants.IMAGE_HOST, teamId);
    }


}
