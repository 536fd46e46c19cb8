package com.obmemex.nowsports.data.event

/**
 * Asks the main screen to switch to the page whose menu id is pageId (e.g. "400", the standing
 * page). Posted sticky, so the main screen picks it up when it is back in front.
 */
class ReplaceMainPageEvent(val pageId: String?)
