// Stand-in for the QQ Open SDK's HTTP statistics reporter (the SDK is not served): logs each
// request's figures, as no reporting server can be had.
package com.tencent.open.utils;

import android.util.Log;

public class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter a() {
        return INSTANCE;
    }

    public void a(String url, long elapsed, long requestSize, long responseSize, int resultCode) {
        Log.i("StatReporter", url + " " + elapsed + "ms " + requestSize + "/" + responseSize + " -> " + resultCode);
    }
}
