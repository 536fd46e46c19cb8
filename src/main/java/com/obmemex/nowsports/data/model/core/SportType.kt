package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * **Sport Type** model object represents a sport type.
 *
 * @property sportTypeId Unique identifier representing this sport type.
 * @property sportTypeNameChi The sport type name in Chinese.
 * @property sportTypeNameEng The sport type name in English.
 *
 * Note: This class implements [Parcelable] interface.
 */
data class SportType (
    val sportTypeId: String,
    val sportTypeNameChi: String?,
    val sportTypeNameEng: String?,
) : Parcelable {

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
        // The order is id, then Chinese name, then English name. createFromParcel reads in that
        // same order, so both sides must change together.
        writeString(sportTypeId)
        writeString(sportTypeNameChi)
        writeString(sportTypeNameEng)
    }

    /**
     * Interface that must be implemented and provided as a public CREATOR field
     * that generates instances of your Parcelable class from a Parcel.
     */
    class Creator : Parcelable.Creator<SportType> {
        override fun createFromParcel(parcel: Parcel): SportType = parcel.run {
            // Only the first read is asserted, because only sportTypeId is non-nullable. A null
            // there throws instead of building an invalid SportType.
            SportType(readString()!!, readString(), readString())
        }
        override fun newArray(size: Int): Array<SportType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SportType> = Creator()
    }
}
