// Stand-in for the NMAF library's push notification module (not in this repository): only the kinds
// of push registration change the identity module names in its events (update or clear). No push
// registration is done here.
package com.obmemex.nowtv.nmaf.pushNotification;

public final class NMAFPushNotification {

    public enum PublishType { Update, Clear }

    private NMAFPushNotification() {
    }
}
