/*
 * Sixteen view-click handlers of the audio-to-text page, each receiving the clicked View, added to
 * ToolbarListener's; the implementing page decides what each one does.
 */
package app.transfer.ui;

import android.view.View;

import app.ui.viewmodel.ToolbarListener;

/**
 * 音频转文字页面的操作
 */
public interface PlayerActionListener extends ToolbarListener {
    void backUpAction(View v);

    void beisuAction(View v);

    void changeTranferTx(View v);

    void closeTranfer(View v);

    void copyRecogTx(View v);

    void ffAction(View v);

    void hideVipHint(View v);

    void mediaAction(View v);

    void playerType(View v);

    void recogFullScreen(View v);

    void shareDialog(View v);

    void showExportDialog(View v);

    void showTranferLanguageDialog(View v);

    void toCutAudio(View v);

    void toOpenVip(View v);

    void tranferFullScreen(View v);
}
