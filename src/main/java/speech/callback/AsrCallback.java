/*
 * Declares the hooks a speech-recognition client supplies: status and text updates, permission
 * checks and requests, timeouts, progress and messages.
 */
package speech.callback;

public interface AsrCallback {
    void onStatusChanged2(int status);
    void onTextResult(String result);

    void requestPermissions(String[] permissions);

    boolean checkPermissions(String[] permissions);

    void onTimeout(long when);

    void onProgress(int progress);

    void onMessage(String info);
}
