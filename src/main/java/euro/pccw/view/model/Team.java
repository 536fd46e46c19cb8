/*
 * Describes a team with its names, match history and optional Standings, and is passed between
 * components as a Parcelable. writeToParcel and readFromParcel handle the same five fields in the
 * same order, with the nested Standings written via writeParcelable. newsCount, prevFixture and
 * nextFixture are not written, so a copy rebuilt from a parcel has newsCount 0 and both fixtures
 * null.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Team implements Parcelable {
    public String teamId;
    public String teamFullName;
    public String teamShortName;
    public int newsCount = 0;
    public String[] matchHistoryList;
    public Standings standings;
    public Fixture prevFixture;
    public Fixture nextFixture;

    public Team() {

    }

    private Team(Parcel in) {
        readFromParcel(in);
    }

    public String getLeagueId() {
        // Without standings there is no league, so an empty string is returned instead of null.
        if (standings != null)
            return standings.leagueId;
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(teamId);
        parcel.writeString(teamFullName);
        parcel.writeString(teamShortName);
        parcel.writeStringArray(matchHistoryList);
        parcel.writeParcelable(standings, i);
    }

    private void readFromParcel(Parcel in) {
        teamId = in.readString();
        teamFullName = in.readString();
        teamShortName = in.readString();
        matchHistoryList = in.createStringArray();
        standings = in.readParcelable(Standings.class.getClassLoader());
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
