/*
 * Builds a comma-separated ad targeting string from the keywords listed in the app config. A
 * keyword is kept when it matches a news item's keywords, team ids or video descriptions, or a
 * single video's descriptions, and the result is null when nothing matches.
 */
package com.obmemex.nowsports.banner

import com.obmemex.nowsports.getAppConfig
import com.obmemex.nowsports.data.model.core.SportsNews
import com.obmemex.nowsports.data.model.core.VideoInfo

fun SportsNews.getCustomTargeting(): String? {
    val customTargetingList = ArrayList<String>()
    val keywords: List<String> = keyword ?: emptyList()
    val teams = teams?.map { it.teamId } ?: emptyList()
    val videoDesc = newsVideos?.joinToString("") { it.videoDescChi +  it.videoDescEng } ?: ""

    // The three checks are separate, so a keyword that hits more than one source is added once per
    // hit; "X" found in both the video text and the team ids gives "X,X".
    getAppConfig().customKeywords.forEach { keyword ->
        if (videoDesc.contains(keyword)) {
            customTargetingList.add(keyword)
        }
        if(keywords.contains(keyword)) {
            customTargetingList.add(keyword)
        }
        if(teams.contains(keyword)) {
            customTargetingList.add(keyword)
        }

    }
    // Null rather than an empty string marks that no keyword matched.
    return if (customTargetingList.isNotEmpty()) customTargetingList.joinToString(",") else  null
}

fun VideoInfo.getCustomTargeting(): String? {
    val customTargetingList = ArrayList<String>()
    val videoDesc = this.videoDescChi +  this.videoDescEng

    getAppConfig().customKeywords.forEach { keyword ->
        if (videoDesc.contains(keyword)) {
            customTargetingList.add(keyword)
        }
    }
    return if (customTargetingList.isNotEmpty()) customTargetingList.joinToString(",") else  null
}
