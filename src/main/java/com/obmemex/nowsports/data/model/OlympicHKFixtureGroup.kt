/*
 * Pairs a category name with its non-null list of matches, without parceling support.
 */
package com.obmemex.nowsports.data.model

public data class OlympicHKFixtureGroup (
    public val categoryName: String,
    public val matches:      List<OlympicHKMatch>)
