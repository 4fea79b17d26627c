/*
 * Handles the two answers of an exit dialog on the VIP screen. One opens the main activity with
 * the arguments 1, 2 and null; the other simply finishes the VIP activity.
 */
package app.openVip.callback;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;

public class OpenVipExitCallback implements DataReceiver {

    private final OpenVipActivity activity;

    public OpenVipExitCallback (OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object data) {
        MainActivity.start(activity, 1, 2, null);
    }

    @Override
    public void onUpdate(Object data) {
        activity.finish();

    }

}
