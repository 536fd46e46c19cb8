/*
 * Models one match event of a fixture, such as a card, substitution or goal, and derives a display
 * label, an icon resource and a minute label from its fields. setExtra links the event to related
 * events from a caller's list: assists for a goal, or substitutions off for any other type. Call
 * it once the full event list is known. Parceling uses one shared field order in writeToParcel and
 * Creator.createFromParcel, with int presence flags and nested events written recursively in the
 * same layout. equals and hashCode cover each constructor field, including the nested events.
 */
package com.obmemex.nowsports.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import euro.pccw.view.R

/**
 * isOwner, extra and extras are mutable. extra and extras are filled by setExtra, and all three
 * take part in equality and parceling.
 */
data class KTMatchEvent(
    val eventTime: Int?,
    val fixtureId: String,
    val playerId: String?,
    val playerShortnameChi: String?,
    val playerShortnameEng: String?,
    val statisticSubType: String?,
    val statisticType: String?,
    val status: String?,
    val teamId: String?,
    var isOwner: Boolean = false,
    var extra: KTMatchEvent?,
    var extras: List<KTMatchEvent>?
) : Parcelable {

    /**
     * Maps statisticType to a fixed label string, and null or unknown types give null. "assist"
     * has a label here but no icon in statisticIcon.
     */
    val statisticName: String? get() {
        return when (statisticType) {
            "yellow" -> {
                "\u9ec3\u724c"
            }
            "red" -> {
                "\u7d05\u724c"
            }
            "substituteOn" -> {
                "\u63db\u4eba"
            }
            "substituteOff" -> {
                "\u63db\u8d70"
            }
            "ownGoal" -> {
                "\u70cf\u9f8d\u7403"
            }
            "missPenalty" -> {
                "\u5c04\u5931\u5341\u4e8c\u78bc"
            }
            "penalty" -> {
                "\u5341\u4e8c\u78bc"
            }
            "assist" -> {
                "\u52a9\u653b"
            }
            "goal" -> {
                "\u5165\u7403"
            }
            else -> null
        }
    }

    /**
     * Maps the type to a drawable resource id. Both substitution directions share one icon, and
     * "assist", null or unknown types yield null.
     */
    val statisticIcon: Int? get() {
        return when (statisticType) {
            "yellow" -> {
                R.drawable.icon_yellow_card
            }
            "red" -> {
                R.drawable.icon_red_card
            }
            "substituteOn" -> {
                R.drawable.icon_switch
            }
            "substituteOff" -> {
                R.drawable.icon_switch
            }
            "ownGoal" -> {
                R.drawable.icon_og
            }
            "missPenalty" -> {
                R.drawable.icon_px
            }
            "penalty" -> {
                R.drawable.icon_p
            }
            "goal" -> {
                R.drawable.icon_score
            }
            else -> null
        }
    }

    /**
     * In status "FH", minutes above 45 collapse to "45'+", and in "SH", minutes above 90 collapse
     * to "90'+". Other cases print the minute with an apostrophe, e.g. "SH" with 93 gives "90'+"
     * and "FH" with 30 gives "30'". eventTime must be non-null whenever status is "FH" or "SH".
     */
    val statisticTime: String get() {
        if (status == "FH") {
            if (eventTime!! > 45) {
                return "45'+"
            }
        }
        if (status == "SH") {
            if (eventTime!! > 90) {
                return "90'+"
            }
        }
        return String.format("%s'", eventTime)
    }

    // Collects the assists (for goals) or substitutions off (otherwise) of the same minute and team.
    fun setExtra(list: List<KTMatchEvent>) {
        // Goals pair with assists, while any other type, cards included, pairs with substitutions
        // off.
        val type = if (statisticType == "goal") "assist" else "substituteOff"
        // A match needs the same minute and team as this event. extras is replaced on every call
        // and becomes an empty list when nothing matches.
        extras = list.filter {
            it.statisticType == type && it.eventTime == eventTime && it.teamId == teamId
        }
        // extra takes the first match in list order.
        if (!extras!!.isEmpty()) {
            extra = extras!![0]
        }
    }

    /**
     * Joins eventTime, statisticType, playerShortnameChi and isOwner with pipes.
     */
    override fun toString(): String {
        return "$eventTime|$statisticType|$playerShortnameChi|$isOwner"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because extra and extras are compared too, equality recurses through linked events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KTMatchEvent) return false

        if (eventTime != other.eventTime) return false
        if (fixtureId != other.fixtureId) return false
        if (playerId != other.playerId) return false
        if (playerShortnameChi != other.playerShortnameChi) return false
        if (playerShortnameEng != other.playerShortnameEng) return false
        if (statisticSubType != other.statisticSubType) return false
        if (statisticType != other.statisticType) return false
        if (status != other.status) return false
        if (teamId != other.teamId) return false
        if (isOwner != other.isOwner) return false
        if (extra != other.extra) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // A null eventTime counts as 0. Each later field is folded in with multiplier 31, with
        // nulls counting as 0.
        var result = eventTime ?: 0
        result = 31 * result + fixtureId.hashCode()
        result = 31 * result + (playerId?.hashCode() ?: 0)
        result = 31 * result + (playerShortnameChi?.hashCode() ?: 0)
        result = 31 * result + (playerShortnameEng?.hashCode() ?: 0)
        result = 31 * result + (statisticSubType?.hashCode() ?: 0)
        result = 31 * result + (statisticType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (teamId?.hashCode() ?: 0)
        result = 31 * result + isOwner.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag precedes nullable eventTime, extra and extras so the reader knows whether a
        // value follows.
        if (eventTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eventTime)
        }
        dest.writeString(fixtureId)
        dest.writeString(playerId)
        dest.writeString(playerShortnameChi)
        dest.writeString(playerShortnameEng)
        dest.writeString(statisticSubType)
        dest.writeString(statisticType)
        dest.writeString(status)
        dest.writeString(teamId)
        // The boolean is stored as int 1 or 0.
        dest.writeInt(if (isOwner) 1 else 0)
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested event writes its full layout here, including its own extra and extras.
            extra!!.writeToParcel(dest, flags)
        }
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many nested events to
            // read.
            dest.writeInt(extras!!.size)
            for (extra in extras!!) {
                extra.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<KTMatchEvent> {
        /**
         * Reads strictly in write order, so a change on one side must be mirrored on the other.
         * fixtureId is asserted non-null because its property is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): KTMatchEvent {
            return KTMatchEvent(
                eventTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                fixtureId = parcel.readString()!!,
                playerId = parcel.readString(),
                playerShortnameChi = parcel.readString(),
                playerShortnameEng = parcel.readString(),
                statisticSubType = parcel.readString(),
                statisticType = parcel.readString(),
                status = parcel.readString(),
                teamId = parcel.readString(),
                isOwner = parcel.readInt() != 0,
                extra = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                extras = if (parcel.readInt() == 0) null else List(size = parcel.readInt()) {
                    // Each element is read recursively with the same layout.
                    CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<KTMatchEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KTMatchEvent> = Creator()
    }
}
