/*
 * Wraps a message so that whatever runs this Runnable writes it through AppUtils.log.
 */
package app.file;

import app.utils.AppUtils;

public final class LogRunnable implements Runnable {
    public final String message;

    public LogRunnable(String message) {
        this.message = message;
    }

    public void run() {
        AppUtils.log(this.message);
    }
}
