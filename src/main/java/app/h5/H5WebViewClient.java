/*
 * Tracks and routes page loads in the web view. Each page start records its URL on the activity.
 * Each URL the page tries to open is logged, then either handed to the activity's scheme jump with
 * a Referer header (activity type 0 or -1) or loaded in the same web view. Both paths return true,
 * so the web view never navigates on its own for these URLs.
 */
package app.h5;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.h5.H5Activity;

import java.util.HashMap;
import java.util.Map;

public class H5WebViewClient extends WebViewClient {

    public final H5Activity activity;

    public H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Updated on every page start, so it always holds the URL of the most recently started
        // page.
        activity.pageUrl = url;
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        AppUtils.log("url="+str);
        if (H5Activity.getType(activity) == 0 || H5Activity.getType(activity) == -1) {
            Map<String, String> hashMap = new HashMap<>();
            if (str.contains("wx.tenpay.com")) {
                hashMap.put("Referer", "https://web.example/");
            } else if (!H5Activity.isPaying(activity)) {
                hashMap.put("Referer", "https://web.example/");
                H5Activity.setPaying(activity, true);
            } else {
                hashMap.put("Referer", "https://web.example/");
            }
            AppUtils.log("shouldOverrideUrlLoading>>" + str);
            activity.doSchemeJump(str, hashMap);
            return true;
        }
        // Other types load the URL directly; returning true stops the web view from also loading
        // it by itself.
        webView.loadUrl(str);
        return true;
    }
}
