/*
 * Reacts to screen broadcasts: screen on sends a refresh request to MatchAppWidget, while screen
 * off is only logged.
 */
package com.obmemex.nowsports.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obmemex.nowsports.ui.appWidget.MatchAppWidget
import timber.log.Timber

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (Intent.ACTION_SCREEN_ON == action) {
            Timber.d("监听亮屏和灭屏事件 %s", "onReceive: 亮屏")
            updateWidget(context)
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            Timber.d("监听亮屏和灭屏事件 %s", "onReceive: 灭屏")
        }
    }

    private fun updateWidget(context: Context) {
        // The explicit intent to MatchAppWidget with a custom action delivers the refresh request
        // only to that receiver.
        val intent = Intent(context, MatchAppWidget::class.java)
        intent.action = "com.obmemex.nowsports.REFRESH_WIDGET_MATCH_AUTO"
        context.sendBroadcast(intent)
    }
}
