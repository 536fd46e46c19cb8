package com.obmemex.nowsports.data.model.core

/**
 * Represents a photo.
 */
interface Photo {
    /**
     * Represents the news ID associated with the photo.
     */
    val newsId: String?

    /**
     * Represents the title for this photo.
     */
    val title: String?

    /**
     * Represents the image URL.
     */
    val imageFileUrl: String?

    /**
     * Represents the caption for this photo.
     */
    val caption: String?
}
