/*
 * When run, opens MainActivity from the cut player with the arguments 1, 1 and null, then finishes
 * the cut player activity.
 */
package app.evlanor;

import com.yx.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.yx.recordIdentify.app.main.MainActivity;

public class FinishAfterCutRunnable implements Runnable {
    public final CutPlayerActivity activity;

    public FinishAfterCutRunnable(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.start(activity, 1, 1, null);
        activity.finish();
    }
}
