/*
 * Copies the content behind a uri into a file on a worker thread and reports back on the UI
 * thread. The content resolver opens the uri and FileUtils.copyStream does the copy. After that,
 * CopySuccessTask calls the listener's onStart, while any exception posts CopyFailureTask, which
 * calls onFinish.
 */
package app.file;

import android.net.Uri;

import app.listener.ActionListener;
import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriCopyTask implements Runnable {
    public final File file;
    public final ActionListener listener;
    public final Uri uri;

    public UriCopyTask(Uri uri, File file, ActionListener listener) {
        this.uri = uri;
        this.file = file;
        this.listener = listener;
    }

    public void run() {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            inputStream = IApplication.instance.getContentResolver().openInputStream(this.uri);
            // When the resolver returns null, no file is written and neither task is posted, so
            // the listener hears nothing.
            if (inputStream != null) {
                fos = new FileOutputStream(this.file);
                FileUtils.copyStream(inputStream, fos);
                AppUtils.runOnUiThread(new CopySuccessTask(this));
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            AppUtils.runOnUiThread(new CopyFailureTask(this));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
