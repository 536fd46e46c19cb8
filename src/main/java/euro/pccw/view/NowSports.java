/*
 * Application class that, on creation, stores itself and its context in static fields, installs a
 * global RxJava error handler, sends app-start analytics events, starts the ad SDK and applies the
 * saved dark-mode choice. Its memory callbacks pass the system's pressure signals to Glide so
 * cached images are released.
 */
package euro.pccw.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.obmemex.nowsports.helper.FaceBookLogger;
import com.obmemex.nowsports.util.Settings;
import com.obmemex.nowsports.util.TrackerHelper;
import com.vpon.ads.VponMobileAds;

import dagger.hilt.android.HiltAndroidApp;

import hu.akarnokd.rxjava2.debug.RxJavaAssemblyException;
import hu.akarnokd.rxjava2.debug.RxJavaAssemblyTracking;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import timber.log.Timber;

@HiltAndroidApp
public final class NowSports extends Hilt_NowSports{

    public static final String TAG = "NowSports";

    /**
     * Set in onCreate and null before it.
     */
    private static NowSports sInstance;
    public static NowSports getInstance() {
        return sInstance;
    }
    @Inject Settings userSettings;
    private static Context appContext;


    @Override
    public void onCreate() {
        // Must run first: the Hilt base class injects userSettings here, and applyDayNightMode
        // reads it at the end of this method.
        super.onCreate();
        sInstance = this;
        appContext = getApplicationContext();
        initErrorHandler();
        TrackerHelper.sendEvent("ui_action", "app_init", "app_init");
        FaceBookLogger.with(this).send("app_init");
        AppEventsLogger.activateApp(this);
        VponMobileAds.initialize(this.getBaseContext());
        applyDayNightMode();
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initErrorHandler() {
        RxJavaAssemblyTracking.enable();
        RxJavaPlugins.setErrorHandler(e -> {
            // find returns null when the error has no recorded assembly site; then only the plain
            // stack trace is printed.
            RxJavaAssemblyException rxej = RxJavaAssemblyException.find(e);
            if(null != rxej) {
                Timber.tag("Rxjava2Exception").e(rxej.stacktrace());
            }
            e.printStackTrace();
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // A hidden UI drops the whole in-memory image cache; trimMemory then applies Glide's own
        // response to every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    public void applyDayNightMode() {
        int mode = this.userSettings.isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // The global mode changes only when it differs, so an unchanged setting leaves running
        // activities alone.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
