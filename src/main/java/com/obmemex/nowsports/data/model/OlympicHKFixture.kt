/*
 * Holds a category name, an optional list of matches and an optional player name, and lets Android
 * pass them as a Parcelable. writeToParcel writes the three values in order, with the match list
 * framed by a presence flag and a size. CREATOR reads them back in the same order and builds each
 * match through OlympicHKMatch.CREATOR. Both methods must change together whenever a field
 * changes.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

public data class OlympicHKFixture(
    public val category_name: String,
    public val match_list: List<OlympicHKMatch>?,
    public val player_name: String?
) : Parcelable {

    /**
     * The category is written first because createFromParcel reads it first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category_name)
        // The match list is written as a presence flag, then its size and items
        if (match_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(match_list.size)
            match_list.forEach { t ->
                t.writeToParcel(dest, flags)
            }
        }
        // The player name must come after all the match items, since the reader finds it only
        // after consuming the list.
        dest.writeString(player_name)
    }

    override fun describeContents(): Int = 0


    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.obmemex.nowsports.data.model.OlympicHKFixture> =
            object : Parcelable.Creator<com.obmemex.nowsports.data.model.OlympicHKFixture> {
                override fun createFromParcel(parcel: Parcel): com.obmemex.nowsports.data.model.OlympicHKFixture {
                    // A null category throws NullPointerException, because the constructor
                    // requires a non-null value.
                    val category_name = parcel.readString()!!
                    val match_list: ArrayList<com.obmemex.nowsports.data.model.OlympicHKMatch>? =
                        if (parcel.readInt() == 0) null else {
                            val size: Int = parcel.readInt()
                            ArrayList<com.obmemex.nowsports.data.model.OlympicHKMatch>(size).also { list ->
                                for (i in 0 until size) {
                                    list.add(com.obmemex.nowsports.data.model.OlympicHKMatch.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    val player_name = parcel.readString()
                    return com.obmemex.nowsports.data.model.OlympicHKFixture(category_name,
                            match_list, player_name)
                }

                // Gives the framework an all-null array of the requested size.
                override fun newArray(size: Int):
                        Array<com.obmemex.nowsports.data.model.OlympicHKFixture?> {
                    val tmpArray = arrayOfNulls<com.obmemex.nowsports.data.model.OlympicHKFixture>(size)
                    return tmpArray
                }
            }
    }
}
