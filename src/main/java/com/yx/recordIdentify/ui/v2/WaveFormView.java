/*
 * Adds addWaveData to the base waveform view, turning one PCM buffer into a single level handed to
 * addSampleLevel.
 */
package com.yx.recordIdentify.ui.v2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 录音波形：由录音的PCM数据（16位小端）计算音量画出波形
 */
public class WaveFormView extends com.yx.recordIdentify.ui.WaveFormView {

    public WaveFormView(Context context) {
        super(context);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以一段PCM的均方根音量，按半高比例加入一条波形
     */
    public void addWaveData(byte[] pcm) {
        long sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // The low byte is read unsigned and the high byte sign-extended, so bytes 0x34, 0x12
            // give 0x1234; an odd trailing byte is ignored.
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        double rms = samples == 0 ? 0 : Math.sqrt((double) sum / samples);
        // Full scale maps to getCentreY(): an RMS of 16383 with a centre of 100 gives 49.
        addSampleLevel((int) (rms / Short.MAX_VALUE * getCentreY()));
    }
}
