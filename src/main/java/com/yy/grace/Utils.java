/*
 * Close helper that swallows any exception thrown by close().
 */
package com.yy.grace;

import java.io.Closeable;

public class Utils {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
