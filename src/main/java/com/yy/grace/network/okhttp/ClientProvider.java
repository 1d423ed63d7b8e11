/*
 * Supplies a fresh provider and a new default OkHttpClient on every call, so nothing is shared.
 */
package com.yy.grace.network.okhttp;

import okhttp3.OkHttpClient;

public class ClientProvider {
    public static ClientProvider getOnClientProvider() {
        return new ClientProvider();
    }

    public OkHttpClient okhttpClient() {
        return new OkHttpClient();
    }
}
