/*
 * Match states that Gson maps from the JSON strings "1", "2" and "3".
 */
package com.obmemex.nowsports.mvvm.model

import com.google.gson.annotations.SerializedName

enum class KTMatchStatus {
    @SerializedName("1") Pending, @SerializedName("2") Playing, @SerializedName("3") Finished
}
