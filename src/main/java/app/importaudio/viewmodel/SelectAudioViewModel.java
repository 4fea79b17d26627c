/*
 * Holds the data-binding observables for the audio selection screen. These are a page status
 * starting at 1, hint visibility starting true, an import tip, an error message, and fixed text
 * giving the supported formats and the duration and size limits.
 */
package app.importaudio.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class SelectAudioViewModel {
    public ObservableInt pageStatus = new ObservableInt(1);
    public ObservableBoolean hintVisible = new ObservableBoolean(true);
    public ObservableField<String> importTip = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<String> supportHint = new ObservableField<>("当前支持的音频文件格式为mp3、wav、m4a；VIP会员可以支持单个音频时长2小时以内，大小不超过200M，普通用户1分钟且小于2M");
}
