/*
 * When the FFmpeg loading dialog reports that it has hidden, this releases the resources held by
 * the shared FfmpegConverter singleton.
 */
package app.evlanor;

import app.ffmpeg.FfmpegConverter;

import com.yx.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class FfmpegLoadingListener implements FfmpegLoadingDialog.HideListener {

    public FfmpegLoadingListener(AudioCutActivity activity) {
    }

    @Override
    public void hide() {
        FfmpegConverter.getInstance().releaseResources();
    }
}
