// Stand-in for Umeng analytics' MobclickAgent. The served 7.5.3 jar lacks onEventObject and the
// 8.x jars fail class verification under the host, and the analytics service can't be had here:
// events and errors are written to the log, with the parameters they carry.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, eventId + " " + params);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reportError", error);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess");
    }
}
