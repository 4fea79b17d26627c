/*
 * The same refresh loop for WaveFormView. On each interval while running, it appends the pending
 * sample, zeroes it and posts a redraw from this thread.
 */
package app.view;

import com.yx.recordIdentify.ui.WaveFormView;

public class WaveRefreshLoop implements Runnable {

    public final WaveFormView waveForm;

    public WaveRefreshLoop(WaveFormView waveForm) {
        this.waveForm = waveForm;
    }

    @Override
    public void run() {
        while (WaveFormView.isRunning(waveForm)) {
            int newData = WaveFormView.getNewWfData(waveForm);
            WaveFormView.appendSample(waveForm, newData);
            // reset data
            WaveFormView.updateNewWfData(waveForm, 0);
            waveForm.postInvalidate();
            try {
                // Any exception from sleep is ignored, so only isRunning returning false stops the
                // loop.
                Thread.sleep(WaveFormView.getInterval(waveForm));
            } catch (Exception ignored) {
            }
        }
    }

}
