/*
 * Exercises OkhttpStack against a local MockWebServer: a POST round trip, disconnect after cancel,
 * cancelling a blocked call, and turning off the TLS 1.3 switch. The post helper queues one canned
 * response and sends a text/plain "ping" POST to the server root.
 */
package com.yy.grace.network.okhttp;

import static org.junit.Assert.*;

import com.yy.grace.*;

import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;

import org.junit.*;

public class OkhttpStackTest {
    @Rule
    public MockWebServer server = new MockWebServer();
    /**
     * The stack is built once per test instance for the OKHTTP backend with a null third argument.
     */
    private OkhttpStack<String> stack = new OkhttpStack<>(NetworkConverter.Network.OKHTTP, new RequestTags(), null);

    static {
        // The switch is set during class initialisation, so it is already on when the stack field
        // is created.
        Grace.setEnableTlsV1_3(true);
    }

    private AbstractResponse post(MockResponse response) throws IOException {
        server.enqueue(response);
        return stack.executeRequest(new Request<>(server.url("/").toString(), "POST",
                Collections.singletonMap("Content-Type", "text/plain"), "ping".getBytes(), 0, 0, 0));
    }

    @Test
    public void execute() throws Exception {
        // The server replies 201 "pong", and the recorded request is then checked for method,
        // header and body.
        AbstractResponse response = post(new MockResponse().setResponseCode(201).setBody("pong"));
        assertEquals(201, response.code());
        assertEquals("pong", new String(response.body()));
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("text/plain", recorded.getHeader("Content-Type"));
        assertEquals("ping", recorded.getBody().readUtf8());
    }

    /**
     * Cancel and disconnect are called before any request, then disconnect is called again after
     * one; the test expects reading the body to end in IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void disconnect() throws Exception {
        stack.cancel();
        stack.disconnect();
        AbstractResponse response = post(new MockResponse());
        stack.disconnect();
        response.body();
    }

    @Test(expected = IOException.class, timeout = 10000)
    public void cancel() throws Exception {
        // The background thread waits until the server has received the request, then cancels the
        // call from outside.
        Executors.newSingleThreadExecutor().submit(() -> {
            server.takeRequest();
            stack.cancel();
            return null;
        });
        // NO_RESPONSE keeps the call blocked until the cancel, which must surface as an
        // IOException within 10 seconds.
        post(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
    }

    @Test
    public void tlsV1_3Switch() throws Exception {
        // With the switch on, Conscrypt is expected to be the first security provider; once the
        // switch is off and a request is sent, it is expected to be gone.
        assertEquals("Conscrypt", Security.getProviders()[0].getName());
        Grace.setEnableTlsV1_3(false);
        post(new MockResponse());
        assertNull(Security.getProvider("Conscrypt"));
    }
}
