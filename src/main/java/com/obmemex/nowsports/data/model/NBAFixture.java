/*
 * Holds one basketball game between team 1 and team 2: per-section and overtime scores, each
 * side's top points, rebounds and assists players, and names in Chinese and English. Helpers turn
 * these raw strings into display values at call time and cache nothing: status text, a score line,
 * team 1's outcome, an overtime label, logo URLs, an absolute start time and a channel name.
 * Scores and times stay strings, so the parsing helpers parse on demand and fall back rather than
 * throw. The object crosses Android boundaries as one Gson JSON string inside the Parcel, so every
 * non-transient field, programList included, travels without a hand-kept field order.
 */
package com.obmemex.nowsports.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.mvvm.model.KTProgram;
import com.obmemex.nowsports.util.Tools;

import java.util.ArrayList;

/**
 * Parcelable is met by Gson serialization rather than field-by-field writes, so adding a field
 * needs no change to writeToParcel or CREATOR; Gson matches by field name, so a rename changes the
 * key on both the writing and the reading side at once.
 */
public class NBAFixture implements Parcelable {
    private String fixtureId;
    /**
     * Treated as a millisecond count: getStartDateTime adds the time of day in milliseconds to it,
     * and getDateString formats it through Tools.getDate.
     */
    private long matchDate;
    /**
     * Raw time-of-day text that getStartDateTime splits on colons and needs at least hour, minute
     * and second parts; getOfficialStartTime shows only its first five characters.
     */
    private String officialStartTime;
    private String rtime;
    private String seasonId;
    private String seasonName;
    private String levelId;
    private String levelNameChi;
    private String levelNameEng;
    private String leagueTypeId;
    private String leagueTypeNameChi;
    private String leagueTypeNameEng;
    private String roundNum;
    /**
     * Typed as Object, so Gson fills it with whatever JSON kind arrives (a string, number, map or
     * list) and callers must check the runtime type before using it.
     */
    private Object remark;
    /**
     * Read together with matchStatus by getMatchStatus, where this id is checked before the text.
     */
    private String matchStatusId;
    private String matchStatus;
    /**
     * Player ids paired with their stat, all as strings; the names for the same players sit in the
     * Fullname and Shortname fields further down, in Chinese and English.
     */
    private String hostTopPointPlayerId;
    private String hostTopPointPlayerPoint;
    private String hostTopRbsPlayerId;
    private String hostTopRbsPlayerRbs;
    private String hostTopAstPlayerId;
    private String hostTopAstPlayerAst;
    private String awayTopPointPlayerId;
    private String awayTopPointPlayerPoint;
    private String awayTopRbsPlayerId;
    private String awayTopRbsPlayerRbs;
    private String awayTopAstPlayerId;
    private String awayTopAstPlayerAst;
    private long createDate;
    /**
     * Carried through the parcel like every other field; nothing in this class reads it besides
     * its accessors.
     */
    private long lastModifyDate;
    private String sportTypeId;
    private String leagueId;
    private String team1Id;
    /**
     * Team 1's final score as text; getResult parses it, while getMatchScore shows it verbatim, so
     * non-numeric text still displays.
     */
    private String t1Score;
    private String t1Section1Score;
    private String t1Section2Score;
    private String t1Section3Score;
    private String t1Section4Score;
    private String t1ExtSection1Score;
    /**
     * Comma-separated overtime scores for team 1; getExtSection checks only that it is non-null
     * before building a label from it.
     */
    private String t1extsectionscore_detail;
    private String team2Id;
    private String t2Score;
    private String t2Section1Score;
    private String t2Section2Score;
    private String t2Section3Score;
    private String t2Section4Score;
    private String t2ExtSection1Score;
    private String t2extsectionscore_detail;
    /**
     * The same Object typing as remark applies to all four venue names.
     */
    private Object venueFullNameChi;
    private Object venueFullNameEng;
    private Object venueShortNameChi;
    private Object venueShortNameEng;
    private String leagueFullnameChi;
    private String leagueFullnameEng;
    private String leagueShortnameChi;
    private String leagueShortnameEng;
    private String team1FullnameChi;
    private String team1FullnameEng;
    private String team1ShortnameChi;
    private String team1ShortnameEng;
    private String team2FullnameChi;
    private String team2FullnameEng;
    private String team2ShortnameChi;
    private String team2ShortnameEng;
    private String hostTopPointPlayerFullnameChi;
    private String hostTopPointPlayerFullnameEng;
    private String hostTopPointPlayerShortnameChi;
    private String hostTopPointPlayerShortnameEng;
    private String hostTopRbsPlayerFullnameChi;
    private String hostTopRbsPlayerFullnameEng;
    private String hostTopRbsPlayerShortnameChi;
    private String hostTopRbsPlayerShortnameEng;
    private String hostTopAstPlayerFullnameChi;
    private String hostTopAstPlayerFullnameEng;
    private String hostTopAstPlayerShortnameChi;
    private String hostTopAstPlayerShortnameEng;
    private String awayTopPointPlayerFullnameChi;
    private String awayTopPointPlayerFullnameEng;
    private String awayTopPointPlayerShortnameChi;
    private String awayTopPointPlayerShortnameEng;
    private String awayTopRbsPlayerFullnameChi;
    private String awayTopRbsPlayerFullnameEng;
    private String awayTopRbsPlayerShortnameChi;
    private String awayTopRbsPlayerShortnameEng;
    private String awayTopAstPlayerFullnameChi;
    private String awayTopAstPlayerFullnameEng;
    private String awayTopAstPlayerShortnameChi;
    private String awayTopAstPlayerShortnameEng;
    /**
     * Primitive, so it reads false when the JSON carries no value for it.
     */
    private boolean neutralVenue;

