/*
 * Click callbacks for update, cancel and pick actions, where each one receives the tapped View.
 */
package app.dialog.pick;

import android.view.View;

public interface PickListener {
    void onUpdate(View view);

    void canel(View view);

    void onPick(View view);
}
