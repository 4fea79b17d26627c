/*
 * Posted by FileCopyTask when the copy throws; it calls the listener's onFinish if a listener is
 * set.
 */
package app.file;

public class FileCopyFailureTask implements Runnable {
    public final FileCopyTask owner;

    public FileCopyFailureTask(FileCopyTask fileCopyTask) {
        this.owner = fileCopyTask;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onFinish();
        }
    }
}
