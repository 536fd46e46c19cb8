/*
 * Parcels a day's medal standings: a count, an update string, then the OlympicStanding list as a
 * size prefix followed by each row's own fields. CREATOR reads the same sequence and hands each
 * row to OlympicStanding.CREATOR.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

data class OlympicTodayStanding(
    val count: Int,
    val last_update: String,
    val standing_list: List<OlympicStanding>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // count is stored as given and is separate from the list size written below; nothing here
        // checks that the two agree.
        dest.writeInt(count)
        dest.writeString(last_update)
        dest.writeInt(standing_list.size)
        standing_list.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlympicTodayStanding> {
            override fun createFromParcel(source: Parcel): OlympicTodayStanding {
                val count = source.readInt()
                val lastUpdate = source.readString()
                val listSize = source.readInt()
                val standingList = mutableListOf<OlympicStanding>()
                repeat(listSize) {
                    standingList.add(OlympicStanding.CREATOR.createFromParcel(source))
                }
                return OlympicTodayStanding(count, lastUpdate!!, standingList)
            }

            override fun newArray(size: Int): Array<OlympicTodayStanding?> = arrayOfNulls(size)
        }
    }
}
