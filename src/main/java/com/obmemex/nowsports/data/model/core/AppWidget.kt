/*
 * Channel promo entry; JSON promo_image and promo_link are read into banner and link.
 */
package com.obmemex.nowsports.data.model.core

import com.google.gson.annotations.SerializedName

data class AppWidget(
        val channel_title: String, val image2: String,
        @SerializedName("promo_image") val banner: String,
        @SerializedName("promo_link") val link: String)
