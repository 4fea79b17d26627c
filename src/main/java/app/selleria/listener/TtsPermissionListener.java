/*
 * Handles the permission result needed before speech synthesis. A full grant asks the activity's
 * translator to initialise, while a partial grant or any denial leaves the page.
 */
package app.selleria.listener;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

import java.util.List;

public class TtsPermissionListener implements OnPermission {
    private final SelleRiaActivity activity;

    public TtsPermissionListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // All permissions must be granted; if the activity has no translator, the grant does
        // nothing.
        if (all) {
            if (SelleRiaActivity.getTranslator(activity) != null) {
                SelleRiaActivity.getTranslator(activity).requestInit();
            }
        } else {
            SelleRiaActivity.exitPage(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // Only a non-empty denied list exits the page; an empty one keeps it open.
        if (denied.size() > 0) {
            SelleRiaActivity.exitPage(activity);
        }
    }
}
