package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a player.
 *
 * @property playerFullNameChi The player name in Chinese.
 * @property playerId Unique ID for this player.
 *
 * Note: This class implements [Parcelable] interface.
 */
data class Player(
    val playerFullNameChi: String?,
    val playerId: String,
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
        // Name is written before id, and createFromParcel reads them in the same order.
        writeString(playerFullNameChi)
        writeString(playerId)
    }

    /**
     * Interface that must be implemented and provided as a public CREATOR field
     * that generates instances of your Parcelable class from a Parcel.
     */
    class Creator : Parcelable.Creator<Player> {
        /**
         * playerId is non-null when written, so the assertion holds for parcels made by
         * writeToParcel. A misaligned parcel throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): Player = parcel.run { Player(readString(), readString()!!) }
        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Player> = Creator()
    }

}
