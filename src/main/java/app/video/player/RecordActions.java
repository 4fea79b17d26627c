/*
 * View callbacks, on top of OutActionListener, for confirming a selection, the video action,
 * touching the background and hiding the hint.
 */
package app.video.player;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface RecordActions extends OutActionListener {

    /**
     *
     * 确认选择
     */
    void confirmSelect(View view);

    void videoAction(View view);

    void onTouchBG(View view);

    /**
     *
     * 隐藏提示
     * @param view
     */
    void hideHint(View view);
}
