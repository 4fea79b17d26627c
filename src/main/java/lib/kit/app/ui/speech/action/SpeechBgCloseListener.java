/*
 * A click listener that dismisses the background-music list dialog given at construction,
 * whichever view it is set on.
 */
package lib.kit.app.ui.speech.action;

import android.view.View;

import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;

/** 关闭背景音乐列表  */
public class SpeechBgCloseListener implements View.OnClickListener {
    private final SpeechBgListDialog dialog;

    public SpeechBgCloseListener(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
