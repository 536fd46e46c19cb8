/*
 * Data for one live program: group, type, league, URL, two display flags and sub-genres.
 */
package com.obmemex.nowsports.data.model.core

data class LiveProgram(
        val group: String,
        val type: String,
        val leagueId: String,
        val noweUrl: String,
        val isShow: Boolean,
        val isShowButton: Boolean,
        val subGenre: List<String>
)
