// Stand-in for the NMAF library's language module (not in this repository): the language of NMAF
// requests and pages, "zh" when the device locale is Chinese, else "en".
package com.obmemex.nowtv.nmaf.utilities;

import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;

import java.util.Locale;

public class NMAFLanguageUtils extends NMAFBaseModule {

    public static NMAFLanguageUtils getSharedInstance() {
        return (NMAFLanguageUtils) NMAFFramework.getModuleInstance(NMAFLanguageUtils.class);
    }

    public String getLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }
}
