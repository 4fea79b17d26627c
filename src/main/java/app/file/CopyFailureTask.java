/*
 * Posted by UriCopyTask when copying throws; it calls the listener's onFinish if a listener is
 * set.
 */
package app.file;

public class CopyFailureTask implements Runnable {
    public final UriCopyTask owner;

    public CopyFailureTask(UriCopyTask uriCopyTask) {
        this.owner = uriCopyTask;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onFinish();
        }
    }
}
