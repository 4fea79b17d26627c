/*
 * Click handlers for a cut page's views, added on top of the toolbar listener.
 */
package app.evlanor.listener;

import android.view.View;

import app.ui.viewmodel.ToolbarListener;

public interface CutPageActions extends ToolbarListener {
    void confirm(View view);

    void canel(View view);

    void audioAction(View view);
}
