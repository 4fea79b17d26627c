/*
 * Turns a received order request into a purchase: it shows a loading dialog, then hands the data
 * to the shared VIP buy manager. Updates are ignored.
 */
package app.openVip.callback;

import app.dialog.contract.DataReceiver;
import app.vip.VipBuyManager;

import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.bean.request.BuyVipRequest;

public class OpenVipOrderCallback implements DataReceiver {

    private final OpenVipActivity activity;

    public OpenVipOrderCallback(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object data) {
        activity.showLoadingDialog("正在下单...");
        // The data must be a BuyVipRequest; any other type fails the cast with a
        // ClassCastException.
        VipBuyManager.getInstance().buyVip((BuyVipRequest) data);
    }

    @Override
    public void onUpdate(Object data) {

    }
}
