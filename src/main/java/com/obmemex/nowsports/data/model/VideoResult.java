/*
 * Wraps a single RESULT object and derives a success flag and a stream URL from it, both of which
 * tolerate a missing RESULT.
 */
package com.obmemex.nowsports.data.model;

public class VideoResult {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public boolean isSuccess() {
        // The constant comes first, so a null message gives false; the match is exact and
        // case-sensitive.
        return RESULT != null && "Success".equals(RESULT.getResultmessage());
    }

    public String getStreamUrl() {
        if (RESULT == null) {
            return null;
        }
        return RESULT.getHtml5streamurl();
    }

    public static class RESULTBean {
        private String resultmessage;
        private String html5streamurl;

        public String getResultmessage() {
            return resultmessage;
        }

        public String getHtml5streamurl() {
            return html5streamurl;
        }
    }
}
