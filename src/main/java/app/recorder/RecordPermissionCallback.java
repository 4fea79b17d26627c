/*
 * Permission callback for the recorder page: a full grant starts recorder setup, while a partial
 * grant or any denial exits the page.
 */
package app.recorder;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;

import java.util.List;

public class RecordPermissionCallback implements OnPermission {
    public final SoundRecorderActivity activity;

    public RecordPermissionCallback(SoundRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {

        // A partial grant counts as failure, so the recorder initializes only when every requested
        // permission was given.
        if (all) {
            SoundRecorderActivity.callInitRecorder(activity);
        } else {
            SoundRecorderActivity.exitActivity(activity);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // An empty denied list leaves the page open.
        if (denied.size() > 0) {
            SoundRecorderActivity.exitActivity(activity);
        }
    }
}
