/*
 * Holds one match fixture from the data layer, with its raw string score and statistic fields, and
 * adds computed properties that turn them into display text, image addresses and numbers. The
 * k-prefixed getters parse the matching t-prefixed strings, treating null or empty as zero. The
 * date and logo getters pick a format by checking leagueId against two fixed ids. Instances move
 * between Android components as Parcelable objects, so writeToParcel and the nested Creator must
 * keep one shared field order, which is also the constructor's parameter order.
 * convertFromNBAFixture builds an instance from an NBAFixture and fills in the fields that source
 * lacks with neutral defaults.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable
import com.obmemex.nowsports.Constants
import com.obmemex.nowsports.interfaces.FixtrueData
import com.obmemex.nowsports.mvvm.model.KTMatchEvent
import com.obmemex.nowsports.mvvm.model.KTProgram
import com.obmemex.nowsports.util.Tools
import java.util.Date

/**
 * Parameter order matters because Creator.createFromParcel passes values by position, so adding,
 * removing or reordering a parameter needs the same change in writeToParcel and createFromParcel.
 * Properties marked override satisfy FixtrueData. matchEventList, imageURL, text, startTimeFull
 * and endTimeFull are var, so they can change after construction; being in the primary
 * constructor, such a change also changes equals and hashCode.
 */
