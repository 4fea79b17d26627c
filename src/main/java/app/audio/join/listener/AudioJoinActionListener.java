/*
 * Click actions for the audio join screen, added to the toolbar actions.
 */
package app.audio.join.listener;

import android.view.View;

import app.ui.viewmodel.ToolbarListener;

public interface AudioJoinActionListener extends ToolbarListener {
    void startJoin(View view);

    void toRecord(View view);
}
