/*
 * Builds analytics hits and sends each one to both Firebase Analytics and a Google Analytics
 * tracker. A caller creates a Builder, picks an Event type, adds Dimen key/value pairs, then calls
 * send(). The Firebase instance, the tracker and the device id live in the Builder companion, so
 * every Builder shares them and the first Builder created sets them up. send() reports at once
 * when a device id is known; otherwise it first reads the advertising id on an IO thread and
 * reports from the main-thread completion callback.
 */
package com.obmemex.nowsports.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmemex.nowsports.getAppSettings
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

class EasyTracker {
    /**
     * value is the Firebase event name logged for the hit; event picks the Google Analytics path
     * in onCompleteImpl, true for an event hit and false for a screen view.
     */
    enum class Event(val value: String, val event: Boolean) {
        // Screen view hit
        TYPE_SCREEN("fa_screen", false),

        // Action event hit
        TYPE_ACTION("fa_action", true),
    }

    /**
     * Parameters sent with a hit.
     *
     * @property index custom dimension index, 0 if the parameter is not a custom dimension
     * @property key parameter key
     */
    enum class Dimen(val index: Int, val key: String) {
        TITLE          (1, "title"),
        REFERER        (2, "screen_referer"),

        EVENT_SCREEN   (0, "event_screen"),
        EVENT_CATEGORY (0, "event_category"),
        EVENT_ACTION   (0, "event_action"),
        EVENT_LABEL    (0, "event_label"),
        DEVICE_ID      (0, "device_id"),
    }

    class Builder
    {
        // Process-wide state: later Builders reuse it, and deviceId stays cached, so only a send
        // with no id yet needs the asynchronous lookup.
        companion object {
            var analytics: FirebaseAnalytics? = null
            var tracker:Tracker? = null
            var deviceId:String? = null
        }

        var eventType = Event.TYPE_SCREEN
        // bundle and hashMap hold the same pairs added through add(); the bundle is what gets
        // sent, and hashMap only feeds the log lines.
        val bundle = Bundle()
        val hashMap: MutableMap<String, Any> = hashMapOf<String, Any>()
        val context:Context

        constructor(context: Context) {
            this.context = context
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context)
                Timber.i("-38, Init:%s", analytics)
            }
            if (tracker == null) {
                tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0")
                tracker?.enableAdvertisingIdCollection(true)
                Timber.i("-65, Init:%s", tracker)
            }
        }

        // The advertising id must be read off the main thread
        private fun getAdvertisingId() {
            // In RxJava 2 a null id from the callable ends in onError, as does any exception
            // thrown by the lookup.
            Observable.fromCallable {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        onErrorImpl(e)
                    }

                    override fun onComplete() {
                        onCompleteImpl()
                    }

                    override fun onNext(t: String) {
                        onNextImpl(t)
                    }
                })
        }

        @SuppressLint("TimberExceptionLogging")
        fun onErrorImpl(e: Throwable) {
            // Falls back to the id kept in Settings, or creates a random UUID and stores it there,
            // so later sends reuse the same id; this path reports nothing itself.
            deviceId = Settings.getInstance().deviceId
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString()
                Settings.getInstance().deviceId = deviceId.toString()
            }
            Timber.e(e, "-52, onError:%s", deviceId)
        }


        fun onCompleteImpl() {
            // Every hit carries DEVICE_ID, written as the text "null" when no id is known, and the
            // Firebase event receives the whole field bundle.
            add(Dimen.DEVICE_ID, deviceId ?: "null")
            analytics?.logEvent(eventType.value, bundle)

            if (eventType.event) {
                // Category, action and label come from the bundle, each as an empty string when it
                // was never added.
                tracker?.send(HitBuilders.EventBuilder()
                    .setCategory(getBundle(Dimen.EVENT_CATEGORY))
                    .setAction(getBundle(Dimen.EVENT_ACTION))
                    .setLabel(getBundle(Dimen.EVENT_LABEL))
                    .build())
                Timber.d("-71, onComplete:%s = %s", eventType.value, hashMap)
            }
            else {
                // This local bundle shadows the field, so the SCREEN_VIEW event carries only the
                // title, referer and screen name. Example: EVENT_SCREEN unset and TITLE "News"
                // give the screen name "Default", custom dimension 1 set to "News", and no
                // referer.
                val bundle = Bundle()
                val screenBuilder = HitBuilders.ScreenViewBuilder()
                val screen = getBundle(Dimen.EVENT_SCREEN)
                val title = getBundle(Dimen.TITLE)
                val referer = getBundle(Dimen.REFERER)
                val screen2 = screen.ifEmpty { "Default" }
                if (title.isNotEmpty()) {
                    screenBuilder.setCustomDimension(Dimen.TITLE.index, title)
                    bundle.putString(Dimen.TITLE.key, title)
                }

                if (referer.isNotEmpty()) {
                    screenBuilder.setCustomDimension(Dimen.REFERER.index, referer)
                    bundle.putString(Dimen.REFERER.key, referer)
                }

                tracker?.screenName = screen2
                tracker?.send(screenBuilder.build())
                Timber.d(
                    "-73, onComplete:%s, %s=%s",
                    eventType.value,
                    screen2,
                    hashMap
                )

                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen2)
                // Widget counts are read from app settings, 0 when the key is absent, and sent as
                // strings.
                analytics?.setUserProperty("numberOfMatchWidget",
                    getAppSettings().getInt("matchAppWidgetNumber", 0).toString())
                analytics?.setUserProperty("numberOfNewsWidget",
                    getAppSettings().getInt("newsAppWidgetNumber", 0).toString())
                analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }

        fun onNextImpl(t: String) {
            deviceId = t
            Timber.d("-78, onNext:%s", t)
        }

        fun type(et:Event) : Builder {
            eventType = et
            return this
        }

        fun add(dn:Dimen, v:String?) : Builder {
            // A null value is skipped; adding the same Dimen again overwrites the earlier value.
            if (v != null) {
                bundle.putString(dn.key, v)
                hashMap[dn.key] = v
            }
            return this
        }

        fun getBundle(dn:Dimen) : String {
            return bundle.getString(dn.key, "")
        }

        fun send() {
            // With no cached id the report waits for the advertising id lookup, whose onComplete
            // calls onCompleteImpl on the main thread.
            if (deviceId != null) {
                onCompleteImpl()
            }
            else {
                getAdvertisingId()
            }
        }
    }
}
