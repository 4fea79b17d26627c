/*
 * Callbacks through which an action reports its start, stop, finish, errors and messages.
 */
package app.callback;

public interface ActionCallback {
    void onStart();

    void onStop();

    void onFinish();

    /**
     * @param msg error message
     */
    void onError(String msg);

    void onShow(String message);
}
