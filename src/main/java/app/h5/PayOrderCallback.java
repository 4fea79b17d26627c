/*
 * Handles the server's answer to an order query, branching on the requestType fixed at
 * construction. A network error and several failure answers end the same way: an order error
 * toast, a cleared second order id and the contact dialog. A 200 code for any type but 3 reports a
 * successful payment and opens the success screen with the raw JSON. Other codes depend on the
 * type: 1 asks for confirmation, 2 keeps polling on 19004, 3 reports a failed payment, and 4
 * reports the error.
 */
package app.h5;

import android.content.Intent;
import android.os.Bundle;

import app.net.ApiCallback;

import app.utils.AppUtils;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.app.pay.PaySuccessActivity;
import com.yx.recordIdentify.bean.OrderInfor;
import com.yx.recordIdentify.bean.PayBack;
import com.yx.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

public class PayOrderCallback extends ApiCallback {

    public final H5Activity activity;
    /**
     * Types 1 to 4 each have a branch for non-200 codes; any other value does nothing there.
     */
    public final int requestType;

    public PayOrderCallback(H5Activity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.hideLoading();
        AppUtils.showStatusToast(false, "订单异常");
        H5Activity.setOrderId2(activity, null);
        H5Activity.showContactDialog(activity);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // Parsed into a response object, while the original JSON string is still passed whole to
        // the success screen.
        PayBackResponse payBackResponse = (PayBackResponse) AppUtils.fromJson(jSONObject.toString(), PayBackResponse.class);

        // hideLoading runs on 200 for every type, including 3, which then does nothing more.
        if (payBackResponse.getCode() == 200) {
            activity.hideLoading();
            int i2 = requestType;
            if (i2 != 3) {
                // 支付成功
                OrderInfor order = ((PayBack) payBackResponse.getData()).order;
                H5Activity.onPayResult(activity,order.pay_type, order.order_no, true, (long) order.order_price, order.vip_name);
                H5Activity.setOrderId2(activity, null);
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("json", jSONObject.toString());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.onFinish();
            }
        } else {
            int code = requestType;
            if (code == 1) {
                // Type 1 keeps the order id and asks the user to confirm instead of reporting an
                // error.
                activity.hideLoading();
                H5Activity.showPayConfirmDialog(activity);
            } else if (code == 2) {
                if (payBackResponse.getCode() == 19004) {
                    // On a polling request, code 19004 reschedules the activity's query timeout
                    // task 5000 ms later and keeps the loading indicator up; any other code ends
                    // the polling with the error path.
                    AppUtils.postDelayed(H5Activity.getQueryTimeoutTask(activity), 5000L);
                } else {
                    AppUtils.showStatusToast(false, "订单异常");
                    activity.hideLoading();
                    H5Activity.setOrderId2(activity, null);
                    H5Activity.showContactDialog(activity);
                }
            } else if (code == 3) {
                // Reporting the failure is wrapped so that a missing or differently shaped order
                // only prints the exception.
                try {
                    // 支付失败
                    OrderInfor order2 = ((PayBack) payBackResponse.getData()).order;
                    H5Activity.onPayResult(activity, order2.pay_type, order2.order_no, false, (long) order2.order_price, order2.vip_name);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (code == 4) {
                AppUtils.showStatusToast(false, "订单异常");
                H5Activity.setOrderId2(activity, null);
                H5Activity.showContactDialog(activity);
            }
        }
    }
}
