package com.obmemex.nowsports.data.model

/**
 * Player profile data.
 */
data class Player(
    val id: String,
    val nameEng: String? = null,     // English name
    val team: String? = null,         // Team name
    val position: String? = null      // e.g., "Midfielder"
)
