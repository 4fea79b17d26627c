/*
 * Closes the recognition screen on either dialog outcome; onReceive also starts the settings page
 * before closing.
 */
package app.asr.listener;

import com.hjq.permissions.PermissionSettingPage;
import com.yx.recordIdentify.app.asr.ASRActivity;

import app.dialog.contract.DataReceiver;

public class ExitDialogClickListener implements DataReceiver {

    private final ASRActivity activity;

    public ExitDialogClickListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Object data) {
        activity.exitActivity();
    }

    @Override
    public void onReceive(Object data) {
        // 打开系统权限设置页
        PermissionSettingPage.start(activity.getApplicationContext(), true);
        // Exit runs right after the settings page is started, so the screen does not wait for the
        // user to come back.
        activity.exitActivity();
    }
}
