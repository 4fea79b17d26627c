/*
 * Connects the web view's page progress and file-picker requests to the hosting activity. Progress
 * below 100 shows and advances the progress bar, while 100 shows the web view and hides the bar.
 * For a page's file input, it stores the page's result callback on the activity and then starts
 * the system picker with request code 1.
 */
package app.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yx.recordIdentify.app.h5.H5Activity;

public class H5ChromeClient extends WebChromeClient {

    public final H5Activity activity;

    public H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (i == 100) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            H5Activity.getWebView(activity).setVisibility(0);
            H5Activity.getBinding(activity).progressBar.setVisibility(8);
            return;
        }
        H5Activity.getBinding(activity).progressBar.setVisibility(0);
        H5Activity.getBinding(activity).progressBar.setProgress(i);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before launching, so the callback is already in place when the picker returns.
        H5Activity.setUploadMessageArray(activity, valueCallback);
        Intent createIntent = fileChooserParams.createIntent();
        // Restricts the picker to content that can be opened as a stream.
        createIntent.addCategory("android.intent.category.OPENABLE");
        try {
            activity.startActivityForResult(createIntent, 1);
            return true;
        } catch (ActivityNotFoundException unused) {
            // With no app to handle the picker, the stored callback is cleared and false is
            // returned, telling the web view that the callback will not be invoked.
            H5Activity.setUploadMessageArray(activity, null);
            return false;
        }
    }
}
