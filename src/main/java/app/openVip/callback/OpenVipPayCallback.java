/*
 * Interprets the server's reply to an order request on the VIP screen, branching on the
 * caller-supplied request type. A 200 code means payment succeeded: the result is reported, and
 * the success screen opens with the raw JSON. Other codes depend on the type. Type 1 asks the user
 * to confirm payment, and type 2 polls again after 5000 ms while the order is unpaid. Type 3, or
 * any other type-2 code, clears the order and offers contact with service.
 */
package app.openVip.callback;

import android.content.Intent;
import android.os.Bundle;

import app.utils.AppUtils;
import app.net.ApiCallback;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.app.pay.PaySuccessActivity;
import com.yx.recordIdentify.bean.OrderInfor;
import com.yx.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

public class OpenVipPayCallback extends ApiCallback {

    private final OpenVipActivity activity;
    /**
     * Selects the non-200 branch in onSuccess; a value other than 1, 2 or 3 makes a non-200 reply
     * do nothing.
     */
    private final int requestType;


    public OpenVipPayCallback(OpenVipActivity activity , int requestType) {
        this.activity = activity;

        this.requestType = requestType;
    }

    /**
     * A network failure ends the flow the same way for every request type: there is no retry, and
     * the order number is cleared.
     */
    @Override
    public void onError(VolleyError error) {
        activity.dismissLoadingDialog();
        AppUtils.showStatusToast(false, "订单异常");
        OpenVipActivity.setOrderNo(activity, null);
        OpenVipActivity.showContactService(activity);
    }

    @Override
    public void onSuccess(JSONObject response) {
        PayBackResponse payBackResponse = AppUtils.fromJson(response.toString(), PayBackResponse.class);
        if (payBackResponse.getCode() == 200) {
            // The in-progress flag makes a repeated 200 reply a no-op, so the result is reported
            // and the success screen opened only once.
            if (!OpenVipActivity.isPayInProgress(activity)) {
                OpenVipActivity.setPayInProgress(activity, true);
                activity.dismissLoadingDialog();
                OrderInfor orderInfor = payBackResponse.getData().order;

                activity.reportPayResult(orderInfor.pay_type, orderInfor.order_no, true, (long) orderInfor.order_price,orderInfor.vip_name);
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("json", response.toString());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            return;
        } else if (requestType == 1) {
            activity.dismissLoadingDialog();
            OpenVipActivity.showPayConfirmDialog(activity);
            return;
        } else if (requestType == 2) {
            // 19004: order not paid yet, poll again later
            if (payBackResponse.getCode() == 19004) {
                AppUtils.postDelayed(OpenVipActivity.getQueryRunnable(activity), 5000);
            } else {
                AppUtils.showStatusToast(false, "订单异常");
                activity.dismissLoadingDialog();
                OpenVipActivity.setOrderNo(activity, null);
                OpenVipActivity.showContactService(activity);
            }
        } else if (requestType == 3) {
            AppUtils.showStatusToast(false, "订单异常");
            OpenVipActivity.setOrderNo(activity, null);
            OpenVipActivity.showContactService(activity);
        }
    }
}
