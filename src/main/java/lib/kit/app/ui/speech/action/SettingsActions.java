/*
 * Click handlers for confirm and cancel, for stepping the start time or speed up or down, and for
 * opening the track list.
 */
package lib.kit.app.ui.speech.action;

import android.view.View;

/**
 * 背景音乐设置弹窗的操作
 */
public interface SettingsActions {
    void confirm(View view);

    void cancel(View view);

    void increaseStart(View view);

    void decreaseStart(View view);

    void increaseSpeed(View view);

    void decreaseSpeed(View view);

    void openBgList(View view);
}
