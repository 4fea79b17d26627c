/*
 * Reports start, integer progress and a final success flag with text.
 */
package app.ui.callback;

public interface ProgressCallback {
    void onStarted();

    void onProgress(int progress);

    void onResult(boolean success, String resultInfo);
}
