/*
 * Immutable holder for query parameters, all strings except wt, which is a list.
 */
package com.obmemex.nowsports.mvvm.model

data class Params(
    val nowtvapi_h: String,
    val nowtvapi_key: String,
    val nowtvapi_v: String,
    val q: String,
    val rows: String,
    val start: String,
    val wt: List<String>
)
