/*
 * Immutable record of one asset string with its DRM token, reference numbers and response code.
 */
package com.obmemex.nowsports.mvvm.model

data class KTLiveData(
    val asset: String,
    val callerReferenceNo: String,
    val drmToken: String,
    val elapsedTime: Int,
    val isVos: Boolean,
    val responseCode: String,
    val serverReferenceNo: String
)
