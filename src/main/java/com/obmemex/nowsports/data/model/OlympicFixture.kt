/*
 * Holds one fixture record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. The nested match list is written as a presence flag, a size and the items,
 * and each item is handled by OlympicHKMatch's own writer and CREATOR. Adding, removing or
 * reordering a field means changing both methods together, or every later read gets the wrong
 * value.
 */
package com.obmemex.nowsports.data.model

import android.os.Parcel
import android.os.Parcelable

public data class OlympicFixture(
    public val category_name: String,
    public val match_date: String?,
    public val match_time: String?,
    public val match_name: String,
    public val match_status: String?,
    public val match_focus: String?,
    public val match_result: String?,
    public val player_list: List<String>?,
    public val match_list: List<OlympicHKMatch>?,
    public val player_name: String?,
    public val record: String?,
    public val channel_name: String?,
    public val channel_start_time: String?
) : Parcelable {

    /**
     * Joins the channel and its start time with " | ", so "Channel A" and "19:30" give "Channel A
     * | 19:30".
     */
    public val channelAndStartTime: String get() =
        channel_name.plus(" | ").plus(channel_start_time)

    /**
     * Splits the time on ':' and, when there are exactly two parts and the hour is above 12,
     * subtracts 12 and appends "pm", so "19:30" becomes "7:30pm". Any other input gets "am"
     * appended to the original string, so "09:15" becomes "09:15am". A non-numeric hour part makes
     * toInt throw NumberFormatException.
     */
    private fun getChannelStartTimeFormated(): String {
        val timeArray = channel_start_time?.split(":")
        return if (timeArray != null && timeArray.size == 2 && timeArray[0].toInt() > 12) {
            (Integer.parseInt(timeArray[0]) - 12).toString().plus(":")
                .plus(timeArray[1]).plus("pm")
        } else {
            channel_start_time.plus("am")
        }
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because a Parcel
     * keeps no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category_name)
        dest.writeString(match_date)
        dest.writeString(match_time)
        dest.writeString(match_name)
        dest.writeString(match_status)
        dest.writeString(match_focus)
        dest.writeString(match_result)
        // A null list is written in a form that createStringArrayList reads back as null.
        dest.writeStringList(player_list)
        // The match list is written as a presence flag, then its size and items
        if (match_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(match_list.size)
            // Each match writes its own three strings, so the reader must call
            // OlympicHKMatch.CREATOR once per counted item.
            match_list.forEach { t ->
                t.writeToParcel(dest, flags)
            }
        }
        dest.writeString(player_name)
        dest.writeString(record)
        dest.writeString(channel_name)
        dest.writeString(channel_start_time)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0


    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.obmemex.nowsports.data.model.OlympicFixture> =
            object : Parcelable.Creator<com.obmemex.nowsports.data.model.OlympicFixture> {
                override fun createFromParcel(parcel: Parcel): com.obmemex.nowsports.data.model.OlympicFixture {
                    // The constructor requires category_name and match_name to be non-null, so a
                    // null read here throws NullPointerException.
                    val category_name = parcel.readString()!!
                    val match_date = parcel.readString()
                    val match_time = parcel.readString()
                    val match_name = parcel.readString()!!
                    val match_status = parcel.readString()
                    val match_focus = parcel.readString()
                    val match_result = parcel.readString()
                    val player_list = parcel.createStringArrayList()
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
                    val record = parcel.readString()
                    val channel_name = parcel.readString()
                    val channel_start_time = parcel.readString()
                    return com.obmemex.nowsports.data.model.OlympicFixture(
                        category_name,
                        match_date, match_time, match_name, match_status, match_focus, match_result,
                        player_list, match_list, player_name, record, channel_name,
                        channel_start_time
                    )
                }

                // Returns an array of nulls of the requested size for the Parcelable framework to
                // fill.
                override fun newArray(size: Int): Array<com.obmemex.nowsports.data.model.OlympicFixture?> {
                    val tmpArray = arrayOfNulls<com.obmemex.nowsports.data.model.OlympicFixture>(size)
                    return tmpArray
                }
            }
    }
}
