/*
 * Holds one team's row in a league or group standings table and lets it travel between Android
 * components as a Parcelable. writeToParcel writes three strings, then, for each remaining
 * nullable field, a marker byte (1 present, 0 absent) followed by the value only when present.
 * readFromParcel, reached through CREATOR and the private constructor, reads the same sequence
 * back. Both methods must keep an identical field order, or every later value lands in the wrong
 * field.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Standings implements Parcelable {
    /**
     * Boxed Integer fields allow null to mean the value is unknown, and the parcel format keeps
     * that distinction.
     */
    public Integer rank;
    public String leagueId, groupId, groupName, teamName, teamId;
    public Integer win, lose, draw, played;
    public Integer goalScored, goalLose;
    public Integer totalPoint;

    public Standings() {

    }

    public static final Creator<Standings> CREATOR = new Creator<Standings>() {
        @Override
        public Standings createFromParcel(Parcel in) {
            return new Standings(in);
        }

        @Override
        public Standings[] newArray(int size) {
            return new Standings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These three strings carry no marker byte because writeString can record a null by
        // itself.
        parcel.writeString(teamId);
        parcel.writeString(teamName);
        parcel.writeString(leagueId);
        if (groupId != null) {
            parcel.writeByte((byte) 1);
            parcel.writeString(groupId);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (groupName != null) {
            parcel.writeByte((byte) 1);
            parcel.writeString(groupName);
        } else {
            parcel.writeByte((byte) 0);
        }

        // Integer values go in the order rank, played, win, draw, lose, goals scored, goals lost,
        // points; for example, a team with rank 2 and no played count writes 1, 2, then 0.
        if (rank != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(rank);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (played != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(played);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (win != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(win);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (draw != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(draw);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (lose != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(lose);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (goalScored != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(goalScored);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (goalLose != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(goalLose);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (totalPoint != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(totalPoint);
        } else {
            parcel.writeByte((byte) 0);
        }
    }

    private Standings(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        teamId = in.readString();
        teamName = in.readString();
        leagueId = in.readString();

        // A field is assigned only when its marker byte is 1, so on a 0 it keeps its default null
        // and nothing more is read for it.
        if (in.readByte() == 1)
            groupId = in.readString();
        if (in.readByte() == 1)
            groupName = in.readString();
        if (in.readByte() == 1)
            rank = in.readInt();
        if (in.readByte() == 1)
            played = in.readInt();
        if (in.readByte() == 1)
            win = in.readInt();
        if (in.readByte() == 1)
            draw = in.readInt();
        if (in.readByte() == 1)
            lose = in.readInt();
        if (in.readByte() == 1)
            goalScored = in.readInt();
        if (in.readByte() == 1)
            goalLose = in.readInt();
        if (in.readByte() == 1)
            totalPoint = in.readInt();

    }
}
