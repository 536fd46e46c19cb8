/*
 * Names the ad slot kinds and maps each one to the banner sizes it may be served in. AdControlView
 * spreads the returned array into setAdSizes.
 */
package com.obmemex.nowsports.banner

import com.google.android.gms.ads.AdSize

enum class AdType {
    BOTTOM_AD,
    SPLASH_AD,
    CELL_AD,
    EURO_BANNER_AD,
    EURO_CELL_AD,
    WORLD_BANNER_AD,
    WORLD_CELL_AD,
    F1_BANNER_AD,
    AG_CELL_AD,
    AG_BOTTOM_AD;

    /**
     * A new array is built on each call. SPLASH_AD and CELL_AD have no branch and get the fallback
     * list. BOTTOM_AD and WORLD_BANNER_AD return identical pairs, as do EURO_CELL_AD and
     * WORLD_CELL_AD.
     */
    fun getAdSizes(): Array<AdSize> {
        when (this) {
            BOTTOM_AD -> return arrayOf(AdSize(320, 50), AdSize(320, 100))
            EURO_BANNER_AD -> return arrayOf(AdSize(320, 50))
            EURO_CELL_AD -> return arrayOf(
                AdSize(320, 50),
                AdSize(320, 250),
                AdSize(300, 250)
            )
            WORLD_BANNER_AD -> return arrayOf(AdSize(320, 50), AdSize(320, 100))
            WORLD_CELL_AD -> return arrayOf(
                AdSize(320, 50),
                AdSize(320, 250),
                AdSize(300, 250)
            )
            F1_BANNER_AD -> return arrayOf(AdSize(320, 30))
            AG_CELL_AD -> return arrayOf(
                AdSize(300, 250)
            )
            AG_BOTTOM_AD -> return arrayOf(AdSize(320, 50))
            else -> return arrayOf(
                AdSize(320, 50),
                AdSize(320, 100),
                AdSize(320, 120),
                AdSize(320, 160),
                AdSize(300, 250),
                AdSize(320, 250),
                AdSize.MEDIUM_RECTANGLE
            )
        }
    }
}