    /**
     * No setters in this class; values arrive through Gson deserialization, as in
     * createFromParcel, and stay 0 when absent.
     */
    private int homeTeamLikeCount;
    private int awayTeamLikeCount;
    /**
     * Public with no accessor here; getChannelNameChi reads its first element, and Gson carries
     * the whole list through the parcel, so KTProgram must be something Gson can serialize and
     * rebuild.
     */
    public ArrayList<KTProgram> programList;

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    /**
     * Picks the status text shown for the game, and the order of checks matters: an id of "3" is
     * tested first and returns the fixed Chinese label even if matchStatus holds one of the
     * literals checked next; id "1" or either of the two matchStatus literals returns the trimmed
     * start time, which can be null; anything else returns matchStatus as is. Constant-first
     * equals keeps null fields from throwing. Example: id "1" with start "19:30:00" gives "19:30".
     */
    public String getMatchStatus() {
        if ("3".equals(matchStatusId))
            return "完場";
        if ("1".equals(matchStatusId) || "未".equals(matchStatus) || "未開".equals(matchStatus))
            return getOfficialStartTime();
        return matchStatus;
    }

    public String getMatchStatusId() {
        return matchStatusId;
    }

    public long getMatchDate() {
        return matchDate;
    }

    /**
     * Passes matchDate unchanged with a two-digit-year pattern; time zone and formatting rules are
     * left to Tools.getDate.
     */
    public String getDateString() {
        return Tools.getDate(matchDate, "yy/MM/dd");
    }

    public void setMatchDate(long matchDate) {
        this.matchDate = matchDate;
    }

    /**
     * Cuts anything longer than five characters to its first five, so "19:30:00" becomes "19:30";
     * null and shorter values come back unchanged. getStartDateTime does not go through this
     * getter and parses the full field.
     */
    public String getOfficialStartTime() {
        if (officialStartTime != null && officialStartTime.length() > 5) {
            return officialStartTime.substring(0, 5);
        }
        return officialStartTime;
    }

