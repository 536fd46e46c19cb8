/*
 * Holds a message and a numeric status code for an API call.
 */
package com.obmemex.nowsports.mvvm.model

data class ApiStatus (
  val message:String,
  val status_code:Int
)
