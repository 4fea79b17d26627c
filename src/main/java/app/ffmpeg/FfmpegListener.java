package app.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

import app.utils.AppUtils;

/**
 * Command handler passed with every command run by FfmpegConverter.
 */
public class FfmpegListener implements FFmpegExecuteResponseHandler {
    public final FfmpegConverter converter;

    public FfmpegListener(FfmpegConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onFinish() {
        // FfmpegResultCallback gets no finish call from here. The duration that cutAudio set, or
        // that the run read from ffmpeg, is cleared for the next command.
        AppUtils.log(converter.TAG, "ffmepg onFinish:");
        converter.duration = 0;
    }

    @Override
    public void onStart() {
        AppUtils.log(converter.TAG, "ffmepg onStart:");
        // The listener is the one from the latest call, because each new call replaces it.
        if (converter.listener != null) {
            converter.listener.onConvertStart();
        }
    }

    /**
     * ffmpeg reports the input length once ("Duration: 00:01:02.50") and the position as it goes
     * ("time=00:00:31.25"), so the progress is the position's share of that length.
     */
    @Override
    public void onProgress(String message) {
        if (converter.duration == 0 && message.contains("Duration: ")) {
            converter.duration = AppUtils.parseTimeToMillis(valueAfter(message, "Duration: "));
        }
        if (converter.duration > 0 && message.contains("time=") && converter.listener != null) {
            long position = AppUtils.parseTimeToMillis(valueAfter(message, "time="));
            converter.listener.onProgress2((int) Math.min(100, Math.max(0, position * 100 / converter.duration)));
        }
    }

    @Override
    public void onSuccess(String message) {
        if (converter.listener != null) {
            converter.listener.onOutput(converter.outputPath);
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.log(converter.TAG, "ffmepg onFailure:" + message);
        if (converter.listener != null) {
            converter.listener.onError(message);
        }
    }

    private static String valueAfter(String message, String key) {
        String rest = message.substring(message.indexOf(key) + key.length()).trim();
        int end = rest.indexOf(' ');
        return (end < 0 ? rest : rest.substring(0, end)).replace(",", "");
    }
}
