/*
 * Observable player state bound to the view: current position, duration, selection label, play
 * icon and hint visibility, all written by VideoPresenter and its listeners.
 */
package app.video.player;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

public class PlayerConfig {

    public ObservableLong position = new ObservableLong();

    public ObservableLong duration = new ObservableLong();

    public ObservableField<String> selectedText = new ObservableField<>();

    // 播放的Icon
    public ObservableInt playIcon = new ObservableInt(2131165781);

    // 是否显示提示
    public ObservableBoolean hintVisible = new ObservableBoolean(true);

}
