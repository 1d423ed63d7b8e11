/*
 * Converts a library Request into an okhttp3.Request, copying URL, headers, method and body.
 */
package com.yy.grace.network.okhttp;

import com.yy.grace.Request;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class OkHttpRequestTrans {
    public static okhttp3.Request requestTrans(Request<?> request) {
        // A null body stays null; otherwise the bytes are wrapped with no media type, so
        // Content-Type comes only from the headers.
        RequestBody body = request.body() == null ? null : RequestBody.create(null, request.body());
        return new okhttp3.Request.Builder().url(request.url()).headers(Headers.of(request.headers()))
                .method(request.method(), body).build();
    }
}
