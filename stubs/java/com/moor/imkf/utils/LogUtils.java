// Stand-in for the 7moor customer-service SDK's logger (not served).
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {
    public static void log(int level, String tag, String msg) {
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag, msg);
    }
}
