/*
 * Connects a MediaPlayerHelper to an InputBinding and writes playback events into the binding's
 * status model and seek bar. The seek bar and progress use whole seconds, while position stays in
 * milliseconds.
 */
package app.player.binding;

import app.audio.player.MediaPlayerHelper;
import app.databinding2.InputBinding;
import app.ui.common.BaseViewModel;

import com.yx.recordIdentify.R;

public class AudioPlayerModel extends BaseViewModel implements MediaPlayerHelper.PlayerListener {
    public InputBinding binding;
    public MediaPlayerHelper player;

    public AudioPlayerModel(BindingHost host, InputBinding binding) {
        this.binding = binding;
        this.player = new MediaPlayerHelper();
        this.player.visualizerEnabled = false;
        this.player.mListener = this;
    }

    @Override
    public void onComplete() {
        binding.mInputStatusVm.playIcon.set(R.mipmap.icon_video_play);
    }

    @Override
    public void onPosition(long position) {
        binding.mInputStatusVm.position.set(position);
        // Integer division drops the fraction, so 65400 ms shows as progress 65.
        binding.mInputStatusVm.progress.set((int) (position / 1000));
    }

    @Override
    public void onDurationChanged(long duration) {
        // The max is the length in whole seconds so that it matches progress; for example, a
        // 125800 ms file gets a max of 125.
        binding.seekBar.setMax((int) (duration / 1000));
        binding.mInputStatusVm.progress.set(0);
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case 0:
                // Status 0 both sets the play icon and toggles playback: a player in status 2 is
                // paused, and a player in any other status is started.
                binding.mInputStatusVm.playIcon.set(R.mipmap.icon_video_play);
                //播放中（状态2）则暂停，否则开始播放
                if (player != null) {
                    if (player.status == 2) {
                        player.pause();
                    } else {
                        player.startAudio();
                    }
                }
                break;
            case 1:
                binding.mInputStatusVm.playIcon.set(R.mipmap.icon_video_play);
                break;
            case 2:
                // Only status 2 shows the stop icon.
                binding.mInputStatusVm.playIcon.set(R.mipmap.icon_video_stop);
                break;
            case 3:
            case 4:
            case 5:
                binding.mInputStatusVm.playIcon.set(R.mipmap.icon_video_play);
                break;
        }
    }

    @Override
    public void onError(int error) {
    }
}
