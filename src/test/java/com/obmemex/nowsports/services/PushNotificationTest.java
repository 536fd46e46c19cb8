/*
 * Covers push registration and delivery: DeviceToken.issued supplies the Firebase token before
 * AppStart.next runs the start, and the PreferencesHelper store is then checked for the
 * registration id, the SNS endpoint and one entry per AWSTopic. receive() builds the data Bundle a
 * push carries and calls onMessageReceived on a service Robolectric creates, and shown
 * notifications are read back from the shadow NotificationManager. Host.answer gives a host a
 * status reply to drive the refused path, and the After method clears those answers.
 */
package com.obmemex.nowsports.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.DeviceToken;
import com.google.firebase.messaging.RemoteMessage;
import com.obmemex.nowsports.AWSTopic;
import com.obmemex.nowsports.ui.MainActivity;
import com.obmemex.nowsports.ui.NewsDetailsActivity;
import com.obmemex.nowsports.ui.SplashActivity;
import com.obmemex.nowsports.util.PreferencesHelper;
import com.obmemex.nowsports.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import euro.pccw.view.AppStart;
import euro.pccw.view.Host;

/** The device's push token registered for the topics at start; a push message as Firebase hands it to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * JUnit builds a new instance per test, so both fields are read fresh for each test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(AWSTopic topic, String message, String detailId, String pageId) {
        Bundle data = new Bundle();
        // A null topic sends an ARN that this test treats as no topic of the app.
        data.putString("topicArn", topic == null ? "arn:aws:sns:ap-southeast-1:000000000000:other" : topic.getTopicArn());
        data.putString("message", message);
        data.putString("detailId", detailId);
        data.putString("pageId", pageId);
        // Each message gets a newly created service instance.
        Robolectric.setupService(NowSportsMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @After
    public void serverBack() {
        Host.clearAnswers();
    }

    @Test
    public void atStartTheDeviceTokenIsRegisteredWithSnsAndSubscribedToEveryTopic() throws Exception {
        // The token is issued before the start so registration has one to send.
        DeviceToken.issued("fcm-device-token-1");
        AppStart.next(new Intent(Intent.ACTION_MAIN));

        PreferencesHelper prefs = PreferencesHelper.getInstance(app);
        assertEquals("fcm-device-token-1", prefs.getString("registrationId"));
        // The endpoint is passed as the failure message so a wrong value shows in the report; only
        // its prefix is checked.
        assertTrue(prefs.getString("endpointArn"), prefs.getString("endpointArn").startsWith(
                "arn:aws:sns:ap-southeast-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/"));
        for (AWSTopic topic : AWSTopic.values()) {
            // Each topic's subscription is stored under its id, with its preference key as the
            // value.
            assertEquals(topic.getPrefKey(), prefs.getString(topic.getId()));
        }
    }

    @Test
    public void aRefusedRegistrationSavesNoEndpointAndNoTopic() throws Exception {
        Host.answer("sns.ap-southeast-1.amazonaws.com", "503");
        DeviceToken.issued("fcm-device-token-2");
        AppStart.next(new Intent(Intent.ACTION_MAIN));

        PreferencesHelper prefs = PreferencesHelper.getInstance(app);
        assertEquals(null, prefs.getString("registrationId"));   // kept only once registered, so the next start tries again
        assertEquals(null, prefs.getString("endpointArn"));
        // One topic is checked as a sample of the subscriptions.
        assertEquals(null, prefs.getString(AWSTopic.SOCCER_BREAKING.getId()));
    }

    @Test
    public void messageForAnEnabledTopicShowsANotificationWhoseTapOpensTheArticle() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));

        receive(AWSTopic.SOCCER_BREAKING, "阿仙奴主場險勝曼城 重返榜首", "N260001", "100");

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("阿仙奴主場險勝曼城 重返榜首", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap resolves through the manifest to SplashActivity, so opening from a notification
        // goes through Splash.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // The class name is set so AppStart.next gets an explicit intent; it returns the intent
        // Splash hands to the main screen.
        Intent main = AppStart.next(tap.setClassName(app, SplashActivity.class.getName()));
        // The message's detailId and pageId reach the main screen as one nowsportsapp query.
        assertEquals("nowsportsapp://?detailId=N260001&pageId=100", main.getStringExtra("com.obmemex.nowsports.SCHEME"));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).create();
        Intent article = shadowOf(screen.get()).getNextStartedActivity();
        // Destroyed right after reading the started intent, before any assertion can stop the
        // test.
        screen.destroy();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("N260001", article.getStringExtra("com.obmemex.nowsports.NEWS_ID"));
    }

    @Test
    public void noNotificationForATopicSwitchedOffOrNoTopicOfTheApp() {
        AppStart.next(new Intent(Intent.ACTION_MAIN));
        Settings.getInstance().setValue(AWSTopic.OLYMPIC2020.getPrefKey(), false);   // as the settings switch stores it

        receive(AWSTopic.OLYMPIC2020, "港隊劍擊隊晉級決賽", "N260029_N", "101");
        receive(null, "其他消息", "N260002", "100");
        // Neither the switched-off topic nor the unknown one produces a notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        receive(AWSTopic.WORLDCUP_MATCH, "今日世界盃賽事", "today", "4008");
        // An enabled topic still notifies, so the empty list above is not a general failure to
        // notify.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
