/*
 * Player model with ids, names, birth date, team, position, formation place, number, news count
 * and a substitute flag, usable as a Parcelable. getAge derives an age from birthDate, and the
 * parcel methods carry only some of the fields, in a shared order.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class Player implements Parcelable {

    public String playerId;
    public String playerFullName;
    public String playerShortName;
    public Long birthDate;
    public String teamId;
    public String teamName;
    public String position;
    public String formationPlace;
    public String playerNumber;

    public int newsCount = 0;
    public boolean isSubstitute = false;

    public Player() {
    }

    /**
     * Subtracts the birth year from the current year, then takes one off when today's day of year
     * comes before the birth day of year. E.g. born on day 200 of 1990 and checked on day 150 of
     * 2024, 34 minus 1 gives 33. Returns an empty string when birthDate is null.
     */
    public String getAge() {
        if (birthDate != null) {
            Calendar son = Calendar.getInstance();
            Calendar father = Calendar.getInstance();
            father.setTimeInMillis(birthDate);
            int age = son.get(Calendar.YEAR) - father.get(Calendar.YEAR);
            if (son.get(Calendar.DAY_OF_YEAR) < father.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return String.valueOf(age);
        } else {
            return "";
        }
    }

    public String getBirthday() {
        String result = "";
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, names, birthDate, team and position only; formationPlace, playerNumber, newsCount
     * and isSubstitute are not carried, so a rebuilt Player has null, 0 and false there.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(playerId);
        out.writeString(playerFullName);
        out.writeString(playerShortName);
        if (birthDate != null) {
            out.writeByte((byte) 1);
            out.writeLong(birthDate);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(teamId);
        out.writeString(teamName);
        if (position != null) {
            out.writeByte((byte) 1);
            out.writeString(position);
        } else {
            out.writeByte((byte) 0);
        }
    }

    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    private Player(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Mirrors writeToParcel's order; birthDate and position are set only when their presence byte
     * is 1.
     */
    private void readFromParcel(Parcel in) {
        playerId = in.readString();
        playerFullName = in.readString();
        playerShortName = in.readString();
        if (in.readByte() == 1) {
            birthDate = in.readLong();
        }
        teamId = in.readString();
        teamName = in.readString();
        if (in.readByte() == 1) {
            position = in.readString();
        }
    }
}
