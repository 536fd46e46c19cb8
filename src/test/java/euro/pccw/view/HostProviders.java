package euro.pccw.view;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host's start-up step that Robolectric leaves out: Android creates the content providers the manifest
 * declares (here the SDKs' init providers) before Application.onCreate. Named in robolectric.properties.
 * It also puts in place the device's AndroidKeyStore provider ({@link DeviceKeyStore}).
 */
@Implements(Instrumentation.class)
public class HostProviders extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        DeviceKeyStore.install();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
        app.onCreate();
    }
}
