/*
 * Handles the permissions library's result on BririRenActivity: a full grant triggers
 * recheckPermission, and a non-empty denied list shows the permission prompt with the quick flag.
 */
package app.bririren.listener;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import java.util.List;

/**
 * 适用于音频文件转文字界面.
 */
public class BririRenPermissionCallback implements OnPermission {

    private final BririRenActivity activity;

    public BririRenPermissionCallback(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // A partial grant does nothing here.
        if (isAll) {
            BririRenActivity.recheckPermission(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (denied.size() > 0) {
            BririRenActivity.showPermissionPrompt(activity, quick);
        }
    }
}
