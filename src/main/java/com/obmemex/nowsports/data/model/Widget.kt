/*
 * Holds one widget entry's text, link and image fields; the category, channel, promo and image
 * fields must always be given.
 */
package com.obmemex.nowsports.data.model

data class Widget(
    val code: String? = null,
    val title: String? = null,
    val link: String? = null,
    val image2: String? = null,
    val category_code: String,
    val category_name: String,
    val channel_title: String,
    val promo_image: String,
    val promo_link: String,
    val image: String
) {
    /**
     * Shows only the category and channel, as "category_name, channel_title".
     */
    override fun toString(): String {
        return "$category_name, $channel_title"
    }
}
