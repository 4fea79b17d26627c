/*
 * Click handlers for the dialog's confirm and cancel buttons, each given the clicked view.
 */
package lib.kit.app.ui.speech.action;

import android.view.View;

/**
 * 语音设置弹窗的操作
 */
public interface RecordActions {
    void confirm(View view);

    void cancel(View view);
}
