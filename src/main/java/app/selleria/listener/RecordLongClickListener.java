/*
 * Starts push-to-talk recording on a long press of the record button. Level-1 users are sent to
 * the VIP page with a login toast. The press is ignored when there is no recognizer or its state
 * is 0 or 2. Accounts other than type 3 must pass a free-trial check before recording starts, and
 * RecordTouchListener ends the recording on release.
 */
package app.selleria.listener;

import android.view.View;

import app.utils.AppUtils;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

public class RecordLongClickListener implements View.OnLongClickListener {
    private final SelleRiaActivity activity;

    public RecordLongClickListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (SelleRiaActivity.getUserLevel(activity) == 1) {
            SelleRiaActivity.openVip(activity);
            AppUtils.showShortToast("请先登录");
            return false;
        }
        if (SelleRiaActivity.getSpeechRecognizer(activity) == null) return false;
        if (SelleRiaActivity.getSpeechRecognizer(activity).state == 2 || SelleRiaActivity.getSpeechRecognizer(activity).state == 0)
            return false;

        if (SelleRiaActivity.getAccountType(activity) != 3) {
            // With no trials left and the activity not busy, speakText decides the outcome. True
            // refuses the press with a used-up toast; false marks the activity busy, so the check
            // is skipped until the release clears the flag.
            if (SelleRiaActivity.getFreeTrialCount(activity) <= 0 && !SelleRiaActivity.isBusy(activity)) {
                if (SelleRiaActivity.speakText(activity, true, null)){
                    AppUtils.showShortToast("免费次数已经用完");
                    return false;
                } else {
                    SelleRiaActivity.setBusy(activity, true);
                }
            }
        }

        SelleRiaActivity.getSpeechRecognizer(activity).startRecognizer();
        // The recording flag tells RecordTouchListener that the next release should stop this
        // recognition.
        SelleRiaActivity.setRecording(activity, true);

        return false;
    }
}
