/*
 * OkHttp event listener that, when enabled, logs each call's URL, its outcome and the time elapsed
 * since the listener was created.
 */
package com.yy.grace.network.okhttp;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.EventListener;

public class OkHttpStat extends EventListener {
    private boolean enableLog;
    /**
     * Start time is taken when the listener is built, not at callStart; created at 1000 ms and
     * ended at 1250 ms logs "... ok 250 ms".
     */
    private long startMillis = System.currentTimeMillis();

    public OkHttpStat(Call call, boolean enableLog) {
        this.enableLog = enableLog;
    }

    @Override
    public void callEnd(Call call) {
        log(call, "ok");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        log(call, ioe);
    }

    /**
     * The outcome is either "ok" or the IOException's string form.
     */
    private void log(Call call, Object outcome) {
        if (enableLog) {
            Logger.getLogger("OkHttpStat").info(call.request().url() + " " + outcome + " " + (System.currentTimeMillis() - startMillis) + " ms");
        }
    }
}
