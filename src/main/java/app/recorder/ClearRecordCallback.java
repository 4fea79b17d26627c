/*
 * Dialog receiver that closes the sound recorder page once a result arrives; progress updates are
 * ignored.
 */
package app.recorder;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class ClearRecordCallback implements DataReceiver {
    public final SoundRecorderActivity activity;

    public ClearRecordCallback(SoundRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Object obj) {

    }

    @Override
    public void onReceive(Object result) {
        // Any result, including null, closes the page; its value is never read.
        SoundRecorderActivity.closeActivity(activity);
    }
}
