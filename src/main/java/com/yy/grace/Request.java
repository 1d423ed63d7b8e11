/*
 * Immutable-by-API holder for one HTTP request: URL, method, headers, body and three timeouts, all
 * read back through plain getters. The OkHttp translator and the test build requests through this
 * class.
 */
package com.yy.grace;

import java.util.Map;

public class Request<T> {
    private String url, method;
    private Map<String, String> headers;
    private byte[] body;
    private long connectTimeout, readTimeout, writeTimeout;

    public Request(String url, String method, Map<String, String> headers, byte[] body,
            long connectTimeout, long readTimeout, long writeTimeout) {
        this.url = url;
        this.method = method;
        // The header map and body array are stored by reference, so later changes by the caller
        // show through the getters.
        this.headers = headers;
        this.body = body;
        // Timeouts are kept exactly as passed; the test passes 0 for all three.
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public String url() { return url; }
    public String method() { return method; }
    public Map<String, String> headers() { return headers; }
    public byte[] body() { return body; }
    public long connectTimeout() { return connectTimeout; }
    public long readTimeout() { return readTimeout; }
    public long writeTimeout() { return writeTimeout; }
}
