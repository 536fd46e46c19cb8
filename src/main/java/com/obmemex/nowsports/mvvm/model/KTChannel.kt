/*
 * Wraps the API status and data, and getList reaches the response's docs list.
 */
package com.obmemex.nowsports.mvvm.model

data class KTChannel (
  val api_status: ApiStatus,
  val data: Data
) {
  fun getList(): List<Program> = data.response.docs
}
