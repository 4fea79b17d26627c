package app.ffmpeg;

import c.d.a.a.d_2;

import common.util.AppUtils;

/**
 * Command handler passed with every command run by FfmpegConverter.
 */
public class FfmpegListener implements d_2 {
    public final FfmpegConverter converter;

    public FfmpegListener(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onFinish() {
        // Only logs; FfmpegResultCallback gets no finish call from here.
        AppUtils.log(converter.TAG, "ffmepg onFinish:");
    }

    @Override
    public void onStart() {
        AppUtils.log(converter.TAG, "ffmepg onStart:");
        // Clears the duration set by cutAudio once the run starts, so it holds 0 while the command
        // runs.
        converter.duration = 0;
        // The listener is the one from the latest call, because each new call replaces it.
        if (converter.listener != null) {
            converter.listener.onStart();
        }
    }
}
