/*
 * Turns Visualizer captures into one integer level and hands it to the helper's listener through
 * onError. Both the waveform and the FFT callbacks report this way.
 */
package app.audio.player;

import android.media.AudioManager;
import android.media.audiofx.Visualizer;

import app.file.FileUtils;

/**
 * 播放器频率捕获事件
 */
public class VisualizerCaptureListener implements Visualizer.OnDataCaptureListener {

    public final MediaPlayerHelper helper;

    public VisualizerCaptureListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        float v = 0;
        for (int i = 0; i < waveform.length; i++) {
            // Visualizer waveforms are unsigned 8-bit, with the midpoint stored as byte -128.
            // Adding 128 makes that value 0, so v counts the samples away from the midpoint.
            if (Math.abs((byte) (waveform[i] + 128)) > 0)
                v++;
        }
        int waveLength = FileUtils.resToDp(2131099969);
        // At music volume 0 nothing is audible, so the level is reported as 0.
        int volume = helper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Example: 1024 samples with 512 counted, a waveLength of 8 and volume 4 give 512 / 128 /
        // 4 * 3 = 3.
        float level = volume == 0 ? 0F : v / ((float) waveform.length / waveLength) / volume * 3.0F;
        if (helper.mListener != null) {
            helper.mListener.onError((int) level);
        }
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        byte[] model = new byte[fft.length];
        for (int i = 0; i < fft.length; i++) {
            byte magnitude = (byte) Math.abs(fft[i]);
            // Math.abs(-128) is 128, which casts back to byte -128, so that one case is clamped to
            // 127. Example: {-3, 5, -128, 0} becomes 3 + 5 + 127 + 0 = 135, and 135 / 4 = 33.
            byte value = magnitude >= 0 ? magnitude : 127;
            model[i] = value;
        }
        int total = 0;
        for (byte b : model) {
            total += b;
        }
        int value = total / fft.length;
        if (helper.mListener != null) {
            helper.mListener.onError(value);
        }
    }
}
