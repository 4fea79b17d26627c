/*
 * Bindable player state: text, the icon resource for the play button (initially the play icon), an
 * int progress and the current position.
 */
package app.player.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.yx.recordIdentify.R;

public class PlayerObservables {
    public ObservableField<String> recogTx = new ObservableField<>();

    public ObservableInt playIcon = new ObservableInt(R.mipmap.icon_video_play);
    public ObservableInt progress = new ObservableInt();
    //播放器当前位置
    public ObservableLong position = new ObservableLong();

}
