/*
 * Gets the chosen track with its start time, speed and volume, or a request to show the list.
 */
package lib.kit.app.ui.speech.action;

import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

/** 背景音乐设置：音乐、开始时间、语速、音量  */
public interface SpeechBgAudioListener {
    void setting(SpeechBgAudioEntity entity, int startTime, int speed, int volume);

    void showSpeechBgList();
}
