// Stand-in for the NMAF library's device identity utility (not in this repository). The device UUID
// is a random UUID created once and kept in the SharedPreferences of the framework's context (kept in
// memory only while the framework has no context yet). The Verimatrix (DRM client) id is the device
// type name and that UUID's hex digits joined by "_"; names come from android.os.Build and the screen.
package com.obmemex.nowtv.nmaf.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.obmemex.nowtv.nmaf.core.NMAFFramework;

import java.util.UUID;

public final class NMAFUUID {

    private static final String PREFS = "NMAFUUID";
    private static final String KEY_UUID = "device_uuid";

    private static String deviceUUID;

    private NMAFUUID() {
    }

    public static synchronized String getDeviceUUID() {
        if (deviceUUID == null) {
            Context context = NMAFFramework.getSharedInstance().getBaseContext();
            if (context == null) {
                deviceUUID = UUID.randomUUID().toString();
            } else {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                deviceUUID = prefs.getString(KEY_UUID, null);
                if (deviceUUID == null) {
                    deviceUUID = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_UUID, deviceUUID).apply();
                }
            }
        }
        return deviceUUID;
    }

    public static String getVerimatrixUUID() {
        return getDeviceTypeName() + "_" + getDeviceUUID().replace("-", "");
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** "ANDROID_TABLET" on a large screen (smallest width 600dp or more), else "ANDROID_PHONE". */
    public static String getDeviceTypeName() {
        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.smallestScreenWidthDp >= 600) {
                return "ANDROID_TABLET";
            }
        }
        return "ANDROID_PHONE";
    }
}
