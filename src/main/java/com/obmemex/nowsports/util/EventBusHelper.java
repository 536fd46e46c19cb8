/*
 * Wraps the default greenrobot EventBus so callers can register, unregister and post without
 * checking state first. Register and unregister check isRegistered, so a second registration,
 * which EventBus rejects with an exception, and unregistering an unknown subscriber both do
 * nothing. Every post method skips null messages.
 */
package com.obmemex.nowsports.util;

import com.obmemex.nowsports.data.model.event.FontSizeEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    private static final String TAG = "EventBusHelper";

    public static void register(Object subscriber) {
        if (!isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void setFontSize() {
        // Sent sticky, so the event stays stored and subscribers that register later still receive
        // the latest one.
        EventBus.getDefault().postSticky(new FontSizeEvent());
    }

    public static void postSticky(Object message) {
        if (message != null) {
            EventBus.getDefault().postSticky(message);
        }
    }

    public static void post(Object message) {
        if (message != null) {
            EventBus.getDefault().post(message);
        }
    }

    public static void removeStickyEvent(Object message) {
        if (message != null) {
            EventBus.getDefault().removeStickyEvent(message);
        }
    }
}
