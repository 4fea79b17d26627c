/*
 * Timer tick that turns the view's playhead angle by 10 degrees and requests a redraw from the
 * timer thread.
 */
package app.view.task;

import com.yx.recordIdentify.ui.v2.WaveFormForCutView;

import java.util.TimerTask;

public class WaveCutRotateTask extends TimerTask {

    public final WaveFormForCutView waveForm;

    public WaveCutRotateTask(WaveFormForCutView waveForm) {
        this.waveForm = waveForm;
    }

    @Override
    public void run() {
        WaveFormForCutView.setPlayheadAngle(waveForm, WaveFormForCutView.getPlayheadAngle(waveForm) + 10);
        // Wrapping keeps the angle in 0 to 359 if it starts there. For example, 350 becomes 360
        // and then 0, so 36 ticks make one turn.
        WaveFormForCutView.setPlayheadAngle(
                waveForm, WaveFormForCutView.getPlayheadAngle(waveForm) % 360);
        waveForm.postInvalidate();
    }

}
