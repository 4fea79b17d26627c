/*
 * Handles the cutting FFmpeg run: its progress fills the first half of the bar, its output file
 * goes on to extractAudio, and a failure is reported as onPlayingChanged(true).
 */
package app.video.player;

import app.ffmpeg.FfmpegResultCallback;

public class CutResultCallback implements FfmpegResultCallback {
    private final VideoPresenter presenter;

    public CutResultCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOutput(String path) {
        presenter.extractAudio(path);
    }

    @Override
    public void onError(String error) {
        if (presenter.listener != null) {
            presenter.listener.onPlayingChanged(true);
        }
    }

    @Override
    public void onProgress2(int progress) {
        if (presenter.listener != null) {
            // For example, 60 becomes 30.
            presenter.listener.onProgress((int) (progress * 0.5));
        }
    }

    @Override
    public void onConvertStart() {

    }
}
