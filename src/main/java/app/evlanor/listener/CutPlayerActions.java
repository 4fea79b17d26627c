/*
 * Click handlers bound to the cut player screen's buttons, each taking the clicked view, plus the
 * inherited out action.
 */
package app.evlanor.listener;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface CutPlayerActions extends OutActionListener {
    void  beisuAction(View view);
    void speakerAction(View view);
    void  backUpAction(View view);
    void  ffAction(View view);
    void cutAudio(View view);
    void backOutCut(View view);
    void mediaPlayerAction(View view);

}
