package app.evlanor.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.yx.recordIdentify.R;

/**
 * Cut player screen state. cutEnd is the right handle's position: playback pauses there, and the
 * cut length is cutEnd minus cutStart. The presenter replaces "x1" with "1X".
 */
public class CutPlayerState {

    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableLong position = new ObservableLong();
    public ObservableLong cutStart = new ObservableLong();
    public ObservableLong cutEnd = new ObservableLong();
    public ObservableLong duration = new ObservableLong();
    public ObservableField<String> speedText = new ObservableField<>("x1");
    public ObservableInt playIcon = new ObservableInt(R.mipmap.icon_video_play);

    public ObservableField<String> getFileName() {
        return fileName;
    }
}
