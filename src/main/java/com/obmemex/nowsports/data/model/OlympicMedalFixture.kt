/*
 * Flattens a gold medal count and a list of OlympicFixture entries into an Android Parcel and
 * rebuilds them in the same field order: the count, then the list length, then each fixture's own
 * fields written inline.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

data class OlympicMedalFixture(
    val medal_gold: Int,
    val fixture_list: List<OlympicFixture>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(medal_gold)
        // The length prefix tells createFromParcel how many fixtures to read back; a list of three
        // writes 3 and then three fixtures, and an empty list writes 0.
        dest.writeInt(fixture_list.size)
        fixture_list.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OlympicMedalFixture> {
            override fun createFromParcel(source: Parcel): OlympicMedalFixture {
                val medalGold = source.readInt()
                val listSize = source.readInt()
                val fixtureList = mutableListOf<OlympicFixture>()
                repeat(listSize) {
                    fixtureList.add(OlympicFixture.CREATOR.createFromParcel(source))
                }
                return OlympicMedalFixture(medalGold, fixtureList)
            }

            override fun newArray(size: Int): Array<OlympicMedalFixture?> = arrayOfNulls(size)
        }
    }
}
