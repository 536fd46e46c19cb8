/*
 * Carries a list of programs together with the numFound and start integer counters.
 */
package com.obmemex.nowsports.mvvm.model

data class Response(
    val docs: List<Program>,
    val numFound: Int,
    val start: Int
)
