/*
 * When playback reaches the end, sets the play icon to the same value pause sets, but leaves the
 * progress timer running.
 */
package app.video.player;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private final VideoPresenter presenter;

    public VideoCompletionListener(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        presenter.binding.playerModel.playIcon.set(2131165781);
    }
}
