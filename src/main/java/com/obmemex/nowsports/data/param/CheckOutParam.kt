/*
 * Checkout request parameters with defaults for every field; the deviceId default is fetched from
 * NMAFUUID on each construction.
 */
package com.obmemex.nowsports.data.param

import com.obmemex.nowtv.nmaf.utilities.NMAFUUID

class CheckOutParam(
    var contentId: kotlin.String = "630",
    var contentType: kotlin.String = "Channel",
    val callerReferenceNo: kotlin.String = "20140702122500",
    var deviceId: kotlin.String = NMAFUUID.getDeviceUUID(),
    val deviceType: kotlin.String = "ANDROID_PHONE",
)
