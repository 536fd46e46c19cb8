// Stand-in for the Google Mobile Ads SDK (not served here): an ad request and the load error codes
// the SDK reports. The request carries its custom targeting so loads can log it; nothing is sent.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<String, String> customTargeting;

    protected AdRequest(Map<String, String> customTargeting) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + customTargeting;
    }
}
