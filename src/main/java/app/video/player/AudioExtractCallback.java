/*
 * Handles the audio-extraction FFmpeg run that extractAudio starts, which fills the second half of
 * the bar. Output is recorded as a new audio entity and reported as onPlayingChanged(false); an
 * error is reported as onPlayingChanged(true).
 */
package app.video.player;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegResultCallback;

public class AudioExtractCallback implements FfmpegResultCallback {
    private final VideoPresenter presenter;
    private final String audioName;

    public AudioExtractCallback(VideoPresenter presenter, String filename) {
        this.presenter = presenter;
        this.audioName = filename;
    }

    @Override
    public void onOutput(String path) {
        // Stored with the output file's size and the selected length, endPosition minus
        // startPosition.
        AudioFiles.createEntity(audioName, false, 5, null, AppUtils.getFileSize(path), presenter.endPosition - presenter.startPosition);

        if (presenter.listener != null) {
            presenter.listener.onPlayingChanged(false);
        }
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
            // Maps 0–100 onto 50–100, e.g. 40 becomes 70.
            presenter.listener.onProgress((int) (progress * 0.5 + 50));
        }
    }

    @Override
    public void onConvertStart() {

    }
}
