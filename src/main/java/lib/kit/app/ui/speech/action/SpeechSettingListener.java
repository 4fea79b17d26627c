/*
 * Receives the chosen speaker, speed, volume and pitch as ints.
 */
package lib.kit.app.ui.speech.action;

/** 语音设置：发音人、语速、音量、语调  */
public interface SpeechSettingListener {
    void setting(int speaker, int speed, int volume, int pitch);
}
