/*
 * Ends push-to-talk recording when the record button is released. On ACTION_UP after a recording
 * started by RecordLongClickListener, it clears the recording flag. For users not of type 3 it
 * re-checks the free-trial limit, consumes one trial and refreshes the VIP hint. It then stops the
 * recognizer, and the busy flag is reset on every release whether or not a recording was active.
 */
package app.selleria.listener;

import android.view.MotionEvent;
import android.view.View;

import app.utils.AppUtils;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

public class RecordTouchListener implements View.OnTouchListener {
    private final SelleRiaActivity activity;

    public RecordTouchListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (SelleRiaActivity.isRecording(activity)) {
                // This release ends the press that recorded; a later press records anew.
                SelleRiaActivity.setRecording(activity, false);
                if (SelleRiaActivity.getSpeechRecognizer(activity) != null) {
                    if (SelleRiaActivity.getUserType(activity) != 3){
                        // This is the same limit check as on press. If speakTextQuietly returns
                        // true, the recognition is cancelled rather than stopped and no trial is
                        // consumed.
                        if (SelleRiaActivity.getFreeTrialCount(activity) <= 0 && !SelleRiaActivity.isBusy(activity)) {
                            if (SelleRiaActivity.speakTextQuietly(activity, true, null)) {
                                AppUtils.showShortToast("免费次数已经用完");
                                SelleRiaActivity.getSpeechRecognizer(activity).cancelRecognition();
                                return false;
                            } else {
                                SelleRiaActivity.setBusy(activity, true);
                            }
                        }
                        // A trial is consumed only while the count is positive; with a count of 0
                        // nothing is consumed, but the VIP hint is still refreshed.
                        if (SelleRiaActivity.getFreeTrialCount(activity) > 0) SelleRiaActivity.consumeFreeTrial(activity);
                        SelleRiaActivity.refreshVipHint(activity);
                    }
                    SelleRiaActivity.getSpeechRecognizer(activity).stopRecognizer();
                }
            }
            // Clearing busy on each release makes the next press run the limit check again.
            SelleRiaActivity.setBusy(activity, false);
        }
        // Returning false leaves the event unconsumed, so the view's own handling, including the
        // long click that starts recording, still runs.
        return false;
    }
}
