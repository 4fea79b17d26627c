/*
 * Receives the two answers of a payment-confirmation dialog. Confirming starts the order query on
 * the VIP activity, while the other answer clears the activity's stored order number.
 */
package app.openVip.callback;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.app.openVip.OpenVipActivity;

public class OpenVipConfirmCallback implements DataReceiver {

    private final OpenVipActivity activity;

    public OpenVipConfirmCallback(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object data) {
        activity.startQueryOrder();
    }

    @Override
    public void onUpdate(Object data) {
        OpenVipActivity.setOrderNo(activity, null);
    }
}
