// Stand-in for the QQ Open SDK's server setting (the SDK is not served): the URL stays as given.
package com.tencent.open.utils;

import android.content.Context;

public class ServerSetting {
    private static final ServerSetting INSTANCE = new ServerSetting();

    public static ServerSetting a() {
        return INSTANCE;
    }

    public String a(Context context, String url) {
        return url;
    }
}
