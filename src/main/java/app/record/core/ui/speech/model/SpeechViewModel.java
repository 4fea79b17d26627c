/*
 * Click handlers that the text-to-speech page's views bind to, added to those of
 * OutActionListener.
 */
package app.record.core.ui.speech.model;

import android.view.View;

import app.ui.listener.OutActionListener;

/**
 * 文字转语音页面的操作
 */
public interface SpeechViewModel extends OutActionListener {
    void exportType(View view);

    void speechSetting(View view);

    void speechBgAudio(View view);

    void startCompound(View view);
}
