/*
 * Handles both outcomes of a permission dialog on BririRenActivity: onUpdate resets recognition,
 * while onReceive opens the system permission settings page and then calls resetRecognitionAgain.
 */
package app.bririren.listener;

import com.hjq.permissions.PermissionSettingPage;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import app.dialog.contract.DataReceiver;

public class BririRenPermissionRationale implements DataReceiver {

    private final BririRenActivity activity;

    public BririRenPermissionRationale(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Object data) {
        BririRenActivity.resetRecognition(activity);
    }

    @Override
    public void onReceive(Object data) {
        PermissionSettingPage.start(activity.getApplicationContext(), true);
        // Called right after the settings page is started, without waiting for the user to come
        // back.
        BririRenActivity.resetRecognitionAgain(activity);
    }
}
