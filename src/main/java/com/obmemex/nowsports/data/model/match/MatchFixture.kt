/*
 * Holds one match record: league, season, venue, team names and ids, full-time and half-time
 * scores, per-team statistics and optional event and program lists, and exposes some of them
 * through the FixtrueData interface. A few helpers turn these fields into display text. The
 * mutable teamId is compared with team1Id and team2Id to decide which team's short Chinese name is
 * shown in bold. Set teamId before reading matchName1 or matchName2, since each getter reads it on
 * every access.
 */
package com.obmemex.nowsports.data.model.match

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import com.obmemex.nowsports.interfaces.FixtrueData
import com.obmemex.nowsports.mvvm.model.KTMatchEvent
import com.obmemex.nowsports.mvvm.model.KTProgram

/**
 * Equality, hashCode and copy come from every constructor property, so reassigning teamId, a
 * full-time score or a short name changes how two instances compare.
 */
data class MatchFixture(
    var teamId: String,
    val awayTeamLikeCount: Int,
    val createDate: Long,
    val deleted: Boolean,
    val extMatchId: String,
    val fixtureId: String,
    val halfTime: Long,
    val homeTeamLikeCount: Int,
    val impMatch: Any,
    val incomingSource: String,
    val isHomeTeamWinLeg: String,
    val isSecondLeg: String,
    val lastModifyDate: Long,
    val leagueFullnameChi: String,
    val leagueFullnameEng: String,
    val leagueId: String,
    override val leagueShortnameChi: String,
    val leagueTypeId: String,
    val leagueTypeNameChi: String,
    val leagueTypeNameEng: String,
    val levelId: String,
    val levelNameChi: String,
    val levelNameEng: String,
    override val matchDate: Long,
    val matchEventList: List<KTMatchEvent>?,
    val matchStatus: String,
    val matchStatusId: Int,
    val neutralVenue: Boolean,
    val npvrId: String,
    val officialStartTime: Long,
    val playerList: String,
    override val programList: List<KTProgram>?,
    val remark: String,
    val roundNum: String,
    val rtime: String,
    val seasonId: String,
    val seasonName: String,
    val sportBetAwayCount: Int,
    val sportBetDrawCount: Int,
    val sportBetHomeCount: Int,
    val sportTypeId: String,
    val status: String,
    val t1AggregateScore: String,
    val t1ExtScore: String,
    override var t1FTScore: String?,
    val t1FreeKick: String,
    val t1HTScore: String,
    val t1PenScore: String,
    val t1Save: String,
    val t1ShotOffGoal: String,
    val t2AggregateScore: String,
    val t2ExtScore: String,
    override var t2FTScore: String?,
    val t2FreeKick: String,
    val t2HTScore: String,
    val t2PenScore: String,
    val t2Save: String,
    val t2ShotOffGoal: String,
    override val team1FullnameChi: String?,
    override val team1Id: String,
    override var team1ShortnameChi: String?,
    val team1ShortnameEng: String,
    val team1TeamCodeChi: String,
    val team1TeamCodeEng: String,
    override val team2FullnameChi: String?,
    override val team2Id: String,
    override var team2ShortnameChi: String?,
    val team2ShortnameEng: String,
    val team2TeamCodeChi: String,
    val team2TeamCodeEng: String,
    val venueFullNameChi: String,
    val venueFullNameEng: String,
    val venueShortNameChi: String,
    val venueShortNameEng: String,
    /** % Possession of Team 1 */
    val t1Possession:       Float,
    /** % Possession of Team 2 */
    val t2Possession:       Float,
    /** Shots by Team 1 */
    val t1Shot:             Int,
    /** Shots by Team 2 */
    val t2Shot:             Int,
    /** Shots on goal by Team 1 */
    val t1ShotOnGoal:       Int,
    /** Shots on goal by Team 2 */
    val t2ShotOnGoal:       Int,
    /** Fouls committed by Team 1 */
    val t1Foul:             Int,
    /** Fouls committed by Team 2 */
    val t2Foul:             Int,
    /** Offsides by Team 1 */
    val t1Offside:          Int,
    /** Offsides by Team 2 */
    val t2Offside:          Int,
    /** Yellow cards to Team 1 */
    val t1YellowCard:       Int,
    /** Yellow cards to Team 2 */
    val t2YellowCard:       Int,
    /** Red cards to Team 1 */
    val t1RedCard:          Int,
    /** Red cards to Team 2 */
    val t2RedCard:          Int,
    /** Corner kicks by Team 1 */
    val t1Corner:           Int,
    /** Corner kicks by Team 2 */
    val t2Corner:           Int
) : FixtrueData {

    // String.format writes a null argument as "null", so t1FTScore "2" with t2FTScore null yields
    // "2:null", and "3" with "1" yields "3:1".
    fun getMatchScore(): String {
        return java.lang.String.format("%s:%s", t1FTScore, t2FTScore)
    }

    // Rebuilt on each access: a match wraps the name in a b tag and parses it, so the returned
    // text carries a bold span; otherwise a null name becomes empty plain text.
    val matchName1: Spanned
        get() {
            if (team1Id == teamId) {
                // In this branch a null team1ShortnameChi is formatted as the text "null" rather
                // than an empty string.
                return Html.fromHtml(java.lang.String.format("<b>%s</b>", team1ShortnameChi), Html.FROM_HTML_MODE_LEGACY)
            }
            return SpannableString(team1ShortnameChi ?: "")
        }

    // Same rule as matchName1, but compares team2Id and bolds team2ShortnameChi; when team1Id and
    // team2Id both equal teamId, both names come back bold.
    val matchName2: Spanned
        get() {
            if (team2Id == teamId) {
                return Html.fromHtml(java.lang.String.format("<b>%s</b>", team2ShortnameChi), Html.FROM_HTML_MODE_LEGACY)
            }
            // Plain branch: SpannableString keeps the name without spans, and the elvis operator
            // turns a null name into an empty string.
            return SpannableString(team2ShortnameChi ?: "")
        }
}