    public String getRtime() {
        return rtime;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelNameChi() {
        return levelNameChi;
    }

    public void setLevelNameChi(String levelNameChi) {
        this.levelNameChi = levelNameChi;
    }

    public String getLevelNameEng() {
        return levelNameEng;
    }

    public void setLevelNameEng(String levelNameEng) {
        this.levelNameEng = levelNameEng;
    }

    public String getLeagueTypeId() {
        return leagueTypeId;
    }

    public void setLeagueTypeId(String leagueTypeId) {
        this.leagueTypeId = leagueTypeId;
    }

    public String getLeagueTypeNameChi() {
        return leagueTypeNameChi;
    }

    public void setLeagueTypeNameChi(String leagueTypeNameChi) {
        this.leagueTypeNameChi = leagueTypeNameChi;
    }

    public String getLeagueTypeNameEng() {
        return leagueTypeNameEng;
    }

    public void setLeagueTypeNameEng(String leagueTypeNameEng) {
        this.leagueTypeNameEng = leagueTypeNameEng;
    }

    public String getRoundNum() {
        return roundNum;
    }

    public void setRoundNum(String roundNum) {
        this.roundNum = roundNum;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getHostTopPointPlayerId() {
        return hostTopPointPlayerId;
    }

    public void setHostTopPointPlayerId(String hostTopPointPlayerId) {
        this.hostTopPointPlayerId = hostTopPointPlayerId;
    }

    public String getHostTopPointPlayerPoint() {
        return hostTopPointPlayerPoint;
    }

    public void setHostTopPointPlayerPoint(String hostTopPointPlayerPoint) {
        this.hostTopPointPlayerPoint = hostTopPointPlayerPoint;
    }

    public String getHostTopRbsPlayerId() {
        return hostTopRbsPlayerId;
    }

    public void setHostTopRbsPlayerId(String hostTopRbsPlayerId) {
        this.hostTopRbsPlayerId = hostTopRbsPlayerId;
    }

    public String getHostTopRbsPlayerRbs() {
        return hostTopRbsPlayerRbs;
    }

    public void setHostTopRbsPlayerRbs(String hostTopRbsPlayerRbs) {
        this.hostTopRbsPlayerRbs = hostTopRbsPlayerRbs;
    }

    public String getHostTopAstPlayerId() {
        return hostTopAstPlayerId;
    }

    public void setHostTopAstPlayerId(String hostTopAstPlayerId) {
        this.hostTopAstPlayerId = hostTopAstPlayerId;
    }

    public String getHostTopAstPlayerAst() {
        return hostTopAstPlayerAst;
    }

    public void setHostTopAstPlayerAst(String hostTopAstPlayerAst) {
        this.hostTopAstPlayerAst = hostTopAstPlayerAst;
    }

    public String getAwayTopPointPlayerId() {
        return awayTopPointPlayerId;
    }

    public void setAwayTopPointPlayerId(String awayTopPointPlayerId) {
        this.awayTopPointPlayerId = awayTopPointPlayerId;
    }

    public String getAwayTopPointPlayerPoint() {
        return awayTopPointPlayerPoint;
    }

    public void setAwayTopPointPlayerPoint(String awayTopPointPlayerPoint) {
        this.awayTopPointPlayerPoint = awayTopPointPlayerPoint;
    }

    public String getAwayTopRbsPlayerId() {
        return awayTopRbsPlayerId;
    }

    public void setAwayTopRbsPlayerId(String awayTopRbsPlayerId) {
        this.awayTopRbsPlayerId = awayTopRbsPlayerId;
    }

    public String getAwayTopRbsPlayerRbs() {
        return awayTopRbsPlayerRbs;
    }

    public void setAwayTopRbsPlayerRbs(String awayTopRbsPlayerRbs) {
        this.awayTopRbsPlayerRbs = awayTopRbsPlayerRbs;
    }

    public String getAwayTopAstPlayerId() {
        return awayTopAstPlayerId;
    }

    public void setAwayTopAstPlayerId(String awayTopAstPlayerId) {
        this.awayTopAstPlayerId = awayTopAstPlayerId;
    }

    public String getAwayTopAstPlayerAst() {
        return awayTopAstPlayerAst;
    }

    public void setAwayTopAstPlayerAst(String awayTopAstPlayerAst) {
        this.awayTopAstPlayerAst = awayTopAstPlayerAst;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getTeam1Id() {
        return team1Id;
    }

    public void setTeam1Id(String team1Id) {
        this.team1Id = team1Id;
    }

    public String getT1Score() {
        return t1Score;
    }

    /**
     * Outcome from team 1's point of view: t1Score "102" against t2Score "98" gives WIN, and the
     * reverse gives LOST.
     */
    public Result getResult() {
        try {
            int t1 = Integer.valueOf(t1Score);
            int t2 = Integer.valueOf(t2Score);
            // Equality is tested first, so "98" against "98" is DRAW before the greater-than test
            // runs.
            if (t1 == t2) {
                return Result.DRAW;
            }
            if (t1 > t2) {
                return Result.WIN;
            }
            return Result.LOST;
        } catch (Exception e) {
            return Result.ERROR;
        }
    }

    public String getT1Section1Score() {
        return t1Section1Score;
    }

    public void setT1Section1Score(String t1Section1Score) {
        this.t1Section1Score = t1Section1Score;
    }

    public String getT1Section2Score() {
        return t1Section2Score;
    }

    public void setT1Section2Score(String t1Section2Score) {
        this.t1Section2Score = t1Section2Score;
    }

    public String getT1Section3Score() {
        return t1Section3Score;
    }

    public void setT1Section3Score(String t1Section3Score) {
        this.t1Section3Score = t1Section3Score;
    }

    public String getT1Section4Score() {
        return t1Section4Score;
    }

    public void setT1Section4Score(String t1Section4Score) {
        this.t1Section4Score = t1Section4Score;
    }

    public String getT1ExtSection1Score() {
        return t1ExtSection1Score;
    }

    public void setT1ExtSection1Score(String t1ExtSection1Score) {
        this.t1ExtSection1Score = t1ExtSection1Score;
    }

    public Object getT1extsectionscore_detail() {
        return t1extsectionscore_detail;
    }

    public String getTeam2Id() {
        return team2Id;
    }

    public void setTeam2Id(String team2Id) {
        this.team2Id = team2Id;
    }

    public String getT2Score() {
        return t2Score;
    }

    public void setT2Score(String t2Score) {
        this.t2Score = t2Score;
    }

    public String getT2Section1Score() {
        return t2Section1Score;
    }

    public void setT2Section1Score(String t2Section1Score) {
        this.t2Section1Score = t2Section1Score;
    }

    public String getT2Section2Score() {
        return t2Section2Score;
    }

    public void setT2Section2Score(String t2Section2Score) {
        this.t2Section2Score = t2Section2Score;
    }

    public String getT2Section3Score() {
        return t2Section3Score;
    }

    public void setT2Section3Score(String t2Section3Score) {
        this.t2Section3Score = t2Section3Score;
    }

    public String getT2Section4Score() {
        return t2Section4Score;
    }

    public void setT2Section4Score(String t2Section4Score) {
        this.t2Section4Score = t2Section4Score;
    }

    public String getT2ExtSection1Score() {
        return t2ExtSection1Score;
    }

    public void setT2ExtSection1Score(String t2ExtSection1Score) {
        this.t2ExtSection1Score = t2ExtSection1Score;
    }

    public String getT2extsectionscore_detail() {
        return t2extsectionscore_detail;
    }

    public Object getVenueFullNameChi() {
        return venueFullNameChi;
    }

    public void setVenueFullNameChi(Object venueFullNameChi) {
        this.venueFullNameChi = venueFullNameChi;
    }

    public Object getVenueFullNameEng() {
        return venueFullNameEng;
    }

    public void setVenueFullNameEng(Object venueFullNameEng) {
        this.venueFullNameEng = venueFullNameEng;
    }

    public Object getVenueShortNameChi() {
        return venueShortNameChi;
    }

    public void setVenueShortNameChi(Object venueShortNameChi) {
        this.venueShortNameChi = venueShortNameChi;
    }

    public Object getVenueShortNameEng() {
        return venueShortNameEng;
    }

    public void setVenueShortNameEng(Object venueShortNameEng) {
        this.venueShortNameEng = venueShortNameEng;
    }

    public String getLeagueFullnameChi() {
        return leagueFullnameChi;
    }

    public void setLeagueFullnameChi(String leagueFullnameChi) {
        this.leagueFullnameChi = leagueFullnameChi;
    }

    public String getLeagueFullnameEng() {
        return leagueFullnameEng;
    }

    public void setLeagueFullnameEng(String leagueFullnameEng) {
        this.leagueFullnameEng = leagueFullnameEng;
    }

    public String getLeagueShortnameChi() {
        return leagueShortnameChi;
    }

    public void setLeagueShortnameChi(String leagueShortnameChi) {
        this.leagueShortnameChi = leagueShortnameChi;
    }

    public String getLeagueShortnameEng() {
        return leagueShortnameEng;
    }

    public void setLeagueShortnameEng(String leagueShortnameEng) {
        this.leagueShortnameEng = leagueShortnameEng;
    }

    public String getTeam1FullnameChi() {
        return team1FullnameChi;
    }

    public void setTeam1FullnameChi(String team1FullnameChi) {
        this.team1FullnameChi = team1FullnameChi;
    }

    public String getTeam1FullnameEng() {
        return team1FullnameEng;
    }

    public void setTeam1FullnameEng(String team1FullnameEng) {
        this.team1FullnameEng = team1FullnameEng;
    }

    public String getTeam1ShortnameChi() {
        return team1ShortnameChi;
    }

    public void setTeam1ShortnameChi(String team1ShortnameChi) {
        this.team1ShortnameChi = team1ShortnameChi;
    }

    public String getTeam1ShortnameEng() {
        return team1ShortnameEng;
    }

    public void setTeam1ShortnameEng(String team1ShortnameEng) {
        this.team1ShortnameEng = team1ShortnameEng;
    }

    public String getTeam2FullnameChi() {
        return team2FullnameChi;
    }

    public void setTeam2FullnameChi(String team2FullnameChi) {
        this.team2FullnameChi = team2FullnameChi;
    }

    public String getTeam2FullnameEng() {
        return team2FullnameEng;
    }

    public void setTeam2FullnameEng(String team2FullnameEng) {
        this.team2FullnameEng = team2FullnameEng;
    }

    public String getTeam2ShortnameChi() {
        return team2ShortnameChi;
    }

    public void setTeam2ShortnameChi(String team2ShortnameChi) {
        this.team2ShortnameChi = team2ShortnameChi;
    }

    public String getTeam2ShortnameEng() {
        return team2ShortnameEng;
    }

    public void setTeam2ShortnameEng(String team2ShortnameEng) {
        this.team2ShortnameEng = team2ShortnameEng;
    }

    public String getHostTopPointPlayerFullnameChi() {
        return hostTopPointPlayerFullnameChi;
    }

    public void setHostTopPointPlayerFullnameChi(String hostTopPointPlayerFullnameChi) {
        this.hostTopPointPlayerFullnameChi = hostTopPointPlayerFullnameChi;
    }

    public String getHostTopPointPlayerFullnameEng() {
        return hostTopPointPlayerFullnameEng;
    }

    public void setHostTopPointPlayerFullnameEng(String hostTopPointPlayerFullnameEng) {
        this.hostTopPointPlayerFullnameEng = hostTopPointPlayerFullnameEng;
    }

    public String getHostTopPointPlayerShortnameChi() {
        return hostTopPointPlayerShortnameChi;
    }

    public void setHostTopPointPlayerShortnameChi(String hostTopPointPlayerShortnameChi) {
        this.hostTopPointPlayerShortnameChi = hostTopPointPlayerShortnameChi;
    }

    public String getHostTopPointPlayerShortnameEng() {
        return hostTopPointPlayerShortnameEng;
    }

    public void setHostTopPointPlayerShortnameEng(String hostTopPointPlayerShortnameEng) {
        this.hostTopPointPlayerShortnameEng = hostTopPointPlayerShortnameEng;
    }

    public String getHostTopRbsPlayerFullnameChi() {
        return hostTopRbsPlayerFullnameChi;
    }

    public void setHostTopRbsPlayerFullnameChi(String hostTopRbsPlayerFullnameChi) {
        this.hostTopRbsPlayerFullnameChi = hostTopRbsPlayerFullnameChi;
    }

    public String getHostTopRbsPlayerFullnameEng() {
        return hostTopRbsPlayerFullnameEng;
    }

    public void setHostTopRbsPlayerFullnameEng(String hostTopRbsPlayerFullnameEng) {
        this.hostTopRbsPlayerFullnameEng = hostTopRbsPlayerFullnameEng;
    }

    public String getHostTopRbsPlayerShortnameChi() {
        return hostTopRbsPlayerShortnameChi;
    }

    public void setHostTopRbsPlayerShortnameChi(String hostTopRbsPlayerShortnameChi) {
        this.hostTopRbsPlayerShortnameChi = hostTopRbsPlayerShortnameChi;
    }

    public String getHostTopRbsPlayerShortnameEng() {
        return hostTopRbsPlayerShortnameEng;
    }

    public void setHostTopRbsPlayerShortnameEng(String hostTopRbsPlayerShortnameEng) {
        this.hostTopRbsPlayerShortnameEng = hostTopRbsPlayerShortnameEng;
    }

    public String getHostTopAstPlayerFullnameChi() {
        return hostTopAstPlayerFullnameChi;
    }

    public void setHostTopAstPlayerFullnameChi(String hostTopAstPlayerFullnameChi) {
        this.hostTopAstPlayerFullnameChi = hostTopAstPlayerFullnameChi;
    }

    public String getHostTopAstPlayerFullnameEng() {
        return hostTopAstPlayerFullnameEng;
    }

    public void setHostTopAstPlayerFullnameEng(String hostTopAstPlayerFullnameEng) {
        this.hostTopAstPlayerFullnameEng = hostTopAstPlayerFullnameEng;
    }

    public String getHostTopAstPlayerShortnameChi() {
        return hostTopAstPlayerShortnameChi;
    }

    public void setHostTopAstPlayerShortnameChi(String hostTopAstPlayerShortnameChi) {
        this.hostTopAstPlayerShortnameChi = hostTopAstPlayerShortnameChi;
    }

    public String getHostTopAstPlayerShortnameEng() {
        return hostTopAstPlayerShortnameEng;
    }

    public void setHostTopAstPlayerShortnameEng(String hostTopAstPlayerShortnameEng) {
        this.hostTopAstPlayerShortnameEng = hostTopAstPlayerShortnameEng;
    }

    public String getAwayTopPointPlayerFullnameChi() {
        return awayTopPointPlayerFullnameChi;
    }

    public void setAwayTopPointPlayerFullnameChi(String awayTopPointPlayerFullnameChi) {
        this.awayTopPointPlayerFullnameChi = awayTopPointPlayerFullnameChi;
    }

    public String getAwayTopPointPlayerFullnameEng() {
        return awayTopPointPlayerFullnameEng;
    }

    public void setAwayTopPointPlayerFullnameEng(String awayTopPointPlayerFullnameEng) {
        this.awayTopPointPlayerFullnameEng = awayTopPointPlayerFullnameEng;
    }

    public String getAwayTopPointPlayerShortnameChi() {
        return awayTopPointPlayerShortnameChi;
    }

    public void setAwayTopPointPlayerShortnameChi(String awayTopPointPlayerShortnameChi) {
        this.awayTopPointPlayerShortnameChi = awayTopPointPlayerShortnameChi;
    }

    public String getAwayTopPointPlayerShortnameEng() {
        return awayTopPointPlayerShortnameEng;
    }

    public void setAwayTopPointPlayerShortnameEng(String awayTopPointPlayerShortnameEng) {
        this.awayTopPointPlayerShortnameEng = awayTopPointPlayerShortnameEng;
    }

    public String getAwayTopRbsPlayerFullnameChi() {
        return awayTopRbsPlayerFullnameChi;
    }

    public void setAwayTopRbsPlayerFullnameChi(String awayTopRbsPlayerFullnameChi) {
        this.awayTopRbsPlayerFullnameChi = awayTopRbsPlayerFullnameChi;
    }

    public String getAwayTopRbsPlayerFullnameEng() {
        return awayTopRbsPlayerFullnameEng;
    }

    public void setAwayTopRbsPlayerFullnameEng(String awayTopRbsPlayerFullnameEng) {
        this.awayTopRbsPlayerFullnameEng = awayTopRbsPlayerFullnameEng;
    }

    public String getAwayTopRbsPlayerShortnameChi() {
        return awayTopRbsPlayerShortnameChi;
    }

    public void setAwayTopRbsPlayerShortnameChi(String awayTopRbsPlayerShortnameChi) {
        this.awayTopRbsPlayerShortnameChi = awayTopRbsPlayerShortnameChi;
    }

    public String getAwayTopRbsPlayerShortnameEng() {
        return awayTopRbsPlayerShortnameEng;
    }

    public void setAwayTopRbsPlayerShortnameEng(String awayTopRbsPlayerShortnameEng) {
        this.awayTopRbsPlayerShortnameEng = awayTopRbsPlayerShortnameEng;
    }

    public String getAwayTopAstPlayerFullnameChi() {
        return awayTopAstPlayerFullnameChi;
    }

    public void setAwayTopAstPlayerFullnameChi(String awayTopAstPlayerFullnameChi) {
        this.awayTopAstPlayerFullnameChi = awayTopAstPlayerFullnameChi;
    }

    public String getAwayTopAstPlayerFullnameEng() {
        return awayTopAstPlayerFullnameEng;
    }

    public void setAwayTopAstPlayerFullnameEng(String awayTopAstPlayerFullnameEng) {
        this.awayTopAstPlayerFullnameEng = awayTopAstPlayerFullnameEng;
    }

    public String getAwayTopAstPlayerShortnameChi() {
        return awayTopAstPlayerShortnameChi;
    }

    public void setAwayTopAstPlayerShortnameChi(String awayTopAstPlayerShortnameChi) {
        this.awayTopAstPlayerShortnameChi = awayTopAstPlayerShortnameChi;
    }

    public String getAwayTopAstPlayerShortnameEng() {
        return awayTopAstPlayerShortnameEng;
    }

    public void setAwayTopAstPlayerShortnameEng(String awayTopAstPlayerShortnameEng) {
        this.awayTopAstPlayerShortnameEng = awayTopAstPlayerShortnameEng;
    }

    public boolean isNeutralVenue() {
        return neutralVenue;
    }

    public void setNeutralVenue(boolean neutralVenue) {
        this.neutralVenue = neutralVenue;
    }

    /**
     * Returns null when there is no team-1 overtime detail. Otherwise the label is built from the
     * number of comma-separated scores in it.
     */
    public String getExtSection() {
        String results = null;
        if (t1extsectionscore_detail != null) {
            // Counts commas by comparing lengths before and after removing them, plus one. For
            // example, "12,10,8" has 2 commas and gives "3OT", and a value with no comma gives
            // "1OT". Only team 1's detail is read.
            int times = t1extsectionscore_detail.length() - t1extsectionscore_detail.replaceAll(",", "").length() + 1;
            results = String.format("%sOT", times);
        }
        return results;
    }

    /**
     * Chooses between two URL templates on Constants.IMAGE_HOST by asking Tools.isDarkModeTeamLogo
     * about team1Id; the dark template adds a dark folder and a _w suffix. For id 42 the plain
     * template yields a path ending in /team/42_160.png, and a null id is formatted as the text
     * "null".
     */
    public String getTeam1Logo() {
        String path = Tools.isDarkModeTeamLogo(team1Id) ? "https://%s/team/dark/%s_w_160.png" : "https://%s/team/%s_160.png";
        return String.format(path, Constants.IMAGE_HOST, team1Id);
    }

    /**
     * Same two-template choice as getTeam1Logo, keyed on team2Id instead.
     */
    public String getTeam2Logo() {
        String path = Tools.isDarkModeTeamLogo(team2Id) ? "https://%s/team/dark/%s_w_160.png" : "https://%s/team/%s_160.png";
        return String.format(path, Constants.IMAGE_HOST, team2Id);
    }

    /**
     * Needs both scores; if either is null the line is "VS". With "102" and "98" it gives "102 :
     * 98", while two empty strings, being non-null, give just " : ".
     */
    public String getMatchScore() {
        if (t1Score != null && t2Score != null)
            return String.format("%s : %s", t1Score, t2Score);
        else
            return "VS";
    }

    public int getHomeTeamLikeCount() {
        return homeTeamLikeCount;
    }

    public int getAwayTeamLikeCount() {
        return awayTeamLikeCount;
    }

    @Override
    public String toString() {
        // Lists only the three ids and the two Chinese short names, for logging; it is not a
        // serialized form and nothing here reads it back.
        return "NBAFixture{" +
                "fixtureId='" + fixtureId + '\'' +
                "team1Id='" + team1Id + '\'' +
                "team2Id='" + team2Id + '\'' +
                "team1ShortnameChi='" + team1ShortnameChi + '\'' +
                ", team2ShortnameChi='" + team2ShortnameChi + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors; what writeToParcel writes is a
        // plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string holding the whole object as JSON; Gson walks every
        // non-transient field, including programList, and the flags argument is not used.
        // createFromParcel reads back exactly this one string, so any extra write here must be
        // mirrored there in the same order.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<NBAFixture> CREATOR = new Creator<NBAFixture>() {
        @Override
        public NBAFixture[] newArray(int size) {
            return null;
        }

        @Override
        public NBAFixture createFromParcel(Parcel source) {
            // Reads the single JSON string written by writeToParcel and lets Gson build a fresh
            // instance; since the derived getters cache nothing, they give the same results on the
            // copy.
            return new Gson().fromJson(source.readString(), NBAFixture.class);
        }
    };

    /**
     * Returns the same raw t1Score field as getT1Score.
     */
    public String getT1FTScore() {
        return t1Score;
    }

    /**
     * Returns the same raw t2Score field as getT2Score.
     */
    public String getT2FTScore() {
        return t2Score;
    }

    /**
     * Adds the time of day in officialStartTime to matchDate to give an absolute start value in
     * milliseconds.
     */
    public long getStartDateTime() {
        try {
            // Reads the raw field rather than getOfficialStartTime, because the five-character
            // form has no seconds part and times[2] would not exist.
            String[] times = officialStartTime.split(":");
            // For "19:30:00": (19*3600 + 30*60 + 0) * 1000 = 70,200,000 ms. The largest time of
            // day, 23:59:59, gives 86,399,000, well inside int range.
            int seconds = (Integer.valueOf(times[0]) * 3600 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2])) * 1000;
            return matchDate + seconds;
        } catch (Exception e) {
            return matchDate;
        }

    }

    /**
     * Only the first program's channel name is used; a null or empty list gives "" rather than
     * null.
     */
    public String getChannelNameChi() {
        if (programList != null && programList.size() > 0) {
            return programList.get(0).getChannelNameChi();
        }
        return "";
    }
}
