/*
 * Hides the ffmpeg loading dialog by releasing the shared converter's resources, so closing the
 * dialog frees what the running conversion holds.
 */
package app.audio.join;

import app.ffmpeg.FfmpegConverter;

import com.yx.recordIdentify.app.audio.AudioJoinActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class AudioJoinLoadingListener implements FfmpegLoadingDialog.HideListener {
    public AudioJoinLoadingListener(AudioJoinActivity audioJoinActivity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().releaseResources();
    }
}
