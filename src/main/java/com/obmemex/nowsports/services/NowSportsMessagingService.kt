/*
 * Handles incoming Firebase messages by copying selected data fields into a Bundle and finding the
 * AWSTopic whose topicArn matches the message. If that topic's setting is on, it sends a tracking
 * event and starts GcmNotification with the bundle. onNewToken only logs the token.
 */
package com.obmemex.nowsports.services

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obmemex.nowsports.AWSTopic
import com.obmemex.nowsports.getAppSettings
import com.obmemex.nowsports.util.TrackerHelper
import io.reactivex.Observable
import timber.log.Timber

class NowSportsMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var data = remoteMessage.data
        var topicArn = data["topicArn"]
        Timber.d("-33 , onMessageReceived : topicArn=%s", topicArn)
        Bundle()
                .apply {
                    putString("url", data["url"])
                    putString("message", data["message"])
                    putString("topicArn", topicArn)
                    putString("detailId", data["detailId"])
                    putString("pageId", data["pageId"])
                    putString("isDetailPage", data["isDetailPage"])
                }
                .let { bundle ->
                    AWSTopic.values().forEach {
                        // Logs each topic's setting; a missing preference counts as enabled, the
                        // same default the filter below uses.
                        Timber.d("-35 , onMessageReceived : %s=%s", it.prefKey, getAppSettings().getBoolean(it.prefKey, true))
                    }
                    // The whole chain runs synchronously while the log arguments are evaluated. If
                    // topicArn is absent or matches no topic, nothing is emitted and no
                    // notification is shown. For example, a matching topic whose preference is
                    // false maps to false and is skipped.
                    Timber.d("-53 , onMessageReceived : %s = %s", Observable.fromArray(*AWSTopic.values())
                            .filter { it.topicArn == topicArn }
                            .map { getAppSettings().getBoolean(it.prefKey, true) }
                            .subscribe({
                                Timber.d( "-40, onMessageReceived:%s", it)
                                if(it){
                                    // A missing message falls back to an empty string, so the
                                    // event label and action can still be built.
                                    var message1 = data["message"]?:""
                                    TrackerHelper.sendEvent("UniversalLinks", message1+"_Push_receive", message1)
                                    GcmNotification.start(applicationContext, bundle)
                                }
                            }, {
                                Timber.e(it, "-83, :%s", it.message)
                            }), bundle)
                }

    }

    /**
     * The token is only logged here; this method does not pass it on to AmazonSNSService.start.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("-26 , onNewToken : %s", token)
    }

}
