/*
 * Holds one video record and carries it between Android components through a Parcel. writeToParcel
 * and the Parcel constructor must stay field-for-field in the same order, with sportTypes framed
 * by a presence flag and an element count. The companion CREATOR sends unparcelling to that
 * constructor. The tvVideoId-only constructor builds a placeholder whose other fields are empty or
 * zero. equals and hashCode cover the same 21 properties, so two records match only when every
 * field matches.
 */
package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
        val assetStatus: String,
        val createDate: Long,
        val dateDiffString: String?,
        val deleted: Boolean,
        val lastModifyDate: Long,
        val newsId: String,
        val offAirDate: Long,
        val onAirDate: Long,
        val pid: String,
        val publishDate: Long,
        val sportTypes: List<SportType>?,
        var tvVideoId: String,
        val videoDescChi: String?,
        val videoDescEng: String?,
        val videoDuration: String?,
        val videoImageFile1: String?,
        val videoImageFile1Url: String?,
        val videoImageFile2: String?,
        val videoImageFile2Url: String?,
        val videoName: String,
        val leagueId: String?
) : Parcelable {



	/**
	 * Placeholder constructor: strings become "", every Long becomes 0L and deleted becomes false.
	 * sportTypes is an empty list, so for VideoInfo("abc") the sportType getter finds no first
	 * element and returns null.
	 */
	constructor(tvVideoId: String) : this(
			"",
			0L,
			"",
			false,
			0L,
			"",
			0L,
			0L,
			"",
			0L,
			listOf(),   // sportTypes: empty list, not null
			tvVideoId,
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""  // leagueId
	) {
	}

	/**
	 * Reads back in exactly the order writeToParcel writes. The !! reads match the non-null String
	 * properties, which writeToParcel always writes as non-null values.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readLong(),
			parcel.readString(),
			parcel.readInt() != 0,
			parcel.readLong(),
			parcel.readString()!!,
			parcel.readLong(),
			parcel.readLong(),
			parcel.readString()!!,
			parcel.readLong(),
			// presence flag, then size and each element
			if (parcel.readInt() == 0) {
				// A flag of 0 restores null, which is kept distinct from an empty list. An empty
				// list is written as flag 1 followed by size 0.
				null
			} else {
				// Presizing the list to the written count avoids regrowth while the elements are
				// read.
				val size = parcel.readInt()
				val list = ArrayList<SportType>(size)
				// Each element is decoded by SportType.CREATOR, which pairs with the per-element
				// writeToParcel call in writeToParcel.
				repeat(size) { list.add(SportType.CREATOR.createFromParcel(parcel)) }
				list
			},
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()
	)

	/**
	 * Gives the first sport type's Chinese name. The safe calls yield null when sportTypes is null
	 * or empty.
	 */
	val sportType: String? get() {
		return this.sportTypes?.firstOrNull()?.sportTypeNameChi
	}


	/**
	 * Returns true for every instance, whatever its field values.
	 */
	val hasDrm: Boolean get() = true

	override fun toString(): String {
		return "VideoInfo(assetStatus='$assetStatus', createDate=$createDate, dateDiffString=$dateDiffString, deleted=$deleted, lastModifyDate=$lastModifyDate, newsId='$newsId', offAirDate=$offAirDate, onAirDate=$onAirDate, pid='$pid', publishDate=$publishDate, sportTypes=$sportTypes, tvVideoId='$tvVideoId', videoDescChi=$videoDescChi, videoDescEng=$videoDescEng, videoDuration=$videoDuration, videoImageFile1=$videoImageFile1, videoImageFile1Url=$videoImageFile1Url, videoImageFile2=$videoImageFile2, videoImageFile2Url=$videoImageFile2Url, videoName='$videoName', leagueId=$leagueId)"
	}

	/**
	 * Compares all 21 properties in declaration order. sportTypes uses list equality, so element
	 * order matters and a null list never equals an empty one.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VideoInfo) return false

		if (assetStatus != other.assetStatus) return false
		if (createDate != other.createDate) return false
		if (dateDiffString != other.dateDiffString) return false
		if (deleted != other.deleted) return false
		if (lastModifyDate != other.lastModifyDate) return false
		if (newsId != other.newsId) return false
		if (offAirDate != other.offAirDate) return false
		if (onAirDate != other.onAirDate) return false
		if (pid != other.pid) return false
		if (publishDate != other.publishDate) return false
		if (sportTypes != other.sportTypes) return false
		if (tvVideoId != other.tvVideoId) return false
		if (videoDescChi != other.videoDescChi) return false
		if (videoDescEng != other.videoDescEng) return false
		if (videoDuration != other.videoDuration) return false
		if (videoImageFile1 != other.videoImageFile1) return false
		if (videoImageFile1Url != other.videoImageFile1Url) return false
		if (videoImageFile2 != other.videoImageFile2) return false
		if (videoImageFile2Url != other.videoImageFile2Url) return false
		if (videoName != other.videoName) return false
		if (leagueId != other.leagueId) return false

		return true
	}

	/**
	 * Folds the same 21 properties as equals with the usual multiply-by-31 step, and each null
	 * field contributes 0. Any property added to equals must also be added here, or equal objects
	 * could hash differently.
	 */
	override fun hashCode(): Int {
		var result = assetStatus.hashCode()
		result = 31 * result + createDate.hashCode()
		result = 31 * result + (dateDiffString?.hashCode() ?: 0)
		result = 31 * result + deleted.hashCode()
		result = 31 * result + lastModifyDate.hashCode()
		result = 31 * result + newsId.hashCode()
		result = 31 * result + offAirDate.hashCode()
		result = 31 * result + onAirDate.hashCode()
		result = 31 * result + pid.hashCode()
		result = 31 * result + publishDate.hashCode()
		result = 31 * result + (sportTypes?.hashCode() ?: 0)
		result = 31 * result + tvVideoId.hashCode()
		result = 31 * result + (videoDescChi?.hashCode() ?: 0)
		result = 31 * result + (videoDescEng?.hashCode() ?: 0)
		result = 31 * result + (videoDuration?.hashCode() ?: 0)
		result = 31 * result + (videoImageFile1?.hashCode() ?: 0)
		result = 31 * result + (videoImageFile1Url?.hashCode() ?: 0)
		result = 31 * result + (videoImageFile2?.hashCode() ?: 0)
		result = 31 * result + (videoImageFile2Url?.hashCode() ?: 0)
		result = 31 * result + videoName.hashCode()
		result = 31 * result + (leagueId?.hashCode() ?: 0)
		return result
	}

	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(assetStatus)
		parcel.writeLong(createDate)
		parcel.writeString(dateDiffString)
		// The Boolean is stored as 1 or 0 and read back with != 0.
		parcel.writeInt(if (deleted) 1 else 0)
		parcel.writeLong(lastModifyDate)
		parcel.writeString(newsId)
		parcel.writeLong(offAirDate)
		parcel.writeLong(onAirDate)
		parcel.writeString(pid)
		parcel.writeLong(publishDate)

		// Layout example: a null list writes [0]; a two-element list writes [1, 2, element1,
		// element2].
		if (sportTypes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sportTypes.size)
			sportTypes.forEach { it.writeToParcel(parcel, flags) }
		}

		parcel.writeString(tvVideoId)
		parcel.writeString(videoDescChi)
		parcel.writeString(videoDescEng)
		parcel.writeString(videoDuration)
		parcel.writeString(videoImageFile1)
		parcel.writeString(videoImageFile1Url)
		parcel.writeString(videoImageFile2)
		parcel.writeString(videoImageFile2Url)
		parcel.writeString(videoName)
		parcel.writeString(leagueId)
	}

	/**
	 * Android looks up a static field named CREATOR. Naming the companion CREATOR provides that
	 * field.
	 */
	companion object CREATOR : Parcelable.Creator<VideoInfo> {
		override fun createFromParcel(parcel: Parcel): VideoInfo {
			return VideoInfo(parcel)
		}

		/**
		 * Returns a null-filled array of the requested size for the framework to fill.
		 */
		override fun newArray(size: Int): Array<VideoInfo?> {
			return arrayOfNulls(size)
		}
	}
}
