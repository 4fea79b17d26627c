// Stand-in for the Baidu speech SDK's factory (the SDK is not served): "asr" gives the recognizer.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("unsupported event manager: " + name);
        }
        return new AsrEventManager();
    }
}
