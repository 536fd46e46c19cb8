package com.obmemex.nowsports.data.event

/**
 * Asks the section pager on screen to switch to its tab whose menu id is pageId (e.g. "2006").
 */
class ReplaceSubPageEvent(val pageId: String?)
