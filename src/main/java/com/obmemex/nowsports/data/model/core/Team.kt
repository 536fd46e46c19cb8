package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a team.
 *
 * @property teamCodeChi The team code in Chinese.
 * @property teamCodeEng The team code in English.
 * @property teamFullNameChi The team full name in Chinese.
 * @property teamId Unique ID for this team.
 *
 * Note: This class implements [Parcelable] interface.
 */
data class Team(
    val teamCodeChi: String?,
    val teamCodeEng: String?,
    val teamFullNameChi: String?,
    val teamId: String,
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
        // Four strings are written in a fixed order with teamId last, and createFromParcel depends
        // on that order.
        writeString(teamCodeChi)
        writeString(teamCodeEng)
        writeString(teamFullNameChi)
        writeString(teamId)
    }

    /**
     * Interface that must be implemented and provided as a public CREATOR field
     * that generates instances of your Parcelable class from a Parcel.
     */
    class Creator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team = parcel.run {
            // Only the fourth read is asserted, matching teamId as the one non-nullable property.
            // Moving teamId in the write order would apply the assertion to the wrong field.
            Team(readString(), readString(), readString(), readString()!!)
        }
        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Team> = Creator()
    }

}
