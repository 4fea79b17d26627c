/*
 * Click callbacks for player controls, where each one receives the View that was tapped.
 */
package app.dialog.binding;

import android.view.View;

public interface PlayerControlListener {
    void onStop(View view);

    void onPlay(View view);

    void onPause(View view);

    void onRetry(View view);

    void onSave(View view);
}
