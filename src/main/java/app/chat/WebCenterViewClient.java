/*
 * WebView client for MoorWebCenter that shows a progress dialog while a page loads and keeps every
 * followed link inside the same WebView, recording it as the center's current URL.
 */
package app.chat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.service.moor.MoorWebCenter;

public class WebCenterViewClient extends WebViewClient {

    public final MoorWebCenter webCenter;
    public Dialog progressDialog;

    public WebCenterViewClient(MoorWebCenter webCenter) {
        this.webCenter = webCenter;
        // ProgressDialog.show displays the dialog as soon as the client is built, before any page
        // starts.
        progressDialog = ProgressDialog.show(webCenter, null, webCenter.getString(StringRes.reading));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressDialog.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressDialog.show();
        progressDialog.setCancelable(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webCenter.currentUrl = url;
        view.loadUrl(url);
        // Returning true after loadUrl tells WebView the load is handled here, so the link does
        // not leave this view.
        return true;
    }

}
