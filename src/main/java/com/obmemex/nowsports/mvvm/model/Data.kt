/*
 * Pairs a response body with its response header.
 */
package com.obmemex.nowsports.mvvm.model

data class Data (
  val response: Response,
  val responseHeader: ResponseHeader
)
