/*
 * Observable state of the audio-to-text page on top of TitleBarViewModel's; setting a field
 * refreshes the views bound to it. Text fields start empty except speedText, translating and
 * controlsVisible start true, the other flags false, and the ints at 0 except playIcon.
 */
package app.transfer.ui;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.viewmodel.TitleBarViewModel;

/**
 * 音频转文字页面的数据状态
 */
public class TransferViewModel extends TitleBarViewModel {
    public ObservableBoolean visible = new ObservableBoolean(false);
    public ObservableField<String> transferText = new ObservableField<>("");
    public ObservableInt speedIcon = new ObservableInt();
    public ObservableField<String> speedText = new ObservableField<>("1X");
    public ObservableBoolean translating = new ObservableBoolean(true);
    public ObservableBoolean controlsVisible = new ObservableBoolean(true);
    public ObservableBoolean recognizing = new ObservableBoolean(false);
    public ObservableField<String> resultText = new ObservableField<>("");
    public ObservableField<String> fileName = new ObservableField<>("");
    public ObservableField<String> fileSize = new ObservableField<>("");
    public ObservableBoolean fullScreen = new ObservableBoolean(false);
    /**
     * Same starting value as AudioModel.playIcon.
     */
    public ObservableInt playIcon = new ObservableInt(2131165760);
    public ObservableBoolean playing = new ObservableBoolean(false);
    public ObservableInt progress = new ObservableInt();
    public ObservableBoolean vipHintVisible = new ObservableBoolean(false);
}
