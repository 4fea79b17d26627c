/*
 * Posted by UriCopyTask after a completed copy; it calls the listener's onStart if a listener is
 * set.
 */
package app.file;

public class CopySuccessTask implements Runnable {
    public final UriCopyTask owner;

    public CopySuccessTask(UriCopyTask uriCopyTask) {
        this.owner = uriCopyTask;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onStart();
        }
    }
}
