/*
 * Turns the text confirmed in a dialog into a TextAsrEntity of type 9 and hands it to the
 * postEvent method of the activity's presenter.
 */
package app.asr.listener;

import com.yx.recordIdentify.app.asr.ASRActivity;

import app.asr.entity.TextAsrEntity;
import app.dialog.contract.ConfirmCallback;

public class ConfirmTextListener implements ConfirmCallback {

    private final ASRActivity activity;

    public ConfirmTextListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String text) {
        TextAsrEntity entity = new TextAsrEntity(9);
        entity.text = text;
        ASRActivity.getPresenter(activity).postEvent(entity);
    }
}
