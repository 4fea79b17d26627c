/*
 * Ignores the DialogInterface it is handed and calls requestEntities on the dialog given at
 * construction, so it belongs on that same dialog.
 */
package lib.kit.app.ui.speech.action;

import android.content.DialogInterface;

import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;

/** 每次显示时重新获取背景音乐列表  */
public class SpeechBgShowListener implements DialogInterface.OnShowListener {
    private final SpeechBgListDialog dialog;

    public SpeechBgShowListener(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.requestEntities();
    }
}
