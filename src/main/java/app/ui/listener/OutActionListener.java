/*
 * A single click action that takes the clicked view.
 */
package app.ui.listener;

import android.view.View;

public interface OutActionListener {
    void outAct(View view);

}
