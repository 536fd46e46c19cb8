/*
 * Holds one schedule entry with its English name and its start and end as epoch milliseconds, and
 * formats the start as a 24-hour clock time.
 */
package com.obmemex.nowsports.mvvm.model

import java.text.SimpleDateFormat
import java.util.Date

data class Program(val p_name_en_hk: String, val p_startTime: String, val p_start: Long, val p_end: Long) {
    val time: String
        get() {
            val sdf = SimpleDateFormat("HH:mm")
            return sdf.format(Date(p_start))
        }

    val description: String
        get() = p_name_en_hk
}
