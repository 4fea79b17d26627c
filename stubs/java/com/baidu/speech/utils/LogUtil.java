// Stand-in for the Baidu speech SDK's logger (the SDK is not served).
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void e(Throwable t) {
        Log.e("BaiduSpeech", String.valueOf(t), t);
    }
}