data class FixtureItem(
    val awayTeamLikeCount: Int,
    val createDate: Long,
    val deleted: Boolean,
    val extMatchId: String?,
    val fixtureId: String,
    val halfTime: String?,
    val homeTeamLikeCount: Int,
    val impMatch: String?,
    val incomingSource: String,
    val isHomeTeamWinLeg: String?,
    val isSecondLeg: String?,
    val lastModifyDate: Long,
    val leagueFullnameChi: String?,
    val leagueFullnameEng: String?,
    val leagueId: String,
    override val leagueShortnameChi: String,
    val leagueShortnameEng: String,
    val leagueTypeId: String?,
    val leagueTypeNameChi: String?,
    val leagueTypeNameEng: String?,
    val levelId: String?,
    val levelNameChi: String?,
    val levelNameEng: String?,
    override val matchDate: Long = 0,
    var matchEventList: ArrayList<KTMatchEvent>?,
    val matchStatus: String,
    val matchStatusId: Int,
    val neutralVenue: Boolean,
    val npvrId: String?,
    val officialStartTime: Long,
    val playerList: String?,
    override val programList: ArrayList<KTProgram>?,
    val remark: String?,
    val roundNum: Int,
    val rtime: String?,
    val seasonId: String,
    val seasonName: String,
    val sportBetAwayCount: Int,
    val sportBetDrawCount: Int,
    val sportBetHomeCount: Int,
    val sportTypeId: String,
    val status: String,
    val t1AggregateScore: String?,
    val t1AggregateScoreFull: Int,
    val t1ExtScore: String?,
    override val t1FTScore: String?,
    val t1HTScore: String?,
    val t1PenScore: String?,
    val t2AggregateScore: String?,
    val t2AggregateScoreFull: Int,
    val t2ExtScore: String?,
    override val t2FTScore: String?,
    val t2HTScore: String?,
    val t2PenScore: String?,
    override val team1FullnameChi: String?,
    val team1FullnameEng: String?,
    override val team1Id: String,
    override val team1ShortnameChi: String?,
    val team1ShortnameEng: String?,
    val team1TeamCodeChi: String?,
    val team1TeamCodeEng: String?,
    override val team2FullnameChi: String?,
    val team2FullnameEng: String?,
    override val team2Id: String,
    override val team2ShortnameChi: String?,
    val team2ShortnameEng: String?,
    val team2TeamCodeChi: String?,
    val team2TeamCodeEng: String?,
    val venueFullNameChi: String?,
    val venueFullNameEng: String?,
    val venueShortNameChi: String?,
    val venueShortNameEng: String?,
    val t1Possession: String?,
    val t2Possession: String?,
    val t1Shot: String?,
    val t2Shot: String?,
    val t1Save: String?,
    val t2Save: String?,
    val t1ShotOnGoal: String?,
    val t2ShotOnGoal: String?,
    val t1ShotOffGoal: String?,
    val t2ShotOffGoal: String?,
    val t1Foul: String?,
    val t2Foul: String?,
    val t1Offside: String?,
    val t2Offside: String?,
    val t1YellowCard: String?,
    val t2YellowCard: String?,
    val t1FreeKick: String,
    val t2FreeKick: String,
    val t1RedCard: String?,
    val t2RedCard: String?,
    val t1Corner: String?,
    val t2Corner: String?,
    var imageURL: String?,
    var text: String?,
    var startTimeFull: String?,
    var endTimeFull: String?
) : Parcelable, FixtrueData {

    // League id of the Euro competition
    private val isEuro: Boolean
        get() {
            // Both this check and isWorld are exact string comparisons, so a fixture built by
            // convertFromNBAFixture, whose leagueId matches neither, always takes the default date
            // and logo formats.
            return leagueId == "47"
        }

    // League id of the World Cup competition
    private val isWorld: Boolean
        get() {
            return leagueId == "5786887"
        }

    // Joins the second component of each KTProgram with a slash and no spaces; two programs named
    // A and B give A/B. A null or empty programList gives null, not an empty string.
    val allChannelName: String? get() {
        programList?.let { programList ->
            if (programList.isNotEmpty()) {
                val programNameBuilder = StringBuilder()
                for (item in programList) {
                    val (_, name) = item
                    // The separator goes before every name except the first, so the result never
                    // starts or ends with a slash.
                    if (programNameBuilder.isNotEmpty()) {
                        programNameBuilder.append("/")
                    }
                    programNameBuilder.append(name)
                }
                return programNameBuilder.toString()
            }
        }
        return null
    }

    // Only the first program counts; a null list, an empty list or a null name on that program all
    // give an empty string.
    val channelNameChi: String
        get() = programList?.firstOrNull()?.channelNameChi ?: ""

    // officialStartTime is epoch milliseconds, as java.util.Date expects, and is passed to
    // Tools.getDate with the pattern HH:mm.
    val startTime: String
        get() = Tools.getDate(Date(officialStartTime), "HH:mm")

    val startDate: String
        get() {
            // The two event leagues get the yyyy/MM/dd pattern with a four-digit year, and every
            // other league gets yy/MM/dd, so the same instant prints with a different year length
            // depending on leagueId.
            return if (isEuro || isWorld)
                Tools.getDate(Date(officialStartTime), "yyyy/MM/dd")
            else
                Tools.getDate(Date(officialStartTime), "yy/MM/dd")
        }

    // Whatever the leagueId, uses the same event team-image folder as the isWorld case of
    // team1Logo, but without its rectangle subfolder.
    val team1LogoHexagon: String
        get() = String.format("https://%s/event/wc2026/team/%s.png", Constants.IMAGE_HOST, team1Id)

    val team2LogoHexagon: String
        get() = String.format("https://%s/event/wc2026/team/%s.png", Constants.IMAGE_HOST, team2Id)

    // Chooses a format in three steps: the default path, then a dark variant when
    // Tools.isDarkModeTeamLogo(team1Id) is true, then an event path for isEuro or isWorld. Each
    // later step overwrites the earlier one, so a Euro fixture uses the Euro path even for a team
    // that has a dark logo.
    val team1Logo: String
        get() {
            var logoURLFormat = "https://%s/team/%s_160.png"
            if(Tools.isDarkModeTeamLogo(team1Id))
                logoURLFormat = "https://%s/team/dark/%s_w_160.png"
            if (isEuro)
                logoURLFormat = "https://%s/team/euro2024/%s.png"
            else if (isWorld)
                logoURLFormat = "https://%s/event/wc2026/team/rectangle/%s.png"
            return String.format(logoURLFormat, Constants.IMAGE_HOST, team1Id)
        }

    // Makes the same three-step choice as team1Logo, applied to team2Id; change both getters
    // together when a path changes.
    val team2Logo: String
        get() {
            var logoURLFormat = "https://%s/team/%s_160.png"
            if(Tools.isDarkModeTeamLogo(team2Id))
                logoURLFormat = "https://%s/team/dark/%s_w_160.png"
            if (isEuro)
                logoURLFormat = "https://%s/team/euro2024/%s.png"
            else if (isWorld)
                logoURLFormat = "https://%s/event/wc2026/team/rectangle/%s.png"
            return String.format(logoURLFormat, Constants.IMAGE_HOST, team2Id)
        }

    // Adds k1FTScore to the parsed extra-time score. With k1FTScore of 2 and t1ExtScore of "1" the
    // total is 3, and a null t1ExtScore adds 0. Penalty and aggregate scores are not part of the
    // sum.
    val t1TotalScore: Int get() = k1FTScore + k1ExtScore

    // Mirrors t1TotalScore for team 2, using k2FTScore and t2ExtScore.
    val t2TotalScore: Int get() = k2FTScore + k2ExtScore

    // Appends the first program's Chinese channel name after a vertical bar; short name L and
    // channel C give "L | C". With no programs, or a null channel name on the first one, only
    // leagueShortnameChi is returned.
    val leagueTitle: String
        get() {
            programList?.let { programList ->
                if (programList.isNotEmpty()) {
                    val channelNameChi = programList[0].channelNameChi
                    channelNameChi?.let {
                        return "$leagueShortnameChi | $it" }
                }
            }
            return leagueShortnameChi
        }

    val score: String
        get() {
            // Holds fixed Chinese status values joined by commas; a match in any of these states
            // shows VS instead of a score.
            val status = "改期,延期,暫停,代訂,腰斬,比賽延期,比賽改期"
            // contains checks whether matchStatus appears anywhere in the joined text, so any
            // listed entry matches, and so does any fragment of one. matchStatusId 1 also gives
            // VS. Otherwise the full-time strings are shown as "t1 : t2", for example "2 : 1".
            return if (status.contains(matchStatus) || matchStatusId == 1)
                "VS"
            else
                String.format("%s : %s", t1FTScore, t2FTScore)
        }

    val halfScore: String
        get() {
            // Always formats the half-time strings behind a fixed Chinese label, without the
            // status check that score makes.
            return String.format("半場 %s : %s", t1HTScore, t2HTScore)
        }

    // Parses possession as a Float, so a value like "55.5" keeps its fraction. Null or empty gives
    // 0F, and other non-numeric text makes toFloat throw NumberFormatException.
    val k1Possession: Float
        get() {
            return if (t1Possession.isNullOrEmpty()) 0F else t1Possession.toFloat()
        }

    val k2Possession: Float
        get() {
            return if (t2Possession.isNullOrEmpty()) 0F else t2Possession.toFloat()
        }

    // This getter and every k-prefixed Int getter after it follow one rule: a null or empty string
    // gives 0, and anything else goes through String.toInt. "12" gives 12, while a decimal such as
    // "1.5" or a value with spaces throws NumberFormatException.
    val k1Shot: Int
        get() {
            return if (t1Shot.isNullOrEmpty()) 0 else t1Shot.toInt()
        }

    val k2Shot: Int
        get() {
            return if (t2Shot.isNullOrEmpty()) 0 else t2Shot.toInt()
        }

    val k1ShotOnGoal: Int
        get() {
            return if (t1ShotOnGoal.isNullOrEmpty()) 0 else t1ShotOnGoal.toInt()
        }

    val k2ShotOnGoal: Int
        get() {
            return if (t2ShotOnGoal.isNullOrEmpty()) 0 else t2ShotOnGoal.toInt()
        }

    val k1Foul: Int
        get() {
            return if (t1Foul.isNullOrEmpty()) 0 else t1Foul.toInt()
        }

    val k2Foul: Int
        get() {
            return if (t2Foul.isNullOrEmpty()) 0 else t2Foul.toInt()
        }

    val k1Offside: Int
        get() {
            return if (t1Offside.isNullOrEmpty()) 0 else t1Offside.toInt()
        }

    val k2Offside: Int
        get() {
            return if (t2Offside.isNullOrEmpty()) 0 else t2Offside.toInt()
        }

    val k1YellowCard: Int
        get() {
            return if (t1YellowCard.isNullOrEmpty()) 0 else t1YellowCard.toInt()
        }

    val k2YellowCard: Int
        get() {
            return if (t2YellowCard.isNullOrEmpty()) 0 else t2YellowCard.toInt()
        }

    val k1RedCard: Int
        get() {
            return if (t1RedCard.isNullOrEmpty()) 0 else t1RedCard.toInt()
        }

    val k2RedCard: Int
        get() {
            return if (t2RedCard.isNullOrEmpty()) 0 else t2RedCard.toInt()
        }

    val k1Corner: Int
        get() {
            return if (t1Corner.isNullOrEmpty()) 0 else t1Corner.toInt()
        }

    val k2Corner: Int
        get() {
            return if (t2Corner.isNullOrEmpty()) 0 else t2Corner.toInt()
        }

    // Parses the nullable string t1AggregateScore by the same rule; t1AggregateScoreFull is a
    // separate Int field that this getter does not read.
    val k1AggregateScore: Int
        get() {
            return if (t1AggregateScore.isNullOrEmpty()) 0 else t1AggregateScore.toInt()
        }

    val k2AggregateScore: Int
        get() {
            return if (t2AggregateScore.isNullOrEmpty()) 0 else t2AggregateScore.toInt()
        }

    val k1PenScore: Int
        get() {
            return if (t1PenScore.isNullOrEmpty()) 0 else t1PenScore.toInt()
        }

    val k2PenScore: Int
        get() {
            return if (t2PenScore.isNullOrEmpty()) 0 else t2PenScore.toInt()
        }

    val k1ExtScore: Int
        get() {
            return if (t1ExtScore.isNullOrEmpty()) 0 else t1ExtScore.toInt()
        }

    val k2ExtScore: Int
        get() {
            return if (t2ExtScore.isNullOrEmpty()) 0 else t2ExtScore.toInt()
        }

    // Returns 0 because the parcel carries only plain values and nested parcelables, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order, and createFromParcel reads them back by
    // position. A missed or swapped write shifts every later read: fields of the same type get
    // mixed up silently, and differing types fail. Booleans are written as 1 or 0 because they are
    // read back with != 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(awayTeamLikeCount)
        parcel.writeLong(createDate)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(extMatchId)
        parcel.writeString(fixtureId)
        parcel.writeString(halfTime)
        parcel.writeInt(homeTeamLikeCount)
        parcel.writeString(impMatch)
        parcel.writeString(incomingSource)
        parcel.writeString(isHomeTeamWinLeg)
        parcel.writeString(isSecondLeg)
        parcel.writeLong(lastModifyDate)
        parcel.writeString(leagueFullnameChi)
        parcel.writeString(leagueFullnameEng)
        parcel.writeString(leagueId)
        parcel.writeString(leagueShortnameChi)
        parcel.writeString(leagueShortnameEng)
        parcel.writeString(leagueTypeId)
        parcel.writeString(leagueTypeNameChi)
        parcel.writeString(leagueTypeNameEng)
        parcel.writeString(levelId)
        parcel.writeString(levelNameChi)
        parcel.writeString(levelNameEng)
        parcel.writeLong(matchDate)
        // A nullable list is written as a presence flag (0 for null, 1 otherwise), then its size,
        // then each element. createFromParcel reads the flag first, so a null list and an empty
        // list stay distinct after the round trip.
        if (matchEventList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(matchEventList!!.size)
            for (item in matchEventList!!)
                // Each KTMatchEvent writes itself inline into this parcel, so KTMatchEvent.CREATOR
                // must consume exactly what it wrote for the following fields to line up.
                item.writeToParcel(parcel, flags)
        }
        parcel.writeString(matchStatus)
        parcel.writeInt(matchStatusId)
        parcel.writeInt(if (neutralVenue) 1 else 0)
        parcel.writeString(npvrId)
        parcel.writeLong(officialStartTime)
        parcel.writeString(playerList)
        // Uses the same flag, size and elements layout as matchEventList, with KTProgram elements.
        if (programList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(programList!!.size)
            for (item in programList!!)
                item.writeToParcel(parcel, flags)
        }
        parcel.writeString(remark)
        parcel.writeInt(roundNum)
        parcel.writeString(rtime)
        parcel.writeString(seasonId)
        parcel.writeString(seasonName)
        parcel.writeInt(sportBetAwayCount)
        parcel.writeInt(sportBetDrawCount)
        parcel.writeInt(sportBetHomeCount)
        parcel.writeString(sportTypeId)
        parcel.writeString(status)
        parcel.writeString(t1AggregateScore)
        parcel.writeInt(t1AggregateScoreFull)
        parcel.writeString(t1ExtScore)
        parcel.writeString(t1FTScore)
        parcel.writeString(t1HTScore)
        parcel.writeString(t1PenScore)
        parcel.writeString(t2AggregateScore)
        parcel.writeInt(t2AggregateScoreFull)
        parcel.writeString(t2ExtScore)
        parcel.writeString(t2FTScore)
        parcel.writeString(t2HTScore)
        parcel.writeString(t2PenScore)
        parcel.writeString(team1FullnameChi)
        parcel.writeString(team1FullnameEng)
        parcel.writeString(team1Id)
        parcel.writeString(team1ShortnameChi)
        parcel.writeString(team1ShortnameEng)
        parcel.writeString(team1TeamCodeChi)
        parcel.writeString(team1TeamCodeEng)
        parcel.writeString(team2FullnameChi)
        parcel.writeString(team2FullnameEng)
        parcel.writeString(team2Id)
        parcel.writeString(team2ShortnameChi)
        parcel.writeString(team2ShortnameEng)
        parcel.writeString(team2TeamCodeChi)
        parcel.writeString(team2TeamCodeEng)
        parcel.writeString(venueFullNameChi)
        parcel.writeString(venueFullNameEng)
        parcel.writeString(venueShortNameChi)
        parcel.writeString(venueShortNameEng)

        // The statistic strings follow the venue names, team 1 before team 2 for each statistic,
        // matching the constructor order.
        parcel.writeString(t1Possession)
        parcel.writeString(t2Possession)
        parcel.writeString(t1Shot)
        parcel.writeString(t2Shot)
        parcel.writeString(t1Save)
        parcel.writeString(t2Save)
        parcel.writeString(t1ShotOnGoal)
        parcel.writeString(t2ShotOnGoal)
        parcel.writeString(t1ShotOffGoal)
        parcel.writeString(t2ShotOffGoal)
        parcel.writeString(t1Foul)
        parcel.writeString(t2Foul)
        parcel.writeString(t1Offside)
        parcel.writeString(t2Offside)
        parcel.writeString(t1YellowCard)
        parcel.writeString(t2YellowCard)
        parcel.writeString(t1FreeKick)
        parcel.writeString(t2FreeKick)
        parcel.writeString(t1RedCard)
        parcel.writeString(t2RedCard)
        parcel.writeString(t1Corner)
        parcel.writeString(t2Corner)

        // The four var fields are written and read last; a value set after construction travels
        // with its current content.
        parcel.writeString(imageURL)
        parcel.writeString(text)
        parcel.writeString(startTimeFull)
        parcel.writeString(endTimeFull)
    }

    // Rebuilds a FixtureItem by calling the constructor with reads in parameter order. Reads for
    // non-null String parameters use !!, so a misaligned read that lands on a null string throws
    // NullPointerException instead of yielding a bad object.
    class Creator : Parcelable.Creator<FixtureItem> {
        override fun createFromParcel(parcel: Parcel): FixtureItem {
            return FixtureItem(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    // Reads the size written after the presence flag, then that many KTMatchEvent
                    // entries, which leaves the parcel position at matchStatus.
                    val fixtureListSize: Int = parcel.readInt()
                    val tempMatchEventList = ArrayList<KTMatchEvent>(fixtureListSize)
                    for (i in 0 until fixtureListSize)
                        tempMatchEventList.add(KTMatchEvent.CREATOR.createFromParcel(parcel))
                    tempMatchEventList
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Reads programList with the same flag-then-size layout, creating each element
                    // through KTProgram.CREATOR.
                    val fixtureListSize: Int = parcel.readInt()
                    val tempProgramList = ArrayList<KTProgram>(fixtureListSize)
                    for (i in 0 until fixtureListSize)
                        tempProgramList.add(KTProgram.CREATOR.createFromParcel(parcel))
                    tempProgramList
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<FixtureItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixtureItem> = Creator()

        /**
         * Copies an NBAFixture's id, league names, level, season, dates, status, full-time scores,
         * team ids and names and programList. Every field NBAFixture does not supply becomes 0,
         * false, null or an empty string. Because every statistic string is null, all k-prefixed
         * getters return 0, and t1TotalScore equals k1FTScore. matchEventList is null, so
         * writeToParcel writes only its 0 flag. leagueId is fixed to a value that matches neither
         * isEuro nor isWorld.
         */
        fun convertFromNBAFixture(nbaFixture: NBAFixture): FixtureItem {
            return FixtureItem(
                awayTeamLikeCount = 0,
                createDate = 0,
                deleted = false,
                extMatchId = null,
                fixtureId = nbaFixture.fixtureId,
                halfTime = null,
                homeTeamLikeCount = 0,
                impMatch = null,
                incomingSource = "",
                isHomeTeamWinLeg = null,
                isSecondLeg = null,
                lastModifyDate = 0,
                leagueFullnameChi = nbaFixture.leagueFullnameChi,
                leagueFullnameEng = nbaFixture.leagueFullnameEng,
                leagueId = "777622002",
                leagueShortnameChi = nbaFixture.leagueShortnameChi,
                leagueShortnameEng = nbaFixture.leagueShortnameEng,
                leagueTypeId = null,
                leagueTypeNameChi = null,
                leagueTypeNameEng = null,
                levelId = nbaFixture.levelId,
                levelNameChi = nbaFixture.levelNameChi,
                levelNameEng = nbaFixture.levelNameEng,
                matchDate = nbaFixture.matchDate,
                matchEventList = null,
                matchStatus = nbaFixture.matchStatus,
                matchStatusId = nbaFixture.matchStatusId.toInt(),
                neutralVenue = false,
                npvrId = null,
                officialStartTime = nbaFixture.startDateTime,
                playerList = null,
                programList = nbaFixture.programList,
                remark = null,
                roundNum = 0,
                rtime = null,
                seasonId = nbaFixture.seasonId,
                seasonName = nbaFixture.seasonName,
                sportBetAwayCount = 0,
                sportBetDrawCount = 0,
                sportBetHomeCount = 0,
                sportTypeId = "",
                status = "",
                t1AggregateScore = null,
                t1AggregateScoreFull = 0,
                t1ExtScore = null,
                t1FTScore = nbaFixture.t1FTScore,
                t1HTScore = null,
                t1PenScore = null,
                t2AggregateScore = null,
                t2AggregateScoreFull = 0,
                t2ExtScore = null,
                t2FTScore = nbaFixture.t2FTScore,
                t2HTScore = null,
                t2PenScore = null,
                team1FullnameChi = nbaFixture.team1FullnameChi,
                team1FullnameEng = nbaFixture.team1FullnameEng,
                team1Id = nbaFixture.team1Id,
                team1ShortnameChi = nbaFixture.team1ShortnameChi,
                team1ShortnameEng = nbaFixture.team1ShortnameEng,
                team1TeamCodeChi = null,
                team1TeamCodeEng = null,
                team2FullnameChi = nbaFixture.team2FullnameChi,
                team2FullnameEng = nbaFixture.team2FullnameEng,
                team2Id = nbaFixture.team2Id,
                team2ShortnameChi = nbaFixture.team2ShortnameChi,
                team2ShortnameEng = nbaFixture.team2ShortnameEng,
                team2TeamCodeChi = null,
                team2TeamCodeEng = null,
                venueFullNameChi = null,
                venueFullNameEng = null,
                venueShortNameChi = null,
                venueShortNameEng = null,
                t1Possession = null,
                t2Possession = null,
                t1Shot = null,
                t2Shot = null,
                t1Save = null,
                t2Save = null,
                t1ShotOnGoal = null,
                t2ShotOnGoal = null,
                t1ShotOffGoal = null,
                t2ShotOffGoal = null,
                t1Foul = null,
                t2Foul =null,
                t1Offside =null,
                t2Offside =null,
                t1YellowCard =null,
                t2YellowCard =null,
                t1FreeKick = "",
                t2FreeKick = "",
                t1RedCard =null,
                t2RedCard =null,
                t1Corner =null,
                t2Corner =null,
                imageURL = null,
                text = null,
                startTimeFull = null,
                endTimeFull = null
            )
        }
    }
}
