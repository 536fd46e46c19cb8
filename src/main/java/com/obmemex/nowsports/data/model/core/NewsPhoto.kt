package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a photo associated with a news article.
 *
 * Note: This class implements both [Parcelable] and [Photo].
 */
data class NewsPhoto(
    val createDate: Long?,
    val deleted: Boolean,
    val imageFile: String?,
    override val imageFileUrl: String?,
    val lastModifyDate: Long?,
    override val newsId: String?,
    val offAirDate: String?,
    val photoDescChi: String?,
    val photoDescEng: String?,
    val photoId: String?,
    val providerId: String?,
    val providerName: String?,
    val sizeType: String?,
) : Parcelable, Photo {

    /**
     * Title for this photo.
     */
    override val title: String?
        get() = photoDescChi

    /**
     * Caption for this photo.
     */
    override val caption: String?
        get() = providerName

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     *
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A nullable Long is written as a presence flag, then the value. Null writes only 0, while
        // 5L writes 1 and then 5, so the reader must check the flag before calling readLong.
        if (createDate == null) writeInt(0) else { writeInt(1); writeLong(createDate); }
        // deleted is stored as an int: 1 for true and 0 for false.
        writeInt(if (deleted) 1 else 0); writeString(imageFile); writeString(imageFileUrl)
        if (lastModifyDate == null) writeInt(0) else { writeInt(1); writeLong(lastModifyDate); }
        // The field order here must match the argument order in createFromParcel. Adding or moving
        // a field on one side only shifts every later read onto the wrong value.
        writeString(newsId); writeString(offAirDate); writeString(photoDescChi); writeString(photoDescEng)
        writeString(photoId); writeString(providerId); writeString(providerName); writeString(sizeType)
}

    /**
     * Interface that must be implemented and provided as a public CREATOR field
     * that generates instances of your Parcelable class from a Parcel.
     */
    class Creator : Parcelable.Creator<NewsPhoto> {
        override fun createFromParcel(parcel: Parcel): NewsPhoto = parcel.run {
            // Reads mirror writeToParcel step by step. A flag of 0 means no long follows, so
            // readLong is skipped for that field.
            NewsPhoto(
                if (readInt() == 0) null else readLong(),
                readInt() != 0,
                readString(), readString(),
                if (readInt() == 0) null else readLong(),
                readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readString(),
            )
        }
        /**
         * The returned array holds only nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<NewsPhoto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewsPhoto> = Creator()
    }
}
