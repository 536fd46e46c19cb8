/*
 * Provides the placeholder thumbnail bitmap, decoded from the app resources once, on first use.
 */
@file:JvmName("NewsListWidgetServiceKt")

package com.obmemex.nowsports.ui.appWidget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import euro.pccw.view.NowSports
import euro.pccw.view.R

internal val newsBitmapDefault: Bitmap by lazy {
    BitmapFactory.decodeResource(
        NowSports.getAppContext().resources, R.drawable.sports_default
    )
}
