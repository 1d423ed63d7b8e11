/*
 * Lists the network backends a stack can be built for; only OKHTTP exists.
 */
package com.yy.grace;

public class NetworkConverter {
    public enum Network {
        OKHTTP
    }
}
