/*
 * Describes one match fixture: two teams, a league, a date, a channel and full-time scores.
 * Default getters derive the display values from the nullable raw fields.
 */
package com.obmemex.nowsports.interfaces

import com.obmemex.nowsports.mvvm.model.KTProgram

interface FixtrueData {
  val programList: List<KTProgram>?
  val channel: String get() = programList?.firstOrNull()?.channel ?: ""
  val matchDate: Long
  val team1ShortnameChi: String?
  val team2ShortnameChi: String?
  val team1Name: String get() = team1ShortnameChi ?: team1FullnameChi ?: ""
  val team2Name: String get() = team2ShortnameChi ?: team2FullnameChi ?: ""
  val team1Id: String

  val team1FullnameChi: String?
  val team2Id: String
  val leagueShortnameChi: String

  val t1FTScore: String?
  val t2FTScore: String?
  val k1FTScore: Int
    get() {
      val t1FTScore = t1FTScore
      // A null or empty score counts as 0. Otherwise toInt parses it, so "3" gives 3, and
      // non-numeric text throws.
      return if (t1FTScore.isNullOrEmpty()) 0 else t1FTScore.toInt()
    }
  val k2FTScore: Int
    get() {
      val t2FTScore = t2FTScore
      return if (t2FTScore.isNullOrEmpty()) 0 else t2FTScore.toInt()
    }
  fun getFTScore() = "%s : %s".format(t1FTScore, t2FTScore)
  val team2FullnameChi: String?
}
