package app.video.player;

import android.media.MediaPlayer;

import app.utils.AppUtils;

import java.util.TimerTask;

public class PlaybackProgressTask extends TimerTask {
    private final VideoPresenter presenter;

    public PlaybackProgressTask(VideoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The Timer fires this every 100 ms; the player and the views are read on the main thread,
        // where setVideo and onDestroy replace or release the player.
        AppUtils.post(() -> {
            MediaPlayer player = presenter.player;
            if (player != null) {
                // Reaching endPosition pauses, which cancels this task, and seeks back to
                // startPosition.
                int position = player.getCurrentPosition();
                presenter.binding.playerModel.position.set(position);
                presenter.binding.waveCutView.setPlayerPosition((float) position / (float) player.getDuration());
                if (position >= presenter.endPosition) {
                    presenter.pause();
                    player.seekTo(presenter.startPosition);
                }
            }
        });
    }
}
