// Stand-in for the QQ Open SDK's HttpUtils (the SDK is not served): its exceptions, proxy
// holder, SSL socket factory and the thread that runs an Open API request.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

public class HttpUtils {
    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class NetworkProxy {
        public final String a;
        public final int b;

        public NetworkProxy(String host, int port, Object unused) {
            this.a = host;
            this.b = port;
        }
    }

    public static class CustomSSLSocketFactory extends org.apache.http.conn.ssl.SSLSocketFactory {
        public CustomSSLSocketFactory() throws Exception {
            super((KeyStore) null);
        }
    }

    public static class RequestThread extends Thread {
        private final String url;
        private final Bundle params;
        private final String method;
        private final IRequestListener listener;

        /**
         * The token and context are ignored in this stub, while the SDK adds the token's
         * credentials to the request.
         */
        public RequestThread(QQToken token, Context context, String url, Bundle params, String method,
                             IRequestListener listener) {
            this.url = url;
            this.params = params;
            this.method = method;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                StringBuilder query = new StringBuilder();
                if (params != null) {
                    for (String key : params.keySet()) {
                        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                    }
                }
                boolean post = "POST".equalsIgnoreCase(method);
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        post || query.length() == 0 ? url : url + "?" + query).openConnection();
                connection.setRequestMethod(post ? "POST" : "GET");
                if (post) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Util.i(query.toString()));
                    }
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new HttpStatusException("http status code error:" + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    listener.onComplete(Util.d(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                listener.onException(e);
            }
        }
    }
}
