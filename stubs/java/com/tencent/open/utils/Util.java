// Stand-in for the QQ Open SDK's Util (the SDK is not served): JSON parsing, UTF-8 bytes, and
// the result of one HTTP request.
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class Util {
    public static JSONObject d(String response) throws JSONException {
        return new JSONObject(response == null || response.isEmpty() ? "{}" : response);
    }

    public static byte[] i(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static class Statistic {
        public String a;
        public long b;
        public long c;

        public Statistic(String response, int requestSize) {
            this.a = response;
            this.b = requestSize;
            this.c = response == null ? 0 : response.length();
        }
    }

    public static class OpenApiStats {
        public static void a(android.content.Context context, com.tencent.connect.auth.QQToken token, String event, String url) {
            android.util.Log.i("OpenApiStats", event + " " + url);
        }
    }
}
