package app.file;

import app.util.AppUtils;

public final class LogRunnable implements Runnable {
    public final String message;

    public LogRunnable(String message) {
        this.message = message;
    }

    public void run() {
        AppUtils.logDebug(this.message);
    }
}
