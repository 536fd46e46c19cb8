/*
 * A WorkManager worker whose run only logs and reports success, plus a helper that sends an
 * explicit broadcast carrying the auto refresh action to the MatchAppWidget receiver.
 */
package com.obmemex.nowsports.ui.appWidget

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

class UpdateMatchWidgetWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), CoroutineScope by MainScope() {
    private val UPDATE_RATE = 20000L * 2
    private var job: Job? = null
    /**
     * Returns Result.success right after logging, so WorkManager treats each run as finished and
     * does not retry it.
     */
    override fun doWork(): Result {
        Log.e("UpdateMatchWidgetWorker", "doWork: ")

        return Result.success()
    }


    private suspend fun loopPing() {
        while (true) {
            updateWidget()
            delay(UPDATE_RATE)
        }
    }

    /**
     * The intent names the receiver class, so only MatchAppWidget gets this action string.
     */
    private fun updateWidget() {
        val intent = Intent(appContext, MatchAppWidget::class.java)
        intent.action = "com.obmemex.nowsports.REFRESH_WIDGET_MATCH_AUTO"

        appContext.sendBroadcast(intent)
    }
}
