// Stand-in for the 7moor customer-service SDK's web help centre screen (not served): a WebView
// screen that keeps the page being shown.
package com.service.moor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MoorWebCenter extends Activity {
    public String currentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        currentUrl = getIntent().getStringExtra("OpenUrl");
        if (currentUrl != null) {
            webView.loadUrl(currentUrl);
        }
    }
}
