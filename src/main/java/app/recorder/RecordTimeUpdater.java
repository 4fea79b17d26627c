/*
 * Runnable that shows the recorder's elapsed time, formatted short, in the page's time label.
 */
package app.recorder;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;

/**
 * 当前录音时间更新
 */
public class RecordTimeUpdater implements Runnable {
    public final SoundRecorderActivity activity;
    public RecordTimeUpdater(SoundRecorderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        long totTime = SoundRecorderActivity.getRecordTime(activity);
        String timeString = AppUtils.formatDurationShort(totTime);
        // This sets a view's text, so the runnable has to run on the main thread; each run
        // refreshes the label once.
        SoundRecorderActivity.getBinding(activity).timeText.setText(timeString);
    }
}
