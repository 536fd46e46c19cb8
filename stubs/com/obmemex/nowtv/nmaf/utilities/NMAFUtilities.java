// Stand-in for the NMAF library's utilities (not in this repository): whether the device is roaming,
// as the TelephonyManager of the framework's context says (false before the framework has a context).
package com.obmemex.nowtv.nmaf.utilities;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obmemex.nowtv.nmaf.core.NMAFFramework;

public final class NMAFUtilities {

    private NMAFUtilities() {
    }

    public static boolean isRoaming() {
        Context context = NMAFFramework.getSharedInstance().getBaseContext();
        if (context == null) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.isNetworkRoaming();
    }
}
