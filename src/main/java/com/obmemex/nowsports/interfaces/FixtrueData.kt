package com.obmemex.nowsports.interfaces

import com.obmemex.nowsports.mvvm.model.KTProgram

interface FixtrueData {
  fun getProgramList(): List<KTProgram>?
  fun getChannel(): String = getProgramList()?.firstOrNull()?.channel ?: ""
  fun getMatchDate(): Long
  fun getTeam1ShortnameChi(): String?
  fun getTeam2ShortnameChi(): String?
  fun getTeam1Name(): String = getTeam1ShortnameChi() ?: getTeam1FullnameChi() ?: ""
  fun getTeam2Name(): String = getTeam2ShortnameChi() ?: getTeam2FullnameChi() ?: ""
  fun getTeam1Id(): String

  fun getTeam1FullnameChi(): String?
  fun getTeam2Id(): String
  fun getLeagueShortnameChi(): String

  fun getT1FTScore(): String?
  fun getT2FTScore(): String?
  fun getK1FTScore(): Int {
    val t1FTScore = getT1FTScore()
    // A null or empty score counts as 0; any other non-numeric text makes toInt throw
    // NumberFormatException.
    return if (t1FTScore.isNullOrEmpty()) 0 else t1FTScore.toInt()
  }
  fun getK2FTScore(): Int {
    val t2FTScore = getT2FTScore()
    return if (t2FTScore.isNullOrEmpty()) 0 else t2FTScore.toInt()
  }
  /**
   * For example, scores "2" and "1" give "2 : 1".
   */
  fun getFTScore() = "%s : %s".format(getT1FTScore(), getT2FTScore())
  fun getTeam2FullnameChi(): String?
}
