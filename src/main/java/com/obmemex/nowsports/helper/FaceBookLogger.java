/*
 * Builds string parameters and logs them as one app event through AppEventsLogger: with(context)
 * creates the builder, add calls collect parameters, and send logs the event with a new logger on
 * each call.
 */
package com.obmemex.nowsports.helper;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class FaceBookLogger {

    private static final String TAG = "FaceBookLogger";

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private Bundle bundle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder add(String key, String value) {
            // The bundle is created on the first add, so a builder with no parameters sends a bare
            // event; adding a key again overwrites its earlier value.
            if (bundle == null)
                bundle = new Bundle();
            bundle.putString(key, value);
            return this;
        }


        public void send(String event) {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            if (bundle != null)
                logger.logEvent(event, bundle);
            else
                logger.logEvent(event);
        }

    }


}
