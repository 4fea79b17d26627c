/*
 * Adds the right toolbar button's click action.
 */
package app.ui.viewmodel;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface ToolbarListener extends OutActionListener {
    void toolbarRightClick(View view);
}
