/*
 * Load-binary handler that FfmpegConverter passes to FFmpeg.loadBinary. Its failure, finish and
 * success callbacks only log under the converter's TAG and notify no result callback.
 */
package app.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import app.utils.AppUtils;

public class FfmpegCallbackAdapter extends LoadBinaryResponseHandler {
    public final FfmpegConverter converter;

    public FfmpegCallbackAdapter(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onFailure() {
        AppUtils.log(converter.TAG, "ffmpegonFailure");
    }

    @Override
    public void onFinish() {
        AppUtils.log(converter.TAG, "ffmpegonFinish");
    }

    @Override
    public void onSuccess() {
        AppUtils.log(converter.TAG, "ffmpegonSuccess");
    }
}
