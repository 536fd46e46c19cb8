package euro.pccw.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.obmemex.nowsports.services.AmazonSNSService;
import com.obmemex.nowsports.services.BackgroundData;
import com.obmemex.nowsports.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start as the host runs it: SplashActivity to the screen it hands on, its started services run (the push registration once the device has a token). */
public final class AppStart {
    private AppStart() {}

    /** Runs SplashActivity (guide already seen) with launch until it starts the next screen; returns that intent. */
    public static Intent next(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tutorial2018", false).commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        Host.waitUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 20000);
        splash.destroy();
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            if (s.getComponent() != null && s.getComponent().getClassName().equals(BackgroundData.class.getName())) {
                Robolectric.buildService(BackgroundData.class, s).create().startCommand(0, 1);
                Host.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("matchCenterLeague"), 10000);
            } else if (s.getComponent() != null && s.getComponent().getClassName().equals(AmazonSNSService.class.getName())) {
                AmazonSNSService push = Robolectric.buildService(AmazonSNSService.class, s).create().startCommand(0, 1).get();
                Host.waitUntil(() -> shadowOf(push).isStoppedBySelf(), 30000);   // its worker thread has handled the token
            }
        }
        return next[0];
    }
}
