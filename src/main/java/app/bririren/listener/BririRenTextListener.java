/*
 * When a text item is selected, opens BririRenActivity's share dialog with that text, but only if
 * the mode value is 3 or the feature check returns false.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import app.dialog.recycler.SelectCallback;

public class BririRenTextListener implements SelectCallback {

    private final BririRenActivity activity;

    public BririRenTextListener(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Object obj) {
        boolean pass = BririRenActivity.getModeValue(activity) == 3
                || !BririRenActivity.isFeatureAvailableAlt(activity, true, null);
        if (pass) {
            // The cast fails with ClassCastException if obj is not a String; null passes through.
            String content = (String) obj;
            BririRenActivity.showShareAppDialog(activity, content);
        }
    }
}
