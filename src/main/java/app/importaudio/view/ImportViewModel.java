/*
 * Extends OutActionListener with a click handler that opens the system file picker.
 */
package app.importaudio.view;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface ImportViewModel extends OutActionListener {
    void openSystemFileSelect(View view);
}
