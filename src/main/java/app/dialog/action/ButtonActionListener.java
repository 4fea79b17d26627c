/*
 * Callback contract for button clicks, where each of the five methods receives the tapped View.
 */
package app.dialog.action;

import android.view.View;

public interface ButtonActionListener {
    void canel(View view);

    void onSkip(View view);

    void onAgree(View view);

    void onRefuse(View view);

    void onDone(View view);
}
