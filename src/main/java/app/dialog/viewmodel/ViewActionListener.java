/*
 * Click callbacks for reject and accept actions, where each one receives the tapped View.
 */
package app.dialog.viewmodel;

import android.view.View;

public interface ViewActionListener {
    void onReject(View view);

    void onAccept(View view);
}
