// Stand-in for the QQ Open SDK's token (the SDK is not served): holds the app id in field a.
package com.tencent.connect.auth;

public class QQToken {
    public String a;

    public QQToken(String appId) {
        this.a = appId;
    }
}
