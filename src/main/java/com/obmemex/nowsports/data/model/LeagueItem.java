/*
 * Describes one league and season entry that Gson reads by field name. The only exception is the
 * JSON key "default", which is mapped onto is_default. Parceling writes the object as one Gson
 * JSON string and CREATOR parses it back.
 */
package com.obmemex.nowsports.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LeagueItem implements Parcelable {
    private String leagueId;
    private String leagueShortName;
    private String leagueFullName;
    private String seasonId;
    private String display;


    private String fromDate;
    private String toDate;


    /**
     * "default" is a Java keyword, so the annotation binds that JSON key to a field with a legal
     * name.
     */
    @SerializedName("default")
    private boolean is_default;

    private String countryCode;
    private String countryName;

    public String getLeagueId() {
        return leagueId;
    }

    @Deprecated
    public String getDisplayName() {
        // If countryCode is present the country name is shown, even when countryName itself is
        // null. Otherwise the short name is shown, or "" when that is null too.
        if (countryCode != null) {
            return countryName;
        } else return leagueShortName != null ? leagueShortName : "";
    }


    public String getSeasonId() {
        return seasonId;
    }

    public String getDisplay() {
        return display;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public boolean IsDefault() {
        return is_default;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the short name, not leagueFullName. Nothing in this class returns leagueFullName.
     */
    public String getLeagueName() {
        return leagueShortName;
    }

    public String getCountryName() {
        return countryName;
    }


    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueShortName(String leagueShortName) {
        this.leagueShortName = leagueShortName;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }


    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    @Override
    public String toString() {
        // The text leaves out fromDate, toDate, countryCode and countryName, so those fields never
        // appear in log output from this method.
        return "LeagueItem{" +
                "leagueId='" + leagueId + '\'' +
                ", leagueShortName='" + leagueShortName + '\'' +
                ", leagueFullName='" + leagueFullName + '\'' +
                ", seasonId='" + seasonId + '\'' +
                ", display='" + display + '\'' +
                ", is_default='" + is_default + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the object as one Gson JSON string. flags is not used, and createFromParcel reads
        // that same single string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LeagueItem> CREATOR = new Creator<LeagueItem>() {
        @Override
        public LeagueItem createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), LeagueItem.class);
        }

        @Override
        public LeagueItem[] newArray(int size) {
            return null;
        }
    };
}
