/*
 * Each setting is its own ObservableInt so bound views follow changes; the speaker starts at 0 and
 * the others at 5.
 */
package lib.kit.app.ui.speech.action;

import androidx.databinding.ObservableInt;

/**
 * 语音设置：发音人、语速、音量、音调（0-15，默认5）
 */
public class RecordState {
    public ObservableInt speaker = new ObservableInt(0);
    public ObservableInt speed = new ObservableInt(5);
    public ObservableInt volume = new ObservableInt(5);
    public ObservableInt pitch = new ObservableInt(5);
}
