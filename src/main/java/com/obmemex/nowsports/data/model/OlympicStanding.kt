/*
 * Parcels one row of a medal table as six strings followed by a flag, and CREATOR reads them back
 * in the same order, so the two sequences must be changed together.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

data class OlympicStanding(
    val standing: String,
    val country_name: String,
    val medal_gold: String,
    val medal_silver: String,
    val medal_bronze: String,
    val medal_total: String,
    val always_show: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(standing)
        dest.writeString(country_name)
        dest.writeString(medal_gold)
        dest.writeString(medal_silver)
        dest.writeString(medal_bronze)
        dest.writeString(medal_total)
        // The flag travels as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(if (always_show) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlympicStanding> {
            // Kotlin evaluates these arguments left to right, so each read lines up with the field
            // order in writeToParcel; each !! throws if a null string was read.
            override fun createFromParcel(source: Parcel): OlympicStanding = OlympicStanding(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<OlympicStanding?> = arrayOfNulls(size)
        }
    }
}
