/*
 * Each setting is observable for data binding. Both enabled flags start false, the file name
 * starts empty, the start time at 0, and speed and volume at 5.
 */
package lib.kit.app.ui.speech.action;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * 背景音乐设置：是否启用、所选曲目、开始时间、语速与音量
 */
public class SettingsState {
    public ObservableBoolean firstEnabled = new ObservableBoolean(false);
    public ObservableBoolean secondEnabled = new ObservableBoolean(false);
    public ObservableField<String> fileName = new ObservableField<>("");
    public ObservableInt startTime = new ObservableInt(0);
    public ObservableInt speed = new ObservableInt(5);
    public ObservableInt volume = new ObservableInt(5);
}
