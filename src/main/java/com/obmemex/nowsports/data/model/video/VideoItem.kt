/*
 * Holds a single-asset playback response: the code "SUCCESS" marks success, "GeoBlocked" marks
 * failure, and any other code leaves both flags false.
 */
package com.obmemex.nowsports.data.model.video

data class VideoItem(
    val asset: String,
    val callerReferenceNo: String,
    val elapsedTime: Int,
    val responseCode: String,
    val serverReferenceNo: String,
) : Checkout {
    override val isSuccess: Boolean get() = "SUCCESS" == responseCode
    override val isFailure: Boolean get() = "GeoBlocked" == responseCode
}
