package app.video.player;

import android.media.MediaPlayer;

import java.util.TimerTask;

public class PlaybackProgressTask extends TimerTask {
    private final VideoPresenter presenter;

    public PlaybackProgressTask(VideoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MediaPlayer player = presenter.player;
        if (player != null) {
            // This runs on the Timer thread every 100 ms. Reaching endPosition pauses, which
            // cancels this task, and seeks back to startPosition.
            int position = player.getCurrentPosition();
            presenter.binding.playerModel.position.set(position);
            presenter.binding.waveCutView.setPlayerPosition((float) position / (float) presenter.player.getDuration());
            if (position >= presenter.endPosition) {
                presenter.pause();
                presenter.player.seekTo(presenter.startPosition);
            }
        }
    }
}
