/*
 * Receives the background-music entity that the user picked.
 */
package lib.kit.app.ui.speech.action;

import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

/** 选中一首背景音乐  */
public interface SpeechBgListListener {
    void itemClick(SpeechBgAudioEntity entity);
}
