/*
 * Hands the system a new LeagueListRemoteViewsFactory for each bound league list, without reading
 * the intent.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Match League list widget.
 */
class LeagueListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return LeagueListRemoteViewsFactory(this)
    }
}
