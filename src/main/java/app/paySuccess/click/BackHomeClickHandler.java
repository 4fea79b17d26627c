/*
 * Adds a back-to-home click to the inherited out-action listener.
 */
package app.paySuccess.click;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface BackHomeClickHandler extends OutActionListener {

    void backHome(View view);

}
