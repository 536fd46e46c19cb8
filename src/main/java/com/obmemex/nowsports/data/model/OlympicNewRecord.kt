/*
 * Parcels an update string and a list of OlympicFixture records: writeToParcel emits the string,
 * the list size and each record in turn, and CREATOR reads them back in that exact order.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

data class OlympicNewRecord(
    val last_update: String,
    val record_list: List<OlympicFixture>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(last_update)
        dest.writeInt(record_list.size)
        record_list.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlympicNewRecord> {
            override fun createFromParcel(source: Parcel): OlympicNewRecord {
                // Read before the size to match the write order; the !! further down throws if the
                // parcel held null in this slot.
                val lastUpdate = source.readString()
                val listSize = source.readInt()
                val recordList = mutableListOf<OlympicFixture>()
                // An empty list was written with size 0, so this loop runs zero times.
                repeat(listSize) {
                    recordList.add(OlympicFixture.CREATOR.createFromParcel(source))
                }
                return OlympicNewRecord(lastUpdate!!, recordList)
            }

            override fun newArray(size: Int): Array<OlympicNewRecord?> = arrayOfNulls(size)
        }
    }
}
