/*
 * Callback for a path choice, or for the picker closing.
 */
package app.ui.callback;

public interface PathCallback {
    void onPathSelected(String path);

    void onDismissed();
}
