// Stand-in for the NMAF library's "eye" companion-app utility (not in this repository). The package
// name of that companion app is not known to this code base, so the stand-in cannot look it up and
// reports it as not installed (false); the callers then leave the eye-binding option out.
package com.obmemex.nowtv.nmaf.utilities;

import android.content.Context;

public final class NMAFEyeUtils {

    private NMAFEyeUtils() {
    }

    public static boolean isEyePackageExisted(Context context) {
        return false;
    }
}
