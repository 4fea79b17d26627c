/*
 * Runnable that calls SdkManager init with the activity's context only while its configs are null
 * or empty, so an existing config is not loaded again.
 */
package app.chat;

import app.toast.SdkManager;

public class SdkInitChecker implements Runnable {

    public final MainActivity2 activity;

    public SdkInitChecker(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SdkManager.getInstance().configs == null || SdkManager.getInstance().configs.size() == 0) {
            SdkManager.getInstance().init(activity.context);
        }
    }
}
