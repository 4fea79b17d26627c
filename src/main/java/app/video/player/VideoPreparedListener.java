/*
 * After asynchronous preparation, resets the position, takes the duration and selects the whole
 * video as the cut range. It then marks the presenter prepared, seeks to the start, begins
 * playback and shows the hint for three seconds.
 */
package app.video.player;

import android.media.MediaPlayer;
import android.util.Log;

/** 视频准备监听  */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoPresenter presenter;

    public VideoPreparedListener(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i("VideoAudioVM", "onPrepared...");
        presenter.binding.playerModel.position.set(0L);
        presenter.binding.playerModel.duration.set(mp.getDuration());
        presenter.startPosition = 0;
        presenter.endPosition = mp.getDuration();
        presenter.prepared = true;
        presenter.updateSelectedText();
        presenter.play();
        presenter.showHintDelayed();
    }
}
