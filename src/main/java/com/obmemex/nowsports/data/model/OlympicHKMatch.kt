/*
 * Holds one match entry made of a stage, a match and an optional player name. It writes these
 * three strings to a Parcel and reads them back in the same order.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

data class OlympicHKMatch(
    public val stage: String,
    public val match: String,
    public val playerName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stage)
        dest.writeString(match)
        dest.writeString(playerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object itself is named CREATOR, the fixture classes can call
     * OlympicHKMatch.CREATOR to read nested items.
     */
    companion object CREATOR : Parcelable.Creator<OlympicHKMatch> {
        /**
         * Reads stage, match and playerName in write order. A null stage or match throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): OlympicHKMatch {
            return OlympicHKMatch(
                stage = parcel.readString()!!,
                match = parcel.readString()!!,
                playerName = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<OlympicHKMatch?> {
            return arrayOfNulls(size)
        }
    }

}
