/*
 * Handles the result of a permission request for picking audio. When every requested permission is
 * granted, it opens the file picker for audio with request code 302; otherwise it shows a short
 * denial toast.
 */
package app.alvoNex.permission;

import app.utils.AppUtils;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.alvoNex.AlvoNexActivity;

import java.util.List;

public class AudioPermissionCallback implements OnPermission {

    private final AlvoNexActivity activity;

    public AudioPermissionCallback(AlvoNexActivity activity) {
        this.activity = activity;
    }

    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            AlvoNexActivity.startFilePicker(activity, 302, "audio/*");
        } else {
            AppUtils.showShortToast("权限被拒绝！");
        }
    }

    public void noPermission(List<String> denied, boolean quick) {
        // Toasts only when the denied list is non-empty, so an empty list stays silent.
        if (denied.size() > 0) {
            AppUtils.showShortToast("权限被拒绝！");
        }
    }
}
