/*
 * Posts a system notification from a push bundle. URLSchemeHandler supplies the message text and a
 * scheme URI, and the URI becomes an ACTION_VIEW intent that opens on tap. The notification goes
 * out on a high-importance channel. The constructor does all the work, so start only constructs an
 * instance.
 */
package com.obmemex.nowsports.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obmemex.nowsports.util.URLSchemeHandler;

import euro.pccw.view.R;

public class GcmNotification {


    public static final String TAG = "GcmNotification";

    /**
     * Shared by all instances; getNotifyId cycles it so IDs run 1001, 1002, 1000, 1001 and so on,
     * so at most three of these notifications show at once and each post replaces the one from
     * three posts earlier.
     */
    public static int NOTIFY_ID = 1000;

    public static void start(Context context, Bundle bundle) {
        new GcmNotification(context, bundle);
    }


    public GcmNotification(Context context, Bundle bundle) {

        int NOTIFICATION_ID = getNotifyId();
        String CHANNEL_ID = "PUSH";
        String CHANNEL_NAME = "通知";
        CharSequence appName = context.getString(R.string.app_name);
        URLSchemeHandler handler = new URLSchemeHandler(bundle);
        String message = handler.getMessage();
        Log.e(TAG, "-43 , GcmNotification :" + handler);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        final Intent i = new Intent(Intent.ACTION_VIEW);
        // The message is sent under the same TITLE key that LiveChatActivity reads its title from.
        i.putExtra("com.obmemex.nowsports.TITLE", message);
        i.setData(Uri.parse(handler.getScheme()));
        final PendingIntent intent;

        // Android 12 and later require each PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is added there. The notification ID is also the request code, which keeps
        // the intents of different slots apart while FLAG_UPDATE_CURRENT refreshes a reused slot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = PendingIntent.getActivity(context, NOTIFICATION_ID, i, PendingIntent.FLAG_IMMUTABLE | flag);
        } else {
            intent = PendingIntent.getActivity(context, NOTIFICATION_ID, i, flag);
        }


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.sport_white_24dp)
                .setTicker(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setContentTitle(appName)
                .setContentText(message)
                .setSound(soundUri);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        // Messages longer than 10 characters get a big-text style, so the whole text shows when
        // the notification is expanded.
        if (message.length() > 10) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            notificationBuilder.setStyle(style);

        }


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            NotificationChannel channel;
            // Creating a channel whose ID already exists keeps the one channel, so this can run on
            // every push.
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    private int getNotifyId() {
        if (NOTIFY_ID < 1002)
            NOTIFY_ID++;
        else
            NOTIFY_ID = 1000;


        return NOTIFY_ID;
    }
}
