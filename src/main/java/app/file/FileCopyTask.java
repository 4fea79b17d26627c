/*
 * Copies one file to another on a worker thread and reports back on the UI thread. copyFileAsync
 * in FileUtils submits it, and run copies through FileUtils.copyStream. On success it posts
 * FileCopySuccessTask, which calls the listener's onStart; on any exception it logs the error and
 * posts FileCopyFailureTask, which calls onFinish.
 */
package app.file;

import app.listener.ActionListener;
import app.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyTask implements Runnable {
    public final ActionListener listener;
    public final File source;
    public final File target;

    public FileCopyTask(File source, File target, ActionListener listener) {
        this.source = source;
        this.target = target;
        this.listener = listener;
    }

    public void run() {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(this.source);
            // Opening the target creates the file, or truncates what it already holds, before any
            // bytes are read.
            fos = new FileOutputStream(this.target);
            FileUtils.copyStream(fis, fos);
            AppUtils.runOnUiThread(new FileCopySuccessTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError(e.toString());
            AppUtils.runOnUiThread(new FileCopyFailureTask(this));
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        }
    }
}
