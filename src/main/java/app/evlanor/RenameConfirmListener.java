/*
 * Passes the text confirmed in a dialog, together with the cut player activity, to the static
 * CutPlayerActivity.exportAudio call.
 */
package app.evlanor;

import app.dialog.contract.ConfirmCallback;

import com.yx.recordIdentify.app.cutAndPlay.CutPlayerActivity;

public class RenameConfirmListener implements ConfirmCallback {
    public final CutPlayerActivity activity;

    public RenameConfirmListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String text) {
        CutPlayerActivity.exportAudio(activity, text);
    }
}
