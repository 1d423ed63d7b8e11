/*
 * Global switch for TLS 1.3, held in a volatile static so every thread sees the latest setting.
 */
package com.yy.grace;

public class Grace {
    private static volatile boolean enableTlsV1_3;

    public static boolean enableTlsV1_3() { return enableTlsV1_3; }

    public static void setEnableTlsV1_3(boolean enable) {
        enableTlsV1_3 = enable;
    }
}
