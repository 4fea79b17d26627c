/*
 * When the FFmpeg loading dialog hides, releases the shared FfmpegConverter's resources; the
 * activity passed in is not kept.
 */
package app.video;

import app.ffmpeg.FfmpegConverter;

import com.yx.recordIdentify.app.video.VideoAudioActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class LoadingDialogListener implements FfmpegLoadingDialog.HideListener {

    public LoadingDialogListener(VideoAudioActivity activity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().releaseResources();
    }
}
