/*
 * Holds the default team icon, decoded once from the app context on first use and used by
 * ListRemoteViewsFactory whenever a logo cannot be loaded.
 */
@file:JvmName("ListWidgetServiceKt")

package com.obmemex.nowsports.ui.appWidget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import euro.pccw.view.NowSports
import euro.pccw.view.R

internal val bitmapDefault: Bitmap by lazy { BitmapFactory.decodeResource(NowSports.getAppContext().resources, R.drawable.icon_team) }
