/*
 * Models one football fixture: identifiers, league and team names, status, kickoff time, scores at
 * full time, extra time and penalties, like counts, a program list and per-team statistics. Helper
 * methods derive display values from these boxed fields: a status string resource, running scores
 * and a win, draw or loss letter for a given team. writeToParcel and readFromParcel form a pair
 * that must stay in lockstep, field for field, with a presence byte before each optional value.
 * The private Parcel constructor, reached through CREATOR, is the only path that calls
 * readFromParcel.
 */
package euro.pccw.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import euro.pccw.view.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Fixture implements Parcelable {
    public String fixtureId;

    public Integer matchStatusId;
    public String matchStatus;
    public String matchStatusExt;
    public Long matchDate;
    /**
     * Epoch milliseconds, since getStartTime and getStartTime2 hand it straight to Date and
     * Calendar.
     */
    public Long startTime;
    public String liveTime;

    public String leagueId;
    public String leagueFullName;
    public String leagueShortName;
    public String levelNameChi;
    public Integer roundNum;

    public String team1Id;
    public String team1FullName;
    public String team1ShortName;

    public String team2Id;
    public String team2FullName;
    public String team2ShortName;

    public Integer team1FTScore;
    public Integer team2FTScore;

    public String channelId;
    public Integer team1ExtScore;
    public Integer team2ExtScore;
    public Integer team1PenScore;
    public Integer team2PenScore;

    /**
     * Not written to the parcel, so a Fixture rebuilt from a Parcel has this list null.
     */
    public ArrayList<MatchEvent> matchEventList;

    public Integer team1LikeCount;
    public Integer team2LikeCount;

    public String[] programList;

    public String npvrid;

    //statistics
    public Integer team1Possession;
    /**
     * None of the statistics fields are parcelled, so they all come back null after a Parcel round
     * trip.
     */
    public Integer team2Possession;
    public Integer team1Shot;
    public Integer team2Shot;
    public Integer team1Corner;
    public Integer team2Corner;
    public Integer team1ShotOnGoal;
    public Integer team2ShotOnGoal;
    public Integer team1Foul;
    public Integer team2Foul;
    public Integer team1OffSide;
    public Integer team2OffSide;
    public Integer team1YellowCard;
    public Integer team2YellowCard;
    public Integer team1RedCard;
    public Integer team2RedCard;
    public Integer team1Save;
    public Integer team2Save;
    public Integer team1ShotOffGoal;
    public Integer team2ShotOffGoal;

    /**
     * These four are parcelled behind presence bytes, so a null value survives a round trip as
     * null.
     */
    public Integer isSecondLeg;
    public Integer isHomeTeamWinLeg;
    public Integer t1AggregateScore;
    public Integer t2AggregateScore;

    public Fixture() {}

    /**
     * Builds a new Date on each call, so changing the returned object does not touch startTime.
     */
    public Date getStartTime() {
        return new Date(startTime);
    }

    /**
     * Same instant as getStartTime but as a Calendar in the default time zone and locale, handy
     * for reading day or hour fields.
     */
    public Calendar getStartTime2() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        return c;
    }

    /**
     * Maps matchStatusId 1, 2 and 3 to the pending, playing and finished strings; any other id
     * leaves strId at 0, which is no resource id, so callers must check before resolving it.
     */
    public int getMatchStatusStringId() {
        int strId = 0;
        switch (matchStatusId) {
            case 1:
                strId = R.string.match_pending;
                break;
            case 2:
                strId = R.string.match_playing;
                break;
            case 3:
                strId = R.string.match_finish;
                break;
        }
        return strId;
    }

    /**
     * Full-time plus extra-time goals with null parts counted as zero; penalties are left out,
     * e.g. FT 1, extra 1, penalties 4 gives 2.
     */
    public int team1Score() {
        int score = 0;
        if (team1FTScore != null) {
            score += team1FTScore;
        }
        if (team1ExtScore != null) {
            score += team1ExtScore;
        }
        return score;
    }

    /**
     * Mirror of team1Score for team2.
     */
    public int team2Score() {
        int score = 0;
        if (team2FTScore != null) {
            score += team2FTScore;
        }
        if (team2ExtScore != null) {
            score += team2ExtScore;
        }
        return score;
    }

    /**
     * Totals full time, extra time and penalties for each side, null parts as zero, then answers
     * from the viewpoint of whichTeamId. Any id that does not equal team1Id is treated as team2,
     * and a level total gives D for both sides.
     */
    public String getWDL(String whichTeamId) {
        String wdl;
        int ownScore = 0;
        int awayScore = 0;
        if (team1FTScore != null) {
            ownScore += team1FTScore;
        }
        if (team1ExtScore != null) {
            ownScore += team1ExtScore;
        }
        if (team1PenScore != null) {
            ownScore += team1PenScore;
        }
        if (team2FTScore != null) {
            awayScore += team2FTScore;
        }
        if (team2ExtScore != null) {
            awayScore += team2ExtScore;
        }
        if (team2PenScore != null) {
            awayScore += team2PenScore;
        }
        // E.g. team1 1+0+4=5 against team2 1+0+3=4 returns W for team1Id and L for any other id.
        if (ownScore > awayScore) {
            if (whichTeamId.equals(team1Id)) {
                wdl = "W";
            } else {
                wdl = "L";
            }
        } else if (awayScore > ownScore) {
            if (whichTeamId.equals(team1Id)) {
                wdl = "L";
            } else {
                wdl = "W";
            }
        } else {
            wdl = "D";
        }
        return wdl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that readFromParcel reads back exactly; adding, removing or
     * reordering a write without the matching read shifts every later value. Optional fields are
     * preceded by a byte, 1 when the value follows and 0 when it is absent.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, so these plain strings go out without a presence byte.
        out.writeString(fixtureId);
        out.writeInt(matchStatusId);
        // matchStatus is optional, so a 0 byte alone stands for null and no string follows it.
        if (matchStatus != null) {
            out.writeByte((byte) 1);
            out.writeString(matchStatus);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeLong(matchDate);
        out.writeLong(startTime);
        if (liveTime != null) {
            out.writeByte((byte) 1);
            out.writeString(liveTime);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(leagueId);
        out.writeString(leagueFullName);
        out.writeString(leagueShortName);
        if (roundNum != null) {
            out.writeByte((byte) 1);
            out.writeInt(roundNum);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(levelNameChi);
        if (team1Id != null) {
            out.writeByte((byte) 1);
            out.writeString(team1Id);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(team1FullName);
        out.writeString(team1ShortName);
        if (team1FTScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team1FTScore);
        } else {
            out.writeByte((byte) 0);
        }
        if (team2Id != null) {
            out.writeByte((byte) 1);
            out.writeString(team2Id);
        } else {
            out.writeByte((byte) 0);
        }
        out.writeString(team2FullName);
        out.writeString(team2ShortName);
        if (team2FTScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team2FTScore);
        } else {
            out.writeByte((byte) 0);
        }
        // Like counts are written unboxed with no presence byte, and readFromParcel reads them
        // back as plain ints.
        out.writeInt(team1LikeCount);
        out.writeInt(team2LikeCount);
        // writeStringArray stores the length along with the items; createStringArray on the
        // reading side builds a new array from them.
        if (programList != null) {
            out.writeByte((byte) 1);
            out.writeStringArray(programList);
        } else {
            out.writeByte((byte) 0);
        }
        if (isSecondLeg != null) {
            out.writeByte((byte) 1);
            out.writeInt(isSecondLeg);
        } else {
            out.writeByte((byte) 0);
        }
        if (isHomeTeamWinLeg != null) {
            out.writeByte((byte) 1);
            out.writeInt(isHomeTeamWinLeg);
        } else {
            out.writeByte((byte) 0);
        }
        if (t1AggregateScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(t1AggregateScore);
        } else {
            out.writeByte((byte) 0);
        }
        if (t2AggregateScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(t2AggregateScore);
        } else {
            out.writeByte((byte) 0);
        }
        // Extra-time and penalty scores come last in the stream, after the aggregate scores,
        // matching the tail of readFromParcel.
        if (team1ExtScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team1ExtScore);
        } else {
            out.writeByte((byte) 0);
        }
        if (team2ExtScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team2ExtScore);
        } else {
            out.writeByte((byte) 0);
        }
        if (team1PenScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team1PenScore);
        } else {
            out.writeByte((byte) 0);
        }
        if (team2PenScore != null) {
            out.writeByte((byte) 1);
            out.writeInt(team2PenScore);
        } else {
            out.writeByte((byte) 0);
        }
    }

    /**
     * createFromParcel routes to the private Parcel constructor; newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<Fixture> CREATOR = new Parcelable.Creator<Fixture>() {
        public Fixture createFromParcel(Parcel in) {
            return new Fixture(in);
        }

        public Fixture[] newArray(int size) {
            return new Fixture[size];
        }
    };

    private Fixture(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the order writeToParcel wrote; an optional field is set only when its presence byte
     * is 1, otherwise it keeps its null default.
     */
    private void readFromParcel(Parcel in) {
        fixtureId = in.readString();
        matchStatusId = in.readInt();
        if (in.readByte() == 1) {
            matchStatus = in.readString();
        }
        matchDate = in.readLong();
        startTime = in.readLong();
        if (in.readInt() == 1) {
            liveTime = in.readString();
        }
        leagueId = in.readString();
        leagueFullName = in.readString();
        leagueShortName = in.readString();
        if (in.readByte() == 1) {
            roundNum = in.readInt();
        }
        levelNameChi = in.readString();
        if (in.readByte() == 1) {
            team1Id = in.readString();
        }
        team1FullName = in.readString();
        team1ShortName = in.readString();
        if (in.readByte() == 1) {
            team1FTScore = in.readInt();
        }
        if (in.readByte() == 1) {
            team2Id = in.readString();
        }
        team2FullName = in.readString();
        team2ShortName = in.readString();
        if (in.readByte() == 1) {
            team2FTScore = in.readInt();
        }
        team1LikeCount = in.readInt();
        team2LikeCount = in.readInt();
        if (in.readByte() == 1) {
            programList = in.createStringArray();
        }
        if (in.readByte() == 1) {
            isSecondLeg = in.readInt();
        }
        if (in.readByte() == 1) {
            isHomeTeamWinLeg = in.readInt();
        }
        if (in.readByte() == 1) {
            t1AggregateScore = in.readInt();
        }
        if (in.readByte() == 1) {
            t2AggregateScore = in.readInt();
        }
        if (in.readByte() == 1) {
            team1ExtScore = in.readInt();
        }
        if (in.readByte() == 1) {
            team2ExtScore = in.readInt();
        }
        if (in.readByte() == 1) {
            team1PenScore = in.readInt();
        }
        if (in.readByte() == 1) {
            team2PenScore = in.readInt();
        }
    }
}
