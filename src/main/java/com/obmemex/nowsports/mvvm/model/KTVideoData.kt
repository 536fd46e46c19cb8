/*
 * Immutable record of a list of asset strings with a DRM token, reference numbers, response code
 * and service name.
 */
package com.obmemex.nowsports.mvvm.model

data class KTVideoData(
    val asset: List<String>,
    val callerReferenceNo: String,
    val drmToken: String,
    val elapsedTime: Int,
    val responseCode: String,
    val serverReferenceNo: String,
    val serviceName: String
)
