/*
 * Holds a DRM playback response with its asset list, classifying the outcome by its response code.
 */
package com.obmemex.nowsports.data.model.video

data class VideoDrm(
    val asset: List<String>,
    val callerReferenceNo: String,
    val drmToken: String,
    val elapsedTime: Int,
    val responseCode: String,
    val serverReferenceNo: String,
    val serviceName: String,
) : Checkout {
    /**
     * Each read builds a new array by copying asset in order, so an empty asset list gives an
     * empty array.
     */
    val adaptiveUrl: Array<String> get() =
        kotlin.run {
            val array = Array(asset.size) { "" }
            for (i in asset.indices) { array[i] = asset[i] }
            array
        }

    override val isSuccess: Boolean get() = "SUCCESS" == responseCode
    override val isFailure: Boolean get() = "GeoBlocked" == responseCode
}
