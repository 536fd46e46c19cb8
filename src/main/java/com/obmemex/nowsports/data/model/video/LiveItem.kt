/*
 * Live checkout response whose success and failure flags come from responseCode.
 */
package com.obmemex.nowsports.data.model.video

data class LiveItem(
    val serviceName: String,
    val asset: List<String>,
    val callerReferenceNo: String,
    val drmToken: String,
    val elapsedTime: Int,
    val isVos: Boolean,
    val responseCode: String,
    val serverReferenceNo: String
) : Checkout {
    override val isSuccess
        get() = "SUCCESS" == responseCode

    /**
     * Any code other than SUCCESS or GeoBlocked leaves both flags false.
     */
    override val isFailure
        get() = "GeoBlocked" == responseCode

    /**
     * Copies the asset URLs into an array.
     */
    val adaptiveUrl get() = asset.toTypedArray()
}
