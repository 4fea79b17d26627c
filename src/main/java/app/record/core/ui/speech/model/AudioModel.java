/*
 * Observable playback state for one synthesized clip; setting any field refreshes the views bound
 * to it, and the two getters return the observable objects themselves rather than their values.
 */
package app.record.core.ui.speech.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * 合成音频播放状态：文字、类型、播放图标、进度与时长
 */
public class AudioModel {
    public ObservableField<String> text = new ObservableField<>("");
    public ObservableInt type = new ObservableInt();
    /**
     * Starts at the same icon value as TransferViewModel.playIcon.
     */
    public ObservableInt playIcon = new ObservableInt(2131165760);
    public ObservableInt positionSec = new ObservableInt();
    public ObservableLong positionMs = new ObservableLong();
    public ObservableLong durationMs = new ObservableLong();

    public ObservableField<String> getText() {
        return text;
    }

    public ObservableInt getType() {
        return type;
    }
}
