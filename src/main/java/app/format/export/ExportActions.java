/*
 * Click handlers for the export and record actions, added to the inherited action listener.
 */
package app.format.export;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface ExportActions extends OutActionListener {

    void exportFromPhone(View view);
    void toRecord(View view);
}
