/*
 * Adapts an OkHttp Response to AbstractResponse, passing the status code and body straight
 * through.
 */
package com.yy.grace.network.okhttp;

import com.yy.grace.AbstractResponse;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Response;

public class OkHttpResponse extends AbstractResponse {
    private Response response;

    /**
     * Only the response is kept; the executor argument is not stored.
     */
    public OkHttpResponse(Response response, Executor executor) {
        this.response = response;
    }

    @Override
    public int code() {
        return response.code();
    }

    @Override
    public byte[] body() throws IOException {
        // Reads the whole body into memory at once.
        return response.body().bytes();
    }
}
