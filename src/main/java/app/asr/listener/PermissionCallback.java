/*
 * Reacts to the permissions library's request result for the recognition screen: a full grant
 * resets the activity's presenter, and a denial shows a permission prompt.
 */
package app.asr.listener;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.asr.ASRActivity;

import java.util.List;

public class PermissionCallback implements OnPermission {

    private final ASRActivity activity;

    public PermissionCallback(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // A partial grant leaves the presenter as it is.
        if (isAll) {
            ASRActivity.resetPresenter(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // An empty denied list shows no prompt.
        if (denied.size() > 0) {
            ASRActivity.showPermissionPrompt(activity, quick);
        }
    }
}
