/*
 * Holds one news item as read by Gson, where the JSON key sportType maps to sport_type, and
 * derives display values from it: a title and caption, photo URLs chosen by size-type code with a
 * bundled asset as fallback, a combined Chinese text body and a one-line description. Parcelable
 * is written by hand. writeToParcel writes every constructor field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both methods together. Nullable lists and the fixture item are written
 * after a 0/1 presence flag, and each list also writes its size before its elements.
 */
package com.obmemex.nowsports.data.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obmemex.nowsports.data.model.FixtureItem

/**
 * showType and fixtureItem are var, so they can change after construction, and changing showType
 * changes what description returns.
 */
data class SportsNews(
    override val newsId: String,
    val headlineChi: String? = null,
    val createDate: Long = 0,
    val contentChi: String? = null,
    val contentEng: String? = null,
    val headlineEng: String? = null,
    val dateDiffString: String? = null,
    val deleted: Boolean = false,
    val focus: Boolean = false,
    val keyword: List<String>? = null,
    val lastModifyDate: Long = 0,
    val matchId: String? = null,
    val newsPhotos: List<NewsPhoto>? = null,
    val newsSubType: String? = null,
    val newsType: String? = null,
    val newsVideos: List<VideoInfo>? = null,
    val playerId: String? = null,
    val players: List<Player>? = null,
    val publishDate: Long = 0,
    val rate: String? = null,
    @SerializedName("sportType") val sport_type: String? = null,
    val sportTypeId: String? = null,
    val sportTypes: List<SportType>? = null,
    val status: String? = null,
    val summaryChi: String? = null,
    val summaryEng: String? = null,
    val teamId: String? = null,
    val teams: List<Team>? = null,
    val viewCount: String? = null,
    val vodUrl: String? = null,
    val webUrl: String? = null,
    var showType: Boolean = false,
    val leagueId: String? = null,
    var fixtureItem: FixtureItem? = null
) : Photo, Parcelable {

    /**
     * title and caption pass the Chinese headline and the date-difference text straight through
     * with no fallback, so either may be null.
     */
    override val title: String? get() = headlineChi
    override val caption: String? get() = dateDiffString

    /**
     * Uses the photo with size type "2", or the first video's image for video news; the result is
     * never null because getPhoto falls back to the bundled asset.
     */
    fun getPoster(): String = getPhoto("2")

    /**
     * Unlike thumb, this ignores videos and can be null: an item with a video but no size-"3"
     * photo gives null here, while thumb gives the video image.
     */
    override val imageFileUrl: String? get() = newsPhoto?.imageFileUrl

    val thumb: String get() = getPhoto("3")

    /**
     * Gives null both when newsPhotos is null and when no photo has size type "3".
     */
    val newsPhoto: NewsPhoto?
        get() = newsPhotos?.firstOrNull { it.sizeType == "3" }

    /**
     * Gives null only when newsPhotos is null; it gives an empty list when no photo matches, and
     * it keeps the original order.
     */
    val newsSize3Photos: List<NewsPhoto>? get() = newsPhotos?.filter { it.sizeType == "3" }

    /**
     * Puts a newline between summary and content only when both are present: summary "A" with
     * content "B" gives "A\nB", content alone gives "B", and neither gives an empty string.
     */
    val newsContent: String get() {
        val sb = StringBuilder()
        if (summaryChi != null) sb.append(summaryChi)
        if (contentChi != null) {
            if (sb.isNotEmpty()) sb.append("\n")
            sb.append(contentChi)
        }
        return sb.toString()
    }

    /**
     * Prefers the serialized sport type and only falls back to the first sportTypes entry's
     * Chinese name; it gives null if that list is null or empty.
     */
    private val sportType: String?
        get() = sport_type ?: sportTypes?.firstOrNull()?.sportTypeNameChi

    val description: String
        get() = buildString {
            // Adds the type only when showType is set: type "X" with date text "Y" gives "X Y",
            // and with no date text the result keeps a trailing space, "X ".
            if (showType && sportType != null) append(sportType + " ")
            if (dateDiffString != null) append(dateDiffString)
        }

    // Video news use the first video's image; otherwise the photo of the given size, falling back to a bundled asset
    private fun getPhoto(sizeType: String): String {
        // find takes the first photo with a matching size type; if that photo's URL is null, the
        // method returns the asset instead of trying a later photo.
        if (!hasVideo) {
            val photo = newsPhotos?.find { it.sizeType == sizeType } ?: return "file:///android_asset/sports_default.png"
            return photo.imageFileUrl ?: "file:///android_asset/sports_default.png"
        }
        // Only the first video is checked, and the sizeType argument plays no part on this path.
        val video = newsVideos?.firstOrNull() ?: return "file:///android_asset/sports_default.png"
        return video.videoImageFile1Url ?: "file:///android_asset/sports_default.png"
    }

    /**
     * True only when newsVideos is non-null and has at least one element.
     */
    private val hasVideo: Boolean
        get() = (newsVideos?.size ?: 0) > 0

    // Items tagged "noapp" are not treated as playable video
    val isVideo: Boolean
        get() = keyword != null && keyword.none { it == "noapp" } && hasVideo

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // newsId is non-null, and createFromParcel relies on this through its !! on the first
        // string read.
        parcel.writeString(newsId)
        parcel.writeString(headlineChi)
        parcel.writeLong(createDate)
        parcel.writeString(contentChi)
        parcel.writeString(contentEng)
        parcel.writeString(headlineEng)
        parcel.writeString(dateDiffString)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (focus) 1 else 0)
        // writeStringList accepts null, and createStringArrayList gives null back for it, so no
        // separate flag is needed here.
        parcel.writeStringList(keyword)
        parcel.writeLong(lastModifyDate)
        parcel.writeString(matchId)
        // Flag 0 means null; flag 1 is followed by the count and then each element's own parcel
        // data, so an empty list (flag 1, count 0) comes back empty, not null.
        if (newsPhotos == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1); parcel.writeInt(newsPhotos.size)
            newsPhotos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(newsSubType)
        parcel.writeString(newsType)
        if (newsVideos == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1); parcel.writeInt(newsVideos.size)
            newsVideos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(playerId)
        if (players == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1); parcel.writeInt(players.size)
            players.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeLong(publishDate)
        parcel.writeString(rate)
        parcel.writeString(sport_type)
        parcel.writeString(sportTypeId)
        if (sportTypes == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1); parcel.writeInt(sportTypes.size)
            sportTypes.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(status)
        parcel.writeString(summaryChi)
        parcel.writeString(summaryEng)
        parcel.writeString(teamId)
        if (teams == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1); parcel.writeInt(teams.size)
            teams.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(viewCount)
        parcel.writeString(vodUrl)
        parcel.writeString(webUrl)
        parcel.writeInt(if (showType) 1 else 0)
        parcel.writeString(leagueId)
        // Copies the var property into a local so the null check smart-casts; Kotlin cannot
        // smart-cast a mutable property.
        val fixtureItem = this.fixtureItem
        if (fixtureItem == null) parcel.writeInt(0) else {
            // Unlike the lists, a present fixture item writes no count, only the flag and then its
            // own data.
            parcel.writeInt(1)
            fixtureItem.writeToParcel(parcel, flags)
        }
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; one mismatch
     * shifts every later field.
     */
    class Creator : Parcelable.Creator<SportsNews> {
        override fun createFromParcel(parcel: Parcel): SportsNews {
            val newsId = parcel.readString()!!
            val headlineChi = parcel.readString()
            val createDate = parcel.readLong()
            val contentChi = parcel.readString()
            val contentEng = parcel.readString()
            val headlineEng = parcel.readString()
            val dateDiffString = parcel.readString()
            val deleted = parcel.readInt() != 0
            val focus = parcel.readInt() != 0
            val keyword = parcel.createStringArrayList()
            val lastModifyDate = parcel.readLong()
            val matchId = parcel.readString()
            // Mirrors the write side: the flag, then the count, then that many elements rebuilt
            // through NewsPhoto.CREATOR.
            val newsPhotos = if (parcel.readInt() == 0) null
                             else ArrayList<NewsPhoto>().also { list ->
                                 repeat(parcel.readInt()) { list.add(NewsPhoto.CREATOR.createFromParcel(parcel)) }
                             }
            val newsSubType = parcel.readString()
            val newsType = parcel.readString()
            val newsVideos = if (parcel.readInt() == 0) null
                             else ArrayList<VideoInfo>().also { list ->
                                 repeat(parcel.readInt()) { list.add(VideoInfo.CREATOR.createFromParcel(parcel)) }
                             }
            val playerId = parcel.readString()
            val players = if (parcel.readInt() == 0) null
                          else ArrayList<Player>().also { list ->
                              repeat(parcel.readInt()) { list.add(Player.CREATOR.createFromParcel(parcel)) }
                          }
            val publishDate = parcel.readLong()
            val rate = parcel.readString()
            // Read into a local named sportType and passed by position into the constructor's
            // sport_type slot.
            val sportType = parcel.readString()
            val sportTypeId = parcel.readString()
            val sportTypes = if (parcel.readInt() == 0) null
                             else ArrayList<SportType>().also { list ->
                                 repeat(parcel.readInt()) { list.add(SportType.CREATOR.createFromParcel(parcel)) }
                             }
            val status = parcel.readString()
            val summaryChi = parcel.readString()
            val summaryEng = parcel.readString()
            val teamId = parcel.readString()
            val teams = if (parcel.readInt() == 0) null
                        else ArrayList<Team>().also { list ->
                            repeat(parcel.readInt()) { list.add(Team.CREATOR.createFromParcel(parcel)) }
                        }
            val viewCount = parcel.readString()
            val vodUrl = parcel.readString()
            val webUrl = parcel.readString()
            val showType = parcel.readInt() != 0
            val leagueId = parcel.readString()
            val fixtureItem = if (parcel.readInt() == 0) null else FixtureItem.CREATOR.createFromParcel(parcel)
            // Arguments are passed by position, so their order must follow the constructor's
            // parameters; swapping two neighbours of the same type would still compile but mix up
            // the fields.
            return SportsNews(newsId, headlineChi, createDate, contentChi, contentEng, headlineEng,
                dateDiffString, deleted, focus, keyword, lastModifyDate, matchId, newsPhotos,
                newsSubType, newsType, newsVideos, playerId, players, publishDate, rate,
                sportType, sportTypeId, sportTypes, status, summaryChi, summaryEng,
                teamId, teams, viewCount, vodUrl, webUrl, showType, leagueId, fixtureItem)
        }

        /**
         * Gives an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SportsNews?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportsNews> = Creator()

        /**
         * Builds an item with an empty newsId and one fixed escaped string as both headline and
         * date text; all other fields keep their defaults, so every photo getter returns the
         * bundled asset.
         */
        @JvmStatic fun newInstance(): SportsNews = SportsNews(
            newsId = "",
            headlineChi = "\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589",
            dateDiffString = "\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589\u2589")
    }
}
