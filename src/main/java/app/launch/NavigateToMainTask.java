/*
 * Runnable that opens the main activity and then finishes the launch activity, so back does not
 * return to it.
 */
package app.launch;

import com.yx.recordIdentify.app.launch.LaunchActivity;
import com.yx.recordIdentify.app.main.MainActivity;

public class NavigateToMainTask implements Runnable {
    private final LaunchActivity activity;
    public NavigateToMainTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
