/*
 * Ranking row holding league and player ids, the player's name and team, and boxed rank, played
 * and goal counts, parcelled in a shared field order.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Shooter implements Parcelable {

	public String leagueId;
	public String playerId;
	public String playerName;
	public String playerTeam;
	public Integer rank; //排名
	public Integer played; //出席
	public Integer goalScored; //入球
	
	public Shooter() {}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * leagueId goes out directly through writeString; each later field is preceded by a byte, 1
	 * when the value follows and 0 when it is null, so all six nullable fields survive a round
	 * trip as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(leagueId);
		if (playerId != null) {
			out.writeByte((byte) 1);
			out.writeString(playerId);
		} else {
			out.writeByte((byte) 0);
		}
		if (playerName != null) {
			out.writeByte((byte) 1);
			out.writeString(playerName);
		} else {
			out.writeByte((byte) 0);
		}
		if (playerTeam != null) {
			out.writeByte((byte) 1);
			out.writeString(playerTeam);
		} else {
			out.writeByte((byte) 0);
		}
		if (rank != null) {
			out.writeByte((byte) 1);
			out.writeInt(rank);
		} else {
			out.writeByte((byte) 0);
		}
		if (played != null) {
			out.writeByte((byte) 1);
			out.writeInt(played);
		} else {
			out.writeByte((byte) 0);
		}
		if (goalScored != null) {
			out.writeByte((byte) 1);
			out.writeInt(goalScored);
		} else {
			out.writeByte((byte) 0);
		}
	}
	
	/**
	 * createFromParcel routes to the private Parcel constructor; newArray only allocates an empty
	 * array.
	 */
	public static final Parcelable.Creator<Shooter> CREATOR
    = new Parcelable.Creator<Shooter>() {
		public Shooter createFromParcel(Parcel in) {
		    return new Shooter(in);
		}

		public Shooter[] newArray(int size) {
		    return new Shooter[size];
		}
	};
	
	private Shooter(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Must read in writeToParcel's order; a field is assigned only after a presence byte of 1, so
	 * a skipped one stays null.
	 */
	private void readFromParcel(Parcel in) {
		leagueId = in.readString();
		if (in.readByte() == 1) {
			playerId = in.readString();
		}
		if (in.readByte() == 1) {
			playerName = in.readString();
		}
		if (in.readByte() == 1) {
			playerTeam = in.readString();
		}
		if (in.readByte() == 1) {
			rank = in.readInt();
		}
		if (in.readByte() == 1) {
			played = in.readInt();
		}
		if (in.readByte() == 1) {
			goalScored = in.readInt();
		}
	}
}
