/*
 * Response contract: an HTTP status code plus the raw body bytes.
 */
package com.yy.grace;

import java.io.IOException;

public abstract class AbstractResponse {
    public abstract int code();

    public abstract byte[] body() throws IOException;
}
