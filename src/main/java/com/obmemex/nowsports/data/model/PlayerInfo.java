/*
 * Represents a player as a CustomInfo, either built from an id, a name and a team id or filled in
 * by Gson from a parcel. Getters turn raw fields into display strings: an image URL from playerId,
 * a number-dot-short-name label, height and weight with Chinese centimetre and kilogram suffixes,
 * and a birth date and age computed from a millisecond timestamp.
 */
package com.obmemex.nowsports.data.model;

import android.os.Parcel;

import com.google.gson.Gson;
import com.obmemex.nowsports.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class PlayerInfo extends CustomInfo {
    private String playerId;
    private String playerNameChi;
    private String teamId;
    private long dateOfBirth;

    private String playerNumber;
    private String playerShortNameChi;
    private String countryNameChi;
    private String formationPlace;
    private String positionChi;
    private String teamFullNameChi;

    /**
     * Height and weight are ints, so values that are never set print as 0 with their unit suffix.
     */
    private int height;
    private int weight;
    public PlayerInfo(String playerId, String playerNameChi, String teamId) {
        this.playerId = playerId;
        this.playerNameChi = playerNameChi;
        this.teamId = teamId;
    }

    @Override
    public String getId() {
        return playerId;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public String getName() {
        return playerNameChi;
    }

    @Override
    public String getImage() {
        return String.format("https://%s/player/head/160px/%s_160.png", Constants.IMAGE_HOST, playerId);
    }

    @Override
    public String getNormalImage() {
        return getImage();
    }

    public String getCountryNameChi() {
        // Wrapping the field in "%s" turns a null field into the text "null" instead of returning
        // null.
        return String.format("%s", countryNameChi);
    }

    public String getPlayerShortNameChi() {
        return playerShortNameChi;
    }

    public String getPlayerName() {
        // Joins the number and short name with a dot, so number 10 gives "10.<short name>". Either
        // part that is null shows as "null".
        return String.format("%s.%s", playerNumber, playerShortNameChi);
    }

    public boolean isBackup() {
        // Only an exact "Substitute" counts. Because the comparison starts from the literal, a
        // null position gives false instead of throwing.
        return "Substitute".equals(positionChi);
    }

    public String getFormationPlace() {
        return formationPlace;
    }

    public String getPlayerNumber() {
        return playerNumber;
    }

    public String getPositionChi() {
        return String.format("%s", positionChi);
    }

    public String getTeamFullNameChi() {
        return String.format("%s", teamFullNameChi);
    }

    public String getHeightWeight() {
        return String.format("%s厘米/%s公斤", height, weight);
    }

    public String getWeight() {
        return String.format("%s公斤", weight);
    }

    public String getHeight() {
        return String.format("%s厘米", height);
    }

    public String getDateOfBirth() {
        // dateOfBirth is in epoch milliseconds and is printed as yyyy/MM/dd in the device's
        // default time zone.
        return String.format("%s", new SimpleDateFormat("yyyy/MM/dd").format(new Date(dateOfBirth)));
    }

    public int getAge() {
        // Joda counts only whole years up to today's local date, so the day before a birthday
        // still gives the previous age.
        return Years.yearsBetween(new LocalDate(dateOfBirth), new LocalDate()).getYears();
    }

    /**
     * Expects the parcel to hold a single JSON string and has Gson build a PlayerInfo from it.
     */
    public static final Creator<CustomInfo> CREATOR = new Creator<CustomInfo>() {
        @Override
        public CustomInfo createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), PlayerInfo.class);
        }

        @Override
        public CustomInfo[] newArray(int size) {
            return null;
        }
    };
}
