/*
 * Posted by FileCopyTask after a completed copy; it calls the listener's onStart if a listener is
 * set.
 */
package app.file;

public class FileCopySuccessTask implements Runnable {
    public final FileCopyTask owner;

    public FileCopySuccessTask(FileCopyTask fileCopyTask) {
        this.owner = fileCopyTask;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onStart();
        }
    }
}
