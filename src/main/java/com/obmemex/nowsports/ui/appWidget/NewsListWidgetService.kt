/*
 * Hands the widget's list a new NewsListRemoteViewsFactory per adapter request; all instances
 * share that factory's companion data.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Intent
import android.widget.RemoteViewsService

class NewsListWidgetService : RemoteViewsService() {
    /**
     * 返回为列表提供Item视图的RemoteViewsFactory
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        return NewsListRemoteViewsFactory(this)
    }
}
