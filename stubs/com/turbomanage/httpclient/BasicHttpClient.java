// Stand-in for turbomanage's basic-http-client, which the Maven registry here does not serve. A small
// synchronous HTTP client over java.net.HttpURLConnection: a base URL plus a path and optional query
// parameters. Only GET is offered, as that is all the app uses. It blocks the calling thread.
package com.turbomanage.httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class BasicHttpClient {

    private final String baseUrl;

    public BasicHttpClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * GETs baseUrl + path (+ "?" + params). Any HTTP status gives a response; a transport failure
     * throws UncheckedIOException.
     */
    public HttpResponse get(String path, ParameterMap params) {
        String url = baseUrl + (path == null ? "" : path);
        if (params != null && !params.isEmpty()) {
            url += "?" + params.urlEncode();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toByteArray();
                }
            }
            return new HttpResponse(status, body);
        } catch (IOException e) {
            throw new UncheckedIOException("GET " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
