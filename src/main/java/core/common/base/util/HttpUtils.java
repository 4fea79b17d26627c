/*
 * get runs the request on a shared fixed pool from ThreadPools and reports back through
 * AppUtils.post, calling one of the callback's two methods.
 */
package core.common.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.thread.ThreadPools;
import app.utils.AppUtils;

/**
 * 简单的异步GET请求，结果在主线程回调
 */
public class HttpUtils {

    public interface Callback {
        void onSuccess(String body);

        void onFailure(Exception e);
    }

    public static void get(String url, Callback callback) {
        ThreadPools.getInstance().fixedExecutor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                // Any code other than 200, other 2xx codes included, fails with an IOException
                // such as "http 404".
                if (code != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    throw new IOException("http " + code);
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                AppUtils.post(() -> callback.onSuccess(body));
            } catch (Exception e) {
                AppUtils.post(() -> callback.onFailure(e));
            }
        });
    }
}
