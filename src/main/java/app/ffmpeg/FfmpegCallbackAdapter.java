package app.ffmpeg;

import c.d.a.a.g;

import common.util.AppUtils;

/**
 * Bridges the ffmpeg library callbacks to log lines tagged with the converter's TAG.
 */
public class FfmpegCallbackAdapter extends g {
    public final FfmpegConverter converter;

    public FfmpegCallbackAdapter(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void Pl() {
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
