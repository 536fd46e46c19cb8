/*
 * Carries one team's tournament profile, which Gson fills from the JSON keys named in each
 * @SerializedName, plus a nested list of group-stage rows. The image getters do not return stored
 * text. They combine Constants.IMAGE_HOST with teamId or starImg into https URLs, with one path
 * family for each tournament. Parceling also goes through Gson. writeToParcel stores the whole
 * object as one JSON string and CREATOR parses that string back, so no write order has to be kept
 * in step with a read order.
 */
package com.obmemex.nowsports.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obmemex.nowsports.Constants;

import java.util.List;

public class EuroTeamInfo implements Parcelable {
    /**
     * The wire names live in these annotations. Renaming a Java field leaves the JSON key
     * unchanged, but editing an annotation string changes which key is read and written.
     */
    @SerializedName("group")
    private String group;
    @SerializedName("team_id")
    private String teamId;
    @SerializedName("team")
    private String team;
    @SerializedName("finals_views")
    private String finalsViews;
    @SerializedName("last_result")
    private String lastResult;
    @SerializedName("best_result")
    private String bestResult;
    @SerializedName("standing")
    private String standing;
    @SerializedName("coach_chi")
    private String coachChi;
    @SerializedName("coach_eng")
    private String coachEng;
    @SerializedName("intro")
    private String intro;
    @SerializedName("focus_star_chi")
    private String focusStarChi;
    @SerializedName("focus_star_eng")
    private String focusStarEng;
    @SerializedName("star_img")
    private String starImg;
    @SerializedName("star_intro")
    private String starIntro;
    @SerializedName("star_birth")
    private String starBirth;
    @SerializedName("club")
    private String club;
    @SerializedName("position")
    private String position;
    @SerializedName("front_power")
    private String frontPower;
    @SerializedName("mid_power")
    private String midPower;
    @SerializedName("defense_power")
    private String defensePower;

    /**
     * Gson builds one GroupStage for each element of the "group_stage" array. The field stays null
     * when the key is absent, because nothing here initialises it.
     */
    @SerializedName("group_stage")
    private List<GroupStage> groupStage;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return String.format("https://%s/team/euro2024/%s.png", Constants.IMAGE_HOST, teamId);
    }

    /**
     * Uses the same teamId with a different path, "event/wc2026/team", for the other tournament's
     * logo.
     */
    public String getWorldCupTeamLogo(){
        return String.format("https://%s/event/wc2026/team/%s.png", Constants.IMAGE_HOST, teamId);
    }
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getStanding() {
        return standing;
    }

    public void setStanding(String standing) {
        this.standing = standing;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public String getFinalsViews() {
        return finalsViews;
    }

    public void setFinalsViews(String finalsViews) {
        this.finalsViews = finalsViews;
    }

    public String getBestResult() {
        return bestResult;
    }

    public void setBestResult(String bestResult) {
        this.bestResult = bestResult;
    }

    public String getCoachChi() {
        return coachChi;
    }

    public void setCoachChi(String coachChi) {
        this.coachChi = coachChi;
    }

    public String getCoachEng() {
        return coachEng;
    }

    public void setCoachEng(String coachEng) {
        this.coachEng = coachEng;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFocusStarChi() {
        return focusStarChi;
    }

    public void setFocusStarChi(String focusStarChi) {
        this.focusStarChi = focusStarChi;
    }

    public String getFocusStarEng() {
        return focusStarEng;
    }

    public void setFocusStarEng(String focusStarEng) {
        this.focusStarEng = focusStarEng;
    }

    public String getStarImg() {
        return String.format("https://%s/event/euro2024/player/%s.png",Constants.IMAGE_HOST,starImg);
    }

    /**
     * Uses the same starImg as getStarImg, placed under the "event/wc2026/player" path.
     */
    public String getWCStarImg() {
        return String.format("https://%s/event/wc2026/player/%s.png",Constants.IMAGE_HOST,starImg);
    }

    public void setStarImg(String starImg) {
        this.starImg = starImg;
    }

    public String getStarIntro() {
        return starIntro;
    }

    public void setStarIntro(String starIntro) {
        this.starIntro = starIntro;
    }

    public String getStarBirth() {
        return starBirth;
    }

    public void setStarBirth(String starBirth) {
        this.starBirth = starBirth;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFrontPower() {
        return frontPower;
    }

    public void setFrontPower(String frontPower) {
        this.frontPower = frontPower;
    }

    public String getMidPower() {
        return midPower;
    }

    public void setMidPower(String midPower) {
        this.midPower = midPower;
    }

    public String getDefensePower() {
        return defensePower;
    }

    public void setDefensePower(String defensePower) {
        this.defensePower = defensePower;
    }

    public List<GroupStage> getGroupStage() {
        return groupStage;
    }

    public void setGroupStage(List<GroupStage> groupStage) {
        this.groupStage = groupStage;
    }

    private LocalAd localAd;

    public LocalAd getLocalAd() {
        return localAd;
    }

    public void setLocalAd(LocalAd localAd) {
        this.localAd = localAd;
    }



    @Override
    public String toString() {
        // Returns the Gson JSON for this object, so the text matches what writeToParcel stores.
        // Gson leaves null fields out by default.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object becomes a single string and flags is not used, so the parcel holds
        // exactly one value for this object.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<EuroTeamInfo> CREATOR = new Creator<EuroTeamInfo>() {
        @Override
        public EuroTeamInfo createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote and lets Gson build the instance. Keys
            // missing from the JSON leave their fields at Java defaults.
            return new Gson().fromJson(source.readString(), EuroTeamInfo.class);
        }

        @Override
        public EuroTeamInfo[] newArray(int size) {
            return null;
        }
    };

    /**
     * One group-stage row: a team id, a team name and a result, read from the keys in its
     * annotations. Its two image getters build URLs from teamId in the same way as the outer
     * class.
     */
    public static class GroupStage {
        @SerializedName("team_id")
        private String teamId;

        @SerializedName("team")
        private String team;

        @SerializedName("result")
        private String result;

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getTeamImg() {
            return String.format("https://%s/team/euro2024/%s.png", Constants.IMAGE_HOST, teamId);
        }
        public String getWCTeamImg() {
            return String.format("https://%s/event/wc2026/team/%s.png", Constants.IMAGE_HOST, teamId);
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

    }
}
