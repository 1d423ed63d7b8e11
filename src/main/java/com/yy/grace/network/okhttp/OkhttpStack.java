/*
 * Runs a request synchronously through OkHttp for the Grace NetCall contract and wraps the reply
 * in an OkHttpResponse tied to the given executor. One shared client is built once in the static
 * initializer, which first puts Conscrypt at the front of the security providers when TLS 1.3 is
 * enabled. Each request derives its own client from that shared one, applying the request's
 * timeouts. The call and raw response are kept so that cancel and disconnect can act on them
 * afterwards.
 */
package com.yy.grace.network.okhttp;

import com.yy.grace.AbstractResponse;
import com.yy.grace.Grace;
import com.yy.grace.NetCall;
import com.yy.grace.NetworkConverter;
import com.yy.grace.Request;
import com.yy.grace.RequestTags;
import com.yy.grace.Utils;

import java.io.IOException;
import java.security.Security;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.conscrypt.Conscrypt;

public class OkhttpStack<T> implements NetCall<T> {
    /**
     * Shared by all instances; the clients derived through newBuilder reuse its connection pool.
     */
    static final OkHttpClient okHttpClient;
    private Call call;
    private NetworkConverter.Network network;
    private final RequestTags requestTags;
    private Response rawResponse;
    private Executor executor;

    public OkhttpStack(NetworkConverter.Network network, RequestTags requestTags, Executor executor) {
        this.network = network;
        this.requestTags = requestTags;
        this.executor = executor;
    }

    @Override
    public AbstractResponse executeRequest(Request<T> request) throws IOException {
        // Drop the Conscrypt provider again once TLS 1.3 has been switched off
        if (!Grace.enableTlsV1_3() && Security.getProvider(Conscrypt.newProvider().getName()) != null) {
            try {
                Security.removeProvider(Conscrypt.newProvider().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Timeouts are read as milliseconds, and the derived client keeps the shared pool and the
        // event listener factory.
        OkHttpClient httpClient = okHttpClient.newBuilder().connectTimeout(request.connectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.writeTimeout(), TimeUnit.MILLISECONDS)
                .build();
        call = httpClient.newCall(OkHttpRequestTrans.requestTrans(request));
        // Blocks the calling thread and throws IOException on failure or after cancel.
        rawResponse = call.execute();
        return new OkHttpResponse(rawResponse, executor);
    }

    @Override
    public void cancel() {
        // Call stays null until executeRequest runs, so an earlier cancel does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void disconnect() {
        // Closing the response lets its connection go back to the pool.
        Utils.closeQuietly(rawResponse);
    }


    static {
        if (Grace.enableTlsV1_3()) {
            // Position 1 makes Conscrypt the most preferred provider.
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
        }
        // The pool keeps at most 10 idle connections, each evicted after 5 idle minutes.
        okHttpClient = ClientProvider.getOnClientProvider().okhttpClient().newBuilder().connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                .eventListenerFactory(new EventListener.Factory() {
                    @Override
                    public EventListener create(Call call) {
                        // Each call gets its own OkHttpStat listener.
                        return new OkHttpStat(call, true);
                    }
                })
                .build();
    }

}
