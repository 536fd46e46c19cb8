// Stand-in for turbomanage's basic-http-client (not served here): query parameters of a request,
// URL-encoded as UTF-8.
package com.turbomanage.httpclient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterMap extends LinkedHashMap<String, String> {

    String urlEncode() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
