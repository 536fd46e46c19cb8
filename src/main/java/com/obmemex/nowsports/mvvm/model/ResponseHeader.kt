/*
 * Groups QTime, status and a Params object as a plain immutable data holder.
 */
package com.obmemex.nowsports.mvvm.model

data class ResponseHeader(
    val QTime: Int,
    val params: Params,
    val status: Int
)
