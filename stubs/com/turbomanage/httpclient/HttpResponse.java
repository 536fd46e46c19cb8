// Stand-in for turbomanage's basic-http-client (not served here): the status and body of a response.
package com.turbomanage.httpclient;

import java.nio.charset.StandardCharsets;

public class HttpResponse {

    private final int status;
    private final byte[] body;

    HttpResponse(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    /** The body decoded as UTF-8. */
    public String getBodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
