/*
 * Runs the back handling of the activity held by the given bridge.
 */
package app.h5;

import com.yx.recordIdentify.app.h5.H5Activity;

public class ReloadTask implements Runnable {
    public final H5Activity.JsBridge jsBridge;

    public ReloadTask(H5Activity.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        jsBridge.activity.handleBack();
    }
}
