/*
 * Returns a fresh ListRemoteViewsFactory for each bound match list, without reading the intent.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Match list widget.
 */
class ListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ListRemoteViewsFactory(this)
    }
}
