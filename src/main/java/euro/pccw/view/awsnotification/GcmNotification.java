/*
 * Turns a push message's extras into one posted system notification. URLSchemeHandler reads the
 * message text and a scheme URI from the extras. Tapping the notification fires an ACTION_VIEW
 * intent for that URI, with the text attached as an extra. Ids come from a static counter shared
 * by all instances, so at most three of these notifications stay posted and a fourth replaces the
 * oldest.
 */
package euro.pccw.view.awsnotification;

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
    public static int NOTIFY_ID = 1000;// 1000 - 1002
    public static void start(Context context, Bundle extras){
        // All the work happens in the constructor, and the instance is not kept.
        new GcmNotification(context, extras);
    }
    public static void start(Context context,String bundle){}
    public GcmNotification(Context context, Bundle extras) {
        int notifyId = getNotifyId();

        String contentTitle = context.getString(R.string.app_name);


        URLSchemeHandler handler = new URLSchemeHandler(extras);
        String title = handler.getMessage();
        Log.e(TAG, "-43 , GcmNotification :" + handler);


        Intent notifyIntent = new Intent(Intent.ACTION_VIEW);

        // Add title (message) to Intent
        notifyIntent.putExtra("com.obmemex.nowsports.TITLE", title);

        Uri uri = Uri.parse(handler.getScheme());
        notifyIntent.setData(uri);
        // Using notifyId as the request code keeps each slot's PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT only overwrites the extras of the notification being replaced.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "PUSH")
                .setSmallIcon(R.drawable.sport_white_24dp)
                .setTicker(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle(contentTitle)
                .setContentText(title)
                .setSound(defaultSoundUri);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // Messages longer than ten characters, such as an 11-character one, get the expandable
        // big-text style so the full text can be read.
        if (title.length() > 10) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(title));
        }

        NotificationManager notificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning here posts nothing and also skips creating the channel.
        if (notificationManager == null)
            return;

        // On Android 8 and later a channel with the builder's "PUSH" id must exist, or the
        // notification is not shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the channel for the notification
            NotificationChannel mChannel = new NotificationChannel("PUSH", "通知", NotificationManager.IMPORTANCE_HIGH);

            // Set the Notification Channel for the Notification Manager.
            notificationManager.createNotificationChannel(mChannel);
        }

        notificationManager.notify(notifyId, notificationBuilder.build());
    }



    /**
     * Advances the shared counter before returning it: starting at 1000 it yields 1001, then 1002,
     * then wraps to 1000.
     */
    private int getNotifyId() {
        if (NOTIFY_ID < 1002) {
            NOTIFY_ID += 1;
        } else {
            NOTIFY_ID = 1000;
        }
        return NOTIFY_ID;
    }
}
