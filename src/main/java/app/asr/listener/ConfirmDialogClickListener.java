/*
 * Dialog result receiver for the recognition screen: a confirmed dialog closes the activity
 * through exitActivity.
 */
package app.asr.listener;

import com.yx.recordIdentify.app.asr.ASRActivity;

import app.dialog.contract.DataReceiver;

public class ConfirmDialogClickListener implements DataReceiver {

    private final ASRActivity activity;

    public ConfirmDialogClickListener(ASRActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so an update from the dialog leaves the screen open.
     */
    @Override
    public void onUpdate(Object data) {
    }

    @Override
    public void onReceive(Object data) {
        activity.exitActivity();
    }
}
