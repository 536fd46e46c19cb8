package com.obmemex.nowtv.nmaf.nmafmediaplayercontrollerbmv;

/*
 *  Class:       R
 *
 *  Description: Provides access to the application's resources.
 */


public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int app_name = 2131951708;
    }
}
