/*
 * View-click actions of the synthesized-audio player page, adding audio control, saving and exit
 * confirmation to OutActionListener's.
 */
package app.record.core.ui.speech.model;

import android.view.View;

import app.ui.listener.OutActionListener;

/**
 * 合成音频播放页面的操作
 */
public interface PlayerActionListener extends OutActionListener {
    void audioAction(View view);

    void saveAudio(View view);

    void confirmExit();
}
