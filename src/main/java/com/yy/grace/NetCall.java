/*
 * Contract for one network stack: run a request, then cancel or disconnect it.
 */
package com.yy.grace;

import java.io.IOException;

public interface NetCall<T> {
    AbstractResponse executeRequest(Request<T> request) throws IOException;

    void cancel();

    void disconnect();
}
