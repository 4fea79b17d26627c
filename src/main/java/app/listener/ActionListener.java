package app.listener;

/**
 * Simple action callback.
 */

public interface ActionListener {

    void onStart();

    void onFinish();

}
