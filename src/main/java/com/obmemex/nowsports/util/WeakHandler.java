/*
 * Delivers messages on the handler's thread to a listener held only weakly, so queued messages do
 * not keep it alive. After destory, pending messages are dropped and later ones reach no listener.
 */
package com.obmemex.nowsports.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private WeakReference<MessageListener> reference;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one.
     */
    public WeakHandler(MessageListener listener) {
        reference = new WeakReference<>(listener);
    }

    public boolean sendMessage(int key, Bundle value) {
        Message msg = Message.obtain();
        msg.setData(value);
        msg.what = key;
        return sendMessageDelayed(msg, 0);
    }

    public boolean sendMessage(int key, Object value) {
        Message msg = Message.obtain();
        msg.obj = value;
        msg.what = key;
        return sendMessageDelayed(msg, 0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (reference != null) {
            MessageListener listener = reference.get();
            if (listener != null) {
                listener.handleMessage(msg);
            }
        }
    }

    public void destory() {
        if (reference != null) {
            reference.clear();
            reference = null;
        }
        // A null token removes every pending callback and message.
        removeCallbacksAndMessages(null);
    }

    public interface MessageListener {

        void handleMessage(Message msg);
    }
}
