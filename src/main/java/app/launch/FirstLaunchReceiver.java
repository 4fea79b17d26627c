/*
 * DataReceiver for the first-launch prompt. onUpdate just closes the launch activity. onReceive
 * sets the "firstLaunch" preference to false and then asks the activity to navigate to the main
 * screen.
 */
package app.launch;

import app.utils.AppUtils;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.launch.LaunchActivity;

public class FirstLaunchReceiver implements DataReceiver {
    private final LaunchActivity activity;

    public FirstLaunchReceiver(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Object data) {
        activity.finish();
    }

    @Override
    public void onReceive(Object data) {
        // The flag is written before navigation, so the prompt counts as seen even if navigation
        // fails.
        AppUtils.putPreference(IApplication.instance, "firstLaunch", false);
        LaunchActivity.callNavigateToMain(activity);
    }
}
