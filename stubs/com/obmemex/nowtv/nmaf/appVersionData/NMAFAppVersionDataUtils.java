// Stand-in for the NMAF library's app-version-data module (not in this repository). It fetches no
// version data from a server: the app info's mode is the app's "NMAFAVDUInitParam_BypassMode"
// parameter (e.g. "PROD"), and the version is the installed package's versionName.
package com.obmemex.nowtv.nmaf.appVersionData;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;

import java.util.Map;

public class NMAFAppVersionDataUtils extends NMAFBaseModule {

    private static final String PARAM_BYPASS_MODE = "NMAFAVDUInitParam_BypassMode";

    public static class AppInfo {
        public String mode;
    }

    private final AppInfo appInfo = new AppInfo();

    public static NMAFAppVersionDataUtils getSharedInstance() {
        return (NMAFAppVersionDataUtils) NMAFFramework.getModuleInstance(NMAFAppVersionDataUtils.class);
    }

    @Override
    protected boolean _frameworkInitialize(Map<String, String> initParams) {
        appInfo.mode = initParams.get(PARAM_BYPASS_MODE);
        return true;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
