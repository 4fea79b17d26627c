/*
 * Parses the audio file at audioPath with ParseAudioFile. It then passes the frame count and
 * waveform array to WaveFormForCutView.buildWaveformFor for this view.
 */
package app.view.task;

import com.yx.recordIdentify.app.video.vm.ParseAudioFile;
import com.yx.recordIdentify.ui.v2.WaveFormForCutView;

/**
 * task to load wave data
 */

public class WaveCutLoadTask implements Runnable {

    public final WaveFormForCutView waveForm;

    public final String audioPath;

    public WaveCutLoadTask(WaveFormForCutView waveForm, String audioPath) {
        this.waveForm = waveForm;
        this.audioPath = audioPath;
    }

    @Override
    public void run() {
        try {
            ParseAudioFile parseAudioFile = new ParseAudioFile(audioPath);
            parseAudioFile.parse();
            WaveFormForCutView.buildWaveformFor(waveForm, parseAudioFile.frameCount, parseAudioFile.waveform);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
