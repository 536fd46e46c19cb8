/*
 * Shared success and failure flags for video checkout responses.
 */
package com.obmemex.nowsports.data.model.video

interface Checkout {
    val isSuccess: Boolean
    val isFailure: Boolean
}
