/*
 * Background loop feeding WaveFormForCutView. While the view reports running, it moves the pending
 * sample into the waveform and posts a redraw on each interval.
 */
package app.view;

import com.yx.recordIdentify.ui.WaveFormForCutView;

public class WaveCutRefreshLoop implements Runnable {

    public final WaveFormForCutView waveForm;

    public WaveCutRefreshLoop(WaveFormForCutView waveForm) {
        this.waveForm = waveForm;
    }

    @Override
    public void run() {
        while (WaveFormForCutView.isRunning(waveForm)) {
            // The value is read and then zeroed, so a quiet interval appends 0; three quiet
            // intervals append three zeros.
            int newData = WaveFormForCutView.getNewWfData(waveForm);
            WaveFormForCutView.appendSample(waveForm, newData);
            // reset data
            WaveFormForCutView.updateNewWfData(waveForm, 0);
            waveForm.postInvalidate();
            try {
                Thread.sleep(WaveFormForCutView.getInterval(waveForm));
            } catch (Exception ignored) {
            }
        }
    }

}
