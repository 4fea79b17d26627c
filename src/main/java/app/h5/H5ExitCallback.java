/*
 * Reacts to a dialog's two outcomes. onReceive opens the main screen with the arguments 1, 2 and
 * null, and onUpdate runs the activity's back handling.
 */
package app.h5;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.app.main.MainActivity;

public class H5ExitCallback implements DataReceiver {

    public final H5Activity activity;

    public H5ExitCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object obj) {
        MainActivity.start(activity,1,2,null);
    }

    @Override
    public void onUpdate(Object obj) {
        activity.handleBack();
    }
}
