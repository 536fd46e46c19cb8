/*
 * Holds one broadcast program entry (channel names, schedule strings, a date as a long and up to
 * three image pairs) and makes it Parcelable so it can travel through an Android Parcel. The
 * secondary constructor and writeToParcel must handle the fields in the same order.
 */
package com.obmemex.nowsports.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class KTProgram(
    val channel: String,
    val channelNameChi: String,
    val channelNameEng: String,
    val endTime: String?,
    val fixtureId: String,
    val live: Boolean,
    val now: Boolean,
    val programDate: Long,
    val programImage1: String?,
    val programImage1Url: String?,
    val programImage2: String?,
    val programImage2Url: String?,
    val programImage3: String?,
    val programImage3Url: String?,
    val startTime: String?
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; each
     * !! read throws NullPointerException if a non-null field arrived as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel)
        dest.writeString(channelNameChi)
        dest.writeString(channelNameEng)
        dest.writeString(endTime)
        dest.writeString(fixtureId)
        // Booleans are written as ints, true as 1 and false as 0, and the constructor reads them
        // back with != 0.
        dest.writeInt(if (live) 1 else 0)
        dest.writeInt(if (now) 1 else 0)
        dest.writeLong(programDate)
        dest.writeString(programImage1)
        dest.writeString(programImage1Url)
        dest.writeString(programImage2)
        dest.writeString(programImage2Url)
        dest.writeString(programImage3)
        dest.writeString(programImage3Url)
        dest.writeString(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the factory the Parcelable framework uses to create single instances and typed
     * arrays.
     */
    class Creator : Parcelable.Creator<KTProgram> {
        override fun createFromParcel(parcel: Parcel): KTProgram {
            return KTProgram(parcel)
        }

        override fun newArray(size: Int): Array<KTProgram?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
