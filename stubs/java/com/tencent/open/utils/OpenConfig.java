// Stand-in for the QQ Open SDK's per-app configuration (the SDK is not served): no server
// configuration can be had here, so every key reads as unset (0).
package com.tencent.open.utils;

import android.content.Context;

public class OpenConfig {
    public static OpenConfig a(Context context, String appId) {
        return new OpenConfig();
    }

    public int a(String key) {
        return 0;
    }
}
